/*
 * Shows the center banner items in a vlayout section, one row per item. Each bind loads the item's
 * image URL into the img view and passes the ic_1_5 drawable to the loader with it.
 */
package com.privaria.hshlife.ui.home.adapter;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.privaria.hshlife.entity.CateCafeteriaModel;
import com.sdwfqin.imageloader.ImageLoader;
import com.sdwfqin.widget.recyclerview.BaseVlayoutAdapter;

import java.util.List;

public class HomeAdAdapter extends BaseVlayoutAdapter<CateCafeteriaModel.CenterBannerListBean> {
    /**
     * The caller supplies the layout params, unlike the other home adapters, which build
     * MATCH_PARENT by WRAP_CONTENT params themselves.
     */
    public HomeAdAdapter(LayoutHelper layoutHelper, int layoutResId, List<CateCafeteriaModel.CenterBannerListBean> data, VirtualLayoutManager.LayoutParams params) {
        super(layoutHelper, layoutResId, data, params);
    }

    @Override
    protected void convert(BaseViewHolder helper, CateCafeteriaModel.CenterBannerListBean bean, int position, int viewType) {
        ImageLoader.init(helper.getView(R.id.img)).load(bean.getImgUrl(), R.drawable.ic_1_5);
    }


}
