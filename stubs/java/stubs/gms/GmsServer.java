/*
 * Stands in for the company's REST server ("GMS"), which the app reaches through its Retrofit
 * interfaces under /api/apps/... and /api/services/.... A small working server on 127.0.0.1 that
 * keeps its own state in memory, seeded from organisation.json (read from the class path beside
 * this class): the organisation (tenant name, configuration, auth settings, departments, users
 * with their Matrix ids and usage counts, contact settings, complaint reasons, releases,
 * public-room blacklist). What one call writes, the next reads: contacts, contact rooms,
 * favourites, the key-backup secret and complaints. It answers the endpoints that the current
 * version of the app calls; those that only teams, channels, e-mail, Anybox, notifications, the old
 * IM and the old org-id login call are not served.
 *
 * Response wrapper. Every answer but the vCard export is the JSON form of the app's
 * ai.ralnerel.eachchat.android.base.net.response.Response<O, R>, as its callers read it
 * (isSuccess(), getObj()/obj, getResults()/results, getCode()/code, getMessage()/message,
 * isHasNext(); ContactResponseV2 of the tree carries the same code/message/total/hasNext/obj):
 *
 *   {"code": 200, "message": "OK", "obj": {...}, "results": [...], "total": 2, "hasNext": false}
 *
 *   code     int; 200 is success (isSuccess() is code == 200; callers also test code == 200 and
 *            set code = -1 on their own failures). Failures carry the HTTP status of the reply as
 *            code: 400 bad request, 401 no or refused token, 404 not found, 502 homeserver
 *            unreachable, 500 server error.
 *   message  text; "OK" or what failed.
 *   obj      the single result (the first type parameter O); absent when there is none.
 *   results  the list result (the second type parameter R); present on list answers only.
 *   total    on list answers, the number of matches before paging.
 *   hasNext  on list answers, whether a further page exists.
 *
 * Authentication. The app sends the signed-in user's Matrix access token as
 * "Authorization: Bearer <token>" (an "access_token" query parameter is taken too); the server
 * learns the user from the homeserver (GET /_matrix/client/r0/account/whoami) and refuses with 401
 * when there is no token or the homeserver refuses it. The organisation lookup, auth settings,
 * version check, constants and complaints answer without a token (the app calls them before login
 * or through a Retrofit of its own); a complaint records the token's user when there is one, else
 * the matrixId of its body.
 *
 * Start: java -cp <class path> stubs.gms.GmsServer [port (8090)] [homeserver URL]
 * The homeserver URL (given to the app in the organisation's configuration, and used for whoami
 * and the chat search) defaults to the system property gms.homeserver, else http://127.0.0.1:8008.
 */
