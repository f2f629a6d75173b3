/*
 * Holds the full detail of one takeout order and carries it between Android components as a
 * Parcelable. It keeps dozens of scalar order fields plus two nested types: a WapBean for the
 * share or link content and a list of MenuInfoBean line items. writeToParcel flattens the order
 * field by field, and the Parcel constructor reads the fields back in exactly the same order.
 * Nested objects go through their own CREATORs: WapBean through the class loader passed to
 * readParcelable, and MenuInfoBean through createTypedArrayList. Any field added, removed or
 * reordered must change the writer and the reader in step, or every later value is read into the
 * wrong field.
 */
package com.privaria.hshlife.ui.takeout.orderdetail;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Plain mutable bean with no validation. Every setter stores its value as given, and every getter
 * returns the stored reference, not a copy. Unset String, WapBean and List fields stay null, and
 * unset double fields stay 0.0.
 */
public class OrderDetailBean implements Parcelable {

    /**
     * The price-like values (costPrice, price, packPrice, money, boxPrice, rechargePrice,
     * cablePoint, dPrice) are doubles, so a missing value cannot be told apart from a real 0.0
     * once it is stored or parcelled.
     */
    private double costPrice;
    private String belong;
    private String peisongfangshi;
    private String cafeteriaId;
    private String peopleNum;
    private String payTime;
    private String wechatUrl;
    private String salename;
    private String userId;
    private String predictTime;
    private String userName;
    private String servicePhone;
    private String orderType;
    private String cdStatus;
    private String cateMobile;
    private String requireTime;
    private String yhName;
    private String isComment;
    /**
     * The order-level count is a String, while MenuInfoBean.menuCount is a double. Code that
     * compares or sums the two must convert one of them.
     */
    private String menuCount;
    private double price;
    private String deviceNo;
    private String cateTel;
    private String delivery;
    private String mobile;
    /**
     * Optional nested object. The writer uses writeParcelable, which records null as a null
     * marker, so a null wap comes back as null after a round trip.
     */
    private WapBean wap;
    private String result;
    private String createTime;
    private String ordernum;
    private double packPrice;
    private String isBonus;
    private String emsNo;
    private String systemTime;
    private String serviceTime;
    private String receiveName;
    private String receiveMobile;
    private double money;
    private double boxPrice;
    private String orderId;
    private String complaint;
    private String error;
    private String audit;
    private String autoOrder;
    private String onTime;
    private String ccsReceiveTime;
    private double rechargePrice;
    private double cablePoint;
    private String emsName;
    private String address;
    private String cancelState;
    private double dPrice;
    private String ccsOnTime;
    /**
     * Line items of the order. A null list is written as a length of -1 and read back as null, so
     * null and empty stay distinct across a parcel.
     */
    private List<MenuInfoBean> menuInfo;

    public String getReceiveMobile() {
        return receiveMobile;
    }

    public void setReceiveMobile(String receiveMobile) {
        this.receiveMobile = receiveMobile;
    }

    /**
     * Reads the same dPrice field as getDPrice. Both spellings exist, and a value set through
     * either setter is seen by either getter.
     */
    public double getdPrice() {
        return dPrice;
    }

