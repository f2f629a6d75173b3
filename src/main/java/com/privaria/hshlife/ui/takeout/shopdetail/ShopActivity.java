/*
 * Shows one takeout shop's menu and a cart for that shop, then hands the cart to order
 * confirmation. On start it clears the cart that AppHolder stores under the incoming cafeteria id,
 * then loads the shop header and menu categories; each category becomes a ShopGoodsFragment page.
 * The cart changes through ADD and DELETE events sent by the pages and through the plus, minus and
 * clear actions in GoodsBottomDialog. Each path edits the AppHolder map keyed by shopId,
 * recomputes the totals through goodsChange or shoppingGoodsChange and then moneyChange, and calls
 * numberChange on the page at the item's pager position so both views show the same counts. shopId
 * is only set once setHeaderData has run.
 */
package com.privaria.hshlife.ui.takeout.shopdetail;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.blankj.utilcode.util.LogUtils;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.AppHolder;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.common.CtrlWebViewActivity;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.retrofit2.v1.RetrofitFactoryV1;
import com.privaria.hshlife.ui.takeout.orderconfirm.OrderConfirmActivity;
import com.privaria.hshlife.utils.CtrlUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.sdwfqin.imageloader.ImageLoader;
import com.sdwfqin.quicklib.utils.RxUtil;
import com.sdwfqin.quicklib.utils.eventbus.Event;
import com.sdwfqin.quicklib.utils.eventbus.EventBusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

/**
 * Screen for a single shop; the cart itself lives in AppHolder, and this activity keeps only
 * derived totals and the shop settings that the order screen needs.
 */
