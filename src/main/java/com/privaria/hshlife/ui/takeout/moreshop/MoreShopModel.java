/*
 * Holds one list response: result, error and a page of shop rows. Each ItemListBean is a plain
 * getter and setter holder. MoreShopAdapter reads it to draw a row, and MoreShopActivity reads it
 * for clicks. After the response, isCollected is the only field the shown code writes, through
 * setIsCollected in getCollection. Yes/no flags are kept as strings and compared against "0". Many
 * fields, such as menu data, audit state, online pay and city id, are held but not read by the
 * list screen.
 */
package com.privaria.hshlife.ui.takeout.moreshop;

import java.util.List;

public class MoreShopModel {
    private String error;
    private String result;
    /**
     * The activity passes this to setNewData or addData and treats a size of 0 as the end of the
     * list.
     */
    private List<ItemListBean> itemList;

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
    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
    }

    /**
     * One shop row. The same object stays in the adapter's data list, so changing it in place and
     * notifying its position updates the screen.
     */
    public static class ItemListBean {
        private String auditState;
        private BenefitInfoBean benefitInfo;
        private String cityId;
        /**
         * In the adapter this is divided by 1000 and displayed followed by "KM".
         */
        private double distance;
        /**
         * Passed directly to StarLayoutView.setStarNum.
         */
        private int grade;
        /**
         * "0" selects the collection icon. getCollection sets it to "1" or "0" from the server
         * result code.
         */
        private String isCollected;
        /**
         * Sent as the cateType parameter when collecting the shop.
         */
        private String isMhigh;
        /**
         * "0" makes the rest marker visible, and any other value hides it.
         */
        private String isOpen;
        private String menuCategoryId;
        private String menuId;
        private String menuImg;
        private String menuTitle;
        private String onlinePay;
        /**
         * Shown as plain text with no formatting or unit.
         */
        private int sPrice;
        /**
         * Used as cafeteriaId both in the collection request and in the extra passed to
         * ShopActivity.
         */
        private String shopId;
        private String shopLogo;
        private String shopTitle;
        /**
         * Shown as text followed by 分钟.
         */
        private String spend;

        /**
         * Appended to a fixed base address to form the row image path.
         */
        private String shopLargeLogo;

        public String getShopLargeLogo() {
            return shopLargeLogo;
        }

        public void setShopLargeLogo(String shopLargeLogo) {
            this.shopLargeLogo = shopLargeLogo;
        }

        public String getAuditState() {
            return auditState;
        }

        public void setAuditState(String auditState) {
            this.auditState = auditState;
        }

        public String getMenuTitle() {
            return menuTitle;
        }

        public void setMenuTitle(String menuTitle) {
            this.menuTitle = menuTitle;
        }

        public int getSPrice() {
            return sPrice;
        }

        public void setSPrice(int sPrice) {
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

        public String getMenuCategoryId() {
            return menuCategoryId;
        }

        public void setMenuCategoryId(String menuCategoryId) {
            this.menuCategoryId = menuCategoryId;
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

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        /**
         * Declares no fields, so benefitInfo carries no data here.
         */
        public static class BenefitInfoBean {
        }

        public String getAssortId() {
            return assortId;
        }

        public void setAssortId(String assortId) {
            this.assortId = assortId;
        }

        /**
         * Declared after its accessors, which has no effect on how the field is read or written.
         */
        private String assortId;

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

        public String getIsCollected() {
            return isCollected;
        }

        public void setIsCollected(String isCollected) {
            this.isCollected = isCollected;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
        }
    }
}
