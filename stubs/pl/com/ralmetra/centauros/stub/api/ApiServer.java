package pl.com.ralmetra.centauros.stub.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the shop's web API, the servers behind the app's Retrofit interfaces
 * (basic/webApi/dao and the other *Dao / *Api interfaces), which can't be reached from here.
 * A plain JDK HTTP server with a table of routes (method + path -> handler, see ShopRoutes);
 * answers come in the two envelopes the app reads: v5 {"data": ...} (BaseServerResponseV5) and
 * v4 {"value": ..., "isSuccess": ...} (BaseServerResponse), or bare where the interface reads the model. Errors carry a status code and a body
 * that RetrofitErrorMapper reads (a list of {id, message}, or for v4 the single shape).
 * Start: java -cp ... pl.com.ralmetra.centauros.stub.api.ApiServer [port] (8090 by default).
 */
public class ApiServer {

    /** What a route does with a call; returns the payload that goes into the envelope. */
    public interface Handler {
        Object handle(Call call) throws ApiError;
    }

    /** An error answer: HTTP status and the message the app shows. */
    public static class ApiError extends Exception {
        final int status;
        /** The error body where an API answers in its own shape (the avatar module's), else null. */
        JsonObject body;

        public ApiError(int status, String message) {
            super(message);
            this.status = status;
        }

        public ApiError(int status, JsonObject body) {
            this(status, body.toString());
            this.body = body;
        }
    }

    /** One request as a handler sees it. */
    public static class Call {
        final Map<String, String> path = new HashMap<>();
        final Map<String, List<String>> query = new HashMap<>();
        JsonElement body;
        /** The body as sent, and its type (a multipart body, a photo's, is no JSON). */
        byte[] bytes;
        String contentType;
        Integer userId;
        /** The host the call was sent to (its Host header), for answers that name addresses of the same server. */
        String host;

        public String path(String name) {
            return path.get(name);
        }

        public int intPath(String name) throws ApiError {
            try {
                return Integer.parseInt(path.get(name));
            } catch (NumberFormatException e) {
                throw new ApiError(400, "Invalid " + name);
            }
        }

        public String query(String name) {
            for (Map.Entry<String, List<String>> e : query.entrySet())
                if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0);
            return null;
        }

