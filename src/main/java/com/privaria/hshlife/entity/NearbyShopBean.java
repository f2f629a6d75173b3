/*
 * Holds one paged list of nearby entries plus status strings, each nested in plain getter and
 * setter holders. The outer object carries the page count and list, each CafeteriaListBean carries
 * per-entry display values, and BenefitInfoBean hangs off each entry. Nothing is parsed or
 * checked; flags stay strings and numbers keep Java's zero defaults when unset.
 */
package com.privaria.hshlife.entity;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so the list is null and totalPage is 0 until set.
 */
public class NearbyShopBean {

    private String error;
    /**
     * Primitive int, so an unset count reads as 0, the same as an explicit zero pages.
     */
    private int totalPage;
    private String result;
    /**
     * Null until setCafeteriaList runs; callers iterating it need a null check first.
     */
    private List<CafeteriaListBean> cafeteriaList;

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

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Returns the stored list reference itself, so edits made by the caller change this object's
     * list.
     */
    public List<CafeteriaListBean> getCafeteriaList() {
        return cafeteriaList;
    }

    public void setCafeteriaList(List<CafeteriaListBean> cafeteriaList) {
        this.cafeteriaList = cafeteriaList;
    }

    /**
     * Each entry mixes numeric fields (distance, grade, sPrice) with many String flags and ids,
     * none of which are converted here.
     */
    public static class CafeteriaListBean {

        /**
         * A double that defaults to 0.0, so an entry with no distance set appears to be at
         * distance zero.
         */
        private double distance;
        private String spend;
        /**
         * Stored as a float, giving about seven significant digits, which is enough for a short
         * rating but not for exact decimal comparison.
         */
        private float grade;
        private String auditState;
        private String menuImg;
        private String isMhigh;
        /**
         * Flag-like values such as this one, isOpen, isCollected and isMhigh are kept as text;
         * callers compare strings, and a null means never set.
         */
        private String onlinePay;
        /**
         * The field name starts lowercase-then-uppercase, so the accessor getSPrice maps to the
         * property SPrice rather than sPrice under JavaBeans rules.
         */
        private double sPrice;
        private String cityId;
        private String shopLogo;
        private String isCollected;
        private String shopId;
        private String menuId;
        private String assortId;
        private String shopTitle;
        private String shopLargeLogo;
        private String isOpen;
        private String menuCategoryId;
        /**
         * Null until set, so reading fullCut, vipCut or hasCoupon needs a check on this reference
         * first.
         */
        private BenefitInfoBean benefitInfo;
        private String menuTitle;

        public String getMenuTitle() {
            return menuTitle;
        }

        public void setMenuTitle(String menuTitle) {
            this.menuTitle = menuTitle;
        }

        public String getAuditState() {
            return auditState;
        }

        public void setAuditState(String auditState) {
            this.auditState = auditState;
        }

        /**
         * Returns the raw double; no currency rounding is applied here.
         */
        public double getSPrice() {
            return sPrice;
        }

        public void setSPrice(double sPrice) {
            this.sPrice = sPrice;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getShopTitle() {
            return shopTitle;
        }

        public void setShopTitle(String shopTitle) {
            this.shopTitle = shopTitle;
        }

        public String getMenuId() {
            return menuId;
        }

        public void setMenuId(String menuId) {
            this.menuId = menuId;
        }

        public BenefitInfoBean getBenefitInfo() {
            return benefitInfo;
        }

        public void setBenefitInfo(BenefitInfoBean benefitInfo) {
            this.benefitInfo = benefitInfo;
        }

        public String getSpend() {
            return spend;
        }

        public void setSpend(String spend) {
            this.spend = spend;
        }

        public String getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(String isOpen) {
            this.isOpen = isOpen;
        }

        /**
         * Hands back the stored value with no unit conversion applied here.
         */
        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public String getMenuCategoryId() {
            return menuCategoryId;
        }

        public void setMenuCategoryId(String menuCategoryId) {
            this.menuCategoryId = menuCategoryId;
        }

        public String getIsMhigh() {
            return isMhigh;
        }

        public void setIsMhigh(String isMhigh) {
            this.isMhigh = isMhigh;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        /**
         * Returns the float as stored; rounding to a display step is left to the caller.
         */
        public float getGrade() {
            return grade;
        }

        public void setGrade(float grade) {
            this.grade = grade;
        }

        public String getAssortId() {
            return assortId;
        }

        public void setAssortId(String assortId) {
            this.assortId = assortId;
        }

        public String getMenuImg() {
            return menuImg;
        }

        public void setMenuImg(String menuImg) {
            this.menuImg = menuImg;
        }

        public String getOnlinePay() {
            return onlinePay;
        }

        public void setOnlinePay(String onlinePay) {
            this.onlinePay = onlinePay;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
        }

        public String getIsCollected() {
            return isCollected;
        }

        public void setIsCollected(String isCollected) {
            this.isCollected = isCollected;
        }

        public String getShopLargeLogo() {
            return shopLargeLogo;
        }

        public void setShopLargeLogo(String shopLargeLogo) {
            this.shopLargeLogo = shopLargeLogo;
        }

        /**
         * Three strings with no numeric conversion; a caller wanting a discount amount must parse
         * fullCut or vipCut itself.
         */
        public static class BenefitInfoBean {

            private String fullCut;
            private String vipCut;
            private String hasCoupon;

            public String getFullCut() {
                return fullCut;
            }

            public void setFullCut(String fullCut) {
                this.fullCut = fullCut;
            }

            public String getVipCut() {
                return vipCut;
            }

            public void setVipCut(String vipCut) {
                this.vipCut = vipCut;
            }

            /**
             * Returned as text, so a yes/no meaning depends on string comparison by the caller.
             */
            public String getHasCoupon() {
                return hasCoupon;
            }

            public void setHasCoupon(String hasCoupon) {
                this.hasCoupon = hasCoupon;
            }
        }
    }
}
