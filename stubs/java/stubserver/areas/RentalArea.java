/* Replacement server for this build (stand-in for the app's backends): houses for rent or sale and their top placements. */
package stubserver.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import stubserver.ApiError;
import stubserver.Area;
import stubserver.Backend;
import stubserver.Files;
import stubserver.Json;
import stubserver.Req;

/**
 * Houses (seed "rental": equipment[{id,name}], topRoles[{id,days,price,cheapPrice}], agent{name,
 * mobile,img}, nextId, houses[] with id, memberId, title, communityName, building, area, address,
 * room, floor, sellType "0" sale/"1" rent, price, payType, name, mobile, equipmentIds "1,3",
 * pictures[], createTime, readNum, isAdd "0" listed/"1" taken down, entrust "0"/"1", topDays (days
 * left on top at start), history[{memberId,houseId,title,days,price,createTime}]). Gateway methods:
 * - pm.ppt.house.houseList (queryType "0": the houses on top, "1": every listed house, those on top
 *   first; newest first; currentPage, rowCountPerPage) -> entity.Rental.houseList;
 * - pm.ppt.house.queryHouseDetail (houseId; counts the view) -> entity.RentalDetail houseInfo + equipmentList;
 * - pm.ppt.equipment.list -> entity.EquipmentModel;
 * - pm.ppt.house.addHouse (memberId, the form's fields, pictureUrl1..5, equipmentIds; rentalType 2 is
 *   entrusted from the start) -> {houseId};
 * - pm.ppt.house.myHouseList (memberId, queryType 0 own releases / 1 entrusted, paged) -> RentalDetail.myList;
 * - pm.ppt.house.updateState (memberId, houseId of that member, doType 0 delete / 1 isAdd 0|1 / 2 entrust);
 * - pm.ppt.houseTopRole.list -> entity.HouseTopRoleModel;
 * - pm.ppt.houseTopRole.pay (memberId, houseId, houseToproleId, payMent: FeeArea.charge) pins the
 *   house for the plan's days more and writes the history;
 * - pm.ppt.houseHistory.list (memberId, paged, newest first) -> Rental.houseTopHistoryList.
 */
public class RentalArea implements Area {

    private static final long DAY = 86400000L;

    private Backend backend;
    private JsonObject seed;
    private List<JsonObject> houses;
    private final List<JsonObject> history = new ArrayList<>();
    private int nextId;

    @Override
    public void init(Backend backend) {
        this.backend = backend;
        seed = backend.seed("rental");
        houses = Json.objects(seed, "houses");
        for (JsonObject h : houses) {
            h.addProperty("topUntil", System.currentTimeMillis() + Json.i(h, "topDays") * DAY);
        }
        history.addAll(Json.objects(seed, "history"));
        nextId = Math.max(Json.i(seed, "nextId"), 1);
        backend.gateway().register("pm.ppt.house.houseList", this::houseList);
        backend.gateway().register("pm.ppt.house.queryHouseDetail", this::detail);
        backend.gateway().register("pm.ppt.equipment.list", r -> Json.obj("equipmentList", equipment(null)));
        backend.gateway().register("pm.ppt.house.addHouse", this::addHouse);
        backend.gateway().register("pm.ppt.house.myHouseList", this::myHouseList);
        backend.gateway().register("pm.ppt.house.updateState", this::updateState);
        backend.gateway().register("pm.ppt.houseTopRole.list", r -> Json.obj("houseTopRoleList", Json.arr(seed, "topRoles")));
        backend.gateway().register("pm.ppt.houseTopRole.pay", this::payTop);
        backend.gateway().register("pm.ppt.houseHistory.list", this::historyList);
    }

    public List<JsonObject> houses() {
        return houses;
    }

    public List<JsonObject> history() {
        return history;
    }

    public JsonObject house(String id) {
        return Json.find(houses, "id", id);
    }

    public static boolean onTop(JsonObject h) {
        return Json.d(h, "topUntil") > System.currentTimeMillis();
    }

