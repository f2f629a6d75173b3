package com.privaria.hshlife.entity;

import java.util.List;

/**
 * data of pm.ppt.equipment.list: the house equipment a release can pick from.
 */
public class EquipmentModel {
    private List<EquipmentListBean> equipmentList;

    public List<EquipmentListBean> getEquipmentList() {
        return equipmentList;
    }

    /**
     * check is the screen's own selection flag, not sent by the server.
     */
    public static class EquipmentListBean {
        private String id;
        private String equipmentName;
        /**
         * This starts false on every fresh parse, so reloading the list drops earlier selections.
         * Nothing in this class sends it back.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public String getEquipmentName() {
            return equipmentName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