public class ShopActivity extends CtrlActivity {


    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.shopStime)
    TextView mShopStime;
    @BindView(R.id.cil)
    CoordinatorLayout mCil;
    @BindView(R.id.shopLinear1)
    LinearLayout mShopLinear1;
    @BindView(R.id.con_view)
    RelativeLayout mConView;
    @BindView(R.id.shopSprice)
    TextView mShopSprice;
    @BindView(R.id.shopDprice)
    TextView mShopDprice;
    @BindView(R.id.shopLinear2)
    LinearLayout mShopLinear2;
    @BindView(R.id.bg_img)
    ImageView mBgImg;
    @BindView(R.id.head_img)
    ImageView mHeadImg;
    @BindView(R.id.btn_goback)
    ImageButton mBtnGoback;
    @BindView(R.id.title)
    TextView mActivityTitle;
    @BindView(R.id.btn_share)
    ImageButton mBtnShare;
    @BindView(R.id.btn_collection)
    ImageButton mBtnCollection;
    @BindView(R.id.shopMarquee)
    TextView mShopMarquee;
    @BindView(R.id.shoppingCart)
    ImageView mShoppingCart;
    @BindView(R.id.tv_shoppingPrice)
    TextView mTvShoppingPrice;
    @BindView(R.id.ShopStartPrice)
    TextView mShopStartPrice;
    @BindView(R.id.linearShop)
    LinearLayout mLinearShop;
    @BindView(R.id.tv_shoppingCount)
    TextView mTvShoppingCount;
    @BindView(R.id.shoppingList)
    FrameLayout mShoppingList;
    @BindView(R.id.lin_share)
    LinearLayout mLinShare;
    @BindView(R.id.commentTitle)
    RelativeLayout mCommentTitle;
    @BindView(R.id.shopPriceLinear)
    LinearLayout mShopPriceLinear;


    /**
     * Created only after the menu response arrives, so code that reaches it through getItem
     * depends on setGoodsList having run.
     */
    private TabPagerAdapter mPagerAdapter;

    private String mTitle;
    private String mCafeteriaId;
    /**
     * Set from the response; "1" means open for the checks in setHeaderData and onViewClicked, and
     * any other value or null blocks checkout.
     */
    public String isOpen;
    /**
     * Copied with mapY into the ShoppingCarItem passed to OrderConfirmActivity.
     */
    public double mapX;
    public double mapY;
    /**
     * Key of this shop's cart in AppHolder; null until setHeaderData copies the id from the
     * response.
     */
    private String shopId;
    private String belong;     //判断店铺类型
    private double mStartSong = 0;  //起送费
    private double boxPrice = 0;   //打包费
    private double mAllMoney = 0;  //最终结算金额
    private String mShopLogo;
    /**
     * Delivery price from the response, passed on unchanged to the order screen.
     */
    public double mDispatchMoney;
    private GoodsBottomDialog mGoodsBottomDialog;
    private String name;

    @Override
    protected int getLayout() {
        return R.layout.activity_shop;
    }

    @Override
    protected void initEventAndData() {

        mTitle = getIntent().getStringExtra("title");
        mCafeteriaId = getIntent().getStringExtra("cafeteriaId");
        // Starts from an empty cart, keyed by the cafeteria id from the intent, each time the
        // screen is created.
        AppHolder.getInstance().removeShopping(mCafeteriaId);
        mActivityTitle.setText(mTitle);
        initData();

        // One dialog instance is reused for every cart opening; its listeners below keep the cart
        // map, the dialog list and the pages in step.
        mGoodsBottomDialog = new GoodsBottomDialog(mContext);

        // Puts back the bar that the shoppingCart click hides while the dialog is open.
        mGoodsBottomDialog.setOnDismissListener(() -> mShoppingList.setVisibility(View.VISIBLE));

        mGoodsBottomDialog.setOnClickListener(new GoodsBottomDialog.OnDialogClickListener() {
            @Override
            public void deleteAll() {
                // Resets every cart item to 0 on its page before the map is cleared, because each
                // item's menu id and pager position come from the map itself.
                for (ShoppingBean shoppingBean : AppHolder.getInstance().getShopping(shopId).values()) {
                    String menuId = shoppingBean.getMenuId();
                    int pagerPos = shoppingBean.getPagerPos();
                    ((ShopGoodsFragment) mPagerAdapter.getItem(pagerPos)).numberChange(menuId, 0);
                }
                AppHolder.getInstance().getShopping(shopId).clear();
                // Recomputes the totals, which for an empty cart gives a count of 0 and drops the
                // box price.
                shoppingGoodsChange();
            }

            @Override
            public void delete(GoodsBottomDialogAdapter adapter, int position, String id) {
                // The pager position is read before the entry can be removed, so the page can
                // still be told the new count afterwards.
                int goodsNumber = AppHolder.getInstance().getShopping(shopId).get(id).getNumber();
                int pagerPos = AppHolder.getInstance().getShopping(shopId).get(id).getPagerPos();
                goodsNumber--;
                AppHolder.getInstance().getShopping(shopId).get(id).setNumber(goodsNumber);
                // When the count drops below 1 the item leaves both the map and the dialog list;
                // otherwise the row is refreshed with the updated bean as payload.
                if (AppHolder.getInstance().getShopping(shopId).get(id).getNumber() < 1) {
                    AppHolder.getInstance().getShopping(shopId).remove(id);
                    adapter.remove(position);
                } else {
                    adapter.notifyItemChanged(position, AppHolder.getInstance().getShopping(shopId).get(id));
                }

                // Closes the dialog once its last row is gone, which also shows the cart bar again
                // through the dismiss listener.
                if (adapter.getData().size() == 0) {
                    mGoodsBottomDialog.dismiss();
                }

                // Totals are recomputed before the page is told the new count; a count of 0 clears
                // the item on its page.
                shoppingGoodsChange();
                ((ShopGoodsFragment) mPagerAdapter.getItem(pagerPos)).numberChange(id, goodsNumber);
            }

            @Override
            public void add(GoodsBottomDialogAdapter adapter, int position, String id) {
                int goodsNumber = AppHolder.getInstance().getShopping(shopId).get(id).getNumber();
                int pagerPos = AppHolder.getInstance().getShopping(shopId).get(id).getPagerPos();
                // Stops at the item's total, so for a total of 5 a count of 5 is left unchanged
                // and nothing is refreshed.
                if (goodsNumber >= AppHolder.getInstance().getShopping(shopId).get(id).getTotal())
                    return;
                AppHolder.getInstance().getShopping(shopId).get(id).setNumber(++goodsNumber);
                adapter.notifyItemChanged(position, AppHolder.getInstance().getShopping(shopId).get(id));
                shoppingGoodsChange();
                ((ShopGoodsFragment) mPagerAdapter.getItem(pagerPos)).numberChange(id, goodsNumber);
            }
        });
    }

    @Override
    protected void receiveEvent(Event event) {
        // Pages post ADD when an item is added and DELETE when it is reduced; LOAD_OK carries the
        // index of the page that finished loading.
        switch (event.getCode()) {
            // An add first plays the flying icon; the cart is only updated when that animation
            // ends.
            case ShopGoodsFragment.ADD:
                AddEventBean addEventBean = (AddEventBean) event.getData();
                AddAnimation(addEventBean);
                break;
            // A reduction updates the cart at once, with no animation.
            case ShopGoodsFragment.DELETE:
                AddEventBean goodsChangeEventBean = (AddEventBean) event.getData();
                goodsChange(goodsChangeEventBean);
                break;
            case ShopGoodsFragment.LOAD_OK:
                // Only the page at the last index triggers the sync; with 4 categories that is
                // data 3, and an adapter with no pages never syncs.
                if ((mPagerAdapter.getCount() > 0) && (((int) event.getData()) == (mPagerAdapter.getCount() - 1))) {
                    shoppingGoodsChange();
                    // Pushes the counts already in the cart to every page so the pages show them
                    // after loading.
                    for (ShoppingBean shoppingBean : AppHolder.getInstance().getShopping(shopId).values()) {
                        String menuId = shoppingBean.getMenuId();
                        int pagerPos = shoppingBean.getPagerPos();
                        ((ShopGoodsFragment) mPagerAdapter.getItem(pagerPos)).numberChange(menuId, shoppingBean.getNumber());
                    }
                }
                break;
        }
    }

    /**
     * 获取数据
     */
    private void initData() {
        // Requests the shop header and menu for mCafeteriaId on behalf of the first stored user;
        // both setters run only when the result equals "200".
        HashMap<String, Object> params = new HashMap<>();
        params.put("cafeteriaId", mCafeteriaId);
        // Reads the first User row stored through LitePal.
        params.put("userId", LitePal.findFirst(User.class).getUid());
        // addSubscribe ties the request to the activity, and the RxUtil helper sets the threads it
        // runs on.
        addSubscribe(
                RetrofitFactoryV1
                        .getInstence()
                        .mApiService
                        .menuList(RetrofitFactoryV1.produceParams(params))
                        .compose(RxUtil.rxObservableSchedulerHelper())
                        .subscribe(shopDeatilBean -> {
                            if (shopDeatilBean.getResult().equals("200")) {
                                setHeaderData(shopDeatilBean.getCafeteriaInfo());
                                setGoodsList(shopDeatilBean.getMenuCategoryList());
                            }
                        }, throwable -> {
                            // A failed request only hides the progress indicator and logs the
                            // message; no pages are created.
                            hideProgress();
                            LogUtils.e(throwable.getMessage());
                        })
        );
    }

    /**
     * @param menuCategoryList 菜品分类列表
     */
    private void setGoodsList(List<ShopDeatilBean.MenuCategoryListBean> menuCategoryList) {
        // Builds one page per category and gives each its index, which ShoppingBean later returns
        // as its pager position.
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < menuCategoryList.size(); i++) {
            fragments.add(ShopGoodsFragment.newInstance(menuCategoryList.get(i), i));
        }

        mPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        // An offscreen limit equal to the page count keeps every category page created, not just
        // the neighbours of the current tab.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(mPagerAdapter);
        // Tabs take their labels from getPageTitle, which reads each fragment's title.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * @param cafeteriaInfo 其他信息
     */
    @SuppressLint("SetTextI18n")
    private void setHeaderData(ShopDeatilBean.CafeteriaInfoBean cafeteriaInfo) {

        // Image paths from the response are relative and are appended to a fixed host; ic_1_5 is
        // the placeholder.
        ImageLoader.init(mBgImg).load("http://203.0.113.10:6677" + cafeteriaInfo.getBackgroundImg(), R.drawable.ic_1_5);
        ImageLoader.init(mHeadImg).load("http://203.0.113.10:6677" + cafeteriaInfo.getLogo(), R.drawable.ic_1_5);

        mShopSprice.setText("￥" + cafeteriaInfo.getSPrice());
        mShopDprice.setText("￥" + cafeteriaInfo.getDPrice());
        mShopStime.setText(cafeteriaInfo.getSpend() + "分");

        // From here on cart lookups use this id, not the id taken from the intent.
        shopId = cafeteriaInfo.getId();
        name = cafeteriaInfo.getTitle();
        belong = cafeteriaInfo.getBelong();
        //滚动
        mShopMarquee.setText(cafeteriaInfo.getBusinessHours() + "-" + cafeteriaInfo.getBusinessHoursEnd());

        // boxPrice is added once to any non-empty cart in moneyChange, and mStartSong is the total
        // that moneyChange compares against.
        boxPrice = cafeteriaInfo.getBoxPrice();
        mStartSong = cafeteriaInfo.getSPrice();
        mShopStartPrice.setText("￥" + cafeteriaInfo.getSPrice() + "起送");

        // Any value other than "0" shows the collected icon.
        if (cafeteriaInfo.getIsCollected().equals("0")) {
            mBtnCollection.setImageResource(R.drawable.collecttitle);

        } else {
            mBtnCollection.setImageResource(R.drawable.collectioned);
        }

        mapX = cafeteriaInfo.getMapx();
        mapY = cafeteriaInfo.getMapy();
        isOpen = cafeteriaInfo.getIsOpen();
        mShopLogo = cafeteriaInfo.getLogo();

        // A shop that is not open gets a one-button notice; the menu still loads and can still be
        // browsed.
        if (!isOpen.equals("1")) {
            new QMUIDialog.MessageDialogBuilder(mContext)
                    .setTitle("提示")
                    .setMessage("店铺休息中")
                    .addAction(0, "取消", 2, (dialog, index) -> dialog.dismiss())
                    .create(R.style.QMUI_Dialog)
                    .show();
        }
        mDispatchMoney = cafeteriaInfo.getDPrice();

    }

    /**
     * Butter Knife routes all six bound views to this method.
     */
    @OnClick({R.id.ShopStartPrice, R.id.btn_collection, R.id.head_img, R.id.btn_goback, R.id.btn_share, R.id.shoppingCart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ShopStartPrice:
                // isOpen is null until setHeaderData runs, so before the menu has loaded the
                // shop counts as closed.
                if (!"1".equals(isOpen)) {
                    showMsg("店铺休息中");
                } else {
                    // Reached only while open; moneyChange disables this view while the total is
                    // below mStartSong, so the order normally meets the minimum.
                    ShoppingCarItem shoppingCar = new ShoppingCarItem();
                    shoppingCar.setMapX(mapX);
                    shoppingCar.setMapY(mapY);
                    shoppingCar.setShopId(shopId);
                    shoppingCar.setBelong(belong);
                    shoppingCar.setBoxMoney(boxPrice);
                    shoppingCar.setsPrice(mStartSong);
                    shoppingCar.setDispatchMoney(mDispatchMoney);
                    shoppingCar.setIsOpen(isOpen);
                    shoppingCar.setAllMoney(mAllMoney);
                    shoppingCar.setShopName(mTitle);   //店铺名称
                    Intent intent_order = new Intent(mContext, OrderConfirmActivity.class);
                    // The whole cart summary travels to OrderConfirmActivity as the "data" extra.
                    intent_order.putExtra("data", shoppingCar);
                    startActivity(intent_order);
                }
                break;
            case R.id.btn_collection:
                // Sends "0" as the type and the shop's own id; the empty item id is left out of
                // the request params.
                getCollection("0", name, shopId, "", belong);
                break;
            case R.id.btn_goback:
                finish();
                break;
            case R.id.btn_share:
                share();
                break;
            case R.id.head_img:
                // Opens the shop information page, passing the current user id, shop id and shop
                // type as query parameters.
                String uid = LitePal.findFirst(User.class).getUid();
                String url = "http://203.0.113.10:8888/zhidongH5/html/quality/store-info.html?showAppNaviBar=1&"
                        + "userId=" + uid
                        + "&cafeteriaId=" + shopId
                        + "&belong=" + belong;
                CtrlWebViewActivity.launch(mContext, url, "店铺信息");
                break;
            case R.id.shoppingCart:
                // An empty cart opens nothing.
                if (AppHolder.getInstance().getShopping(shopId).size() < 1) {
                    return;
                }
                // Hides the bottom bar while the dialog is up; the dismiss listener set in
                // initEventAndData shows it again.
                mShoppingList.setVisibility(View.GONE);
                mGoodsBottomDialog.show(AppHolder.getInstance().getShopping(shopId), boxPrice, mCommentTitle, mShopPriceLinear);
                break;

        }
    }

    private void share() {
        // Same page as the head image click, but with an empty userId so the shared link carries
        // no user.
        String url = "http://203.0.113.10:8888/zhidongH5/html/quality/store-info.html?showAppNaviBar=1&"
                + "userId=" + ""
                + "&cafeteriaId=" + shopId
                + "&belong=" + belong;
        // OnekeyShare is ShareSDK's ready-made share panel; the calls below only fill in its
        // content.
        OnekeyShare oks = new OnekeyShare();

        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        //  标题
        oks.setTitle(getResources().getString(R.string.app_name));
        //  titleUrl是标题的网址
        oks.setTitleUrl(url);
        // text是分享文本
        oks.setText("店铺信息");
        //  imageUrl是图片的网络路径
        oks.setImageUrl("http://203.0.113.10:6677" + mShopLogo);
        //  url是一个网址
        oks.setUrl(url);
        //  当前分享的应用名称
        oks.setSite(getResources().getString(R.string.app_name));

        // Opens the share panel over this activity.
        oks.show(mContext);
    }

    /**
     * 添加购物车动画
     *
     * @param addEventBean EvenBus数据
     */
    private void AddAnimation(AddEventBean addEventBean) {

        // 购物车坐标（动画终点）
        int[] cart = new int[2];
        // 控制点坐标
        int[] control = new int[2];
        // 动画当前坐标
        float[] current = new float[2];
        // Tab坐标
        int[] tab = new int[2];

        // The start point arrives in window coordinates and is changed in place to coordinates
        // relative to the area below the tabs.
        int[] position = addEventBean.getStartPosition();

        // Both locations come from getLocationInWindow, the same frame as the start point.
        mShoppingCart.getLocationInWindow(cart);
        mTabLayout.getLocationInWindow(tab);
        // For example a start y of 900 with the tabs at 400 and 100 px tall gives 400.
        position[1] = position[1] - tab[1] - mTabLayout.getHeight();

        // Aims at the horizontal centre of the cart icon; cart[1] stays at the icon's top edge.
        cart[0] += mShoppingCart.getWidth() / 2;

        // A control point at the cart's x and the start's y makes the curve leave sideways and
        // then bend down onto the cart.
        control[0] = cart[0];
        control[1] = position[1];
        ImageView animImg = new ImageView(ShopActivity.this);
        // The view is added to mConView for the flight and removed when it lands.
        mConView.addView(animImg);
        // addView has already given the view layout params, which is why width and height can be
        // set on getLayoutParams below.
        animImg.setImageResource(R.drawable.specialadd);
        animImg.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.dp_px_30);
        animImg.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.dp_px_30);
        animImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        animImg.setVisibility(View.VISIBLE);
        // Placed at the start point before the first frame so it does not appear at the
        // container's origin.
        animImg.setX(position[0]);
        animImg.setY(position[1]);
        Path path = new Path();
        path.moveTo(position[0], position[1]);

        // 二阶贝塞尔曲线
        path.quadTo(control[0], control[1], cart[0], cart[1]);
        // PathMeasure turns a distance along the curve into an x,y position for each animation
        // frame.
        PathMeasure pathMeasure = new PathMeasure();
        pathMeasure.setPath(path, false);
        // Animates the distance travelled from 0 to the curve length; the linear interpolator
        // keeps the speed along the curve even over the 800 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(800);
        // Each frame reads the point at the current distance into current and moves the image
        // there.
        valueAnimator.addUpdateListener((animation) -> {
            pathMeasure.getPosTan((Float) animation.getAnimatedValue(), current, null);
            animImg.setX(current[0]);
            animImg.setY(current[1]);
        });

        valueAnimator.start();

        // The cart icon pulses 1 to 1.3 and back to 1 on both axes while the image is flying.
        ObjectAnimator animatorx = ObjectAnimator.ofFloat(mShoppingCart, "scaleX", 1F, 1.3F, 1F);
        ObjectAnimator animatory = ObjectAnimator.ofFloat(mShoppingCart, "scaleY", 1F, 1.3F, 1F);
        animatorx.setInterpolator(new AccelerateInterpolator());
        animatory.setInterpolator(new AccelerateInterpolator());

        // Both scale animators share the set's 800 ms, the same as the flight.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animatorx).with(animatory);
        animatorSet.setDuration(800);
        animatorSet.start();

        // Only the end of the flight has work to do; the other callbacks are empty.
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The flying image is removed and only then is the added item counted, so the
                // total changes as the icon lands.
                mConView.removeView(animImg);
                goodsChange(addEventBean);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    /**
     * Stores the bean from the event under its menu id, replacing any older entry, and then
     * rebuilds the count and total from the whole cart.
     */
    private void goodsChange(AddEventBean addEventBean) {
        // The total is rebuilt from scratch rather than adjusted, so the item's previous count has
        // no effect.
        mAllMoney = 0;
        int goodsCount = 0;
        String menuId = addEventBean.getShoppingBean().getMenuId();
        AppHolder.getInstance().setShopping(shopId, menuId, addEventBean.getShoppingBean());
        // For example 2 at 12.5 and 1 at 8 give a count of 3 and a total of 33.0 before the box
        // price.
        for (ShoppingBean shoppingBean : AppHolder.getInstance().getShopping(shopId).values()) {
            if (shoppingBean.getNumber() > 0) {
                goodsCount += shoppingBean.getNumber();
                mAllMoney += shoppingBean.getPrice() * shoppingBean.getNumber();
            } else {
                // Entries whose count is 0 or less are dropped from the cart here.
                AppHolder.getInstance().getShopping(shopId).remove(shoppingBean.getMenuId());
            }
        }
        // moneyChange adds the box price and refreshes the labels.
        moneyChange(goodsCount);
    }

    /**
     * Same rebuild as goodsChange but with no new bean, for changes already written into the map
     * by the dialog or the page sync.
     */
    private void shoppingGoodsChange() {
        mAllMoney = 0;
        int goodsCount = 0;
        for (ShoppingBean shoppingBean : AppHolder.getInstance().getShopping(shopId).values()) {
            if (shoppingBean.getNumber() > 0) {
                goodsCount += shoppingBean.getNumber();
                mAllMoney += shoppingBean.getPrice() * shoppingBean.getNumber();
            } else {
                AppHolder.getInstance().getShopping(shopId).remove(shoppingBean.getMenuId());
            }
        }

        // The dialog count is refreshed only while the dialog is shown.
        if (mGoodsBottomDialog.isShowing()) {
            mGoodsBottomDialog.setCount(goodsCount);
        }
        moneyChange(goodsCount);
    }

    /**
     * @param count 购物车商品数量
     */
    @SuppressLint("SetTextI18n")
    private void moneyChange(int count) {
        // The box price is charged once per non-empty cart, not per item; an empty cart totals 0.
        if (AppHolder.getInstance().getShopping(shopId).size() > 0) {
            mAllMoney += boxPrice;
        }

        // The result of CtrlUtils.stringFormat with 2 replaces the total before it is shown,
        // compared and later passed to the order screen.
        mAllMoney = CtrlUtils.stringFormat(mAllMoney, 2);
        mTvShoppingPrice.setText("共：￥" + mAllMoney);
        // The box price counts toward the minimum: 33.0 of food plus 2.0 box against a minimum of
        // 30 enables checkout.
        if (mAllMoney >= mStartSong) {
            mShopStartPrice.setText("选好了");
            mShopStartPrice.setBackgroundColor(getResources().getColor(R.color.orange));
            mShopStartPrice.setClickable(true);
        } else {
            // Below the minimum the button shows the shortfall, for example a minimum of 40 and a
            // total of 35.0 gives "还差￥5.0", and stops accepting clicks.
            mShopStartPrice.setText("还差￥" + (mStartSong - mAllMoney));
            mShopStartPrice.setBackgroundColor(getResources().getColor(R.color.text_gray2));
            mShopStartPrice.setClickable(false);
        }

        // The count badge is shown only when there is at least one item.
        if (count > 0) {
            mTvShoppingCount.setVisibility(View.VISIBLE);
            mTvShoppingCount.setText("" + count);
        } else {
            mTvShoppingCount.setVisibility(View.GONE);
            mTvShoppingCount.setText("0");
        }
    }

    /**
     * Returning true opts this activity into the event bus that feeds receiveEvent.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


    /**
     * Serves the category pages from a fixed list, so getItem returns the same fragment instances
     * the activity casts and calls numberChange on.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> pagers;

        TabPagerAdapter(FragmentManager fm, List<Fragment> pagers) {
            super(fm);
            this.pagers = pagers;
        }

        /**
         * Returns the stored instance rather than creating one, which is what lets the activity
         * reach a page by its index.
         */
        @Override
        public Fragment getItem(int position) {
            return pagers.get(position);
        }

        @Override
        public int getCount() {
            return pagers.size();
        }

        /**
         * Assumes every page is a ShopGoodsFragment and uses its title field as the tab label.
         */
        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return ((ShopGoodsFragment) pagers.get(position)).title;
        }

        /**
         * POSITION_NONE makes the ViewPager treat each page as changed when the adapter is
         * notified, so pages are rebuilt.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }


    /**
     * 收藏
     */
    private void getCollection(String type, String name, String cafeteriaId, String itemId, String cateType) {
        // Sends a collection request for the current user; the cafeteria id and item id are added
        // only when not empty, and the type, name and cateType are always sent.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", LitePal.findFirst(User.class).getUid());
        params.put("type", type);
        params.put("name", name);
        if (!TextUtils.isEmpty(cafeteriaId)) {
            params.put("cafeteriaId", cafeteriaId);
        }
        if (!TextUtils.isEmpty(itemId)) {
            params.put("itemId", itemId);
        }
        params.put("cateType", cateType);

        // The progress indicator is hidden again on both the result and the error path.
        showProgress();
        addSubscribe(
                RetrofitFactoryV1
                        .getInstence()
                        .mApiService
                        .goodLifeCollection(RetrofitFactoryV1.produceParams(params))
                        .compose(RxUtil.rxObservableSchedulerHelper())
                        .subscribe(taskCollection -> {
                            // Result "1700" shows the collected icon and "1703" the uncollected
                            // one; any other result leaves the icon as it was.
                            if (taskCollection.getResult().equals("1700")) {
                                mBtnCollection.setImageResource(R.drawable.collectioned);
                            } else if (taskCollection.getResult().equals("1703")) {
                                mBtnCollection.setImageResource(R.drawable.collecttitle);
                            }
                            // Posts a sticky event with code 209 after every result, whatever it
                            // was.
                            EventBusUtil.sendStickyEvent(new Event(209));
                            hideProgress();
                        }, throwable -> {
                            // Errors are only logged at info level and the icon is left as it was.
                            LogUtils.i(throwable.getMessage());
                            hideProgress();
                        })
        );
    }

}
