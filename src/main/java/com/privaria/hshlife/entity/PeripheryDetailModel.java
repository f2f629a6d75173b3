/*
 * Holds two shapes of answer in one class: an order detail in orderInfo, and a list of reviews in
 * orderEvaluationList, where each review has its own list of pictures. Either part is null until
 * set, so a reader checks the one its request returns. Money, time, state and distance values are
 * all kept as strings, so totals and comparisons are left to the caller. Only productNum and level
 * are ints.
 */
package com.privaria.hshlife.entity;

import java.util.List;

/**
 * "data" of pm.ppt.order.get (orderInfo) and pm.ppt.orderEvaluation.list (orderEvaluationList).
 */
public class PeripheryDetailModel {

    /**
     * Null until set, for example on an answer that carries reviews only.
     */
    private OrderInfoBean orderInfo;
    /**
     * Null until set. The reviews are kept in the order given; nothing here sorts them.
     */
    private List<OrderEvaluationListBean> orderEvaluationList;

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    public List<OrderEvaluationListBean> getOrderEvaluationList() {
        return orderEvaluationList;
    }

    public void setOrderEvaluationList(List<OrderEvaluationListBean> orderEvaluationList) {
        this.orderEvaluationList = orderEvaluationList;
    }

    /**
     * One order in detail: the service, its validity (startTime to endTime) and the shop.
     */
    public static class OrderInfoBean {

        private String orderNum;
        private String productName;
        private String productPic;
        /**
         * sellingPrice is the unit price as text and totalCost is the order total as text. Nothing
         * here checks that the total equals the price times productNum.
         */
        private String sellingPrice;
        /**
         * A primitive int, so it is 0 when never set.
         */
        private int productNum;
        private String totalCost;
        /** Code the shop checks when the service is used. */
        private String hexiaoPassword;
        /** 1 unused, 2 used, 3 expired. */
        private String orderState;
        /**
         * startTime and endTime bound the validity as text. Nothing here parses them or checks
         * that the start comes before the end.
         */
        private String startTime;
        private String endTime;
        private String infomation;
        private String createTimeStr;
        /**
         * Stored as text, so leading zeros or a plus sign are kept as given.
         */
        private String receiverMobile;
        private String logo;
        private String salename;
        private String address;
        /** Distance to the shop in whole metres. */
        private String dis;

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductPic() {
            return productPic;
        }

        public void setProductPic(String productPic) {
            this.productPic = productPic;
        }

        public String getSellingPrice() {
            return sellingPrice;
        }

        public void setSellingPrice(String sellingPrice) {
            this.sellingPrice = sellingPrice;
        }

        public int getProductNum() {
            return productNum;
        }

        public void setProductNum(int productNum) {
            this.productNum = productNum;
        }

        public String getTotalCost() {
            return totalCost;
        }

        public void setTotalCost(String totalCost) {
            this.totalCost = totalCost;
        }

        public String getHexiaoPassword() {
            return hexiaoPassword;
        }

        public void setHexiaoPassword(String hexiaoPassword) {
            this.hexiaoPassword = hexiaoPassword;
        }

        /**
         * Returns the state code as text, so callers compare it with "1", "2" or "3" as strings,
         * not as ints.
         */
        public String getOrderState() {
            return orderState;
        }

        public void setOrderState(String orderState) {
            this.orderState = orderState;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getInfomation() {
            return infomation;
        }

        public void setInfomation(String infomation) {
            this.infomation = infomation;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public String getReceiverMobile() {
            return receiverMobile;
        }

        public void setReceiverMobile(String receiverMobile) {
            this.receiverMobile = receiverMobile;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getSalename() {
            return salename;
        }

        public void setSalename(String salename) {
            this.salename = salename;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Returns the metres as text. A caller that wants kilometres parses it first; for example,
         * "1500" parsed and divided by 1000 gives 1.5.
         */
        public String getDis() {
            return dis;
        }

        public void setDis(String dis) {
            this.dis = dis;
        }
    }

    /**
     * One review of a shop: level is its star count.
     */
    public static class OrderEvaluationListBean {

        private String avatar;
        private String userName;
        /**
         * A preformatted time string. Nothing here parses it, so sorting reviews by it would
         * follow text order.
         */
        private String createTimeStr;
        private String content;
        /**
         * Star count as an int, 0 when never set, so a review without a level reads as zero stars.
         */
        private int level;
        /**
         * Null until set. Each entry wraps a single originalImg string.
         */
        private List<EvaluationPicListBean> evaluationPicList;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public List<EvaluationPicListBean> getEvaluationPicList() {
            return evaluationPicList;
        }

        public void setEvaluationPicList(List<EvaluationPicListBean> evaluationPicList) {
            this.evaluationPicList = evaluationPicList;
        }

        /**
         * Wraps a single originalImg string. Unlike the notice pictures, it has no thumbnail
         * field.
         */
        public static class EvaluationPicListBean {

            private String originalImg;

            public String getOriginalImg() {
                return originalImg;
            }

            public void setOriginalImg(String originalImg) {
                this.originalImg = originalImg;
            }
        }
    }
}
