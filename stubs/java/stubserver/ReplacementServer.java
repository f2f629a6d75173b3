/* Replacement server for this build (stand-in for the app's backends, which can't be reached here). */
package stubserver;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

import stubserver.areas.CommunityArea;
import stubserver.areas.ErrandArea;
import stubserver.areas.FeeArea;
import stubserver.areas.ForumArea;
import stubserver.areas.MemberArea;
import stubserver.areas.PeripheryArea;
import stubserver.areas.PropertyArea;
import stubserver.areas.RealEstateArea;
import stubserver.areas.RentalArea;
import stubserver.areas.TakeoutAddressArea;
import stubserver.areas.TakeoutArea;
import stubserver.areas.TakeoutOrderArea;
import stubserver.areas.TakeoutShopArea;
import stubserver.areas.WalletArea;

/**
 * The replacement of the app's backends: an HTTP server on 127.0.0.1 (JDK httpserver) that is
 * also the JVM's HTTP proxy. start() sets http.proxyHost/https.proxyHost = 127.0.0.1 and
 * http.proxyPort/https.proxyPort = its port, so OkHttp and HttpURLConnection send every fixed
 * address (http://203.0.113.1:8091/api/..., http://203.0.113.1:8088/takeout/..., the image hosts
 * on 6677, the pages on 8088/8888) here as "POST http://host:port/path HTTP/1.1"; CONNECT (https)
 * is refused. Routes, by the path of the absolute request URI (or the Host header):
 * POST .../gateway -> Gateway; /takeout/<path> -> Takeout; POST /upload (or a multipart POST to
 * "/") -> Files.upload; GET of a stored file's path -> the file; other GETs on ports 8088/8888 ->
 * a small HTML page; anything else -> 404.
 * State: Backend, built from /stubs/seed.json by the areas listed in AREAS.
 * Each call of start() points the proxy setting at this class's server again: under Robolectric
 * every sandbox (class loader) has its own server and state, so a test calls start() before it
 * runs (AppTest does) and then talks to the server whose state it reads.
 */
public final class ReplacementServer {

    /** The areas of the backend, each registering its own handlers: add new ones here. */
    private static final List<Supplier<Area>> AREAS = Arrays.<Supplier<Area>>asList(
            MemberArea::new,
            CommunityArea::new,
            ForumArea::new,
            PropertyArea::new,
            RentalArea::new,
            FeeArea::new,
            TakeoutArea::new,
            TakeoutShopArea::new,
            TakeoutAddressArea::new,
            TakeoutOrderArea::new,
            PeripheryArea::new,
            ErrandArea::new,
            WalletArea::new,
            RealEstateArea::new);

    private static HttpServer server;
    private static volatile Backend backend;

    private ReplacementServer() {
    }

