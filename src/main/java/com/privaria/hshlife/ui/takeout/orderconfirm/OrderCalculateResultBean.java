/*
 * Holds the result of an order calculation as private fields with getter and setter pairs. Two
 * nested element types are used: MenuListBean for menu rows, and DictBtimeListBean, which wraps a
 * single requireTime string. A further list holds ActiveInfo entries. No method does more than
 * read or assign one field, so each value is exactly what was last set, and unset fields keep
 * Java's defaults: null for strings and lists, 0 for numbers.
 */
package com.privaria.hshlife.ui.takeout.orderconfirm;

import java.util.List;

public class OrderCalculateResultBean {


    /**
     * result and error are plain strings; no code here compares or interprets them.
     */
    private String result;
    /**
     * couponsAvailable, couponsList, dictTasteList, shopCouponsList and spCouponsAvailable are
     * typed List<?>, so they accept lists of any element type and readers must cast elements
     * themselves.
     */
    private List<?> couponsAvailable;
    private int menuCount;
    /**
     * Price-like values mix types: deliveryDiscount, freeDprice, dpriceDisplay and originDprice
     * are strings, while boxPrice, price, sPrice, dPrice, costPrice, vipFreeDprice and packPrice
     * are doubles, so the string ones need parsing before any arithmetic.
     */
    private String deliveryDiscount;
    private String cafeteriaId;
    /**
     * boxPrice here is a double, while MenuListBean.boxPrice is a String.
     */
    private double boxPrice;
    private double sendRange;
    private String freeDprice;
    private double maxCouponsPrice;
    private String error;
    /**
     * facevalue and spFacevalue are strings with no numeric form in this class.
     */
    private String facevalue;
    private String spFacevalue;
    private double price;
    private double sPrice;
    private String dpriceDisplay;
    private String originDprice;
    /**
     * latitude and longitude are stored as strings, not numbers.
     */
    private String latitude;
    private double dPrice;
    private double costPrice;
    private String belong;
    /**
     * isVip, isZdlife and isFirst are string flags rather than booleans, and no value is checked
     * here.
     */
    private String isVip;
    private String isZdlife;
    private String cafeteriaName;
    private String longitude;
    /**
     * receiveFlag is an int and stays 0 until set.
     */
    private int receiveFlag;
    private String isFirst;
    private double vipFreeDprice;
    private double packPrice;
    /**
     * menuList is the one list here whose elements are MenuListBean rows.
     */
    private List<MenuListBean> menuList;
    private List<?> couponsList;
    private List<DictBtimeListBean> dictBtimeList;
    private List<?> dictTasteList;
    private List<?> shopCouponsList;
    private List<?> spCouponsAvailable;
    /**
     * peopleNumList holds strings, not numbers.
     */
    private List<String> peopleNumList;

    /**
     * activeInfo holds the ActiveInfo entries.
     */
    private List<ActiveInfo> activeInfo;
    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getFacevalue() {
        return facevalue;
    }

    public void setFacevalue(String facevalue) {
        this.facevalue = facevalue;
    }

    public String getSpFacevalue() {
        return spFacevalue;
    }

    public void setSpFacevalue(String spFacevalue) {
        this.spFacevalue = spFacevalue;
    }

    /**
     * The accessors use a capital S, as getSPrice and setSPrice, while the field is sPrice;
     * getDPrice and dPrice follow the same pattern.
     */
    public double getSPrice() {
        return sPrice;
    }

