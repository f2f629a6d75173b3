package com.privaria.hshlife.ui.takeout.orderpay;

/**
 * None means no method chosen and must stay distinct from the real payment channels.
 */
public enum PaymentPatternEnum {
    None,// 不选择

    WxPay,// 微信支付
    Alipay,// 支付宝支付
    BCMWeb,// 交通银行支付

    CMBCWeb,
    CCBPay,// 建行支付

    CMBPay,// 招商银行支付
    CMBV1Pay// 招商银行支付
}
