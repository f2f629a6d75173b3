/*
 * A plain data holder with no logic: each setter stores its value unchanged and each getter
 * returns it, so either value may be null.
 */
package com.privaria.hshlife.ui.takeout.orderpay;

/**
 * 外卖后台的通用返回：result 为结果码，error 为错误信息
 */
public class PayResult {

    private String result;
    private String error;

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
}
