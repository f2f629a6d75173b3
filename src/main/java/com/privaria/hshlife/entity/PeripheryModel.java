/*
 * One holder backs several different answers, and any field an answer leaves out stays null.
 * Banners, categories and the cafeteria list sit beside productList, orderList and the
 * queryProduct detail with its banner pictures and reviews. serviceCharge and evaluationNum are
 * primitives, so they read 0 when absent, which cannot be told apart from a real zero. Only
 * OrderListBean is Parcelable; it writes and reads its eleven fields in one fixed order so it can
 * be passed through a Parcel.
 */
package com.privaria.hshlife.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * "data" of the nearby-service gateway answers (pm.ppt.init.aroundService, pm.ppt.product.list / listSort /
 * queryProductInfo, pm.ppt.order.list); each method fills the part it is about and leaves the rest out.
 */
public class PeripheryModel {

    /** Service charge added to every nearby-service order (read by name by the periphery home page). */
    private double serviceCharge;
    /**
     * Null until set. Each entry holds only an image address, with no target to open.
     */
    private List<BannerListBean> bannerList;
    private List<ProductCategoryListBean> productCategoryList;
    /**
     * cateCafeteriaList and productList use two bean classes with the same six fields. Code that
     * shows both must handle each type, or map one to the other.
     */
    private List<CateCafeteriaListBean> cateCafeteriaList;
    private List<ProductListBean> productList;
    /**
     * The user's orders. Each entry is an OrderListBean that can be put in a Parcel.
     */
    private List<OrderListBean> orderList;
    /**
     * A single object rather than a list; null until set.
     */
    private QueryProductBean queryProduct;
    /**
     * Banner pictures of that product, each with one originalImg string.
     */
    private List<ProductBannerPicListBean> productBannerPicList;
    /**
     * A primitive int, so it is 0 when absent, the same value as a product with no reviews.
     */
    private int evaluationNum;
    /** Average star level as a whole number, e.g. "4". */
    private String evaluationLevelAVG;
    /**
     * evaluationNum is kept apart from this list, so nothing here ties the count to the list's
     * size.
     */
    private List<EvaluationListBean> evaluationList;

    /**
     * A double, so adding it to prices can show rounding error; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    public double getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(double serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    public List<ProductCategoryListBean> getProductCategoryList() {
        return productCategoryList;
    }

    public void setProductCategoryList(List<ProductCategoryListBean> productCategoryList) {
        this.productCategoryList = productCategoryList;
    }

    public List<CateCafeteriaListBean> getCateCafeteriaList() {
        return cateCafeteriaList;
    }

    public void setCateCafeteriaList(List<CateCafeteriaListBean> cateCafeteriaList) {
        this.cateCafeteriaList = cateCafeteriaList;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    public QueryProductBean getQueryProduct() {
        return queryProduct;
    }

    public void setQueryProduct(QueryProductBean queryProduct) {
        this.queryProduct = queryProduct;
    }

    public List<ProductBannerPicListBean> getProductBannerPicList() {
        return productBannerPicList;
    }

    public void setProductBannerPicList(List<ProductBannerPicListBean> productBannerPicList) {
        this.productBannerPicList = productBannerPicList;
    }

    public int getEvaluationNum() {
        return evaluationNum;
    }

    public void setEvaluationNum(int evaluationNum) {
        this.evaluationNum = evaluationNum;
    }

    /**
     * Text, so star drawing must parse it first. Integer.parseInt("4") gives 4, but a null or
     * empty value makes it throw.
     */
    public String getEvaluationLevelAVG() {
        return evaluationLevelAVG;
    }

    public void setEvaluationLevelAVG(String evaluationLevelAVG) {
        this.evaluationLevelAVG = evaluationLevelAVG;
    }

    public List<EvaluationListBean> getEvaluationList() {
        return evaluationList;
    }

    public void setEvaluationList(List<EvaluationListBean> evaluationList) {
        this.evaluationList = evaluationList;
    }

    public static class BannerListBean {

        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }

    /**
     * One service category of the entrance grid.
     */
    public static class ProductCategoryListBean {

        private String id;
        private String name;
        private String iconUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIconUrl() {
            // An address as text. Nothing here checks that it is a full URL.
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }

