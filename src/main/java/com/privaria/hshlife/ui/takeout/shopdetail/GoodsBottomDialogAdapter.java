/*
 * Binds ShoppingBean cart entries into item_shopping_food rows showing title, quantity and line
 * total, and registers the add and delete buttons for GoodsBottomDialog's child-click listener.
 */
package com.privaria.hshlife.ui.takeout.shopdetail;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;

import java.util.List;

public class GoodsBottomDialogAdapter extends BaseQuickAdapter<ShoppingBean, BaseViewHolder> {


    public GoodsBottomDialogAdapter(@Nullable List<ShoppingBean> data) {
        super(R.layout.item_shopping_food, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingBean item) {
        // Without these registrations, the dialog's child-click listener never fires for the two
        // buttons.
        helper.addOnClickListener(R.id.add)
            .addOnClickListener(R.id.delete);
        helper.setText(R.id.title,item.getTitle())
            .setText(R.id.count,item.getNumber()+"");
        // The line total is number times unit price, so 3 of an item at 4 shows 12 after the yuan
        // sign.
        helper.setText(R.id.price,"￥"+(item.getNumber()*item.getPrice()));
    }
}
