/*
 * Draws a one-row header for the merchant recommendation section, whatever the Integer list holds.
 * getItemCount is fixed at one, and convert ignores its bean, building the title from two colored
 * text runs.
 */
package com.privaria.hshlife.ui.home.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.sdwfqin.widget.recyclerview.BaseVlayoutAdapter;

import java.util.List;

public class HomeHintAdapter extends BaseVlayoutAdapter<Integer> {
    public HomeHintAdapter(LayoutHelper layoutHelper, int layoutResId, List<Integer> data) {
        super(layoutHelper, layoutResId, data, new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer bean, int position, int viewType) {
        TextView title = helper.getView(R.id.title);
        // The span has two parts: "商家" in the style color, then "推荐" in text_gray2. The title text
        // does not depend on the bound Integer.
        title.setText(new SpanUtils().append("商家").setForegroundColor(mContext.getResources().getColor(R.color.style)).append("推荐").setForegroundColor(mContext.getResources().getColor(R.color.text_gray2)).create());
    }

    @Override
    public int getItemCount() {
        // Always one row, even when the data list is empty or holds several values.
        return 1;
    }
}