    private JsonObject requireHouse(Req req) {
        JsonObject h = house(req.need("houseId"));
        if (h == null) {
            throw ApiError.notFound("房源不存在");
        }
        return h;
    }

    /** The request's house, which must belong to the request's member. */
    private JsonObject ownHouse(Req req) {
        JsonObject m = backend.area(MemberArea.class).requireMember(req, "memberId");
        JsonObject h = requireHouse(req);
        if (!Json.s(m, "id").equals(Json.s(h, "memberId"))) {
            throw new ApiError(403, "无权操作该房源");
        }
        return h;
    }

    /** The equipment with these ids ("1,3"), or all when ids is null. */
    private JsonArray equipment(String ids) {
        JsonArray out = new JsonArray();
        for (JsonObject e : Json.objects(seed, "equipment")) {
            if (ids == null || ("," + ids + ",").contains("," + Json.s(e, "id") + ",")) {
                out.add(Json.obj("id", Json.s(e, "id"), "equipmentName", Json.s(e, "name")));
            }
        }
        return out;
    }

    private static String picture(JsonObject h, int i) {
        JsonArray pics = Json.arr(h, "pictures");
        return pics.size() > i ? Files.url(pics.get(i).getAsString()) : "";
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        list.sort(Comparator.comparing((JsonObject o) -> Json.s(o, "createTime")).reversed());
        return list;
    }

