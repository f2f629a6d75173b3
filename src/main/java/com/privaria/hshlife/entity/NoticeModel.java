/*
 * Uses one holder for two shapes of answer. A list page fills propertyNoticeList; a single notice
 * fills propertyNoticeInfo and its propertyNoticeImage list. Whatever an answer does not set keeps
 * its null default, so readers test the field they need. The list row and the detail bean repeat
 * the same id, community, title, content, time and num fields, but only the list row has havaPic
 * and listPic. The pictures of a detail come separately as original and thumbnail pairs.
 */
package com.privaria.hshlife.entity;

import java.util.List;

/**
 * data of pm.ppt.propertyNotice.*: a page of a community's notices (queryPropertyNoticeList) or one notice
 * with its pictures (queryPropertyNoticeInfo). Picture URLs are full URLs.
 */
public class NoticeModel {
    /**
     * Null until set, so a caller must handle both null and an empty list.
     */
    private List<PropertyNoticeListBean> propertyNoticeList;
    /**
     * Set for a single notice. It has no picture fields; its pictures are held apart in
     * propertyNoticeImage.
     */
    private PropertyNoticeInfoBean propertyNoticeInfo;
    /**
     * Pictures of the one notice in propertyNoticeInfo, each given as an original URL and a
     * thumbnail URL.
     */
    private List<PropertyNoticeImageBean> propertyNoticeImage;

    public List<PropertyNoticeListBean> getPropertyNoticeList() {
        return propertyNoticeList;
    }

    public void setPropertyNoticeList(List<PropertyNoticeListBean> propertyNoticeList) {
        this.propertyNoticeList = propertyNoticeList;
    }

    public PropertyNoticeInfoBean getPropertyNoticeInfo() {
        return propertyNoticeInfo;
    }

    public void setPropertyNoticeInfo(PropertyNoticeInfoBean propertyNoticeInfo) {
        this.propertyNoticeInfo = propertyNoticeInfo;
    }

    public List<PropertyNoticeImageBean> getPropertyNoticeImage() {
        return propertyNoticeImage;
    }

    public void setPropertyNoticeImage(List<PropertyNoticeImageBean> propertyNoticeImage) {
        this.propertyNoticeImage = propertyNoticeImage;
    }

    /**
     * One row of the notice list. Unlike the detail bean, it also carries havaPic and listPic for
     * the list picture.
     */
    public static class PropertyNoticeListBean {
        private String propertyNoticeId;
        private String communityId;
        private String noticeTitle;
        private String content;
        private String createTimeStr;
        /**
         * Kept as a string, so any test of it compares text, not a boolean.
         */
        private String havaPic;
        private String listPic;
        /**
         * A primitive int, so it reads as 0 when never set, never as null.
         */
        private int num;

        public String getPropertyNoticeId() {
            return propertyNoticeId;
        }

        public void setPropertyNoticeId(String propertyNoticeId) {
            this.propertyNoticeId = propertyNoticeId;
        }

        public String getCommunityId() {
            return communityId;
        }

        public void setCommunityId(String communityId) {
            this.communityId = communityId;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public String getHavaPic() {
            return havaPic;
        }

        public void setHavaPic(String havaPic) {
            this.havaPic = havaPic;
        }

        public String getListPic() {
            return listPic;
        }

        public void setListPic(String listPic) {
            this.listPic = listPic;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }

    /**
     * Detail of one notice, with the same fields as a list row but without havaPic and listPic.
     */
    public static class PropertyNoticeInfoBean {
        private String propertyNoticeId;
        private String communityId;
        private String noticeTitle;
        private String content;
        private String createTimeStr;
        /**
         * Like the list row's num, an int that is 0 when never set.
         */
        private int num;

        public String getPropertyNoticeId() {
            return propertyNoticeId;
        }

        public void setPropertyNoticeId(String propertyNoticeId) {
            this.propertyNoticeId = propertyNoticeId;
        }

        public String getCommunityId() {
            return communityId;
        }

        public void setCommunityId(String communityId) {
            this.communityId = communityId;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }

    /**
     * One picture held as two separate URL strings, so either one can be null without the other.
     */
    public static class PropertyNoticeImageBean {
        private String originalImg;
        private String thumbnailImg;

        public String getOriginalImg() {
            return originalImg;
        }

        public void setOriginalImg(String originalImg) {
            this.originalImg = originalImg;
        }

        public String getThumbnailImg() {
            return thumbnailImg;
        }

        public void setThumbnailImg(String thumbnailImg) {
            this.thumbnailImg = thumbnailImg;
        }
    }
}
