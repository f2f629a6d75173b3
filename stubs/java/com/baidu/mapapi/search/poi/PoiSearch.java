/* Stand-in for the Baidu search SDK's PoiSearch: city search over the small place list in stubs/data/places.json.
   A place matches when its city starts with the option's city ("保定" matches "保定市") and its name or address contains
   the keyword (case-insensitive). No match gives RESULT_NOT_FOUND with a null list. Results are delivered later on the
   main thread, like the real SDK; nothing is delivered after destroy(). */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (destroyed || option == null || option.city == null || option.keyword == null) return false;
        final String city = option.city.trim();
        final String keyword = option.keyword.trim().toLowerCase(Locale.ROOT);
        final int page = Math.max(0, option.pageNum);
        final int capacity = option.pageCapacity > 0 ? option.pageCapacity : 10;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || listener == null) return;
            List<PoiInfo> hits = new ArrayList<>();
            for (Places.Place p : Places.all()) {
                boolean inCity = p.city != null && !city.isEmpty() && p.city.startsWith(city);
                boolean named = !keyword.isEmpty()
                        && ((p.name != null && p.name.toLowerCase(Locale.ROOT).contains(keyword))
                        || (p.address != null && p.address.toLowerCase(Locale.ROOT).contains(keyword)));
                if (inCity && named) hits.add(p.toPoiInfo());
            }
            PoiResult result = new PoiResult();
            int from = page * capacity;
            if (from >= hits.size()) {
                result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            } else {
                result.allPoi = new ArrayList<>(hits.subList(from, Math.min(hits.size(), from + capacity)));
            }
            listener.onGetPoiResult(result);
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
