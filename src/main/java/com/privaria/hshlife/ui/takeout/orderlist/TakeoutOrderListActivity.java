/*
 * Lists the user's takeout orders page by page and sends each row action either to another screen
 * or to a server call. initList wires pull-to-refresh, load-more and the adapter's callbacks, and
 * initData then fetches the page held in mCurrentPage and either replaces or appends rows. The
 * action handlers post the order id. On success they patch the clicked row's status in place and
 * redraw only that row. The payment and comment screens report back through onActivityResult,
 * which either reloads from page 0 or marks the row as commented.
 */
package com.privaria.hshlife.ui.takeout.orderlist;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.retrofit2.v1.RetrofitFactoryV1;
import com.privaria.hshlife.ui.takeout.evaluate.TakeoutNewCommentActivity;
import com.privaria.hshlife.ui.takeout.orderdetail.TakeOutOrderDetailActivity;
import com.privaria.hshlife.ui.takeout.orderpay.TakeoutOrderPayActivity;
import com.privaria.hshlife.ui.takeout.shopdetail.ShopActivity;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sdwfqin.quicklib.utils.RxUtil;

import java.util.HashMap;

import org.litepal.LitePal;

public class TakeoutOrderListActivity extends CtrlActivity {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;

    private TakeoutOrderListAdapter mAdapter;
    /**
     * This is the zero-based page index sent as currentPage. A refresh or a return from payment
     * resets it to 0, and load-more adds one.
     */
    private int mCurrentPage = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initEventAndData() {
        mTopBar.setTitle("外卖订单");
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        initList();
        initData();
    }

