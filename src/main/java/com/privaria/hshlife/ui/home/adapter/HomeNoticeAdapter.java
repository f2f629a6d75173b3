/*
 * Shows every notice in a single marquee row. On each bind it empties the marquee and the shared
 * view list, then inflates one item_view page for every two notices from getData(). It hands the
 * pages to the marquee only when there is at least one notice.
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

public class HomeNoticeAdapter extends BaseVlayoutAdapter<CateCafeteriaModel.NoticeListBean> {
    /**
     * Holds the marquee pages between binds. It is cleared and filled again on every convert call.
     */
    List<View> views = new ArrayList<>();

    public HomeNoticeAdapter(LayoutHelper layoutHelper, int layoutResId, List<CateCafeteriaModel.NoticeListBean> data) {
        super(layoutHelper, layoutResId, data, new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void convert(BaseViewHolder helper, CateCafeteriaModel.NoticeListBean bean, int position, int viewType) {
        List<CateCafeteriaModel.NoticeListBean> data = getData();

        UPMarqueeView upview = helper.getView(R.id.upview);
        // Both the marquee's child views and the page list are cleared first, so rebinding does
        // not pile up duplicate pages.
        upview.removeAllViews();
        views.clear();
        if (data != null && data.size() > 0) {
            // The loop steps by two, one page per pair. With 5 notices the pages are (0,1), (2,3)
            // and (4), and the last page hides rl2.
            for (int i = 0; i < data.size(); i += 2) {
                LinearLayout moreView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_view, null);
                //设置滚动的单个布局
                TextView tv1 = moreView.findViewById(R.id.tv1);
                TextView tv2 = moreView.findViewById(R.id.tv2);
                //进行对控件赋值
                tv1.setText(data.get(i).getNoticeTitle());
                if (data.size() > i + 1) {
                    tv2.setText(data.get(i + 1).getNoticeTitle());
                } else {
                    moreView.findViewById(R.id.rl2).setVisibility(View.GONE);
                }
                views.add(moreView);
            }
            // setViews runs only here, so empty data leaves the marquee with no pages after the
            // earlier removeAllViews.
            upview.setViews(views);
        }


    }

    @Override
    public int getItemCount() {
        // A single row carries the whole notice list.
        return 1;
    }
}
