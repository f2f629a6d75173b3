package com.privaria.hshlife.ui.takeout.evaluate;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;

import java.util.List;

/**
 * Shows the delivery tags matching the current delivery rating. Each row is a CheckBox whose text
 * is the tag value.
 */
public class EvaluateDelTagAdapter extends BaseQuickAdapter<EvaluateTag.DelListBean, BaseViewHolder> {

    public EvaluateDelTagAdapter(@Nullable List<EvaluateTag.DelListBean> data) {
        super(R.layout.item_evaluate_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateTag.DelListBean item) {
        helper.setText(R.id.tag_tv, item.getValue());
        CheckBox checkBox = helper.getView(R.id.tag_tv);
        // Writes the check state straight into the bound item, so submit reads each tag's
        // selection from the adapter data. The listener is replaced on every bind before the view
        // shows this item and its selection.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> item.setSelect(isChecked));
        checkBox.setChecked(item.isSelect());
    }
}
