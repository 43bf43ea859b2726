// Stands in for the Matrix homeserver the program talks to: the client-server API (r0), the media repository,
// the identity service (v2) and the program's own login and presence extras, all kept in memory. Its users come
// from users.json beside this class. It listens on 127.0.0.1 only.
package stubs.homeserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers each request by walking the route list that ClientApi, RoomApi and MediaIdentityApi fill
 * in the constructor, in registration order. The first route whose pattern matches the raw path
 * and whose method fits (a GET route also takes HEAD) checks the token its Auth kind asks for and
 * runs its handler. A returned JsonElement, or null, becomes a 200 JSON reply, a Reply goes out as
 * is, and a thrown MatrixError becomes its status with its errcode body.
 */
public final class HomeServer {
    /** Client-server API prefix: r0, and v3 for clients that ask for it. */
    static final String C = "/_matrix/client/(?:r0|v3)";
    static final String MEDIA = "/_matrix/media/(?:r0|v3)";
    static final String ID = "/_matrix/identity/v2";

    /** No token, a client access token, or an identity service token. */
    enum Auth { NONE, CLIENT, IDENTITY }

    interface Handler {
        Object handle(Call call) throws Exception;
    }

    private record Route(String method, Pattern pattern, Auth auth, Handler handler) {
    }

    /** A reply that is not a JSON 200: media, redirects, HTML pages. */
    record Reply(int status, String contentType, byte[] body, Map<String, String> headers) {
        static Reply json(int status, JsonElement json) {
            return new Reply(status, "application/json", json.toString().getBytes(StandardCharsets.UTF_8), Map.of());
        }
    }

    /** A Matrix error: HTTP status, errcode, error, and any extra keys. */
    static final class MatrixError extends RuntimeException {
        final int status;
        final JsonObject body;

        MatrixError(int status, String errcode, String error) {
            super(errcode + ": " + error);
            this.status = status;
            this.body = obj("errcode", errcode, "error", error);
        }

        MatrixError with(String key, Object value) {
            body.add(key, json(value));
            return this;
        }
    }

    static MatrixError err(int status, String errcode, String error) {
        return new MatrixError(status, errcode, error);
    }

    /** One request: its path parameters, query, body and the caller that its token names. */
    final class Call {
        final HttpExchange exchange;
        final Matcher matcher;
        final Map<String, String> query;
        final byte[] body;
        private JsonObject json;
        State.Device device;
        String identityUser;

        Call(HttpExchange exchange, Matcher matcher, Map<String, String> query, byte[] body) {
            this.exchange = exchange;
            this.matcher = matcher;
            this.query = query;
            this.body = body;
        }

        String path(String name) {
            String raw = matcher.group(name);
            return raw == null ? null : decode(raw);
        }

        String query(String name) {
            return query.get(name);
        }

        int query(String name, int fallback) {
            String v = query.get(name);
            try {
                return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw err(400, "M_INVALID_PARAM", "Bad " + name);
            }
        }

        JsonObject json() {
            if (json == null) {
                if (body.length == 0) {
                    json = new JsonObject();
                } else {
                    try {
                        JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                        if (!e.isJsonObject()) throw err(400, "M_BAD_JSON", "Content must be a JSON object");
                        json = e.getAsJsonObject();
                    } catch (com.google.gson.JsonParseException e) {
                        throw err(400, "M_NOT_JSON", "Content not JSON");
                    }
                }
            }
            return json;
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String token() {
            String auth = header("Authorization");
            if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) return auth.substring(7).trim();
            return query.get("access_token");
        }

        State.User user() {
            return device.user;
        }

        /** The path's {userId} must be the caller. */
        State.User self(String group) {
            String id = path(group);
            if (!device.user.id.equals(id)) throw err(403, "M_FORBIDDEN", "Cannot act for " + id);
            return device.user;
        }
    }

    final State state;
    private final HttpServer http;
    private final ExecutorService pool;
    private final List<Route> routes = new ArrayList<>();
    private final String baseUrl;

    private HomeServer(int port) throws IOException {
        state = new State(HomeServer.class.getResourceAsStream("users.json"));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 64);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "homeserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        state.baseUrl = baseUrl;
        ClientApi client = new ClientApi(this);
        client.register();
        new RoomApi(this, client).register();
        new MediaIdentityApi(this).register();
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port. */
    public static HomeServer start(int port) {
        try {
            HomeServer server = new HomeServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        state.stop();
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        HomeServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8008);
        System.out.println("[homeserver] listening on " + server.baseUrl() + " (server name " + State.SERVER + ")");
    }

