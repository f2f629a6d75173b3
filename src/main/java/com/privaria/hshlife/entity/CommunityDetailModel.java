/*
 * Wraps a single post object, which in turn holds its picture list and reply list. The class and
 * all its nested beans have only getters. Their private fields can therefore be filled only by
 * code that writes fields directly, such as reflection. Created with new, every string and list
 * stays null and praiseNum stays 0.
 */
package com.privaria.hshlife.entity;

import java.util.List;

/**
 * data of pm.ppt.forumPost.queryForumPostDetl: one post with its pictures and replies. isPraise is "1" when the
 * asking member has praised the post; the replies' avatar is a path (the screens put the image host in front of it),
 * the pictures' originalImg is a full URL.
 */
public class CommunityDetailModel {
    private QueryPostInfoBean queryPostInfo;

    public QueryPostInfoBean getQueryPostInfo() {
        return queryPostInfo;
    }

    public static class QueryPostInfoBean {
        private String forumPostId;
        private String memberName;
        private String content;
        private String createTimeStr;
        private String modifyTimeStr;
        /**
         * A string flag, not a boolean. Test it with "1".equals(isPraise), which also gives false
         * when the field is null.
         */
        private String isPraise;
        /**
         * An int, so a missing count reads as 0, not null.
         */
        private int praiseNum;
        /**
         * Both lists stay null, not empty, when absent, because no code here ever creates a list.
         */
        private List<PostPictureListBean> postPictureList;
        private List<ReplyListBean> replyList;

        public String getForumPostId() {
            return forumPostId;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public String getModifyTimeStr() {
            return modifyTimeStr;
        }

        public String getIsPraise() {
            return isPraise;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public List<PostPictureListBean> getPostPictureList() {
            return postPictureList;
        }

        public List<ReplyListBean> getReplyList() {
            return replyList;
        }

        public static class PostPictureListBean {
            private String originalImg;

            public String getOriginalImg() {
                return originalImg;
            }
        }

        public static class ReplyListBean {
            private String memberName;
            private String avatar;
            private String replyContent;
            private String createTimeStr;

            public String getMemberName() {
                return memberName;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getReplyContent() {
                return replyContent;
            }

            public String getCreateTimeStr() {
                return createTimeStr;
            }
        }
    }
}
