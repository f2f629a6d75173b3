/*
 * Holds the repair answers read by the list and detail screens, with getters only, so values are
 * whatever the answer put in. The list call fills repairList, the detail call fills
 * repairDemandInfo and repairDemandPicList, and fields an answer lacks stay null.
 */
package com.privaria.hshlife.entity;

import java.util.List;

/**
 * data of pm.ppt.repairDemand.list (repairList, a page of the member's repair requests) and pm.ppt.repairDemand.get
 * (repairDemandInfo with its pictures). handleStatus: "0" untreated, "1" in progress, "2" finished; hasEvaluate
 * "1" once rated, evaluateLevel then holds the stars ("1".."5"). Picture URLs are full URLs.
 */
public class RepairModel {
    private List<RepairListBean> repairList;
    /**
     * Null unless the object came from the detail call; check it before reading the status or
     * rating.
     */
    private RepairDemandInfoBean repairDemandInfo;
    /**
     * Kept beside repairDemandInfo rather than inside it, one entry per picture, each holding a
     * single image URL.
     */
    private List<RepairDemandPicListBean> repairDemandPicList;

    public List<RepairListBean> getRepairList() {
        return repairList;
    }

    public RepairDemandInfoBean getRepairDemandInfo() {
        return repairDemandInfo;
    }

    public List<RepairDemandPicListBean> getRepairDemandPicList() {
        return repairDemandPicList;
    }

    public static class RepairListBean {
        private String id;
        private String repairKindName;
        private String content;
        private String address;
        private String createTimeStr;
        /**
         * Status codes are Strings; "2".equals(handleStatus) tests for finished without failing
         * when the value is null.
         */
        private String handleStatus;
        private String hasEvaluate;

        public String getId() {
            return id;
        }

        public String getRepairKindName() {
            return repairKindName;
        }

        public String getContent() {
            return content;
        }

        public String getAddress() {
            return address;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public String getHandleStatus() {
            return handleStatus;
        }

        public String getHasEvaluate() {
            return hasEvaluate;
        }
    }

    public static class RepairDemandInfoBean {
        private String repairKindName;
        private String content;
        private String address;
        private String mobile;
        private String createTimeStr;
        private String handleStatus;
        private String hasEvaluate;
        /**
         * Only meaningful when hasEvaluate is "1". Integer.parseInt turns "4" into 4 stars but
         * throws on null, so test hasEvaluate first.
         */
        private String evaluateLevel;
        /**
         * The written rating text, read under the same condition as evaluateLevel.
         */
        private String evaluateContent;

        public String getRepairKindName() {
            return repairKindName;
        }

        public String getContent() {
            return content;
        }

        public String getAddress() {
            return address;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public String getHandleStatus() {
            return handleStatus;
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

    public static class RepairDemandPicListBean {
        private String originalImg;

        public String getOriginalImg() {
            return originalImg;
        }
    }
}
