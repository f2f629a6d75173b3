/*
 * Renders Baidu PoiInfo search results in item_takeout_search_bd rows, with the point's name as
 * title and its address below.
 */
package com.privaria.hshlife.ui.takeout.selectaddress;

import android.support.annotation.Nullable;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;

import java.util.List;

public class TakeOutAddressPoiAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {


  public TakeOutAddressPoiAdapter(@Nullable List<PoiInfo> data) {
    super(R.layout.item_takeout_search_bd, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, PoiInfo item) {
    // Reads the public name and address fields of PoiInfo directly, without getters.
    helper.setText(R.id.serach_title,item.name)
            .setText(R.id.serach_address,item.address);
  }
}
