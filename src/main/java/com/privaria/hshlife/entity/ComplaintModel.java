/*
 * One class serves two answers: the list answer fills complaintList, and the detail answer fills
 * complaintInfo and complaintPicList. There are only getters, so fields are set only by direct
 * field writes, and whatever an answer omits stays null. The status, evaluation flag and star
 * count are strings, so callers must compare or parse them as text.
 */
package com.privaria.hshlife.entity;

import java.util.List;

/**
 * data of pm.ppt.complaint.list (complaintList, the member's complaints) and pm.ppt.complaint.get (complaintInfo with
 * its pictures). handleStatus: "1" untreated, "2" handled (then handleTimeStr and result are set); hasEvaluate
 * "0"/"1", evaluateLevel the stars. Picture URLs are full URLs.
 */
public class ComplaintModel {
    /**
     * List entries carry an id but the detail beans hold none. The id needed to ask for a detail
     * must be taken from the list entry.
     */
    private List<ComplaintListBean> complaintList;
    private ComplaintInfoBean complaintInfo;
    private List<ComplaintPicListBean> complaintPicList;

    public List<ComplaintListBean> getComplaintList() {
        return complaintList;
    }

    public ComplaintInfoBean getComplaintInfo() {
        return complaintInfo;
    }

    public List<ComplaintPicListBean> getComplaintPicList() {
        return complaintPicList;
    }

    public static class ComplaintListBean {
        private String id;
        private String complaintKindName;
        private String content;
        private String createTimeStr;

        public String getId() {
            return id;
        }

        public String getComplaintKindName() {
            return complaintKindName;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }
    }

    public static class ComplaintInfoBean {
        private String complaintKindName;
        private String content;
        private String createTimeStr;
        private String handleStatus;
        private String handleTimeStr;
        private String result;
        private String hasEvaluate;
        /**
         * The star count as a string. Integer.parseInt turns "4" into 4, while null or empty text
         * throws.
         */
        private String evaluateLevel;
        private String evaluateContent;

        public String getComplaintKindName() {
            return complaintKindName;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public String getHandleStatus() {
            return handleStatus;
        }

        public String getHandleTimeStr() {
            return handleTimeStr;
        }

        public String getResult() {
            return result;
        }

        public String getHasEvaluate() {
            return hasEvaluate;
        }

        public String getEvaluateLevel() {
            return evaluateLevel;
        }

        public String getEvaluateContent() {
            return evaluateContent;
        }
    }

    public static class ComplaintPicListBean {
        private String originalImg;

        public String getOriginalImg() {
            return originalImg;
        }
    }
}
