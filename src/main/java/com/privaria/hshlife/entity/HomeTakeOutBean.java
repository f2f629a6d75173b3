/*
 * Holds the takeout home answer as nested beans: the top object carries the status strings and
 * four lists, each with its own entry type. Category entries are Parcelable so they can be handed
 * between Android components. Shop groups implement the adapter library's MultiItemEntity, so a
 * multi-type list chooses each row's layout from itemType, and each group holds its own shop
 * entries. Getters return stored values and setters store them by reference, with no checks or
 * copies.
 */
package com.privaria.hshlife.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Answer of the takeout home page (homeCategory/homeInit): banner, category menu, activity tiles and the shop groups.
 * result "200" means success; the banner is shown only when bannerSiteMark is "0".
 */
public class HomeTakeOutBean {

    /**
     * Compared as a string, so the test is "200".equals(result). An Integer 200 never equals it,
     * and a null result fails the test.
     */
    private String result;
    /**
     * A free-form message kept apart from result; this class never derives one from the other.
     */
    private String error;
    /**
     * Another string flag. "0".equals(bannerSiteMark) is false for null, so under the rule above a
     * missing mark hides the banner.
     */
    private String bannerSiteMark;
    private List<HomeAdInfoListBean> homeAdInfoList;
    private List<HomeCategoryListBean> homeCategoryList;
    private List<ActivityListBean> activityList;
    private List<ActivityGroupListBean> activityGroupList;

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

    public String getBannerSiteMark() {
        return bannerSiteMark;
    }

    public void setBannerSiteMark(String bannerSiteMark) {
        this.bannerSiteMark = bannerSiteMark;
    }

    public List<HomeAdInfoListBean> getHomeAdInfoList() {
        return homeAdInfoList;
    }

    public void setHomeAdInfoList(List<HomeAdInfoListBean> homeAdInfoList) {
        this.homeAdInfoList = homeAdInfoList;
    }

    public List<HomeCategoryListBean> getHomeCategoryList() {
        return homeCategoryList;
    }

    public void setHomeCategoryList(List<HomeCategoryListBean> homeCategoryList) {
        this.homeCategoryList = homeCategoryList;
    }

