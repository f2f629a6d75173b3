/* Replacement server for this build (stand-in for the app's backends): the takeout backend http://203.0.113.1:8088/takeout/. */
package stubserver;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

/**
 * The takeout backend: paths under /takeout/ (e.g. "register/1119"), registered without that
 * prefix. A handler reads req.params, which holds the form fields, the query parameters and the
 * members of the "data" JSON that ApiServerV1 sends (as a form field or a query parameter,
 * plain or Base64), and for multipart uploads req.files; it returns the whole JSON answer
 * (the beans' "result"/"error" shape). An ApiError becomes {"result":"<code>","error":"<msg>"}.
 * Unknown path: HTTP 404.
 */
public class Takeout {

    private final Map<String, Handler> handlers = new HashMap<>();

    public void register(String path, Handler handler) {
        handlers.put(strip(path), handler);
    }

    public boolean has(String path) {
        return handlers.containsKey(strip(path));
    }

    /** The answer, or null when no handler has the path. */
    JsonElement dispatch(String path, Req req) {
        Handler h = handlers.get(strip(path));
        if (h == null) {
            return null;
        }
        try {
            return Json.tree(h.handle(req));
        } catch (ApiError e) {
            return Json.obj("result", String.valueOf(e.code), "error", e.getMessage());
        } catch (RuntimeException e) {
            return Json.obj("result", "500", "error", "服务器内部错误: " + e);
        }
    }

    private static String strip(String path) {
        String p = path;
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }
}
