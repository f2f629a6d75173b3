/*
 * Holds the category-list answer with result and error beside the list at the top level. Each
 * field is settable, so the object can also be built by hand.
 */
package com.privaria.hshlife.entity;

import java.util.List;

/**
 * Answer of street/categoryList: the sub-categories shown as tabs on the category screen.
 */
public class TakeOutHomeCategory {

    private String result;
    private String error;
    private List<CategoryListBean> categoryList;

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

    public List<CategoryListBean> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CategoryListBean> categoryList) {
        this.categoryList = categoryList;
    }

    /**
     * One tab entry: id identifies the category and name is its label. Both are plain Strings that
     * stay null when the answer lacks them.
     */
    public static class CategoryListBean {

        private String id;
        private String name;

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
    }
}
