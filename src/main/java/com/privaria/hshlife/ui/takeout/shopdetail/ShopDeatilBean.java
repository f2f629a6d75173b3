/*
 * Holds a shop-detail response as a tree of plain data objects and lets that tree be passed
 * through Android Parcels. The top object carries three status strings, one CafeteriaInfoBean, a
 * list of CouponSetListBean and a list of MenuCategoryListBean; each category holds MenuListBean
 * dishes, and each dish holds menuSku groups of skuOptionBean options. Each Parcelable class
 * writes its fields in a fixed order in writeToParcel and reads them back in that same order in
 * its protected Parcel constructor, which its CREATOR calls. Nested Parcelables are written by
 * their parent through their own writeToParcel, while menuSku and skuOptionBean travel by Java
 * serialization. Getters return the stored objects and lists themselves, not copies, so changes
 * made through them show in the bean.
 */
package com.privaria.hshlife.ui.takeout.shopdetail;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopDeatilBean implements  Parcelable{

    /**
     * result, error and boxType are stored as given and are not parsed here; any of them may be
     * null, and writeString and readString carry a null string through a parcel as null.
     */
    private String result;
    private String error;
    private String boxType;
    /**
     * May be null. writeParcelable then writes only a null marker, and readParcelable in the
     * Parcel constructor gives null back.
     */
    private CafeteriaInfoBean cafeteriaInfo;
    /**
     * Has no starting list, so it is null until set. writeTypedList writes a null list as a
     * negative count, and createTypedArrayList turns that back into null, so null survives a round
     * trip.
     */
    private List<CouponSetListBean> couponSetList;
    /**
     * Also starts null and round-trips null the same way as couponSetList. When present, each
     * category is written through MenuCategoryListBean.writeToParcel.
     */
    private List<MenuCategoryListBean> menuCategoryList;

    /**
     * Nested beans and lists are rendered through their own toString, so the text expands down to
     * every skuOptionBean of every dish. A null field prints as the word null.
     */
    @Override
    public String toString() {
        return "ShopDeatilBean{" +
                "result='" + result + '\'' +
                ", error='" + error + '\'' +
                ", boxType='" + boxType + '\'' +
                ", cafeteriaInfo=" + cafeteriaInfo +
                ", couponSetList=" + couponSetList +
                ", menuCategoryList=" + menuCategoryList +
                '}';
    }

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

    public String getBoxType() {
        return boxType;
    }

    public void setBoxType(String boxType) {
        this.boxType = boxType;
    }

    public CafeteriaInfoBean getCafeteriaInfo() {
        return cafeteriaInfo;
    }

    public void setCafeteriaInfo(CafeteriaInfoBean cafeteriaInfo) {
        this.cafeteriaInfo = cafeteriaInfo;
    }

    /**
     * Returns the stored list itself, so adding or removing coupons through it changes this bean
     * and what a later writeToParcel writes.
     */
    public List<CouponSetListBean> getCouponSetList() {
        return couponSetList;
    }

    public void setCouponSetList(List<CouponSetListBean> couponSetList) {
        this.couponSetList = couponSetList;
    }

    /**
     * Same live list as the field. Callers that edit categories or dishes through it are editing
     * this bean.
     */
    public List<MenuCategoryListBean> getMenuCategoryList() {
        return menuCategoryList;
    }

    public void setMenuCategoryList(List<MenuCategoryListBean> menuCategoryList) {
        this.menuCategoryList = menuCategoryList;
    }

    /**
     * Zero means none of the written data holds a file descriptor. Each nested Parcelable bean
     * also returns zero.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel carries no field names, only values in sequence, so the Parcel constructor must
     * read in exactly this order: three strings, the shop info, then the two lists. Adding a field
     * means adding it at the same position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.result);
        dest.writeString(this.error);
        dest.writeString(this.boxType);
        // Writes the class name before the data so readParcelable can find
        // CafeteriaInfoBean.CREATOR on the reading side. flags is passed on unchanged.
        dest.writeParcelable(this.cafeteriaInfo, flags);
        // Writes a count and then each element through its own writeToParcel, without class names.
        // The reader must therefore name the element CREATOR itself, as the constructor does.
        dest.writeTypedList(this.couponSetList);
        dest.writeTypedList(this.menuCategoryList);
    }

    /**
     * Leaves every field null, for code that fills the bean through setters.
     */
    public ShopDeatilBean() {
    }

    /**
     * Reached through CREATOR. Reads must stay in step with writeToParcel. For example, if boxType
     * were read before error, a parcel written with error "e" and boxType "b" would come back with
     * those two values swapped.
     */
    protected ShopDeatilBean(Parcel in) {
        this.result = in.readString();
        this.error = in.readString();
        this.boxType = in.readString();
        // The class loader lets the Parcel load CafeteriaInfoBean by the name that writeParcelable
        // wrote.
        this.cafeteriaInfo = in.readParcelable(CafeteriaInfoBean.class.getClassLoader());
        // Builds a new ArrayList of the written length through the element CREATOR, or gives null
        // if a null list was written.
        this.couponSetList = in.createTypedArrayList(CouponSetListBean.CREATOR);
        this.menuCategoryList = in.createTypedArrayList(MenuCategoryListBean.CREATOR);
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild a Parcelable, so this field
     * must keep its name and modifiers.
     */
    public static final Parcelable.Creator<ShopDeatilBean> CREATOR = new Parcelable.Creator<ShopDeatilBean>() {
        @Override
        public ShopDeatilBean createFromParcel(Parcel source) {
            return new ShopDeatilBean(source);
        }

        @Override
        public ShopDeatilBean[] newArray(int size) {
            return new ShopDeatilBean[size];
        }
    };

    /**
     * Flat record of shop fields, mostly strings. Flags such as isOpen, isCollected and isBook are
     * held as strings, not booleans, and this class does not interpret them.
     */
    public static class CafeteriaInfoBean implements Parcelable {

        /**
         * The order fields are declared in does not affect parceling here; only the order in
         * writeToParcel and the Parcel constructor does, and that order differs from the
         * declaration order.
         */
        private String summary;
        private String caPicture;
        /**
         * sPrice, dPrice, mapx, mapy and boxPrice are doubles and spend is an int. These
         * primitives start at 0 and cannot be null, so an unset value parcels as 0.
         */
        private double sPrice;
        private String passed;
        private String tel;

        /**
         * Lists all 37 fields, the same set that writeToParcel writes, so the text shows
         * everything that crosses a parcel.
         */
        @Override
        public String toString() {
            return "CafeteriaInfoBean{" +
                    "summary='" + summary + '\'' +
                    ", caPicture='" + caPicture + '\'' +
                    ", sPrice=" + sPrice +
                    ", passed='" + passed + '\'' +
                    ", tel='" + tel + '\'' +
                    ", shareTitle='" + shareTitle + '\'' +
                    ", backgroundVideo='" + backgroundVideo + '\'' +
                    ", tip='" + tip + '\'' +
                    ", id='" + id + '\'' +
                    ", title='" + title + '\'' +
                    ", certificate='" + certificate + '\'' +
                    ", description='" + description + '\'' +
                    ", businessHours='" + businessHours + '\'' +
                    ", backgroundImg='" + backgroundImg + '\'' +
                    ", grade='" + grade + '\'' +
                    ", notice='" + notice + '\'' +
                    ", license='" + license + '\'' +
                    ", onlinePay='" + onlinePay + '\'' +
                    ", isBook='" + isBook + '\'' +
                    ", logo='" + logo + '\'' +
                    ", auditState='" + auditState + '\'' +
                    ", boxType='" + boxType + '\'' +
                    ", backgroundType='" + backgroundType + '\'' +
                    ", businessHoursEnd='" + businessHoursEnd + '\'' +
                    ", spend=" + spend +
                    ", isOpen='" + isOpen + '\'' +
                    ", dPrice=" + dPrice +
                    ", mapx=" + mapx +
                    ", isCollected='" + isCollected + '\'' +
                    ", mapy=" + mapy +
                    ", belong='" + belong + '\'' +
                    ", businessHours2='" + businessHours2 + '\'' +
                    ", businessHoursEnd2='" + businessHoursEnd2 + '\'' +
                    ", businessHours3='" + businessHours3 + '\'' +
                    ", businessHoursEnd3='" + businessHoursEnd3 + '\'' +
                    ", btimeType='" + btimeType + '\'' +
                    ", boxPrice=" + boxPrice +
                    '}';
        }

        private String shareTitle;
        private String backgroundVideo;

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getBackgroundVideo() {
            return backgroundVideo;
        }

        public void setBackgroundVideo(String backgroundVideo) {
            this.backgroundVideo = backgroundVideo;
        }

        private String tip;
        private String id;
        private String title;
        private String certificate;
        private String description;
        private String businessHours;
        private String backgroundImg;
        private String grade;
        private String notice;
        private String license;
        private String onlinePay;

        /**
         * The isBook field is declared just below. Java allows a method to use a field that is
         * declared later in the class body.
         */
        public String getIsBook() {
            return isBook;
        }

        public void setIsBook(String isBook) {
            this.isBook = isBook;
        }

        private String isBook;
        private String logo;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        private String auditState;

        public String getAuditState() {
            return auditState;
        }

        public void setAuditState(String auditState) {
            this.auditState = auditState;
        }

        /**
         * Creates an empty record: strings start null and numbers start at zero.
         */
        public CafeteriaInfoBean() {
        }

        /**
         * Separate from ShopDeatilBean.boxType. Each is parceled on its own, and nothing in this
         * class keeps the two equal.
         */
        private String boxType;
        private String backgroundType;
        /**
         * businessHours and businessHoursEnd, with their 2 and 3 variants, are plain strings.
         * Nothing here parses them or checks that a start has a matching end.
         */
        private String businessHoursEnd;
        private int spend;
        private String isOpen;
        private double dPrice;
        /**
         * mapx and mapy go through writeDouble and readDouble, so their full double precision
         * crosses the parcel.
         */
        private double mapx;
        private String isCollected;
        private double mapy;
        private String belong;
        private String businessHours2;
        private String businessHoursEnd2;
        private String businessHours3;

        public String getBelong() {
            return belong;
        }

        public void setBelong(String belong) {
            this.belong = belong;
        }

        public String getBusinessHours2() {
            return businessHours2;
        }

        public void setBusinessHours2(String businessHours2) {
            this.businessHours2 = businessHours2;
        }

        public String getBusinessHoursEnd2() {
            return businessHoursEnd2;
        }

        public void setBusinessHoursEnd2(String businessHoursEnd2) {
            this.businessHoursEnd2 = businessHoursEnd2;
        }

        public String getBusinessHours3() {
            return businessHours3;
        }

        public void setBusinessHours3(String businessHours3) {
            this.businessHours3 = businessHours3;
        }

        public String getBusinessHoursEnd3() {
            return businessHoursEnd3;
        }

        public void setBusinessHoursEnd3(String businessHoursEnd3) {
            this.businessHoursEnd3 = businessHoursEnd3;
        }

        /**
         * Declared after its getter and setter, like several other fields in this class. Look
         * fields up by name, not by their position in the file.
         */
        private String businessHoursEnd3;



        private String btimeType;
        /**
         * Distinct from MenuListBean.boxPrice; each bean carries its own value.
         */
        private double boxPrice;

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getCaPicture() {
            return caPicture;
        }

        public void setCaPicture(String caPicture) {
            this.caPicture = caPicture;
        }

        public double getSPrice() {
            return sPrice;
        }

        public void setSPrice(double sPrice) {
            this.sPrice = sPrice;
        }

        public String getPassed() {
            return passed;
        }

        public void setPassed(String passed) {
            this.passed = passed;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCertificate() {
            return certificate;
        }

        public void setCertificate(String certificate) {
            this.certificate = certificate;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getBusinessHours() {
            return businessHours;
        }

        public void setBusinessHours(String businessHours) {
            this.businessHours = businessHours;
        }

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public void setBackgroundImg(String backgroundImg) {
            this.backgroundImg = backgroundImg;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public String getOnlinePay() {
            return onlinePay;
        }

        public void setOnlinePay(String onlinePay) {
            this.onlinePay = onlinePay;
        }

        public String getBoxType() {
            return boxType;
        }

        public void setBoxType(String boxType) {
            this.boxType = boxType;
        }

        public String getBackgroundType() {
            return backgroundType;
        }

        public void setBackgroundType(String backgroundType) {
            this.backgroundType = backgroundType;
        }

        public String getBusinessHoursEnd() {
            return businessHoursEnd;
        }

        public void setBusinessHoursEnd(String businessHoursEnd) {
            this.businessHoursEnd = businessHoursEnd;
        }

        public int getSpend() {
            return spend;
        }

        public void setSpend(int spend) {
            this.spend = spend;
        }

        public String getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(String isOpen) {
            this.isOpen = isOpen;
        }

        public double getDPrice() {
            return dPrice;
        }

        public void setDPrice(double dPrice) {
            this.dPrice = dPrice;
        }

        public double getMapx() {
            return mapx;
        }

        public void setMapx(double mapx) {
            this.mapx = mapx;
        }

        public String getIsCollected() {
            return isCollected;
        }

        public void setIsCollected(String isCollected) {
            this.isCollected = isCollected;
        }

        public double getMapy() {
            return mapy;
        }

        public void setMapy(double mapy) {
            this.mapy = mapy;
        }

        public String getBtimeType() {
            return btimeType;
        }

        public void setBtimeType(String btimeType) {
            this.btimeType = btimeType;
        }

        /**
         * Returns the shop-level box price as stored; no per-dish boxPrice is combined into it
         * here.
         */
        public double getBoxPrice() {
            return boxPrice;
        }

        public void setBoxPrice(double boxPrice) {
            this.boxPrice = boxPrice;
        }

        /**
         * Zero because only strings and primitives are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all 37 fields. The Parcel constructor must read the same type at the same
         * position. For example, reading spend with readDouble instead of readInt would take 8
         * bytes where 4 were written, and every later field from isOpen on would come back wrong.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.summary);
            dest.writeString(this.caPicture);
            dest.writeDouble(this.sPrice);
            dest.writeString(this.passed);
            dest.writeString(this.tel);
            dest.writeString(this.shareTitle);
            dest.writeString(this.backgroundVideo);
            dest.writeString(this.tip);
            dest.writeString(this.id);
            dest.writeString(this.title);
            dest.writeString(this.certificate);
            dest.writeString(this.description);
            dest.writeString(this.businessHours);
            dest.writeString(this.backgroundImg);
            dest.writeString(this.grade);
            dest.writeString(this.notice);
            dest.writeString(this.license);
            dest.writeString(this.onlinePay);
            dest.writeString(this.isBook);
            dest.writeString(this.logo);
            dest.writeString(this.auditState);
            dest.writeString(this.boxType);
            dest.writeString(this.backgroundType);
            dest.writeString(this.businessHoursEnd);
            // spend is the only int in this record, so its reader must use readInt at this same
            // position.
            dest.writeInt(this.spend);
            dest.writeString(this.isOpen);
            dest.writeDouble(this.dPrice);
            dest.writeDouble(this.mapx);
            dest.writeString(this.isCollected);
            dest.writeDouble(this.mapy);
            dest.writeString(this.belong);
            dest.writeString(this.businessHours2);
            dest.writeString(this.businessHoursEnd2);
            dest.writeString(this.businessHours3);
            dest.writeString(this.businessHoursEnd3);
            dest.writeString(this.btimeType);
            dest.writeDouble(this.boxPrice);
        }

        /**
         * Mirrors writeToParcel line by line. When a field is added or removed, change both
         * methods at the same position and with the same read and write type.
         */
        protected CafeteriaInfoBean(Parcel in) {
            this.summary = in.readString();
            this.caPicture = in.readString();
            this.sPrice = in.readDouble();
            this.passed = in.readString();
            this.tel = in.readString();
            this.shareTitle = in.readString();
            this.backgroundVideo = in.readString();
            this.tip = in.readString();
            this.id = in.readString();
            this.title = in.readString();
            this.certificate = in.readString();
            this.description = in.readString();
            this.businessHours = in.readString();
            this.backgroundImg = in.readString();
            this.grade = in.readString();
            this.notice = in.readString();
            this.license = in.readString();
            this.onlinePay = in.readString();
            this.isBook = in.readString();
            this.logo = in.readString();
            this.auditState = in.readString();
            this.boxType = in.readString();
            this.backgroundType = in.readString();
            this.businessHoursEnd = in.readString();
            this.spend = in.readInt();
            this.isOpen = in.readString();
            this.dPrice = in.readDouble();
            this.mapx = in.readDouble();
            this.isCollected = in.readString();
            this.mapy = in.readDouble();
            this.belong = in.readString();
            this.businessHours2 = in.readString();
            this.businessHoursEnd2 = in.readString();
            this.businessHours3 = in.readString();
            this.businessHoursEnd3 = in.readString();
            this.btimeType = in.readString();
            this.boxPrice = in.readDouble();
        }

        /**
         * Used by ShopDeatilBean.readParcelable after it has loaded this class by name.
         */
        public static final Creator<CafeteriaInfoBean> CREATOR = new Creator<CafeteriaInfoBean>() {
            @Override
            public CafeteriaInfoBean createFromParcel(Parcel source) {
                return new CafeteriaInfoBean(source);
            }

            @Override
            public CafeteriaInfoBean[] newArray(int size) {
                return new CafeteriaInfoBean[size];
            }
        };
    }

    /**
     * Coupon entry with two int amounts and two strings. Nothing here checks facevalue against
     * mincharge or against any order total.
     */
    public static class CouponSetListBean implements Parcelable {

        /**
         * mincharge and facevalue are ints, so unset values read as 0, not null.
         */
        private int mincharge;
        private int facevalue;
        private String couponSetId;
        private String couponsName;

        /**
         * couponsName is declared last but written last as well, after couponSetId.
         */
        public String getCouponsName() {
            return couponsName;
        }

        public void setCouponsName(String couponsName) {
            this.couponsName = couponsName;
        }

        public int getMincharge() {
            return mincharge;
        }

        public void setMincharge(int mincharge) {
            this.mincharge = mincharge;
        }

        public int getFacevalue() {
            return facevalue;
        }

        public void setFacevalue(int facevalue) {
            this.facevalue = facevalue;
        }

        public String getCouponSetId() {
            return couponSetId;
        }

        public void setCouponSetId(String couponSetId) {
            this.couponSetId = couponSetId;
        }


        /**
         * Prints both amounts as numbers and both strings quoted, which helps tell a 0 amount from
         * a missing string.
         */
        @Override
        public String toString() {
            return "CouponSetListBean{" +
                    "mincharge=" + mincharge +
                    ", facevalue=" + facevalue +
                    ", couponSetId='" + couponSetId + '\'' +
                    ", couponsName='" + couponsName + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Order is mincharge, facevalue, couponSetId, couponsName. For example, with mincharge 20
         * and facevalue 5, the ints 20 and 5 are written first. If the reader read facevalue
         * first, the coupon would come back with mincharge 5 and facevalue 20.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.mincharge);
            dest.writeInt(this.facevalue);
            dest.writeString(this.couponSetId);
            dest.writeString(this.couponsName);
        }

        /**
         * Used when building coupons by hand: ints start at 0 and strings at null.
         */
        public CouponSetListBean() {
        }

        /**
         * Reads the two ints and then the two strings, in the order writeToParcel wrote them.
         */
        protected CouponSetListBean(Parcel in) {
            this.mincharge = in.readInt();
            this.facevalue = in.readInt();
            this.couponSetId = in.readString();
            this.couponsName = in.readString();
        }

        /**
         * Referenced directly by ShopDeatilBean when createTypedArrayList rebuilds couponSetList.
         */
        public static final Parcelable.Creator<CouponSetListBean> CREATOR = new Parcelable.Creator<CouponSetListBean>() {
            @Override
            public CouponSetListBean createFromParcel(Parcel source) {
                return new CouponSetListBean(source);
            }

            @Override
            public CouponSetListBean[] newArray(int size) {
                return new CouponSetListBean[size];
            }
        };
    }

    /**
     * Menu category with its dishes in menuList. menuList starts as an empty ArrayList, so
     * getMenuList is not null unless setMenuList is given null.
     */
    public static class MenuCategoryListBean implements Parcelable {

        private String id;
        private String createTime;
        private String title;
        /**
         * Stored and parceled only; nothing in this class orders categories by sort.
         */
        private int sort;
        private String categoryState;
        /**
         * pid is a plain string; nothing here links one category to another through it.
         */
        private String pid;
        private String createName;
        /**
         * Unlike the lists in ShopDeatilBean, this one has a starting value, and the Parcel
         * constructor replaces it with a new list.
         */
        private List<MenuListBean> menuList=new ArrayList<>();

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getCategoryState() {
            return categoryState;
        }

        public void setCategoryState(String categoryState) {
            this.categoryState = categoryState;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getCreateName() {
            return createName;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        /**
         * Returns the live list, so dishes added or removed through it change this category.
         */
        public List<MenuCategoryListBean.MenuListBean> getMenuList() {
            return menuList;
        }

        /**
         * Accepts any list, including null. writeToParcel still works with null, but getMenuList
         * then returns null until a new list is set.
         */
        public void setMenuList(List<MenuListBean> menuList) {
            this.menuList = menuList;
        }

        /**
         * menuList prints through each MenuListBean.toString, so a category's text includes every
         * dish and its sku groups.
         */
        @Override
        public String toString() {
            return "MenuCategoryListBean{" +
                    "id='" + id + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", title='" + title + '\'' +
                    ", sort=" + sort +
                    ", categoryState='" + categoryState + '\'' +
                    ", pid='" + pid + '\'' +
                    ", createName='" + createName + '\'' +
                    ", menuList=" + menuList +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * menuList goes last through writeList, which tags each element with its type. Each
         * MenuListBean is then written with its class name and its own writeToParcel.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.createTime);
            dest.writeString(this.title);
            dest.writeInt(this.sort);
            dest.writeString(this.categoryState);
            dest.writeString(this.pid);
            dest.writeString(this.createName);
            // A null menuList is written as a negative count. The reader then leaves its new list
            // empty, so null comes back as an empty list after a round trip.
            dest.writeList(this.menuList);
        }

        public MenuCategoryListBean() {
        }

        /**
         * Reads the seven scalar fields in written order, then the dish list.
         */
        protected MenuCategoryListBean(Parcel in) {
            this.id = in.readString();
            this.createTime = in.readString();
            this.title = in.readString();
            this.sort = in.readInt();
            this.categoryState = in.readString();
            this.pid = in.readString();
            this.createName = in.readString();
            // readList adds entries into the list it is given, so a new list is made first; this
            // also discards the starting list from the field initializer.
            this.menuList = new ArrayList<MenuListBean>();
            // The class loader is passed down so the tagged entries can be loaded as MenuListBean.
            in.readList(this.menuList, MenuListBean.class.getClassLoader());
        }

        /**
         * Referenced directly by ShopDeatilBean when it rebuilds menuCategoryList with
         * createTypedArrayList.
         */
        public static final Parcelable.Creator<MenuCategoryListBean> CREATOR = new Parcelable.Creator<MenuCategoryListBean>() {
            @Override
            public MenuCategoryListBean createFromParcel(Parcel source) {
                return new MenuCategoryListBean(source);
            }

            @Override
            public MenuCategoryListBean[] newArray(int size) {
                return new MenuCategoryListBean[size];
            }
        };

        /**
         * One dish: counts, prices, flags and image paths, with its sku groups in menuSkuList.
         * Unlike menuList in its parent, menuSkuList has no starting value and is null until it is
         * set or read from a parcel.
         */
        public static class MenuListBean implements Parcelable {

            /**
             * isActDish is an int while the other is-prefixed flags in this class are strings, so
             * its parcel slot must use readInt and writeInt.
             */
            public int getIsActDish() {
                return isActDish;
            }

            public void setIsActDish(int isActDish) {
                this.isActDish = isActDish;
            }


            public String getBowlState() {
                return bowlState;
            }

            public void setBowlState(String bowlState) {
                this.bowlState = bowlState;
            }

            public String getIsFirstOwn() {
                return isFirstOwn;
            }

            public void setIsFirstOwn(String isFirstOwn) {
                this.isFirstOwn = isFirstOwn;
            }

            public double getBoxPrice() {
                return boxPrice;
            }

            public void setBoxPrice(double boxPrice) {
                this.boxPrice = boxPrice;
            }

            /**
             * total, webNum, ownNum, sales, isActDish and number are ints, and yPrice, price and
             * boxPrice are doubles; unset, they parcel as 0.
             */
            private int total;
            private String summary;
            private String actId;
            private double yPrice;
            private String categoryId;
            /**
             * isSpecial, isCombo, isHotOwn, isFirstOwn and hasSku are strings. This class stores
             * them and does not compare them with any value.
             */
            private String isSpecial;
            private int webNum;
            private int ownNum;
            private String isCombo;
            private String id;
            private String unit;
            private String title;
            private double price;
            private int sales;
            private String isHotOwn;
            private int isActDish;
            private String bowlState;
            private String isFirstOwn;
            private double boxPrice;
            /**
             * May be null until set. Its entries are menuSku objects, which are Serializable
             * rather than Parcelable.
             */
            private List<menuSku> menuSkuList;
            private String imgRoute;
            private String hasSku;
            private String imgRoute2;
            /**
             * Plain int with a getter and setter. Nothing in this class changes it on its own, and
             * it is the last value parceled.
             */
            private int number;


            /**
             * Returns the stored list or null; it is not replaced with an empty list on read.
             */
            public List<menuSku> getMenuSkuList() {
                return menuSkuList;
            }

            public void setMenuSkuList(List<menuSku> menuSkuList) {
                this.menuSkuList = menuSkuList;
            }

            public String getImgRoute() {
                return imgRoute;
            }

            public void setImgRoute(String imgRoute) {
                this.imgRoute = imgRoute;
            }

            public String getHasSku() {
                return hasSku;
            }

            public void setHasSku(String hasSku) {
                this.hasSku = hasSku;
            }

            public String getImgRoute2() {
                return imgRoute2;
            }

            public void setImgRoute2(String imgRoute2) {
                this.imgRoute2 = imgRoute2;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }



            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getActId() {
                return actId;
            }

            public void setActId(String actId) {
                this.actId = actId;
            }

            public double getYPrice() {
                return yPrice;
            }

            public void setYPrice(double yPrice) {
                this.yPrice = yPrice;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public String getIsSpecial() {
                return isSpecial;
            }

            public void setIsSpecial(String isSpecial) {
                this.isSpecial = isSpecial;
            }

            public int getWebNum() {
                return webNum;
            }

            public void setWebNum(int webNum) {
                this.webNum = webNum;
            }

            public int getOwnNum() {
                return ownNum;
            }

            public void setOwnNum(int ownNum) {
                this.ownNum = ownNum;
            }

            public String getIsCombo() {
                return isCombo;
            }

            public void setIsCombo(String isCombo) {
                this.isCombo = isCombo;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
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

            public int getSales() {
                return sales;
            }

            public void setSales(int sales) {
                this.sales = sales;
            }

            public String getIsHotOwn() {
                return isHotOwn;
            }

            public void setIsHotOwn(String isHotOwn) {
                this.isHotOwn = isHotOwn;
            }

            /**
             * menuSkuList prints through menuSku.toString, which in turn prints each
             * skuOptionBean.
             */
            @Override
            public String toString() {
                return "MenuListBean{" +
                        "total=" + total +
                        ", summary='" + summary + '\'' +
                        ", actId='" + actId + '\'' +
                        ", yPrice=" + yPrice +
                        ", categoryId='" + categoryId + '\'' +
                        ", isSpecial='" + isSpecial + '\'' +
                        ", webNum=" + webNum +
                        ", ownNum=" + ownNum +
                        ", isCombo='" + isCombo + '\'' +
                        ", id='" + id + '\'' +
                        ", unit='" + unit + '\'' +
                        ", title='" + title + '\'' +
                        ", price=" + price +
                        ", sales=" + sales +
                        ", isHotOwn='" + isHotOwn + '\'' +
                        ", isActDish=" + isActDish +
                        ", bowlState='" + bowlState + '\'' +
                        ", isFirstOwn='" + isFirstOwn + '\'' +
                        ", boxPrice=" + boxPrice +
                        ", menuSkuList=" + menuSkuList +
                        ", imgRoute='" + imgRoute + '\'' +
                        ", hasSku='" + hasSku + '\'' +
                        ", imgRoute2='" + imgRoute2 + '\'' +
                        ", number=" + number +
                        '}';
            }

            /**
             * Zero, since the sku entries are written through serialization and no file
             * descriptors are written.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes 24 values in a fixed order, with the sku list in the middle after boxPrice.
             * The Parcel constructor reads in this same order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.total);
                dest.writeString(this.summary);
                dest.writeString(this.actId);
                dest.writeDouble(this.yPrice);
                dest.writeString(this.categoryId);
                dest.writeString(this.isSpecial);
                dest.writeInt(this.webNum);
                dest.writeInt(this.ownNum);
                dest.writeString(this.isCombo);
                dest.writeString(this.id);
                dest.writeString(this.unit);
                dest.writeString(this.title);
                dest.writeDouble(this.price);
                dest.writeInt(this.sales);
                dest.writeString(this.isHotOwn);
                dest.writeInt(this.isActDish);
                dest.writeString(this.bowlState);
                dest.writeString(this.isFirstOwn);
                dest.writeDouble(this.boxPrice);
                // A null menuSkuList is written as a negative count, so it reads back as an empty
                // list rather than null. A non-empty list is written entry by entry, each tagged
                // as a Serializable value.
                dest.writeList(this.menuSkuList);
                dest.writeString(this.imgRoute);
                dest.writeString(this.hasSku);
                dest.writeString(this.imgRoute2);
                dest.writeInt(this.number);
            }

            /**
             * Used when building dishes by hand; menuSkuList stays null until set.
             */
            public MenuListBean() {
            }

            /**
             * Mirrors writeToParcel. Moving the sku list read to another position would shift
             * every value after it.
             */
            protected MenuListBean(Parcel in) {
                this.total = in.readInt();
                this.summary = in.readString();
                this.actId = in.readString();
                this.yPrice = in.readDouble();
                this.categoryId = in.readString();
                this.isSpecial = in.readString();
                this.webNum = in.readInt();
                this.ownNum = in.readInt();
                this.isCombo = in.readString();
                this.id = in.readString();
                this.unit = in.readString();
                this.title = in.readString();
                this.price = in.readDouble();
                this.sales = in.readInt();
                this.isHotOwn = in.readString();
                this.isActDish = in.readInt();
                this.bowlState = in.readString();
                this.isFirstOwn = in.readString();
                this.boxPrice = in.readDouble();
                // readList adds entries into the list it is given, so a new list is made first;
                // after a read, menuSkuList is not null even when the writer's list was null.
                this.menuSkuList = new ArrayList<menuSku>();
                // The class loader is passed down for loading the entries as they are read back.
                in.readList(this.menuSkuList, menuSku.class.getClassLoader());
                this.imgRoute = in.readString();
                this.hasSku = in.readString();
                this.imgRoute2 = in.readString();
                this.number = in.readInt();
            }

            /**
             * Looked up by name when readList in MenuCategoryListBean meets a dish entry written
             * with its class name.
             */
            public static final Creator<MenuListBean> CREATOR = new Creator<MenuListBean>() {
                @Override
                public MenuListBean createFromParcel(Parcel source) {
                    return new MenuListBean(source);
                }

                @Override
                public MenuListBean[] newArray(int size) {
                    return new MenuListBean[size];
                }
            };

            /**
             * Sku group for a dish, holding its options in skuOption. skuOption starts empty, so
             * it is not null unless setSkuOption is given null. Serializable, like its options, so
             * that MenuListBean's writeList can write it.
             */
            public static class menuSku implements Serializable {
                private String skuId;
                private String skuName;
                private String isPriceItem;
                private List<menuSku.skuOptionBean> skuOption=new ArrayList<>();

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

                public String getIsPriceItem() {
                    return isPriceItem;
                }

                public void setIsPriceItem(String isPriceItem) {
                    this.isPriceItem = isPriceItem;
                }

                /**
                 * Returns the live option list, so edits through it change this sku group.
                 */
                public List<skuOptionBean> getSkuOption() {
                    return skuOption;
                }

                /**
                 * Accepts null, which then replaces the starting empty list.
                 */
                public void setSkuOption(List<skuOptionBean> skuOption) {
                    this.skuOption = skuOption;
                }

                /**
                 * Prints the options through skuOptionBean.toString.
                 */
                @Override
                public String toString() {
                    return "menuSku{" +
                            "skuId='" + skuId + '\'' +
                            ", skuName='" + skuName + '\'' +
                            ", isPriceItem='" + isPriceItem + '\'' +
                            ", skuOption=" + skuOption +
                            '}';
                }

                /**
                 * One choice within a sku group, with its own price. It is serialized whole as
                 * part of its group's skuOption list.
                 */
                public  static class skuOptionBean implements Serializable {
                    private String optionId;
                    private String optionName;
                    /**
                     * Stored as given; nothing in this class adds it to the dish price or checks
                     * isPriceItem before using it.
                     */
                    private double price;

                    @Override
                    public String toString() {
                        return "skuOptionBean{" +
                                "optionId='" + optionId + '\'' +
                                ", optionName='" + optionName + '\'' +
                                ", price=" + price +
                                '}';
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

                    public double getPrice() {
                        return price;
                    }

                    public void setPrice(double price) {
                        this.price = price;
                    }
                }
            }
        }


    }
}
