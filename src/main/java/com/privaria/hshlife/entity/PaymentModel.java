/*
 * Wraps a list of payment records, each of which can be passed between Android components through
 * a Parcel. A record is written field by field in writeToParcel and rebuilt in the same order by
 * the protected Parcel constructor, which CREATOR calls. The outer class is a plain holder and is
 * not parcelable itself, so only single records or lists of them travel that way. One derived
 * accessor turns the stored millisecond timestamp into a date string.
 */
package com.privaria.hshlife.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Only the list reference is held; there is no constructor, so the list is null until
 * setPaymentList runs.
 */
public class PaymentModel {


    private List<PaymentListBean> paymentList;

    public List<PaymentListBean> getPaymentList() {
        return paymentList;
    }

    public void setPaymentList(List<PaymentListBean> paymentList) {
        this.paymentList = paymentList;
    }

    /**
     * Parcelable requires a public static CREATOR field named exactly so; without it, unparceling
     * a record fails at runtime.
     */
    public static class PaymentListBean implements Parcelable {

        public static final Creator<PaymentListBean> CREATOR = new Creator<PaymentListBean>() {
            @Override
            public PaymentListBean createFromParcel(Parcel source) {
                return new PaymentListBean(source);
            }

            @Override
            public PaymentListBean[] newArray(int size) {
                return new PaymentListBean[size];
            }
        };
        private String id;
        private String proprietorId;
        private String communityName;
        private String payStandard;
        private String status;
        /**
         * A double, so an amount like 0.1 is held in binary floating point; write and read use the
         * same 8-byte double, so the value survives a Parcel unchanged.
         */
        private double charge;
        /**
         * Milliseconds since the epoch, as new Date(long) in getReceivableTimeStr treats it; 0 is
         * the default when unset.
         */
        private long receivableTime;
        private String building;
        private String unit;
        private String room;
        private String payMent;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPayMent() {
            return payMent;
        }

        public void setPayMent(String payMent) {
            this.payMent = payMent;
        }

        public String getProprietorId() {
            return proprietorId;
        }

        public String getPayStandard() {
            return payStandard;
        }

        public void setPayStandard(String payStandard) {
            this.payStandard = payStandard;
        }

        public void setProprietorId(String proprietorId) {
            this.proprietorId = proprietorId;
        }

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public double getCharge() {
            return charge;
        }

        public void setCharge(double charge) {
            this.charge = charge;
        }

        public long getReceivableTime() {
            return receivableTime;
        }

        public void setReceivableTime(long receivableTime) {
            this.receivableTime = receivableTime;
        }

        /**
         * Builds a new formatter on each call, so no SimpleDateFormat instance is shared between
         * threads. It formats in the device's default time zone: receivableTime 0 gives
         * "1970-01-01" in UTC but "1969-12-31" in any zone west of UTC.
         */
        public String getReceivableTimeStr() {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            return sdf.format(new Date(receivableTime));
        }


        public String getBuilding() {
            return building;
        }

        public void setBuilding(String building) {
            this.building = building;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getRoom() {
            return room;
        }

        public void setRoom(String room) {
            this.room = room;
        }

        /**
         * Declaring the Parcel constructor removes the implicit no-argument one, so this empty
         * constructor is what keeps new PaymentListBean() possible.
         */
        public PaymentListBean() {
        }

        @Override
        public int describeContents() {
            // Zero means the parcel holds no file descriptors or other special objects.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.proprietorId);
            dest.writeString(this.communityName);
            dest.writeString(this.payStandard);
            dest.writeString(this.status);
            dest.writeDouble(this.charge);
            dest.writeLong(this.receivableTime);
            dest.writeString(this.building);
            dest.writeString(this.unit);
            dest.writeString(this.room);
            dest.writeString(this.payMent);
        }

        /**
         * Mirrors writeToParcel exactly: strings, then charge as a double, receivableTime as a
         * long, then the remaining strings. A null string written with writeString comes back as
         * null from readString.
         */
        protected PaymentListBean(Parcel in) {
            this.id = in.readString();
            this.proprietorId = in.readString();
            this.communityName = in.readString();
            this.payStandard = in.readString();
            this.status = in.readString();
            this.charge = in.readDouble();
            this.receivableTime = in.readLong();
            this.building = in.readString();
            this.unit = in.readString();
            this.room = in.readString();
            this.payMent = in.readString();
        }
    }
}
