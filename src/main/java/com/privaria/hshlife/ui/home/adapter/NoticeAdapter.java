/*
 * Builds marquee pages of two notices each from the list given to the constructor, using each
 * bean's toString() as the line text. getItemCount returns zero, so the section puts no rows in
 * the layout.
 */
package com.privaria.hshlife.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.privaria.hshlife.entity.CateCafeteriaModel;
import com.privaria.hshlife.widget.UPMarqueeView;
import com.sdwfqin.widget.recyclerview.BaseVlayoutAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 通知列表
 */
public class NoticeAdapter extends BaseVlayoutAdapter<CateCafeteriaModel.NoticeListBean> {
    /**
     * The marquee's pages, built again on every bind.
     */
    private List<View> views = new ArrayList<>();
    /**
     * convert reads this field, not getData(), so it works on the list object handed to the
     * constructor.
     */
    private List<CateCafeteriaModel.NoticeListBean> data;

    public NoticeAdapter(LayoutHelper layoutHelper, int layoutResId, List<CateCafeteriaModel.NoticeListBean> data) {
        super(layoutHelper, layoutResId, data, new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The base adapter gets the same list argument.
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CateCafeteriaModel.NoticeListBean bean, int position, int viewType) {
        UPMarqueeView upview = helper.getView(R.id.upview);
        // Only the page list is cleared here. The marquee's existing children are left for
        // setViews to deal with.
        views.clear();
        if (data != null && data.size() > 0) {
            // The loop steps by two, one page per pair. With 3 notices the pages are (0,1) and
            // (2), and rl2 is hidden on the second page.
            for (int i = 0; i < data.size(); i += 2) {
                LinearLayout moreView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_view, null);
                //设置滚动的单个布局
                TextView tv1 = moreView.findViewById(R.id.tv1);
                TextView tv2 = moreView.findViewById(R.id.tv2);
                //进行对控件赋值
                tv1.setText(data.get(i).toString());
                if (data.size() > i + 1) {
                    tv2.setText(data.get(i + 1).toString());
                } else {
                    moreView.findViewById(R.id.rl2).setVisibility(View.GONE);
                }
                views.add(moreView);
            }
        }
        //设置滚动的View
        upview.setViews(views);
    }

    @Override
    public int getItemCount() {
        // With a count of zero the section takes no space and produces no rows to bind.
        return 0;
    }
}
