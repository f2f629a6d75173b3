package com.privaria.hshlife.ui.periphery.model;

/**
 * One step of a refund's progress: its title, its text, and whether the service phone is shown
 * after the text.
 */
public class PeripheryRefundScheduleModel {

    private String title;
    private String content;
    /**
     * Only whether to show a phone is held here, not the number itself.
     */
    private boolean hasPhone;

    /**
     * Every field is set here; the setters allow later changes.
     */
    public PeripheryRefundScheduleModel(String title, String content, boolean hasPhone) {
        this.title = title;
        this.content = content;
        this.hasPhone = hasPhone;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isHasPhone() {
        return hasPhone;
    }

    public void setHasPhone(boolean hasPhone) {
        this.hasPhone = hasPhone;
    }
}
