/*
 * Stand-in for the app's back end, which can't be had here: a small HTTP server that answers
 * every path the app calls from the state it keeps (seeded from stubs/server/seed/*.json).
 * Requests are matched by path alone, whatever host the app wrote. Area route sets register
 * their paths in the constructor.
 */
package com.renvonor.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class StubServer {

    /** The system property that points the app's requests at this server. */
    public static final String PROPERTY = "newseller.server";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static StubServer shared;

    /** One request: its path and its form and query parameters. */
    public static class Request {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();

        Request(String path) {
            this.path = path;
        }

        public String param(String name) {
            return params.get(name);
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(params.get(name).trim());
            } catch (RuntimeException e) {
                return fallback;
            }
        }
    }

    /** Answers one path; the result is sent as JSON (a String as it is). */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> registered = new HashMap<>();
    public JsonObject state;

    public StubServer(int port) throws IOException {
        reset();
        CoreRoutes.register(this);
        HomeBillRoutes.register(this);
        CardRoutes.register(this);
        AccountRoutes.register(this);
        ServiceRoutes.register(this);
        WxdcRoutes.register(this);
        registered.putAll(routes);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** The server the tests share, started once and named in {@link #PROPERTY}. */
    public static synchronized StubServer shared() throws IOException {
        if (shared == null) {
            shared = new StubServer(0);
            System.setProperty(PROPERTY, shared.url());
        }
        shared.reset();
        return shared;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Puts the state back to the seed data (every stubs/server/seed/*.json, merged) and the paths to their own routes. */
    public synchronized void reset() throws IOException {
        routes.putAll(registered);
        state = new JsonObject();
        File[] files = seedFolder().listFiles((dir, name) -> name.endsWith(".json"));
        Arrays.sort(files);
        for (File f : files) {
            JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(f.toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                state.add(e.getKey(), e.getValue());
            }
        }
    }

    private static File seedFolder() {
        File f = new File("stubs/server/seed");
        return f.isDirectory() ? f : new File(System.getProperty("user.dir"), "../stubs/server/seed");
    }

    public void on(String path, Route route) {
        routes.put(path, route);
    }

    /** A list kept in the state under this name. */
    public JsonArray list(String name) {
        if (!state.has(name)) {
            state.add(name, new JsonArray());
        }
        return state.getAsJsonArray(name);
    }

    /** The next id for a list's items. */
    public int nextId(String name) {
        int max = 0;
        for (JsonElement e : list(name)) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    public static JsonObject json(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        }
        return o;
    }

    /** A member as text; "" when it is absent or null. */
    public static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private void serve(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        Request request = new Request(uri.getPath());
        parseForm(uri.getRawQuery(), request.params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), request.params);
        } else {
            parseForm(body, request.params);
        }
        Route route = routes.get(request.path);
        int status = 200;
        String answer;
        if (route == null) {
            status = 404;
            answer = "no such path: " + request.path;
        } else {
            try {
                Object result;
                synchronized (this) {
                    result = route.handle(request);
                }
                answer = result instanceof String ? (String) result : GSON.toJson(result);
            } catch (Exception e) {
                status = 500;
                answer = String.valueOf(e);
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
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

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** Text parts by name; a file part is kept as its name. */
    private static void parseMultipart(String body, String boundary, Map<String, String> into) {
        for (String part : body.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) {
                continue;
            }
            String key = part.substring(name + 6, part.indexOf('"', name + 6));
            String value = part.substring(head + 4);
            into.put(key, value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("stub server at " + server.url());
    }
}
