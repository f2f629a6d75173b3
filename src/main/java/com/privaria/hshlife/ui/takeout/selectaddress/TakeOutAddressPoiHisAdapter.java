/*
 * Reuses the search-result row layout to list saved PoiSearchHistory entries in a history style.
 */
package com.privaria.hshlife.ui.takeout.selectaddress;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;
import com.privaria.hshlife.db.PoiSearchHistory;

import java.util.List;

public class TakeOutAddressPoiHisAdapter extends BaseQuickAdapter<PoiSearchHistory, BaseViewHolder> {


  public TakeOutAddressPoiHisAdapter(@Nullable List<PoiSearchHistory> data) {
    super(R.layout.item_takeout_search_bd, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, PoiSearchHistory item) {
    // Every row shows the time_img image, hides the title and puts the stored name in the address
    // view. Both visibilities are set on each bind, so a recycled row never keeps another state.
    ImageView imageView=helper.getView(R.id.time_img);
    TextView title=helper.getView(R.id.serach_title);
    imageView.setVisibility(View.VISIBLE);
    title.setVisibility(View.GONE);
    helper.setText(R.id.serach_address,item.getName());
  }
}
