/*
 * Shows a form for adding a new delivery address or editing one that was passed in, then sends it
 * to the server. The "isChange" extra selects edit mode, in which the "data" AddressListBean
 * prefills the form and supplies its ids. Tapping the address field opens MapSiteAddressActivity
 * for a result, and onActivityResult copies the picked place's ids, address and coordinates into
 * the fields that saving sends. onClick validates the form, then addorChangeAddress builds a JSON
 * string by hand and calls editAddress or addAddress, finishing on result "1200".
 */
package com.privaria.hshlife.ui.takeout.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.retrofit2.v1.RetrofitFactoryV1;
import com.privaria.hshlife.ui.takeout.selectaddress.AddressListBean;
import com.sdwfqin.quicklib.utils.RxUtil;

import org.json.JSONObject;
import org.litepal.LitePal;

/**
 * 添加收货地址
 */
public class TakeOverAddAddressActivity extends CtrlActivity implements View.OnClickListener
{

    private boolean isChange = false;//是否修改
    private Button btn_save = null;//保存按钮
    private EditText ed_useName = null;//联系人
    private TextView ed_addrDetail = null;
    private EditText ed_phone = null;//手机
    private EditText ed_mailcode = null;//邮编
    private EditText door_num = null;//门牌号
    private AddressListBean mTakeAddress = null;
    private User userInfo = null;

    /**
     * These place fields come either from the edited address or from the map result, and are sent
     * unchanged in the request. They start empty, with coordinates at "-1", until one of those
     * sources sets them.
     */
    private String proId = "";
    private String cityIds = "";
    private String areaId = "";
    private String address = "";
    private String longitude = "-1";
    private String latitude = "-1";
    private String name = "";

    /**
     * Defaults to 1 when the "belong" extra is absent, and is posted unchanged.
     */
    private int belong = 1;

    /**
     * Holds the last bundle returned by the map screen; only onActivityResult reads it.
     */
    private  Bundle mPoiBundle=null;


    @Override
    protected int getLayout()
    {
        return R.layout.activity_take_over_add_address;
    }

    @Override
    protected void initEventAndData()
    {

        mTopBar.addLeftBackImageButton().setOnClickListener(v -> TakeOverAddAddressActivity.this.finish());
        isChange = this.getIntent().getBooleanExtra("isChange", false);
        belong = this.getIntent().getIntExtra("belong", 1);


        this.btn_save = findViewById(R.id.btn_save);
        this.ed_useName = findViewById(R.id.ed_contact);
        this.ed_addrDetail = findViewById(R.id.ed_addrDetail);
        this.ed_phone = findViewById(R.id.ed_phone);
        this.door_num = findViewById(R.id.door_num);
        this.ed_mailcode = findViewById(R.id.ed_mailcode);
        if (isChange)
        {
            mTopBar.setTitle("编辑地址");
            // In edit mode the passed address fills both the visible fields and the hidden place
            // fields. If it is absent, the form stays empty but remains in edit mode.
            this.mTakeAddress = this.getIntent().getParcelableExtra("data");
            if (mTakeAddress != null)
            {
                this.ed_useName.setText(this.mTakeAddress.getUserName());
                this.ed_addrDetail.setText(this.mTakeAddress.getAddress());
                this.ed_phone.setText(this.mTakeAddress.getMobile());
                this.door_num.setText(this.mTakeAddress.getStreet());
                this.ed_mailcode.setText(this.mTakeAddress.getZipcode());
                longitude = this.mTakeAddress.getMapx();
                latitude = this.mTakeAddress.getMapy();
                proId = this.mTakeAddress.getProvinceId();
                cityIds = this.mTakeAddress.getCityIds();
                areaId = this.mTakeAddress.getAreaId();
                address = this.mTakeAddress.getAddress();
                // name also receives the address text, so the save check on name passes in edit
                // mode without picking a new place.
                name = this.mTakeAddress.getAddress();
            }
        } else
        {
            mTopBar.setTitle("添加地址");
        }

        // The first stored User row supplies the userId sent with every save.
        this.userInfo = LitePal.findFirst(User.class);
        this.setListener();
    }

