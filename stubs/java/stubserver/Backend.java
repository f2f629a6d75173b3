/* Replacement server for this build (stand-in for the app's backends): the state of one server run. */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything the server holds, built from /stubs/seed.json: the gateway and takeout handlers,
 * the file store, the web page titles, the areas (each with its own in-memory state) and the
 * log of the requests received. ReplacementServer.reset() builds a fresh one.
 */
public class Backend {

    private final JsonObject seed;
    private final Gateway gateway = new Gateway();
    private final Takeout takeout = new Takeout();
    private final Files files = new Files();
    private final Map<Class<?>, Area> areas = new LinkedHashMap<>();
    private final List<Req> requests = new ArrayList<>();

    Backend(List<Area> areaList) {
        seed = readSeed();
        for (Area a : areaList) {
            areas.put(a.getClass(), a);
        }
        for (Area a : areaList) {
            a.init(this);
        }
        files.seedPlaceholders(seed);
    }

    private static JsonObject readSeed() {
        try (InputStream in = Backend.class.getResourceAsStream("/stubs/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("/stubs/seed.json is not on the classpath");
            }
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A fresh copy of the seed's top-level key (an empty object when absent). */
    public JsonObject seed(String key) {
        JsonElement e = seed.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject().deepCopy() : new JsonObject();
    }

    public Gateway gateway() {
        return gateway;
    }

    public Takeout takeout() {
        return takeout;
    }

    public Files files() {
        return files;
    }

    @SuppressWarnings("unchecked")
    public <T extends Area> T area(Class<T> type) {
        Area a = areas.get(type);
        if (a == null) {
            throw new IllegalStateException(type.getName() + " is not in ReplacementServer.AREAS");
        }
        return (T) a;
    }

    /** The requests received so far, oldest first. */
    public synchronized List<Req> requests() {
        return new ArrayList<>(requests);
    }

    synchronized void log(Req req) {
        requests.add(req);
    }

    /** Title of a web page path from seed "pages" (by last path segment), else that segment. */
    String pageTitle(String path) {
        String name = path;
        int q = name.indexOf('?');
        if (q >= 0) {
            name = name.substring(0, q);
        }
        while (name.endsWith("/")) {
            name = name.substring(0, name.length() - 1);
        }
        name = name.substring(name.lastIndexOf('/') + 1);
        if (name.contains(".")) {
            name = name.substring(0, name.lastIndexOf('.'));
        }
        JsonObject pages = seed("pages");
        return pages.has(name) ? pages.get(name).getAsString() : (name.isEmpty() ? "首页" : name);
    }
}
