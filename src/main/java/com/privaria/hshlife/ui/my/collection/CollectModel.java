/*
 * Carries one shop of the collection list, with plain getters and setters for each value.
 */
package com.privaria.hshlife.ui.my.collection;

/**
 * One collected shop: minimum order, rating, distance (metres) and delivery time (minutes).
 */
public class CollectModel {

    private String id;
    private String title;
    private String logo;
    /**
     * Every field except star is kept as text, so any numeric use has to parse it first.
     */
    private String canSendPrice;
    /**
     * Rating as a float, the only numeric field; it stays at 0 when never set.
     */
    private float star;
    /**
     * Kept as text like the other measures, for example "850" for 850 metres, so sorting by
     * distance needs parsing.
     */
    private String distance;
    private String spend;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCanSendPrice() {
        return canSendPrice;
    }

    public void setCanSendPrice(String canSendPrice) {
        this.canSendPrice = canSendPrice;
    }

    public float getStar() {
        return star;
    }

    public void setStar(float star) {
        this.star = star;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getSpend() {
        return spend;
    }

    public void setSpend(String spend) {
        this.spend = spend;
    }
}
