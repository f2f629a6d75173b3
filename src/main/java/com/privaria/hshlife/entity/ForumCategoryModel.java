package com.privaria.hshlife.entity;

import java.util.List;

/**
 * data of pm.ppt.forumCategory.queryForumCategoryList: a community's forum categories. imgUrl is a full URL.
 */
public class ForumCategoryModel {
    private List<ForumCategoryListBean> forumCategoryList;

    public List<ForumCategoryListBean> getForumCategoryList() {
        return forumCategoryList;
    }

    /**
     * check is the screens' own selection flag, not sent by the server.
     */
    public static class ForumCategoryListBean {
        private String forumCategoryId;
        private String name;
        /**
         * imgUrl is already a full URL, so no image host is put in front of it.
         */
        private String imgUrl;
        /**
         * This starts false for every parsed entry. Nothing here keeps a single choice; a screen
         * that wants one must clear the other entries' flags itself.
         */
        private boolean check;

        public String getForumCategoryId() {
            return forumCategoryId;
        }

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