    /**
     * Writes the same field as setDPrice, so the last call through either name wins.
     */
    public void setdPrice(double dPrice) {
        this.dPrice = dPrice;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public String getBelong() {
        return belong;
    }

    public void setBelong(String belong) {
        this.belong = belong;
    }

    public String getPeisongfangshi() {
        return peisongfangshi;
    }

    public void setPeisongfangshi(String peisongfangshi) {
        this.peisongfangshi = peisongfangshi;
    }

    public String getCafeteriaId() {
        return cafeteriaId;
    }

    public void setCafeteriaId(String cafeteriaId) {
        this.cafeteriaId = cafeteriaId;
    }

    public String getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(String peopleNum) {
        this.peopleNum = peopleNum;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getWechatUrl() {
        return wechatUrl;
    }

    public void setWechatUrl(String wechatUrl) {
        this.wechatUrl = wechatUrl;
    }

    public String getSalename() {
        return salename;
    }

    public void setSalename(String salename) {
        this.salename = salename;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPredictTime() {
        return predictTime;
    }

    public void setPredictTime(String predictTime) {
        this.predictTime = predictTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getCdStatus() {
        return cdStatus;
    }

    public void setCdStatus(String cdStatus) {
        this.cdStatus = cdStatus;
    }

    public String getCateMobile() {
        return cateMobile;
    }

    public void setCateMobile(String cateMobile) {
        this.cateMobile = cateMobile;
    }

    public String getRequireTime() {
        return requireTime;
    }

    public void setRequireTime(String requireTime) {
        this.requireTime = requireTime;
    }

    public String getYhName() {
        return yhName;
    }

    public void setYhName(String yhName) {
        this.yhName = yhName;
    }

    public String getIsComment() {
        return isComment;
    }

    public void setIsComment(String isComment) {
        this.isComment = isComment;
    }

    public String getMenuCount() {
        return menuCount;
    }

    public void setMenuCount(String menuCount) {
        this.menuCount = menuCount;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getCateTel() {
        return cateTel;
    }

    public void setCateTel(String cateTel) {
        this.cateTel = cateTel;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public WapBean getWap() {
        return wap;
    }

    public void setWap(WapBean wap) {
        this.wap = wap;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public double getPackPrice() {
        return packPrice;
    }

    public void setPackPrice(double packPrice) {
        this.packPrice = packPrice;
    }

    public String getIsBonus() {
        return isBonus;
    }

    public void setIsBonus(String isBonus) {
        this.isBonus = isBonus;
    }

    public String getEmsNo() {
        return emsNo;
    }

    public void setEmsNo(String emsNo) {
        this.emsNo = emsNo;
    }

    public String getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(String systemTime) {
        this.systemTime = systemTime;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getBoxPrice() {
        return boxPrice;
    }

    public void setBoxPrice(double boxPrice) {
        this.boxPrice = boxPrice;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getComplaint() {
        return complaint;
    }

    public void setComplaint(String complaint) {
        this.complaint = complaint;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getAudit() {
        return audit;
    }

    public void setAudit(String audit) {
        this.audit = audit;
    }

    public String getAutoOrder() {
        return autoOrder;
    }

    public void setAutoOrder(String autoOrder) {
        this.autoOrder = autoOrder;
    }

    public String getOnTime() {
        return onTime;
    }

    public void setOnTime(String onTime) {
        this.onTime = onTime;
    }

    public String getCcsReceiveTime() {
        return ccsReceiveTime;
    }

    public void setCcsReceiveTime(String ccsReceiveTime) {
        this.ccsReceiveTime = ccsReceiveTime;
    }

    public double getRechargePrice() {
        return rechargePrice;
    }

    public void setRechargePrice(double rechargePrice) {
        this.rechargePrice = rechargePrice;
    }

    public double getCablePoint() {
        return cablePoint;
    }

    public void setCablePoint(double cablePoint) {
        this.cablePoint = cablePoint;
    }

    public String getEmsName() {
        return emsName;
    }

    public void setEmsName(String emsName) {
        this.emsName = emsName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCancelState() {
        return cancelState;
    }

    public void setCancelState(String cancelState) {
        this.cancelState = cancelState;
    }

    /**
     * Second accessor for dPrice. It returns exactly what getdPrice returns.
     */
    public double getDPrice() {
        return dPrice;
    }

    public void setDPrice(double dPrice) {
        this.dPrice = dPrice;
    }

    public String getCcsOnTime() {
        return ccsOnTime;
    }

    public void setCcsOnTime(String ccsOnTime) {
        this.ccsOnTime = ccsOnTime;
    }

    /**
     * Returns the live list, so changes a caller makes to it are seen by this bean and by the next
     * writeToParcel.
     */
    public List<MenuInfoBean> getMenuInfo() {
        return menuInfo;
    }

    public void setMenuInfo(List<MenuInfoBean> menuInfo) {
        this.menuInfo = menuInfo;
    }

    /**
     * Returns 0 because no field holds a file descriptor. The nested types return 0 for the same
     * reason.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 52 fields in a fixed sequence that the Parcel constructor mirrors one to one. The
     * parcel stores no field names, so position is the only thing that tells the reader which
     * value belongs where.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Doubles and Strings are interleaved in declaration order. Writing them as doubles keeps
        // exact bit patterns, so 12.5 comes back as 12.5.
        dest.writeDouble(this.costPrice);
        dest.writeString(this.belong);
        dest.writeString(this.peisongfangshi);
        dest.writeString(this.cafeteriaId);
        dest.writeString(this.peopleNum);
        dest.writeString(this.payTime);
        dest.writeString(this.wechatUrl);
        dest.writeString(this.salename);
        dest.writeString(this.userId);
        dest.writeString(this.predictTime);
        dest.writeString(this.userName);
        dest.writeString(this.servicePhone);
        dest.writeString(this.orderType);
        dest.writeString(this.cdStatus);
        dest.writeString(this.cateMobile);
        dest.writeString(this.requireTime);
        dest.writeString(this.yhName);
        dest.writeString(this.isComment);
        dest.writeString(this.menuCount);
        dest.writeDouble(this.price);
        dest.writeString(this.deviceNo);
        dest.writeString(this.cateTel);
        dest.writeString(this.delivery);
        dest.writeString(this.mobile);
        // The flags are passed through so WapBean gets the same write context as this object.
        // WapBean ignores them.
        dest.writeParcelable(this.wap, flags);
        dest.writeString(this.result);
        dest.writeString(this.createTime);
        dest.writeString(this.ordernum);
        dest.writeDouble(this.packPrice);
        dest.writeString(this.isBonus);
        dest.writeString(this.emsNo);
        dest.writeString(this.systemTime);
        dest.writeString(this.serviceTime);
        dest.writeString(this.receiveName);
        dest.writeString(this.receiveMobile);
        dest.writeDouble(this.money);
        dest.writeDouble(this.boxPrice);
        dest.writeString(this.orderId);
        dest.writeString(this.complaint);
        dest.writeString(this.error);
        dest.writeString(this.audit);
        dest.writeString(this.autoOrder);
        dest.writeString(this.onTime);
        dest.writeString(this.ccsReceiveTime);
        dest.writeDouble(this.rechargePrice);
        dest.writeDouble(this.cablePoint);
        dest.writeString(this.emsName);
        dest.writeString(this.address);
        dest.writeString(this.cancelState);
        dest.writeDouble(this.dPrice);
        dest.writeString(this.ccsOnTime);
        // Writes the list size followed by each element through MenuInfoBean.writeToParcel. A list
        // of three items writes 3 and then three records; a null list writes only -1.
        dest.writeTypedList(this.menuInfo);
    }

    /**
     * The no-argument constructor leaves every field at its Java default. Callers then fill the
     * bean through the setters.
     */
    public OrderDetailBean() {
    }

    /**
     * Rebuilds a bean by reading the values in the exact order writeToParcel wrote them. Reading a
     * String where a double was written, or skipping one read, shifts every later field. For
     * example, dropping the costPrice read would put the bytes of costPrice into belong.
     */
    protected OrderDetailBean(Parcel in) {
        this.costPrice = in.readDouble();
        this.belong = in.readString();
        this.peisongfangshi = in.readString();
        this.cafeteriaId = in.readString();
        this.peopleNum = in.readString();
        this.payTime = in.readString();
        this.wechatUrl = in.readString();
        this.salename = in.readString();
        this.userId = in.readString();
        this.predictTime = in.readString();
        this.userName = in.readString();
        this.servicePhone = in.readString();
        this.orderType = in.readString();
        this.cdStatus = in.readString();
        this.cateMobile = in.readString();
        this.requireTime = in.readString();
        this.yhName = in.readString();
        this.isComment = in.readString();
        this.menuCount = in.readString();
        this.price = in.readDouble();
        this.deviceNo = in.readString();
        this.cateTel = in.readString();
        this.delivery = in.readString();
        this.mobile = in.readString();
        // The WapBean class loader lets the parcel resolve the nested class by the name recorded
        // at write time. A null marker written for a null wap yields null here.
        this.wap = in.readParcelable(WapBean.class.getClassLoader());
        this.result = in.readString();
        this.createTime = in.readString();
        this.ordernum = in.readString();
        this.packPrice = in.readDouble();
        this.isBonus = in.readString();
        this.emsNo = in.readString();
        this.systemTime = in.readString();
        this.serviceTime = in.readString();
        this.receiveName = in.readString();
        this.receiveMobile = in.readString();
        this.money = in.readDouble();
        this.boxPrice = in.readDouble();
        this.orderId = in.readString();
        this.complaint = in.readString();
        this.error = in.readString();
        this.audit = in.readString();
        this.autoOrder = in.readString();
        this.onTime = in.readString();
        this.ccsReceiveTime = in.readString();
        this.rechargePrice = in.readDouble();
        this.cablePoint = in.readDouble();
        this.emsName = in.readString();
        this.address = in.readString();
        this.cancelState = in.readString();
        this.dPrice = in.readDouble();
        this.ccsOnTime = in.readString();
        // MenuInfoBean.CREATOR builds each element from its own record. A stored size of -1
        // returns null, and 0 returns an empty ArrayList.
        this.menuInfo = in.createTypedArrayList(MenuInfoBean.CREATOR);
    }

    /**
     * Android looks up this public static field by name to recreate the bean. createFromParcel
     * delegates to the protected constructor, so it is the only public way to build from a Parcel.
     */
    public static final Creator<OrderDetailBean> CREATOR = new Creator<OrderDetailBean>() {
        @Override
        public OrderDetailBean createFromParcel(Parcel source) {
            return new OrderDetailBean(source);
        }

        @Override
        public OrderDetailBean[] newArray(int size) {
            return new OrderDetailBean[size];
        }
    };

    /**
     * One ordered dish or item inside the order, parcelled as part of the outer bean's menuInfo
     * list. It has its own fixed write and read order, independent of the outer bean's order.
     */
    public static class MenuInfoBean implements Parcelable {

        /**
         * Stored and parcelled as a double here, unlike the outer bean's String menuCount, so
         * fractional values survive a round trip.
         */
        private double menuCount;
        private String title;
        private double price;
        /**
         * The count and bowlNo fields are ints and default to 0 when unset. They are written with
         * writeInt and must be read with readInt.
         */
        private int count;
        private String remark;
        private String imgRoute;
        private String menuId;
        /**
         * Kept as a raw string. Nothing in this class parses it, so its content reaches callers
         * exactly as it was set.
         */
        private String menu_sku_json;
        private String date;
        private String isBowl;
        private String week;
        private String isCombo;
        private int bowlNo;

        public double getMenuCount() {
            return menuCount;
        }

        public void setMenuCount(double menuCount) {
            this.menuCount = menuCount;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getImgRoute() {
            return imgRoute;
        }

        public void setImgRoute(String imgRoute) {
            this.imgRoute = imgRoute;
        }

        public String getMenuId() {
            return menuId;
        }

        public void setMenuId(String menuId) {
            this.menuId = menuId;
        }

        public String getMenu_sku_json() {
            return menu_sku_json;
        }

        public void setMenu_sku_json(String menu_sku_json) {
            this.menu_sku_json = menu_sku_json;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getIsBowl() {
            return isBowl;
        }

        public void setIsBowl(String isBowl) {
            this.isBowl = isBowl;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getIsCombo() {
            return isCombo;
        }

        public void setIsCombo(String isCombo) {
            this.isCombo = isCombo;
        }

        public int getBowlNo() {
            return bowlNo;
        }

        public void setBowlNo(int bowlNo) {
            this.bowlNo = bowlNo;
        }

        /**
         * Writes 13 values whose order the Parcel constructor below must match. For an item with
         * menuCount 2.0 and price 12.5, the parcel holds 2.0, the title, then 12.5. If the two
         * writeDouble calls were swapped, menuCount would read back as 12.5 and price as 2.0.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(this.menuCount);
            dest.writeString(this.title);
            dest.writeDouble(this.price);
            dest.writeInt(this.count);
            dest.writeString(this.remark);
            dest.writeString(this.imgRoute);
            dest.writeString(this.menuId);
            dest.writeString(this.menu_sku_json);
            dest.writeString(this.date);
            dest.writeString(this.isBowl);
            dest.writeString(this.week);
            dest.writeString(this.isCombo);
            dest.writeInt(this.bowlNo);
        }

        /**
         * The no-argument constructor leaves the Strings null and the numbers zero until the
         * setters run.
         */
        public MenuInfoBean() {
        }

        /**
         * Reads the values in the same order writeToParcel wrote them: double, String, double,
         * int, then seven Strings and a final int.
         */
        protected MenuInfoBean(Parcel in) {
            this.menuCount = in.readDouble();
            this.title = in.readString();
            this.price = in.readDouble();
            this.count = in.readInt();
            this.remark = in.readString();
            this.imgRoute = in.readString();
            this.menuId = in.readString();
            this.menu_sku_json = in.readString();
            this.date = in.readString();
            this.isBowl = in.readString();
            this.week = in.readString();
            this.isCombo = in.readString();
            this.bowlNo = in.readInt();
        }

        /**
         * Returns 0 because no value here is a file descriptor. The same holds for the outer bean.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The outer bean's constructor passes this creator to createTypedArrayList, which calls
         * createFromParcel once per element. Renaming or removing the field breaks both that call
         * and framework lookup.
         */
        public static final Creator<MenuInfoBean> CREATOR = new Creator<MenuInfoBean>() {
            @Override
            public MenuInfoBean createFromParcel(Parcel source) {
                return new MenuInfoBean(source);
            }

            @Override
            public MenuInfoBean[] newArray(int size) {
                return new MenuInfoBean[size];
            }
        };
    }

    /**
     * Four text fields describing linked content, parcelled as the outer bean's wap field. It is
     * also Serializable, so it can travel through Java serialization as well as through Parcels.
     */
    public static class WapBean implements Serializable, Parcelable {

        private String content;
        private String logo;
        private String title;
        private String url;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Writes content, logo, title and url in that order. The constructor below reads them back
         * in the same sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.content);
            dest.writeString(this.logo);
            dest.writeString(this.title);
            dest.writeString(this.url);
        }

        /**
         * The no-argument constructor leaves all four fields null.
         */
        public WapBean() {
        }

        /**
         * Reads the four strings back in write order. A null written for any field comes back as
         * null, because writeString and readString carry nulls.
         */
        protected WapBean(Parcel in) {
            this.content = in.readString();
            this.logo = in.readString();
            this.title = in.readString();
            this.url = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * readParcelable in the outer constructor finds this creator through the class loader it
         * is given. The framework needs the field to be public, static and named CREATOR.
         */
        public static final Creator<WapBean> CREATOR = new Creator<WapBean>() {
            @Override
            public WapBean createFromParcel(Parcel source) {
                return new WapBean(source);
            }

            @Override
            public WapBean[] newArray(int size) {
                return new WapBean[size];
            }
        };
    }
}
