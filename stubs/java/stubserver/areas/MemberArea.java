/* Replacement server for this build (stand-in for the app's backends): members and sign-in. */
package stubserver.areas;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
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
 * requireMember(req, field) and sign-ins use findOrCreate(mobile). The balance is the member's
 * "money" (yuan, text "0.00"): every change goes through changeMoney, which also keeps the
 * wallet record that moneyLog(memberId) answers.
 */
public class MemberArea implements Area {

    private List<JsonObject> members;
    private int nextId;
    private int codeSerial;
    private final Map<String, String> imageCodes = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<JsonObject> moneyLog = new ArrayList<>();
    private final Random random = new Random();
    private Backend backend;

    @Override
    public void init(Backend backend) {
        this.backend = backend;
        JsonObject seed = backend.seed("member");
        members = Json.objects(seed, "members");
        nextId = Math.max(Json.i(seed, "nextId"), 1);
        backend.takeout().register("register/1119", this::imageCode);
        backend.takeout().register("register/1117", this::sendSms);
        backend.takeout().register("register/1113", req -> signIn(findOrCreate(checkSms(req))));
        backend.takeout().register("register/1103", this::register);
        backend.takeout().register("register/1104", this::login);
        backend.takeout().register("userInfo/1201", this::changePassword);
        backend.takeout().register("userInfo/1204", req -> {
            requireMember(req, "userId").addProperty("nickname", req.need("nickname"));
            return done();
        });
        backend.takeout().register("userInfo/1203", this::avatar);
        backend.takeout().register("userInfo/1221", req -> bindMobile(req, false));
        backend.takeout().register("userInfo/1230", req -> bindMobile(req, true));
        backend.gateway().register("pm.ppt.wallet.balance", req -> {
            JsonObject m = requireMember(req, "memberId");
            return Json.obj("userinfo", Json.obj("avatar", Json.s(m, "avatar"), "nickname", Json.s(m, "nickname"),
                    "mobile", Json.s(m, "mobile"), "money", Json.d(m, "money")));
        });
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

    /**
     * Adds amount (yuan; negative to take) to the member's balance and records it under title
     * (type "1" in, "2" out); ApiError 400 "余额不足" when the balance would go below zero.
     */
    public synchronized void changeMoney(JsonObject member, double amount, String title) {
        double money = Json.d(member, "money") + amount;
        if (money < -0.005) {
            throw ApiError.bad("余额不足");
        }
        member.addProperty("money", String.format(Locale.US, "%.2f", money));
        moneyLog.add(0, Json.obj("memberId", Json.s(member, "id"), "title", title, "type", amount < 0 ? "2" : "1",
                "amount", String.format(Locale.US, "%.2f", Math.abs(amount)), "createTime", Json.now()));
    }

    /** The member's balance changes, newest first. */
    public synchronized List<JsonObject> moneyLog(String memberId) {
        return Json.where(moneyLog, "memberId", memberId);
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

    /** The last SMS code sent to this mobile and not used yet, or null. */
    public String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    private Object sendSms(Req req) {
        String mobile = req.need("mobile");
        if (!req.need("imgCode").equals(imageCodes.get(req.need("deviceNo")))) {
            throw new ApiError(1101, "图形验证码错误");
        }
        smsCodes.put(mobile, String.format("%06d", random.nextInt(1000000)));
        return Json.obj("result", "1100", "error", "");
    }

    /** The request's mobile once its ranCode is the SMS code sent to it (then used up). */
    private String checkSms(Req req) {
        String mobile = req.need("mobile");
        if (!req.need("ranCode").equals(smsCodes.get(mobile))) {
            throw new ApiError(1101, "验证码错误");
        }
        smsCodes.remove(mobile);
        return mobile;
    }

    private static Object signIn(JsonObject member) {
        return Json.obj("result", "1100", "error", "", "userinfo", member);
    }

    private static Object done() {
        return Json.obj("result", "1200", "error", "");
    }

    private Object register(Req req) {
        JsonObject m = byMobile(req.need("mobile"));
        if (m != null && !Json.s(m, "password").isEmpty()) {
            throw new ApiError(1101, "该手机号已注册");
        }
        String password = md5(req.need("password"));
        m = findOrCreate(checkSms(req));
        m.addProperty("password", password);
        return signIn(m);
    }

    private Object login(Req req) {
        JsonObject m = byMobile(req.need("mobile"));
        if (m == null) {
            throw new ApiError(1101, "该手机号未注册");
        }
        if (!md5(req.need("password")).equals(Json.s(m, "password"))) {
            throw new ApiError(1101, "密码错误");
        }
        return signIn(m);
    }

    private Object changePassword(Req req) {
        JsonObject m = requireMember(req, "userId");
        if (!md5(req.need("oldPassword")).equals(Json.s(m, "password"))) {
            throw new ApiError(1201, "原密码错误");
        }
        m.addProperty("password", md5(req.need("newPassword")));
        return done();
    }

    private Object avatar(Req req) {
        JsonObject m = requireMember(req, "userId");
        Req.Part part = req.file("avatar");
        if (part == null || part.bytes.length == 0) {
            throw ApiError.bad("缺少头像文件");
        }
        String path = "/images/avatar/" + Json.s(m, "id") + "_" + (++codeSerial) + ".jpg";
        backend.files().put(path, part.bytes, "image/jpeg");
        m.addProperty("avatar", path);
        return done();
    }

    /** Binds the request's mobile to userId; takeOver takes it from the member who has it, else that is error 1102. */
    private Object bindMobile(Req req, boolean takeOver) {
        JsonObject m = requireMember(req, "userId");
        JsonObject holder = byMobile(req.need("mobile"));
        if (holder != null && holder != m && !takeOver) {
            throw new ApiError(1102, "该手机号已被其它账户绑定");
        }
        String mobile = checkSms(req);
        if (holder != null) {
            holder.addProperty("mobile", "");
        }
        m.addProperty("mobile", mobile);
        return done();
    }

    /** Passwords are kept as MD5 hex, as in the seed. */
    public static String md5(String text) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
