/* Replacement server for this build (stand-in for the app's backends): takeout home, shop lists, search, menus and collections. */
package stubserver.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.Area;
import stubserver.Backend;
import stubserver.Json;
import stubserver.Req;

/**
 * The takeout home over TakeoutArea's shops (seed "takeoutHome": serviceCities[{name,id}], ads[{appImgpath,wapUrl}],
 * categories[{id,categoryName,belong,shopIds[]}], activities[{id,title,imgUrl,belong}],
 * groups[{groupId,title,shopIds[]}], collections{userId:[shopId]}). Paths: homeCategory/homeInit,
 * street/categoryList, street/cafeteriaList, homeCategory/nearbyShopList,
 * init/1001 (the app's service cities), homeCategory/grpActInfoList, zHomePage/3007 (search), zUserOrder/menuList,
 * userOrder/1708 (collect/uncollect a shop), userInfo/1213 (collected shops).
 */
public class TakeoutShopArea implements Area {

    private TakeoutArea shops;
    private JsonObject home;
    private final Map<String, List<String>> collections = new HashMap<>();

    @Override
    public void init(Backend backend) {
        shops = backend.area(TakeoutArea.class);
        home = backend.seed("takeoutHome");
        JsonObject seeded = home.has("collections") ? home.getAsJsonObject("collections") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : seeded.entrySet()) {
            List<String> ids = new ArrayList<>();
            e.getValue().getAsJsonArray().forEach(id -> ids.add(id.getAsString()));
            collections.put(e.getKey(), ids);
        }
        backend.takeout().register("init/1001", req -> Json.obj("result", "1000", "error", "",
                "serviceSupportCityList", home.get("serviceCities")));
        backend.takeout().register("homeCategory/homeInit", this::homeInit);
        backend.takeout().register("street/categoryList", req -> Json.obj("result", "200", "error", "",
                "categoryList", categoriesOf(req.str("belong", "1"))));
        backend.takeout().register("street/cafeteriaList", req -> pagedRows(req,
                shopsOf(Json.find(Json.objects(home, "categories"), "id", req.need("categoryId"))), "cafeteriaList"));
        backend.takeout().register("homeCategory/nearbyShopList", req -> pagedRows(req,
                shops.shopsDeliveringTo(req.dbl("longitude", 0), req.dbl("latitude", 0)), "cafeteriaList"));
        backend.takeout().register("homeCategory/grpActInfoList", req -> {
            JsonObject r = pagedRows(req, shopsOf(Json.find(Json.objects(home, "groups"), "groupId", req.need("groupId"))), "itemList");
            r.remove("totalPage");
            return r;
        });
        backend.takeout().register("zHomePage/3007", this::search);
        backend.takeout().register("zUserOrder/menuList", this::menuList);
        backend.takeout().register("userOrder/1708", this::collect);
        backend.takeout().register("userInfo/1213", this::collectionList);
    }

    /** The shop ids this member has collected, in the order collected. */
    public List<String> collections(String userId) {
        return collections.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    /** Open now: 24h shops always, others between businessHours and businessHoursEnd. */
    public static boolean isOpen(JsonObject shop) {
        if ("1".equals(Json.s(shop, "btimeType"))) {
            return true;
        }
        String now = LocalTime.now().toString().substring(0, 5);
        return now.compareTo(Json.s(shop, "businessHours")) >= 0 && now.compareTo(Json.s(shop, "businessHoursEnd")) <= 0;
    }

    private List<JsonObject> shopsOf(JsonObject holder) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : Json.arr(holder, "shopIds")) {
            JsonObject s = shops.shop(id.getAsString());
            if (s != null) {
                list.add(s);
            }
        }
        return list;
    }

    private JsonArray categoriesOf(String belong) {
        JsonArray list = new JsonArray();
        for (JsonObject c : Json.objects(home, "categories")) {
            if (belong.equals(Json.s(c, "belong"))) {
                list.add(Json.obj("id", Json.s(c, "id"), "name", Json.s(c, "categoryName")));
            }
        }
        return list;
    }

    /** A shop as the list beans read it; distance in metres, spend = delivery minutes. */
    private JsonObject row(JsonObject s, Req req, String userId) {
        double km = TakeoutArea.distanceKm(s, req.dbl("longitude", req.dbl("mapx", 0)), req.dbl("latitude", req.dbl("mapy", 0)));
        String fullCut = Json.objects(s, "subtracts").isEmpty() ? "" : "满" + Json.s(Json.objects(s, "subtracts").get(0), "fullPrice")
                + "减" + Json.s(Json.objects(s, "subtracts").get(0), "cutPrice");
        return Json.obj("shopId", Json.s(s, "id"), "shopTitle", Json.s(s, "title"), "shopLogo", Json.s(s, "logo"),
                "shopLargeLogo", Json.s(s, "logo"), "menuImg", Json.s(s, "backgroundImg"), "distance", Math.round(km * 1000),
                "sPrice", s.get("sPrice"), "spend", String.valueOf(spend(km)), "grade", Math.round(Json.d(s, "grade")),
                "isCollected", collections(userId).contains(Json.s(s, "id")) ? "1" : "0", "isOpen", isOpen(s) ? "1" : "0",
                "isMhigh", "1", "auditState", "1", "onlinePay", "1", "cityId", req.str("cityId", ""),
                "benefitInfo", Json.obj("fullCut", fullCut, "vipCut", "", "hasCoupon", "0"));
    }

    private static long spend(double km) {
        return 20 + Math.round(km * 6);
    }

    /** Page pageNum (1-based) of pageSize rows: {"result":"200","totalPage",key:[rows]}. */
    private JsonObject pagedRows(Req req, List<JsonObject> list, String key) {
        JsonArray rows = new JsonArray();
        int size = req.integer("pageSize", 10);
        for (JsonObject s : slice(list, req.integer("pageNum", 1) - 1, size)) {
            rows.add(row(s, req, req.str("userId", "")));
        }
        return Json.obj("result", "200", "error", "", "totalPage", (list.size() + size - 1) / size, key, rows);
    }

    /** Page page (0-based) of size items; past the end it is empty. */
    private static List<JsonObject> slice(List<JsonObject> all, int page, int size) {
        int from = Math.max(0, page) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    private Object homeInit(Req req) {
        JsonArray groups = new JsonArray();
        for (JsonObject g : Json.objects(home, "groups")) {
            JsonObject r = pagedRows(req, shopsOf(g), "itemList");
            groups.add(Json.obj("groupId", Json.s(g, "groupId"), "title", Json.s(g, "title"), "itemType", 0, "itemList", r.get("itemList")));
        }
        JsonObject near = pagedRows(req, shops.shopsDeliveringTo(req.dbl("longitude", 0), req.dbl("latitude", 0)), "itemList");
        groups.add(Json.obj("groupId", "", "title", "附近商家", "itemType", 2, "itemList", near.get("itemList")));
        JsonArray cats = new JsonArray();
        for (JsonObject c : Json.objects(home, "categories")) {
            cats.add(Json.obj("id", Json.s(c, "id"), "categoryName", Json.s(c, "categoryName"), "appUrl", "", "belong", Json.s(c, "belong")));
        }
        return Json.obj("result", "200", "error", "", "bannerSiteMark", "0", "homeAdInfoList", Json.arr(home, "ads"),
                "homeCategoryList", cats, "activityList", Json.arr(home, "activities"), "activityGroupList", groups);
    }

    private Object search(Req req) {
        String words = req.str("content", "").trim();
        if (words.isEmpty()) {
            return Json.obj("result", "3001", "error", "请输入搜索内容");
        }
        JsonArray list = new JsonArray();
        for (JsonObject s : shops.shops()) {
            JsonArray dishes = new JsonArray();
            for (JsonObject c : Json.objects(s, "categories")) {
                for (JsonObject m : Json.objects(c, "menus")) {
                    if (Json.s(m, "title").contains(words)) {
                        dishes.add(Json.obj("title", Json.s(m, "title"), "price", m.get("price")));
                    }
                }
            }
            if (dishes.size() > 0 || Json.s(s, "title").contains(words)) {
                JsonObject r = row(s, req, "");
                list.add(Json.obj("id", Json.s(s, "id"), "title", Json.s(s, "title"), "logo", Json.s(s, "logo"),
                        "sPrice", s.get("sPrice"), "spend", r.get("spend"), "deliveryName", "商家配送", "deliveryLogo", "",
                        "distance", r.get("distance").getAsString(), "grade", s.get("grade"), "isOpen", r.get("isOpen"), "menuList", dishes));
            }
        }
        return Json.obj("result", "3000", "error", "", "cafeteriaList", Json.tree(new JsonObject[]{Json.obj("list", list)}));
    }

    private Object menuList(Req req) {
        JsonObject s = shops.requireShop(req.need("cafeteriaId"));
        JsonObject info = s.deepCopy();
        info.remove("categories");
        info.addProperty("spend", spend(0));
        info.addProperty("isOpen", isOpen(s) ? "1" : "0");
        info.addProperty("isCollected", collections(req.str("userId", "")).contains(Json.s(s, "id")) ? "1" : "0");
        info.addProperty("belong", "1");
        JsonArray cats = new JsonArray();
        for (JsonObject c : Json.objects(s, "categories")) {
            JsonArray menus = new JsonArray();
            for (JsonObject m : Json.objects(c, "menus")) {
                JsonObject menu = m.deepCopy();
                JsonArray skus = new JsonArray();
                for (JsonObject k : Json.objects(m, "skus")) {
                    skus.add(Json.obj("skuId", Json.s(k, "skuId"), "skuName", Json.s(k, "skuName"), "isPriceItem", "1", "skuOption", k.get("options")));
                }
                menu.remove("skus");
                menu.add("menuSkuList", skus);
                menu.addProperty("hasSku", skus.size() > 0 ? "1" : "0");
                menu.addProperty("categoryId", Json.s(c, "id"));
                menu.addProperty("total", m.has("total") ? Json.i(m, "total") : 99);
                menus.add(menu);
            }
            cats.add(Json.obj("id", Json.s(c, "id"), "title", Json.s(c, "title"), "sort", c.get("sort"), "pid", Json.s(s, "id"), "menuList", menus));
        }
        return Json.obj("result", "200", "error", "", "boxType", "0", "cafeteriaInfo", info, "couponSetList", new JsonArray(),
                "menuCategoryList", cats);
    }

    private Object collect(Req req) {
        String shopId = shops.requireShop(req.need("cafeteriaId")).get("id").getAsString();
        List<String> mine = collections(req.need("userId"));
        boolean had = mine.remove(shopId);
        if (!had) {
            mine.add(shopId);
        }
        return Json.obj("result", had ? "1703" : "1700", "error", "", "sumCollection", String.valueOf(mine.size()));
    }

    private Object collectionList(Req req) {
        List<String> ids = collections(req.need("userId"));
        List<JsonObject> list = new ArrayList<>();
        for (String id : ids) {
            JsonObject s = shops.shop(id);
            if (s != null) {
                list.add(s);
            }
        }
        int size = req.integer("pageNum", 10);
        JsonArray content = new JsonArray();
        for (JsonObject s : slice(list, req.integer("currentPage", 0), size)) {
            JsonObject r = row(s, req, "");
            content.add(Json.obj("id", Json.s(s, "id"), "title", Json.s(s, "title"), "logo", Json.s(s, "logo"),
                    "canSendPrice", Json.s(s, "sPrice"), "star", s.get("grade"), "distance", r.get("distance").getAsString(),
                    "spend", r.get("spend")));
        }
        return Json.obj("result", "1200", "error", "", "totalPage", (list.size() + size - 1) / size, "content", content);
    }
}
