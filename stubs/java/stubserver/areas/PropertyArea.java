/* Replacement server for this build (stand-in for the app's backends): property services (repairs, complaints). */
package stubserver.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.ApiError;
import stubserver.Area;
import stubserver.Backend;
import stubserver.Files;
import stubserver.Json;
import stubserver.Req;

/**
 * Repair requests and complaints of members (seed "property": repairKinds[], complaintKinds[] of {id, name}).
 * Gateway methods:
 * - pm.common.kind.list (kindKey FIX: repair kinds, CPT: complaint kinds) -> entity.KindModel;
 * - pm.ppt.repairDemand.requestRepair (memberId, communityId, repairKindId, mobile, address, content,
 *   repairDemandPicUrl1..n) -> {repairDemandId}; a new request has handleStatus "0" (untreated);
 * - pm.ppt.repairDemand.list (memberId, handleStatus, currentPage, rowCountPerPage; newest first) -> repairList;
 * - pm.ppt.repairDemand.cancel (repairDemandId; only when "0") sets handleStatus "3" (cancelled, in no tab);
 * - pm.ppt.repairDemand.get (repairDemandId) -> repairDemandInfo + repairDemandPicList;
 * - pm.ppt.repairDemand.evaluate (repairDemandId, evaluateLevel 1..5, evaluateContent; only once, when "2" finished);
 * - pm.ppt.complaint.complaint (memberId, communityId, complaintKindId, content, complaintPicUrl1..n) -> {id};
 *   a new complaint has handleStatus "1" (untreated), "2" once the property has answered (handleTime, result);
 * - pm.ppt.complaint.list (memberId, pages; newest first), pm.ppt.complaint.get (id),
 *   pm.ppt.complaint.evaluate (id, evaluateLevel, evaluateContent; only once, when "2").
 * The property staff's side (handling) is done by changing a record's fields: repair(id) / complaint(id).
 */
public class PropertyArea implements Area {

    private Backend backend;
    private List<JsonObject> repairKinds;
    private List<JsonObject> complaintKinds;
    private final List<JsonObject> repairs = new ArrayList<>();
    private final List<JsonObject> complaints = new ArrayList<>();

    @Override
    public void init(Backend backend) {
        this.backend = backend;
        JsonObject seed = backend.seed("property");
        repairKinds = Json.objects(seed, "repairKinds");
        complaintKinds = Json.objects(seed, "complaintKinds");
        backend.gateway().register("pm.common.kind.list", this::kindList);
        backend.gateway().register("pm.ppt.repairDemand.requestRepair", req -> Json.obj("repairDemandId",
                add(repairs, req, repairKinds, "repairKindId", "repairDemandPicUrl", "0", "mobile", "address")));
        backend.gateway().register("pm.ppt.repairDemand.list", req -> Json.obj("repairList", list(repairs, req)));
        backend.gateway().register("pm.ppt.repairDemand.cancel", this::cancelRepair);
        backend.gateway().register("pm.ppt.repairDemand.get", req -> {
            JsonObject r = record(repairs, req.need("repairDemandId"), "报修");
            return Json.obj("repairDemandInfo", view(r), "repairDemandPicList", pictures(r));
        });
        backend.gateway().register("pm.ppt.repairDemand.evaluate", req -> evaluate(record(repairs, req.need("repairDemandId"), "报修"), req));
        backend.gateway().register("pm.ppt.complaint.complaint", req -> Json.obj("id",
                add(complaints, req, complaintKinds, "complaintKindId", "complaintPicUrl", "1")));
        backend.gateway().register("pm.ppt.complaint.list", req -> Json.obj("complaintList", list(complaints, req)));
        backend.gateway().register("pm.ppt.complaint.get", req -> {
            JsonObject c = record(complaints, req.need("id"), "投诉");
            return Json.obj("complaintInfo", view(c), "complaintPicList", pictures(c));
        });
        backend.gateway().register("pm.ppt.complaint.evaluate", req -> evaluate(record(complaints, req.need("id"), "投诉"), req));
    }

    public List<JsonObject> repairs() {
        return repairs;
    }

    public List<JsonObject> complaints() {
        return complaints;
    }

