package com.privaria.hshlife.entity;

import java.util.List;

/**
 * data of pm.ppt.houseTopRole.list: the top-placement plans (days, price and the saving against the daily price).
 */
public class HouseTopRoleModel {
    /**
     * Null when the answer has no list. No setter is declared, so only check can be changed
     * through this class.
     */
    private List<HouseTopRoleListBean> houseTopRoleList;

    public List<HouseTopRoleListBean> getHouseTopRoleList() {
        return houseTopRoleList;
    }

    /**
     * check is the screen's own selection flag, not sent by the server.
     */
    public static class HouseTopRoleListBean {
        private String id;
        private int days;
        /**
         * Both prices are kept as text, so they must be parsed before any sum.
         */
        private String price;
        private String cheapPrice;
        /**
         * Starts false on every plan.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public int getDays() {
            return days;
        }

        public String getPrice() {
            return price;
        }

        public String getCheapPrice() {
            return cheapPrice;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
