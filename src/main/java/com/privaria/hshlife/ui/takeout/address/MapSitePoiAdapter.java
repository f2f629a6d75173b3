/*
 * Shows Baidu PoiInfo rows for both lists of MapSiteAddressActivity, putting each place's name and
 * address into the item layout's two text views.
 */
package com.privaria.hshlife.ui.takeout.address;

import android.support.annotation.Nullable;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.hshlife.R;

import java.util.List;

/**
 * 描述： 地址列表适配器
*/

public class MapSitePoiAdapter extends BaseQuickAdapter<PoiInfo,BaseViewHolder>
{

    public MapSitePoiAdapter(@Nullable List<PoiInfo> data)
    {
        // Every row uses item_poi_addr_location; null data starts an empty list.
        super(R.layout.item_poi_addr_location, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, PoiInfo item)
    {
        helper.setText(R.id.address_name,item.name)
                .setText(R.id.address_detail,item.address);
    }
}
