/*
 * Lets the locally stored user file a complaint. The user picks a community through
 * CommunityListActivity, picks a type from a bottom menu built from a kind list fetched at start,
 * and enters text and optional images. Results from the community picker and the image picker both
 * come back through onActivityResult under request codes 101 and 102. Those results fill
 * communityId, the area label and pathResult. On submit, any chosen images are uploaded first
 * through QiNiuUtils and the returned URLs are handed to RepairInfoPost; with no images the post
 * goes out at once. A successful post opens ComplaintListActivity and finishes this screen.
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

public class ComplaintMainActivity extends CtrlActivity {
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.select_area)
    TextView mSelectArea;
    @BindView(R.id.select_error_type)
    TextView mSelectErrorType;
    @BindView(R.id.submit)
    TextView mSubmit;
    @BindView(R.id.img_flexbox)
    WarpLinearLayout imgFlexbox;
    @BindView(R.id.content)
    EditText content;

    /**
     * Type menu, rebuilt by setMenuData on every tap of the type field, so it reflects whatever
     * repairList holds at that moment.
     */
    private SweetSheet pTypeSheetType;

    /**
     * Kinds delivered by getRepairInfo; menu position i maps to element i here, which is how a
     * tapped entry yields its id. It starts empty, so opening the menu before the fetch returns
     * shows no entries.
     */
    private List<KindModel.KindListBean> repairList = new ArrayList<>();
    /**
     * Local paths of the chosen images. loadSystemImg is handed this same list, so tapping a
     * thumbnail's delete icon removes the path that submit would upload.
     */
    private List<String> pathResult = new ArrayList<>();

    /**
     * Set only from the community picker result and sent unchanged as communityId.
     */
    private String communityId;
    /**
     * Id of the kind tapped in the type menu; stays null until an entry is tapped.
     */
    private String complaintKindId;

    @Override
    protected void initEventAndData() {
        mTopBar.setTitle("投诉建议");
        mTopBar.addLeftBackImageButton().setOnClickListener(view -> {
            finish();
        });

        // Passing null draws only the add tile, so the strip starts empty but ready for a first
        // pick.
        loadSystemImg(null);

        // Fetched up front so the type menu has entries by the time the user opens it.
        getRepairInfo();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_complaint_main;
    }

    @OnClick({R.id.select_area, R.id.select_error_type, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_area:
                // Request code 101 is matched in onActivityResult to read the chosen community's
                // id and name.
                startActivityForResult(new Intent(mContext, CommunityListActivity.class), 101);
                break;
            case R.id.select_error_type:
                setMenuData();
                pTypeSheetType.toggle();
                break;
            case R.id.submit:
                // Check shows its own message and returns false, so nothing is sent until both
                // picker labels are filled.
                if (!Check()) return;
                if (pathResult != null && pathResult.size() > 0) {
                    showProgress();
                    // Upload comes before the post because the post carries the returned image
                    // URLs, not local paths.
                    QiNiuUtils.putImgs(pathResult, new QiNiuUtils.QiNiuCallback() {
                        @Override
                        public void onSuccess(List<String> datas) {
                            RepairInfoPost(datas);
                        }

                        @Override
                        public void onError(String qinniuResult) {
                            // On upload failure the progress is hidden and the error only logged;
                            // no post is made and the form keeps its input for another try.
                            hideProgress();
                            LogUtils.e(qinniuResult);
                        }
                    });
                } else {
                    showProgress();
                    // Progress is shown in this branch too, so RepairInfoPost is entered in the
                    // same state from either path.
                    RepairInfoPost(null);
                }
                break;
        }
    }

    /**
     * Validates by the visible label text, not by communityId or complaintKindId, so a field
     * counts as chosen once its label shows a value. The content box may be empty.
     */
    private boolean Check() {
        if (StringUtils.isEmpty(mSelectArea.getText().toString())) {
            showMsg("请选择投诉小区");
            return false;
        }
        if (StringUtils.isEmpty(mSelectErrorType.getText().toString())) {
            showMsg("请选择投诉类型");
            return false;
        }
        return true;
    }

    /**
     * Builds and sends the signed complaint request. Image URLs become numbered keys starting at
     * 1: two uploaded URLs give complaintPicUrl1 and complaintPicUrl2. A null list adds no image
     * keys.
     */
    private void RepairInfoPost(List<String> imgs) {
        Map<String, Object> map = new HashMap<>();
        map.put(Constants.METHOD, "pm.ppt.complaint.complaint");
        if (imgs != null) {
            for (int i = 0; i < imgs.size(); i++) {
                map.put("complaintPicUrl" + (i + 1), imgs.get(i));
            }
        }
        // memberId comes from the first User row stored through LitePal.
        map.put("memberId", LitePal.findFirst(User.class).getUid());
        map.put("communityId", communityId);
        map.put("complaintKindId", complaintKindId);
        map.put("content", content.getText().toString());

        // System parameters are merged before signing so the signature covers them as well.
        map.putAll(Constants.getAllSystemParam());
        // The signature is computed over the map as it stands, so it has to be the last entry;
        // anything put after it would not be covered.
        map.put("sign", SecretUtils.sign(map, Constants.SECRET_VALUE));

        ApiServerResponse.getInstence().CommonPostinfo(map, new RetrofitObserverA<ResponseHead>(this) {
            @Override
            protected void onSuccess(ResponseHead result) {
                // The list screen is opened and this form finished, so Back does not return to the
                // submitted form.
                startActivity(new Intent(mContext, ComplaintListActivity.class));
                finish();
            }
        });
    }

    /**
     * Requests the kind list with kindKey CPT and stores it in repairList when it arrives; nothing
     * redraws, and the menu picks it up the next time it is opened.
     */
    private void getRepairInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put(Constants.METHOD, "pm.common.kind.list");
        map.putAll(Constants.getAllSystemParam());
        map.put("kindKey", "CPT");
        map.put("sign", SecretUtils.sign(map, Constants.SECRET_VALUE));

        ApiServerResponse.getInstence().getkindList(map, new RetrofitObserverA<ResponseHead<KindModel>>(this) {
            @Override
            protected void onSuccess(ResponseHead<KindModel> result) {
                repairList = result.getData().getKindList();
            }
        });
    }

    /**
     * Builds a fresh SweetSheet over parent with one entry per kind, in repairList order, titled
     * by kind name. An empty or null repairList gives an empty menu.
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
                // position indexes repairList directly, which holds because entries were added in
                // list order: tapping entry 2 shows the third kind's name and stores its id.
                mSelectErrorType.setText(menuEntity1.title.toString());
                complaintKindId = repairList.get(position).getId();
                return true;
            }
        });
    }

    /**
     * Redraws the image strip from scratch. It adds one tile per path with a delete icon, then a
     * trailing add tile with the delete icon hidden; three paths give four tiles.
     */
    private void loadSystemImg(List<String> imgs) {
        // Clearing first keeps repeated redraws from stacking duplicate tiles.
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
                    // Removes from the passed list itself, then redraws, which rebinds every
                    // delete icon to its new index. Deleting index 1 of three paths leaves two
                    // thumbnails whose listeners hold 0 and 1.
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

        // Storage and camera permissions are requested on each tap. The picker opens only when all
        // are granted, under request code 102, so its result returns to onActivityResult.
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
        // resultCode is not checked, so a cancelled picker reaches these branches too. A null data
        // Intent throws inside the try and is only printed.
        switch (requestCode) {
            case 101:
                try {
                    if (data.getExtras() != null) {
                        // communityId is taken whenever extras exist, while the label changes only
                        // for a non-empty name.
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
                    // A null path list keeps the previous pathResult; otherwise the new selection
                    // replaces it entirely instead of adding to it.
                    if (Matisse.obtainPathResult(data) != null) {
                        pathResult = Matisse.obtainPathResult(data);
                    }
                    // The redraw receives pathResult itself, so later delete taps edit the list
                    // that submit uploads.
                    loadSystemImg(pathResult);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

}
