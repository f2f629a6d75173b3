/*
 * Holds one page of the user's takeout orders. The page carries result, error, the number of pages
 * and the order list. Each OrderListBean holds one order's ids, shop title and logo, times, item
 * count, price, status codes, a countdown value and its picture paths. Only OrderListBean and
 * PicListBean are Serializable, not the page class, so single orders can be handed between screens
 * but the whole page cannot. The outer class is a plain holder and does no checking or conversion.
 */
package com.privaria.hshlife.ui.takeout.orderlist;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of theOrder/1501: one page of the user's takeout orders.
 */
public class TakeOutOrderListBean {

    private String result;
    private String error;
    /**
     * Defaults to 0 when the answer leaves it out; this value is for comparing the current page
     * against.
     */
    private int totalPage;
    /**
     * Null when the answer carries no list; readers must check before iterating.
     */
    private List<OrderListBean> orderList;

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

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * One order; Serializable because it is handed to the detail and review screens.
     */
    public static class OrderListBean implements Serializable {

        private String id;
        /**
         * The order number, kept apart from id, which is a separate field.
         */
        private String ordernum;
        private String title;
        private String logo;
        private String cafeteriaId;
        private String mobile;
        /**
         * Kept as text; any time arithmetic must parse it first.
         */
        private String createTime;
        /**
         * Also text. Together with createTime, it is the kind of value a countdown such as
         * cutOffDate would be worked out from.
         */
        private String systemTime;
        /**
         * An int that defaults to 0 when absent.
         */
        private int menuCount;
        /**
         * Held as a double, so amounts are binary approximations; formatting for display is up to
         * the reader.
         */
        private double price;
        /** 0 unpaid/new, 1 ordered, 2 accepted, 3 finished, 4 cancelled, 5 refunding, 6 refunded. */
        private String audit;
        private String orderType;
        /**
         * A string code, not a boolean; readers compare it as text.
         */
        private String isComment;
        private String cdStatus;
        /** Milliseconds left to pay, worked out by the list screen. */
        private long cutOffDate;
        /**
         * Null or empty when an order has no pictures; each entry holds one image path.
         */
        private List<PicListBean> picList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrdernum() {
            return ordernum;
        }

        public void setOrdernum(String ordernum) {
            this.ordernum = ordernum;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getCafeteriaId() {
            return cafeteriaId;
        }

        public void setCafeteriaId(String cafeteriaId) {
            this.cafeteriaId = cafeteriaId;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getSystemTime() {
            return systemTime;
        }

        public void setSystemTime(String systemTime) {
            this.systemTime = systemTime;
        }

        public int getMenuCount() {
            return menuCount;
        }

        public void setMenuCount(int menuCount) {
            this.menuCount = menuCount;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getAudit() {
            return audit;
        }

        public void setAudit(String audit) {
            this.audit = audit;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getIsComment() {
            return isComment;
        }

        public void setIsComment(String isComment) {
            this.isComment = isComment;
        }

        public String getCdStatus() {
            return cdStatus;
        }

        public void setCdStatus(String cdStatus) {
            this.cdStatus = cdStatus;
        }

        public long getCutOffDate() {
            return cutOffDate;
        }

        public void setCutOffDate(long cutOffDate) {
            this.cutOffDate = cutOffDate;
        }

        public List<PicListBean> getPicList() {
            return picList;
        }

        public void setPicList(List<PicListBean> picList) {
            this.picList = picList;
        }

        /**
         * Must also be Serializable, or serializing an OrderListBean that has pictures fails with
         * NotSerializableException.
         */
        public static class PicListBean implements Serializable {

            /**
             * The path as given in the answer; nothing here builds a full address from it.
             */
            private String imgRoute;

            public String getImgRoute() {
                return imgRoute;
            }

            public void setImgRoute(String imgRoute) {
                this.imgRoute = imgRoute;
            }
        }
    }
}
