/*
 * Renders each shop of a takeout search result as one row. The row shows the name, minimum order,
 * delivery time, delivery type, distance, rating, open state, logo and delivery logo, plus the
 * shop's dishes in goods_group. The item's own more flag, flipped by tapping check_more_text,
 * chooses between showing only the first dish and showing all of them. That tap rebinds the row,
 * so convert runs again and rebuilds the dish list from the new flag.
 */
package com.privaria.hshlife.ui.takeout.search;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.sdwfqin.imageloader.ImageLoader;

import java.util.List;

public class TakeOutSearchAdapter extends BaseQuickAdapter<TakeOutSearchBean.CafeteriaListBean.ListBean, BaseViewHolder> {
    public TakeOutSearchAdapter(@Nullable List<TakeOutSearchBean.CafeteriaListBean.ListBean> data) {
        // Every row uses the item_take_out_search layout; null data is accepted.
        super(R.layout.item_take_out_search, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, TakeOutSearchBean.CafeteriaListBean.ListBean item) {

        // Numbers get unit text appended, so a price of 20 and a time of 30 show "20元起送" and
        // "30分钟送达".
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.start_money, item.getSPrice()+"元起送")
                .setText(R.id.tv_time, item.getSpend()+"分钟送达")
                .setText(R.id.tv_disType, item.getDeliveryName())
                .setText(R.id.distance, item.getDistance())
                .setRating(R.id.rating_bar, item.getGrade());

        // 营业状态
        if (!item.getIsOpen().equals("1")) {
            // Any isOpen value other than "1" is shown as closed with the _n background; only "1"
            // shows as open.
            helper.setText(R.id.tv_state, "未营业");
            helper.setBackgroundRes(R.id.tv_state, R.drawable.takeout_search_state_n);
        } else {
            helper.setText(R.id.tv_state, "营业中");
            helper.setBackgroundRes(R.id.tv_state, R.drawable.takeout_search_state_y);
        }

        // 图片
        // 简单图
        ImageLoader.init(helper.getView(R.id.logo)).load("http://203.0.113.10:6677"+item.getLogo(), R.drawable.ic_1_1);
        // 派送图标
        ImageLoader.init(helper.getView(R.id.ps_logo)).load("http://203.0.113.10:8088/waimaiv2.0/"+item.getDeliveryLogo(), R.drawable.ic_1_1);

        // 商品
        List<TakeOutSearchBean.CafeteriaListBean.ListBean.MenuListBean> menuList = item.getMenuList();
        TextView checkMoreTxt = helper.getView(R.id.check_more_text);
        LinearLayout linearLayout = helper.getView(R.id.goods_group);
        // Rows are recycled, so the previous shop's dish views must be removed before new ones are
        // added.
        linearLayout.removeAllViews();

        if (menuList.size() == 1) {
            // A single dish is shown alone and the toggle is hidden, since there is nothing to
            // expand.
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_take_out_search_item, null);
            ((TextView) inflate.findViewById(R.id.title)).setText(menuList.get(0).getTitle());
            ((TextView) inflate.findViewById(R.id.money)).setText("￥" + menuList.get(0).getPrice());
            linearLayout.addView(inflate);
            checkMoreTxt.setVisibility(View.GONE);
        } else if (menuList.size() > 1) {
            // Expanded: all dishes are listed and the label counts those beyond the first, so 4
            // dishes give 4 rows and "收起（3）" with an up arrow.
            if (item.isMore()) {
                checkMoreTxt.setText("收起（" + (menuList.size() - 1) + "）");
                Drawable arrow = mContext.getResources().getDrawable(R.drawable.ic_up);
                checkMoreTxt.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
                checkMoreTxt.setVisibility(View.VISIBLE);
                for (int i = 0; i < menuList.size(); i++) {
                    View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_take_out_search_item, null);
                    ((TextView) inflate.findViewById(R.id.title)).setText(menuList.get(i).getTitle());
                    ((TextView) inflate.findViewById(R.id.money)).setText("￥" + menuList.get(i).getPrice());
                    linearLayout.addView(inflate);
                }
            } else {
                // Collapsed: only the first dish is shown, and the label gives how many are
                // hidden, so 4 dishes give "查看更多（3）" with a down arrow.
                checkMoreTxt.setText("查看更多（" + (menuList.size() - 1) + "）");
                Drawable arrow = mContext.getResources().getDrawable(R.drawable.ic_down);
                checkMoreTxt.setVisibility(View.VISIBLE);
                checkMoreTxt.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);

                View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_take_out_search_item, null);
                ((TextView) inflate.findViewById(R.id.title)).setText(menuList.get(0).getTitle());
                ((TextView) inflate.findViewById(R.id.money)).setText("￥" + menuList.get(0).getPrice());
                linearLayout.addView(inflate);

            }
        } else {
            // With no dishes, no rows are added and the toggle is hidden.
            checkMoreTxt.setVisibility(View.GONE);
        }

        // The listener is replaced on each bind so it acts on the current item; it flips more on
        // the data object and rebinds the row at the holder's current layout position.
        checkMoreTxt.setOnClickListener(view -> {
            item.setMore(!item.isMore());
            notifyItemChanged(helper.getLayoutPosition());
        });
    }
}
