/*
 * Holds the member's house bindings as one list of rows. Every row field is a string, and
 * building, unit and room are kept apart, so a caller builds the address text itself.
 */
package com.privaria.hshlife.entity;

import java.util.List;

/**
 * 我的房产列表（pm.ppt.memberBind.list）
 */
public class MemberBindListModel {

    /**
     * Has no initial value, so it is null until set, and a caller must handle null as well as an
     * empty list.
     */
    private List<HousesListBean> housesList;

    public List<HousesListBean> getHousesList() {
        return housesList;
    }

    public void setHousesList(List<HousesListBean> housesList) {
        this.housesList = housesList;
    }

    /**
     * One bound house. Each field is text, so isDefault is tested by comparing strings such as
     * "1", not numbers.
     */
    public static class HousesListBean {

        private String id;//绑定id
        private String communityName;
        private String building;
        private String unit;
        private String room;
        private String isDefault;//1 默认房产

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

        public String getBuilding() {
            return building;
        }

        public void setBuilding(String building) {
            this.building = building;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getRoom() {
            return room;
        }

        public void setRoom(String room) {
            this.room = room;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }
    }
}
