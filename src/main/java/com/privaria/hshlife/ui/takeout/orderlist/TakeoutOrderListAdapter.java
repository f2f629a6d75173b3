/*
 * Binds each takeout order to a list row: it fills in the order number, shop, time, item count and
 * price, shows a horizontal strip of pictures, and then picks the state label and the two action
 * buttons from the audit code. Taps on the row and on the buttons go to a single
 * OnItemClickListener, along with the bean and the row's position at the time of the click. An
 * order awaiting payment with more than a second left gets a CountDownTimer. That timer counts
 * down cutOffDate in the bean itself and, when it finishes, switches both the row and the bean to
 * the cancelled state. Timers are kept in countDownMap; convert cancels a row's old timer before
 * rebinding, and cancelAllTimers stops them all.
 */
package com.privaria.hshlife.ui.takeout.orderlist;

import android.graphics.Rect;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.privaria.hshlife.utils.CtrlUtils;

import java.util.List;

public class TakeoutOrderListAdapter extends BaseQuickAdapter<TakeOutOrderListBean.OrderListBean, BaseViewHolder> {

    /**
     * Must be set through setOnItemClickListener before any tap, because every click handler in
     * convert calls it without a null check.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * Running countdown timers keyed by the row's view, so a recycled row can stop the timer left
     * by the order it showed before.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();

    public TakeoutOrderListAdapter(@Nullable List<TakeOutOrderListBean.OrderListBean> data) {
        super(R.layout.item_takeout_orderlist, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TakeOutOrderListBean.OrderListBean item) {

        // The item count gets an X prefix and the price a ￥ prefix; for example, a menu count of 3
        // shows as X3.
        helper.setText(R.id.order_id, "订单号：" + item.getOrdernum())
                .setText(R.id.shop_name, item.getTitle())
                .setText(R.id.order_time, item.getCreateTime())
                .setText(R.id.goods_num, "X" + item.getMenuCount())
                .setText(R.id.all_price, "￥" + item.getPrice());

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // The nested list gets a new horizontal layout manager and a new image adapter on every
        // bind, so a recycled row never keeps the previous order's pictures.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The decoration stays on the nested list when the row is recycled, so it is added only
        // once; adding it on every bind would stack the offsets, giving two or three times the gap
        // after each picture.
        if (recyclerView.getItemDecorationCount() < 1) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Sets the dp_px_20 dimension, truncated to whole pixels, as the right spacing
                    // after each picture.
                    outRect.right = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_px_20);
                }
            });
        }
        recyclerView.setEnabled(false);
        recyclerView.setAdapter(new TakeoutOrderImageAdapter(item.getPicList()));

        // Every handler reads getLayoutPosition when the tap happens instead of capturing the
        // position at bind time, so the position passed stays current after rows above are
        // inserted or removed.
        helper.getView(R.id.root_view).setOnClickListener(v -> mOnItemClickListener.clickItem(item, helper.getLayoutPosition()));

        // Hidden by default so a recycled row never shows a countdown left over from another
        // order; only the pending-payment branch with time left shows it again.
        helper.setVisible(R.id.count_down, false);

        // Stops and drops any timer still bound to this row before a new one may start;
        // otherwise two timers would write to the same row.
        if (countDownMap.get(helper.itemView.hashCode()) != null) {
            countDownMap.get(helper.itemView.hashCode()).cancel();
            countDownMap.remove(helper.itemView.hashCode());
        }

        // Audit, orderType and isComment are compared with equals called on the value itself, so
        // each must be non-null in the branches that read it.
        if (item.getAudit().equals("0")) {
            helper.setTextColor(R.id.orderState, mContext.getResources().getColor(R.color.text_gray3));
            if (item.getOrderType().equals("1")) {   // 待付款
                helper.setText(R.id.btn_right, "取消订单");
                helper.getView(R.id.btn_right).setVisibility(View.VISIBLE);
                helper.setText(R.id.btn_left, "去付款");
                helper.getView(R.id.btn_left).setVisibility(View.VISIBLE);
                helper.setText(R.id.orderState, "待付款");

                helper.getView(R.id.btn_right).setOnClickListener(v -> mOnItemClickListener.cancelOrder(item, helper.getLayoutPosition()));
                helper.getView(R.id.btn_left).setOnClickListener(v -> mOnItemClickListener.toPay(item, helper.getLayoutPosition()));

                // cutOffDate is the remaining time in milliseconds, as CountDownTimer expects.
                // More than 1000 starts a timer; 1000 or less goes straight to the cancelled
                // display in the else branch. For example, 90000 runs for 90 seconds with one tick
                // per second.
                if (item.getCutOffDate() > 1000) {
                    helper.setVisible(R.id.count_down, true);
                    // The timer takes the bean's remaining time only once. After that, onTick
                    // keeps the bean in step by subtracting 1000 per tick, so a later rebind
                    // starts a new timer from the reduced value rather than the original one.
                    CountDownTimer countDownTimer = new CountDownTimer(item.getCutOffDate(), 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            item.setCutOffDate(item.getCutOffDate() - 1000);
                            helper.setText(R.id.count_down, CtrlUtils.getTimeFromLong(item.getCutOffDate()));
                        }

                        @Override
                        public void onFinish() {
                            // On expiry the row switches to the same cancelled look that audit 4
                            // shows, and the bean's audit is set to 4, so later binds take that
                            // branch and start no new timer.
                            helper.setVisible(R.id.count_down, false);
                            helper.setText(R.id.orderState, "订单取消");
                            helper.setText(R.id.btn_right, "再来一单");
                            helper.getView(R.id.btn_left).setVisibility(View.INVISIBLE);
                            helper.getView(R.id.btn_right).setOnClickListener(v -> mOnItemClickListener.recurOrder(item, helper.getLayoutPosition()));
                            item.setAudit("4");
                        }
                    }.start();
                    // Stored under the row view's hash code, the same key checked before binding,
                    // so the next bind of this row or cancelAllTimers can cancel it.
                    countDownMap.put(helper.itemView.hashCode(), countDownTimer);
                } else {
                    // The time ran out before binding: the row shows the cancelled state at once
                    // and the bean is marked as audit 4, matching what onFinish does.
                    helper.setVisible(R.id.count_down, false);
                    helper.setText(R.id.orderState, "订单取消");
                    helper.setText(R.id.btn_right, "再来一单");
                    helper.getView(R.id.btn_left).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.btn_right).setOnClickListener(v -> mOnItemClickListener.recurOrder(item, helper.getLayoutPosition()));
                    item.setAudit("4");
                }
            }
        } else if (item.getAudit().equals("1")) {   // 已下单
            helper.setText(R.id.orderState, "已下单");
            helper.setTextColor(R.id.orderState, mContext.getResources().getColor(R.color.text_gray3));
            helper.setText(R.id.btn_right, "催单");
            helper.getView(R.id.btn_right).setVisibility(View.VISIBLE);
            helper.setText(R.id.btn_left, "申请退款");
            helper.getView(R.id.btn_left).setVisibility(View.VISIBLE);

            helper.getView(R.id.btn_right).setOnClickListener(v -> mOnItemClickListener.urgeOrder(item, helper.getLayoutPosition()));
            helper.getView(R.id.btn_left).setOnClickListener(v -> mOnItemClickListener.applyRefund(item, helper.getLayoutPosition()));
        } else if (item.getAudit().equals("2")) {   // 已接单
            helper.setText(R.id.orderState, "已接单");
            helper.setTextColor(R.id.orderState, mContext.getResources().getColor(R.color.text_gray3));
            helper.setText(R.id.btn_right, "确认收货");
            helper.getView(R.id.btn_right).setVisibility(View.VISIBLE);
            helper.setText(R.id.btn_left, "催单");
            helper.getView(R.id.btn_left).setVisibility(View.VISIBLE);

            helper.getView(R.id.btn_right).setOnClickListener(v -> mOnItemClickListener.confirmOrder(item, helper.getLayoutPosition()));
            helper.getView(R.id.btn_left).setOnClickListener(v -> mOnItemClickListener.urgeOrder(item, helper.getLayoutPosition()));
        } else if (item.getAudit().equals("3")) {   //已完成; 再来一单
            helper.setText(R.id.orderState, "已完成");
            helper.setTextColor(R.id.orderState, mContext.getResources().getColor(R.color.text_gray3));
            if (item.getIsComment().equals("1")) {  //是否评论  1是已评论
                helper.setText(R.id.btn_right, "再来一单");
                helper.getView(R.id.btn_right).setVisibility(View.VISIBLE);
                helper.getView(R.id.btn_left).setVisibility(View.INVISIBLE);

                helper.getView(R.id.btn_right).setOnClickListener(v -> mOnItemClickListener.recurOrder(item, helper.getLayoutPosition()));
            } else {
                helper.setText(R.id.btn_right, "评价");
                helper.getView(R.id.btn_right).setVisibility(View.VISIBLE);
                helper.setText(R.id.btn_left, "再来一单");
                helper.getView(R.id.btn_left).setVisibility(View.VISIBLE);

                helper.getView(R.id.btn_right).setOnClickListener(v -> mOnItemClickListener.toEvaluate(item, helper.getLayoutPosition()));
                helper.getView(R.id.btn_left).setOnClickListener(v -> mOnItemClickListener.recurOrder(item, helper.getLayoutPosition()));
            }
            helper.setTextColor(R.id.orderState, mContext.getResources().getColor(R.color.text_gray3));
        } else if (item.getAudit().equals("4")) {   //已取消  再来一单
            helper.setText(R.id.btn_right, "再来一单");
            helper.getView(R.id.btn_right).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_left).setVisibility(View.INVISIBLE);
            helper.setText(R.id.orderState, "订单取消");
            helper.setTextColor(R.id.orderState, mContext.getResources().getColor(R.color.text_gray3));

            helper.getView(R.id.btn_right).setOnClickListener(v -> mOnItemClickListener.recurOrder(item, helper.getLayoutPosition()));
        } else if (item.getAudit().equals("5")) {   //退款中  再来一单
            helper.setText(R.id.btn_right, "再来一单");
            helper.getView(R.id.btn_right).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_left).setVisibility(View.INVISIBLE);
            helper.setText(R.id.orderState, "退款中");
            // Only the two refund states, 5 and 6, use this colour; every other state uses
            // text_gray3.
            helper.setTextColor(R.id.orderState, mContext.getResources().getColor(R.color.tab_bar_select));

            helper.getView(R.id.btn_right).setOnClickListener(v -> mOnItemClickListener.recurOrder(item, helper.getLayoutPosition()));
        } else if (item.getAudit().equals("6")) {   //已退款  再来一单
            helper.setText(R.id.btn_right, "再来一单");
            helper.getView(R.id.btn_right).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_left).setVisibility(View.INVISIBLE);
            helper.getView(R.id.btn_right).setOnClickListener(v -> mOnItemClickListener.recurOrder(item, helper.getLayoutPosition()));
            helper.setText(R.id.orderState, "已退款");
            helper.setTextColor(R.id.orderState, mContext.getResources().getColor(R.color.tab_bar_select));
        }
    }


    /* 释放一个列表中所有的Timer */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        // Cancels every stored timer and then empties the map, so no timer keeps writing to rows
        // that convert will not rebind. The length is read only once, which holds because nothing
        // is removed inside the loop.
        int len = countDownMap.size();
        for (int i = 0; i < len; i++) {
            int key = countDownMap.keyAt(i);
            // Walks keys by index because the sparse array's keys are view hash codes, not 0..n.
            CountDownTimer timer = countDownMap.get(key);
            if (timer != null) {
                timer.cancel();
            }
        }
        countDownMap.clear();
    }

    /**
     * Each callback gets the order bean and the row's position at click time. Which methods a row
     * can fire depends on its audit branch: for example, recurOrder is reachable from audits 3 to
     * 6 and from audit 0 once the payment time has run out.
     */
    public interface OnItemClickListener {

        void clickItem(TakeOutOrderListBean.OrderListBean item, int position);

        void cancelOrder(TakeOutOrderListBean.OrderListBean item, int position);

        void urgeOrder(TakeOutOrderListBean.OrderListBean item, int position);

        void confirmOrder(TakeOutOrderListBean.OrderListBean item, int position);

        void recurOrder(TakeOutOrderListBean.OrderListBean item, int position);

        void toEvaluate(TakeOutOrderListBean.OrderListBean item, int position);

        void toPay(TakeOutOrderListBean.OrderListBean item, int position);

        void applyRefund(TakeOutOrderListBean.OrderListBean item, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