package stubs.gms;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public final class GmsServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String APPS = "/api/apps";
    private static final String SERVICES = "/api/services";

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Homeserver homeserver;
    private final JsonObject org;

    // State written and read by the calls; guarded by this.
    private final Map<String, List<JsonObject>> contacts = new HashMap<>();
    private final Map<String, Map<String, JsonObject>> contactRooms = new HashMap<>();
    private final Map<String, List<JsonObject>> favourites = new HashMap<>();
    private final Map<String, JsonObject> secrets = new HashMap<>();
    private final List<JsonObject> complaints = new ArrayList<>();
    private long lastStamp;
    private long lastId;

    private GmsServer(int port, String homeserverUrl) throws IOException {
        this.homeserver = new Homeserver(homeserverUrl);
        try (InputStream in = GmsServer.class.getResourceAsStream("organisation.json")) {
            if (in == null) {
                throw new IOException("organisation.json is not on the class path beside " + GmsServer.class.getName());
            }
            this.org = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (String kind : List.of("departments", "users")) {
            for (JsonElement item : org.getAsJsonArray(kind)) {
                item.getAsJsonObject().addProperty("updateTimestamp", stamp());
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        http.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public static GmsServer start(int port) throws IOException {
        return start(port, System.getProperty("gms.homeserver", "http://127.0.0.1:8008"));
    }

    public static GmsServer start(int port, String homeserverUrl) throws IOException {
        return new GmsServer(port, homeserverUrl);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address the app is given for this server, e.g. http://127.0.0.1:8090. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        GmsServer server = args.length > 1 ? start(port, args[1]) : start(port);
        System.out.println("GMS stand-in on " + server.url() + " (homeserver " + server.homeserver.url() + ")");
    }

    // ---------------------------------------------------------------- routing

    private Reply route(Call c) throws IOException {
        String m = c.method;
        String p = c.path;
        switch (m + " " + p) {
            // organisation lookup before login (LoginService, LoginStartViewModel, LoginServiceImpl)
            case "POST " + SERVICES + "/global/v1/tenant/names":
                return tenantNames(c);
            case "POST " + SERVICES + "/global/v1/configuration":
                return configuration(c);
            case "GET " + SERVICES + "/auth/v1/auth/setting":
                return ok(withServerUrl(org.getAsJsonObject("authSetting")));
            // version check (VersionUpdateApi, EachChatSettingsService)
            case "POST " + SERVICES + "/global/v1/version/new":
            case "POST " + APPS + "/org/v1/version/new":
                return version(c);
            // complaints (ComplainService)
            case "POST " + SERVICES + "/global/v1/complain":
                return complain(c);
            // usage counts (UserCountService)
            case "GET " + APPS + "/org/v1/count/video":
            case "GET " + APPS + "/org/v1/count/audio":
            case "GET " + APPS + "/org/v1/count/media":
                return usage(c, p.substring(p.lastIndexOf('/') + 1));
            // the organisation directory (ContactService.incrementDepartments/incrementUsers: the org store's sync)
            case "POST " + APPS + "/org/v1/department/increment":
                return directoryIncrement(c, "departments");
            case "POST " + APPS + "/org/v1/user/increment":
                return directoryIncrement(c, "users");
            // security (ContactService, KeyBackupApi)
            case "GET " + SERVICES + "/security/v1/blacklist":
                c.user();
                return ok(org.get("blacklist"));
            case "PUT " + SERVICES + "/security/v1/secret":
                return putSecret(c);
            case "GET " + SERVICES + "/security/v1/secret":
                return getSecret(c);
            // contacts (ContactService, ContactServiceV2)
            case "GET " + APPS + "/contacts/v1/contact/setting":
                c.user();
                return ok(org.get("contactSetting"));
            case "POST " + APPS + "/contacts/v1/increment":
                return contactRoomIncrement(c);
            case "POST " + APPS + "/contacts/v1/contact/room":
                return announce(c, "updateContactRoom", addContactRoom(c));
            case "DELETE " + APPS + "/contacts/v1/contact/room":
                return announce(c, "updateContactRoom", deleteContactRoom(c));
            case "POST " + APPS + "/contacts/v1/contact":
            case "POST " + APPS + "/contacts/v1/contact/info":
                return announce(c, "updateContact", addContact(c));
            case "PATCH " + APPS + "/contacts/v1/contact":
            case "PUT " + APPS + "/contacts/v1/contact/info":
                return announce(c, "updateContact", updateContact(c));
            case "DELETE " + APPS + "/contacts/v1/contact":
                return announce(c, "updateContact", deleteContact(c, text(c.json(), "matrixId")));
            case "POST " + APPS + "/contacts/v1/contact/increment":
                return contactIncrement(c);
            case "GET " + APPS + "/contacts/v1/contact/export":
                return exportContacts(c);
            case "POST " + APPS + "/contacts/v1/contact/upload":
                return announce(c, "updateContact", uploadContacts(c));
            // chat search (app.chat.search.SearchService)
            case "POST " + SERVICES + "/search/v1/chats":
                return searchChats(c);
            case "POST " + SERVICES + "/search/v1/chats/statistics":
                return searchChatStatistics(c);
            // favourites (CollectionApi, CollectionServiceApi)
            case "POST " + APPS + "/fav/v1/collection":
                return collect(c);
            case "POST " + APPS + "/fav/v1/collections":
                return listFavourites(c, false);
            case "POST " + APPS + "/fav/v1/collection/search":
            case "POST " + APPS + "/fav/v1/collections/search":
                return listFavourites(c, true);
            case "POST " + APPS + "/fav/v1/collection/del":
                return deleteFavourites(c, strings(c.json().get("collectionIds")), false);
            default:
                break;
        }
        if (m.equals("GET") && p.startsWith(SERVICES + "/global/v1/constant/")) {
            return constant(decode(p.substring((SERVICES + "/global/v1/constant/").length())));
        }
        if (m.equals("DELETE") && p.startsWith(APPS + "/contacts/v1/contact/info/")) {
            return announce(c, "updateContact", deleteContact(c, decode(p.substring((APPS + "/contacts/v1/contact/info/").length()))));
        }
        if (m.equals("DELETE") && p.startsWith(APPS + "/fav/v1/collection/group/")) {
            return deleteFavourites(c, List.of(decode(p.substring((APPS + "/fav/v1/collection/group/").length()))), true);
        }
        if (m.equals("DELETE") && p.startsWith(APPS + "/fav/v1/collection/")) {
            return deleteFavourites(c, List.of(decode(p.substring((APPS + "/fav/v1/collection/").length()))), false);
        }
        // the caller's direct chats (ContactService.getDirectAccountData asks the GMS address): the homeserver's account data
        if (m.equals("GET") && p.startsWith("/_matrix/client/r0/user/") && p.endsWith("/account_data/m.direct")) {
            JsonObject direct = homeserver.get(p, c.token());
            if (direct == null) {
                throw new Failure(404, "no direct chats");
            }
            return new Reply(200, direct);
        }
        throw new Failure(404, "no such endpoint: " + m + " " + p);
    }

    // ---------------------------------------------------------------- directory updates over MQTT

    /**
     * After a change of the caller's directory (contacts, contact rooms), publishes the command the app's MQTT
     * handlers take (app.mqtt.handler) on the caller's topic (the Matrix id), at the broker named by the system
     * property stubs.mqtt.url (none: nothing is published):
     * {"name": "updateContact", "value": {"updateTime": <ms>}}.
     */
    private Reply announce(Call c, String command, Reply reply) throws IOException {
        String broker = System.getProperty("stubs.mqtt.url");
        if (broker == null) {
            return reply;
        }
        String user = c.user();
        JsonObject value = new JsonObject();
        value.addProperty("updateTime", stamp());
        JsonObject message = new JsonObject();
        message.addProperty("name", command);
        message.add("value", value);
        executor.execute(() -> {
            try {
                org.eclipse.paho.client.mqttv3.MqttClient client = new org.eclipse.paho.client.mqttv3.MqttClient(
                        broker, "gms-" + nextId("mqtt"), new org.eclipse.paho.client.mqttv3.persist.MemoryPersistence());
                client.connect();
                client.publish(user, GSON.toJson(message).getBytes(StandardCharsets.UTF_8), 1, false);
                client.disconnect();
                client.close();
            } catch (org.eclipse.paho.client.mqttv3.MqttException e) {
                System.err.println("GMS stand-in: publishing " + command + " to " + broker + ": " + e);
            }
        });
        return reply;
    }

    // ---------------------------------------------------------------- organisation

    private Reply tenantNames(Call c) {
        String keyword = text(c.json(), "tenantName").trim().toLowerCase(Locale.ROOT);
        JsonArray names = new JsonArray();
        String name = org.get("name").getAsString();
        if (!keyword.isEmpty() && name.toLowerCase(Locale.ROOT).contains(keyword)) {
            names.add(name);
        }
        return list(names, names.size(), names.size());
    }

    private Reply configuration(Call c) {
        String tenant = text(c.json(), "tenantName").trim();
        if (!tenant.equalsIgnoreCase(org.get("name").getAsString())) {
            throw new Failure(404, "no organisation named " + tenant);
        }
        JsonObject gms = new JsonObject();
        gms.addProperty("tenantName", org.get("name").getAsString());
        JsonObject entry = new JsonObject();
        entry.addProperty("server", url());
        entry.addProperty("url", url());
        gms.add("entry", entry);
        JsonObject serviceEntry = new JsonObject();
        serviceEntry.addProperty("serviceUrl", url());
        gms.add("serviceEntry", serviceEntry);
        JsonObject matrix = new JsonObject();
        // LoginStartResponseObserver reads matrix.homeserverUrl; the tree's Matrix bean names it homeServer.
        matrix.addProperty("homeserverUrl", homeserver.url());
        matrix.addProperty("homeServer", homeserver.url());
        gms.add("matrix", matrix);
        gms.add("imConfig", org.get("imConfig"));
        return ok(gms);
    }

    private JsonObject withServerUrl(JsonObject settings) {
        JsonObject copy = settings.deepCopy();
        copy.addProperty("serverUrl", url());
        return copy;
    }

    private Reply version(Call c) {
        String client = text(c.json(), "client");
        JsonObject releases = org.getAsJsonObject("releases");
        if (client.isEmpty() || !releases.has(client)) {
            throw new Failure(404, "no release for client " + client);
        }
        return ok(releases.get(client));
    }

    private Reply constant(String code) {
        JsonObject constants = org.getAsJsonObject("constants");
        if (!constants.has(code)) {
            throw new Failure(404, "no constant " + code);
        }
        JsonArray values = constants.getAsJsonArray(code);
        return list(values, values.size(), values.size());
    }

    private Reply complain(Call c) throws IOException {
        JsonObject body = c.json();
        List<String> reasons = strings(body.get("complains"));
        String roomId = text(body, "roomId");
        if (reasons.isEmpty() || roomId.isEmpty()) {
            throw new Failure(400, "complains and roomId are required");
        }
        List<String> known = strings(org.getAsJsonObject("constants").get("complainAnswer"));
        for (String reason : reasons) {
            if (!known.contains(reason)) {
                throw new Failure(400, "unknown complaint reason: " + reason);
            }
        }
        String reporter = c.optionalUser();
        JsonObject complaint = new JsonObject();
        synchronized (this) {
            complaint.addProperty("id", nextId("complaint"));
            complaint.addProperty("reporter", reporter != null ? reporter : text(body, "matrixId"));
            complaint.addProperty("matrixId", text(body, "matrixId"));
            complaint.addProperty("roomId", roomId);
            complaint.add("complains", body.get("complains").deepCopy());
            complaint.addProperty("timestamp", stamp());
            complaints.add(complaint);
        }
        return ok(complaint);
    }

    private Reply usage(Call c, String kind) throws IOException {
        String user = c.user();
        JsonObject usage = new JsonObject();
        for (JsonElement u : org.getAsJsonArray("users")) {
            if (user.equals(text(u.getAsJsonObject(), "matrixId")) && u.getAsJsonObject().has("usage")) {
                usage = u.getAsJsonObject().getAsJsonObject("usage");
            }
        }
        JsonObject count = new JsonObject();
        if (kind.equals("media")) {
            count.addProperty("count", number(usage, "mediaCount"));
            count.addProperty("totalSize", number(usage, "mediaSize"));
        } else {
            count.addProperty("count", number(usage, kind));
        }
        return ok(count);
    }

    // ---------------------------------------------------------------- key backup secret

    private Reply putSecret(Call c) throws IOException {
        String user = c.user();
        JsonObject body = c.json();
        if (text(body, "key").isEmpty()) {
            throw new Failure(400, "key is required");
        }
        JsonObject secret = new JsonObject();
        secret.addProperty("key", text(body, "key"));
        synchronized (this) {
            secrets.put(user, secret);
        }
        return ok(null);
    }

    private Reply getSecret(Call c) throws IOException {
        String user = c.user();
        synchronized (this) {
            JsonObject secret = secrets.get(user);
            if (secret == null) {
                throw new Failure(404, "no secret stored for " + user);
            }
            return ok(secret.deepCopy());
        }
    }

    // ---------------------------------------------------------------- contact rooms

    private Reply addContactRoom(Call c) throws IOException {
        String user = c.user();
        String roomId = text(c.json(), "roomId");
        if (roomId.isEmpty()) {
            throw new Failure(400, "roomId is required");
        }
        synchronized (this) {
            Map<String, JsonObject> rooms = contactRooms.computeIfAbsent(user, k -> new LinkedHashMap<>());
            JsonObject room = rooms.get(roomId);
            if (room == null) {
                room = new JsonObject();
                room.addProperty("id", nextId("room"));
                room.addProperty("roomId", roomId);
                rooms.put(roomId, room);
            }
            room.addProperty("del", 0);
            room.addProperty("updateTimestamp", String.valueOf(stamp()));
            return ok(room.deepCopy());
        }
    }

    private Reply deleteContactRoom(Call c) throws IOException {
        String user = c.user();
        String roomId = text(c.json(), "roomId");
        synchronized (this) {
            JsonObject room = contactRooms.getOrDefault(user, Map.of()).get(roomId);
            if (room == null || number(room, "del") > 0) {
                throw new Failure(404, "room " + roomId + " is not among the contacts");
            }
            room.addProperty("del", 1);
            room.addProperty("updateTimestamp", String.valueOf(stamp()));
            return ok(null);
        }
    }

    /** The contact rooms changed after updateTime, deletions included; obj.updateTime is the new cursor. */
    private Reply contactRoomIncrement(Call c) throws IOException {
        String user = c.user();
        long since = number(c.json(), "updateTime");
        synchronized (this) {
            List<JsonObject> changed = new ArrayList<>();
            for (JsonObject room : contactRooms.getOrDefault(user, Map.of()).values()) {
                if (Long.parseLong(room.get("updateTimestamp").getAsString()) > since) {
                    changed.add(room.deepCopy());
                }
            }
            changed.sort(Comparator.comparingLong(r -> Long.parseLong(r.get("updateTimestamp").getAsString())));
            return increment(changed, since);
        }
    }

    /** The organisation's departments or users changed after the caller's updateTime (usage counts left out). */
    private Reply directoryIncrement(Call c, String kind) throws IOException {
        c.user();
        long since = number(c.json(), "updateTime");
        synchronized (this) {
            List<JsonObject> changed = new ArrayList<>();
            for (JsonElement item : org.getAsJsonArray(kind)) {
                if (number(item.getAsJsonObject(), "updateTimestamp") > since) {
                    JsonObject copy = item.getAsJsonObject().deepCopy();
                    copy.remove("usage");
                    changed.add(copy);
                }
            }
            changed.sort(Comparator.comparingLong(x -> number(x, "updateTimestamp")));
            return increment(changed, since);
        }
    }

    // ---------------------------------------------------------------- contacts

    private Reply addContact(Call c) throws IOException {
        String user = c.user();
        JsonObject body = c.json();
        synchronized (this) {
            List<JsonObject> mine = contacts.computeIfAbsent(user, k -> new ArrayList<>());
            JsonObject contact = findContact(mine, null, text(body, "matrixId"));
            if (contact == null) {
                contact = new JsonObject();
                String id = nextId("contact");
                contact.addProperty("id", id);
                contact.addProperty("contactId", id);
                mine.add(contact);
            }
            merge(contact, body);
            return ok(contact.deepCopy());
        }
    }

    private Reply updateContact(Call c) throws IOException {
        String user = c.user();
        JsonObject body = c.json();
        String id = !text(body, "id").isEmpty() ? text(body, "id") : text(body, "contactId");
        synchronized (this) {
            JsonObject contact = findContact(contacts.getOrDefault(user, List.of()), id, text(body, "matrixId"));
            if (contact == null) {
                throw new Failure(404, "no such contact");
            }
            merge(contact, body);
            return ok(contact.deepCopy());
        }
    }

    /** key is a contact id or a Matrix id (callers pass either). */
    private Reply deleteContact(Call c, String key) throws IOException {
        String user = c.user();
        synchronized (this) {
            JsonObject contact = findContact(contacts.getOrDefault(user, List.of()), key, key);
            if (contact == null) {
                throw new Failure(404, "no such contact: " + key);
            }
            contact.addProperty("del", 1);
            contact.addProperty("updateTimestamp", stamp());
            return ok(null);
        }
    }

    /** The contacts changed after updateTime, deletions included; obj.updateTime is the new cursor. */
    private Reply contactIncrement(Call c) throws IOException {
        String user = c.user();
        JsonObject body = c.json();
        long since = body.has("updateTime") ? number(body, "updateTime") : number(body, "updateTimestamp");
        synchronized (this) {
            List<JsonObject> changed = new ArrayList<>();
            for (JsonObject contact : contacts.getOrDefault(user, List.of())) {
                if (number(contact, "updateTimestamp") > since) {
                    changed.add(contact.deepCopy());
                }
            }
            changed.sort(Comparator.comparingLong(x -> number(x, "updateTimestamp")));
            return increment(changed, since);
        }
    }

    private Reply exportContacts(Call c) throws IOException {
        String user = c.user();
        List<JsonObject> live = new ArrayList<>();
        synchronized (this) {
            for (JsonObject contact : contacts.getOrDefault(user, List.of())) {
                if (number(contact, "del") == 0) {
                    live.add(contact.deepCopy());
                }
            }
        }
        Reply reply = new Reply(200, "text/vcard; charset=utf-8", VCards.write(live).getBytes(StandardCharsets.UTF_8));
        reply.headers.put("Content-Disposition", "attachment; filename=\"contact.vcf\"");
        return reply;
    }

    private Reply uploadContacts(Call c) throws IOException {
        String user = c.user();
        List<JsonObject> cards = VCards.read(filePart(c));
        synchronized (this) {
            List<JsonObject> mine = contacts.computeIfAbsent(user, k -> new ArrayList<>());
            for (JsonObject card : cards) {
                JsonObject contact = findContact(mine, null, text(card, "matrixId"));
                if (contact == null) {
                    contact = new JsonObject();
                    String id = nextId("contact");
                    contact.addProperty("id", id);
                    contact.addProperty("contactId", id);
                    mine.add(contact);
                }
                merge(contact, card);
            }
        }
        return new Reply(200, wrap(200, "imported " + cards.size() + " contacts", null, null, cards.size(), false));
    }

    private static JsonObject findContact(List<JsonObject> list, String id, String matrixId) {
        for (JsonObject contact : list) {
            if (id != null && !id.isEmpty() && id.equals(text(contact, "id"))) {
                return contact;
            }
        }
        for (JsonObject contact : list) {
            if (matrixId != null && !matrixId.isEmpty() && matrixId.equals(text(contact, "matrixId"))
                    && number(contact, "del") == 0) {
                return contact;
            }
        }
        return null;
    }

    /** Copies the client's fields onto the record; the server keeps id, contactId, del and updateTimestamp. */
    private void merge(JsonObject contact, JsonObject fields) {
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
            switch (field.getKey()) {
                case "id":
                case "contactId":
                case "del":
                case "updateTimestamp":
                    break;
                default:
                    contact.add(field.getKey(), field.getValue().deepCopy());
            }
        }
        contact.addProperty("del", 0);
        contact.addProperty("updateTimestamp", stamp());
    }

    private Reply increment(List<JsonObject> changed, long since) {
        long cursor = since;
        for (JsonObject item : changed) {
            cursor = Math.max(cursor, Long.parseLong(item.get("updateTimestamp").getAsString()));
        }
        JsonObject obj = new JsonObject();
        obj.addProperty("updateTime", cursor);
        JsonArray results = new JsonArray();
        changed.forEach(results::add);
        return new Reply(200, wrap(200, "OK", obj, results, changed.size(), false));
    }

    // ---------------------------------------------------------------- chat search

    /**
     * Searches the messages of the caller's joined rooms (read from the homeserver with the caller's
     * token). Body: {filters: [{field, value|keyword|keywords}], limit|pageSize|perPage, offset|from};
     * filters: body (contains, any case), type (CHAT = m.room.message), room_id, message_type
     * (FILE = m.file, ...), sender. Results, newest first: {room_id, origin_server_ts, body, event}.
     */
    private Reply searchChats(Call c) throws IOException {
        c.user();
        JsonObject body = c.json();
        List<JsonObject> filters = objects(body.get("filters"));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject event : events(c)) {
            if (matches(event, filters)) {
                hits.add(event);
            }
        }
        int offset = (int) firstNumber(body, 0, "offset", "from");
        int limit = (int) firstNumber(body, 20, "limit", "pageSize", "perPage", "size");
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(hits.size(), offset + limit); i++) {
            page.add(hit(hits.get(i)));
        }
        return list(page, hits.size(), offset + page.size());
    }

    /**
     * Counts matches per room. Body: {limit, groups: [{filters: [...], field: "room_id"}]}; obj:
     * {rooms: {more, room_count, results: [{room_id, keywordCount, firstChat}]}}, rooms with the newest
     * match first, at most limit of them (0: all).
     */
    private Reply searchChatStatistics(Call c) throws IOException {
        c.user();
        JsonObject body = c.json();
        List<JsonObject> events = events(c);
        Map<String, List<JsonObject>> byRoom = new LinkedHashMap<>();
        for (JsonObject group : objects(body.get("groups"))) {
            List<JsonObject> filters = objects(group.get("filters"));
            String field = text(group, "field").isEmpty() ? "room_id" : text(group, "field");
            for (JsonObject event : events) {
                if (matches(event, filters) && !text(event, field).isEmpty()) {
                    byRoom.computeIfAbsent(text(event, field), k -> new ArrayList<>()).add(event);
                }
            }
        }
        int limit = (int) number(body, "limit");
        JsonArray results = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> room : byRoom.entrySet()) {
            if (limit > 0 && results.size() == limit) {
                break;
            }
            JsonObject count = new JsonObject();
            count.addProperty("room_id", room.getKey());
            count.addProperty("keywordCount", room.getValue().size());
            count.add("firstChat", hit(room.getValue().get(0)));
            results.add(count);
        }
        JsonObject rooms = new JsonObject();
        rooms.addProperty("more", results.size() < byRoom.size());
        rooms.addProperty("room_count", byRoom.size());
        rooms.add("results", results);
        JsonObject obj = new JsonObject();
        obj.add("rooms", rooms);
        return ok(obj);
    }

    /** The caller's events, newest first. */
    private List<JsonObject> events(Call c) {
        List<JsonObject> events;
        try {
            events = homeserver.joinedRoomEvents(c.token());
        } catch (IOException e) {
            throw new Failure(502, "homeserver unreachable: " + e.getMessage());
        }
        events.sort(Comparator.comparingLong((JsonObject e) -> number(e, "origin_server_ts")).reversed());
        return events;
    }

    private static boolean matches(JsonObject event, List<JsonObject> filters) {
        JsonObject content = event.has("content") && event.get("content").isJsonObject()
                ? event.getAsJsonObject("content") : new JsonObject();
        for (JsonObject filter : filters) {
            String value = "";
            for (String name : new String[]{"value", "keyword", "keywords"}) {
                if (value.isEmpty()) {
                    value = text(filter, name);
                }
            }
            boolean ok;
            switch (text(filter, "field")) {
                case "body":
                    ok = text(content, "body").toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT));
                    break;
                case "type":
                    ok = value.equalsIgnoreCase("CHAT") ? text(event, "type").equals("m.room.message")
                            : text(event, "type").equals(value);
                    break;
                case "message_type":
                    ok = text(content, "msgtype").equalsIgnoreCase("m." + value) || text(content, "msgtype").equals(value);
                    break;
                case "room_id":
                case "sender":
                    ok = text(event, text(filter, "field")).equals(value);
                    break;
                default:
                    ok = text(content, text(filter, "field")).equals(value);
            }
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    private static JsonObject hit(JsonObject event) {
        JsonObject hit = new JsonObject();
        hit.addProperty("room_id", text(event, "room_id"));
        hit.addProperty("origin_server_ts", number(event, "origin_server_ts"));
        JsonElement content = event.get("content");
        hit.addProperty("body", content != null && content.isJsonObject() ? text(content.getAsJsonObject(), "body") : "");
        hit.add("event", event);
        return hit;
    }

    // ---------------------------------------------------------------- favourites

    /**
     * Body: {collectionType, collectionId (the event id), content}. The favourite gets favoriteId,
     * sequenceId, timestamp and senderMatrixId (content.fromMatrixId, else the collector); saving an
     * event again replaces its favourite.
     */
    private Reply collect(Call c) throws IOException {
        String user = c.user();
        JsonObject body = c.json();
        if (number(body, "collectionType") == 0) {
            throw new Failure(400, "collectionType is required");
        }
        synchronized (this) {
            List<JsonObject> mine = favourites.computeIfAbsent(user, k -> new ArrayList<>());
            String collectionId = text(body, "collectionId");
            if (!collectionId.isEmpty()) {
                mine.removeIf(f -> collectionId.equals(text(f, "collectionId")));
            }
            JsonObject favourite = new JsonObject();
            favourite.addProperty("favoriteId", nextId("fav"));
            favourite.addProperty("sequenceId", ++lastId);
            favourite.addProperty("timestamp", stamp());
            favourite.addProperty("collectionId", collectionId);
            favourite.addProperty("collectionType", number(body, "collectionType"));
            JsonElement content = body.has("content") ? body.get("content").deepCopy() : JsonNull.INSTANCE;
            favourite.add("content", content);
            String sender = content.isJsonObject() ? text(content.getAsJsonObject(), "fromMatrixId") : "";
            favourite.addProperty("senderMatrixId", sender.isEmpty() ? user : sender);
            mine.add(favourite);
            return ok(favourite.deepCopy());
        }
    }

    /**
     * Lists (or, with search, finds by keyword in the content) the caller's favourites of
     * collectionTypes (or collectionType; none: all), newest first. The callers send the number of
     * favourites already shown as sequenceId, so it is the offset of the page; perPage its size.
     */
    private Reply listFavourites(Call c, boolean search) throws IOException {
        String user = c.user();
        JsonObject body = c.json();
        List<Long> types = new ArrayList<>();
        if (body.has("collectionTypes") && body.get("collectionTypes").isJsonArray()) {
            body.getAsJsonArray("collectionTypes").forEach(t -> types.add(t.getAsLong()));
        } else if (number(body, "collectionType") != 0) {
            types.add(number(body, "collectionType"));
        }
        String keyword = text(body, "keyword").toLowerCase(Locale.ROOT);
        int offset = (int) number(body, "sequenceId");
        int perPage = body.has("perPage") && number(body, "perPage") > 0 ? (int) number(body, "perPage") : 20;
        List<JsonObject> found = new ArrayList<>();
        synchronized (this) {
            for (JsonObject favourite : favourites.getOrDefault(user, List.of())) {
                if (!types.isEmpty() && !types.contains(number(favourite, "collectionType"))) {
                    continue;
                }
                if (search && !contains(favourite.get("content"), keyword)) {
                    continue;
                }
                found.add(favourite.deepCopy());
            }
        }
        found.sort(Comparator.comparingLong((JsonObject f) -> number(f, "sequenceId")).reversed());
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(found.size(), offset + perPage); i++) {
            page.add(found.get(i));
        }
        return list(page, found.size(), offset + page.size());
    }

    /** Removes the caller's favourites named by collectionId or favoriteId; obj is the one removed (the group delete reads it). */
    private Reply deleteFavourites(Call c, List<String> ids, boolean group) throws IOException {
        String user = c.user();
        List<JsonObject> removed = new ArrayList<>();
        synchronized (this) {
            for (JsonObject favourite : favourites.getOrDefault(user, List.of())) {
                boolean named = ids.contains(text(favourite, "collectionId")) || ids.contains(text(favourite, "favoriteId"));
                if (named && (!group || number(favourite, "collectionType") == 104)) {
                    removed.add(favourite);
                }
            }
            favourites.getOrDefault(user, new ArrayList<>()).removeAll(removed);
        }
        if (removed.isEmpty()) {
            throw new Failure(404, "no such favourite: " + ids);
        }
        return new Reply(200, wrap(200, "OK", removed.size() == 1 ? removed.get(0) : null, null, removed.size(), false));
    }

    private static boolean contains(JsonElement value, String keyword) {
        if (value == null || value.isJsonNull()) {
            return false;
        }
        if (value.isJsonPrimitive()) {
            return value.getAsString().toLowerCase(Locale.ROOT).contains(keyword);
        }
        if (value.isJsonArray()) {
            for (JsonElement e : value.getAsJsonArray()) {
                if (contains(e, keyword)) {
                    return true;
                }
            }
            return false;
        }
        for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet()) {
            if (contains(e.getValue(), keyword)) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- state helpers

    /** A strictly increasing millisecond time, so increments never miss a change. */
    private synchronized long stamp() {
        lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
        return lastStamp;
    }

    private synchronized String nextId(String kind) {
        return kind + "-" + (++lastId);
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = route(new Call(exchange));
        } catch (Failure f) {
            reply = new Reply(f.code, wrap(f.code, f.getMessage(), null, null, null, null));
        } catch (RuntimeException | IOException e) {
            reply = new Reply(500, wrap(500, String.valueOf(e), null, null, null, null));
        }
        reply.headers.forEach((k, v) -> exchange.getResponseHeaders().set(k, v));
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static JsonObject wrap(int code, String message, JsonElement obj, JsonArray results, Integer total, Boolean hasNext) {
        JsonObject response = new JsonObject();
        response.addProperty("code", code);
        response.addProperty("message", message);
        if (obj != null && !obj.isJsonNull()) {
            response.add("obj", obj);
        }
        if (results != null) {
            response.add("results", results);
        }
        if (total != null) {
            response.addProperty("total", total);
        }
        if (hasNext != null) {
            response.addProperty("hasNext", hasNext);
        }
        return response;
    }

    private static Reply ok(JsonElement obj) {
        return new Reply(200, wrap(200, "OK", obj, null, null, null));
    }

    /** A page of a list answer: results, the total before paging, and whether more follow after end. */
    private static Reply list(JsonArray page, int total, int end) {
        return new Reply(200, wrap(200, "OK", null, page, total, end < total));
    }

    private final class Call {
        final HttpExchange exchange;
        final String method;
        final String path;
        private byte[] body;
        private JsonObject json;

        Call(HttpExchange exchange) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            String p = exchange.getRequestURI().getRawPath();
            this.path = p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
        }

        byte[] body() throws IOException {
            if (body == null) {
                try (InputStream in = exchange.getRequestBody()) {
                    body = in.readAllBytes();
                }
            }
            return body;
        }

        JsonObject json() {
            if (json == null) {
                try {
                    String text = new String(body(), StandardCharsets.UTF_8).trim();
                    JsonElement parsed = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
                    if (!parsed.isJsonObject()) {
                        throw new Failure(400, "a JSON object is expected");
                    }
                    json = parsed.getAsJsonObject();
                } catch (IOException | JsonParseException e) {
                    throw new Failure(400, "bad JSON body: " + e.getMessage());
                }
            }
            return json;
        }

        String token() {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
                return auth.substring(7).trim();
            }
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    if (pair.startsWith("access_token=")) {
                        return URLDecoder.decode(pair.substring(13), StandardCharsets.UTF_8);
                    }
                }
            }
            throw new Failure(401, "missing access token");
        }

        /** The Matrix id of the caller; 401 without a token the homeserver accepts. */
        String user() throws IOException {
            String token = token();
            String user;
            try {
                user = homeserver.whoami(token);
            } catch (IOException e) {
                throw new Failure(502, "homeserver unreachable: " + e.getMessage());
            }
            if (user == null) {
                throw new Failure(401, "unknown access token");
            }
            return user;
        }

        String optionalUser() throws IOException {
            try {
                return user();
            } catch (Failure f) {
                return null;
            }
        }
    }

    private static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new HashMap<>();

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        Reply(int status, JsonObject json) {
            this(status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static final class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    // ---------------------------------------------------------------- JSON helpers

    private static String text(JsonObject object, String name) {
        return VCards.text(object, name);
    }

    private static long number(JsonObject object, String name) {
        JsonElement value = object.get(name);
        if (value == null || !value.isJsonPrimitive()) {
            return 0;
        }
        JsonPrimitive p = value.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean() ? 1 : 0;
        }
        try {
            return p.getAsLong();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long firstNumber(JsonObject object, long fallback, String... names) {
        for (String name : names) {
            if (object.has(name) && number(object, name) > 0) {
                return number(object, name);
            }
        }
        return fallback;
    }

    private static String decode(String segment) {
        return URLDecoder.decode(segment.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static List<String> strings(JsonElement array) {
        List<String> list = new ArrayList<>();
        if (array != null && array.isJsonArray()) {
            array.getAsJsonArray().forEach(e -> list.add(e.getAsString()));
        }
        return list;
    }

    private static List<JsonObject> objects(JsonElement array) {
        List<JsonObject> list = new ArrayList<>();
        if (array != null && array.isJsonArray()) {
            array.getAsJsonArray().forEach(e -> list.add(e.getAsJsonObject()));
        }
        return list;
    }

    private static byte[] filePart(Call c) throws IOException {
        String type = c.exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            throw new Failure(400, "a multipart/form-data body is expected");
        }
        String boundary = type.substring(at + 9).split(";")[0].replace("\"", "").trim();
        String text = new String(c.body(), StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headersEnd);
            if (headers.contains("name=\"fileName\"") || headers.contains("filename=")) {
                String content = part.substring(headersEnd + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                return content.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        throw new Failure(400, "no file part named fileName");
    }
}
