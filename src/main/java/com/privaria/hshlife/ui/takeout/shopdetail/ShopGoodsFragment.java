/*
 * Shows one menu category's goods in a list and turns taps on add and delete into event-bus events
 * that carry a ShoppingBean. newInstance stores the category and the pager position in the
 * arguments. initEventAndData reads them back, builds the list and installs the listeners, and
 * every layout of the list posts LOAD_OK with that position. Other code can call numberChange to
 * set the shown count of a dish by id, which updates both the item and any visible row.
 */
package com.privaria.hshlife.ui.takeout.shopdetail;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.privaria.hshlife.R;
import com.privaria.hshlife.base.CtrlFragment;
import com.sdwfqin.quicklib.utils.eventbus.Event;
import com.sdwfqin.quicklib.utils.eventbus.EventBusUtil;

public class ShopGoodsFragment extends CtrlFragment {
    @BindView(R.id.com_rec)
    RecyclerView mComRec;
    private ShopGoodsAdapter mShopGoodsAdapter;
    /**
     * The category must be Parcelable. The position is read from the arguments again on every add
     * tap and every layout, so a fragment not made here has no arguments to read.
     */
    public static ShopGoodsFragment newInstance(ShopDeatilBean.MenuCategoryListBean data, int position) {
        Bundle args = new Bundle();
        args.putParcelable("data", data);
        args.putInt("pos", position);
        ShopGoodsFragment fragment = new ShopGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 1 增加, 2 减少
     */
    public final static int ADD = 1;
    /**
     * ADD, DELETE and LOAD_OK are the event codes passed to Event, so receivers branch on these
     * values.
     */
    public final static int DELETE = 2;
    /**
     * 回传LOAD_OK表示该页面已经加载完毕，
     */
    public final static int LOAD_OK = 3;

    /**
     * Null until initEventAndData runs.
     */
    public ShopDeatilBean.MenuCategoryListBean data;
    public String title;

    @Override
    protected void lazyLoadShow(boolean isFirstVisibleToUser) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initEventAndData() {
        data = getArguments().getParcelable("data");
        title = data.getTitle();
        mComRec.setLayoutManager(new LinearLayoutManager(mContext));
        // Guards against stacking decorations if setup runs again on the same list; each extra
        // decoration would add another 20dp gap.
        if (mComRec.getItemDecorationCount() < 1) {
            mComRec.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Only top, left and right get the offset and bottom stays 0, so the gap
                    // between rows comes from each row's top inset.
                    outRect.top = getResources().getDimensionPixelOffset(R.dimen.dp_px_20);
                    outRect.left = getResources().getDimensionPixelOffset(R.dimen.dp_px_20);
                    outRect.right = getResources().getDimensionPixelOffset(R.dimen.dp_px_20);
                }
            });
        }
        // The adapter is given the category's own list, so setNumber on an item from getItem
        // changes the data rows are bound from.
        mShopGoodsAdapter = new ShopGoodsAdapter(data.getMenuList());

        mComRec.setAdapter(mShopGoodsAdapter);
        mShopGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ShopDeatilBean.MenuCategoryListBean.MenuListBean item = mShopGoodsAdapter.getItem(position);
            // getViewByPosition gives null for rows not on screen; the tapped row is visible, so
            // it is present here.
            TextView shopNumber = (TextView) mShopGoodsAdapter.getViewByPosition(mComRec, position, R.id.shopNumber);
            switch (view.getId()) {
                case R.id.add:
                    // The row shows the item's number, so the row text holds an integer.
                    int number = Integer.parseInt(shopNumber.getText().toString());
                    // The count is capped at the item's total: with total 5 and 5 shown, a tap
                    // changes nothing and sends no event.
                    if (number < item.getTotal()) {
                        number++;
                        item.setNumber(number);
                        shopNumber.setText(number + "");
                        int[] loc = new int[2];
                        //获取当前点击添加的位置
                        view.getLocationOnScreen(loc);
                        AddEventBean addEventBean = new AddEventBean();
                        addEventBean.setStartPosition(loc);
                        // The add event carries the full detail, including combo flag, box price,
                        // image and pager position, so the receiver can build a cart entry from it
                        // alone.
                        ShoppingBean shoppingBean = new ShoppingBean();
                        shoppingBean.setMenuId(item.getId());
                        shoppingBean.setPrice(item.getPrice());
                        shoppingBean.setPosition(position);
                        shoppingBean.setTitle(item.getTitle());
                        shoppingBean.setTotal(item.getTotal());
                        shoppingBean.setNumber(number);
                        shoppingBean.setIsCombo(item.getIsCombo());
                        shoppingBean.setBoxPrice(item.getBoxPrice());
                        shoppingBean.setPagerPos(getArguments().getInt("pos"));
                        shoppingBean.setGoodsImage(item.getImgRoute());
                        addEventBean.setShoppingBean(shoppingBean);
                        EventBusUtil.sendEvent(new Event<>(ADD, addEventBean));
                    }
                    break;
                case R.id.delete:
                    int num = Integer.parseInt(shopNumber.getText().toString());
                    // At 0 the tap is ignored and no event is sent, so the count never goes below
                    // 0; return leaves only this listener call.
                    if (num < 1) {
                        return;
                    }
                    num--;
                    item.setNumber(num);
                    shopNumber.setText(num + "");
                    // The delete event carries only id, price, position, title and the new count,
                    // with no start position, so the receiver must find the existing cart entry
                    // from these.
                    AddEventBean addEventBean = new AddEventBean();
                    ShoppingBean shoppingBean = new ShoppingBean();
                    shoppingBean.setMenuId(item.getId());
                    shoppingBean.setPrice(item.getPrice());
                    shoppingBean.setPosition(position);
                    shoppingBean.setTitle(item.getTitle());
                    shoppingBean.setNumber(num);
                    addEventBean.setShoppingBean(shoppingBean);
                    EventBusUtil.sendEvent(new Event<>(DELETE, addEventBean));
                    break;
            }
        });


        // This fires on every layout change, not just the first, so LOAD_OK with this page's
        // position can be posted many times.
        mComRec.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            EventBusUtil.sendEvent(new Event<>(LOAD_OK,getArguments().getInt("pos")));
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_shop_goods;
    }

    /**
     * 更改某个条目的数量
     *
     * @param id     美食的id
     * @param number 数量
     */
    @SuppressLint("SetTextI18n")
    protected void numberChange(String id, int number) {
        // Every item whose id equals the argument is updated, not just the first match. Negative
        // counts are stored and shown as 0, so -2 becomes 0. An item with a null id makes equals
        // throw.
        for (int i = 0; i < mShopGoodsAdapter.getData().size(); i++) {
            if (mShopGoodsAdapter.getData().get(i).getId().equals(id)) {
                mShopGoodsAdapter.getData().get(i).setNumber(number > 0 ? number : 0);
                TextView shopNumber = (TextView) mShopGoodsAdapter.getViewByPosition(mComRec, i, R.id.shopNumber);
                // Rows that are off screen have no view; they show the new number when they are
                // bound again.
                if (shopNumber != null) {
                    shopNumber.setText((number > 0 ? number : 0) + "");
                }
            }
        }
    }
}