    /**
     * One service product of the home page list; gradeAVG is a whole number.
     */
    public static class CateCafeteriaListBean {

        private String productId;
        private String productName;
        private String logo;
        private String address;
        /**
         * Price as text. Summing prices needs parsing; for example, new BigDecimal("12.50") keeps
         * the cents exact where a double may not.
         */
        private String sellingPrice;
        /**
         * Whole-number text, so Integer.parseInt("3") gives 3 stars, while a null value makes
         * parseInt throw NumberFormatException.
         */
        private String gradeAVG;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getSellingPrice() {
            return sellingPrice;
        }

        public void setSellingPrice(String sellingPrice) {
            this.sellingPrice = sellingPrice;
        }

        public String getGradeAVG() {
            return gradeAVG;
        }

        public void setGradeAVG(String gradeAVG) {
            this.gradeAVG = gradeAVG;
        }
    }

    /**
     * One service product of a category list; gradeAVG is a whole number.
     */
    public static class ProductListBean {

        /**
         * Has the same six fields as CateCafeteriaListBean, but a change to one bean is not
         * carried over to the other.
         */
        private String productId;
        private String productName;
        private String logo;
        private String address;
        private String sellingPrice;
        private String gradeAVG;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getSellingPrice() {
            return sellingPrice;
        }

        public void setSellingPrice(String sellingPrice) {
            this.sellingPrice = sellingPrice;
        }

        public String getGradeAVG() {
            return gradeAVG;
        }

        public void setGradeAVG(String gradeAVG) {
            this.gradeAVG = gradeAVG;
        }
    }

    /**
     * One order of the user; Parcelable because the evaluate and refund-progress screens receive it.
     */
    public static class OrderListBean implements Parcelable {

        /**
         * id and orderNum are two independent strings; nothing here derives one from the other.
         */
        private String id;
        private String orderNum;
        /**
         * Links the order to another record by id. It is parcelled third, right after orderNum.
         */
        private String cateCafeteriaId;
        private String productName;
        /**
         * The only int among the parcelled fields, written with writeInt and read with readInt in
         * fifth place. Swapping its position with a string field would misread every value after
         * it.
         */
        private int productNum;
        private String address;
        private String logo;
        private String totalCost;
        /** 1 unused, 2 used, 3 refund. */
        private String orderState;
        /** 0 none, 1 refunding, 2 refunded, 3 refused by the shop. */
        private String refundStatus;
        /** After a refusal: 2 passed by the platform, 3 refused by the platform too. */
        private String refundCheckStatus;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getCateCafeteriaId() {
            return cateCafeteriaId;
        }

