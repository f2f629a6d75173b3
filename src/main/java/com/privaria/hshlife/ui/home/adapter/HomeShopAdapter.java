/*
 * Binds one row per cafeteria. Each bind fills in the logo, names, address, a text of discount
 * rules, a distance in m or km, a star count and the opening hours. Tapping the row opens
 * ShopActivity when the user is logged in.
 */
package com.privaria.hshlife.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.privaria.hshlife.entity.CateCafeteriaModel;
import com.privaria.hshlife.ui.takeout.shopdetail.ShopActivity;
import com.privaria.hshlife.utils.CtrlUtils;
import com.privaria.hshlife.widget.StarLayoutView;
import com.sdwfqin.imageloader.ImageLoader;
import com.sdwfqin.widget.recyclerview.BaseVlayoutAdapter;

import java.util.List;

public class HomeShopAdapter extends BaseVlayoutAdapter<CateCafeteriaModel.CateCafeteriaListBean> {
    public HomeShopAdapter(LayoutHelper layoutHelper, int layoutResId, List<CateCafeteriaModel.CateCafeteriaListBean> data) {
        super(layoutHelper, layoutResId, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, CateCafeteriaModel.CateCafeteriaListBean bean, int position, int viewType) {
        ImageView img = helper.getView(R.id.img);
        // The logo path is appended to a fixed server base before it is loaded.
        ImageLoader.init(img).load("http://203.0.113.10:6677" + bean.getLogo(), R.drawable.ic_1_5);
        ConstraintLayout conLay = helper.getView(R.id.conLay);
        String reduce = "";
        //判断分类饭堂满减显示
        if (bean.getSubtractList() != null && bean.getSubtractList().size() > 0) {
            for (int i = 0; i < bean.getSubtractList().size(); i++) {
                CateCafeteriaModel.CateCafeteriaListBean.SubtractListBean subtractListBean = bean.getSubtractList().get(i);
                // parseFloat throws a NumberFormatException on a non-numeric price, and that ends
                // the bind.
                Number subtractA = Float.parseFloat(subtractListBean.getFullPrice());
                Number subtractB = Float.parseFloat(subtractListBean.getCutPrice());
                reduce = reduce + ",满" + subtractA.intValue() + "减" + subtractB.intValue();
            }
            reduce = reduce.substring(1, reduce.length());
        }
        // The distance string must parse as a double. km is whatever CtrlUtils.stringFormat
        // returns for one digit.
        double distance = Double.parseDouble(bean.getDis());
        double km = CtrlUtils.stringFormat(distance, 1);
        String disText = "";
        // A value under 1 is shown in metres, so 0.4 gives "400m". Otherwise the double is printed
        // with "km", such as "2.5km".
        if (km < 1) {
            disText = (Double.valueOf(km * 1000).intValue()) + "m";
        } else {
            disText = km + "km";
        }
        helper.setText(R.id.title, bean.getSalename()).setText(R.id.des, bean.getAddress()).setText(R.id.dis, disText).setText(R.id.reduce, reduce);
        StarLayoutView star = helper.getView(R.id.star);
        TextView time = helper.getView(R.id.time);
        // The grade is parsed and cut to a whole number of stars, so "4.8" gives 4.
        star.setStarNum(Float.valueOf(Float.parseFloat(bean.getGrade())).intValue());
        // "0" shows the start-end hours and "1" shows 24 hours. Any other type leaves the time
        // text untouched.
        if ("0".equals(bean.getBtimeType())) {
            time.setText("营业时间：" + bean.getBusinessHours() + "-" + bean.getBusinessHoursEnd());
        } else if ("1".equals(bean.getBtimeType())) {
            time.setText("营业时间：24小时");
        }
        conLay.setOnClickListener(v -> {
            // Without a login nothing starts. ShopActivity receives the shop name as "title" and
            // its id as "cafeteriaId".
            if (CtrlUtils.isLogin(mContext)) {
                Intent intent = new Intent(mContext, ShopActivity.class);
                intent.putExtra("title", bean.getSalename());
                intent.putExtra("cafeteriaId", bean.getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is one row per cafeteria in the current data.
        return getData().size();
    }
}
