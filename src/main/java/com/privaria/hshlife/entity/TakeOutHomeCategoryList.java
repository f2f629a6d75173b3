/*
 * Holds a listing result made of a result string, an error string, a page count and a list of
 * cafeteria entries. Each entry carries shop and menu data plus a nested benefit object. None of
 * the classes contain logic: getters return what the setters stored, and unset fields keep Java
 * defaults.
 */
package com.privaria.hshlife.entity;

import java.util.List;

public class TakeOutHomeCategoryList {

    /**
     * Both result and error are plain strings with nothing to tie them together. A caller must
     * check them itself, and either one may be null.
     */
    private String result;
    private String error;
    /**
     * Defaults to 0 when unset, so a caller looping over pages runs zero times unless a value was
     * set.
     */
    private int totalPage;
    /**
     * Null until set, and the setter keeps the caller's list reference without copying it.
     */
    private List<CafeteriaListBean> cafeteriaList;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<CafeteriaListBean> getCafeteriaList() {
        return cafeteriaList;
    }

    public void setCafeteriaList(List<CafeteriaListBean> cafeteriaList) {
        this.cafeteriaList = cafeteriaList;
    }

    /**
     * One row of the listing: shop identity, menu data, price, distance, rating and flags. It is
     * all plain fields with matching accessors.
     */
    public static class CafeteriaListBean {

        private String menuId;
        private String shopId;
        private String assortId;
        private String shopTitle;
        private String menuTitle;
        /**
         * Bean introspection turns getSPrice and setSPrice into a property called SPrice, because
         * the name starts with two capitals and is left as is. Tools that map by field name see
         * sPrice instead, so the two naming styles differ.
         */
        private double sPrice;
        private String menuImg;
        /**
         * A double with a default of 0.0. Because it is a primitive, an unset distance cannot be
         * told apart from a real zero.
         */
        private double distance;
        /**
         * isMhigh, isOpen and isCollected are strings, not booleans. Their getters are named
         * getIsX instead of isX, and their values must be compared as text.
         */
        private String isMhigh;
        /**
         * May be null. BenefitInfoBean has no members, so this field can only show whether a
         * benefit object is present.
         */
        private BenefitInfoBean benefitInfo;
        private String isOpen;
        private String spend;
        private String auditState;
        /**
         * A float, so it has less precision than the double fields around it. It defaults to 0.0f
         * when unset.
         */
        private float grade;
        private String shopLogo;
        private String menuCategoryId;
        private String isCollected;
        private String onlinePay;
        private String shopLargeLogo;
        private String cityId;

        public String getMenuId() {
            return menuId;
        }

        public void setMenuId(String menuId) {
            this.menuId = menuId;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getAssortId() {
            return assortId;
        }

        public void setAssortId(String assortId) {
            this.assortId = assortId;
        }

        public String getShopTitle() {
            return shopTitle;
        }

        public void setShopTitle(String shopTitle) {
            this.shopTitle = shopTitle;
        }

        public String getMenuTitle() {
            return menuTitle;
        }

        public void setMenuTitle(String menuTitle) {
            this.menuTitle = menuTitle;
        }

        public double getSPrice() {
            return sPrice;
        }

        public void setSPrice(double sPrice) {
            this.sPrice = sPrice;
        }

        public String getMenuImg() {
            return menuImg;
        }

        public void setMenuImg(String menuImg) {
            this.menuImg = menuImg;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public String getIsMhigh() {
            return isMhigh;
        }

        public void setIsMhigh(String isMhigh) {
            this.isMhigh = isMhigh;
        }

        public BenefitInfoBean getBenefitInfo() {
            return benefitInfo;
        }

        public void setBenefitInfo(BenefitInfoBean benefitInfo) {
            this.benefitInfo = benefitInfo;
        }

        public String getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(String isOpen) {
            this.isOpen = isOpen;
        }

        public String getSpend() {
            return spend;
        }

        public void setSpend(String spend) {
            this.spend = spend;
        }

        public String getAuditState() {
            return auditState;
        }

        public void setAuditState(String auditState) {
            this.auditState = auditState;
        }

        public float getGrade() {
            return grade;
        }

        public void setGrade(float grade) {
            this.grade = grade;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
        }

        public String getMenuCategoryId() {
            return menuCategoryId;
        }

        public void setMenuCategoryId(String menuCategoryId) {
            this.menuCategoryId = menuCategoryId;
        }

        public String getIsCollected() {
            return isCollected;
        }

        public void setIsCollected(String isCollected) {
            this.isCollected = isCollected;
        }

        public String getOnlinePay() {
            return onlinePay;
        }

        public void setOnlinePay(String onlinePay) {
            this.onlinePay = onlinePay;
        }

        public String getShopLargeLogo() {
            return shopLargeLogo;
        }

        public void setShopLargeLogo(String shopLargeLogo) {
            this.shopLargeLogo = shopLargeLogo;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        /**
         * Declares no fields or methods, so every instance carries the same nothing. Only a null
         * or non-null reference carries any meaning.
         */
        public static class BenefitInfoBean {
        }
    }
}
