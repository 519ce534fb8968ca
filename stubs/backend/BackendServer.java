/*
 * Backend stand-in (stubs/backend): a small working replacement, on this machine, for the server that
 * the app and its modules call (user/v1 and v2 auth and profile, payment claims, marketing,
 * messaging settings, locations, workouts, the survey SDK's surveys and the nutrition API
 * nutrition/api/v1). Plain JDK HTTP server and Gson, in-memory state seeded from /backend/seed.json;
 * every answer is computed from the requests. Start it with `new BackendServer(port).start()` (stop()) or its main method
 * (default port 18080 on 127.0.0.1). It also serves the web pages that the app opens (/pages/{name}) and,
 * at every picture address that it hands out (/images/...), one plain placeholder: a solid square as PNG.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class BackendServer {

    public static final int DEFAULT_PORT = 18080;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** The server's whole state; tests may read and change it. */
    public final Store store;
    private final int port;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;

    public BackendServer() {
        this(DEFAULT_PORT);
    }

    public BackendServer(int port) {
        this.port = port;
        this.store = new Store();
        UserApi.register(this);
        NutritionApi.register(this);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        server.start();
        System.out.println("Backend stand-in listening on " + server.baseUrl());
    }

    public synchronized BackendServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.createContext("/pages/", this::page);
        server.createContext("/images/", this::image);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + (server != null ? server.getAddress().getPort() : port) + "/";
    }

    /** A web page of the seed's "pages" (terms, imprint, knowledge center, FAQ) as plain HTML. */
    private void page(HttpExchange exchange) throws IOException {
        JsonObject page = store.seed.getAsJsonObject("pages")
                .getAsJsonObject(exchange.getRequestURI().getPath().substring("/pages/".length()));
        byte[] bytes = (page == null ? "<!DOCTYPE html><html><body><h1>Not found</h1></body></html>"
                : "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page.get("title").getAsString()
                + "</title></head><body><h1>" + page.get("title").getAsString() + "</h1><p>"
                + page.get("text").getAsString() + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(page == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }

    /** A picture (recipe, message icon, avatar, exercise...): one solid blue-grey square as PNG, whatever its address. */
    private void image(HttpExchange exchange) throws IOException {
        BufferedImage square = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[64 * 64];
        Arrays.fill(pixels, 0x78909C);
        square.setRGB(0, 0, 64, 64, pixels, 0, 64);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(square, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
        exchange.close();
    }

    /** A handler of one endpoint. */
    interface Handler {
        Reply handle(Call call) throws Exception;
    }

    /** Adds an endpoint: path is a template such as "user/v1/status/{product}". */
    void route(String method, String path, boolean authorized, Handler handler) {
        Pattern pattern = Pattern.compile(path.replaceAll("\\{[a-z_]+\\}", "([^/]+)"));
        routes.add(new Route(method, pattern, authorized, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (ApiError e) {
            reply = new Reply(e.status, e.body);
        } catch (Exception e) {
            reply = new Reply(500, Json.errors("base", "internal"));
            e.printStackTrace();
        }
        if (reply.status >= 400 && exchange.getRequestURI().getPath().startsWith("/nutrition/")) {
            // The nutrition API reports its errors as a plain list of codes.
            reply = new Reply(reply.status, Json.codeList(reply.body));
        }
        reply.headers.forEach((k, v) -> exchange.getResponseHeaders().set(k, v));
        if (reply.body == null) {
            exchange.sendResponseHeaders(reply.status, -1);
        } else {
            byte[] bytes = GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(reply.status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private Reply dispatch(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        String method = exchange.getRequestMethod();
        boolean pathFound = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) {
                continue;
            }
            pathFound = true;
            if (!route.method.equals(method)) {
                continue;
            }
            Call call = new Call(this, exchange, method);
            for (int i = 1; i <= m.groupCount(); i++) {
                call.params.add(URLDecoder.decode(m.group(i), "UTF-8"));
            }
            synchronized (store) {
                if (route.authorized) {
                    call.user = store.authorize(exchange.getRequestHeaders().getFirst("Authorization"));
                }
                return route.handler.handle(call);
            }
        }
        throw new ApiError(pathFound ? 405 : 404, Json.errors("base", "not_found"));
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean authorized;
        final Handler handler;

        Route(String method, Pattern pattern, boolean authorized, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.authorized = authorized;
            this.handler = handler;
        }
    }

    /** One request: its path parameters, query, JSON body and the signed-in user. */
    static final class Call {
        final BackendServer server;
        final HttpExchange exchange;
        final String method;
        final List<String> params = new ArrayList<>();
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final byte[] raw;
        Store.User user;

        Call(BackendServer server, HttpExchange exchange, String method) throws IOException {
            this.server = server;
            this.exchange = exchange;
            this.method = method;
            this.raw = exchange.getRequestBody().readAllBytes();
            String q = exchange.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                    query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
                }
            }
        }

        int intParam(int i) {
            try {
                return Integer.parseInt(params.get(i));
            } catch (NumberFormatException e) {
                throw new ApiError(404, Json.errors("base", "not_found"));
            }
        }

        String q(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        boolean flag(String name, boolean fallback) {
            String v = q(name);
            return v == null ? fallback : Boolean.parseBoolean(v);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The JSON body; an empty or non-JSON body reads as JSON null. */
        JsonElement body() {
            if (raw.length == 0) {
                return JsonNull.INSTANCE;
            }
            try {
                return JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                throw new ApiError(400, Json.errors("base", "invalid_json"));
            }
        }

        /** The object under key of the JSON body, or an empty object. */
        JsonObject part(String key) {
            JsonElement b = body();
            if (b.isJsonObject() && b.getAsJsonObject().get(key) != null && b.getAsJsonObject().get(key).isJsonObject()) {
                return b.getAsJsonObject().getAsJsonObject(key);
            }
            return new JsonObject();
        }

        String baseUrl() {
            String host = header("Host");
            return host != null ? "http://" + host + "/" : server.baseUrl();
        }
    }

    /** A reply: status, JSON body (null for none) and extra headers. */
    static final class Reply {
        final int status;
        final JsonElement body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }

        static Reply ok(JsonElement body) {
            return new Reply(200, body);
        }

        static Reply created(JsonElement body) {
            return new Reply(201, body);
        }

        static Reply empty() {
            return new Reply(204, null);
        }
    }

    /** A refused request, answered with its status and error body. */
    static final class ApiError extends RuntimeException {
        final int status;
        final JsonElement body;

        ApiError(int status, JsonElement body) {
            super(String.valueOf(body));
            this.status = status;
            this.body = body;
        }
    }
}
