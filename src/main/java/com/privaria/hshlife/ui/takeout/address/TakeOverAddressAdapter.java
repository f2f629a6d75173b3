/*
 * Binds each AddressListBean to an item_take_addr row and registers four child views for clicks,
 * which the address list activity handles in its item-child click listener.
 */
package com.privaria.hshlife.ui.takeout.address;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.privaria.hshlife.ui.takeout.selectaddress.AddressListBean;

import java.util.List;

public class TakeOverAddressAdapter extends BaseQuickAdapter<AddressListBean, BaseViewHolder> {

    public TakeOverAddressAdapter(@Nullable List<AddressListBean> data) {
        super(R.layout.item_take_addr, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,AddressListBean item) {
        // Address and street are joined with no separator, so "Main Rd" plus "No. 5" shows "Main
        // RdNo. 5".
        helper.setText(R.id.tv_addr, item.getAddress()+item.getStreet())
                .setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_phone,item.getMobile())
                .addOnClickListener(R.id.ll_list_left)
                .addOnClickListener(R.id.cb_default_address)
                .addOnClickListener(R.id.iv_edit)
                .addOnClickListener(R.id.iv_delete);
        // Both branches set the checkbox because recycled rows would otherwise keep the previous
        // item's state; only "1" counts as the default.
        if (item.getIsDefault().equals("1")) {
            helper.setChecked(R.id.cb_default_address, true);
        } else {
            helper.setChecked(R.id.cb_default_address, false);
        }

    }
}
