// Stand-in for the app's backend server (the endpoints of http/HttpService under HttpHelper.baseApiUrl).
package backend;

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
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A small HTTP server that keeps its data in memory, loaded from a JSON file (system property
 * backend.data), and answers as BaseResponse JSON: {"result":1,"data":...,"hasNext":...} or
 * {"result":0,"error":{"code":...,"message":...}}. The doctor is found by the "token" header that
 * http/CommonInterceptor adds. Each area of the app registers its paths in a Routes class.
 */
public class BackendServer {

    /** Answers one request; its return value is the response's data. */
    public interface Route {
        Object handle(Request request) throws Failure;
    }

    /** Ends a request with result 0 and this error. */
    public static class Failure extends Exception {
        final String code;

        public Failure(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A page of a list, answered with hasNext. */
    public static class Page {
        final JsonArray items = new JsonArray();
        boolean hasNext;
    }

    public static class Request {
        public final String method;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> path = new HashMap<>();
        public String body = "";
        public byte[] raw = new byte[0];
        public String token;
        final BackendServer server;

        Request(String method, BackendServer server) {
            this.method = method;
            this.server = server;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String require(String name) throws Failure {
            String value = params.get(name);
            if (value == null || value.trim().isEmpty()) {
                throw new Failure("1001", "缺少参数" + name);
            }
            return value;
        }

        public long longParam(String name) throws Failure {
            try {
                return Long.parseLong(require(name).trim());
            } catch (NumberFormatException e) {
                throw new Failure("1001", "参数错误" + name);
            }
        }

        public int intParam(String name, int fallback) {
            String value = params.get(name);
            try {
                return value == null ? fallback : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        public long pathId(String name) {
            return Long.parseLong(path.get(name));
        }

        public JsonObject json() {
            return JsonParser.parseString(body).getAsJsonObject();
        }

        /** The logged-in doctor of this request's token: without a token a 1006 failure, with an unknown one 1005 (the app then logs out). */
        public JsonObject doctor() throws Failure {
            if (token == null || token.isEmpty()) {
                throw new Failure("1006", "未登录");
            }
            JsonObject doctor = server.sessions.get(token);
            if (doctor == null) {
                throw new Failure("1005", "登录已过期");
            }
            return doctor;
        }

        public long doctorId() throws Failure {
            return doctor().get("id").getAsLong();
        }
    }

    private static final Gson GSON = new Gson();
    private final HttpServer http;
    private final List<String[]> patterns = new ArrayList<>();
    private final List<Route> routes = new ArrayList<>();
    final Map<String, JsonObject> sessions = new HashMap<>();
    /** The SMS codes that sendmsg issued, by phone (a test reads them here). */
    public final Map<String, String> codes = new HashMap<>();
    public JsonObject data = new JsonObject();

    public BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        StartRoutes.register(this);
        ResidentRoutes.register(this);
        TeamRoutes.register(this);
        HealthDataRoutes.register(this);
        FollowUpRoutes.register(this);
        HealthManageRoutes.register(this);
        MessageRoutes.register(this);
        GroupRoutes.register(this);
        ProfileRoutes.register(this);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** Replaces all data with the file's and forgets the sessions. */
    public synchronized void load(String file) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8))
                .getAsJsonObject();
        sessions.clear();
        codes.clear();
    }

    /** Adds a path, relative to the API root; a segment {name} matches any value. */
    public void route(String method, String path, Route route) {
        patterns.add(new String[]{method, path});
        routes.add(route);
    }

    /** The named list of the data, made empty when the file has none. */
    public JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The first object of the list whose field equals the value (compared as text), or null. */
    public JsonObject find(String list, String field, Object value) {
        for (JsonElement element : list(list)) {
            JsonObject item = element.getAsJsonObject();
            if (item.has(field) && !item.get(field).isJsonNull() && item.get(field).getAsString().equals(String.valueOf(value))) {
                return item;
            }
        }
        return null;
    }

    public JsonObject require(String list, String field, Object value) throws Failure {
        JsonObject item = find(list, field, value);
        if (item == null) {
            throw new Failure("1004", "数据不存在");
        }
        return item;
    }

    /** The objects of the list whose field equals the value. */
    public JsonArray filter(String list, String field, Object value) {
        JsonArray found = new JsonArray();
        for (JsonElement element : list(list)) {
            JsonObject item = element.getAsJsonObject();
            if (item.has(field) && !item.get(field).isJsonNull() && item.get(field).getAsString().equals(String.valueOf(value))) {
                found.add(item);
            }
        }
        return found;
    }

    /** One more than the largest id of the list. */
    public long nextId(String list) {
        long max = 0;
        for (JsonElement element : list(list)) {
            JsonObject item = element.getAsJsonObject();
            if (item.has("id")) {
                max = Math.max(max, item.get("id").getAsLong());
            }
        }
        return max + 1;
    }

    /** The page of the items that the request's pageNo (from 1) and pageSize (default 10) ask for. */
    public static Page page(JsonArray items, Request request) {
        int pageNo = Math.max(1, request.intParam("pageNo", 1));
        int pageSize = Math.max(1, request.intParam("pageSize", 10));
        Page page = new Page();
        for (int i = (pageNo - 1) * pageSize; i < items.size() && i < pageNo * pageSize; i++) {
            page.items.add(items.get(i));
        }
        page.hasNext = items.size() > pageNo * pageSize;
        return page;
    }

    /** Starts a session for the doctor and returns its token. */
    public String login(JsonObject doctor) {
        String token = "t" + doctor.get("id").getAsString() + "-" + System.nanoTime();
        sessions.put(token, doctor);
        return token;
    }

    public void logout(String token) {
        sessions.remove(token);
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            Request request = new Request(exchange.getRequestMethod(), this);
            request.token = exchange.getRequestHeaders().getFirst("token");
            parse(exchange.getRequestURI().getRawQuery(), request.params);
            request.raw = read(exchange.getRequestBody());
            request.body = new String(request.raw, StandardCharsets.UTF_8);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(request.body, request.params);
            }
            Route route = match(request.method, path, request.path);
            if (route == null) {
                throw new Failure("404", "没有这个接口");
            }
            Object result;
            synchronized (this) {
                result = route.handle(request);
            }
            answer.addProperty("result", 1);
            if (result instanceof Page) {
                answer.add("data", ((Page) result).items);
                answer.addProperty("hasNext", ((Page) result).hasNext);
            } else {
                answer.add("data", GSON.toJsonTree(result));
            }
        } catch (Failure failure) {
            JsonObject error = new JsonObject();
            error.addProperty("code", failure.code);
            error.addProperty("message", failure.getMessage());
            answer.addProperty("result", 0);
            answer.add("error", error);
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("code", "500");
            error.addProperty("message", String.valueOf(e));
            answer.addProperty("result", 0);
            answer.add("error", error);
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A path without {name} segments wins over one with them (group/list before group/{id}). */
    private Route match(String method, String path, Map<String, String> vars) {
        Route route = match(method, path, vars, false);
        return route != null ? route : match(method, path, vars, true);
    }

    private Route match(String method, String path, Map<String, String> vars, boolean withVars) {
        String[] parts = path.split("/", -1);
        for (int i = 0; i < patterns.size(); i++) {
            String[] pattern = patterns.get(i);
            String[] expected = pattern[1].split("/", -1);
            if (!pattern[0].equals(method) || expected.length != parts.length || pattern[1].contains("{") != withVars) {
                continue;
            }
            Map<String, String> found = new HashMap<>();
            boolean same = true;
            for (int j = 0; j < parts.length && same; j++) {
                if (expected[j].startsWith("{")) {
                    found.put(expected[j].substring(1, expected[j].length() - 1), parts[j]);
                } else {
                    same = expected[j].equals(parts[j]);
                }
            }
            if (same) {
                vars.putAll(found);
                return routes.get(i);
            }
        }
        return null;
    }

    private static void parse(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the server alone: java backend.BackendServer [port], with -Dbackend.data=FILE. */
    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        server.load(System.getProperty("backend.data", "stubs/backend/sample.json"));
        server.start();
        System.out.println("backend on http://127.0.0.1:" + server.port() + "/");
    }
}
