package com.privaria.hshlife.ui.home.model;

/**
 * One entry of the home page's menu grid: a drawable resource id and its title.
 */
public class HomeMenuModel {

    private int img;
    private String title;

    public HomeMenuModel(int img, String title) {
        this.img = img;
        this.title = title;
    }

    public int getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }
}
