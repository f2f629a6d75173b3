/*
 * Lets a user fill in and publish a house listing for sale or rent. Setup reads rentalType from
 * the launching intent, lays out the equipment chips and fetches their data from the server. Taps
 * on sell or rent set sellType, and picked photos fill pathResult and its thumbnail strip.
 * Publishing runs Check, which also builds equipmentIds, then uploads the photos through
 * QiNiuUtils and sends their URLs with the form fields in a signed request. A houseId in the reply
 * opens RentalOperationActivity and closes this screen.
 */
package com.privaria.hshlife.ui.home.rental;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.common.CommonSelectTypeAdapter;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.entity.EquipmentModel;
import com.privaria.hshlife.retrofit2.ApiServerResponse;
import com.privaria.hshlife.retrofit2.QiNiuUtils;
import com.privaria.hshlife.retrofit2.ResponseHead;
import com.privaria.hshlife.retrofit2.RetrofitObserverA;
import com.privaria.hshlife.retrofit2.SecretUtils;
import com.privaria.hshlife.utils.picture.PictureSelectUtils;
import com.privaria.hshlife.widget.WarpLinearLayout;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sdwfqin.imageloader.ImageLoader;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 * 发布出租、委托租赁
 */
public class RentalReleaseActivity extends CtrlActivity {


