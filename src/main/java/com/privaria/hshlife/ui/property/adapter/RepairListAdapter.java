/*
 * Binds repair requests into item_repair_list rows. It labels the close button from the handle
 * status and evaluation flag, and registers the button for child clicks so the hosting screen
 * decides what a tap does.
 */
package com.privaria.hshlife.ui.property.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.privaria.hshlife.entity.RepairModel;

import java.util.List;

public class RepairListAdapter extends BaseQuickAdapter<RepairModel.RepairListBean, BaseViewHolder> {

    public RepairListAdapter(@Nullable List<RepairModel.RepairListBean> data) {
        super(R.layout.item_repair_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepairModel.RepairListBean item) {
        // Registering the view routes its taps to the adapter's item-child listener instead of the
        // row click listener.
        helper.addOnClickListener(R.id.close);
        helper.setText(R.id.repairKindName, item.getRepairKindName())
                .setText(R.id.content, item.getContent() != null ? item.getContent() : "")
                .setText(R.id.area, item.getAddress())
                .setText(R.id.time, item.getCreateTimeStr());
        // Button label depends on the handle status and whether it was evaluated
        TextView closeButton = helper.getView(R.id.close);
        // The flags are strings compared constant-first, so a null value falls through to the last
        // branch without throwing. For example, status "2" with hasEvaluate "1" gets the same
        // label as status "1".
        if ("0".equals(item.getHandleStatus())){
            closeButton.setText("取消报修");

        }else if ("1".equals(item.getHandleStatus())){
            closeButton.setText("查看");
        }else if ("2".equals(item.getHandleStatus()) && !"1".equals(item.getHasEvaluate())){
            closeButton.setText("去评价");
        }else {
            closeButton.setText("查看");
        }
    }
}
