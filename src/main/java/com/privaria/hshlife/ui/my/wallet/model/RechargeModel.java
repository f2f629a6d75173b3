/*
 * Holds an order read from the wallet replies; WalletRechargeActivity reads orderNo and payStatus
 * from it.
 */
package com.privaria.hshlife.ui.my.wallet.model;

/**
 * 充值、提现返回的订单
 */
public class RechargeModel {

    private String orderNo;
    private String amount;
    /**
     * Compared as text, so only the exact string "1" counts as paid.
     */
    private String payStatus;//1 已支付，0 未支付

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }
}
