/*
 * Lets the locally stored user file a repair request. The user chooses a community and a repair
 * type, enters phone, address and a description, and can attach images. The community picker and
 * image picker report back through onActivityResult under request codes 101 and 102, filling
 * communityId, the area label and pathResult. The type menu is built from a kind list fetched when
 * the screen starts. Submit checks four fields, uploads any images through QiNiuUtils, and posts a
 * signed request carrying the returned URLs; on success it opens RepairListActivity and finishes
 * this screen.
 */
package com.privaria.hshlife.ui.property.activity;

import android.Manifest;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.entity.KindModel;
import com.privaria.hshlife.retrofit2.ApiServerResponse;
import com.privaria.hshlife.retrofit2.QiNiuUtils;
import com.privaria.hshlife.retrofit2.ResponseHead;
import com.privaria.hshlife.retrofit2.RetrofitObserverA;
import com.privaria.hshlife.retrofit2.SecretUtils;
import com.privaria.hshlife.ui.community.CommunityListActivity;
import com.privaria.hshlife.utils.picture.PictureSelectUtils;
import com.privaria.hshlife.widget.WarpLinearLayout;
import com.mingle.entity.MenuEntity;
import com.mingle.sweetpick.DimEffect;
import com.mingle.sweetpick.RecyclerViewDelegate;
import com.mingle.sweetpick.SweetSheet;
import com.sdwfqin.imageloader.ImageLoader;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class RepairAddActivity extends CtrlActivity {
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.select_area)
    TextView mSelectArea;
    @BindView(R.id.select_error_type)
    TextView mSelectErrorType;
    @BindView(R.id.submit)
    TextView mSubmit;
    /**
     * Free text sent as address; Check requires it to be non-empty.
     */
    @BindView(R.id.adress)
    EditText adress;
    /**
     * Sent as mobile; Check requires it to be non-empty but does not check its format.
     */
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.img_flexbox)
    WarpLinearLayout imgFlexbox;

    /**
     * Type menu, replaced by a new instance each time the type field is tapped.
     */
    private SweetSheet pTypeSheetType;

    /**
     * Kinds from getRepairInfo; a tapped menu position is used as an index into this list to find
     * repairKindId. Empty until the fetch returns.
     */
    private List<KindModel.KindListBean> repairList = new ArrayList<>();
    /**
     * Chosen image paths. The thumbnail strip works on this very list, so deleting a thumbnail
     * drops its path from what submit uploads.
     */
    private List<String> pathResult = new ArrayList<>();

    /**
     * Filled only from the community picker result.
     */
    private String communityId;
    /**
     * Id of the tapped repair kind; null until the user picks one.
     */
    private String repairKindId;

    @Override
    protected void initEventAndData() {
        mTopBar.setTitle("添加报修");
        mTopBar.addLeftBackImageButton().setOnClickListener(view -> {
            finish();
        });


        // A null list draws just the add tile.
        loadSystemImg(null);

        // Started at once so the kind list is usually in place before the type menu is opened.
        getRepairInfo();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_repair_add;
    }

    @OnClick({R.id.select_area, R.id.select_error_type, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_area:
                // The picked community returns under request code 101 and is read in
                // onActivityResult.
                startActivityForResult(new Intent(mContext, CommunityListActivity.class), 101);
                break;
            case R.id.select_error_type:
                setMenuData();
                pTypeSheetType.toggle();
                break;
            case R.id.submit:
                // Stops at the first missing field after Check has shown its prompt.
                if (!Check()) return;
                if (pathResult != null && pathResult.size() > 0) {
                    showProgress();
                    // Images are uploaded first because the request sends their returned URLs, not
                    // local paths.
                    QiNiuUtils.putImgs(pathResult, new QiNiuUtils.QiNiuCallback() {
                        @Override
                        public void onSuccess(List<String> datas) {
                            RepairInfoPost(datas);
                        }

                        @Override
                        public void onError(String qinniuResult) {
                            // A failed upload hides the progress and logs the message; no request
                            // is sent and all input stays for a retry.
                            hideProgress();
                            LogUtils.e(qinniuResult);
                        }
                    });
                } else {
                    // Both branches show progress before RepairInfoPost so it starts in the same
                    // state.
                    showProgress();
                    RepairInfoPost(null);
                }
                break;
        }
    }

    /**
     * Checks in a fixed order: community label, type label, phone, then address; only the first
     * empty one is reported. For example, with phone filled but address empty, the address prompt
     * is shown. Content is not required.
     */
    private boolean Check() {
        if (StringUtils.isEmpty(mSelectArea.getText().toString())) {
            showMsg("请选择报修小区");
            return false;
        }
        if (StringUtils.isEmpty(mSelectErrorType.getText().toString())) {
            showMsg("请选择报修类型");
            return false;
        }
        if (StringUtils.isEmpty(phone.getText().toString())) {
            showMsg("请输入联系人电话");
            return false;
        }
        if (StringUtils.isEmpty(adress.getText().toString())) {
            showMsg("请输入事故地点");
            return false;
        }
        return true;
    }

    /**
     * Builds and sends the signed repair request. Image URLs get keys numbered from 1, so three
     * URLs give repairDemandPicUrl1 to repairDemandPicUrl3; a null list adds none.
     */
    private void RepairInfoPost(List<String> imgs) {
        Map<String, Object> map = new HashMap<>();
        map.put(Constants.METHOD, "pm.ppt.repairDemand.requestRepair");
        if (imgs != null) {
            for (int i = 0; i < imgs.size(); i++) {
                map.put("repairDemandPicUrl" + (i + 1), imgs.get(i));
            }
        }
        // memberId is read from the first User row stored with LitePal.
        map.put("memberId", LitePal.findFirst(User.class).getUid());
        map.put("communityId", communityId);
        map.put("repairKindId", repairKindId);
        map.put("content", content.getText().toString());
        map.put("mobile", phone.getText().toString());
        map.put("address", adress.getText().toString());

        // Merged before signing so these parameters are covered by the signature.
        map.putAll(Constants.getAllSystemParam());
        // Must stay the last put: the signature is computed over the entries present at this
        // point.
        map.put("sign", SecretUtils.sign(map, Constants.SECRET_VALUE));

        ApiServerResponse.getInstence().CommonPostinfo(map, new RetrofitObserverA<ResponseHead>(this) {
            @Override
            protected void onSuccess(ResponseHead result) {
                // Success moves to RepairListActivity and finishes this form so Back does not
                // reopen it.
                startActivity(new Intent(mContext, RepairListActivity.class));
                finish();
            }
        });
    }

    /**
     * Asks for the kind list with kindKey FIX; on success repairList is replaced, and the type
     * menu reads the new list the next time it is built.
     */
    private void getRepairInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put(Constants.METHOD, "pm.common.kind.list");
        map.putAll(Constants.getAllSystemParam());
        map.put("kindKey", "FIX");
        map.put("sign", SecretUtils.sign(map, Constants.SECRET_VALUE));

        ApiServerResponse.getInstence().getkindList(map, new RetrofitObserverA<ResponseHead<KindModel>>(this) {
            @Override
            protected void onSuccess(ResponseHead<KindModel> result) {
                repairList = result.getData().getKindList();
            }
        });
    }

    /**
     * Rebuilds the type menu from repairList, one entry per kind in list order, titled with the
     * kind name; an empty or null list yields an empty menu.
     */
    private void setMenuData() {
        ArrayList<MenuEntity> list = new ArrayList<>();
        if (repairList != null && repairList.size() > 0) {
            for (int i = 0; i < repairList.size(); i++) {
                MenuEntity menuEntity = new MenuEntity();
                menuEntity.title = repairList.get(i).getKindName();
                list.add(menuEntity);
            }
        }

        pTypeSheetType = new SweetSheet(parent);
        //设置数据源
        pTypeSheetType.setMenuList(list);
        pTypeSheetType.setDelegate(new RecyclerViewDelegate(true));
        //根据设置不同的Effect,来设置背景效果
        pTypeSheetType.setBackgroundEffect(new DimEffect(0.8f));
        //设置点击事件
        pTypeSheetType.setOnMenuItemClickListener(new SweetSheet.OnMenuItemClickListener() {
            @Override
            public boolean onItemClick(int position, MenuEntity menuEntity1) {
                mSelectErrorType.setText(menuEntity1.title.toString());
                // Works because the menu was filled in repairList order, so position 0 is the
                // first kind, position 1 the second, and so on.
                repairKindId = repairList.get(position).getId();
                return true;
            }
        });
    }

    /**
     * Rebuilds the thumbnail strip: a tile with delete icon for each path, followed by a single
     * add tile whose delete icon is hidden. Two paths give three tiles.
     */
    private void loadSystemImg(List<String> imgs) {
        // Removing old tiles first prevents each redraw from adding to the previous one.
        if (imgFlexbox.getChildCount() > 0) {
            imgFlexbox.removeAllViews();
        }

        if (imgs != null) {
            for (int i = 0; i < imgs.size(); i++) {
                final View view = LayoutInflater.from(mContext).inflate(R.layout.common_choose_img_item, null);
                ImageView img = view.findViewById(R.id.img);
                ImageView del = view.findViewById(R.id.del);
                ImageLoader.init(img).load(imgs.get(i));
                final int finalI = i;
                del.setOnClickListener(v -> {
                    // Edits the caller's list in place, then redraws so the remaining delete icons
                    // get fresh indexes; removing index 0 of two paths leaves one thumbnail bound
                    // to index 0.
                    imgs.remove(finalI);
                    loadSystemImg(imgs);
                });
                imgFlexbox.addView(view);
            }
        }

        View view = LayoutInflater.from(mContext).inflate(R.layout.common_choose_img_item, null);
        ImageView img = view.findViewById(R.id.img);
        ImageView del = view.findViewById(R.id.del);
        del.setVisibility(View.GONE);
        ImageLoader.init(img).load(R.mipmap.common_add_img);
        imgFlexbox.addView(view);

        // Each tap asks for storage and camera permissions again; only a full grant opens the
        // picker, under request code 102, which onActivityResult handles.
        img.setOnClickListener(v -> {
            addSubscribe(new RxPermissions(this)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .subscribe(granted -> {
                        if (granted) {
                            PictureSelectUtils.SelectSystemPhoto(mContext, 102, 3);
                        }
                    }));
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored, so a cancelled picker also lands here; a null data Intent fails
        // inside the try and is only printed.
        switch (requestCode) {
            case 101:
                try {
                    if (data.getExtras() != null) {
                        // communityId is updated whenever extras exist, but the label only for a
                        // non-empty name.
                        communityId = data.getStringExtra("communityId");
                        String communityName = data.getStringExtra("communityName");
                        if (!StringUtils.isEmpty(communityName)) {
                            mSelectArea.setText(communityName);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 102:
                try {
                    // A null result leaves the earlier pathResult in place; a non-null one
                    // replaces the whole selection rather than appending.
                    if (Matisse.obtainPathResult(data) != null) {
                        pathResult = Matisse.obtainPathResult(data);
                    }
                    // Passing pathResult itself lets later deletions edit the list that submit
                    // will upload.
                    loadSystemImg(pathResult);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

}
