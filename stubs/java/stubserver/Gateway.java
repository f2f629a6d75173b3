/* Replacement server for this build (stand-in for the app's backends): the gateway http://203.0.113.1:8091/api/gateway. */
package stubserver;

import com.google.gson.JsonObject;
import com.privaria.hshlife.base.Constants;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The gateway: a form POST to .../api/gateway carrying the method name (field Constants.METHOD,
 * "method"), the system params (appKey, v, format, timestamp), the call's own fields and "sign".
 * The sign is checked by the app's rule (keys sorted, key+value of every field but "sign"
 * concatenated, wrapped in the secret Constants.SECRET_VALUE on both ends, MD5 upper-case hex),
 * then the registered handler's result is answered as {"code":200,"msg":"成功","data":...}.
 * Errors: {"code":4xx/5xx,"msg":"...","data":null} with HTTP 200 (the app's onServiceError):
 * 400 missing/bad field, 401 missing or wrong sign or appKey, 404 unknown method or record.
 */
public class Gateway {

    private final Map<String, Handler> handlers = new HashMap<>();

    public void register(String method, Handler handler) {
        handlers.put(method, handler);
    }

    public boolean has(String method) {
        return handlers.containsKey(method);
    }

    JsonObject dispatch(Req req) {
        try {
            String method = req.need(Constants.METHOD);
            checkSign(req);
            Handler h = handlers.get(method);
            if (h == null) {
                throw ApiError.notFound("未知的方法: " + method);
            }
            return Json.obj("code", 200, "msg", "成功", "data", h.handle(req));
        } catch (ApiError e) {
            return Json.obj("code", e.code, "msg", e.getMessage(), "data", null);
        } catch (RuntimeException e) {
            return Json.obj("code", 500, "msg", "服务器内部错误: " + e, "data", null);
        }
    }

    private static void checkSign(Req req) {
        String sign = req.str("sign");
        if (sign == null || sign.isEmpty()) {
            throw new ApiError(401, "缺少签名");
        }
        if (!Constants.APP_KEY.equals(req.str("appKey"))) {
            throw new ApiError(401, "appKey无效");
        }
        if (!sign.equalsIgnoreCase(sign(req.params, Constants.SECRET_VALUE))) {
            throw new ApiError(401, "签名错误");
        }
    }

    /** The app's sign rule, computed here on its own. */
    public static String sign(Map<String, String> params, String secret) {
        StringBuilder sb = new StringBuilder(secret);
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (!"sign".equals(e.getKey()) && e.getValue() != null) {
                sb.append(e.getKey()).append(e.getValue());
            }
        }
        sb.append(secret);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