    @BindView(R.id.label_flexbox)
    RecyclerView labelFlexbox;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.wrap_linear)
    WarpLinearLayout wrapLinear;
    @BindView(R.id.community_et)
    EditText communityEt;
    @BindView(R.id.house_number)
    EditText houseNumber;
    @BindView(R.id.area_et)
    EditText areaEt;
    @BindView(R.id.hall_room)
    EditText hallRoom;
    @BindView(R.id.hall_room_lay)
    PercentLinearLayout hallRoomLay;
    @BindView(R.id.floor)
    EditText floor;
    @BindView(R.id.floor_lay)
    PercentLinearLayout floorLay;
    @BindView(R.id.sell)
    TextView sell;
    @BindView(R.id.rent)
    TextView rent;
    @BindView(R.id.house_price)
    EditText housePrice;
    @BindView(R.id.payType)
    EditText payType;
    @BindView(R.id.adress)
    EditText adress;
    @BindView(R.id.contact)
    TextView contact;
    @BindView(R.id.contact_name)
    TextView contactName;
    @BindView(R.id.contact_phone)
    TextView contactPhone;
    @BindView(R.id.rental_info_lay)
    PercentLinearLayout rentalInfoLay;
    @BindView(R.id.horse_release)
    TextView horseRelease;


    /**
     * Stays null until sell or rent is tapped, and Check refuses to submit while it is null.
     */
    private Integer sellType;//租售类型：0-售，1-租
    /**
     * Read from the intent extras; 1 selects the rental_main title and any other value the
     * rental_entrust title. It is sent with the listing and passed on to the next screen.
     */
    private Integer rentalType;//中介类型


    /**
     * Comma-joined ids of the checked equipment, rebuilt by each Check call and sent with the
     * listing.
     */
    private String equipmentIds;

    /**
     * 房屋配置
     */
    private List<EquipmentModel.EquipmentListBean> equipmentListBeans = new ArrayList<>();

    /**
     * Local paths of the picked photos, replaced on each picker result and shortened by thumbnail
     * deletes. It must be non-empty to publish.
     */
    private List<String> pathResult = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.rental_release;
    }

    @Override
    protected void initEventAndData() {


        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // getInt yields 0 when the key is missing, so a bundle without rentalType gets the
            // entrust title.
            rentalType = bundle.getInt("rentalType");
            if (1 == rentalType) {
                mTopBar.setTitle(getString(R.string.rental_main));
            } else {
                mTopBar.setTitle(getString(R.string.rental_entrust));
            }
        }
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        initView();
        loadEquipment();
    }


    private void initView() {


        // The chips show baseDataList items; taps toggle their check flags, which Check reads at
        // submit time.
        baseAdapter = new CommonSelectTypeAdapter(baseDataList);
        setBaseSwipeLayout(null, labelFlexbox, baseAdapter);


        labelFlexbox.setLayoutManager(null);
        // Any existing layout manager is cleared before the FlexboxLayoutManager is set, so the
        // chips are laid out by flexbox rules.
        labelFlexbox.setLayoutManager(new FlexboxLayoutManager(mContext));

        labelFlexbox.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each chip gets the dp_px_20 gap below it and to its right, which spaces both the
                // rows and the neighbouring chips.
                outRect.bottom = getResources().getDimensionPixelSize(R.dimen.dp_px_20);
                outRect.right = getResources().getDimensionPixelSize(R.dimen.dp_px_20);

            }
        });


        baseAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Toggles the tapped item's selection and redraws only that row.
            EquipmentModel.EquipmentListBean valueEntity = (EquipmentModel.EquipmentListBean) adapter.getData().get(position);
            if (!valueEntity.isCheck()) {
                valueEntity.setCheck(true);
            } else {
                valueEntity.setCheck(false);
            }
            baseAdapter.notifyItemChanged(position);
        });
    }


    private void loadEquipment() {

        Map<String, Object> map = new HashMap<>();
        map.put(Constants.METHOD, "pm.ppt.equipment.list");

        map.putAll(Constants.getAllSystemParam());

        // The signature covers every parameter already in the map, so the method and system
        // parameters must be added before sign is put in.
        map.put("sign", SecretUtils.sign(map, Constants.SECRET_VALUE));
        ApiServerResponse.getInstence().getEquipmentList(map, new RetrofitObserverA<ResponseHead<EquipmentModel>>(RentalReleaseActivity.this) {
            @Override
            protected void onSuccess(ResponseHead<EquipmentModel> responseHead) {
                // Replaces the list with the server's equipment before the base class's
                // loadSuccess runs.
                baseDataList = responseHead.getData().getEquipmentList();
                loadSuccess();
            }
        });
    }


    @OnClick({R.id.sell, R.id.rent, R.id.add_img_lay, R.id.horse_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sell:
                sellTypeChoose(0);
                break;
            case R.id.rent:
                sellTypeChoose(1);
                break;
            case R.id.horse_release:
                // Nothing is uploaded unless every form check passes. Photos go up first because
                // the listing request needs their remote URLs.
                if (Check()) {
                    showProgress();
                    QiNiuUtils.putImgs(pathResult, new QiNiuUtils.QiNiuCallback() {
                         @Override
                         public void onSuccess(List<String> list) {
                             RentalInfoPost(list);
                         }

                         @Override
                         public void onError(String error) {
                             // An upload failure ends this publish attempt with the error shown,
                             // and no listing is sent.
                             hideProgress();
                             LogUtils.e(error);
                             showMsg(error);
                         }
                     });
                 }
                 break;
             case R.id.add_img_lay:
                 // The picker opens only when the storage and camera permissions are all granted.
                 // Request code 101 is the one onActivityResult matches.
                 addSubscribe(new RxPermissions(this)
                         .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                         .subscribe(aBoolean -> {
                             if (aBoolean) {
                                 PictureSelectUtils.SelectSystemPhoto(mContext, 101, 5);
                             }
                         }));

                break;
            default:
                break;
        }
    }


    /**
     * 租售选择
     */
    private void sellTypeChoose(int type) {

        // 0 highlights sell and 1 highlights rent by swapping the text colour and the border; any
        // other value changes no styling but is still stored.
        if (0 == type) {
            sell.setTextColor(getResources().getColor(R.color.white));
            rent.setTextColor(getResources().getColor(R.color.colorPrimary));

            sell.setBackgroundResource(R.drawable.common_textview_border_primary);
            rent.setBackgroundResource(R.drawable.common_button_border_primary);

        } else if (1 == type) {
            sell.setTextColor(getResources().getColor(R.color.colorPrimary));
            rent.setTextColor(getResources().getColor(R.color.white));

            sell.setBackgroundResource(R.drawable.common_button_border_primary);
            rent.setBackgroundResource(R.drawable.common_textview_border_primary);

        }
        sellType = type;
    }

    /**
     * 房屋数据提交
     */
    private void RentalInfoPost(List<String> list) {

        Map<String, Object> map = new HashMap<>();
        map.put(Constants.METHOD, "pm.ppt.house.addHouse");
        // memberId comes from the first locally stored User row.
        map.put("memberId", LitePal.findFirst(User.class).getUid());
        // Photo URLs go out as pictureUrl1, pictureUrl2 and so on, in the order of the upload
        // result; three URLs give pictureUrl1 to pictureUrl3.
        for (int i = 0; i < list.size(); i++) {
            map.put("pictureUrl" + (i + 1), list.get(i));
        }
        map.put("title", title.getText().toString());
        map.put("communityName", communityEt.getText().toString());
        map.put("building", houseNumber.getText().toString());
        map.put("area", areaEt.getText().toString());
        map.put("address", adress.getText().toString());
        map.put("room", hallRoom.getText().toString());
        map.put("floor", floor.getText().toString());
        map.put("sellType", sellType);
        map.put("rentalType", rentalType);
        map.put("price", housePrice.getText().toString());
        map.put("payType", payType.getText().toString());
        map.put("name", contactName.getText().toString());
        map.put("mobile", contactPhone.getText().toString());

        map.put("equipmentIds", equipmentIds);
        map.putAll(Constants.getAllSystemParam());

        // Signed last, after the system parameters, so that every field above is covered by the
        // signature.
        map.put("sign", SecretUtils.sign(map, Constants.SECRET_VALUE));
        ApiServerResponse.getInstence().CommonPostinfo(map, new RetrofitObserverA<ResponseHead>(this) {
             @Override
             protected void onSuccess(ResponseHead responseHead) {
                 try {
                     JsonParser parser = new JsonParser();
                     Gson gson = new Gson();
                     // The data is serialised again with Gson and parsed as a JSON object, so
                     // houseId can be read whatever type the data was deserialised into.
                     JsonObject jsonObject = parser.parse(gson.toJson(responseHead.getData())).getAsJsonObject();
                     String houseId = jsonObject.get("houseId").getAsString();

                     Bundle bundle = new Bundle();
                     bundle.putString("houseId", houseId);
                     bundle.putInt("rentalType", rentalType);
                     startActivity(new Intent(mContext, RentalOperationActivity.class).putExtras(bundle));
                     finish();
                 } catch (Exception e) {
                     e.printStackTrace();

                 }
             }
         }

        );
    }

    /**
     * 信息检查
     */
    private boolean Check() {
        // Checks run in form order and stop at the first failure, so each attempt shows one
        // message.
        if (pathResult.size() == 0) {
            showMsg("请添加照片");
            return false;
        }

        if (StringUtils.isEmpty(title.getText().toString())) {
            showMsg("请填写标题");
            return false;
        }
        if (StringUtils.isEmpty(communityEt.getText().toString())) {
            showMsg("请填写小区名称");
            return false;
        }
        if (StringUtils.isEmpty(houseNumber.getText().toString())) {
            showMsg("请填写楼号");
            return false;
        }
        if (StringUtils.isEmpty(adress.getText().toString())) {
            showMsg("请填写地址");
            return false;
        }
        if (StringUtils.isEmpty(hallRoom.getText().toString())) {
            showMsg("请填写厅室");
            return false;
        }
        if (StringUtils.isEmpty(areaEt.getText().toString())) {
            showMsg("请填写面积");
            return false;
        }
        if (StringUtils.isEmpty(floor.getText().toString())) {
            showMsg("请填写楼层");
            return false;
        }

        if (sellType == null) {
            showMsg("请填写租售类型");
            return false;
        }
        if (StringUtils.isEmpty(housePrice.getText().toString())) {
            showMsg("请填写价格");
            return false;
        }
        if (StringUtils.isEmpty(payType.getText().toString())) {
            showMsg("请填写付款方式");
            return false;
        }


        if (StringUtils.isEmpty(contactName.getText().toString())) {
            showMsg("请填写联系人姓名");
            return false;
        }
        if (StringUtils.isEmpty(contactPhone.getText().toString())) {
            showMsg("请填写联系人电话");
            return false;
        }



        // Each checked id is appended with a leading comma, then the first character is dropped:
        // ids 3 and 7 give ",3,7" and then "3,7". At least one checked item is required.
        boolean equipBolean = false;
        equipmentListBeans = baseDataList;
        equipmentIds = "";

        if (equipmentListBeans != null && equipmentListBeans.size() > 0) {
            for (int i = 0; i < equipmentListBeans.size(); i++) {

                EquipmentModel.EquipmentListBean modelEntity = equipmentListBeans.get(i);

                if (modelEntity.isCheck()) {
                    equipBolean = true;
                    equipmentIds += ("," + modelEntity.getId());
                }
            }
        }

        if (equipBolean) {
            equipmentIds = equipmentIds.substring(1, equipmentIds.length());
            return true;
        } else {
            showMsg("请选择房屋配置");
            return false;
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other request codes or a cancelled picker leave the current photos as they
        // are.
        if (resultCode == RESULT_OK && requestCode == 101) {
            try {

                if (Matisse.obtainPathResult(data) != null) {
                    pathResult = Matisse.obtainPathResult(data);
                }
                // Redraws the thumbnails; when the picker returns no list, the previous photos are
                // shown again.
                loadSystemImg(pathResult);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 已选择的图片显示
     */
    private void loadSystemImg(List<String> pathResult) {

        // Rebuilds the whole strip, with one inflated item per path, each carrying its own delete
        // button.
        if (wrapLinear.getChildCount() > 0) {
            wrapLinear.removeAllViews();
        }
        for (int i = 0; i < pathResult.size(); i++) {
            View picView = LayoutInflater.from(mContext).inflate(R.layout.common_choose_img_item, null);

            ImageView img = picView.findViewById(R.id.img);

            ImageView del = picView.findViewById(R.id.del);
            ImageLoader.init(img).load(pathResult.get(i));
            int finalI = i;
            // A delete removes that index and then rebuilds every item, so each listener's
            // captured index matches the current list. The list passed in is changed in place, so
            // removals reach pathResult when it was the argument.
            del.setOnClickListener(v -> {
                pathResult.remove(finalI);
                loadSystemImg(pathResult);
            });
            wrapLinear.addView(picView);
        }
    }


}
