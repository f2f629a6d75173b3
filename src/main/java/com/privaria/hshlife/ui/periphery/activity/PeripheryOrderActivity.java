/*
 * Shows one service order in detail. It reads the order id from the launching Intent, sets up the
 * top bar, then asks the server for the order and fills the bound views in the success callback.
 * The request map holds the method name, the shared system parameters, the order id and the device
 * location, and is signed last. When the stored location cannot be read, fixed coordinates take
 * its place.
 */
package com.privaria.hshlife.ui.periphery.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.db.LocationData;
import com.privaria.hshlife.entity.PeripheryDetailModel;
import com.privaria.hshlife.retrofit2.ApiServerResponse;
import com.privaria.hshlife.retrofit2.ResponseHead;
import com.privaria.hshlife.retrofit2.RetrofitObserverA;
import com.privaria.hshlife.retrofit2.SecretUtils;
import com.privaria.hshlife.utils.CtrlUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.sdwfqin.imageloader.ImageLoader;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

public class PeripheryOrderActivity extends CtrlActivity {

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.des)
    TextView des;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.pwd)
    TextView pwd;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.b_e_time)
    TextView bETime;
    @BindView(R.id.infomation)
    TextView infomation;
    @BindView(R.id.orderMum)
    TextView orderMum;
    @BindView(R.id.createTime)
    TextView createTime;
    @BindView(R.id.orderPhone)
    TextView orderPhone;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.allPrice)
    TextView allPrice;
    @BindView(R.id.shop_img)
    ImageView shopImg;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.shop_address)
    TextView shopAddress;
    @BindView(R.id.phone)
    ImageView phone;
    private String orderId;

    @Override
    protected int getLayout() {
        return R.layout.activity_periphery_order;
    }

    @Override
    protected void initEventAndData() {
        // The launching Intent must carry an extras Bundle, or this line throws. A missing
        // "orderId" key leaves orderId null, and loadData sends that null as it stands.
        orderId = getIntent().getExtras().getString("orderId");
        topbar.setTitle("我的服务订单");
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        loadData();
    }

    /**
     * Each call sends one fresh request and caches nothing, so calling it again refetches the
     * order and rewrites every view that onSuccess touches.
     */
    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put(Constants.METHOD, "pm.ppt.order.get");
        map.putAll(Constants.getAllSystemParam());
        map.put("orderId", orderId);
        // Any exception while reading the stored location, including a NullPointerException when
        // findFirst yields no object, switches to the fixed values below, so longitude and
        // latitude are in the map either way.
        try {
            LocationData locationData = LitePal.findFirst(LocationData.class);
            map.put("longitude", locationData.getLongitude());
            map.put("latitude", locationData.getLatitude());
        } catch (Exception e) {
            map.put("longitude", "116.0241536");
            map.put("latitude", "39.1205600");
        }
        // The signature is computed from the map as it stands here, so every parameter must be put
        // before this line; a value added afterwards would not be covered.
        map.put("sign", SecretUtils.sign(map, Constants.SECRET_VALUE));
        ApiServerResponse.getInstence().getCategoryOrderinfo(map, new RetrofitObserverA<ResponseHead<PeripheryDetailModel>>
                (this) {
            @Override
            @SuppressLint("SetTextI18n")
            protected void onSuccess(ResponseHead<PeripheryDetailModel> responseHead) {
                // getData() and getOrderInfo() are dereferenced directly, so a success response
                // without data throws here before any view is filled.
                PeripheryDetailModel.OrderInfoBean orderInfo = responseHead.getData().getOrderInfo();
                ImageLoader.init(img)
                        .load(orderInfo.getProductPic(), R.drawable.ic_1_5
                        );
                title.setText(orderInfo.getProductName());
                // The price text is built by concatenation; for example, a selling price of 30
                // shows "￥30元/次".
                money.setText("￥" + orderInfo.getSellingPrice() + "元/次");
                pwd.setText(orderInfo.getHexiaoPassword());
                // Only the codes "1", "2" and "3" set a status label. Any other value, null
                // included, leaves the status view's text as it was, because equals is called on
                // the literal.
                if ("1".equals(orderInfo.getOrderState())) {
                    status.setText("未使用");
                } else if ("2".equals(orderInfo.getOrderState())) {
                    status.setText("已消费");
                } else if ("3".equals(orderInfo.getOrderState())) {
                    status.setText("已失效");
                }
                bETime.setText(orderInfo.getStartTime() + "至" + orderInfo.getEndTime());
                infomation.setText(orderInfo.getInfomation());
                orderMum.setText(orderInfo.getOrderNum());
                createTime.setText(orderInfo.getCreateTimeStr());
                orderPhone.setText(orderInfo.getReceiverMobile());
                // If a getter here returns an int, passing it straight to setText would pick the
                // overload that takes a string resource id. Appending "" forces the text overload.
                num.setText(orderInfo.getProductNum() + "");
                allPrice.setText(orderInfo.getTotalCost() + "");
                infomation.setText(orderInfo.getInfomation());
                ImageLoader.init(shopImg)
                        .load(orderInfo.getLogo(), R.drawable.ic_1_5
                        );
                // The shop block shows name, address, then distance. For example, dis "2500"
                // becomes 2500 / 1000.0 = 2.5, CtrlUtils.stringFormat formats it with 2 as its
                // second argument, and "KM" is appended.
                shopName.setText(orderInfo.getSalename());
                shopAddress.setText(orderInfo.getAddress());
                // dis must parse as an int, or NumberFormatException is thrown inside onSuccess.
                distance.setText(CtrlUtils.stringFormat(Integer.parseInt(orderInfo.getDis()) / 1000.0, 2) + "KM");
            }
        });
    }

    /**
     * Clicks on both images arrive here through the view binding's debounced listeners, and the
     * switch tells them apart by view id.
     */
    @OnClick({R.id.img, R.id.shop_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img:
                break;
            case R.id.shop_img:
                break;
        }
    }
}
