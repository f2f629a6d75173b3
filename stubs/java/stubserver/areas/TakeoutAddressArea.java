/* Replacement server for this build (stand-in for the app's backends): takeout delivery addresses. */
package stubserver.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import stubserver.ApiError;
import stubserver.Area;
import stubserver.Backend;
import stubserver.Json;
import stubserver.Req;

/**
 * The members' delivery addresses (seed "takeoutAddress": addresses[{id,userId,userName,mobile,
 * address,street,zipcode,mapx,mapy,provinceId,cityId(s),areaId,isDefault}], nextId). Paths:
 * userInfo/1205 list (default first), 1206 add, 1207 delete, 1208 edit, 1209 set default;
 * success is {"result":"1200"}. The first address of a member is the default one.
 */
public class TakeoutAddressArea implements Area {

    private static final String[] FIELDS = {"userName", "mobile", "address", "street", "zipcode", "mapx", "mapy",
            "provinceId", "cityId", "areaId"};
    private List<JsonObject> addresses;
    private int nextId;

    @Override
    public void init(Backend backend) {
        JsonObject seed = backend.seed("takeoutAddress");
        addresses = Json.objects(seed, "addresses");
        nextId = Math.max(Json.i(seed, "nextId"), 1);
        backend.takeout().register("userInfo/1205", this::list);
        backend.takeout().register("userInfo/1206", req -> save(req, Json.obj("id", String.valueOf(nextId++),
                "userId", req.need("userId"), "isDefault", addressesOf(req.need("userId")).isEmpty() ? "1" : "0")));
        backend.takeout().register("userInfo/1207", req -> {
            JsonObject a = mine(req);
            addresses.remove(a);
            List<JsonObject> rest = addressesOf(Json.s(a, "userId"));
            if ("1".equals(Json.s(a, "isDefault")) && !rest.isEmpty()) {
                rest.get(0).addProperty("isDefault", "1");
            }
            return ok();
        });
        backend.takeout().register("userInfo/1208", req -> save(req, mine(req)));
        backend.takeout().register("userInfo/1209", req -> {
            JsonObject a = mine(req);
            addressesOf(Json.s(a, "userId")).forEach(o -> o.addProperty("isDefault", "0"));
            a.addProperty("isDefault", "1");
            return ok();
        });
    }

    /** The member's addresses, default first. */
    public List<JsonObject> addressesOf(String userId) {
        List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonObject a : addresses) {
            if (userId.equals(Json.s(a, "userId"))) {
                list.add("1".equals(Json.s(a, "isDefault")) ? 0 : list.size(), a);
            }
        }
        return list;
    }

    private static JsonObject ok() {
        return Json.obj("result", "1200", "error", "");
    }

    private Object list(Req req) {
        JsonArray list = new JsonArray();
        addressesOf(req.need("userId")).forEach(list::add);
        return Json.obj("result", "1200", "error", "", "addressList", list);
    }

    /** The member's address named by addressId; 404 when it is not theirs. */
    private JsonObject mine(Req req) {
        JsonObject a = Json.find(addresses, "id", req.need("addressId"));
        if (a == null || !Json.s(a, "userId").equals(req.need("userId"))) {
            throw ApiError.notFound("地址不存在");
        }
        return a;
    }

    private Object save(Req req, JsonObject a) {
        req.need("userName");
        if (!req.need("mobile").trim().matches("1\\d{10}")) {
            throw ApiError.bad("手机号格式错误");
        }
        if (req.need("address").equals("null") || req.dbl("mapx", 0) <= 0 || req.dbl("mapy", 0) <= 0) {
            throw ApiError.bad("请选择配送地址");
        }
        for (String f : FIELDS) {
            a.addProperty(f, req.str(f, ""));
        }
        a.addProperty("cityIds", req.str("cityId", ""));
        if (!addresses.contains(a)) {
            addresses.add(a);
        }
        return ok();
    }
}