    public void setSPrice(double sPrice) {
        this.sPrice = sPrice;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public String getBelong() {
        return belong;
    }

    public void setBelong(String belong) {
        this.belong = belong;
    }

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getDeliveryDiscount() {
        return deliveryDiscount;
    }

    public void setDeliveryDiscount(String deliveryDiscount) {
        this.deliveryDiscount = deliveryDiscount;
    }

    public String getCafeteriaId() {
        return cafeteriaId;
    }

    public void setCafeteriaId(String cafeteriaId) {
        this.cafeteriaId = cafeteriaId;
    }

    public double getPackPrice() {
        return packPrice;
    }

    public void setPackPrice(double packPrice) {
        this.packPrice = packPrice;
    }

    public String getIsZdlife() {
        return isZdlife;
    }

    public void setIsZdlife(String isZdlife) {
        this.isZdlife = isZdlife;
    }

    public String getCafeteriaName() {
        return cafeteriaName;
    }

    public void setCafeteriaName(String cafeteriaName) {
        this.cafeteriaName = cafeteriaName;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public double getBoxPrice() {
        return boxPrice;
    }

    public void setBoxPrice(double boxPrice) {
        this.boxPrice = boxPrice;
    }

    public double getSendRange() {
        return sendRange;
    }

    public void setSendRange(double sendRange) {
        this.sendRange = sendRange;
    }

    public String getFreeDprice() {
        return freeDprice;
    }

    public void setFreeDprice(String freeDprice) {
        this.freeDprice = freeDprice;
    }

    public double getMaxCouponsPrice() {
        return maxCouponsPrice;
    }

    public void setMaxCouponsPrice(double maxCouponsPrice) {
        this.maxCouponsPrice = maxCouponsPrice;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(String isFirst) {
        this.isFirst = isFirst;
    }

    public double getVipFreeDprice() {
        return vipFreeDprice;
    }

    public void setVipFreeDprice(double vipFreeDprice) {
        this.vipFreeDprice = vipFreeDprice;
    }

    public int getReceiveFlag() {
        return receiveFlag;
    }

    public void setReceiveFlag(int receiveFlag) {
        this.receiveFlag = receiveFlag;
    }

    /**
     * menuCount is stored separately from menuList, and nothing here keeps it equal to the list's
     * size.
     */
    public int getMenuCount() {
        return menuCount;
    }

    public void setMenuCount(int menuCount) {
        this.menuCount = menuCount;
    }

    public String getDpriceDisplay() {
        return dpriceDisplay;
    }

    public void setDpriceDisplay(String dpriceDisplay) {
        this.dpriceDisplay = dpriceDisplay;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getOriginDprice() {
        return originDprice;
    }

    public void setOriginDprice(String originDprice) {
        this.originDprice = originDprice;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public double getDPrice() {
        return dPrice;
    }

    public void setDPrice(double dPrice) {
        this.dPrice = dPrice;
    }

    public List<?> getCouponsAvailable() {
        return couponsAvailable;
    }

    public void setCouponsAvailable(List<?> couponsAvailable) {
        this.couponsAvailable = couponsAvailable;
    }

    /**
     * The stored list itself is returned, so changes made through it also change this bean.
     */
    public List<MenuListBean> getMenuList() {
        return menuList;
    }

    public void setMenuList(List<MenuListBean> menuList) {
        this.menuList = menuList;
    }

    public List<?> getCouponsList() {
        return couponsList;
    }

    public void setCouponsList(List<?> couponsList) {
        this.couponsList = couponsList;
    }

    public List<DictBtimeListBean> getDictBtimeList() {
        return dictBtimeList;
    }

    public void setDictBtimeList(List<DictBtimeListBean> dictBtimeList) {
        this.dictBtimeList = dictBtimeList;
    }

    public List<?> getDictTasteList() {
        return dictTasteList;
    }

    public void setDictTasteList(List<?> dictTasteList) {
        this.dictTasteList = dictTasteList;
    }

    public List<?> getShopCouponsList() {
        return shopCouponsList;
    }

    public void setShopCouponsList(List<?> shopCouponsList) {
        this.shopCouponsList = shopCouponsList;
    }

    public List<?> getSpCouponsAvailable() {
        return spCouponsAvailable;
    }

    public void setSpCouponsAvailable(List<?> spCouponsAvailable) {
        this.spCouponsAvailable = spCouponsAvailable;
    }


    /**
     * As with menuList, the stored list is returned directly, and edits to it show up here.
     */
    public List<ActiveInfo> getActiveInfo() {
        return activeInfo;
    }

    public void setActiveInfo(List<ActiveInfo> activeInfo) {
        this.activeInfo = activeInfo;
    }

    /**
     * setPeopleNumList stores the given list reference as it is.
     */
    public List<String> getPeopleNumList() {
        return peopleNumList;
    }

    public void setPeopleNumList(List<String> peopleNumList) {
        this.peopleNumList = peopleNumList;
    }




    /**
     * Wraps one requireTime string, kept as text.
     */
    public static class DictBtimeListBean {

        private String requireTime;

        public String getRequireTime() {
            return requireTime;
        }

        public void setRequireTime(String requireTime) {
            this.requireTime = requireTime;
        }
    }

    /**
     * One menu row: menuPrice is a double but boxPrice is a String, and isCombo is a string flag.
     */
    public static class MenuListBean {

        private String menuId;
        private double menuPrice;
        private String boxPrice;
        private String title;
        private String menuImg;
        private String summary;
        /**
         * total is an int and count is a String; no code here relates the two.
         */
        private int total;
        private String count;
        private String isCombo;

        public String getMenuId() {
            return menuId;
        }

        public void setMenuId(String menuId) {
            this.menuId = menuId;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getIsCombo() {
            return isCombo;
        }

        public void setIsCombo(String isCombo) {
            this.isCombo = isCombo;
        }

        public String getBoxPrice() {
            return boxPrice;
        }

        public void setBoxPrice(String boxPrice) {
            this.boxPrice = boxPrice;
        }

        public double getMenuPrice() {
            return menuPrice;
        }

        public void setMenuPrice(double menuPrice) {
            this.menuPrice = menuPrice;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMenuImg() {
            return menuImg;
        }

        public void setMenuImg(String menuImg) {
            this.menuImg = menuImg;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        /**
         * total defaults to 0 until setTotal is called.
         */
        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

    }
}
