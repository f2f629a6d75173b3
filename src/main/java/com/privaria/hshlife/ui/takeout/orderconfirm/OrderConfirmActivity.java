/*
 * Shows a takeout order confirmation screen for one shop's cart and turns it into an order. On
 * start it loads the user's saved addresses and takes the first one. It then posts a hand-built
 * JSON body to an order-calculation endpoint, and the response fills the prices, goods thumbnails,
 * discount rows, diner counts and delivery time choices and is kept in mOrderResult. Choosing
 * another address on the address screen runs the calculation again. Submit builds a second JSON
 * body from the address, the optional invoice, the remark, the picked diner count and time, and
 * the stored calculation, then opens the payment screen with the returned order id.
 */
package com.privaria.hshlife.ui.takeout.orderconfirm;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.AppHolder;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.retrofit2.v1.RetrofitFactoryV1;
import com.privaria.hshlife.ui.takeout.address.TakeOverAddressActivity;
import com.privaria.hshlife.ui.takeout.orderpay.TakeoutOrderPayActivity;
import com.privaria.hshlife.ui.takeout.selectaddress.AddressListBean;
import com.privaria.hshlife.ui.takeout.selectaddress.TakeOutAddressModel;
import com.privaria.hshlife.ui.takeout.shopdetail.CreateOrderResultBean;
import com.privaria.hshlife.ui.takeout.shopdetail.ShoppingBean;
import com.privaria.hshlife.ui.takeout.shopdetail.ShoppingCarItem;
import com.privaria.hshlife.ui.takeout.shopdetail.SkuModel;
import com.privaria.hshlife.utils.CtrlUtils;
import com.sdwfqin.quicklib.utils.RxUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class OrderConfirmActivity extends CtrlActivity {

  @BindView(R.id.exit)
  ImageButton mExit;
  @BindView(R.id.title)
  TextView mTitle;
  @BindView(R.id.tv_selector_addr)
  TextView mTvSelectorAddr;
  @BindView(R.id.tv_selector_call)
  TextView mTvSelectorCall;
  @BindView(R.id.empty_address)
  TextView mEmptyaddress;
  @BindView(R.id.select_address)
  ConstraintLayout mSelectAddress;
  @BindView(R.id.shop_title)
  TextView mShopTitle;
  @BindView(R.id.goods_count)
  TextView mGoodsCount;
  @BindView(R.id.goods_image)
  RecyclerView mGoodsImage;
  @BindView(R.id.ps_money)
  TextView mPsMoney;
  @BindView(R.id.ps_juli)
  TextView mPsJuli;
  @BindView(R.id.ps_time)
  TextView mPsTime;
  @BindView(R.id.ps_canhe)
  TextView mPsCanhe;
  @BindView(R.id.messkit_tv)
  TextView mMesskitTv;
  @BindView(R.id.invoice)
  TextView mInvoice;
  @BindView(R.id.note)
  TextView mNote;
  @BindView(R.id.all_manjian)
  TextView all_manjian;
  @BindView(R.id.all_manjian_layout)
  LinearLayout all_manjian_layout;
  @BindView(R.id.manjian_rec)
  RecyclerView manjian_rec;
  @BindView(R.id.all_money)
  TextView mAllMoney;
  @BindView(R.id.all_money_b)
  TextView mAllMoneyB;
  @BindView(R.id.btn_submit)
  Button mBtnSubmit;
  /**
   * Last successful calculation response; createOrder reads cafeteria id, prices, activity list
   * and menu list from it.
   */
  private OrderCalculateResultBean mOrderResult;
  private OrderConfirmGoodsAdapter mOrderConfirmGoodsAdapter;
  private String mRemark = "";
  /**
   * Invoice chosen on the invoice screen; while null, createOrder sends an empty bill array, and
   * choosing type -1 resets it to null.
   */
  private InvoiceInfo invoiceInfo;
  private OrderConfirmManjianAdapter mOrderConfirmManjianAdapter;
  /**
   * Diner-count choices from the calculation response, listed by selectMesskit.
   */
  private List<String> mPeopleNumList;
  /**
   * Delivery time slots from the calculation; selectPsTime returns without a picker until this is
   * set.
   */
  private List<OrderCalculateResultBean.DictBtimeListBean> mDictBtimeList;
  /**
   * Flag from the calculation response; the value 2 makes createOrder stop with a distance
   * message. It is 0 before any calculation.
   */
  private int mReceiveFlag;
  /**
   * Address the order is for, set from the first saved address or from the address screen; submit
   * is refused while it is null.
   */
  private AddressListBean mAddress;
  /**
   * 商家距离
   */
  private double mLatLngDistance = -1;
  /**
   * Cart summary from the "data" extra; supplies shop id, belong and shop coordinates, and its
   * shop id keys the cart map in AppHolder.
   */
  private ShoppingCarItem mData;

  @Override
  protected void initEventAndData() {

    // Read before initView, because the address load started there leads to orderCalculate, which
    // reads mData.
    mData = (ShoppingCarItem) getIntent().getSerializableExtra("data");

    initView();
  }

  private void initView() {
    // Both adapters start with null data and get filled by setNewData once a calculation succeeds.
    mOrderConfirmGoodsAdapter = new OrderConfirmGoodsAdapter(null);
    mGoodsImage.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
    mGoodsImage.setAdapter(mOrderConfirmGoodsAdapter);

    manjian_rec.setLayoutManager(new LinearLayoutManager(mContext));
    mOrderConfirmManjianAdapter = new OrderConfirmManjianAdapter(null);
    manjian_rec.setAdapter(mOrderConfirmManjianAdapter);

    // Starts the chain: a non-empty address list triggers orderCalculate.
    getAddress();
  }

  @SuppressLint("SetTextI18n")
  private void getAddress() {
    // The user row is read from the local LitePal database only when logged in, and its uid goes
    // into the body below.
    User user = null;
    if (CtrlUtils.isLogin(mContext)) {
      user = LitePal.findFirst(User.class);
    }
    // Builds the body {"userId":"<uid>","belong":"0"} by hand as a string.
    StringBuffer params = new StringBuffer("{\"userId\":\"")
            .append(user.getUid())
            .append("\",\"belong\":\"")
            .append(0)
            .append("\"}");

    showProgress();
    addSubscribe(RetrofitFactoryV1.getInstence().mApiService.getTakeOutAddress(params.toString())
            .compose(RxUtil.<TakeOutAddressModel>rxObservableSchedulerHelper())
            .subscribe(model -> {
              hideProgress();
              // Only this result code updates the screen; any other code, or an error, just hides
              // the progress.
              if (model.getResult().equals("1200")) {
                if (model.getAddressList() != null && model.getAddressList().size() > 0) {
                  mSelectAddress.setVisibility(View.VISIBLE);
                  mEmptyaddress.setVisibility(View.GONE);

                  // The first saved address becomes the default; the user can replace it through
                  // the select_address row.
                  mAddress = model.getAddressList().get(0);
                  mTvSelectorAddr.setText(mAddress.getAddress() + mAddress.getStreet());
                  mTvSelectorCall.setText(mAddress.getMobile() + "-" + mAddress.getUserName());
                  orderCalculate();
                } else {
                  // With no saved address the empty prompt shows and no calculation runs, so the
                  // submit check on mAddress keeps blocking.
                  mEmptyaddress.setVisibility(View.VISIBLE);
                  mSelectAddress.setVisibility(View.GONE);
                }
              }
            }, throwable -> {
              hideProgress();
            }));
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_order_confirm;
  }

  /**
   * Both address rows open the address screen with request 103; the invoice screen uses 102 and
   * the remark screen 101, matching the cases in onActivityResult.
   */
  @OnClick({R.id.select_address, R.id.exit, R.id.ps_time, R.id.btn_submit, R.id.messkit_tv, R.id.invoice, R.id.note, R.id.empty_address})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.select_address:
      case R.id.empty_address:
        Intent intent = new Intent(mContext, TakeOverAddressActivity.class);
        intent.putExtra("operation", "selectAddress");
        intent.putExtra("belong", 2);
        startActivityForResult(intent, 103);
        break;
      case R.id.exit:
        finish();
        break;
      case R.id.ps_time:
        selectPsTime();
        break;
      case R.id.btn_submit:
        if (mAddress == null) {
          showMsg("请选择地址！");
          return;
        }
        // mAllMoneyB is filled in this class only by a successful calculation, so empty text means
        // no usable price yet.
        if (StringUtils.isEmpty(mAllMoneyB.getText().toString())) {
          showMsg("订单计算失败！");
          return;
        }
        createOrder();
        break;
      case R.id.messkit_tv:
        selectMesskit();
        break;

      //发票
      case R.id.invoice: {
        startActivityForResult(new Intent(mContext, SelectInvoiceActivity.class), 102);
        break;
      }

      //订单备注
      case R.id.note: {
        // The current remark is passed along so that screen can show it for editing.
        startActivityForResult(new Intent(mContext, OrderRemarkActivity.class).putExtra("text", mRemark), 101);
        break;
      }
    }
  }

  /**
   * Builds the calculation request from the current address, the shop in mData and the AppHolder
   * cart for that shop, then shows the response.
   */
  @SuppressLint({"MissingPermission", "SetTextI18n"})
  private void orderCalculate() {
    StringBuffer param = new StringBuffer();
    param.append("{")
            .append("\"userId\":\"").append(LitePal.findFirst(User.class).getUid())
            .append("\",\"overType\":\"").append("1")
            .append("\",\"mobile\":\"").append(mAddress.getMobile())
            .append("\",\"version\":\"").append(AppUtils.getAppVersionName())
            .append("\",\"deviceId\":\"");
    // If reading the device id throws, the fixed Constants.DEVICE_ID is sent instead.
    try {
      param.append(PhoneUtils.getDeviceId());
    } catch (Exception e) {
      param.append(Constants.DEVICE_ID);
    }
    param.append("\",\"orderType\":\"").append("1")
            .append("\",")
            .append("\"cafeteriaId\":\"").append(mData.getShopId())
            .append("\",\"belong\":\"").append(mData.getBelong())
            .append("\",\"distance\":\"");
    //计算距离
    mLatLngDistance = CtrlUtils.getLatLngDistance(
            Double.parseDouble(mAddress.getMapy()),
            Double.parseDouble(mAddress.getMapx()),
            mData.getMapY(),
            mData.getMapX());
    // The distance is treated as metres: it is divided by 1000 and formatted to two decimals
    // before "KM" is appended, while the raw value goes into the body.
    mPsJuli.setText(CtrlUtils.stringFormat(mLatLngDistance / 1000d, 2) + "KM");
    param.append(mLatLngDistance).append("\",");
    //优惠券列表
    param.append("\"couponsList\": [");
    param.append("],");

    //商家优惠券
    param.append("\"shopCouponsList\": [");
    param.append("],");

    param.append("\"menuList\":[");

    // Each cart entry for this shop becomes one object in menuList.
    Map<String, ShoppingBean> shopping = AppHolder.getInstance().getShopping(mData.getShopId());
    // index counts written items so a comma follows every item but the last; with 3 items, commas
    // follow the first and second.
    int index = 0;
    for (ShoppingBean value : shopping.values()) {
      index++;
      param.append("{")
              .append("\"menuId\":\"").append(value.getMenuId())
              .append("\",\"count\":\"").append(value.getNumber())
              .append("\",\"isCombo\":\"").append(value.getIsCombo())
              .append("\",\"boxPrice\":\"").append(value.getBoxPrice())
              .append("\"");
      List<SkuModel> skuList = value.getSkuList();
      // Each item's closing brace is written on exactly one path: after the "]" that ends a
      // non-empty skuList, or directly when skuList is null or empty.
      if (skuList != null) {
        if (skuList.size() > 0) {
          param.append(",\"skuList\": [");
          for (int i = 0; i < skuList.size(); i++) {
            param.append("{")
                    .append("\"skuId\":\"").append(skuList.get(i).getSkuId())
                    .append("\",\"skuName\":\"").append(skuList.get(i).getSkuName())
                    .append("\",\"optionId\":\"").append(skuList.get(i).getOptionId())
                    .append("\",\"optionName\":\"").append(skuList.get(i).getOptionName())
                    .append("\",\"isPriceItem\":\"").append(skuList.get(i).getIsPriceItem())
                    .append("\"")
                    .append("}");
            if (i != skuList.size() - 1) {
              param.append(",");
            } else {
              param.append("]");
              param.append("}");
            }
          }
        } else {
          param.append("}");
        }
      } else {
        param.append("}");
      }
      if (index < shopping.size()) {
        param.append(",");
      }
    }
    param.append("]").append("}");

    showProgress();
    addSubscribe(RetrofitFactoryV1.getInstence().mApiService.orderCalculate(param.toString())
            .compose(RxUtil.<OrderCalculateResultBean>rxObservableSchedulerHelper())
            .subscribe(result -> {
              // Only result code "1500" is applied; any other code shows the server's error text.
              if (result.getResult().equals("1500")) {
                mOrderResult = result;
                mShopTitle.setText(result.getCafeteriaName());
                mPsMoney.setText("￥" + result.getDPrice());
                mPsCanhe.setText("￥" + result.getBoxPrice());
                mAllMoney.setText("￥" + result.getPrice());
                mAllMoneyB.setText("￥" + result.getPrice());

                // Each returned menu item's relative image path is prefixed with a fixed server
                // base to form a full URL for the thumbnail row.
                List<String> images = new ArrayList<>();
                for (OrderCalculateResultBean.MenuListBean menuListBean : result.getMenuList()) {
                  images.add("http://203.0.113.10:6677" + menuListBean.getMenuImg());
                }
                mOrderConfirmGoodsAdapter.setNewData(images);
                mGoodsCount.setText("X" + result.getMenuCount());

                // These three values feed the diner picker, the time picker and the distance check
                // in createOrder.
                mPeopleNumList = result.getPeopleNumList();
                mDictBtimeList = result.getDictBtimeList();
                mReceiveFlag = result.getReceiveFlag();

                //优惠明细
                double allManJianMoney = 0;
                List<ActiveInfo> activeInfo = result.getActiveInfo();
                if (activeInfo != null && activeInfo.size() > 0) {
                  for (int i = 0; i < result.getActiveInfo().size(); i++) {
                    allManJianMoney += result.getActiveInfo().get(i).getCutPrice();
                  }
                  all_manjian.setText("￥" + CtrlUtils.stringFormat(allManJianMoney, 2));
                } else {
                  // With no activities the discount total row is hidden.
                  all_manjian_layout.setVisibility(View.GONE);
                }

                mOrderConfirmManjianAdapter.setNewData(result.getActiveInfo());
              } else {
                showMsg(result.getError());
              }
              hideProgress();
            }, throwable -> {
              LogUtils.e(throwable.getMessage());
              hideProgress();
            }));
  }

  /**
   * Submits the order; reached from the submit button only after the address and price checks
   * pass.
   */
  @SuppressLint("MissingPermission")
  public void createOrder() {
    // A receive flag of 2 from the last calculation blocks submission before any body is built.
    if (mReceiveFlag == 2) {
      showMsg("订单超出配送距离");
      return;
    }
    StringBuffer param = new StringBuffer();
    param.append("{")
            .append("\"userId\":\"").append(LitePal.findFirst(User.class).getUid())
            .append("\",\"overType\":\"").append("1")
            .append("\",\"gpslon\":").append(mAddress.getMapx())
            .append(",\"gpslat\":").append(mAddress.getMapy())
            .append(",\"userName\":\"").append(mAddress.getUserName())
            .append("\",\"mobile\":\"").append(mAddress.getMobile())
            .append("\",\"addressId\":\"").append(mAddress.getId())
            .append("\",\"areaId\":\"").append(mAddress.getAreaId())
            .append("\",\"cityId\":\"").append(mAddress.getCityId())
            .append("\",\"provinceId\":\"").append(mAddress.getProvinceId())
            .append("\",\"address\":\"").append(mAddress.getAddress())
            .append("\",\"street\":\"").append(mAddress.getStreet())
            .append("\",\"orderType\":\"").append("1")
            .append("\",\"deviceId\":\"");
    try {
      param.append(PhoneUtils.getDeviceId());
    } catch (Exception e) {
      param.append(Constants.DEVICE_ID);
    }
    param.append("\",\"version\":\"").append(AppUtils.getAppVersionName())
            .append("\",\"channelNo\":\"").append("10001")
            .append("\",")
            .append("\"bill\":[");
    // The bill array stays empty without an invoice; otherwise it holds one object whose null text
    // fields become "" and whose billContent is always empty.
    if (invoiceInfo != null) {
      param.append("{")
              .append("\"billTitle\":\"").append(invoiceInfo.title == null ? "" : invoiceInfo.title)
              .append("\",\"companyName\":\"").append(invoiceInfo.companyName == null ? "" : invoiceInfo.companyName)
              .append("\",\"taxerid\":\"").append(invoiceInfo.taxerid == null ? "" : invoiceInfo.taxerid)
              .append("\",\"rePhone\":\"").append(invoiceInfo.rePhone == null ? "" : invoiceInfo.rePhone)
              .append("\",\"billAddress\":\"").append(invoiceInfo.address == null ? "" : invoiceInfo.address)
              .append("\",\"billForm\":\"").append(invoiceInfo.billForm)
              .append("\",\"billContent\":\"").append("")
              .append("\",\"bank\":\"").append(invoiceInfo.bank == null ? "" : invoiceInfo.bank)
              .append("\",\"bankAccount\":\"").append(invoiceInfo.bankAccount == null ? "" : invoiceInfo.bankAccount)
              .append("\",\"taker\":\"").append(invoiceInfo.taker == null ? "" : invoiceInfo.taker)
              .append("\",\"billMobile\":\"").append(invoiceInfo.mobile == null ? "" : invoiceInfo.mobile)
              .append("\",\"billType\":\"").append(invoiceInfo.type)
              .append("\"}");

    }
    param.append("],");

    // The submit button's price check passes only after a successful calculation, which also sets
    // mOrderResult, so this branch supplies the shop, price and item fields.
    if (mOrderResult != null) {
      List<OrderCalculateResultBean.MenuListBean> menuList = mOrderResult.getMenuList();
      List<ActiveInfo> activeInfo = mOrderResult.getActiveInfo();

      param.append("\"cafeteriaId\":\"").append(mOrderResult.getCafeteriaId())
              .append("\",\"belong\":\"").append(mOrderResult.getBelong())
              .append("\",\"remark\":\"").append(mRemark)
              .append("\",\"costPrice\":\"").append(mOrderResult.getCostPrice())
              .append("\",\"peopleNum\":\"").append(mMesskitTv.getText().toString())
              .append("\",\"price\":\"").append(mOrderResult.getPrice())
              .append("\",\"isFirst\":\"").append("0")
              .append("\",\"boxPrice\":\"").append(mOrderResult.getBoxPrice())
              .append("\",\"dPrice\":\"").append(mOrderResult.getDPrice())
              .append("\",\"packPrice\":\"").append(mOrderResult.getPackPrice())
              .append("\",\"vipFreeDprice\":\"").append(mOrderResult.getVipFreeDprice())
              .append("\",\"distance\":\"").append(mLatLngDistance)
              .append("\",\"requireTime\":\"").append(mPsTime.getText().toString())
              .append("\",");

      param.append("\"couponsList\": [");
      //可用优惠券列表
      param.append("],");

      //商家优惠券
      param.append("\"shopCouponsList\": [");
      param.append("],");
      param.append("\"activeInfo\":[");
      // Sends back the calculation's discount activities, comma-separated.
      if (activeInfo != null && activeInfo.size() > 0) {
        for (int i = 0; i < activeInfo.size(); i++) {
          ActiveInfo info = activeInfo.get(i);
          param.append("{")
                  .append("\"subtractId\":\"").append(info.subtractId)
                  .append("\",\"subtractName\":\"").append(info.subtractName)
                  .append("\",").append("\"cutPrice\":\"").append(info.cutPrice)
                  .append("\",").append("\"fullPrice\":\"").append(info.fullPrice)
                  .append("\"")
                  .append("}");
          if (i != activeInfo.size() - 1) {
            param.append(",");
          }
        }
      }
      param.append("],");

      param.append("\"menuList\":[");
      // menuList here comes from the calculation's menu items, not from the AppHolder cart, and
      // carries no sku data.
      for (int i = 0; i < menuList.size(); i++) {
        OrderCalculateResultBean.MenuListBean menuListBean = menuList.get(i);
        param.append("{")
                .append("\"menuId\":\"").append(menuListBean.getMenuId())
                .append("\",\"count\":\"").append(menuListBean.getCount())
                .append("\",\"isCombo\":\"").append(menuListBean.getIsCombo())
                .append("\",\"boxPrice\":\"").append(menuListBean.getBoxPrice())
                .append("\"")
                .append("}");
        if (i != menuList.size() - 1) {
          param.append(",");
        }
      }
      param.append("]");
    }

    param.append("}");

    showProgress();
    addSubscribe(RetrofitFactoryV1.getInstence().mApiService.orderCreate(param.toString())
            .compose(RxUtil.<CreateOrderResultBean>rxObservableSchedulerHelper())
            .subscribe(result -> {
              // On success the payment screen opens with the returned order id; this screen stays
              // in the back stack.
              if (result.getResult().equals("1500")) {
                Intent intent = new Intent(mContext, TakeoutOrderPayActivity.class);
                intent.putExtra("orderId", result.getOrderId());
                startActivity(intent);
              } else {
                showMsg(result.getError());
              }
              hideProgress();
            }, throwable -> {
              LogUtils.i(throwable.getMessage());
              hideProgress();
            }));
  }

  private void selectMesskit() {

    // The picker reports the chosen row as options1, which indexes mPeopleNumList, the same list
    // shown by setPicker.
    OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (options1, options2, options3, v) -> {
      mMesskitTv.setText(mPeopleNumList.get(options1));
    }).build();
    pvOptions.setPicker(mPeopleNumList);
    pvOptions.setTitleText("请选择用餐人数");
    pvOptions.show();
  }

  private void selectPsTime() {
    // No time slots exist until a calculation succeeds.
    if (mDictBtimeList == null) {
      return;
    }
    // times mirrors mDictBtimeList in order, so the picked index maps straight to its requireTime
    // text.
    final List<String> times = new ArrayList<>();
    for (OrderCalculateResultBean.DictBtimeListBean bean : mDictBtimeList) {
      times.add(bean.getRequireTime());
    }

    OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (options1, options2, options3, v) -> {
      mPsTime.setText(times.get(options1));
    }).build();
    pvOptions.setPicker(times);
    pvOptions.setTitleText("请选择送餐时间");
    pvOptions.show();
  }

  @Override
  @SuppressLint("SetTextI18n")
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled or failed child screen leaves all state unchanged.
    if (resultCode != RESULT_OK) return;
    switch (requestCode) {
      //订单备注
      case 101:
        mRemark = data.getStringExtra("text");
        mNote.setText(mRemark);
        break;
      //发票
      case 102: {
        Bundle extras = data.getExtras();
        if (extras == null) return;
        invoiceInfo = (InvoiceInfo) extras.getSerializable("invoiceInfo");
        if (invoiceInfo != null) {
          // Type 0 shows the title and type 1 the company name; billForm 0 appends "-明细" and any
          // other value "-餐费", so type 1 with billForm 0 shows "<company>-明细".
          if (invoiceInfo.type == 0) {
            mInvoice.setText(
                    (invoiceInfo.title == null ? "" : invoiceInfo.title)
                            + (invoiceInfo.billForm == 0 ? "-明细" : "-餐费")
            );
          } else if (invoiceInfo.type == 1) {
            mInvoice.setText(
                    (invoiceInfo.companyName == null ? "" : invoiceInfo.companyName)
                            + (invoiceInfo.billForm == 0 ? "-明细" : "-餐费")
            );
          } else if (invoiceInfo.type == -1) {
            // Type -1 clears invoiceInfo so createOrder sends an empty bill array.
            invoiceInfo = null;
            mInvoice.setText("不开发票");
          }
        }
        break;
      }
      //选择地址
      case 103:
        // A newly picked address replaces the current one and reruns the calculation, since the
        // distance, fees and receive flag depend on it.
        mSelectAddress.setVisibility(View.VISIBLE);
        mEmptyaddress.setVisibility(View.GONE);
        mAddress = data.getParcelableExtra("data");
        mTvSelectorAddr.setText(mAddress.getAddress() + mAddress.getStreet());
        mTvSelectorCall.setText(mAddress.getMobile() + "-" + mAddress.getUserName());
        orderCalculate();
        break;
    }
  }
}
