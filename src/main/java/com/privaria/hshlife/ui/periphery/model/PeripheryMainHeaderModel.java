/*
 * Data holder for a list of product categories. Each category carries an id, a name, an integer
 * isToHome field and an icon URL, and is exposed through plain getters and setters.
 */
package com.privaria.hshlife.ui.periphery.model;

import java.util.List;

public class PeripheryMainHeaderModel {

    private List<ProductCateListBean> productCateList;

    public List<ProductCateListBean> getProductCateList() {
        return productCateList;
    }

    public void setProductCateList(List<ProductCateListBean> productCateList) {
        this.productCateList = productCateList;
    }

    /**
     * One category entry; its fields stay null, or zero for isToHome, until they are set.
     */
    public static class ProductCateListBean {

        private String id;
        private String name;
        private int isToHome;
        private String iconUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIsToHome() {
            return isToHome;
        }

        public void setIsToHome(int isToHome) {
            this.isToHome = isToHome;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }
}
