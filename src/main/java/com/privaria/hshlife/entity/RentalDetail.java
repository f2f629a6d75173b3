/*
 * Read-only holder for two house answers: there are no setters or logic, so each getter returns
 * exactly what was filled in when the object was built. Both calls share this one type, so a field
 * an answer does not carry keeps its Java default: null for the objects, lists and Strings, and 0
 * for readNum and restDays. Check houseInfo or myList for null before reading, depending on which
 * call produced the object.
 */
package com.privaria.hshlife.entity;

import java.util.List;

/**
 * data of pm.ppt.house.queryHouseDetail (houseInfo with its equipmentList) and pm.ppt.house.myHouseList (myList: a
 * page of the member's houses). createTime is epoch milliseconds; latitude/longitude are decimal degrees; avatar is a
 * path (the screens put the image host in front of it), the picture URLs and the agent's imgUrl are full URLs.
 * havaAgent "1": an agent (client*) handles the house. isTop "0": pinned for restDays more days; isAdd "0": listed.
 */
public class RentalDetail {
    private HouseInfoBean houseInfo;
    /**
     * Sent beside houseInfo rather than inside it, with each entry carrying only a name, so a
     * screen listing a house's equipment reads this list alongside the detail.
     */
    private List<EquipmentListBean> equipmentList;
    private List<MyListBean> myList;

    public HouseInfoBean getHouseInfo() {
        return houseInfo;
    }

    public List<EquipmentListBean> getEquipmentList() {
        return equipmentList;
    }

    public List<MyListBean> getMyList() {
        return myList;
    }

    public static class HouseInfoBean {
        private String memberId;
        private String memberName;
        private String memberMobile;
        private String avatar;
        private String title;
        private String communityName;
        private String address;
        private String room;
        private String area;
        private String floor;
        private String sellType;
        private String price;
        private String payType;
        /**
         * An int, unlike the String fields beside it, so a missing count reads as 0 and cannot be
         * told apart from a real zero.
         */
        private int readNum;
        /**
         * Epoch milliseconds kept as text; turn it into a number with Long.parseLong before making
         * a date, and note that this throws on null or non-digits.
         */
        private String createTime;
        /**
         * Decimal degrees as text; Double.parseDouble turns "31.5" into 31.5 but throws on null,
         * so check both coordinates before using them.
         */
        private String latitude;
        private String longitude;
        /**
         * Five fixed picture slots instead of a list; any slot may be null, so a gallery built
         * from them must skip the empty ones.
         */
        private String pictureUrl1;
        private String pictureUrl2;
        private String pictureUrl3;
        private String pictureUrl4;
        private String pictureUrl5;
        /**
         * Spelled as it stands. Compare with "1".equals(havaAgent) so a null value counts as no
         * agent, and only then read clientName, clientMobile and imgUrl.
         */
        private String havaAgent;
        private String clientName;
        private String clientMobile;
        private String imgUrl;

        public String getMemberId() {
            return memberId;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getMemberMobile() {
            return memberMobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getTitle() {
            return title;
        }

        public String getCommunityName() {
            return communityName;
        }

        public String getAddress() {
            return address;
        }

        public String getRoom() {
            return room;
        }

        public String getArea() {
            return area;
        }

        public String getFloor() {
            return floor;
        }

        public String getSellType() {
            return sellType;
        }

        public String getPrice() {
            return price;
        }

        public String getPayType() {
            return payType;
        }

        public int getReadNum() {
            return readNum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getPictureUrl1() {
            return pictureUrl1;
        }

        public String getPictureUrl2() {
            return pictureUrl2;
        }

        public String getPictureUrl3() {
            return pictureUrl3;
        }

        public String getPictureUrl4() {
            return pictureUrl4;
        }

        public String getPictureUrl5() {
            return pictureUrl5;
        }

        public String getHavaAgent() {
            return havaAgent;
        }

        public String getClientName() {
            return clientName;
        }

        public String getClientMobile() {
            return clientMobile;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }

    public static class EquipmentListBean {
        private String equipmentName;

        public String getEquipmentName() {
            return equipmentName;
        }
    }

    public static class MyListBean {
        private String id;
        private String title;
        private String room;
        private String pictureUrl1;
        private String createTimeStr;
        private String isTop;
        /**
         * Days left on the pin; read it only when isTop is "0", since it has no meaning otherwise.
         */
        private int restDays;
        /**
         * Flags are Strings, not booleans; "0".equals(isAdd) tests listing without failing when
         * the field is null.
         */
        private String isAdd;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getRoom() {
            return room;
        }

        public String getPictureUrl1() {
            return pictureUrl1;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public String getIsTop() {
            return isTop;
        }

        public int getRestDays() {
            return restDays;
        }

        public String getIsAdd() {
            return isAdd;
        }
    }
}
