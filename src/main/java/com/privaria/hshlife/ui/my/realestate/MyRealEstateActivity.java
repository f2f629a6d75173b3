/*
 * Lists the member's bound properties. The add button opens MyRealEstateAddActivity, and each row
 * has a set-default button and a delete icon. The list is loaded in onResume rather than in
 * initEventAndData, so it reloads each time the screen returns to the front, for example after
 * adding a property. updateHouseInfo sends either a remove or a set-default request, depending on
 * isDel, and on success shows a toast and calls initData again. Only deletion asks for
 * confirmation first.
 */
package com.privaria.hshlife.ui.my.realestate;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.entity.MemberBindListModel;
import com.privaria.hshlife.retrofit2.ApiServerResponse;
import com.privaria.hshlife.retrofit2.ResponseHead;
import com.privaria.hshlife.retrofit2.RetrofitObserverA;
import com.privaria.hshlife.retrofit2.SecretUtils;
import com.privaria.hshlife.ui.my.realestate.adapter.MyRealEstateAdapter;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

/**
 * 我的房产
 * <p>
 * Screen listing the user's bound properties; the topbar has an add button and each row has
 * set-default and delete actions.
 */
public class MyRealEstateActivity extends CtrlActivity {

    /**
     * Bound from R.id.topbar into this screen's own field, separate from the mTopBar used by the
     * other screens here.
     */
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;


    @Override
    protected void initEventAndData() {
        mTopbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopbar.setTitle(getString(R.string.mine_my_real_estate));
        mTopbar.addRightImageButton(R.mipmap.real_estate_add, R.id.right)
                .setOnClickListener(v -> startActivity(new Intent(mContext, MyRealEstateAddActivity.class)));

        // No load here; onResume performs the first load after creation.
        setAdapter();

    }

    /**
     * 信息列表
     */
    private void initData() {

        Map<String, Object> params = new HashMap<>();
        params.put(Constants.METHOD, "pm.ppt.memberBind.list");
        params.putAll(Constants.getAllSystemParam());
        params.put("memberId", LitePal.findFirst(User.class).getUid());
        params.put("currentPage", page);
        // A single page of up to 1000 rows is meant to hold all bindings, though the inherited
        // page number is still sent.
        params.put("rowCountPerPage", 1000);
        params.put("sign", SecretUtils.sign(params, Constants.SECRET_VALUE));
        showProgress();
        ApiServerResponse.getInstence().housesList(params, new RetrofitObserverA<ResponseHead<MemberBindListModel>>(this) {
            @Override
            protected void onSuccess(ResponseHead<MemberBindListModel> respose) {
                // The returned houses list replaces the adapter's data.
                baseDataList = respose.getData().getHousesList();
                loadSuccess();
            }

            @Override
            protected void onServiceError(ResponseHead<MemberBindListModel> head) {
                loadFail(head.getCode());
            }

            @Override
            protected void onNetError(Throwable e) {
                loadFail();
            }
        });
    }


    /**
     * 删除绑定或设置默认
     */
    private void updateHouseInfo(boolean isDel, String housesBindId, int pos) {

        Map<String, Object> params = new HashMap<>();
        // For example, isDel true selects removeBind, and false selects setDefault for the same
        // housesBindId.
        String methodName = isDel ? "pm.ppt.memberBind.removeBind" : "pm.ppt.memberBind.setDefault";
        params.put(Constants.METHOD, methodName);
        params.putAll(Constants.getAllSystemParam());
        params.put("memberId", LitePal.findFirst(User.class).getUid());
        params.put("housesBindId", housesBindId);
        params.put("sign", SecretUtils.sign(params, Constants.SECRET_VALUE));
        showProgress();
        // Only success is handled here; on success the list is reloaded so the new default or the
        // removed row shows the server's state.
        ApiServerResponse.getInstence().CommonPostinfo(params, new RetrofitObserverA<ResponseHead>(this) {
            @Override
            protected void onSuccess(ResponseHead respose) {
                ToastUtils.showShort(isDel ? "删除成功" : "设置成功");
                initData();
            }
        });
    }


    private void setAdapter() {
        baseAdapter = new MyRealEstateAdapter(baseDataList);
        setBaseSwipeLayout(null, recycleview, baseAdapter);

        baseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The position indexes the adapter's current data, so the bean matches the row that
            // was tapped.
            MemberBindListModel.HousesListBean listBean = (MemberBindListModel.HousesListBean) adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.repair_btn: //修改默认
                    // Setting the default runs at once, with no confirmation.
                    updateHouseInfo(false, listBean.getId(), position);
                    break;
                case R.id.delIcon: //删除
                    // Deletion goes through a confirmation dialog first.
                    showMessageNegativeDialog(true, listBean.getId(), position);
                    break;
            }

        });
    }


    private void showMessageNegativeDialog(boolean isDel, String housesBindId, int position) {
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setTitle("标题")
                .setMessage("确定要删除吗？")
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                    updateHouseInfo(isDel, housesBindId, position);
                    dialog.dismiss();
                })
                .create(R.style.QMUI_Dialog).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen becomes visible, including the first time.
        initData();
    }

    @Override
    protected int getLayout() {
        return R.layout.my_real_estate;
    }




}
