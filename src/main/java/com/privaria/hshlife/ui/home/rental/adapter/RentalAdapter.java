/*
 * Renders one house listing per row: the cover image from the first picture URL, a rent or sale
 * badge with the matching price text, and the title.
 */
package com.privaria.hshlife.ui.home.rental.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.privaria.hshlife.entity.Rental;
import com.sdwfqin.imageloader.ImageLoader;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class RentalAdapter extends BaseQuickAdapter<Rental.HouseListBean, BaseViewHolder> {
    public RentalAdapter(@Nullable List<Rental.HouseListBean> data) {
        super(R.layout.retal_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Rental.HouseListBean item) {

        ImageView imageView = helper.getView(R.id.rental_image);
        // On a malformed URL the stack trace is printed and no image is loaded for that row.
        try {
            ImageLoader.init(imageView).load(new URL(item.getPictureUrl1()), R.drawable.ic_1_5);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        TextView tv = helper.getView(R.id.rental_type);
        // "1".equals also handles a null sell type; type "1" means rent, and any other value is
        // shown as sale in units of ten thousand yuan, so a price of 3500 with type "1" reads
        // "￥3500元/月", while 120 with any other type reads "￥120万元".
        if ("1".equals(item.getSellType())) {
            tv.setBackgroundResource(R.drawable.common_textview_border_primary_radius1);
            tv.setText("出租");
            helper.setText(R.id.rental_price, "￥" + item.getPrice() + "元/月");
        } else {
            tv.setBackgroundResource(R.drawable.common_textview_border_orange);
            tv.setText("出售");
            helper.setText(R.id.rental_price, "￥" + item.getPrice() + "万元");
        }
        helper.setText(R.id.rental_value, item.getTitle());
    }
}
