/*
 * Adapter for multi-choice equipment chips. Each chip shows its item's equipment name and is
 * redrawn from the item's check flag: white text on the primary-filled background when checked,
 * and black text on the primary-bordered background when not. The screen toggles the flag and
 * refreshes the row.
 */
package com.privaria.hshlife.common;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.privaria.hshlife.entity.EquipmentModel;

import java.util.List;

/**
 * Multi-choice chips of the house equipment; a chip is drawn checked from its item's check flag, which
 * the screen toggles.
 */
public class CommonSelectTypeAdapter extends BaseQuickAdapter<EquipmentModel.EquipmentListBean, BaseViewHolder> {

    /**
     * Every row inflates common_label_item, whose view with id label is the chip.
     */
    public CommonSelectTypeAdapter(@Nullable List<EquipmentModel.EquipmentListBean> data) {
        super(R.layout.common_label_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EquipmentModel.EquipmentListBean item) {
        TextView label = helper.getView(R.id.label);
        label.setText(item.getEquipmentName());
        // Both branches set text colour and background, so a recycled chip never keeps the other
        // state's look.
        if (item.isCheck()) {
            label.setTextColor(mContext.getResources().getColor(R.color.white));
            label.setBackgroundResource(R.drawable.common_textview_border_primary);
        } else {
            label.setTextColor(mContext.getResources().getColor(R.color.black));
            label.setBackgroundResource(R.drawable.common_button_border_primary);
        }
    }
}
