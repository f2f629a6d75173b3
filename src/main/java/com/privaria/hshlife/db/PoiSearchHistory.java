/*
 * LitePal row for one place picked in the takeout address search history: a name, its city code
 * and its coordinates.
 */
package com.privaria.hshlife.db;

import org.litepal.crud.LitePalSupport;

/**
 * 外卖选地址时的搜索历史（LitePal表）
 */
public class PoiSearchHistory extends LitePalSupport {

    /**
     * Coordinates are kept as strings here, unlike LocationData's doubles, so a caller converts
     * them before numeric use.
     */
    private String longitude;
    private String latitude;
    private String name;
    private String city;//城市编码

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
