package com.privaria.hshlife.entity;

/**
 * One entry of assets/adcode.json: a city name and its administrative code.
 */
public class AdCodeBean {

    private String cityName;
    /**
     * The code is text, so compare it with equals(); leading zeros are kept as written.
     */
    private String cityCode;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
