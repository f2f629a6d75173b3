/*
 * Carries order result values: result and error strings, order identity and contact details, two
 * times kept as strings, and several amounts kept as doubles. Every field has a plain getter and
 * setter, and nothing is computed, checked or defaulted.
 */
package com.privaria.hshlife.ui.takeout.orderpay;

public class OrderDataResultBean {

    /**
     * Until set, the string fields read as null and the double fields read as 0.0, so an unset
     * amount looks the same as a real zero.
     */
    private String result;
    private String error;
    private String orderId;
    private String orderNum;
    private String orderUserName;
    private String orderAddress;
    private String orderMobile;
    /**
     * Amounts are binary doubles, so sums such as alreadyPay plus stillPay can carry rounding
     * error; for example, 0.1 + 0.2 gives 0.30000000000000004, so round before comparing or
     * showing them.
     */
    private double price;
    private double balance;
    /**
     * Both times stay as text, and nothing in this class parses or checks their format.
     */
    private String createTime;
    private String systemTime;
    private String salename;
    private double money;
    private double stillPay;
    private double alreadyPay;

    /**
     * isBalance is a String rather than a boolean, so callers compare its text and must handle
     * null when it was never set.
     */
    private String isBalance;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public double getAlreadyPay() {
        return alreadyPay;
    }

    public void setAlreadyPay(double alreadyPay) {
        this.alreadyPay = alreadyPay;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getOrderAddress() {
        return orderAddress;
    }

    public void setOrderAddress(String orderAddress) {
        this.orderAddress = orderAddress;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getOrderUserName() {
        return orderUserName;
    }

    public void setOrderUserName(String orderUserName) {
        this.orderUserName = orderUserName;
    }

    public String getOrderMobile() {
        return orderMobile;
    }

    public void setOrderMobile(String orderMobile) {
        this.orderMobile = orderMobile;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(String systemTime) {
        this.systemTime = systemTime;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getSalename() {
        return salename;
    }

    public void setSalename(String salename) {
        this.salename = salename;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getStillPay() {
        return stillPay;
    }

    public void setStillPay(double stillPay) {
        this.stillPay = stillPay;
    }

    public String getIsBalance() {
        return isBalance;
    }

    public void setIsBalance(String isBalance) {
        this.isBalance = isBalance;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
