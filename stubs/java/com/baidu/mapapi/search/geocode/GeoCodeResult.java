/* Stand-in for the Baidu search SDK's GeoCodeResult (forward geocoding is not used by this app, so it is never produced). */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
