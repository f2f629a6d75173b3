/* Stand-in for the third-party payment SDKs (WeChat Pay, Alipay): answers unpaid unless a test sets it. */
package com.privaria.hshlife.common;

/**
 * Stand-in for the third-party payment apps (WeChat Pay, Alipay), which this build has no SDK for and
 * cannot reach: every payment answers unpaid unless a test has set the answer with setPaid(true).
 */
public final class ThirdPartyPay {

    private static volatile boolean sPaid;

    private ThirdPartyPay() {
    }

    /** The answer of the following payments (tests only). */
    public static void setPaid(boolean paid) {
        sPaid = paid;
    }

    /**
     * Asks the payment app to pay money (yuan) with payMent "0" Alipay or "1" WeChat; answers whether it
     * reports the payment done.
     */
    public static boolean pay(String payMent, String money) {
        return sPaid;
    }
}
