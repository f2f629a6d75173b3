/*
 * Butter Knife view binding for ShopActivity. The constructor finds each view by id in a source
 * view, casts it to the declared type and stores it in the activity's field. Six of those views
 * also get a click listener that calls the activity's single onViewClicked, and those six are kept
 * in private fields. unbind nulls the activity's fields first, then detaches and drops the six
 * listeners. The binding is one-shot: target is cleared on the first unbind, so a second call
 * throws.
 */
package com.privaria.hshlife.ui.takeout.shopdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.hshlife.R;

public class ShopActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards, which is how unbind detects a repeated
     * call.
     */
    private ShopActivity target;

    /**
     * The six clickable views are kept here as well as in the activity, so unbind can still remove
     * their listeners after the activity's fields are nulled.
     */
    private View btnCollectionView;
    private View btnShareView;
    private View btnGobackView;
    private View headImgView;
    private View shoppingCartView;
    private View shopStartPriceView;

    /**
     * The default source is the window's decor view, so the activity's content view must already
     * be set, or every required lookup fails.
     */
    @UiThread
    public ShopActivity_ViewBinding(ShopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopActivity_ViewBinding(final ShopActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the source tree, and the description string
        // becomes part of that error; castView throws if the view is not an ImageButton.
        view = Utils.findRequiredView(source, R.id.btn_collection, "field 'mBtnCollection' and method 'onViewClicked'");
        target.mBtnCollection = Utils.castView(view, R.id.btn_collection, "field 'mBtnCollection'", ImageButton.class);
        btnCollectionView = view;
        // Butter Knife's debouncing listener drops clicks that arrive while an earlier click is
        // still being handled, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners forward the clicked view to the same handler, so the activity
                // must tell the buttons apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share, "field 'mBtnShare' and method 'onViewClicked'");
        target.mBtnShare = Utils.castView(view, R.id.btn_share, "field 'mBtnShare'", ImageButton.class);
        btnShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does lookup and cast in one step; it is used for views with no
        // click handler, which need no extra field here.
        target.mLinShare = Utils.findRequiredViewAsType(source, R.id.lin_share, "field 'mLinShare'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_goback, "field 'mBtnGoback' and method 'onViewClicked'");
        target.mBtnGoback = Utils.castView(view, R.id.btn_goback, "field 'mBtnGoback'", ImageButton.class);
        btnGobackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The layout id title is bound to the field mActivityTitle; the names differ, so search by
        // id when changing the layout.
        target.mActivityTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mActivityTitle'", TextView.class);
        target.mCommentTitle = Utils.findRequiredViewAsType(source, R.id.commentTitle, "field 'mCommentTitle'", RelativeLayout.class);
        target.mBgImg = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'mBgImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.head_img, "field 'mHeadImg' and method 'onViewClicked'");
        target.mHeadImg = Utils.castView(view, R.id.head_img, "field 'mHeadImg'", ImageView.class);
        headImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mShopMarquee = Utils.findRequiredViewAsType(source, R.id.shopMarquee, "field 'mShopMarquee'", TextView.class);
        target.mShopLinear1 = Utils.findRequiredViewAsType(source, R.id.shopLinear1, "field 'mShopLinear1'", LinearLayout.class);
        target.mShopSprice = Utils.findRequiredViewAsType(source, R.id.shopSprice, "field 'mShopSprice'", TextView.class);
        target.mShopDprice = Utils.findRequiredViewAsType(source, R.id.shopDprice, "field 'mShopDprice'", TextView.class);
        target.mShopStime = Utils.findRequiredViewAsType(source, R.id.shopStime, "field 'mShopStime'", TextView.class);
        target.mShopLinear2 = Utils.findRequiredViewAsType(source, R.id.shopLinear2, "field 'mShopLinear2'", LinearLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.shoppingCart, "field 'mShoppingCart' and method 'onViewClicked'");
        target.mShoppingCart = Utils.castView(view, R.id.shoppingCart, "field 'mShoppingCart'", ImageView.class);
        shoppingCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvShoppingCount = Utils.findRequiredViewAsType(source, R.id.tv_shoppingCount, "field 'mTvShoppingCount'", TextView.class);
        target.mShoppingList = Utils.findRequiredViewAsType(source, R.id.shoppingList, "field 'mShoppingList'", FrameLayout.class);
        target.mTvShoppingPrice = Utils.findRequiredViewAsType(source, R.id.tv_shoppingPrice, "field 'mTvShoppingPrice'", TextView.class);
        // The resource id ShopStartPrice starts with a capital letter and must match the layout
        // exactly.
        view = Utils.findRequiredView(source, R.id.ShopStartPrice, "field 'mShopStartPrice' and method 'onViewClicked'");
        target.mShopStartPrice = Utils.castView(view, R.id.ShopStartPrice, "field 'mShopStartPrice'", TextView.class);
        shopStartPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLinearShop = Utils.findRequiredViewAsType(source, R.id.linearShop, "field 'mLinearShop'", LinearLayout.class);
        target.mShopPriceLinear = Utils.findRequiredViewAsType(source, R.id.shopPriceLinear, "field 'mShopPriceLinear'", LinearLayout.class);
        target.mConView = Utils.findRequiredViewAsType(source, R.id.con_view, "field 'mConView'", RelativeLayout.class);
        target.mCil = Utils.findRequiredViewAsType(source, R.id.cil, "field 'mCil'", CoordinatorLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopActivity target = this.target;
        // The guard turns a second unbind into an explicit error instead of a null pointer further
        // down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are touched, so even an unbind that fails partway cannot run
        // twice.
        this.target = null;

        // Nulling every bound field leaves the activity holding no view references after unbind.
        target.mBtnCollection = null;
        target.mBtnShare = null;
        target.mLinShare = null;
        target.mBtnGoback = null;
        target.mActivityTitle = null;
        target.mCommentTitle = null;
        target.mBgImg = null;
        target.mHeadImg = null;
        target.mShopMarquee = null;
        target.mShopLinear1 = null;
        target.mShopSprice = null;
        target.mShopDprice = null;
        target.mShopStime = null;
        target.mShopLinear2 = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mShoppingCart = null;
        target.mTvShoppingCount = null;
        target.mShoppingList = null;
        target.mTvShoppingPrice = null;
        target.mShopStartPrice = null;
        target.mLinearShop = null;
        target.mShopPriceLinear = null;
        target.mConView = null;
        target.mCil = null;

        // The anonymous listeners capture the activity, so they are detached to stop the views
        // from keeping the activity reachable.
        btnCollectionView.setOnClickListener(null);
        btnCollectionView = null;
        btnShareView.setOnClickListener(null);
        btnShareView = null;
        btnGobackView.setOnClickListener(null);
        btnGobackView = null;
        headImgView.setOnClickListener(null);
        headImgView = null;
        shoppingCartView.setOnClickListener(null);
        shoppingCartView = null;
        shopStartPriceView.setOnClickListener(null);
        shopStartPriceView = null;
    }
}
