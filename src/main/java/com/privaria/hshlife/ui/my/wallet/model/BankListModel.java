/*
 * Wraps the bank-list reply: a list of entries, each pairing a bank code with its display name.
 */
package com.privaria.hshlife.ui.my.wallet.model;

import java.util.List;

/**
 * 可提现的银行列表（pm.ppt.wallet.bankList）
 */
public class BankListModel {

    /**
     * Null when the reply carries no bankList.
     */
    private List<BankListBean> bankList;

    public List<BankListBean> getBankList() {
        return bankList;
    }

    public void setBankList(List<BankListBean> bankList) {
        this.bankList = bankList;
    }

    /**
     * Static, so entries can be created without a BankListModel instance.
     */
    public static class BankListBean {

        private String dictNo;//银行编号
        private String dictName;//银行名称

        public String getDictNo() {
            return dictNo;
        }

        public void setDictNo(String dictNo) {
            this.dictNo = dictNo;
        }

        public String getDictName() {
            return dictName;
        }

        public void setDictName(String dictName) {
            this.dictName = dictName;
        }
    }
}