        public void setCateCafeteriaId(String cateCafeteriaId) {
            this.cateCafeteriaId = cateCafeteriaId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public int getProductNum() {
            return productNum;
        }

        public void setProductNum(int productNum) {
            this.productNum = productNum;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        /**
         * The total as text, as given. Nothing here multiplies a price by productNum to get it.
         */
        public String getTotalCost() {
            return totalCost;
        }

        public void setTotalCost(String totalCost) {
            this.totalCost = totalCost;
        }

        /**
         * A text code compared as a string, for example "2".equals(getOrderState()) for a used
         * order, per the field note.
         */
        public String getOrderState() {
            return orderState;
        }

        public void setOrderState(String orderState) {
            this.orderState = orderState;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        public void setRefundStatus(String refundStatus) {
            this.refundStatus = refundStatus;
        }

        /**
         * Read together with refundStatus. For example, refundStatus "3" with refundCheckStatus
         * "2" means the shop refused but the platform passed.
         */
        public String getRefundCheckStatus() {
            return refundCheckStatus;
        }

        public void setRefundCheckStatus(String refundCheckStatus) {
            this.refundCheckStatus = refundCheckStatus;
        }

        /**
         * No-argument constructor for building an order in code. The strings stay null and
         * productNum stays 0 until set.
         */
        public OrderListBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them. A Parcel holds no field
         * names, so any mismatch shifts values; for example, reading productNum before productName
         * would take a string slot as an int.
         */
        protected OrderListBean(Parcel in) {
            this.id = in.readString();
            this.orderNum = in.readString();
            this.cateCafeteriaId = in.readString();
            this.productName = in.readString();
            this.productNum = in.readInt();
            this.address = in.readString();
            this.logo = in.readString();
            this.totalCost = in.readString();
            this.orderState = in.readString();
            this.refundStatus = in.readString();
            this.refundCheckStatus = in.readString();
        }

        /**
         * Returns 0, a bitmask with no flags set, since no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the eleven fields in a fixed order that the Parcel constructor repeats. A new
         * field must be written here and read there at the same position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.orderNum);
            dest.writeString(this.cateCafeteriaId);
            dest.writeString(this.productName);
            dest.writeInt(this.productNum);
            dest.writeString(this.address);
            dest.writeString(this.logo);
            dest.writeString(this.totalCost);
            dest.writeString(this.orderState);
            dest.writeString(this.refundStatus);
            dest.writeString(this.refundCheckStatus);
        }

        /**
         * Android finds this by the name CREATOR when unparcelling, so it must stay public, static
         * and final under that exact name.
         */
        public static final Creator<OrderListBean> CREATOR = new Creator<OrderListBean>() {
            @Override
            public OrderListBean createFromParcel(Parcel source) {
                // Delegates to the Parcel constructor, so the whole reading order lives in one
                // place.
                return new OrderListBean(source);
            }

            @Override
            public OrderListBean[] newArray(int size) {
                // Returns an array of the given size with every slot null, for code that unparcels
                // an array of orders.
                return new OrderListBean[size];
            }
        };
    }

    /**
     * The product of the detail page; name is the product, salename the shop, companyId the shop id.
     */
    public static class QueryProductBean {

        private String productId;
        private String name;
        private String salename;
        private String companyId;
        private String address;
        private String infomation;
        private String remark;
        /**
         * Unit price as text. The bean has no service charge of its own; serviceCharge sits on the
         * outer PeripheryModel.
         */
        private String sellingPrice;
        /** "0" the service is booked (the provider comes at a chosen time), "1" it is bought as an order. */
        private String isCome;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSalename() {
            return salename;
        }

        public void setSalename(String salename) {
            this.salename = salename;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getInfomation() {
            return infomation;
        }

        public void setInfomation(String infomation) {
            this.infomation = infomation;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSellingPrice() {
            return sellingPrice;
        }

        public void setSellingPrice(String sellingPrice) {
            this.sellingPrice = sellingPrice;
        }

        /**
         * A text flag. "1".equals(getIsCome()) is true only for "1", so both null and "0" give
         * false.
         */
        public String getIsCome() {
            return isCome;
        }

        public void setIsCome(String isCome) {
            this.isCome = isCome;
        }
    }

    /**
     * Wraps one originalImg string of the product's banner; no thumbnail is kept.
     */
    public static class ProductBannerPicListBean {

        private String originalImg;

        public String getOriginalImg() {
            return originalImg;
        }

        public void setOriginalImg(String originalImg) {
            this.originalImg = originalImg;
        }
    }

    /**
     * One review: level is its star count.
     */
    public static class EvaluationListBean {

        /**
         * Repeats the fields of PeripheryDetailModel's OrderEvaluationListBean as a class of its
         * own, so a screen showing both cannot share one list type.
         */
        private String avatar;
        private String userName;
        private String createTimeStr;
        private String content;
        /**
         * Int star count, 0 when never set. The outer evaluationLevelAVG is text, so the two need
         * different handling.
         */
        private int level;
        /**
         * Null until set. Each entry wraps one originalImg string.
         */
        private List<EvaluationPicListBean> evaluationPicList;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public List<EvaluationPicListBean> getEvaluationPicList() {
            return evaluationPicList;
        }

        public void setEvaluationPicList(List<EvaluationPicListBean> evaluationPicList) {
            this.evaluationPicList = evaluationPicList;
        }

        /**
         * Has the same single field as PeripheryDetailModel's EvaluationPicListBean but is a
         * separate class, so lists of the two types cannot be assigned to each other.
         */
        public static class EvaluationPicListBean {

            private String originalImg;

            public String getOriginalImg() {
                return originalImg;
            }

            public void setOriginalImg(String originalImg) {
                this.originalImg = originalImg;
            }
        }
    }
}