    public List<ActivityListBean> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<ActivityListBean> activityList) {
        this.activityList = activityList;
    }

    public List<ActivityGroupListBean> getActivityGroupList() {
        return activityGroupList;
    }

    public void setActivityGroupList(List<ActivityGroupListBean> activityGroupList) {
        this.activityGroupList = activityGroupList;
    }

    /**
     * One banner picture (a server path) and the page it links to.
     */
    public static class HomeAdInfoListBean {

        /**
         * Since only a path is held, the picture needs a host put in front before it can load;
         * this class does no such joining.
         */
        private String appImgpath;
        private String wapUrl;

        public String getAppImgpath() {
            return appImgpath;
        }

        public void setAppImgpath(String appImgpath) {
            this.appImgpath = appImgpath;
        }

        public String getWapUrl() {
            return wapUrl;
        }

        public void setWapUrl(String wapUrl) {
            this.wapUrl = wapUrl;
        }
    }

    /**
     * One entry of the category menu; Parcelable because the menu pages receive their entries as arguments.
     */
    public static class HomeCategoryListBean implements Parcelable {

        private String id;
        private String categoryName;
        private String appUrl;
        private String belong;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getAppUrl() {
            return appUrl;
        }

        public void setAppUrl(String appUrl) {
            this.appUrl = appUrl;
        }

        public String getBelong() {
            return belong;
        }

        public void setBelong(String belong) {
            this.belong = belong;
        }

        public HomeCategoryListBean() {
        }

        /**
         * Reads id, categoryName, appUrl and belong in the same order writeToParcel writes them. A
         * field added to one method but not at the same place in the other sends every later value
         * into the wrong field.
         */
        protected HomeCategoryListBean(Parcel in) {
            this.id = in.readString();
            this.categoryName = in.readString();
            this.appUrl = in.readString();
            this.belong = in.readString();
        }

        /**
         * Returns 0 because the parcel carries only strings.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The flags argument does not change what is written.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.categoryName);
            dest.writeString(this.appUrl);
            dest.writeString(this.belong);
        }

        /**
         * Must stay public static final and named CREATOR, because Android looks it up by that
         * name when rebuilding entries from a Parcel, such as from page arguments.
         */
        public static final Creator<HomeCategoryListBean> CREATOR = new Creator<HomeCategoryListBean>() {
            @Override
            public HomeCategoryListBean createFromParcel(Parcel source) {
                return new HomeCategoryListBean(source);
            }

            @Override
            public HomeCategoryListBean[] newArray(int size) {
                return new HomeCategoryListBean[size];
            }
        };
    }

    /**
     * One activity tile; a tap opens the category screen with its belong, title and id.
     */
    public static class ActivityListBean {

        /**
         * Unlike HomeCategoryListBean, this bean is not Parcelable, so it cannot go into a Bundle
         * itself; only its separate fields can.
         */
        private String id;
        private String title;
        private String imgUrl;
        private String belong;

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

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getBelong() {
            return belong;
        }

        public void setBelong(String belong) {
            this.belong = belong;
        }
    }

    /**
     * A group of shops; itemType picks the layout: 0 a vertical list, 2 a horizontal row.
     */
    public static class ActivityGroupListBean implements MultiItemEntity {

        private String groupId;
        private String title;
        /**
         * getItemType returns this value unchanged to the multi-type adapter, so the number in the
         * answer alone picks the layout. setItemType lets code override it before the list is
         * shown.
         */
        private int itemType;
        /**
         * Stored and returned by reference, so shops changed through getItemList change the group
         * itself.
         */
        private List<ItemListBean> itemList;

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public void setItemList(List<ItemListBean> itemList) {
            this.itemList = itemList;
        }

        /**
         * One shop of a group. distance is in metres, spend in minutes, sPrice the minimum order;
         * isCollected "0" means not collected and isOpen "0" closed.
         */
        public static class ItemListBean {

            /**
             * Types are mixed. distance and sPrice are doubles and grade is an int, so missing
             * values read as 0, while spend and the flags are strings that read as null.
             */
            private String shopId;
            private String shopTitle;
            private String shopLargeLogo;
            private String spend;
            /**
             * A double in metres, so showing kilometres takes a division; for example, 1250.0 /
             * 1000 gives 1.25.
             */
            private double distance;
            /**
             * A double, so amounts live in binary floating point. Summing 0.1 and 0.2 gives
             * 0.30000000000000004, so round or format a total before showing it.
             */
            private double sPrice;
            private int grade;
            /**
             * A null flag equals neither "0" nor any other value, so code that tests only for "0"
             * treats a missing isOpen as open and a missing isCollected as collected.
             */
            private String isCollected;
            private String isOpen;
            private String isMhigh;

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getShopTitle() {
                return shopTitle;
            }

            public void setShopTitle(String shopTitle) {
                this.shopTitle = shopTitle;
            }

            public String getShopLargeLogo() {
                return shopLargeLogo;
            }

            public void setShopLargeLogo(String shopLargeLogo) {
                this.shopLargeLogo = shopLargeLogo;
            }

            public String getSpend() {
                return spend;
            }

            public void setSpend(String spend) {
                this.spend = spend;
            }

            public double getDistance() {
                return distance;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            public double getSPrice() {
                return sPrice;
            }

            public void setSPrice(double sPrice) {
                this.sPrice = sPrice;
            }

            public int getGrade() {
                return grade;
            }

            public void setGrade(int grade) {
                this.grade = grade;
            }

            public String getIsCollected() {
                return isCollected;
            }

            public void setIsCollected(String isCollected) {
                this.isCollected = isCollected;
            }

            public String getIsOpen() {
                return isOpen;
            }

            public void setIsOpen(String isOpen) {
                this.isOpen = isOpen;
            }

            public String getIsMhigh() {
                return isMhigh;
            }

            public void setIsMhigh(String isMhigh) {
                this.isMhigh = isMhigh;
            }
        }
    }
}
