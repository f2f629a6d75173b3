package com.privaria.hshlife.ui.takeout.address;

/**
 * Answer of adding, editing, deleting or choosing the default address; result "1200" means success.
 */
public class AddressAddBean {

    /**
     * Kept as text, so success is checked by comparing strings with "1200", not numbers.
     */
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
