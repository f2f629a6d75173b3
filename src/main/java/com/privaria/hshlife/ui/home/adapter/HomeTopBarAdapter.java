/*
 * Builds the home page's top section, one row per community bean. Each bind sizes a status-bar
 * spacer, shows the community name and fills a banner carousel with the bean's banner image URLs.
 * The msg and area taps are passed to the base adapter's click registration, not handled here. The
 * banner must have all its settings applied before start() is called.
 */
package com.privaria.hshlife.ui.home.adapter;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.privaria.hshlife.entity.CateCafeteriaModel;
import com.privaria.hshlife.utils.BannerImageLoader;
import com.sdwfqin.widget.recyclerview.BaseVlayoutAdapter;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 首页顶部
 */
public class HomeTopBarAdapter extends BaseVlayoutAdapter<CateCafeteriaModel.CommunityInfoBean> {
    public HomeTopBarAdapter(LayoutHelper layoutHelper, int layoutResId, List<CateCafeteriaModel.CommunityInfoBean> data) {
        super(layoutHelper, layoutResId, data, new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void convert(BaseViewHolder helper, CateCafeteriaModel.CommunityInfoBean bean, int position, int viewType) {
        // Both views are registered on every bind, so rebound holders keep reporting taps through
        // the base adapter's listener.
        addOnClickListener(helper, R.id.msg);
        addOnClickListener(helper, R.id.area);
        Space bar_space = helper.getView(R.id.bar_space);
        // Only when the SDK is above KitKat does the spacer become visible and take the status bar
        // height, so the content begins below the bar.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            bar_space.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = bar_space.getLayoutParams();
            layoutParams.height = BarUtils.getStatusBarHeight();
            bar_space.setLayoutParams(layoutParams);
        }
        // newCommunityName is preferred. communityName is shown only when the new name is null.
        helper.setText(R.id.area, bean.getNewCommunityName() != null ? bean.getNewCommunityName() : bean.getCommunityName());

        //设置轮播数据
        List<String> list = new ArrayList<>();
        // getBannerListBeanList() must not be null. An empty list gives the banner an empty image
        // set.
        if (bean.getBannerListBeanList().size() > 0) {
            for (int i = 0; i < bean.getBannerListBeanList().size(); i++) {
                list.add(bean.getBannerListBeanList().get(i).getImgUrl());
            }
        }
        Banner banner = helper.getView(R.id.banner);
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new BannerImageLoader());
        //设置图片集合
        banner.setImages(list);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        //设置图片点击事件
        banner.setOnBannerListener(position1 -> {

        });


    }

    /**
     * There is one row per community bean.
     */
    @Override
    public int getItemCount() {
        return getData().size();
    }

    //开放轮播图的点击事件
    private OnBannerClickListener mOnBannerClickListener;

    /**
     * Replaces any earlier callback. Passing null clears it.
     */
    public void setOnBannerClickListener(OnBannerClickListener mOnBannerClickListener) {
        this.mOnBannerClickListener = mOnBannerClickListener;
    }

    /**
     * The interface is package-private, so only types in this package can implement or name it.
     * The callback receives a URL string.
     */
    interface OnBannerClickListener {
        void onBannerClick(String url);
    }
}
