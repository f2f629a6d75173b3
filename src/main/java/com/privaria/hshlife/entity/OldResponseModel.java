/*
 * Both fields are plain strings that stay null until set. Nothing here checks or converts the
 * result code, so callers compare it as text.
 */
package com.privaria.hshlife.entity;

/**
 * 外卖后台的简单返回：result 为结果码，error 为错误信息
 */
public class OldResponseModel {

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
