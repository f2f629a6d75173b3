/* Stand-in for the Baidu map SDK's OverlayOptions: the options of something added to a BaiduMap (only markers here). */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Marker toMarker(BaiduMap map);
}
