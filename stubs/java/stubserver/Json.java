/* Replacement server for this build (stand-in for the app's backends): JSON and list helpers. */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Small helpers the areas share: building JSON, reading seed records, paging, distance, time. */
public final class Json {

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Json() {
    }

    /** obj("k1", v1, "k2", v2, ...): values may be JsonElement, String, Number, Boolean, null or any object Gson serializes. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], tree(kv[i + 1]));
        }
        return o;
    }

    public static JsonElement tree(Object v) {
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        return GSON.toJsonTree(v);
    }

    /** A member as text ("" when absent or null; numbers and booleans as text, e.g. "4.7"). */
    public static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static double d(JsonObject o, String key) {
        String v = s(o, key);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    public static int i(JsonObject o, String key) {
        return (int) d(o, key);
    }

    /** The array member (empty when absent). */
    public static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The objects of an array member, as a list that may be changed freely. */
    public static List<JsonObject> objects(JsonObject o, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(o, key)) {
            if (e.isJsonObject()) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** The object of the list whose member key equals value, or null. */
    public static JsonObject find(Iterable<JsonObject> list, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject o : list) {
            if (value.equals(s(o, key))) {
                return o;
            }
        }
        return null;
    }

    /** The objects of the list whose member key equals value, in order (a new list). */
    public static List<JsonObject> where(Iterable<JsonObject> list, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            if (s(o, key).equals(value)) {
                out.add(o);
            }
        }
        return out;
    }

    /**
     * The page the request asks for: currentPage (1-based, default 1) of rowCountPerPage or
     * pageSize rows (default 10). A page past the end is empty.
     */
    public static <T> List<T> page(List<T> all, Req req) {
        int page = Math.max(1, req.integer("currentPage", 1));
        int size = req.integer("rowCountPerPage", req.integer("pageSize", 10));
        if (size <= 0) {
            size = 10;
        }
        int from = (page - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** Number of pages of the list at the request's page size. */
    public static int totalPages(List<?> all, Req req) {
        int size = req.integer("rowCountPerPage", req.integer("pageSize", 10));
        if (size <= 0) {
            size = 10;
        }
        return (all.size() + size - 1) / size;
    }

    /** Great-circle distance in km. */
    public static double km(double lng1, double lat1, double lng2, double lat2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** Now as "yyyy-MM-dd HH:mm:ss", the form the seed's times use. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** "yyyy-MM-dd HH:mm:ss" cut to "yyyy-MM-dd HH:mm". */
    public static String minutes(String time) {
        return time != null && time.length() >= 16 ? time.substring(0, 16) : time;
    }
}
