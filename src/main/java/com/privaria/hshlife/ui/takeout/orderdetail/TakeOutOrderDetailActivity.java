/*
 * Shows the detail of one take-out order passed in through the launching intent under "data",
 * fetches its full record from the server by order id and fills the screen from the reply.
 * initEventAndData wires the title bar, pull-to-refresh, a horizontal strip of menu-item images
 * and the store row, then calls initData once; each pull-to-refresh calls initData again. When the
 * reply result is "1500", initData fills the text fields and the image strip and hands the reply
 * to bindOrderStepStatus, which lights a five-step progress bar from the audit code. mData is
 * shared by initData and the store-row click, so the "data" extra must be present before either
 * runs.
 */
package com.privaria.hshlife.ui.takeout.orderdetail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.retrofit2.v1.RetrofitFactoryV1;
import com.privaria.hshlife.ui.takeout.orderlist.TakeOutOrderListBean;
import com.privaria.hshlife.ui.takeout.shopdetail.ShopActivity;
import com.sdwfqin.quicklib.utils.RxUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 外卖订单详情
 *
 */

public class TakeOutOrderDetailActivity extends CtrlActivity {

    @BindView(R.id.iv_status1)
    ImageView mIvStatus1;
    @BindView(R.id.iv_status2)
    ImageView mIvStatus2;
    @BindView(R.id.ellipsis)
    ImageView mEllipsis;
    @BindView(R.id.iv_status3)
    ImageView mIvStatus3;
    @BindView(R.id.iv_status4)
    ImageView mIvStatus4;
    @BindView(R.id.iv_status5)
    ImageView mIvStatus5;
    @BindView(R.id.tv_status1)
    TextView mTvStatus1;
    @BindView(R.id.tv_status2)
    TextView mTvStatus2;
    @BindView(R.id.tv_status3)
    TextView mTvStatus3;
    @BindView(R.id.tv_status4)
    TextView mTvStatus4;
    @BindView(R.id.tv_status5)
    TextView mTvStatus5;
    @BindView(R.id.tv_deliver_person)
    TextView mTvDeliverPerson;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_shopName)
    TextView mTvShopName;
    @BindView(R.id.rl_open_store)
    RelativeLayout mRlOpenStore;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.ll_active)
    LinearLayout mLlActive;
    @BindView(R.id.tv_package_fee)
    TextView mTvPackageFee;
    @BindView(R.id.tv_deliver_fee)
    TextView mTvDeliverFee;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_order_shopName)
    TextView mTvOrderShopName;
    @BindView(R.id.tv_order_id)
    TextView mTvOrderId;
    @BindView(R.id.tv_order_time)
    TextView mTvOrderTime;
    @BindView(R.id.tv_order_person)
    TextView mTvOrderPerson;
    @BindView(R.id.tv_order_address)
    TextView mTvOrderAddress;
    @BindView(R.id.tv_order_payment)
    TextView mTvOrderPayment;
    @BindView(R.id.tv_order_delivery_time)
    TextView mTvOrderDeliveryTime;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.layout_deliver_info)
    LinearLayout mLayoutDeliverInfo;

    /**
     * Adapter for the horizontal image strip; its list is replaced on each successful fetch and
     * read back by the item click handler to open the goods list screen.
     */
    private TakeoutOrderDetailImageAdapter mImageAdapter;

    /**
     * Order summary from the launching intent; only its id, title and cafeteria id are read here,
     * and it is set once in initEventAndData before any request is made.
     */
    private TakeOutOrderListBean.OrderListBean mData;

    @Override
    protected int getLayout() {
        return R.layout.activity_take_out_order_detail;
    }

    @Override
    protected void initEventAndData() {

        // Must come first: initData, called further down, reads mData.getId(), so the extra has to
        // be in place before the first request.
        mData = (TakeOutOrderListBean.OrderListBean) getIntent().getSerializableExtra("data");

        mTopBar.setTitle("订单详情");
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());

        mSwipeLayout.setColorSchemeResources(R.color.red, android.R.color.holo_blue_light, android.R.color.holo_purple);
        // Pull-to-refresh reruns the same request; the refreshing state it sets is what initData
        // checks to choose between the progress dialog and the swipe indicator.
        mSwipeLayout.setOnRefreshListener(this::initData);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(OrientationHelper.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        // The count check keeps a repeat call from stacking a second decoration, which would
        // double the gap after each item.
        if (mRecyclerView.getItemDecorationCount() < 1) {
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Adds a fixed right gap after every image item, the last one included.
                    outRect.right = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_px_20);
                }

            });
        }
        // Starts with no data; the list arrives with the first successful reply through
        // setNewData.
        mImageAdapter = new TakeoutOrderDetailImageAdapter(null);
        mRecyclerView.setAdapter(mImageAdapter);

        // A tap on any image opens the goods list with the whole current list, not just the tapped
        // item; the position is not used.
        mImageAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<OrderDetailBean.MenuInfoBean> data = mImageAdapter.getData();
            Intent i = new Intent(mContext, TakeOutOrderGoodsListActivity.class);
            // The cast needs the adapter's list to be an ArrayList of Parcelable items, which
            // depends on what setNewData received.
            i.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) data);
            startActivity(i);
        });

        // The store-row listener is set after this call, but it only reads mData, which is already
        // loaded, so the order does not matter for it.
        initData();

        mRlOpenStore.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ShopActivity.class);
            // Title and cafeteria id come from the intent's summary, not from the fetched detail,
            // so the store screen can open even when the fetch failed.
            intent.putExtra("title", mData.getTitle());
            intent.putExtra("cafeteriaId", mData.getCafeteriaId());
            startActivity(intent);
        });
    }


    /**
     * 数据请求
     */
    @SuppressLint("SetTextI18n")
    private void initData() {
        // The request body holds only the order id; produceParams turns it into the parameters
        // passed to the API service.
        HashMap map = new HashMap<>();
        map.put("orderId", mData.getId());
        // During a swipe refresh the swipe spinner is already showing, so the progress dialog is
        // shown only on the first load; the same check decides below which indicator to close.
        if (!mSwipeLayout.isRefreshing()) showProgress();
        // The subscription is handed to addSubscribe from CtrlActivity; the two lambdas below are
        // the only places the loading indicators are closed.
        addSubscribe(RetrofitFactoryV1.getInstence().mApiService.getOrderDetail(RetrofitFactoryV1.produceParams(map))
                .compose(RxUtil.rxObservableSchedulerHelper())
                .subscribe(bean -> {
                    // "1500" marks a successful reply; any other result shows the server's error
                    // text and leaves the previous content on screen.
                    if (bean.getResult().equals("1500")) {

                        bindOrderStepStatus(bean);

                        mTvShopName.setText(bean.getSalename());
                        mTvOrderShopName.setText(bean.getSalename());
                        mTvOrderId.setText("订单号: " + bean.getOrdernum());
                        mTvOrderTime.setText("下单时间: " + bean.getCreateTime());
                        mTvOrderPerson.setText("联系人: " + bean.getUserName());
                        mTvOrderAddress.setText("送货地址: " + bean.getAddress());

                        // Only order type "1" shows the payment line; any other type hides it, and
                        // nothing here makes it visible again, so once hidden it stays hidden on
                        // later refreshes.
                        if ("1".equals(bean.getOrderType())) {
                            mTvOrderPayment.setText("支付方式: 在线支付");
                        } else {
                            mTvOrderPayment.setVisibility(View.GONE);
                        }

                        String serviceTime = bean.getServiceTime();
                        // Prefers the service time and falls back to the required time when it is
                        // null or empty; for example serviceTime "" with requireTime "12:30" shows
                        // "送达时间: 12:30".
                        String deliverTime = TextUtils.isEmpty(serviceTime) ? bean.getRequireTime() : serviceTime;
                        mTvOrderDeliveryTime.setText("送达时间: " + deliverTime);
                        mTvDeliverFee.setText("￥" + bean.getdPrice());
                        mTvTotal.setText("￥" + bean.getPrice());
                        mTvCount.setText("x " + bean.getMenuCount());

                        // Replaces the strip's list, which the item click handler later sends on
                        // in full.
                        mImageAdapter.setNewData(bean.getMenuInfo());

                    } else {
                        showMsg(bean.getError());
                    }
                    // Closes whichever indicator was opened before the request, on a success and
                    // on a non-success result alike.
                    if (mSwipeLayout.isRefreshing()) {
                        mSwipeLayout.setRefreshing(false);
                    } else {
                        hideProgress();
                    }
                }, throwable -> {
                    // On a failed request the indicator is closed the same way and the message is
                    // only logged; the screen keeps its previous content and shows no message.
                    if (mSwipeLayout.isRefreshing()) {
                        mSwipeLayout.setRefreshing(false);
                    } else {
                        hideProgress();
                    }
                    LogUtils.e(throwable.getMessage());
                }));
    }

    /**
     * Sets the five step icons and labels from the audit code: reached steps get the active icon
     * and the primary color, later ones the "not" icon and gray. Codes "0" and "4" light step 1,
     * "1", "5" and "6" light steps 1-2, "2" lights steps 1-4 and "3" all five. Delivery info can
     * show only for "2" and "3". Any other code, null included, changes nothing and leaves the
     * views as the layout or an earlier call left them.
     */
    private void bindOrderStepStatus(OrderDetailBean bean) {
        if ("0".equals(bean.getAudit())) {
            mIvStatus1.setImageResource(R.drawable.status_1);
            mIvStatus2.setImageResource(R.drawable.status_not_2);
            mIvStatus3.setImageResource(R.drawable.status_not_3);
            mIvStatus4.setImageResource(R.drawable.status_not_4);
            mIvStatus5.setImageResource(R.drawable.status_not_5);
            mTvStatus1.setTextColor(getResources().getColor(R.color.colorPrimary));
            mTvStatus2.setTextColor(getResources().getColor(R.color.text_gray1));
            mTvStatus3.setTextColor(getResources().getColor(R.color.text_gray1));
            mTvStatus4.setTextColor(getResources().getColor(R.color.text_gray1));
            mTvStatus5.setTextColor(getResources().getColor(R.color.text_gray1));
            mLayoutDeliverInfo.setVisibility(View.GONE);
        } else if ("1".equals(bean.getAudit())) {
            mIvStatus1.setImageResource(R.drawable.status_1);
            mIvStatus2.setImageResource(R.drawable.status_2);
            mIvStatus3.setImageResource(R.drawable.status_not_3);
            mIvStatus4.setImageResource(R.drawable.status_not_4);
            mIvStatus5.setImageResource(R.drawable.status_not_5);
            mTvStatus1.setTextColor(getResources().getColor(R.color.colorPrimary));
            mTvStatus2.setTextColor(getResources().getColor(R.color.colorPrimary));
            mTvStatus3.setTextColor(getResources().getColor(R.color.text_gray1));
            mTvStatus4.setTextColor(getResources().getColor(R.color.text_gray1));
            mTvStatus5.setTextColor(getResources().getColor(R.color.text_gray1));
            mLayoutDeliverInfo.setVisibility(View.GONE);
        } else if ("2".equals(bean.getAudit())) {
            // Steps 3 and 4 switch on together here; only step 5 stays off.
            mIvStatus1.setImageResource(R.drawable.status_1);
            mIvStatus2.setImageResource(R.drawable.status_2);
            mIvStatus3.setImageResource(R.drawable.status_3);
            mIvStatus4.setImageResource(R.drawable.status_4);
            mIvStatus5.setImageResource(R.drawable.status_not_5);
            mTvStatus1.setTextColor(getResources().getColor(R.color.colorPrimary));
            mTvStatus2.setTextColor(getResources().getColor(R.color.colorPrimary));
            mTvStatus3.setTextColor(getResources().getColor(R.color.colorPrimary));
            mTvStatus4.setTextColor(getResources().getColor(R.color.colorPrimary));
            mTvStatus5.setTextColor(getResources().getColor(R.color.text_gray1));
            mLayoutDeliverInfo.setVisibility(View.VISIBLE);
            // Each courier line is shown only when its own value is non-empty, but the block as a
            // whole stays visible only when both are.
            String receiveName = bean.getReceiveName();
            if (TextUtils.isEmpty(receiveName)) {
                mTvDeliverPerson.setVisibility(View.GONE);
            } else {
                mTvDeliverPerson.setText("配送员：" + receiveName);
                mTvDeliverPerson.setVisibility(View.VISIBLE);
            }
            String receiveMobile = bean.getReceiveMobile();
            if (TextUtils.isEmpty(receiveMobile)) {
                mTvPhone.setVisibility(View.GONE);
            } else {
                mTvPhone.setText("联系电话：" + receiveMobile);
                mTvPhone.setVisibility(View.VISIBLE);
            }
            // Example: a name "A" with an empty mobile leaves mTvDeliverPerson visible inside the
            // block, yet this line hides the whole block.
            if (TextUtils.isEmpty(receiveName) || TextUtils.isEmpty(receiveMobile)) {
                mLayoutDeliverInfo.setVisibility(View.GONE);
            }
        } else if ("3".equals(bean.getAudit())) {
            mIvStatus1.setImageResource(R.drawable.status_1);
            mIvStatus2.setImageResource(R.drawable.status_2);
            mIvStatus3.setImageResource(R.drawable.status_3);
            mIvStatus4.setImageResource(R.drawable.status_4);
            mIvStatus5.setImageResource(R.drawable.status_5);
            mTvStatus1.setTextColor(getResources().getColor(R.color.colorPrimary));
            mTvStatus2.setTextColor(getResources().getColor(R.color.colorPrimary));
            mTvStatus3.setTextColor(getResources().getColor(R.color.colorPrimary));
            mTvStatus4.setTextColor(getResources().getColor(R.color.colorPrimary));
            mTvStatus5.setTextColor(getResources().getColor(R.color.colorPrimary));
            mLayoutDeliverInfo.setVisibility(View.VISIBLE);
            // Same courier handling as the "2" branch: each line needs its own value and the block
            // needs both.
            String receiveName = bean.getReceiveName();
            if (TextUtils.isEmpty(receiveName)) {
                mTvDeliverPerson.setVisibility(View.GONE);
            } else {
                mTvDeliverPerson.setText("配送员：" + receiveName);
                mTvDeliverPerson.setVisibility(View.VISIBLE);
            }
            String receiveMobile = bean.getReceiveMobile();
            if (TextUtils.isEmpty(receiveMobile)) {
                mTvPhone.setVisibility(View.GONE);
            } else {
                mTvPhone.setText("联系电话：" + receiveMobile);
                mTvPhone.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(receiveName) || TextUtils.isEmpty(receiveMobile)) {
                mLayoutDeliverInfo.setVisibility(View.GONE);
            }
        } else if ("4".equals(bean.getAudit())) {
            // Same display as code "0": only the first step is active and there is no delivery
            // info.
            mIvStatus1.setImageResource(R.drawable.status_1);
            mIvStatus2.setImageResource(R.drawable.status_not_2);
            mIvStatus3.setImageResource(R.drawable.status_not_3);
            mIvStatus4.setImageResource(R.drawable.status_not_4);
            mIvStatus5.setImageResource(R.drawable.status_not_5);
            mTvStatus1.setTextColor(getResources().getColor(R.color.colorPrimary));
            mTvStatus2.setTextColor(getResources().getColor(R.color.text_gray1));
            mTvStatus3.setTextColor(getResources().getColor(R.color.text_gray1));
            mTvStatus4.setTextColor(getResources().getColor(R.color.text_gray1));
            mTvStatus5.setTextColor(getResources().getColor(R.color.text_gray1));
            mLayoutDeliverInfo.setVisibility(View.GONE);
        } else if ("5".equals(bean.getAudit())) {
            // Codes "5" and "6" give the same display as "1": the first two steps active and no
            // delivery info.
            mIvStatus1.setImageResource(R.drawable.status_1);
            mIvStatus2.setImageResource(R.drawable.status_2);
            mIvStatus3.setImageResource(R.drawable.status_not_3);
            mIvStatus4.setImageResource(R.drawable.status_not_4);
            mIvStatus5.setImageResource(R.drawable.status_not_5);
            mTvStatus1.setTextColor(getResources().getColor(R.color.colorPrimary));
            mTvStatus2.setTextColor(getResources().getColor(R.color.colorPrimary));
            mTvStatus3.setTextColor(getResources().getColor(R.color.text_gray1));
            mTvStatus4.setTextColor(getResources().getColor(R.color.text_gray1));
            mTvStatus5.setTextColor(getResources().getColor(R.color.text_gray1));
            mLayoutDeliverInfo.setVisibility(View.GONE);
        } else if ("6".equals(bean.getAudit())) {
            mIvStatus1.setImageResource(R.drawable.status_1);
            mIvStatus2.setImageResource(R.drawable.status_2);
            mIvStatus3.setImageResource(R.drawable.status_not_3);
            mIvStatus4.setImageResource(R.drawable.status_not_4);
            mIvStatus5.setImageResource(R.drawable.status_not_5);
            mTvStatus1.setTextColor(getResources().getColor(R.color.colorPrimary));
            mTvStatus2.setTextColor(getResources().getColor(R.color.colorPrimary));
            mTvStatus3.setTextColor(getResources().getColor(R.color.text_gray1));
            mTvStatus4.setTextColor(getResources().getColor(R.color.text_gray1));
            mTvStatus5.setTextColor(getResources().getColor(R.color.text_gray1));
            mLayoutDeliverInfo.setVisibility(View.GONE);
        }
    }

}
