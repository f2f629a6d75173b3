/*
 * Holds a list of integers given at construction, with a getter and setter; the list reference is
 * stored as passed, without a copy.
 */
package com.privaria.hshlife.ui.periphery.model;

import java.util.List;

public class PeripheryEvaluateModel {

    private List<Integer> mImg;

    public PeripheryEvaluateModel(List<Integer> mImg) {
        this.mImg = mImg;
    }

    public List<Integer> getImg() {
        return mImg;
    }

    public void setImg(List<Integer> mImg) {
        this.mImg = mImg;
    }
}
