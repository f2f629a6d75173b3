package com.privaria.hshlife.ui.property.model;

/**
 * One visitor pass on the visitor screen: a valid pass offers its QR code, an expired one is marked as such.
 */
public class VisitorMainModel {

    private boolean valid;

    /**
     * Only validity is held; nothing else about the pass is in this model.
     */
    public VisitorMainModel(boolean valid) {
        this.valid = valid;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
