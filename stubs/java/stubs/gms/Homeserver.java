/*
 * Stand-in part: the GMS server's own client of the Matrix homeserver. The company's server knows the
 * caller from the Matrix access token the app sends, and its chat search reads the rooms the caller
 * has joined; this class does both over the homeserver's client-server API (account/whoami, sync,
 * rooms/{roomId}/messages), with the caller's own token.
 */
package stubs.gms;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Resolves a Matrix access token to its user id and collects the events of that user's joined
 * rooms over the homeserver's client-server API, sending the token as a Bearer header and treating
 * any non-200 reply as no result. whoami reuses a lookup for one minute and drops the cached entry
 * when the homeserver refuses the token. joinedRoomEvents takes one sync with timeout=0, then
 * pages each room backwards from its timeline's prev_batch, skipping event ids already seen and
 * stopping on an empty or all-repeated page, a missing or unchanged end token, or 10,000 distinct
 * ids per room.
 */
final class Homeserver {
    private static final long TOKEN_CACHE_MS = 60_000L;
    private static final int PAGE = 100;
    private static final int MAX_EVENTS_PER_ROOM = 10_000;

    private final String baseUrl;
    private final HttpClient client = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(5)).build();
    /** token -> {userId, time checked} */
    private final Map<String, Object[]> tokens = new ConcurrentHashMap<>();

    Homeserver(String baseUrl) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
    }

    String url() {
        return baseUrl;
    }

    /** The Matrix user id the token belongs to, or null when the homeserver refuses the token. */
    String whoami(String token) throws IOException {
        Object[] known = tokens.get(token);
        if (known != null && System.currentTimeMillis() - (Long) known[1] < TOKEN_CACHE_MS) {
            return (String) known[0];
        }
        JsonObject me = get("/_matrix/client/r0/account/whoami", token);
        if (me == null || !me.has("user_id")) {
            tokens.remove(token);
            return null;
        }
        String userId = me.get("user_id").getAsString();
        tokens.put(token, new Object[]{userId, System.currentTimeMillis()});
        return userId;
    }

    /**
     * The events of every room the token's user has joined, oldest pages included, each carrying its
     * room_id.
     */
    List<JsonObject> joinedRoomEvents(String token) throws IOException {
        JsonObject sync = get("/_matrix/client/r0/sync?timeout=0", token);
        List<JsonObject> events = new ArrayList<>();
        if (sync == null || !sync.has("rooms") || !sync.getAsJsonObject("rooms").has("join")) {
            return events;
        }
        for (Map.Entry<String, JsonElement> room : sync.getAsJsonObject("rooms").getAsJsonObject("join").entrySet()) {
            String roomId = room.getKey();
            Set<String> seen = new HashSet<>();
            JsonObject timeline = room.getValue().getAsJsonObject().getAsJsonObject("timeline");
            if (timeline == null) {
                continue;
            }
            add(events, seen, roomId, timeline.getAsJsonArray("events"));
            String from = string(timeline, "prev_batch");
            while (from != null && seen.size() < MAX_EVENTS_PER_ROOM) {
                JsonObject page = get("/_matrix/client/r0/rooms/" + encode(roomId) + "/messages?dir=b&limit=" + PAGE
                        + "&from=" + encode(from), token);
                if (page == null || !page.has("chunk") || page.getAsJsonArray("chunk").size() == 0) {
                    break;
                }
                if (add(events, seen, roomId, page.getAsJsonArray("chunk")) == 0) {
                    break;
                }
                String end = string(page, "end");
                from = end == null || end.equals(from) ? null : end;
            }
        }
        return events;
    }

    private static int add(List<JsonObject> into, Set<String> seen, String roomId, JsonArray events) {
        int added = 0;
        if (events == null) {
            return 0;
        }
        for (JsonElement element : events) {
            JsonObject event = element.getAsJsonObject();
            String id = string(event, "event_id");
            if (id != null && !seen.add(id)) {
                continue;
            }
            if (!event.has("room_id")) {
                event.addProperty("room_id", roomId);
            }
            into.add(event);
            added++;
        }
        return added;
    }

    JsonObject get(String path, String token) throws IOException {
        HttpRequest request = HttpRequest.newBuilder(URI.create(baseUrl + path))
                .header("Authorization", "Bearer " + token)
                .timeout(Duration.ofSeconds(30))
                .GET().build();
        HttpResponse<String> response;
        try {
            response = client.send(request, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        if (response.statusCode() != 200) {
            return null;
        }
        return JsonParser.parseString(response.body()).getAsJsonObject();
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20");
    }
}
