/*
 * Renders each of the member's rental houses as a my_rental_item row with its picture, title,
 * room, publish time and a status line. The status text and color depend on isTop and isAdd.
 * convert registers entrust, Stick, shelves and del as child-click targets, which MyRentalActivity
 * handles. It also reads MyRentalActivity.queryType to hide the entrust button on the my_entrust
 * tab.
 */
package com.privaria.hshlife.ui.my.rental.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.privaria.hshlife.entity.RentalDetail;
import com.privaria.hshlife.ui.my.rental.MyRentalActivity;
import com.sdwfqin.imageloader.ImageLoader;

import java.util.List;

public class MyRentalAdapter extends BaseQuickAdapter<RentalDetail.MyListBean, BaseViewHolder> {

    public MyRentalAdapter(@Nullable List<RentalDetail.MyListBean> data) {
        super(R.layout.my_rental_item, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, RentalDetail.MyListBean item) {
        helper.addOnClickListener(R.id.entrust)
                .addOnClickListener(R.id.Stick)
                .addOnClickListener(R.id.shelves)
                .addOnClickListener(R.id.del);

        // 图片
        ImageView view = helper.getView(R.id.user_img);
        // ic_1_5 is passed with the URL as the drawable to use for this load.
        ImageLoader.init(view).load(item.getPictureUrl1(), R.drawable.ic_1_5);

        // 委托
        TextView entrust = helper.getView(R.id.entrust);
        // Only queryType 0 and 1 change the visibility; the value is read live, so rows bound
        // after a tab switch follow the new tab.
        if (MyRentalActivity.queryType == 1) {
            entrust.setVisibility(View.GONE);
        } else if (MyRentalActivity.queryType == 0) {
            entrust.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.rental_name, item.getTitle())
                .setText(R.id.rental_type, item.getRoom())
                .setText(R.id.user_time, "发布于" + item.getCreateTimeStr());

        // Top置顶
        TextView userDes = helper.getView(R.id.user_des);
        TextView restDays = helper.getView(R.id.restDays);
        TextView shelves = helper.getView(R.id.shelves);
        // An isTop of "0" takes the promoted branch, which shows the days left; for example,
        // restDays 3 gives "置顶剩余：3天".
        if (item.getIsTop() != null && "0".equals(item.getIsTop())) {

            restDays.setVisibility(View.VISIBLE);
            userDes.setText("置顶中");
            userDes.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            restDays.setText("置顶剩余：" + item.getRestDays() + "天");
            // An isAdd of "0" means the house is shown, so the button offers 下架. The activity
            // sends 1 (unlist) for anything but "1", which matches this label.
            if (item.getIsAdd() != null && "0".equals(item.getIsAdd())) {
                shelves.setText("下架");
            } else {
                shelves.setText("上架");
            }
        } else {
            // The days line is hidden here because a recycled row may come from a promoted house.
            restDays.setVisibility(View.GONE);
            // 是否上架
            if (item.getIsAdd() != null && "0".equals(item.getIsAdd())) {
                userDes.setText("显示中");
                userDes.setTextColor(mContext.getResources().getColor(R.color.blue));
                shelves.setText("下架");
            } else {
                userDes.setText("未显示");
                userDes.setTextColor(mContext.getResources().getColor(R.color.red));
                shelves.setText("上架");
            }
        }
    }
}
