// Part of the stand-in for the app's backend (stubs/server, test class path only): the HTTP
// plumbing and routing of a small working replacement of the server the app talks to. It listens on
// 127.0.0.1 only and serves the app API (api/..., crm/get-headmaster; see Api), the web pages the app
// opens (page/...), the company search that stands in for the outside company-search service
// (services/open/search/2.0) and the object store that stands in for Aliyun OSS (see Oss).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * Routes each request on one JDK HttpServer. Object-store requests go to Oss first, then page/
 * paths, then the company search, and every other path goes to Api.handle while the Store's lock
 * is held, so only one API call at a time reads or changes the seeded data. The public test hooks
 * (lastCode, leaveStatus, makeOfficer) take the same lock, which lets a test inspect or change
 * state between the app's calls.
 */
public final class Server {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** The app's signature header: sha1 hex, seconds, nonce; the signature itself is not checked. */
    private static final Pattern AUTH = Pattern.compile("[0-9a-fA-F]{40}:\\d+:[A-Za-z0-9]{16}");

    /** An error reply: HTTP status and message, sent in the usual envelope with data null. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** One request: path without the leading slash, query and form parameters, the caller's account. */
    static final class Req {
        String path;
        final Map<String, String> params = new LinkedHashMap<>();
        Store.Account user;

        String p(String name) {
            return params.get(name);
        }

        int i(String name) {
            return toInt(p(name));
        }

        int i(String name, int def) {
            String v = p(name);
            return v == null || v.isEmpty() ? def : toInt(v);
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final String url;
    private final Store store = new Store();
    private final Oss oss;
    private final Api api;
    /** While set, object uploads wait until it is counted down (pictures that are still uploading). */
    public volatile java.util.concurrent.CountDownLatch uploads;

    private Server(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        oss = new Oss(url);
        api = new Api(store, oss, url);
        Seed.load(store, oss, url);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Starts the server with its seed data on 127.0.0.1 (port 0 = any free port). */
    public static Server start(int port) {
        try {
            Server s = new Server(port);
            s.http.start();
            System.out.println("[backend] listening on " + s.url);
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code issued for the phone (null once it has been used to log in). */
    public String lastCode(String phone) {
        synchronized (store) {
            return store.codes.get(phone);
        }
    }

    /** Status of the student's latest leave for the session ("1" pending, "2", "3", "4"), or null. */
    public String leaveStatus(String phone, int sclassId) {
        synchronized (store) {
            Store.Account a = store.accountByPhone(phone);
            Store.Apply l = null;
            for (Store.Apply x : store.leaves) if (a != null && a.stuId != null && x.stuId == a.stuId && x.sclassId == sclassId) l = x;
            return l == null ? null : l.status;
        }
    }

    /** Makes the named student a class officer (officers sit in no group), as the school office would. */
    public void makeOfficer(String name) {
        synchronized (store) {
            for (Store.Student s : store.students.values()) if (s.name.equals(name)) s.officer = true;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Thread.currentThread().join();
    }

    // ---- plumbing ----

    private void handle(HttpExchange ex) {
        String rel = ex.getRequestURI().getPath().substring(1);
        int status = 500;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            if (Oss.handles(ex, rel)) {
                // Unlike Aliyun OSS, an upload PUT here waits on the test's latch whenever one is
                // set, so a test can keep pictures in their uploading state. Only PUTs wait; GETs
                // of stored objects pass straight through.
                if (uploads != null && "PUT".equals(ex.getRequestMethod())) uploads.await();
                oss.handle(ex, body);
                status = ex.getResponseCode();
                return;
            }
            Req r = new Req();
            r.path = rel;
            parse(ex.getRequestURI().getRawQuery(), r.params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) parse(new String(body, StandardCharsets.UTF_8), r.params);
            if (rel.startsWith("page/")) {
                status = page(ex, r);
            } else if (rel.equals("services/open/search/2.0")) {
                status = search(ex, r);
            } else {
                status = app(ex, r);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                send(ex, 500, "application/json", envelope(500, String.valueOf(t), null));
            } catch (IOException ignored) {
            }
        } finally {
            System.out.println("[backend] " + ex.getRequestMethod() + " /" + rel + " -> " + status);
            ex.close();
        }
    }

    private int app(HttpExchange ex, Req r) throws IOException {
        int status = 200;
        String json;
        try {
            if (!r.path.startsWith("api/") && !r.path.equals("crm/get-headmaster")) throw new Fail(404, "no such path: " + r.path);
            String auth = ex.getRequestHeaders().getFirst("auth");
            if (auth == null || !AUTH.matcher(auth).matches()) throw new Fail(401, "missing or malformed auth header");
            synchronized (store) {
                r.user = store.accountByHash(ex.getRequestHeaders().getFirst("hash"));
                if (r.user == null && !Api.isPublic(r.path)) throw new Fail(401, "not logged in");
                json = envelope(200, "ok", api.handle(r));
            }
        } catch (Fail f) {
            status = f.status;
            json = envelope(f.status, f.getMessage(), null);
        }
        send(ex, status, "application/json; charset=utf-8", json);
        return status;
    }

    private int page(HttpExchange ex, Req r) throws IOException {
        String html;
        synchronized (store) {
            html = "page/album".equals(r.path) ? albumPage(r.i("id")) : store.pages.get(r.path.substring(5));
        }
        int status = html == null ? 404 : 200;
        send(ex, status, "text/html; charset=utf-8", html == null ? html("未找到", "<p>页面不存在。</p>") : html);
        return status;
    }

    private String albumPage(int id) {
        for (Store.Album a : store.albums) {
            if (a.id != id) continue;
            StringBuilder sb = new StringBuilder();
            for (String src : a.preview) sb.append("<img src=\"").append(src).append("\" style=\"width:48%;margin:1%\">");
            return html(a.name, sb.toString());
        }
        return null;
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h2>" + title + "</h2>" + body + "</body></html>";
    }

    /** The company search (stands in for the outside service RegisterActivity calls). */
    private int search(HttpExchange ex, Req r) throws IOException {
        String token = ex.getRequestHeaders().getFirst("Authorization");
        if (token == null || token.isEmpty()) {
            send(ex, 401, "application/json", GSON.toJson(m("error_code", 300001, "reason", "token is missing", "result", null)));
            return 401;
        }
        String word = r.p("word") == null ? "" : r.p("word").trim();
        List<Object> items = new ArrayList<>();
        int total = 0, size = Math.max(1, r.i("pageSize", 20)), from = (Math.max(1, r.i("pageNum", 1)) - 1) * size;
        synchronized (store) {
            for (String name : store.companies) {
                if (word.isEmpty() || !name.contains(word)) continue;
                if (total >= from && total < from + size) items.add(m("name", name));
                total++;
            }
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(m("error_code", 0, "reason", "ok",
                "result", m("total", total, "items", items))));
        return 200;
    }

    private static String envelope(int code, String msg, Object data) {
        return GSON.toJson(m("code", code, "msg", msg, "data", data));
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private static void parse(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    // ---- small helpers shared by the stand-in's files ----

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static long toLong(String s, long def) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    static List<String> ids(String list) {
        List<String> out = new ArrayList<>();
        if (list != null) for (String id : list.split(",")) if (!id.trim().isEmpty()) out.add(id.trim());
        return out;
    }

    static String hex(SecureRandom random, int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
