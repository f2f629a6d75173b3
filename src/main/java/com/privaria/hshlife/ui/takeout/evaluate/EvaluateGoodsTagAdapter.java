/*
 * Shows the shop-rating tags for the current level as checkable items in the shared tag layout.
 * Each bean's select flag follows its checkbox, so submit can read the selections back from the
 * adapter data.
 */
package com.privaria.hshlife.ui.takeout.evaluate;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;

import java.util.List;

public class EvaluateGoodsTagAdapter extends BaseQuickAdapter<EvaluateTag.GoodsListBean, BaseViewHolder> {

    public EvaluateGoodsTagAdapter(@Nullable List<EvaluateTag.GoodsListBean> data) {
        super(R.layout.item_evaluate_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateTag.GoodsListBean item) {
        helper.setText(R.id.tag_tv, item.getValue());
        CheckBox checkBox = helper.getView(R.id.tag_tv);
        // The listener is set before setChecked, so the restored state is written back to this
        // same item.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> item.setSelect(isChecked));
        checkBox.setChecked(item.isSelect());
    }
}