        public int intQuery(String name, int fallback) {
            String v = query(name);
            try {
                return v == null || v.isEmpty() ? fallback : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        public JsonObject bodyObject() throws ApiError {
            if (body == null || !body.isJsonObject()) throw new ApiError(400, "Missing request body");
            return body.getAsJsonObject();
        }

        public int user() {
            return userId;
        }

        /** A multipart/form-data body's part (as Retrofit's @Part sends it): its bytes, or null when no part has the name. */
        public byte[] part(String name) {
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
            if (bytes == null || !boundary.find()) return null;
            // one char a byte, so that the part's bytes come back as sent
            for (String part : new String(bytes, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary.group(1)))) {
                int head = part.indexOf("\r\n\r\n");
                if (head >= 0 && part.substring(0, head).contains("name=\"" + name + "\""))
                    return part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            }
            return null;
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final String envelope;
        final boolean auth;
        final Handler handler;

        Route(String method, String path, String envelope, boolean auth, Handler handler) {
            this.method = method;
            this.envelope = envelope;
            this.auth = auth;
            this.handler = handler;
            String p = path.startsWith("/") ? path : "/" + path;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(p);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(p.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(p.substring(last)));
            pattern = Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE);
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    /** A handler's answer for "done, nothing to send" (HTTP 204), where the app's code reads that status. */
    static final Object NO_CONTENT = new Object();

    /** A handler's answer sent as server-sent events (text/event-stream): an event of each data, then the stream ends. */
    static final class Events {
        final JsonElement[] data;

        Events(JsonElement... data) {
            this.data = data;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final HttpServer server;
    final ShopState state;

    public ApiServer(int port) throws IOException {
        state = new ShopState();
        CoreRoutes.register(this, state);
        ShopRoutes.register(this, state);
        DashboardRoutes.register(this, state);
        AccountRoutes.register(this, state);
        ShopPartRoutes.register(this, state);
        CheckoutRoutes.register(this, state);
        GiftCardRoutes.register(this, state);
        InStoreRoutes.register(this, state);
        AccountSettingsRoutes.register(this, state);
        GamesRoutes.register(this, state);
        InShopRoutes.register(this, state);
        CatalogRoutes.register(this, state);
        AvatarRoutes.register(this, state);
        IxleraRoutes.register(this, state);
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool());
    }

    /** A route answering in the v5 envelope {"data": ...}; auth: needs "Authorization: Bearer token". */
    public void v5(String method, String path, boolean auth, Handler handler) {
        routes.add(new Route(method, path, "v5", auth, handler));
    }

    /** A route answering in the v4 envelope {"value": ..., "isSuccess": true}. */
    public void v4(String method, String path, boolean auth, Handler handler) {
        routes.add(new Route(method, path, "v4", auth, handler));
    }

    /** A route whose answer is the payload itself, with no envelope (Response<Model> of the interface). */
    public void raw(String method, String path, boolean auth, Handler handler) {
        routes.add(new Route(method, path, "raw", auth, handler));
    }

    public ApiServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The links of the e-mails the shop sent to the address (an account's activation link, a password reset's), as its mailbox shows them. */
    public List<String> mailbox(String address) {
        return state.mails.getOrDefault(address.toLowerCase(java.util.Locale.ROOT), List.of());
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath().replaceAll("/+", "/");
        Route route = null;
        Call call = new Call();
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!r.method.equalsIgnoreCase(exchange.getRequestMethod())) continue;
            route = r;
            for (int i = 0; i < r.names.size(); i++)
                call.path.put(r.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
            break;
        }
        if (route == null) {
            System.err.println("stand-in: no route for " + exchange.getRequestMethod() + " " + path
                    + " (" + exchange.getRequestHeaders().getFirst("Host") + ")");
            reply(exchange, pathKnown ? 405 : 404, error(true, pathKnown ? 405 : 404,
                    "No such call: " + exchange.getRequestMethod() + " " + path));
            return;
        }
        try {
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                call.query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
            try (InputStream in = exchange.getRequestBody()) {
                call.bytes = in.readAllBytes();
                call.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
                String text = new String(call.bytes, StandardCharsets.UTF_8);
                if (!text.isBlank() && (call.contentType == null || !call.contentType.startsWith("multipart/"))) {
                    try {
                        call.body = JsonParser.parseString(text);
                        // the app's v4 Gson writes its fields in UpperCamelCase; handlers read the model's own names
                        if (route.envelope.equals("v4")) call.body = recase(call.body, false);
                    } catch (RuntimeException e) {
                        throw new ApiError(400, "Malformed JSON body");
                    }
                }
            }
            call.host = exchange.getRequestHeaders().getFirst("Host");
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            if (authorization != null && authorization.startsWith("Bearer "))
                call.userId = state.userOfToken(authorization.substring(7).trim());
            if (route.auth && call.userId == null) throw new ApiError(401, "Not authenticated");
            Object result = route.handler.handle(call);
            if (result == NO_CONTENT) {
                exchange.sendResponseHeaders(204, -1);
                exchange.close();
                return;
            }
            if (result instanceof Events) {
                StringBuilder stream = new StringBuilder();
                for (JsonElement e : ((Events) result).data) stream.append("data: ").append(GSON.toJson(e)).append("\n\n");
                byte[] bytes = stream.toString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "text/event-stream");
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
                return;
            }
            JsonObject envelope = new JsonObject();
            if (route.envelope.equals("raw") && result instanceof byte[]) {
                // a file's own bytes (the leaflet viewer's catalogue files), sent as they are
                exchange.sendResponseHeaders(200, ((byte[]) result).length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write((byte[]) result);
                }
                return;
            } else if (route.envelope.equals("raw")) {
                reply(exchange, 200, GSON.toJsonTree(result));
                return;
            } else if (route.envelope.equals("v5")) {
                envelope.add("data", GSON.toJsonTree(result));
            } else {
                envelope.add("value", GSON.toJsonTree(result));
                envelope.addProperty("isSuccess", true);
                envelope.addProperty("isError", false);
                envelope.add("errors", new JsonArray());
                envelope.add("warnings", new JsonArray());
            }
            reply(exchange, 200, route.envelope.equals("v4") ? recase(envelope, true) : envelope);
        } catch (ApiError e) {
            JsonObject body = e.body != null ? e.body : error(!route.envelope.equals("v4"), e.status, e.getMessage());
            reply(exchange, e.status, route.envelope.equals("v4") ? recase(body, true) : body);
        } catch (RuntimeException e) {
            JsonObject body = error(!route.envelope.equals("v4"), 500, String.valueOf(e));
            reply(exchange, 500, route.envelope.equals("v4") ? recase(body, true) : body);
        }
    }

    /** The keys of a JSON tree with their first letter in upper case (the v4 API's naming) or in lower case (the models'). */
    static JsonElement recase(JsonElement e, boolean upper) {
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(recase(x, upper));
            return out;
        }
        if (!e.isJsonObject()) return e;
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
            String k = x.getKey();
            String first = k.isEmpty() ? "" : k.substring(0, 1);
            out.add((upper ? first.toUpperCase() : first.toLowerCase()) + k.substring(first.length()), recase(x.getValue(), upper));
        }
        return out;
    }

    /** v5: {"errors":[{"id","message"}]} (ServerErrorList) beside its id and message (ServerError); v4: the flags and string list of BaseServerResponse, with id and message (ServerError). */
    private static JsonObject error(boolean v5, int status, String message) {
        JsonObject body = new JsonObject();
        JsonArray errors = new JsonArray();
        if (v5) {
            JsonObject one = new JsonObject();
            one.addProperty("id", status);
            one.addProperty("message", message);
            errors.add(one);
            // and the single ServerError {id, message}, which the calls answering a bare model read
            body.add("id", one.get("id"));
            body.add("message", one.get("message"));
        } else {
            errors.add(message);
            body.addProperty("isSuccess", false);
            body.addProperty("isError", true);
            body.addProperty("id", status);
            body.addProperty("message", message);
        }
        body.add("errors", errors);
        return body;
    }

    private static void reply(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        ApiServer server = new ApiServer(port).start();
        System.out.println("Shop API stand-in listening on http://localhost:" + server.port() + "/");
    }
}
