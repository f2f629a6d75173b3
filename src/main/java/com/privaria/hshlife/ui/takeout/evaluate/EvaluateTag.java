/*
 * Holds the review tags answer in two parallel lists, one for the shop and one for the delivery.
 * Each tag carries an id, its text, the star level it belongs to, and a select flag. Because the
 * outer class and both element classes are Serializable, the whole object can be put into a Bundle
 * or an Intent. The two tag classes hold identical fields but are separate types, so one list
 * cannot be given where the other is expected.
 */
package com.privaria.hshlife.ui.takeout.evaluate;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of theOrder/1552: the tags a review can pick, for the shop (goodsList) and for the delivery (delList);
 * each tag belongs to one star level (alias).
 */
public class EvaluateTag implements Serializable {

    /**
     * Plain strings; nothing in this class interprets result or error.
     */
    private String result;
    private String error;
    /**
     * Null when the answer carries no shop tags, so readers must allow for that before iterating.
     */
    private List<GoodsListBean> goodsList;
    /**
     * Null when the answer carries no delivery tags, just like goodsList.
     */
    private List<DelListBean> delList;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public List<DelListBean> getDelList() {
        return delList;
    }

    public void setDelList(List<DelListBean> delList) {
        this.delList = delList;
    }

    /**
     * A tag for the shop side; it must stay Serializable for the outer object to serialize.
     */
    public static class GoodsListBean implements Serializable {

        private String id;
        private String value;
        private String alias;
        /**
         * Starts false when the answer does not set it. As a plain field, it is carried along
         * whenever the object is serialized.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    /**
     * Same fields as GoodsListBean but a distinct type; moving a tag between the two lists needs a
     * copy.
     */
    public static class DelListBean implements Serializable {

        private String id;
        private String value;
        private String alias;
        /**
         * Starts false, like GoodsListBean's select.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
