/*
 * A serializable holder for one shop's cart values: id, name, a start fee and other prices and
 * fees, two coordinates, an owner string and an open flag. It only stores and returns what it is
 * given, with no checks or derived values. Every field is a primitive or a String, so default Java
 * serialization covers all of them.
 */
package com.privaria.hshlife.ui.takeout.shopdetail;

import java.io.Serializable;

public class ShoppingCarItem implements Serializable {
    private String shopId;
    private double sPrice;//起送费
    private String belong;
    /**
     * mapX and mapY are stored as given; nothing here ties them to a coordinate system.
     */
    private double mapX;
    private double mapY;
    /**
     * The open state is kept as text, not a boolean, so callers must compare strings.
     */
    private String isOpen;
    private double allMoney;//起步价
    private double dispatchMoney;//配送价
    /**
     * All prices are plain doubles with no rounding or currency applied here.
     */
    private double boxMoney;//餐盒价
    private String shopName;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public double getBoxMoney() {
        return boxMoney;
    }

    public void setBoxMoney(double boxMoney) {
        this.boxMoney = boxMoney;
    }

    public double getDispatchMoney() {
        return dispatchMoney;
    }

    public void setDispatchMoney(double dispatchMoney) {
        this.dispatchMoney = dispatchMoney;
    }

    public double getAllMoney() {
        return allMoney;
    }

    public void setAllMoney(double allMoney) {
        this.allMoney = allMoney;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public double getsPrice() {
        return sPrice;
    }

    public void setsPrice(double sPrice) {
        this.sPrice = sPrice;
    }

    public String getBelong() {
        return belong;
    }

    public void setBelong(String belong) {
        this.belong = belong;
    }

    public double getMapX() {
        return mapX;
    }

    public void setMapX(double mapX) {
        this.mapX = mapX;
    }

    public double getMapY() {
        return mapY;
    }

    public void setMapY(double mapY) {
        this.mapY = mapY;
    }

    public String getIsOpen() {
        return isOpen;
    }

    /**
     * Any string, including null, is accepted.
     */
    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }
}
