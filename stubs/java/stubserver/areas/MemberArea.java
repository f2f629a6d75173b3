/* Replacement server for this build (stand-in for the app's backends): members and sign-in. */
package stubserver.areas;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import stubserver.ApiError;
import stubserver.Area;
import stubserver.Backend;
import stubserver.Json;
import stubserver.Png;
import stubserver.Req;

/**
 * Members (seed "member": members[], nextId) and the image codes. Registers the takeout path
 * register/1119 (image code: form field data = {"overType":"1","deviceNo":...} ->
 * {"result":"1110","imgCodeUrl":"/imgcode/<deviceNo>/<n>.png","validCode":"<n>"}; the digits of
 * the picture are imageCode(deviceNo)). Other areas find members with member(id) /
 * requireMember(req, field) and sign-ins use findOrCreate(mobile).
 */
public class MemberArea implements Area {

    private List<JsonObject> members;
    private int nextId;
    private int codeSerial;
    private final Map<String, String> imageCodes = new HashMap<>();
    private final Random random = new Random();
    private Backend backend;

    @Override
    public void init(Backend backend) {
        this.backend = backend;
        JsonObject seed = backend.seed("member");
        members = Json.objects(seed, "members");
        nextId = Math.max(Json.i(seed, "nextId"), 1);
        backend.takeout().register("register/1119", this::imageCode);
    }

    public List<JsonObject> members() {
        return members;
    }

    /** The member with this id, or null. */
    public JsonObject member(String id) {
        return Json.find(members, "id", id);
    }

    public JsonObject byMobile(String mobile) {
        return Json.find(members, "mobile", mobile);
    }

    /** The member named by the request's field (e.g. "memberId"); ApiError 400 when missing, 404 when unknown. */
    public JsonObject requireMember(Req req, String field) {
        JsonObject m = member(req.need(field));
        if (m == null) {
            throw ApiError.notFound("用户不存在");
        }
        return m;
    }

    /** The member with this mobile, created (nickname "用户" + last 4 digits) when new. */
    public JsonObject findOrCreate(String mobile) {
        JsonObject m = byMobile(mobile);
        if (m == null) {
            String tail = mobile.length() > 4 ? mobile.substring(mobile.length() - 4) : mobile;
            m = Json.obj("id", String.valueOf(nextId++), "mobile", mobile, "password", "", "nickname", "用户" + tail,
                    "realname", "", "avatar", "", "money", "0.00", "score", "0", "communityId", "", "createTime", Json.now());
            members.add(m);
        }
        return m;
    }

    /** The digits of the last image code made for this device, or null. */
    public String imageCode(String deviceNo) {
        return imageCodes.get(deviceNo);
    }

    private Object imageCode(Req req) {
        String deviceNo = req.need("deviceNo");
        String code = String.format("%04d", random.nextInt(10000));
        imageCodes.put(deviceNo, code);
        int serial = ++codeSerial;
        String path = "/imgcode/" + deviceNo.replaceAll("[^A-Za-z0-9_-]", "_") + "/" + serial + ".png";
        backend.files().put(path, Png.digits(code), "image/png");
        return Json.obj("result", "1110", "imgCodeUrl", path, "validCode", String.valueOf(serial), "error", "");
    }
}
