/*
 * Carries two lists in one shape, community entries and forum post entries, each stored and
 * returned by reference without copying. Community entries implement Parcelable so they can pass
 * between Android components. They write their nine strings in a fixed order, and a protected
 * constructor, called by CREATOR, reads them back in that same order. Forum post entries are plain
 * beans and are not Parcelable; each holds its own list of picture pairs.
 */
package com.privaria.hshlife.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * data of pm.ppt.community.communityList (communityList) and of the forum post lists
 * pm.ppt.forumPost.queryForumPostList / queryMyForumPostList (forumPostList). avatar is a path (the screens put the
 * image host in front of it); listPic and the pictures' originalImg are full URLs.
 */
public class CommunityModel {
    /**
     * Nothing here creates either list, so each stays null until a setter or the answer fills it.
     */
    private List<CommunityListBean> communityList;
    private List<ForumPostListBean> forumPostList;

    public List<CommunityListBean> getCommunityList() {
        return communityList;
    }

    public void setCommunityList(List<CommunityListBean> communityList) {
        this.communityList = communityList;
    }

    public List<ForumPostListBean> getForumPostList() {
        return forumPostList;
    }

    public void setForumPostList(List<ForumPostListBean> forumPostList) {
        this.forumPostList = forumPostList;
    }

    /**
     * Every field is a string, so each one travels through the Parcel. Nulls survive the round
     * trip because writeString accepts null and readString returns it.
     */
    public static class CommunityListBean implements Parcelable {
        private String id;
        private String communityName;
        private String provinceName;
        private String cityName;
        private String areaName;
        private String address;
        /**
         * Coordinates and distance are strings. Their unit and format are whatever was stored, so
         * parse them before doing any maths.
         */
        private String longitude;
        private String latitude;
        private String distance;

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

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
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

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        /**
         * Needed because the protected Parcel constructor stops Java from supplying a default one.
         * Without this line, plain new CommunityListBean() calls, and any tool that needs a
         * no-argument constructor, would fail.
         */
        public CommunityListBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them. A field added to one
         * method but not at the same place in the other shifts every later value; for example,
         * distance would be read into latitude.
         */
        protected CommunityListBean(Parcel in) {
            id = in.readString();
            communityName = in.readString();
            provinceName = in.readString();
            cityName = in.readString();
            areaName = in.readString();
            address = in.readString();
            longitude = in.readString();
            latitude = in.readString();
            distance = in.readString();
        }

        /**
         * Returns 0 because the parcel holds only strings and no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The flags argument is ignored; the output is the same for any flag value.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(communityName);
            dest.writeString(provinceName);
            dest.writeString(cityName);
            dest.writeString(areaName);
            dest.writeString(address);
            dest.writeString(longitude);
            dest.writeString(latitude);
            dest.writeString(distance);
        }

        /**
         * Android finds this field by the name CREATOR when unparcelling, so it must stay public
         * static final under that name.
         */
        public static final Creator<CommunityListBean> CREATOR = new Creator<CommunityListBean>() {
            @Override
            public CommunityListBean createFromParcel(Parcel in) {
                return new CommunityListBean(in);
            }

            // Used when an array of these is read from a Parcel; every slot starts as null.
            @Override
            public CommunityListBean[] newArray(int size) {
                return new CommunityListBean[size];
            }
        };
    }

    /**
     * Unlike CommunityListBean, this is not Parcelable, so a post cannot be put into an Intent or
     * Bundle as a Parcelable in its current form.
     */
    public static class ForumPostListBean {
        private String forumPostId;
        private String communityId;
        private String categoryId;
        private String memberId;
        private String memberName;
        private String avatar;
        private String content;
        private String createTimeStr;
        private String modifyTimeStr;
        /**
         * Month and day text arrive as fields of their own beside createTimeStr; nothing here
         * splits or formats the full time string to produce them.
         */
        private String createTimeMonthStr;
        private String createTimeDayStr;
        /**
         * The counts are ints, while isPraise is a string flag. Neither setter touches the other
         * field, so after a praise is toggled locally, call both setPraiseNum and setIsPraise to
         * keep the count and the flag in agreement.
         */
        private int praiseNum;
        private int replyNum;
        private String isPraise;
        /**
         * havaPic and listPic are separate strings with nothing tying them to postPictureList. A
         * post can carry a listPic while its picture list is null, since none is derived from the
         * others.
         */
        private String havaPic;
        private String listPic;
        private List<PostPictureListBean> postPictureList;

        public String getForumPostId() {
            return forumPostId;
        }

        public void setForumPostId(String forumPostId) {
            this.forumPostId = forumPostId;
        }

        public String getCommunityId() {
            return communityId;
        }

        public void setCommunityId(String communityId) {
            this.communityId = communityId;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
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

        public String getModifyTimeStr() {
            return modifyTimeStr;
        }

        public void setModifyTimeStr(String modifyTimeStr) {
            this.modifyTimeStr = modifyTimeStr;
        }

        public String getCreateTimeMonthStr() {
            return createTimeMonthStr;
        }

        public void setCreateTimeMonthStr(String createTimeMonthStr) {
            this.createTimeMonthStr = createTimeMonthStr;
        }

        public String getCreateTimeDayStr() {
            return createTimeDayStr;
        }

        public void setCreateTimeDayStr(String createTimeDayStr) {
            this.createTimeDayStr = createTimeDayStr;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public int getReplyNum() {
            return replyNum;
        }

        public void setReplyNum(int replyNum) {
            this.replyNum = replyNum;
        }

        public String getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(String isPraise) {
            this.isPraise = isPraise;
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

        public List<PostPictureListBean> getPostPictureList() {
            return postPictureList;
        }

        public void setPostPictureList(List<PostPictureListBean> postPictureList) {
            this.postPictureList = postPictureList;
        }

        /**
         * originalImg and thumbnailImg are independent; neither is filled from the other, so
         * either can be null on its own.
         */
        public static class PostPictureListBean {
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
}