    private Object kindList(Req req) {
        String key = req.need("kindKey");
        List<JsonObject> kinds = "FIX".equals(key) ? repairKinds : "CPT".equals(key) ? complaintKinds : null;
        if (kinds == null) {
            throw ApiError.bad("未知的类别: " + key);
        }
        JsonArray out = new JsonArray();
        for (JsonObject k : kinds) {
            out.add(Json.obj("id", Json.s(k, "id"), "kindName", Json.s(k, "name")));
        }
        return Json.obj("kindList", out);
    }

    /** A new record of the member (in the community, of the kind) with the pictures picPrefix1..n; answers its id. */
    private String add(List<JsonObject> into, Req req, List<JsonObject> kinds, String kindField, String picPrefix, String status,
                       String... required) {
        JsonObject member = backend.area(MemberArea.class).requireMember(req, "memberId");
        JsonObject community = backend.area(CommunityArea.class).requireCommunity(req);
        JsonObject kind = Json.find(kinds, "id", req.need(kindField));
        if (kind == null) {
            throw ApiError.notFound("类别不存在");
        }
        JsonArray pics = new JsonArray();
        for (int i = 1; req.has(picPrefix + i); i++) {
            pics.add(req.str(picPrefix + i));
        }
        String id = String.valueOf(into.size() + 1);
        JsonObject r = Json.obj("id", id, "memberId", Json.s(member, "id"), "communityId", Json.s(community, "id"),
                kindField.replace("Id", "Name"), Json.s(kind, "name"), "content", req.str("content", ""), "pictures", pics,
                "createTime", Json.now(), "handleStatus", status, "hasEvaluate", "0");
        for (String f : required) {
            r.addProperty(f, req.need(f));
        }
        into.add(r);
        return id;
    }

    /** The member's records (with the asked handleStatus, if any), newest first, paged. */
    private List<JsonObject> list(List<JsonObject> all, Req req) {
        String memberId = Json.s(backend.area(MemberArea.class).requireMember(req, "memberId"), "id");
        List<JsonObject> out = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject r = all.get(i);
            if (memberId.equals(Json.s(r, "memberId")) && (!req.has("handleStatus") || req.str("handleStatus").equals(Json.s(r, "handleStatus")))) {
                out.add(view(r));
            }
        }
        return Json.page(out, req);
    }

    private static JsonObject record(List<JsonObject> all, String id, String what) {
        JsonObject r = Json.find(all, "id", id);
        if (r == null) {
            throw ApiError.notFound(what + "不存在");
        }
        return r;
    }

    /** The record as the beans read it: its fields without the pictures, times as createTimeStr/handleTimeStr. */
    private static JsonObject view(JsonObject r) {
        JsonObject v = r.deepCopy();
        v.remove("pictures");
        v.addProperty("createTimeStr", Json.minutes(Json.s(r, "createTime")));
        v.addProperty("handleTimeStr", Json.minutes(Json.s(r, "handleTime")));
        return v;
    }

    private static JsonArray pictures(JsonObject r) {
        JsonArray out = new JsonArray();
        for (JsonElement p : Json.arr(r, "pictures")) {
            out.add(Json.obj("originalImg", Files.url(p.getAsString())));
        }
        return out;
    }

    private Object cancelRepair(Req req) {
        JsonObject r = record(repairs, req.need("repairDemandId"), "报修");
        if (!"0".equals(Json.s(r, "handleStatus"))) {
            throw ApiError.bad("报修已受理，不能取消");
        }
        r.addProperty("handleStatus", "3");
        return null;
    }

    private static Object evaluate(JsonObject r, Req req) {
        int level = req.integer("evaluateLevel", 0);
        if (level < 1 || level > 5) {
            throw ApiError.bad("评价星级应为1到5");
        }
        if (!"2".equals(Json.s(r, "handleStatus")) || "1".equals(Json.s(r, "hasEvaluate"))) {
            throw ApiError.bad("当前状态不能评价");
        }
        r.addProperty("hasEvaluate", "1");
        r.addProperty("evaluateLevel", String.valueOf(level));
        r.addProperty("evaluateContent", req.need("evaluateContent"));
        return null;
    }
}