    void route(String method, String regex, Handler handler) {
        routes.add(new Route(method, Pattern.compile(regex), Auth.CLIENT, handler));
    }

    void open(String method, String regex, Handler handler) {
        routes.add(new Route(method, Pattern.compile(regex), Auth.NONE, handler));
    }

    void identity(String method, String regex, Handler handler) {
        routes.add(new Route(method, Pattern.compile(regex), Auth.IDENTITY, handler));
    }

    private void serve(HttpExchange exchange) {
        try (exchange) {
            Reply reply;
            try {
                reply = dispatch(exchange);
            } catch (MatrixError e) {
                reply = Reply.json(e.status, e.body);
            } catch (InterruptedException e) {
                return; // stop() ended a /sync that was long-polling
            } catch (Exception e) {
                e.printStackTrace();
                reply = Reply.json(500, obj("errcode", "M_UNKNOWN", "error", String.valueOf(e)));
            }
            var headers = exchange.getResponseHeaders();
            headers.set("Access-Control-Allow-Origin", "*");
            headers.set("Access-Control-Allow-Methods", "GET, POST, PUT, DELETE, OPTIONS");
            headers.set("Access-Control-Allow-Headers", "Origin, X-Requested-With, Content-Type, Accept, Authorization");
            if (reply.contentType() != null) headers.set("Content-Type", reply.contentType());
            reply.headers().forEach(headers::set);
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            exchange.sendResponseHeaders(reply.status(), head || reply.body().length == 0 ? -1 : reply.body().length);
            if (!head && reply.body().length > 0) exchange.getResponseBody().write(reply.body());
        } catch (IOException ignored) {
            // the client went away
        }
    }

    private Reply dispatch(HttpExchange exchange) throws Exception {
        String method = exchange.getRequestMethod();
        if ("OPTIONS".equals(method)) return Reply.json(200, new JsonObject());
        String path = exchange.getRequestURI().getRawPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        boolean known = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) continue;
            known = true;
            if (!route.method.equals(method) && !("HEAD".equals(method) && "GET".equals(route.method))) continue;
            Call call = new Call(exchange, m, query, body);
            Object out;
            // Every handler runs while holding the lock on state, so this stub serves one request
            // at a time, whereas a real homeserver handles requests concurrently.
            synchronized (state) {
                if (route.auth == Auth.CLIENT) {
                    call.device = state.authenticate(call.token());
                    call.device.lastSeenIp = exchange.getRemoteAddress().getAddress().getHostAddress();
                    call.device.lastSeenTs = System.currentTimeMillis();
                } else if (route.auth == Auth.IDENTITY) {
                    call.identityUser = state.identityTokens.get(call.token());
                    if (call.identityUser == null) throw err(401, "M_UNAUTHORIZED", "Unrecognised identity access token");
                }
                out = route.handler.handle(call);
            }
            return out instanceof Reply r ? r : Reply.json(200, out == null ? new JsonObject() : (JsonElement) out);
        }
        throw known ? err(405, "M_UNRECOGNIZED", "Unrecognized request method") : err(404, "M_UNRECOGNIZED", "Unrecognized request");
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            // putIfAbsent keeps only the first value of a repeated key, so a list parameter that
            // the Matrix spec lets a client repeat, such as server_name on a join, reaches
            // handlers as its first entry only.
            query.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return query;
    }

    /** Percent-decoding of a path segment ('+' stays '+'). */
    static String decode(String raw) {
        return URLDecoder.decode(raw.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    // ---- small JSON helpers ----

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) o.add((String) kv[i], json(kv[i + 1]));
        }
        return o;
    }

    static JsonElement json(Object v) {
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Iterable<?> it) {
            JsonArray a = new JsonArray();
            for (Object x : it) a.add(json(x));
            return a;
        }
        throw new IllegalArgumentException(String.valueOf(v));
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static JsonObject objOf(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray arrOf(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
    }

    static String required(JsonObject o, String key) {
        String v = str(o, key);
        if (v == null) throw err(400, "M_MISSING_PARAM", "Missing " + key);
        return v;
    }

    static boolean bool(JsonObject o, String key, boolean fallback) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonPrimitive() ? fallback : e.getAsBoolean();
    }
}
