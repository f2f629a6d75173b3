/*
 * All five fields are strings with plain getters and setters and no checks; ids and display names
 * are kept side by side, skuId with skuName and optionId with optionName.
 */
package com.privaria.hshlife.ui.takeout.shopdetail;

/**
 * One chosen option of a dish (e.g. size or taste) sent with the order.
 */
public class SkuModel {

    private String skuId;
    private String skuName;
    private String optionId;
    private String optionName;
    /**
     * A text flag, not a boolean; nothing in this class reads it.
     */
    private String isPriceItem;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public String getIsPriceItem() {
        return isPriceItem;
    }

    public void setIsPriceItem(String isPriceItem) {
        this.isPriceItem = isPriceItem;
    }
}
