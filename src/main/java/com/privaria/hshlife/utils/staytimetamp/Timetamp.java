/*
 * A plain holder for five settings: a URL string, a raw Map, an upload flag and two key-name
 * strings. Overlapping constructors fill different subsets of them, and getters and setters read
 * and replace them; the class does nothing else with the values. Fields that a constructor leaves
 * alone keep these defaults: an empty string, a fresh empty HashMap, true, "stay" and
 * "activityName".
 */
package com.privaria.hshlife.utils.staytimetamp;

import java.util.HashMap;
import java.util.Map;

public class Timetamp {

    private String stayUrl = "";
    /**
     * Each instance that gets no map argument has its own empty HashMap. Constructors and the
     * setter that take a map store the caller's reference, so later changes made through either
     * side are seen by both, and a null argument leaves this field null.
     */
    private Map stayMap = new HashMap();

    /**
     * True unless a constructor with a boolean argument or setUploadStay sets it otherwise.
     */
    private boolean isUploadStay = true;

    private String stayKey = "stay";

    private String activityNameKey = "activityName";


    public Timetamp(String stayUrl) {
        this.stayUrl = stayUrl;
    }

    /**
     * The second argument replaces activityNameKey, not stayKey, so stayKey keeps "stay" and the
     * upload flag stays true.
     */
    public Timetamp(String stayUrl, String actName) {
        this.stayUrl = stayUrl;
        this.activityNameKey = actName;
    }

    /**
     * No boolean argument here, so isUploadStay keeps its default of true.
     */
    public Timetamp(String stayUrl, Map stayMap, String stayKey, String activityNameKey) {
        this.stayUrl = stayUrl;
        this.stayMap = stayMap;
        this.stayKey = stayKey;
        this.activityNameKey = activityNameKey;
    }

    /**
     * stayKey stays "stay".
     */
    public Timetamp(String stayUrl, Map stayMap, boolean isUploadStay, String activityNameKey) {
        this.stayUrl = stayUrl;
        this.stayMap = stayMap;
        this.isUploadStay = isUploadStay;
        this.activityNameKey = activityNameKey;
    }

    public Timetamp(String stayUrl, Map stayMap, boolean isUploadStay, String stayKey, String activityNameKey) {
        this.stayUrl = stayUrl;
        this.stayMap = stayMap;
        this.isUploadStay = isUploadStay;
        this.stayKey = stayKey;
        this.activityNameKey = activityNameKey;
    }

    /**
     * No map argument here, so stayMap keeps the fresh empty HashMap from its initializer.
     */
    public Timetamp(String stayUrl, boolean isUploadStay, String stayKey, String activityNameKey) {
        this.stayUrl = stayUrl;
        this.isUploadStay = isUploadStay;
        this.stayKey = stayKey;
        this.activityNameKey = activityNameKey;
    }

    public String getStayUrl() {
        return stayUrl;
    }

    public void setStayUrl(String stayUrl) {
        this.stayUrl = stayUrl;
    }

    /**
     * Returns the held map itself, not a copy, so a caller that edits it changes this object's
     * state.
     */
    public Map getStayMap() {
        return stayMap;
    }

    public void setStayMap(Map stayMap) {
        this.stayMap = stayMap;
    }

    public boolean isUploadStay() {
        return isUploadStay;
    }

    public void setUploadStay(boolean uploadStay) {
        isUploadStay = uploadStay;
    }

    public String getStayKey() {
        return stayKey;
    }

    public void setStayKey(String stayKey) {
        this.stayKey = stayKey;
    }

    public String getActivityNameKey() {
        return activityNameKey;
    }

    public void setActivityNameKey(String activityNameKey) {
        this.activityNameKey = activityNameKey;
    }
}
