package com.privaria.hshlife.widget.model;

/**
 * One row of SelectAreaDialog; select marks the chosen row.
 */
public class SelectAreaModel {

    /**
     * Only the flag is stored; the row's label comes from its position.
     */
    private boolean select;

    public SelectAreaModel(boolean select) {
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
