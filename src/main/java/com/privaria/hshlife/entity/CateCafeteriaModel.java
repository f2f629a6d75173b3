/*
 * Holds one server answer as a tree of plain beans. The top object keeps a phone string, a single
 * community object and four lists, each of its own nested type, and each cafeteria entry nests a
 * further list of amount pairs. No method computes anything: getters return the stored field, and
 * setters store the given value, lists included, by reference, without copying or checking. Any
 * part the answer leaves out reads as null, and a list changed through a getter is the same list
 * this model holds.
 */
package com.privaria.hshlife.entity;

import java.util.List;

/**
 * data of pm.ppt.init.communityInit: the current community with its banners, notices, center banners,
 * the shops (cafeterias) near it and the service phone. Image URLs of the banners are full URLs; logo is a path.
 */
public class CateCafeteriaModel {
    /**
     * Kept as a raw string with no format check, so whoever dials or shows it gets exactly what
     * was stored, or null.
     */
    private String servicePhone;
    /**
     * A single object, not a list; it is null when nothing set it, so code reading its name or
     * coordinates must check it first.
     */
    private CommunityInfoBean communityInfo;
    /**
     * Top-level banners of type BannerListBean. The community object carries a second list of the
     * same type in bannerListBeanList; the two are separate fields that nothing here keeps in
     * step.
     */
    private List<BannerListBean> bannerList;
    private List<NoticeListBean> noticeList;
    /**
     * Its entries have the same four fields as BannerListBean but are a different class. A list of
     * one cannot stand where the other is expected unless the values are copied across.
     */
    private List<CenterBannerListBean> centerBannerList;
    /**
     * Each entry carries its own nested subtractList, so code showing the shops walks two levels
     * of lists, and either level may be null.
     */
    private List<CateCafeteriaListBean> cateCafeteriaList;

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    /**
     * Returns the stored object itself, so a change made through it shows up in this model too.
     */
    public CommunityInfoBean getCommunityInfo() {
        return communityInfo;
    }

    public void setCommunityInfo(CommunityInfoBean communityInfo) {
        this.communityInfo = communityInfo;
    }

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    /**
     * Stores the caller's list as is, so later adds or removes on that list change what
     * getBannerList returns.
     */
    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    public List<NoticeListBean> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(List<NoticeListBean> noticeList) {
        this.noticeList = noticeList;
    }

    public List<CenterBannerListBean> getCenterBannerList() {
        return centerBannerList;
    }

    public void setCenterBannerList(List<CenterBannerListBean> centerBannerList) {
        this.centerBannerList = centerBannerList;
    }

    public List<CateCafeteriaListBean> getCateCafeteriaList() {
        return cateCafeteriaList;
    }

    public void setCateCafeteriaList(List<CateCafeteriaListBean> cateCafeteriaList) {
        this.cateCafeteriaList = cateCafeteriaList;
    }

    /**
     * Coordinates are strings here, so map or distance code must parse them first. For example,
     * Double.parseDouble("116.40") gives 116.4, while an empty string or null throws instead.
     */
    public static class CommunityInfoBean {
        private String id;
        private String communityName;
        private String address;
        private String longitude;
        private String latitude;
        /**
         * Held beside communityName with no rule linking the two; neither is derived from the
         * other here.
         */
        private String newCommunityName;
        /**
         * A banner list owned by the community object. It is independent of the top-level
         * bannerList, even though both hold BannerListBean.
         */
        private List<BannerListBean> bannerListBeanList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getNewCommunityName() {
            return newCommunityName;
        }

        public void setNewCommunityName(String newCommunityName) {
            this.newCommunityName = newCommunityName;
        }

        public List<BannerListBean> getBannerListBeanList() {
            return bannerListBeanList;
        }

        public void setBannerListBeanList(List<BannerListBean> bannerListBeanList) {
            this.bannerListBeanList = bannerListBeanList;
        }
    }

    /**
     * Four plain strings. imgUrl and linkUrl are returned exactly as stored; no host is joined on
     * here.
     */
    public static class BannerListBean {
        private String id;
        private String title;
        private String imgUrl;
        private String linkUrl;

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

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }
    }

    /**
     * Dates arrive as ready-made text in createTimeStr, so this class does no parsing or time zone
     * work.
     */
    public static class NoticeListBean {
        private String propertyNoticeId;
        private String noticeTitle;
        private String createTimeStr;

        public String getPropertyNoticeId() {
            return propertyNoticeId;
        }

        public void setPropertyNoticeId(String propertyNoticeId) {
            this.propertyNoticeId = propertyNoticeId;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        /**
         * Returns only the title, so any code that renders a notice through toString shows just
         * that text. It returns null when the title was never set.
         */
        @Override
        public String toString() {
            return noticeTitle;
        }
    }

    public static class CenterBannerListBean {
        private String id;
        private String title;
        private String imgUrl;
        private String linkUrl;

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

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }
    }

    /**
     * Distance, rating and hours are all strings here, unlike the numeric distance and grade in
     * HomeTakeOutBean. Sorting them as they stand compares text, so "10" comes before "9".
     */
    public static class CateCafeteriaListBean {
        private String id;
        private String salename;
        private String logo;
        private String address;
        private String dis;
        private String grade;
        /**
         * No value of btimeType is interpreted here. businessHours and businessHoursEnd are also
         * opaque strings, so nothing checks that the end comes after the start.
         */
        private String btimeType;
        private String businessHours;
        private String businessHoursEnd;
        /**
         * Null when nothing set it and possibly empty, so iterate only after a null check.
         */
        private List<SubtractListBean> subtractList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSalename() {
            return salename;
        }

        public void setSalename(String salename) {
            this.salename = salename;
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

        public String getDis() {
            return dis;
        }

        public void setDis(String dis) {
            this.dis = dis;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getBtimeType() {
            return btimeType;
        }

        public void setBtimeType(String btimeType) {
            this.btimeType = btimeType;
        }

        public String getBusinessHours() {
            return businessHours;
        }

        public void setBusinessHours(String businessHours) {
            this.businessHours = businessHours;
        }

        public String getBusinessHoursEnd() {
            return businessHoursEnd;
        }

        public void setBusinessHoursEnd(String businessHoursEnd) {
            this.businessHoursEnd = businessHoursEnd;
        }

        public List<SubtractListBean> getSubtractList() {
            return subtractList;
        }

        public void setSubtractList(List<SubtractListBean> subtractList) {
            this.subtractList = subtractList;
        }

        /**
         * A pair of amounts kept as strings. Any arithmetic on them needs parsing first, and
         * nothing here checks that cutPrice is smaller than fullPrice.
         */
        public static class SubtractListBean {
            private String fullPrice;
            private String cutPrice;

            public String getFullPrice() {
                return fullPrice;
            }

            public void setFullPrice(String fullPrice) {
                this.fullPrice = fullPrice;
            }

            public String getCutPrice() {
                return cutPrice;
            }

            public void setCutPrice(String cutPrice) {
                this.cutPrice = cutPrice;
            }
        }
    }
}
