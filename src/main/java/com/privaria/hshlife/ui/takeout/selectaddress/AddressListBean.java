/*
 * Carries one address across screens as a Parcelable: writeToParcel writes the thirteen string
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order. Every field is a string, coordinates and ids included, so none is parsed or
 * checked here.
 */
package com.privaria.hshlife.ui.takeout.selectaddress;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One delivery address (mapx longitude, mapy latitude; isDefault "1" for the default one).
 * Parcelable because the address screens hand it back and forth.
 */
public class AddressListBean implements Parcelable {

    /**
     * Every field, id included, may be null; nothing here requires any of them to be set.
     */
    private String id;
    private String userName;
    private String mobile;
    private String address;
    private String street;
    private String zipcode;
    /**
     * Coordinates stay strings; a caller needing numbers parses them and may get null.
     */
    private String mapx;
    private String mapy;
    private String provinceId;
    private String cityId;
    private String cityIds;
    private String areaId;
    /**
     * A text flag compared as a string, not a boolean.
     */
    private String isDefault;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getMapx() {
        return mapx;
    }

    public void setMapx(String mapx) {
        this.mapx = mapx;
    }

    public String getMapy() {
        return mapy;
    }

    public void setMapy(String mapy) {
        this.mapy = mapy;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityIds() {
        return cityIds;
    }

    public void setCityIds(String cityIds) {
        this.cityIds = cityIds;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * Empty constructor for building an address field by field through the setters.
     */
    public AddressListBean() {
    }

    /**
     * Must read in exactly writeToParcel's order; swapping two reads would silently put, say, the
     * mobile into userName. A new field needs a write and a read at the same position.
     */
    protected AddressListBean(Parcel in) {
        this.id = in.readString();
        this.userName = in.readString();
        this.mobile = in.readString();
        this.address = in.readString();
        this.street = in.readString();
        this.zipcode = in.readString();
        this.mapx = in.readString();
        this.mapy = in.readString();
        this.provinceId = in.readString();
        this.cityId = in.readString();
        this.cityIds = in.readString();
        this.areaId = in.readString();
        this.isDefault = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 because the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it as null, so unset fields survive the
        // round trip.
        dest.writeString(this.id);
        dest.writeString(this.userName);
        dest.writeString(this.mobile);
        dest.writeString(this.address);
        dest.writeString(this.street);
        dest.writeString(this.zipcode);
        dest.writeString(this.mapx);
        dest.writeString(this.mapy);
        dest.writeString(this.provinceId);
        dest.writeString(this.cityId);
        dest.writeString(this.cityIds);
        dest.writeString(this.areaId);
        dest.writeString(this.isDefault);
    }

    /**
     * Android finds this public static CREATOR to rebuild the bean from a Parcel; newArray only
     * makes an empty array of the given size.
     */
    public static final Creator<AddressListBean> CREATOR = new Creator<AddressListBean>() {
        @Override
        public AddressListBean createFromParcel(Parcel source) {
            return new AddressListBean(source);
        }

        @Override
        public AddressListBean[] newArray(int size) {
            return new AddressListBean[size];
        }
    };
}
