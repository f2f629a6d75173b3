/* Replacement server for this build (stand-in for the app's backends): the image/file store of ports 6677 and the upload path. */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Files by path ("/images/community/banner1.png"): a GET of that path on any host answers the
 * bytes (the app loads http://203.0.113.10:6677 + path and http://203.0.113.1:6677 + path).
 * Every image path in seed.json gets a generated placeholder PNG at start; uploads and image
 * codes are added while running. Full URLs for answers: url(path).
 */
public class Files {

    /** Host the answers put in front of image paths where the app reads full URLs. */
    public static final String IMAGE_HOST = "http://203.0.113.10:6677";

    public static class Stored {
        public final byte[] bytes;
        public final String contentType;

        Stored(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    private final Map<String, Stored> files = new LinkedHashMap<>();

    public synchronized void put(String path, byte[] bytes, String contentType) {
        files.put(normalize(path), new Stored(bytes, contentType != null ? contentType : guessType(path)));
    }

    public synchronized Stored get(String path) {
        return files.get(normalize(path));
    }

    public synchronized boolean has(String path) {
        return files.containsKey(normalize(path));
    }

    public static String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) {
            return path;
        }
        return IMAGE_HOST + normalize(path);
    }

    /**
     * Stores an upload (the upload path: POST /upload or POST / with a multipart "file" part and
     * an optional "key" field; or a raw body) and answers {"key": key, "hash": sha1 hex}; the
     * file is then served at "/" + key.
     */
    JsonObject upload(Req req) {
        Req.Part part = req.file("file");
        if (part == null && !req.files.isEmpty()) {
            part = req.files.get(0);
        }
        byte[] bytes = part != null ? part.bytes : req.body;
        if (bytes.length == 0) {
            throw ApiError.bad("缺少文件");
        }
        String name = part != null && part.filename != null ? part.filename : "";
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase() : ".jpg";
        String key = req.str("key", "upload/" + UUID.randomUUID().toString().replace("-", "") + ext);
        String type = part != null && part.contentType != null && part.contentType.startsWith("image/") ? part.contentType : guessType(key);
        put("/" + key, bytes, type);
        return Json.obj("key", key, "hash", sha1(bytes));
    }

    /** A placeholder PNG for every string in the tree that is an image path ("/....png|jpg|jpeg|gif"). */
    void seedPlaceholders(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return;
        }
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                seedPlaceholders(m.getValue());
            }
        } else if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) {
                seedPlaceholders(c);
            }
        } else if (e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            String path = s.startsWith(IMAGE_HOST) ? s.substring(IMAGE_HOST.length()) : s;
            if (path.startsWith("/") && path.toLowerCase().matches(".*\\.(png|jpg|jpeg|gif)$") && !has(path)) {
                put(path, Png.placeholder(path, 160, 120), "image/png");
            }
        }
    }

    private static String normalize(String path) {
        return path.startsWith("/") ? path : "/" + path;
    }

    private static String guessType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) {
            return "image/png";
        }
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (p.endsWith(".gif")) {
            return "image/gif";
        }
        if (p.endsWith(".mp3") || p.endsWith(".amr")) {
            return "audio/mpeg";
        }
        return "application/octet-stream";
    }

    private static String sha1(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
