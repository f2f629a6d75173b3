/*
 * Carries one page of collected shops together with the reply's result code and error text.
 */
package com.privaria.hshlife.ui.my.collection;

import java.util.List;

/**
 * Answer of userInfo/1213: one page of the collected shops.
 */
public class CollectionListModel {

    private String result;
    private String error;
    /**
     * Number of pages. It stays at 0 when never set, because it is a primitive int.
     */
    private int totalPage;
    /**
     * Null when no content was set, so a caller must check before iterating.
     */
    private List<CollectModel> content;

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

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<CollectModel> getContent() {
        return content;
    }

    public void setContent(List<CollectModel> content) {
        this.content = content;
    }
}
