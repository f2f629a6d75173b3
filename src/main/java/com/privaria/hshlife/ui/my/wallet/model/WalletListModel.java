/*
 * Holds one answer listing wallet income and spending entries. The outer object only wraps a list,
 * and each ListBean carries a title, a type code, an amount and a creation time. All of these are
 * kept as strings, so any sum, sign or date handling falls to the code that reads them.
 */
package com.privaria.hshlife.ui.my.wallet.model;

import java.util.List;

/**
 * 收支明细（pm.ppt.wallet.list）
 */
public class WalletListModel {

    /**
     * Null until setList is called; getList returns this same list object, so changes made through
     * it show here too.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A static nested class, so entries can be built without an outer WalletListModel; one object
     * per income or spending line.
     */
    public static class ListBean {

        private String title;//说明，如 充值、提现
        private String type;//1 收入，2 支出
        private String amount;
        private String createTime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
