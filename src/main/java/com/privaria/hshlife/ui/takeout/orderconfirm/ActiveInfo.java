/*
 * Holds one entry of an order's activeInfo list: an isSpecial string, fullPrice and cutPrice
 * amounts as doubles, and a subtract name and id. The fields are public, so the getter and setter
 * pairs are not the only way to read or change them.
 */
package com.privaria.hshlife.ui.takeout.orderconfirm;

public class ActiveInfo {

    public String isSpecial;
    public double fullPrice;
    public double cutPrice;
    public String subtractName;
    public String subtractId;

    public String getIsSpecial() {
        return isSpecial;
    }

    public void setIsSpecial(String isSpecial) {
        this.isSpecial = isSpecial;
    }

    public double getFullPrice() {
        return fullPrice;
    }

    public void setFullPrice(double fullPrice) {
        this.fullPrice = fullPrice;
    }

    public double getCutPrice() {
        return cutPrice;
    }

    public void setCutPrice(double cutPrice) {
        this.cutPrice = cutPrice;
    }

    public String getSubtractName() {
        return subtractName;
    }

    public void setSubtractName(String subtractName) {
        this.subtractName = subtractName;
    }

    public String getSubtractId() {
        return subtractId;
    }

    public void setSubtractId(String subtractId) {
        this.subtractId = subtractId;
    }
}
