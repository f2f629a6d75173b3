/*
 * Holds process-wide mutable state through one lazily created instance: the service-city list and
 * lookup map, the takeout location, and per-shop carts. Carts are a two-level map from shop id to
 * an insertion-ordered map of menu id to ShoppingBean. getShopping and setShopping create a shop's
 * inner map on first use, so callers never get null. The location fields keep their defaults until
 * setTakeOutLocation replaces all three together.
 */
package com.privaria.hshlife.base;

import com.privaria.hshlife.ui.takeout.shopdetail.ShoppingBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AppHolder {

    private static AppHolder instance;
    //服务城市列表
    public ArrayList<String> serviceCityList=new ArrayList<>();
    public Map<String, String> serviceCityMap=new HashMap<>();//服务城市字典

    //外卖购物车存储
    public Map<String, Map<String, ShoppingBean>> mShopping=new LinkedHashMap<>();
    public String longitude="116.0241536";//经度
    public String latitude="39.1205600";//纬度
    public String adcode="130600";//区域代码
    public void setTakeOutLocation(String longitude, String latitude,String adcode){
        this.longitude=longitude;
        this.latitude=latitude;
        this.adcode=adcode;
    }

    /**
     * 获取购物车
     */
    public Map<String, ShoppingBean> getShopping(String shopId){
        // Stores an empty cart when the shop has none, so the returned map is never null and edits
        // to it persist; getShopping("7") on an empty holder stores and returns an empty map.
        if (mShopping.get(shopId)==null){
            mShopping.put(shopId,new LinkedHashMap<String, ShoppingBean>());
        }
        return mShopping.get(shopId);
    }
    /**
     * 设置购物车
     */
    public void setShopping(String shopId, String menuId, ShoppingBean bean){
        if (mShopping.get(shopId)==null){
            mShopping.put(shopId,new LinkedHashMap<String, ShoppingBean>());
        }
        // A repeated menuId replaces the earlier bean.
        mShopping.get(shopId).put(menuId,bean);
    }
    /**
     * 删除购物车
     */
    public void removeShopping(String shopId){
        if (mShopping.get(shopId)==null){
            mShopping.put(shopId,new LinkedHashMap<String, ShoppingBean>());
        }
        // Afterwards the shop has no entry; a later getShopping recreates an empty cart.
        mShopping.remove(shopId);
    }

    public static AppHolder getInstance(){
        // Created on the first call, then shared by every caller.
        if (instance==null){
            instance=new AppHolder();
        }
        return instance;
    }
}
