/*
 * Binds each nearby-shop bean to one row of item_takeout_goods_0, filling in the text fields, the
 * star count, the logo, the collected icon and a closed badge. The collection and root_view
 * children are registered for child clicks, and the activity's item-child listener handles those
 * clicks.
 */
package com.privaria.hshlife.ui.takeout.nearby;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.privaria.hshlife.entity.NearbyShopBean;
import com.privaria.hshlife.utils.CtrlUtils;
import com.privaria.hshlife.widget.StarLayoutView;
import com.sdwfqin.imageloader.ImageLoader;

import java.util.List;

public class NearbyShopAdapter extends BaseQuickAdapter<NearbyShopBean.CafeteriaListBean, BaseViewHolder> {

    public NearbyShopAdapter(@Nullable List<NearbyShopBean.CafeteriaListBean> data) {
        super(R.layout.item_takeout_goods_0, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NearbyShopBean.CafeteriaListBean item) {
        helper.setText(R.id.name, item.getShopTitle())
                .setText(R.id.time, item.getSpend() + "分钟")
                .setText(R.id.distance, CtrlUtils.stringFormat(item.getDistance() / 1000.0, 2) + "KM")
                .setText(R.id.money, item.getSPrice() + "");
        helper.addOnClickListener(R.id.collection);
        helper.addOnClickListener(R.id.root_view);
        // 星级
        StarLayoutView star = helper.getView(R.id.star);
        // The cast truncates, so a grade of 4.7 shows 4 stars.
        star.setStarNum((int) item.getGrade());
        // 图片
        ImageView avatar = helper.getView(R.id.img);
        // The logo path is appended to a fixed server base, and ic_1_5 is the drawable passed
        // along with it.
        ImageLoader.init(avatar).load("http://203.0.113.10:6677" + item.getShopLargeLogo(), R.drawable.ic_1_5);
        // 收藏
        if (item.getIsCollected().equals("0")) {
            helper.setImageResource(R.id.collection, R.drawable.collection);
        } else {
            helper.setImageResource(R.id.collection, R.drawable.collectioned);
        }
        // 是否营业
        ImageView rest = helper.getView(R.id.rest);
        // Both branches set visibility because row views are reused for other shops.
        if (item.getIsOpen().equals("0")) {
            rest.setVisibility(View.VISIBLE);
        } else {
            rest.setVisibility(View.GONE);
        }
    }


}