    /** Starts the server once (later calls just answer the port) and sets the proxy setting. */
    public static synchronized int start() {
        if (server == null) {
            if (backend == null) {
                backend = newBackend();
            }
            server = startDaemon();
        }
        int port = server.getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(port));
        return port;
    }

    public static synchronized int port() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    /** Throws away all state and starts again from the seed. */
    public static synchronized void reset() {
        backend = newBackend();
    }

    /** The current state, for tests' assertions. */
    public static Backend backend() {
        if (backend == null) {
            synchronized (ReplacementServer.class) {
                if (backend == null) {
                    backend = newBackend();
                }
            }
        }
        return backend;
    }

    public static <T extends Area> T area(Class<T> type) {
        return backend().area(type);
    }

    /** The requests received so far. */
    public static List<Req> requests() {
        return backend().requests();
    }

    /** The last gateway request with this method name, or the last request whose path ends with it; null if none. */
    public static Req lastRequest(String methodOrPath) {
        List<Req> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            Req r = all.get(i);
            if (methodOrPath.equals(r.str(com.privaria.hshlife.base.Constants.METHOD)) || r.path.endsWith(methodOrPath)) {
                return r;
            }
        }
        return null;
    }

    private static Backend newBackend() {
        List<Area> list = new ArrayList<>();
        for (Supplier<Area> s : AREAS) {
            list.add(s.get());
        }
        return new Backend(list);
    }

    /** The JDK server's dispatcher thread inherits the daemon flag of the thread that starts it. */
    private static HttpServer startDaemon() {
        HttpServer[] out = new HttpServer[1];
        RuntimeException[] err = new RuntimeException[1];
        Thread t = new Thread(() -> {
            try {
                HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 50);
                s.createContext("/", ReplacementServer::handle);
                s.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread w = new Thread(r, "replacement-server");
                    w.setDaemon(true);
                    return w;
                }));
                s.start();
                out[0] = s;
            } catch (IOException | RuntimeException e) {
                err[0] = new IllegalStateException("replacement server did not start", e);
            }
        }, "replacement-server-start");
        t.setDaemon(true);
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (err[0] != null) {
            throw err[0];
        }
        return out[0];
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String httpMethod = ex.getRequestMethod();
            if ("CONNECT".equalsIgnoreCase(httpMethod)) {
                send(ex, 405, "text/plain; charset=utf-8", "https is not served here".getBytes(StandardCharsets.UTF_8));
                return;
            }
            URI uri = ex.getRequestURI();
            String host = uri.getHost();
            int port = uri.getPort();
            if (host == null) {
                String h = ex.getRequestHeaders().getFirst("Host");
                h = h == null ? "" : h;
                int colon = h.lastIndexOf(':');
                host = colon > 0 ? h.substring(0, colon) : h;
                port = colon > 0 ? parsePort(h.substring(colon + 1)) : 80;
            } else if (port < 0) {
                port = 80;
            }
            String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : URLDecoder.decode(uri.getRawPath().replace("+", "%2B"), "UTF-8");
            byte[] body = Req.readAll(ex.getRequestBody());
            Backend b = backend();
            Req req = new Req(httpMethod, host, port, path, uri.getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"), body);
            b.log(req);
            route(ex, b, req);
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void route(HttpExchange ex, Backend b, Req req) throws IOException {
        boolean get = "GET".equals(req.httpMethod) || "HEAD".equals(req.httpMethod);
        boolean post = "POST".equals(req.httpMethod);
        if (post && req.path.endsWith("/gateway")) {
            JsonElement answer;
            synchronized (b) {
                answer = b.gateway().dispatch(req);
            }
            sendJson(ex, 200, answer);
        } else if (req.path.startsWith("/takeout/")) {
            JsonElement answer;
            synchronized (b) {
                answer = b.takeout().dispatch(req.path.substring("/takeout/".length()), req);
            }
            if (answer == null) {
                send(ex, 404, "text/plain; charset=utf-8", ("no takeout path " + req.path).getBytes(StandardCharsets.UTF_8));
            } else {
                sendJson(ex, 200, answer);
            }
        } else if (post && ("/upload".equals(req.path) || ("/".equals(req.path) && !req.files.isEmpty()))) {
            try {
                JsonElement answer;
                synchronized (b) {
                    answer = b.files().upload(req);
                }
                sendJson(ex, 200, answer);
            } catch (ApiError e) {
                sendJson(ex, 400, Json.obj("error", e.getMessage()));
            }
        } else if (get && b.files().has(req.path)) {
            Files.Stored f = b.files().get(req.path);
            send(ex, 200, f.contentType, "HEAD".equals(req.httpMethod) ? null : f.bytes);
        } else if (get && (req.port == 8088 || req.port == 8888)) {
            String title = b.pageTitle(req.path);
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head>"
                    + "<body><h1>" + escape(title) + "</h1><p>" + escape(req.path) + "</p></body></html>";
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain; charset=utf-8", ("not found: " + req.path).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static int parsePort(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 80;
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void sendJson(HttpExchange ex, int status, JsonElement json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", Json.GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (bytes == null) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
