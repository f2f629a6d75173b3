/*
 * Shows AddressListBean entries in item_takeout_addr_location rows, filling name, phone and
 * address text from each bean.
 */
package com.privaria.hshlife.ui.takeout.selectaddress;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;

import java.util.List;

public class TakeOutAddressAdapter extends BaseQuickAdapter<AddressListBean, BaseViewHolder> {

  public TakeOutAddressAdapter(@Nullable List<AddressListBean> data) {
    super(R.layout.item_takeout_addr_location, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, final AddressListBean item) {
    // Recycled rows are rebound here, so all three texts are set on every call to avoid stale
    // values.
    helper.setText(R.id.tv_name, item.getUserName())
        .setText(R.id.tv_phone, item.getMobile())
        .setText(R.id.tv_addr, item.getAddress());

  }
}
