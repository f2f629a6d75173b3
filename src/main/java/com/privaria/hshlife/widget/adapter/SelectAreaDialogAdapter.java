/*
 * Binds each SelectAreaModel to the item_select_area row. The label comes from the layout
 * position, so row 0 reads 区域1, and its colour follows isSelect. Colour is set only in convert, so
 * after changing the flags the caller must notify the adapter before the rows recolour.
 */
package com.privaria.hshlife.widget.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.privaria.hshlife.widget.model.SelectAreaModel;

import java.util.List;

/**
 * Rows of SelectAreaDialog, numbered from 1; the selected row is drawn in the primary colour.
 */
public class SelectAreaDialogAdapter extends BaseQuickAdapter<SelectAreaModel, BaseViewHolder> {

    public SelectAreaDialogAdapter(@Nullable List<SelectAreaModel> data) {
        super(R.layout.item_select_area, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectAreaModel item) {
        TextView name = helper.getView(R.id.area_name);
        name.setText("区域" + (helper.getLayoutPosition() + 1));
        name.setTextColor(mContext.getResources().getColor(item.isSelect() ? R.color.colorPrimary : R.color.text_gray1));
    }
}
