/*
 * Lists banks in the area picker's row layout, putting each bank's getDictName into the area_name
 * text. No text colour is set, so rows keep the colour that the layout gives them.
 */
package com.privaria.hshlife.widget.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.privaria.hshlife.ui.my.wallet.model.BankListModel;

import java.util.List;

/**
 * 选择银行弹窗的列表，只显示银行名称，沿用选择地区的条目布局
 */
public class SelectBankDialogAdapter extends BaseQuickAdapter<BankListModel.BankListBean, BaseViewHolder> {

    public SelectBankDialogAdapter(@Nullable List<BankListModel.BankListBean> data) {
        super(R.layout.item_select_area, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankListModel.BankListBean item) {
        helper.setText(R.id.area_name, item.getDictName());
    }
}
