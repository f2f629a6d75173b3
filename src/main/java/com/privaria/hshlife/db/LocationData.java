/*
 * LitePal row of the last location fix. MapActivity deletes every row before saving a new one, so
 * at most one row is kept. The fields are copied from the BDLocation: coordinates, district,
 * street and administrative code.
 */
package com.privaria.hshlife.db;

import org.litepal.crud.LitePalSupport;

/**
 * 最近一次定位结果（LitePal表）
 */
public class LocationData extends LitePalSupport {

    /**
     * Doubles taken as they are from BDLocation, in the bd09ll coordinate type that MapActivity's
     * location client requests.
     */
    private double longitude;//经度
    private double latitude;//纬度
    private String area;//区县
    private String street;//街道
    private String ADCode;//行政区划代码

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getADCode() {
        return ADCode;
    }

    public void setADCode(String ADCode) {
        this.ADCode = ADCode;
    }
}
