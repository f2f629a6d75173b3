/*
 * Holds four string values from one response, with a getter and setter each and no checks or
 * conversion. Any value not set stays null.
 */
package com.privaria.hshlife.entity;

public class ImageCodeModel {

    /**
     * Read back unchanged by getResult; no value is interpreted here, so callers decide what
     * counts as success.
     */
    private String result;
    private String imgCodeUrl;
    private String error;
    private String validCode;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getImgCodeUrl() {
        return imgCodeUrl;
    }

    public void setImgCodeUrl(String imgCodeUrl) {
        this.imgCodeUrl = imgCodeUrl;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getValidCode() {
        return validCode;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }
}
