/*
 * Shows the cart in a popup that fills the gap between two views, listing each ShoppingBean with
 * add and delete buttons, the total item count and an optional box price. show turns the cart map
 * into a list, sizes the popup from both views' window positions and displays it. Add, delete and
 * clear taps go to the OnDialogClickListener set through setOnClickListener. Tapping the shopping
 * layout or the space view only dismisses the popup; clear calls deleteAll and then dismisses.
 */
package com.privaria.hshlife.ui.takeout.shopdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.privaria.hshlife.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoodsBottomDialog extends PopupWindow implements View.OnClickListener  {
    private Context mContext;
    private FrameLayout mShoppingLayout;
    private LinearLayout mPopBaoLayout;
    private Button mPopGoodsClear;
    private TextView mPopGoodsCount;
    private RecyclerView mPopGoodsList;
    private TextView mPopBoxPrice;
    private View mSpace;

    private GoodsBottomDialogAdapter mAdapter;

    /**
     * May be null; each callback checks it first, so taps before registration do nothing, apart
     * from dismissing where that applies.
     */
    private OnDialogClickListener mOnDialogClickListener;

    public void setOnClickListener(OnDialogClickListener onDialogClickListener){
        mOnDialogClickListener=onDialogClickListener;
    }

    public GoodsBottomDialog(Context context) {
        super(context);
        mContext = context;

        View contentView = View.inflate(mContext, R.layout.popup_shopping_food, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // show overwrites this height with the computed gap before each display.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // A background plus outside touchable lets a tap outside the content dismiss the popup;
        // the ARGB value is translucent black, which dims what lies behind.
        setBackgroundDrawable(new ColorDrawable(0x8f000000));
        setOutsideTouchable(true);

        //初始化控件
        mShoppingLayout = contentView.findViewById(R.id.pop_shopping_layout);
        mPopBaoLayout = contentView.findViewById(R.id.pop_bao_layout);
        mPopGoodsClear = contentView.findViewById(R.id.pop_goods_clear);
        mPopGoodsCount = contentView.findViewById(R.id.pop_goods_count);
        mPopGoodsList = contentView.findViewById(R.id.pop_goods_list);
        mPopBoxPrice = contentView.findViewById(R.id.pop_box_price);
        mSpace = contentView.findViewById(R.id.space);


        mShoppingLayout.setOnClickListener(this);
        mPopGoodsClear.setOnClickListener(this);
        mSpace.setOnClickListener(this);

        initList();
    }

    private void initList() {
        mPopGoodsList.setLayoutManager(new LinearLayoutManager(mContext));

        mAdapter = new GoodsBottomDialogAdapter(null);
        mPopGoodsList.setAdapter(mAdapter);

        // Fires for the add and delete ids that GoodsBottomDialogAdapter registers in convert;
        // position is the row's adapter position, so item is the bean shown on that row.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ShoppingBean item = mAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.add:
                    if (mOnDialogClickListener != null) {
                        mOnDialogClickListener.add((GoodsBottomDialogAdapter) adapter,position,item.getMenuId());
                    }
                    break;
                case R.id.delete:
                    if (mOnDialogClickListener != null) {
                        mOnDialogClickListener.delete((GoodsBottomDialogAdapter) adapter,position,item.getMenuId());
                    }
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pop_shopping_layout:
                this.dismiss();
                break;
            case R.id.space:
                this.dismiss();
                break;
            case R.id.pop_goods_clear:
                if (mOnDialogClickListener!=null){
                    mOnDialogClickListener.deleteAll();
                }
                // dismiss runs even with no listener, so the clear button always closes the popup.
                this.dismiss();
                break;
            default:
                break;
        }
    }

    //Activity底部在当前view的下部
    public void show(Map<String, ShoppingBean> shoppingMap,double boxPrice, View localView, View alignView) {

        setData(shoppingMap,boxPrice);

        int[] local = new int[2];
        int[] top = new int[2];
        localView.getLocationInWindow(local);
        // Moves to the bottom edge of localView, which becomes the popup's top.
        local[1] = local[1] + localView.getHeight();
        alignView.getLocationInWindow(top);
        // Example: localView's top at y=200 with height 100 gives 300, and alignView's top at 1500
        // gives a height of 1200 pixels. If alignView lies above that edge, the height is zero or
        // negative.
        int height = top[1] - local[1];

        setHeight(height);


        // Coordinates are relative to the window, matching getLocationInWindow.
        this.showAtLocation(localView, Gravity.NO_GRAVITY, local[0], local[1]);
    }

    @SuppressLint("SetTextI18n")
    private void setData(Map<String, ShoppingBean> shoppingMap, double boxPrice) {
        List<ShoppingBean> list = new ArrayList<>();

        int count = 0;

        // Row order follows the map's values iteration; beans with numbers 2 and 3 give a count of
        // 5.
        for (ShoppingBean bean : shoppingMap.values()) {
            list.add(bean);

            count += bean.getNumber();
        }
        mAdapter.setNewData(list);
        mPopGoodsCount.setText(count+"");

        // Made visible when boxPrice is positive; otherwise the layout keeps whatever visibility
        // it already had.
        if (boxPrice>0){
            mPopBoxPrice.setText(boxPrice+"");
            mPopBaoLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Updates only the count label; the list is not refreshed here.
     */
    public void setCount(int count){
        mPopGoodsCount.setText(count+"");
    }

    /**
     * add and delete receive the adapter, the row position and that item's menu id; the clear
     * button calls deleteAll.
     */
    public interface OnDialogClickListener{
        void add(GoodsBottomDialogAdapter adapter,int position, String menuId);
        void delete(GoodsBottomDialogAdapter adapter,int position, String menuId);
        void deleteAll();
    }
}