    private void initList() {
        mSrl.setOnRefreshListener(refreshLayout -> {
            mCurrentPage = 0;
            initData();
            // Clears the no-more-data state at once, so the footer can load again after a refresh
            // even before the response decides.
            mSrl.setNoMoreData(false);
        });

        mSrl.setOnLoadMoreListener(refreshLayout -> {
            // The counter is incremented before fetching so that initData requests the next page,
            // and the error handler takes the step back if that load fails.
            mCurrentPage++;
            initData();
        });

        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Puts dp_px_10 of space above each order card.
                outRect.top = getResources().getDimensionPixelOffset(R.dimen.dp_px_10);
            }
        });
        // The adapter starts with no rows, and the first initData response fills it.
        mAdapter = new TakeoutOrderListAdapter(null);
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new TakeoutOrderListAdapter.OnItemClickListener() {
            @Override
            public void clickItem(TakeOutOrderListBean.OrderListBean bean, int p) {
                Intent intent = new Intent(mContext, TakeOutOrderDetailActivity.class);
                // The detail screen receives the whole order bean under "data".
                intent.putExtra("data", bean);
                startActivity(intent);
            }

            @Override
            public void toPay(TakeOutOrderListBean.OrderListBean bean, int p) {
                Intent intent = new Intent(mContext, TakeoutOrderPayActivity.class);
                intent.putExtra("orderId", bean.getId());
                intent.putExtra("enter", 1);
                // Request code 101 makes a RESULT_OK from the payment screen reload the list from
                // page 0 in onActivityResult.
                startActivityForResult(intent, 101);
            }

            @Override
            public void cancelOrder(TakeOutOrderListBean.OrderListBean bean, int p) {
                // The cancel request is sent only after "确定" is chosen, and "取消" just closes the
                // dialog.
                new QMUIDialog.MessageDialogBuilder(mContext)
                        .setTitle("提示")
                        .setMessage("是否取消订单？")
                        .addAction("取消", (dialog, index) -> dialog.dismiss())
                        .addAction("确定", (dialog, index) -> {
                            dialog.dismiss();
                            cancelOrderResponse(bean, p);
                        })
                        .create()
                        .show();
            }

            @Override
            public void toEvaluate(TakeOutOrderListBean.OrderListBean bean, int p) {
                gotoComment(bean, p);
            }

            @Override
            public void confirmOrder(TakeOutOrderListBean.OrderListBean bean, int p) {
                confirmOrderResponse(bean, p);
            }

            @Override
            public void recurOrder(TakeOutOrderListBean.OrderListBean bean, int p) {
                // Reordering opens that order's shop by its title and cafeteria id, and nothing
                // from the old order is carried over.
                Intent intent = new Intent(mContext, ShopActivity.class);
                intent.putExtra("title", bean.getTitle());
                intent.putExtra("cafeteriaId", bean.getCafeteriaId());
                startActivity(intent);
            }

            @Override
            public void urgeOrder(TakeOutOrderListBean.OrderListBean bean, int p) {
                // A row whose cdStatus is already "1" skips the server and goes straight to the
                // call dialog. Any other value first asks the server to send a reminder.
                if ("1".equals(bean.getCdStatus())) {
                    urgeOrderCall(bean);
                } else {
                    urgeOrderResponse(bean, p);
                }
            }

            @Override
            public void applyRefund(TakeOutOrderListBean.OrderListBean bean, int p) {
                applyRefundResponse(bean, p);
            }
        });
    }

    private void initData() {
        HashMap map = new HashMap<>();
        map.put("userId", LitePal.findFirst(User.class).getUid());
        // belong "0" and arrival "1" are fixed filters, pageNum "10" is the page size, and userId
        // comes from the first stored User row.
        map.put("belong", "0");
        map.put("currentPage", mCurrentPage + "");
        map.put("arrival", "1");
        map.put("pageNum", "10");
        map.put("version", AppUtils.getAppVersionName());

        // The blocking progress shows only for loads the refresh layout did not start, such as the
        // first load, reloads after payment and onNewIntent, because a spinning header or footer
        // already shows progress.
        if (!mSrl.isRefreshing() && !mSrl.isLoading()) {
            showProgress();
        }

        addSubscribe(RetrofitFactoryV1.getInstence().mApiService
                .getOrderList(RetrofitFactoryV1.produceParams(map))
                .compose(RxUtil.rxObservableSchedulerHelper())
                .subscribe(bean -> {
                    if (bean.getOrderList() != null && bean.getOrderList().size() > 0) {
                        for (int i = 0; i < bean.getOrderList().size(); i++) {
                            // Stores each order's remaining payment window in milliseconds as
                            // creation time plus 30 minutes minus the server time. For example, an
                            // order created at 12:00 with server time 12:10 gets 1,200,000 ms, and
                            // one older than 30 minutes gets a negative value. Because the server
                            // time comes from the same response, the device clock plays no part.
                            bean.getOrderList().get(i).setCutOffDate(TimeUtils.string2Millis(bean.getOrderList().get(i).getCreateTime()) + 30 * 60 * 1000 - TimeUtils.string2Millis(bean.getOrderList().get(i).getSystemTime()));
                        }
                    }
                    // Page 0 replaces the whole list, and later pages are appended.
                    if (mCurrentPage == 0) {
                        // The adapter's timers are cancelled before the rows they belong to are
                        // replaced.
                        mAdapter.cancelAllTimers();
                        mAdapter.setNewData(bean.getOrderList());
                        if (mSrl.isRefreshing()) {
                            mSrl.finishRefresh();
                        }
                    } else if (mCurrentPage > 0) {
                        mAdapter.addData(bean.getOrderList());
                        if (mSrl.isLoading()) {
                            mSrl.finishLoadMore();
                        }
                    }
                    // Load-more is switched off only when the page just loaded equals totalPage,
                    // and otherwise the footer stays enabled.
                    if (bean.getTotalPage() == mCurrentPage) {
                        mSrl.setNoMoreData(true);
                    } else {
                        mSrl.setNoMoreData(false);
                    }
                    hideProgress();
                }, e -> {
                    hideProgress();
                    LogUtils.i(e.getMessage());
                    if (mSrl.isRefreshing()) {
                        mSrl.finishRefresh();
                    }
                    if (mSrl.isLoading()) {
                        // The failed page is asked for again on the next load more.
                        mCurrentPage--;
                        mSrl.finishLoadMore();
                    }
                })
        );
    }

    private void urgeOrderResponse(TakeOutOrderListBean.OrderListBean bean, int pos) {
        HashMap map = new HashMap<>();
        map.put("orderId", bean.getId());
        showProgress();
        addSubscribe(RetrofitFactoryV1.getInstence().mApiService
                .reminderOrder(RetrofitFactoryV1.produceParams(map))
                .compose(RxUtil.rxObservableSchedulerHelper())
                .subscribe(result -> {
                    // Only result "1500" takes the success branch, which sets cdStatus to "1" so
                    // that the next urge tap opens the call dialog. Any other result offers the
                    // call right away.
                    if (result.getResult().equals("1500")) {
                        showMsg("催单成功");
                        mAdapter.getData().get(pos).setCdStatus("1");
                        mAdapter.notifyItemChanged(pos);
                    } else {
                        urgeOrderCall(bean);
                    }
                    hideProgress();
                }, e -> {
                    // A failed request only hides the progress and shows no message.
                    hideProgress();
                }));
    }

    private void urgeOrderCall(TakeOutOrderListBean.OrderListBean bean) {
        // The order's merchant phone is shown as the dialog text. On confirm it goes into a tel:
        // URI for ACTION_DIAL, which opens the dialer without placing the call.
        String mobile = bean.getMobile();
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setTitle("是否拨打商户电话")
                .setMessage(mobile)
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("确定", (dialog, index) -> {
                    dialog.dismiss();
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel: " + mobile)));
                })
                .create()
                .show();
    }

    private void confirmOrderResponse(TakeOutOrderListBean.OrderListBean bean, int pos) {
        HashMap map = new HashMap<>();
        map.put("orderId", bean.getId());
        showProgress();
        addSubscribe(RetrofitFactoryV1.getInstence().mApiService
                .confirmOrder(RetrofitFactoryV1.produceParams(map))
                .compose(RxUtil.rxObservableSchedulerHelper())
                .subscribe(result -> {
                    // On success audit is set to "3" on the local row instead of reloading, so the
                    // scroll position and the other rows stay as they are.
                    if (result.getResult().equals("1500")) {
                        showMsg("已确认收货");
                        mAdapter.getData().get(pos).setAudit("3");
                        mAdapter.notifyItemChanged(pos);
                    } else {
                        showMsg(result.getError());
                    }
                    hideProgress();
                }, e -> {
                    hideProgress();
                }));
    }

    private void applyRefundResponse(TakeOutOrderListBean.OrderListBean bean, int pos) {
        HashMap map = new HashMap<>();
        map.put("orderId", bean.getId());
        showProgress();
        addSubscribe(RetrofitFactoryV1.getInstence().mApiService
                .applyRefund(RetrofitFactoryV1.produceParams(map))
                .compose(RxUtil.rxObservableSchedulerHelper())
                .subscribe(result -> {
                    // This call is checked against "1400", unlike the "1500" the other actions
                    // test. Success sets audit to "6", and any other result shows the server's
                    // error text.
                    if (result.getResult().equals("1400")) {
                        showMsg("已申请退款，处理中");
                        mAdapter.getData().get(pos).setAudit("6");
                        mAdapter.notifyItemChanged(pos);
                    } else {
                        showMsg(result.getError());
                    }
                    hideProgress();
                }, e -> {
                    LogUtils.e(e);
                    hideProgress();
                }));
    }

    private void cancelOrderResponse(TakeOutOrderListBean.OrderListBean bean, int pos) {
        HashMap map = new HashMap<>();
        map.put("orderId", bean.getId());
        // cancelState "2" is sent with every cancel, and on success the row's audit becomes "4".
        map.put("cancelState", "2");
        showProgress();
        addSubscribe(RetrofitFactoryV1.getInstence().mApiService
                .cancelOrder(RetrofitFactoryV1.produceParams(map))
                .compose(RxUtil.rxObservableSchedulerHelper())
                .subscribe(result -> {
                    if (result.getResult().equals("1500")) {
                        showMsg("订单已取消");
                        mAdapter.getData().get(pos).setAudit("4");
                        mAdapter.notifyItemChanged(pos);
                    } else {
                        showMsg(result.getError());
                    }
                    hideProgress();
                }, e -> {
                    LogUtils.e(e);
                    hideProgress();
                }));
    }

    private void gotoComment(TakeOutOrderListBean.OrderListBean bean, int pos) {
        // The tag request carries no parameters. The returned tags go to the comment screen
        // together with the order and its row position.
        HashMap map = new HashMap<>();
        showProgress();
        addSubscribe(RetrofitFactoryV1.getInstence().mApiService
                .getOrderCommentTag(RetrofitFactoryV1.produceParams(map))
                .compose(RxUtil.rxObservableSchedulerHelper())
                .subscribe(tag -> {
                    Intent intent = new Intent(mContext, TakeoutNewCommentActivity.class);
                    intent.putExtra("order", bean);
                    intent.putExtra("data", tag);
                    // pos travels to the comment screen and comes back in the result intent under
                    // "pos", where onActivityResult uses it to find the row to mark.
                    intent.putExtra("pos", pos);
                    startActivityForResult(intent, 103);
                    hideProgress();
                }, e -> {
                    hideProgress();
                    LogUtils.e(e);
                }));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the activity is brought back with a new intent, the list reloads from the first
        // page.
        mCurrentPage = 0;
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            // Stops the adapter's timers when the screen is destroyed.
            mAdapter.cancelAllTimers();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK returns change anything, and any other result leaves the list as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101://支付回调
                    mCurrentPage = 0;
                    initData();
                    break;
                case 103:
                    // -1 is the fallback used when the result carries no "pos", and in that case
                    // no row is touched.
                    int pos = data.getIntExtra("pos", -1);
                    if (pos != -1) {
                        mAdapter.getData().get(pos).setIsComment("1");
                        mAdapter.notifyItemChanged(pos);
                    }
                    break;
            }
        }
    }
}
