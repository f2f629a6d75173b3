/*
 * Holds three independent string lists. The model keeps no link between them, so a room entry says
 * nothing about which unit or building it belongs to.
 */
package com.privaria.hshlife.entity;

import java.util.List;

/**
 * 小区的楼号、单元、房号列表（pm.ppt.communityAddress.list）
 */
public class CommunityAdreeModel {

    private List<String> buildList;
    private List<String> unitList;
    private List<String> roomList;

    public List<String> getBuildList() {
        return buildList;
    }

    public void setBuildList(List<String> buildList) {
        this.buildList = buildList;
    }

    public List<String> getUnitList() {
        return unitList;
    }

    public void setUnitList(List<String> unitList) {
        this.unitList = unitList;
    }

    public List<String> getRoomList() {
        return roomList;
    }

    public void setRoomList(List<String> roomList) {
        this.roomList = roomList;
    }
}
