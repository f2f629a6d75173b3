/*
 * Holds a result string, a collection total and an error string, each with a getter and setter.
 * The total is kept as text, so a caller must parse it before doing arithmetic.
 */
package com.privaria.hshlife.entity;

public class TakeOutShopCollection {

    private String result;
    private String sumCollection;
    private String error;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getSumCollection() {
        return sumCollection;
    }

    public void setSumCollection(String sumCollection) {
        this.sumCollection = sumCollection;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
