/*
 * Keeps only result and error as strings, so the update check can tell success from failure but
 * reads no version data here.
 */
package com.privaria.hshlife.entity;

/**
 * APP更新检查的返回（partnerSysConfig/2503）
 */
public class UpdateBean {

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
