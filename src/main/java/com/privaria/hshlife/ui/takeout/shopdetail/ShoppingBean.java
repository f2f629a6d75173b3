/*
 * Plain mutable cart entry: every field has a getter and a setter with no checks, so keeping
 * number between zero and total, and keeping position and pagerPos in step with the shop page, is
 * left to callers. Only toString has any logic.
 */
package com.privaria.hshlife.ui.takeout.shopdetail;

import java.util.List;

/**
 * One dish in the cart (AppHolder keeps a map menuId -> ShoppingBean per shop): its price, the chosen number
 * and the most that can be ordered (total), and where it is shown in the shop page (category page pagerPos, row position).
 */
public class ShoppingBean {

    private String menuId;
    private String title;
    private double price;
    private int number;
    private int total;
    private int position;
    private int pagerPos;
    /**
     * A text flag, not a boolean; boxPrice is a separate double from price.
     */
    private String isCombo;
    private double boxPrice;
    private String goodsImage;
    /**
     * Options chosen for this dish; may be null when none are set.
     */
    private List<SkuModel> skuList;

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPagerPos() {
        return pagerPos;
    }

    public void setPagerPos(int pagerPos) {
        this.pagerPos = pagerPos;
    }

    public String getIsCombo() {
        return isCombo;
    }

    public void setIsCombo(String isCombo) {
        this.isCombo = isCombo;
    }

    public double getBoxPrice() {
        return boxPrice;
    }

    public void setBoxPrice(double boxPrice) {
        this.boxPrice = boxPrice;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public List<SkuModel> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<SkuModel> skuList) {
        this.skuList = skuList;
    }

    @Override
    public String toString() {
        // Prints only menuId, title, price and number; two entries that differ only in skuList,
        // total or box price print the same.
        return "ShoppingBean{menuId='" + menuId + "', title='" + title + "', price=" + price + ", number=" + number + '}';
    }
}
