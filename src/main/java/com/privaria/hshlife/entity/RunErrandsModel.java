/*
 * Holds help-order data: a list of order records and one separate order record, both of the nested
 * bean type. There is no logic here. Each getter returns its field exactly as the matching setter
 * stored it, and any field never set stays at the Java default: null for objects and strings, 0
 * for ints, 0.0 for doubles.
 */
package com.privaria.hshlife.entity;

import java.util.List;

public class RunErrandsModel{

    /**
     * Null until setHelpOrderList is called. The setter stores the caller's list reference itself,
     * so later changes made through either reference show up in both.
     */
    private List<HelpOrderListBean> helpOrderList;
    /**
     * Independent of helpOrderList: setting one never updates or reads the other, so a caller must
     * set both if both are needed.
     */
    private HelpOrderListBean helpOrderInfo;

    public List<HelpOrderListBean> getHelpOrderList() {
        return helpOrderList;
    }

    public void setHelpOrderList(List<HelpOrderListBean> helpOrderList) {
        this.helpOrderList = helpOrderList;
    }

    public HelpOrderListBean getHelpOrderInfo() {
        return helpOrderInfo;
    }

    public void setHelpOrderInfo(HelpOrderListBean helpOrderInfo) {
        this.helpOrderInfo = helpOrderInfo;
    }

    /**
     * A flat record whose fields are all private, each with a plain getter and setter. No setter
     * validates, trims or converts its argument.
     */
    public static class HelpOrderListBean {

        private String id;
        private String orderNumber;
        private String memberId;
        /**
         * A binary double with a default of 0.0. For example, adding fees of 0.1 and 0.2 gives
         * 0.30000000000000004, so round a sum before showing it as money.
         */
        private double totalFee;
        private String serviceContent;
        /**
         * The take and recive groups each hold an address and a mobile number as free text. No
         * format is checked.
         */
        private String takeAdress;
        private String takeMobile;
        private String reciveAdress;
        private String reciveMobile;
        /**
         * Coordinates are kept as strings and must be parsed before any numeric use.
         * Double.parseDouble throws NullPointerException on null and NumberFormatException on text
         * that is not a number.
         */
        private String reciveLatitude;
        private String reciveLongitude;
        /**
         * The three states are strings, so compare them with equals rather than ==.
         */
        private String orderState;
        private String pushState;
        private String payState;
        private String createTime;
        /**
         * Both ints default to 0 when unset, and nothing here checks whether they are positive.
         */
        private int rowCountPerPage;
        private int index;
        private String takeLatitude;
        private String takeLongitude;
        /**
         * The two sound URL fields are stored separately, and setting one leaves the other
         * unchanged.
         */
        private String serviceSoundUrl;
        private String serviceSoundUrl2;
        /**
         * This pair sits beside the take and recive contacts as a third name and mobile. Either
         * one may be null on its own.
         */
        private String thirdReceiveName;
        private String thirdReceiveMobile;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public double getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(double totalFee) {
            this.totalFee = totalFee;
        }

        public String getServiceContent() {
            return serviceContent;
        }

        public void setServiceContent(String serviceContent) {
            this.serviceContent = serviceContent;
        }

        public String getTakeAdress() {
            return takeAdress;
        }

        public void setTakeAdress(String takeAdress) {
            this.takeAdress = takeAdress;
        }

        public String getTakeMobile() {
            return takeMobile;
        }

        public void setTakeMobile(String takeMobile) {
            this.takeMobile = takeMobile;
        }

        public String getReciveAdress() {
            return reciveAdress;
        }

        public void setReciveAdress(String reciveAdress) {
            this.reciveAdress = reciveAdress;
        }

        public String getReciveMobile() {
            return reciveMobile;
        }

        public void setReciveMobile(String reciveMobile) {
            this.reciveMobile = reciveMobile;
        }

        public String getReciveLatitude() {
            return reciveLatitude;
        }

        public void setReciveLatitude(String reciveLatitude) {
            this.reciveLatitude = reciveLatitude;
        }

        public String getReciveLongitude() {
            return reciveLongitude;
        }

        public void setReciveLongitude(String reciveLongitude) {
            this.reciveLongitude = reciveLongitude;
        }

        public String getTakeLatitude() {
            return takeLatitude;
        }

        public void setTakeLatitude(String takeLatitude) {
            this.takeLatitude = takeLatitude;
        }

        public String getOrderState() {
            return orderState;
        }

        public void setOrderState(String orderState) {
            this.orderState = orderState;
        }

        public String getPushState() {
            return pushState;
        }

        public void setPushState(String pushState) {
            this.pushState = pushState;
        }

        public String getPayState() {
            return payState;
        }

        public void setPayState(String payState) {
            this.payState = payState;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getRowCountPerPage() {
            return rowCountPerPage;
        }

        public void setRowCountPerPage(int rowCountPerPage) {
            this.rowCountPerPage = rowCountPerPage;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getTakeLongitude() {
            return takeLongitude;
        }

        public void setTakeLongitude(String takeLongitude) {
            this.takeLongitude = takeLongitude;
        }

        public String getThirdReceiveName() {
            return thirdReceiveName;
        }

        public void setThirdReceiveName(String thirdReceiveName) {
            this.thirdReceiveName = thirdReceiveName;
        }

        public String getThirdReceiveMobile() {
            return thirdReceiveMobile;
        }

        public String getServiceSoundUrl() {
            return serviceSoundUrl;
        }

        public void setServiceSoundUrl(String serviceSoundUrl) {
            this.serviceSoundUrl = serviceSoundUrl;
        }

        public String getServiceSoundUrl2() {
            return serviceSoundUrl2;
        }

        public void setServiceSoundUrl2(String serviceSoundUrl2) {
            this.serviceSoundUrl2 = serviceSoundUrl2;
        }

        /**
         * This setter sits apart from its getter further up, but the two still read and write the
         * same thirdReceiveMobile field.
         */
        public void setThirdReceiveMobile(String thirdReceiveMobile) {
            this.thirdReceiveMobile = thirdReceiveMobile;
        }
    }
}
