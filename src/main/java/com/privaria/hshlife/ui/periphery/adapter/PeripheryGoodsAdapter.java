/*
 * Binds one product card per row from the periphery model's cafeteria list: logo with a
 * placeholder, name, address, a per-visit price and a star count taken from the average grade.
 */
package com.privaria.hshlife.ui.periphery.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.privaria.hshlife.entity.PeripheryModel;
import com.privaria.hshlife.widget.StarLayoutView;
import com.sdwfqin.imageloader.ImageLoader;

import java.util.List;

public class PeripheryGoodsAdapter extends BaseQuickAdapter<PeripheryModel.CateCafeteriaListBean, BaseViewHolder> {
    public PeripheryGoodsAdapter(@Nullable List<PeripheryModel.CateCafeteriaListBean> data) {
        super(R.layout.item_periphery_goods, data);
    }

    /**
     * The price label wraps the raw selling price, so a price of 30 shows as ￥30元/次.
     */
    @Override
    protected void convert(BaseViewHolder helper, PeripheryModel.CateCafeteriaListBean item) {
        //图片
        ImageLoader.init(helper.getView(R.id.img)).load(item.getLogo(), R.drawable.ic_1_5);
        //标题
        helper.setText(R.id.title, item.getProductName());
        //地址
        helper.setText(R.id.des, item.getAddress());
        //价格
        helper.setText(R.id.money, "￥" + item.getSellingPrice() + "元/次");
        //星级
        StarLayoutView star = helper.getView(R.id.star);
        // The grade may be a decimal average such as "4.5" (four stars), empty or missing (no stars).
        String grade = item.getGradeAVG();
        // The cast truncates rather than rounds, so "3.9" gives three stars. A grade that is not a
        // number makes parseFloat throw NumberFormatException out of convert.
        star.setStarNum(TextUtils.isEmpty(grade) ? 0 : (int) Float.parseFloat(grade));
    }

}
