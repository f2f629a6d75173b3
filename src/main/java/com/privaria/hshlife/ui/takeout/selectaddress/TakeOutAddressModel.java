/*
 * Holds one address-list answer: result and error as strings and the addresses as a list of
 * AddressListBean, which is Parcelable and can be handed to other screens; the list may be null
 * when the answer leaves it out.
 */
package com.privaria.hshlife.ui.takeout.selectaddress;

import java.util.List;

/**
 * Answer of userInfo/1205, the delivery addresses; result "1200" means success.
 */
public class TakeOutAddressModel {

    private String result;
    private String error;
    private List<AddressListBean> addressList;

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

    public List<AddressListBean> getAddressList() {
        return addressList;
    }

    public void setAddressList(List<AddressListBean> addressList) {
        this.addressList = addressList;
    }
}
