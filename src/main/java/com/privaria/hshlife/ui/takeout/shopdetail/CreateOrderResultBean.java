package com.privaria.hshlife.ui.takeout.shopdetail;

/**
 * Answer of theOrder/createOrder; result "1500" means the order was made and orderId names it.
 */
public class CreateOrderResultBean {

    private String result;
    private String error;
    /**
     * Read only when result is "1500"; other answers carry error instead.
     */
    private String orderId;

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

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