    /**
     * Both clickable views share onClick, which tells them apart by id.
     */
    public void setListener()
    {
        this.btn_save.setOnClickListener(this);
        this.ed_addrDetail.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the map picker counts. A cancelled or unrelated result
        // leaves the earlier place fields untouched.
        if (requestCode == RequestCodeMapSiteAddress && resultCode == RESULT_OK)
        {
            if (data != null)
            {
                this.mPoiBundle=data.getBundleExtra("data");

                if (this.mPoiBundle != null)
                {
                    // These keys match the ones set in MapSiteAddressActivity's 2580 case; a key
                    // absent from the bundle gives null here.
                    this.proId =this.mPoiBundle.getString("proId");
                    this.cityIds =this.mPoiBundle.getString("cityIds");
                    this.areaId =this.mPoiBundle.getString("areaId");
                    this.address =this.mPoiBundle.getString("address");
                    this.longitude =this.mPoiBundle.getString("longitude");
                    this.latitude =this.mPoiBundle.getString("latitude");
                    this.name =this.mPoiBundle.getString("name");

                    // The field shows the place name, while address keeps the street address for
                    // the request.
                    this.ed_addrDetail.setText(name);

                }
            }
        }
    }

    /**
     * Request code 0xf0, which is 240, ties startActivityForResult in onClick to the check in
     * onActivityResult.
     */
    public static final int RequestCodeMapSiteAddress=0xf0;

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_save: //保存
                // The checks run in order and stop at the first failure, showing one message:
                // contact name, then chosen place, then whether a phone is present, then the
                // mobile-number format.
                if (this.ed_useName.getText().toString().isEmpty() || this.ed_useName.getText().toString().trim().length() == 0)
                {
                     showMsg("请填写联系人");
                    return;
                }
                // name stays empty until a place is picked or an edited address loads, so in add
                // mode this forces a choice on the map.
                if (StringUtils.isEmpty(this.name))
                {
                    showMsg("请选择配送地址");
                    return;
                }
                if (this.ed_phone.getText().toString().isEmpty() || ed_phone.getText().toString().trim().length() == 0)
                {
                    showMsg("请填写联系电话");
                    return;
                }
                // The format check applies RegexUtils.isMobileSimple to the trimmed number.
                if (!RegexUtils.isMobileSimple(this.ed_phone.getText().toString().trim()))
                {
                     showMsg("请填写正确的手机号");
                    return;
                }
                addorChangeAddress();
                break;
            case R.id.ed_addrDetail: //选择地址
                // Opens the map picker; its answer arrives in onActivityResult under
                // RequestCodeMapSiteAddress.
                this.startActivityForResult(new Intent(this.mContext, MapSiteAddressActivity.class), RequestCodeMapSiteAddress);
                break;
        }
    }

    // 转义用户输入，避免破坏请求JSON结构
    private static String escapeJson(String value)
    {
        // JSONObject.quote escapes quotes, backslashes and control characters and wraps the result
        // in quotes. Cutting off that outer pair leaves text that can sit inside an existing
        // string literal. For example, a"b becomes a\"b, and an empty value stays empty.
        String quoted = JSONObject.quote(value);
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * Builds the request body by concatenation, writing every value as a JSON string, and chooses
     * editAddress or addAddress by isChange.
     */
    private void addorChangeAddress()
    {
        // Blocks repeat taps while the request is in flight; a failed save makes it clickable again.
        this.btn_save.setClickable(false);
        if (this.isChange)
        {
            StringBuffer buffer = new StringBuffer();
            // The edit body also carries addressId from the passed address and sends the address
            // field as address. The add body below sends name as address instead.
            buffer.append("{\"userId\":\"")
                    .append(this.userInfo.getUid())
                    .append("\",\"addressId\":\"")
                    .append(this.mTakeAddress.getId())
                    .append("\",\"userName\":\"")
                    .append(escapeJson(this.ed_useName.getText().toString()))
                    .append("\",\"mobile\":\"")
                    .append(this.ed_phone.getText().toString())
                    .append("\",\"areaId\":\"")
                    .append(this.areaId)
                    .append("\",\"cityId\":\"")
                    .append(this.cityIds)
                    .append("\",\"provinceId\":\"")
                    .append(this.proId)
                    .append("\",\"address\":\"")
                    .append(escapeJson(this.address))
                    .append("\",\"belong\":\"")
                    .append(this.belong)
                    .append("\",\"street\":\"")
                    .append(escapeJson(this.door_num.getText().toString()))
                    .append("\",\"mapx\":\"")
                    .append(this.longitude)
                    .append("\",\"mapy\":\"")
                    .append(this.latitude)
                    .append("\",\"zipcode\":\"")
                    .append(escapeJson(this.ed_mailcode.getText().toString()))
                    .append("\"}");

            this.showProgress();
            this.addSubscribe(RetrofitFactoryV1.getInstence()
                    .mApiService
                    .editAddress(buffer.toString())
                    .compose(RxUtil.rxObservableSchedulerHelper())
                    .subscribe(baseResponse ->
                    {

                        // Result "1200" counts as success and closes the form. Any other result
                        // shows the server's error text and makes the button clickable again.
                        if (baseResponse.getResult().equals("1200"))
                        {
                            TakeOverAddAddressActivity.this.finish();
                        } else
                        {
                             showMsg(baseResponse.getError());
                             this.btn_save.setClickable(true);
                        }

                        this.hideProgress();

                    }, e ->
                    {
                        // A request failure leaves the form open with the button clickable again,
                        // so the user can retry.
                        showMsg("网络连接失败，请检查网络后重试");
                        this.btn_save.setClickable(true);
                        this.hideProgress();
                    }));


        } else
        {

            StringBuffer buffer = new StringBuffer();
            buffer.append("{\"userId\":\"")
                    .append(this.userInfo.getUid())
                    .append("\",\"userName\":\"")
                    .append(escapeJson(this.ed_useName.getText().toString()))
                    .append("\",\"mobile\":\"")
                    .append(this.ed_phone.getText().toString())
                    .append("\",\"areaId\":\"")
                    .append(this.areaId)
                    .append("\",\"cityId\":\"")
                    .append(this.cityIds)
                    .append("\",\"provinceId\":\"")
                    .append(this.proId)
                    .append("\",\"address\":\"")
                    .append(escapeJson(this.name))
                    .append("\",\"belong\":\"")
                    .append(this.belong)
                    .append("\",\"street\":\"")
                    .append(escapeJson(this.door_num.getText().toString()))
                    .append("\",\"mapx\":\"")
                    .append(this.longitude)
                    .append("\",\"mapy\":\"")
                    .append(this.latitude)
                    .append("\",\"zipcode\":\"")
                    .append(escapeJson(this.ed_mailcode.getText().toString()))
                    .append("\"}");

            this.showProgress();
            // Handles the response the same way as the edit branch above.
            this.addSubscribe(RetrofitFactoryV1.getInstence()
                    .mApiService
                    .addAddress(buffer.toString())
                    .compose(RxUtil.rxObservableSchedulerHelper())
                    .subscribe(baseResponse ->
                    {
                        if (baseResponse.getResult().equals("1200"))
                        {
                            TakeOverAddAddressActivity.this.finish();
                        } else
                        {
                             showMsg(baseResponse.getError());
                             this.btn_save.setClickable(true);
                        }

                        this.hideProgress();

                    }, e ->
                    {
                        showMsg("网络连接失败，请检查网络后重试");
                        this.btn_save.setClickable(true);
                        this.hideProgress();
                    }));

        }
    }
}
