package oaserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The replacement of the app's OA server, for tests and local runs (the real server can't be had).
 * It runs on the JDK's com.sun.net.httpserver and keeps its state in memory, seeded from one data
 * file (stubs/server/seed.json, or the path in the system property oa.seed). It answers the API
 * under api/ in the app's envelope {code, msg, data} (code 1 = success) and serves uploaded bytes
 * under file/, also through onlinePreview, the stand-in of the online-preview service. Each area
 * registers its endpoints in the router ({@link CoreApi#register} holds login, users, organisation
 * and files).
 *
 * By hand: java -cp CLASSES:gson.jar oaserver.OaServer 8080, then start the app with
 * -Doa.server=http://127.0.0.1:8080/ -Doa.preview=http://127.0.0.1:8080/onlinePreview?url=
 * Tests: OaServer.startForTests() (one server per class loader, on a free loopback port).
 */
public class OaServer {
    /** Success and the error codes of the app's net/common/ErrorCode. */
    static final int SUCCESS = 1, REQUEST_FAILED = -1, TOKEN_EXPIRED = 70004, NOT_LOGIN = 20001;
    static final String TOKEN_NAME = "satoken";
    static final Gson GSON = new Gson();

    private static OaServer testServer;

    final JsonObject db;
    /** Server-side state that never goes out as data: token → user id, mobile → SMS code / one-tap key. */
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, String> secretKeys = new HashMap<>();
    /** Uploaded or seeded file bytes by path under file/. */
    final Map<String, byte[]> fileBytes = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A business error: answered as {code, msg} with HTTP 200, the way the app expects. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail(String msg) {
            this(REQUEST_FAILED, msg);
        }
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.open = open;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(sb, "([^/]+)");
            }
            m.appendTail(sb);
            pattern = Pattern.compile("/" + sb);
        }
    }

    /** One request: path variables, query and form fields, JSON body, multipart parts, the caller. */
    static class Req {
        final Map<String, String> vars = new HashMap<>();
        final Map<String, String> params = new HashMap<>();
        final List<Part> parts = new ArrayList<>();
        JsonObject body = new JsonObject();
        String token, userId;

        /** A field from the query, the form or a top-level primitive of the JSON body; null if absent. */
        String param(String name) {
            if (params.containsKey(name)) {
                return params.get(name);
            }
            JsonElement e = body.get(name);
            return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
        }

        String require(String name) {
            String v = param(name);
            if (v == null || v.isEmpty()) {
                throw new Fail("参数" + name + "不能为空");
            }
            return v;
        }

        int intParam(String name, int def) {
            String v = param(name);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        }
    }

    static class Part {
        String name, fileName;
        byte[] bytes;
    }

    OaServer(int port) throws IOException {
        String seed = System.getProperty("oa.seed", "stubs/server/seed.json");
        try (Reader reader = Files.newBufferedReader(Paths.get(seed), StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (JsonObject f : table("files")) {
            if (f.has("text")) {
                fileBytes.put(f.get("url").getAsString(), f.remove("text").getAsString().getBytes(StandardCharsets.UTF_8));
            } else if (f.has("base64")) {
                fileBytes.put(f.get("url").getAsString(), Base64.getDecoder().decode(f.remove("base64").getAsString()));
            }
        }
        CoreApi.register(this);
        WorkbenchApi.register(this);
        MeetingApi.register(this);
        PhraseApi.register(this);
        CarApi.register(this);
        DiskApi.register(this);
        SubmissionApi.register(this);
        ContractApi.register(this);
        MessageApi.register(this);
        NoticeApi.register(this);
        ScheduleApi.register(this);
        ContactApi.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        OaServer server = new OaServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("OA server replacement on " + server.baseUrl());
    }

    /** Starts the server once (per class loader) on a free 127.0.0.1 port and points the app at it. */
    public static synchronized OaServer startForTests() throws IOException {
        if (testServer == null) {
            testServer = new OaServer(0);
            System.setProperty("oa.server", testServer.baseUrl());
            System.setProperty("oa.preview", testServer.baseUrl() + "onlinePreview?url=");
        }
        return testServer;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The SMS code last sent to this mobile and not yet used (the app can't read SMS). */
    public synchronized String lastSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** A copy of a collection as it now stands, for tests to check what the app changed. */
    public synchronized JsonArray rows(String table) {
        table(table);
        return db.getAsJsonArray(table).deepCopy();
    }

    /** Registers an endpoint; open endpoints need no token. Paths like "api/base/app/user/{id}". */
    void route(String method, String path, boolean open, Handler handler) {
        routes.add(new Route(method, path, open, handler));
    }

    // ---- state helpers ----

    /** A collection of the data file (created empty if the seed has none). */
    List<JsonObject> table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(name)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    JsonObject find(String table, String id) {
        for (JsonObject o : table(table)) {
            if (id != null && id.equals(str(o, "id"))) {
                return o;
            }
        }
        return null;
    }

    /** The row of this id; where there is none, the client is told so with this message. */
    JsonObject find(String table, String id, String missing) {
        JsonObject o = find(table, id);
        if (o == null) {
            throw new Fail(missing);
        }
        return o;
    }

    JsonObject insert(String table, JsonObject o) {
        if (!o.has("id")) {
            o.addProperty("id", newId());
        }
        table(table);
        db.getAsJsonArray(table).add(o);
        return o;
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static List<String> strings(JsonObject o, String key) {
        List<String> list = new ArrayList<>();
        if (o.has(key) && o.get(key).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                list.add(e.getAsString());
            }
        }
        return list;
    }

    /** {list, pagination{total, pageSize, currentPage}} of currentPage/pageSize (pageSize -1 = all). */
    static JsonObject page(List<? extends JsonElement> items, Req r) {
        int current = Math.max(1, r.intParam("currentPage", 1));
        int size = r.intParam("pageSize", 10);
        JsonArray list = new JsonArray();
        int from = size < 0 ? 0 : (current - 1) * size;
        int to = size < 0 ? items.size() : Math.min(items.size(), from + size);
        for (int i = from; i < to; i++) {
            list.add(items.get(i));
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total", items.size());
        pagination.addProperty("pageSize", size);
        pagination.addProperty("currentPage", current);
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.add("pagination", pagination);
        return o;
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/file/")) {
                serveFile(ex, path.substring("/file/".length()));
                return;
            }
            if ("GET".equals(ex.getRequestMethod()) && "/onlinePreview".equals(path)) {
                servePreview(ex);
                return;
            }
            JsonObject envelope;
            synchronized (this) {
                envelope = dispatch(ex, path);
            }
            send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=UTF-8",
                    GSON.toJson(envelope(REQUEST_FAILED, "服务器内部错误", null)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject dispatch(HttpExchange ex, String path) throws Exception {
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!route.method.equals(ex.getRequestMethod()) || !m.matches()) {
                continue;
            }
            Req r = read(ex);
            for (int i = 0; i < route.names.size(); i++) {
                r.vars.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), "UTF-8"));
            }
            try {
                if (!route.open) {
                    r.token = ex.getRequestHeaders().getFirst(TOKEN_NAME);
                    if (r.token == null || r.token.isEmpty()) {
                        throw new Fail(NOT_LOGIN, "未登录，请先登录");
                    }
                    r.userId = tokens.get(r.token);
                    if (r.userId == null) {
                        throw new Fail(TOKEN_EXPIRED, "登录已过期，请重新登录");
                    }
                }
                Object data = route.handler.handle(r);
                return envelope(SUCCESS, "操作成功", data == null ? null : GSON.toJsonTree(data));
            } catch (Fail f) {
                return envelope(f.code, f.getMessage(), null);
            }
        }
        return envelope(REQUEST_FAILED, "接口不存在：" + ex.getRequestMethod() + " " + path, null);
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    /** Reads the query, and the body as JSON, form fields or multipart parts by its content type. */
    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        byte[] bytes = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.startsWith("multipart/")) {
            readMultipart(bytes, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(bytes, StandardCharsets.UTF_8), r.params);
        } else if (bytes.length > 0) {
            JsonElement e = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                r.body = e.getAsJsonObject();
            }
        }
        return r;
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void readMultipart(byte[] body, String boundary, Req r) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            Part part = new Part();
            for (String line : new String(body, start, headersEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition:")) {
                    part.name = headerParam(line, "name");
                    part.fileName = headerParam(line, "filename");
                }
            }
            int dataStart = headersEnd + 4;
            int dataEnd = next - 2;
            part.bytes = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(body, dataStart, part.bytes, 0, part.bytes.length);
            if (part.fileName == null) {
                r.params.put(part.name, new String(part.bytes, StandardCharsets.UTF_8));
            } else {
                r.parts.add(part);
            }
            pos = next;
        }
    }

    private static String headerParam(String header, String name) {
        Matcher m = Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private void serveFile(HttpExchange ex, String url) throws IOException {
        byte[] bytes;
        synchronized (this) {
            bytes = fileBytes.get(url);
        }
        if (bytes == null) {
            send(ex, 404, "text/plain;charset=UTF-8", "文件不存在".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(url);
        send(ex, 200, type == null ? "application/octet-stream" : type, bytes);
    }

    /**
     * Stand-in of the online-preview service, which is outside this project: it answers the file that
     * its url parameter (the Base64 of the file's address under file/) names, as it is.
     */
    private void servePreview(HttpExchange ex) throws IOException {
        Map<String, String> query = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), query);
        String address = new String(Base64.getDecoder().decode(query.getOrDefault("url", "")), StandardCharsets.UTF_8);
        serveFile(ex, address.substring(address.indexOf("/file/") + "/file/".length()));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
