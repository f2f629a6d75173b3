/*
 * Binds one shop card of a horizontal strip inside a home activity group: name, price, star grade,
 * logo, collection icon and a closed overlay. It follows the same collection and open rules as the
 * vertical row but shows no time or distance. Each card's root width is set from the screen width
 * rather than from its layout.
 */
package com.privaria.hshlife.ui.takeout.home;

import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.privaria.hshlife.entity.HomeTakeOutBean;
import com.privaria.hshlife.widget.StarLayoutView;
import com.sdwfqin.imageloader.ImageLoader;

import java.util.List;

public class TakeOutMainList2Adapter extends BaseQuickAdapter<HomeTakeOutBean.ActivityGroupListBean.ItemListBean, BaseViewHolder> {

    public TakeOutMainList2Adapter(@Nullable List<HomeTakeOutBean.ActivityGroupListBean.ItemListBean> data) {
        super(R.layout.item_takeout_goods_2, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeTakeOutBean.ActivityGroupListBean.ItemListBean item) {
        ConstraintLayout constraintLayout = baseViewHolder.getView(R.id.root_view);
        // The card is 70% of the screen width, truncated to int. For example, a 1080 px screen
        // gives 1080 * 0.7 = 756 px.
        constraintLayout.getLayoutParams().width = (int) (ScreenUtils.getScreenWidth() * 0.7);
        baseViewHolder.
                setText(R.id.name, item.getShopTitle()).
                setText(R.id.money, item.getSPrice() + "");

        // These child clicks reach the listener that TakeOutMainListAdapter sets, which tells the
        // two views apart by id.
        baseViewHolder.addOnClickListener(R.id.collection);
        baseViewHolder.addOnClickListener(R.id.root_view);

        StarLayoutView star = baseViewHolder.getView(R.id.star);
        star.setStarNum(item.getGrade());

        ImageView img = baseViewHolder.getView(R.id.img);
        ImageLoader.init(img).load("http://203.0.113.10:6677" + item.getShopLargeLogo(), R.drawable.ic_1_5);
        // "0" means not collected; every other value shows the collected icon, and both branches
        // reset recycled views.
        if (item.getIsCollected().equals("0")) {
            baseViewHolder.setImageResource(R.id.collection, R.drawable.collection);
        } else {
            baseViewHolder.setImageResource(R.id.collection, R.drawable.collectioned);
        }

        // An isOpen of "0" shows the rest overlay; anything else hides it.
        ImageView rest = baseViewHolder.getView(R.id.rest);
        if (item.getIsOpen().equals("0")) {
            rest.setVisibility(View.VISIBLE);
        } else {
            rest.setVisibility(View.GONE);
        }
    }
}
