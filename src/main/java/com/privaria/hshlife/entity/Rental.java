package com.privaria.hshlife.entity;

import java.util.List;

/**
 * data of pm.ppt.house.houseList (houseList: a page of houses; queryType "0" the home page's choice, "1" all)
 * and of pm.ppt.houseHistory.list (houseTopHistoryList: the member's paid top placements). sellType "1" is for
 * rent (price per month), "0" for sale (price in 10,000 yuan); pictureUrl1 is a full URL.
 */
public class Rental {
    /**
     * Only the list matching the gateway method sent is filled: houseList for
     * pm.ppt.house.houseList and houseTopHistoryList for pm.ppt.houseHistory.list. The other list
     * stays null, so check for null before iterating.
     */
    private List<HouseListBean> houseList;
    private List<HouseTopHistoryListBean> houseTopHistoryList;

    public List<HouseListBean> getHouseList() {
        return houseList;
    }

    public List<HouseTopHistoryListBean> getHouseTopHistoryList() {
        return houseTopHistoryList;
    }

    /**
     * There are getters only, so every value comes from the parsed answer. price is a string whose
     * unit depends on sellType. For example, price "3000" with sellType "1" is 3000 yuan per
     * month, while "120" with sellType "0" is 1,200,000 yuan.
     */
    public static class HouseListBean {
        private String id;
        private String title;
        /**
         * Compare this with equals against "1" or "0"; the values are strings, not numbers.
         */
        private String sellType;
        private String price;
        private String pictureUrl1;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSellType() {
            return sellType;
        }

        public String getPrice() {
            return price;
        }

        public String getPictureUrl1() {
            return pictureUrl1;
        }
    }

    /**
     * An int field left out of the answer reads as 0, so days 0 can mean either absent or zero.
     */
    public static class HouseTopHistoryListBean {
        private String title;
        private int days;
        private String price;
        private String createTimeStr;

        public String getTitle() {
            return title;
        }

        public int getDays() {
            return days;
        }

        public String getPrice() {
            return price;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }
    }
}