    private Object houseList(Req req) {
        String type = req.need("queryType");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject h : newestFirst(new ArrayList<>(houses))) {
            if ("0".equals(Json.s(h, "isAdd")) && (onTop(h) || "1".equals(type))) {
                list.add(h);
            }
        }
        list.sort(Comparator.comparing(h -> !onTop(h)));
        JsonArray out = new JsonArray();
        for (JsonObject h : Json.page(list, req)) {
            out.add(Json.obj("id", Json.s(h, "id"), "title", Json.s(h, "title"), "sellType", Json.s(h, "sellType"),
                    "price", Json.s(h, "price"), "pictureUrl1", picture(h, 0)));
        }
        return Json.obj("houseList", out);
    }

    private Object detail(Req req) {
        JsonObject h = requireHouse(req);
        h.addProperty("readNum", Json.i(h, "readNum") + 1);
        CommunityArea communities = backend.area(CommunityArea.class);
        JsonObject c = Json.find(communities.communities(), "communityName", Json.s(h, "communityName"));
        c = c != null ? c : communities.communities().get(0);
        JsonObject m = backend.area(MemberArea.class).member(Json.s(h, "memberId"));
        JsonObject agent = seed.has("agent") ? seed.getAsJsonObject("agent") : new JsonObject();
        boolean entrusted = "1".equals(Json.s(h, "entrust"));
        JsonObject info = Json.obj("memberId", Json.s(h, "memberId"), "memberName", Json.s(h, "name"),
                "memberMobile", Json.s(h, "mobile"), "avatar", Json.s(m, "avatar"), "readNum", Json.i(h, "readNum"),
                "createTime", String.valueOf(millis(Json.s(h, "createTime"))), "latitude", Json.s(c, "latitude"),
                "longitude", Json.s(c, "longitude"), "havaAgent", entrusted ? "1" : "0",
                "clientName", entrusted ? Json.s(agent, "name") : "", "clientMobile", entrusted ? Json.s(agent, "mobile") : "",
                "imgUrl", entrusted ? Files.url(Json.s(agent, "img")) : "");
        for (String k : new String[]{"title", "communityName", "address", "room", "area", "floor", "sellType", "price", "payType"}) {
            info.addProperty(k, Json.s(h, k));
        }
        for (int i = 0; i < 5; i++) {
            info.addProperty("pictureUrl" + (i + 1), picture(h, i));
        }
        return Json.obj("houseInfo", info, "equipmentList", equipment(Json.s(h, "equipmentIds")));
    }

    private Object addHouse(Req req) {
        JsonObject m = backend.area(MemberArea.class).requireMember(req, "memberId");
        JsonObject h = Json.obj("id", String.valueOf(nextId++), "memberId", Json.s(m, "id"));
        for (String k : new String[]{"title", "communityName", "building", "area", "address", "room", "floor", "sellType",
                "price", "payType", "name", "mobile", "equipmentIds", "pictureUrl1"}) {
            h.addProperty(k, req.need(k));
        }
        if (!h.get("sellType").getAsString().matches("[01]") || req.dbl("price", 0) <= 0) {
            throw ApiError.bad("租售类型或价格错误");
        }
        JsonArray pics = new JsonArray();
        for (int i = 1; i <= 5 && req.has("pictureUrl" + i); i++) {
            pics.add(req.str("pictureUrl" + i));
        }
        h.add("pictures", pics);
        h.remove("pictureUrl1");
        h.addProperty("createTime", Json.now());
        h.addProperty("isAdd", "0");
        h.addProperty("entrust", "2".equals(req.str("rentalType")) ? "1" : "0");
        h.addProperty("topUntil", 0);
        houses.add(h);
        return Json.obj("houseId", Json.s(h, "id"));
    }

    private Object myHouseList(Req req) {
        String memberId = Json.s(backend.area(MemberArea.class).requireMember(req, "memberId"), "id");
        String entrust = req.str("queryType", "0");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject h : newestFirst(new ArrayList<>(houses))) {
            if (memberId.equals(Json.s(h, "memberId")) && entrust.equals(Json.s(h, "entrust"))) {
                list.add(h);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject h : Json.page(list, req)) {
            long left = (long) Json.d(h, "topUntil") - System.currentTimeMillis();
            out.add(Json.obj("id", Json.s(h, "id"), "title", Json.s(h, "title"), "room", Json.s(h, "room"),
                    "pictureUrl1", picture(h, 0), "createTimeStr", Json.minutes(Json.s(h, "createTime")),
                    "isTop", onTop(h) ? "0" : "1", "restDays", onTop(h) ? (left + DAY - 1) / DAY : 0, "isAdd", Json.s(h, "isAdd")));
        }
        return Json.obj("myList", out);
    }

    private Object updateState(Req req) {
        JsonObject h = ownHouse(req);
        String doType = req.need("doType");
        if ("0".equals(doType)) {
            houses.remove(h);
        } else if ("1".equals(doType) && req.str("isAdd", "").matches("[01]")) {
            h.addProperty("isAdd", req.str("isAdd"));
        } else if ("2".equals(doType) && !"1".equals(Json.s(h, "entrust"))) {
            h.addProperty("entrust", "1");
        } else {
            throw ApiError.bad("2".equals(doType) ? "该房源已委托" : "操作类型错误");
        }
        return new JsonObject();
    }

    private Object payTop(Req req) {
        JsonObject h = ownHouse(req);
        JsonObject role = Json.find(Json.objects(seed, "topRoles"), "id", req.need("houseToproleId"));
        if (role == null) {
            throw ApiError.notFound("置顶套餐不存在");
        }
        FeeArea.charge(backend, req, Json.d(role, "price"), "房屋置顶-" + Json.s(h, "title"));
        long from = Math.max(System.currentTimeMillis(), (long) Json.d(h, "topUntil"));
        h.addProperty("topUntil", from + Json.i(role, "days") * DAY);
        history.add(Json.obj("memberId", Json.s(h, "memberId"), "houseId", Json.s(h, "id"), "title", Json.s(h, "title"),
                "days", Json.i(role, "days"), "price", Json.s(role, "price"), "createTime", Json.now()));
        return new JsonObject();
    }

    private Object historyList(Req req) {
        String memberId = Json.s(backend.area(MemberArea.class).requireMember(req, "memberId"), "id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : history) {
            if (memberId.equals(Json.s(e, "memberId"))) {
                list.add(e);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject e : Json.page(newestFirst(list), req)) {
            out.add(Json.obj("title", Json.s(e, "title"), "days", Json.i(e, "days"), "price", Json.s(e, "price"),
                    "createTimeStr", Json.minutes(Json.s(e, "createTime"))));
        }
        return Json.obj("houseTopHistoryList", out);
    }

    static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
