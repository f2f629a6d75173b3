/*
 * Binds visitor entries into item_visitor rows, showing either the see_qr button or the no_valid
 * marker depending on item.isValid().
 */
package com.privaria.hshlife.ui.property.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.privaria.hshlife.ui.property.model.VisitorMainModel;

import java.util.List;

public class VisitorMainAdapter extends BaseQuickAdapter<VisitorMainModel, BaseViewHolder> {

    public VisitorMainAdapter(@Nullable List<VisitorMainModel> data) {
        super(R.layout.item_visitor, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitorMainModel item) {

        // Taps on see_qr are routed to the adapter's child click listener.
        helper.addOnClickListener(R.id.see_qr);
        TextView see = helper.getView(R.id.see_qr);
        ImageView no_valid = helper.getView(R.id.no_valid);
        if (item.isValid()){
            see.setVisibility(View.VISIBLE);
            no_valid.setVisibility(View.GONE);
        }else {
            // INVISIBLE keeps the button's space in the layout, so an invalid row keeps the same
            // shape as a valid one.
            see.setVisibility(View.INVISIBLE);
            no_valid.setVisibility(View.VISIBLE);
        }

    }
}
