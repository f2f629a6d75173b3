package com.privaria.hshlife.entity;

import java.util.List;

/**
 * data of pm.common.kind.list: the kinds of one kindKey (FIX: repair kinds, CPT: complaint kinds).
 */
public class KindModel {
    /**
     * Null when the answer has no list. It is read-only because no setters are declared.
     */
    private List<KindListBean> kindList;

    public List<KindListBean> getKindList() {
        return kindList;
    }

    public static class KindListBean {
        private String id;
        private String kindName;

        public String getId() {
            return id;
        }

        public String getKindName() {
            return kindName;
        }
    }
}
