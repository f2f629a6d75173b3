/* Replacement server for this build (stand-in for the app's backends): the takeout shops. */
package stubserver.areas;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.ApiError;
import stubserver.Area;
import stubserver.Backend;
import stubserver.Json;

/**
 * The takeout shops (seed "takeout": shops[] with id, title, logo, backgroundImg, summary, tel,
 * address, mapx/mapy (longitude/latitude), grade, btimeType ("0" hours / "1" 24h),
 * businessHours(End), sPrice (minimum order), dPrice (delivery fee), boxPrice, deliveryKm,
 * sales, notice, subtracts[{fullPrice,cutPrice}], categories[{id,title,sort,menus[{id,title,
 * price,yPrice,boxPrice,unit,sales,imgRoute,summary,skus[{skuId,skuName,options[{optionId,
 * optionName,price}]}]}]}]). The takeout paths of ApiServerV1 are to be registered here.
 */
public class TakeoutArea implements Area {

    private List<JsonObject> shops;

    @Override
    public void init(Backend backend) {
        shops = Json.objects(backend.seed("takeout"), "shops");
    }

    public List<JsonObject> shops() {
        return shops;
    }

    public JsonObject shop(String id) {
        return Json.find(shops, "id", id);
    }

    public JsonObject requireShop(String id) {
        JsonObject s = shop(id);
        if (s == null) {
            throw ApiError.notFound("商家不存在");
        }
        return s;
    }

    public static double distanceKm(JsonObject shop, double lng, double lat) {
        return Json.km(lng, lat, Json.d(shop, "mapx"), Json.d(shop, "mapy"));
    }

    /** The shops that deliver to this point (distance <= deliveryKm), nearest first. */
    public List<JsonObject> shopsDeliveringTo(double lng, double lat) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : shops) {
            if (distanceKm(s, lng, lat) <= Json.d(s, "deliveryKm")) {
                list.add(s);
            }
        }
        list.sort(Comparator.comparingDouble(s -> distanceKm(s, lng, lat)));
        return list;
    }
}
