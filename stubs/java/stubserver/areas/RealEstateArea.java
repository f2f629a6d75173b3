/* Replacement server for this build (stand-in for the app's backends): members' houses (我的房产) and SMS codes. */
package stubserver.areas;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import stubserver.ApiError;
import stubserver.Area;
import stubserver.Backend;
import stubserver.Json;
import stubserver.Req;

/**
 * The houses of the communities with their owners (seed "realEstate": houses[] of {communityId,
 * building, unit, room, ownerName, ownerMobile}) and the members' bound houses (binds[] of {id,
 * memberId, communityId, building, unit, room, isDefault}, nextId). Gateway methods:
 * - pm.ppt.communityAddress.list (communityId, building, unit) -> {buildList, unitList (of the building),
 *   roomList (of the building's unit)};
 * - pm.ppt.init.sendCode (mobile) -> {code}: the 6 digits sent by SMS, also sentCode(mobile);
 * - pm.ppt.proprietor.verify (memberId, communityId, building, unit, room, name, mobile, code): the code
 *   must be the one last sent to the mobile (400 验证码错误), the name and mobile the house's owner's
 *   (400 业主信息不符), not bound yet by the member; binds it (the member's first house is the default);
 * - pm.ppt.memberBind.list (memberId, pages) -> {housesList:[{id, communityName, building, unit, room, isDefault}]};
 * - pm.ppt.memberBind.setDefault / removeBind (memberId, housesBindId).
 */
public class RealEstateArea implements Area {

    private Backend backend;
    private List<JsonObject> houses;
    private List<JsonObject> binds;
    private int nextId;
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();

    @Override
    public void init(Backend backend) {
        this.backend = backend;
        JsonObject seed = backend.seed("realEstate");
        houses = Json.objects(seed, "houses");
        binds = Json.objects(seed, "binds");
        nextId = Json.i(seed, "nextId");
        backend.gateway().register("pm.ppt.communityAddress.list", this::addresses);
        backend.gateway().register("pm.ppt.init.sendCode", req -> {
            String mobile = req.need("mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw ApiError.bad("手机号码格式错误");
            }
            codes.put(mobile, String.format("%06d", random.nextInt(1000000)));
            return Json.obj("code", codes.get(mobile));
        });
        backend.gateway().register("pm.ppt.proprietor.verify", this::verify);
        backend.gateway().register("pm.ppt.memberBind.list", this::list);
        backend.gateway().register("pm.ppt.memberBind.setDefault", req -> {
            for (JsonObject b : Json.where(binds, "memberId", Json.s(bind(req), "memberId"))) {
                b.addProperty("isDefault", Json.s(b, "id").equals(req.str("housesBindId")) ? "1" : "0");
            }
            return null;
        });
        backend.gateway().register("pm.ppt.memberBind.removeBind", req -> {
            binds.remove(bind(req));
            return null;
        });
    }

    public List<JsonObject> binds() {
        return binds;
    }

    /** The last code sent to this mobile, or null. */
    public String sentCode(String mobile) {
        return codes.get(mobile);
    }

    private JsonObject bind(Req req) {
        JsonObject m = backend.area(MemberArea.class).requireMember(req, "memberId");
        JsonObject b = Json.find(Json.where(binds, "memberId", Json.s(m, "id")), "id", req.need("housesBindId"));
        if (b == null) {
            throw ApiError.notFound("房产不存在");
        }
        return b;
    }

    private Object addresses(Req req) {
        String communityId = Json.s(backend.area(CommunityArea.class).requireCommunity(req), "id");
        Set<String> buildings = new LinkedHashSet<>();
        Set<String> units = new LinkedHashSet<>();
        Set<String> rooms = new LinkedHashSet<>();
        for (JsonObject h : Json.where(houses, "communityId", communityId)) {
            buildings.add(Json.s(h, "building"));
            if (Json.s(h, "building").equals(req.str("building"))) {
                units.add(Json.s(h, "unit"));
                if (Json.s(h, "unit").equals(req.str("unit"))) {
                    rooms.add(Json.s(h, "room"));
                }
            }
        }
        return Json.obj("buildList", buildings, "unitList", units, "roomList", rooms);
    }

    private Object verify(Req req) {
        JsonObject m = backend.area(MemberArea.class).requireMember(req, "memberId");
        String communityId = Json.s(backend.area(CommunityArea.class).requireCommunity(req), "id");
        String name = req.need("name");
        String mobile = req.need("mobile");
        JsonObject house = null;
        for (JsonObject h : houses) {
            house = at(h, communityId, req) ? h : house;
        }
        if (house == null) {
            throw ApiError.notFound("房屋不存在");
        }
        if (!req.need("code").equals(codes.get(mobile))) {
            throw ApiError.bad("验证码错误");
        }
        if (!Json.s(house, "ownerName").equals(name) || !Json.s(house, "ownerMobile").equals(mobile)) {
            throw ApiError.bad("业主信息不符");
        }
        List<JsonObject> own = Json.where(binds, "memberId", Json.s(m, "id"));
        for (JsonObject b : own) {
            if (at(b, communityId, req)) {
                throw ApiError.bad("该房产已绑定");
            }
        }
        JsonObject b = Json.obj("id", String.valueOf(nextId++), "memberId", Json.s(m, "id"), "communityId", communityId,
                "building", req.str("building"), "unit", req.str("unit"), "room", req.str("room"), "isDefault", own.isEmpty() ? "1" : "0");
        binds.add(b);
        return Json.obj("housesBindId", Json.s(b, "id"));
    }

    /** Whether the house or bind is the request's community, building, unit and room. */
    private static boolean at(JsonObject o, String communityId, Req req) {
        return communityId.equals(Json.s(o, "communityId")) && Json.s(o, "building").equals(req.need("building"))
                && Json.s(o, "unit").equals(req.need("unit")) && Json.s(o, "room").equals(req.need("room"));
    }

    private Object list(Req req) {
        String memberId = Json.s(backend.area(MemberArea.class).requireMember(req, "memberId"), "id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : Json.page(Json.where(binds, "memberId", memberId), req)) {
            JsonObject row = b.deepCopy();
            row.addProperty("communityName", Json.s(backend.area(CommunityArea.class).community(Json.s(b, "communityId")), "communityName"));
            out.add(row);
        }
        return Json.obj("housesList", out);
    }
}
