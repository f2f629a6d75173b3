/*
 * Fills each wallet detail row from a WalletListModel.ListBean through BaseQuickAdapter's convert
 * callback.
 */
package com.privaria.hshlife.ui.my.wallet.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.privaria.hshlife.ui.my.wallet.model.WalletListModel;

import java.util.List;

/**
 * 收支明细列表：说明、时间、金额（收入加 +，支出加 -）
 */
public class WalletDetailListAdapter extends BaseQuickAdapter<WalletListModel.ListBean, BaseViewHolder> {

    public WalletDetailListAdapter(@Nullable List<WalletListModel.ListBean> data) {
        // Every row uses item_wallet_detail, and the initial list may be null.
        super(R.layout.item_wallet_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletListModel.ListBean item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.time, item.getCreateTime());
        // Only type "2" gets the minus sign; any other or missing type gets a plus. For example,
        // type "2" with amount "30" shows "-30".
        helper.setText(R.id.amount, ("2".equals(item.getType()) ? "-" : "+") + item.getAmount());
    }
}
