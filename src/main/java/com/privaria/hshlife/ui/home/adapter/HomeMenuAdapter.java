/*
 * Binds each menu model to a row, setting the title text and the image from the model's drawable
 * resource id.
 */
package com.privaria.hshlife.ui.home.adapter;

import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.privaria.hshlife.ui.home.model.HomeMenuModel;
import com.sdwfqin.widget.recyclerview.BaseVlayoutAdapter;

import java.util.List;

public class HomeMenuAdapter extends BaseVlayoutAdapter<HomeMenuModel> {

    /**
     * Rows span the full width and take the height of their content.
     */
    public HomeMenuAdapter(LayoutHelper layoutHelper, int layoutResId, List<HomeMenuModel> data) {
        super(layoutHelper, layoutResId, data, new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMenuModel bean, int position, int viewType) {
        // getImg() must return a drawable resource id, because it goes to setImageResource rather
        // than an image loader.
        helper.setText(R.id.title, bean.getTitle()).setImageResource(R.id.img, bean.getImg());
    }
}
