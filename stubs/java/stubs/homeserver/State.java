// Stands in for a Matrix homeserver's store: users (from users.json), devices and tokens, rooms with their
// events and state, receipts, typing, account data, media, 3PID validation and identity bindings, in memory.
// Every access holds this object's monitor; each change moves the stream position on and wakes /sync.
package stubs.homeserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import static stubs.homeserver.HomeServer.arrOf;
import static stubs.homeserver.HomeServer.err;
import static stubs.homeserver.HomeServer.obj;
import static stubs.homeserver.HomeServer.objOf;
import static stubs.homeserver.HomeServer.str;

final class State {
    static final String SERVER = "localhost";
    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    record Expiring(String value, long until) {
        boolean live() {
            return System.currentTimeMillis() < until;
        }
    }

    record Media(String contentType, String filename, byte[] bytes) {
    }

    /** Account data content with the stream position of its last change. */
    record Data(JsonObject content, long pos) {
    }

    record Receipt(String eventId, long ts, long pos) {
    }

    record ToDevice(JsonObject message, long pos) {
    }

    static final class ThreePid {
        final String medium;
        final String address;
        final long addedAt;

        ThreePid(String medium, String address, long addedAt) {
            this.medium = medium;
            this.address = address;
            this.addedAt = addedAt;
        }

        JsonObject toJson() {
            return obj("medium", medium, "address", address, "validated_at", addedAt, "added_at", addedAt);
        }
    }

    /** A 3PID validation session (requestToken, submitToken). */
    static final class Validation {
        String sid;
        String clientSecret;
        String medium;
        String address;
        String token;
        long validatedAt;
    }

    static final class Backup {
        final String version;
        String algorithm;
        JsonObject authData;
        boolean deleted;
        int etag;
        /** room id -> session id -> key data */
        final Map<String, Map<String, JsonObject>> rooms = new LinkedHashMap<>();

        Backup(String version) {
            this.version = version;
        }

        int count() {
            return rooms.values().stream().mapToInt(Map::size).sum();
        }
    }

    static final class User {
        final String id;
        final String localpart;
        String password;
        String displayname;
        String avatarUrl;
        final List<ThreePid> threepids = new ArrayList<>();
        final Map<String, Data> accountData = new LinkedHashMap<>();
        /** room id -> type -> data */
        final Map<String, Map<String, Data>> roomAccountData = new LinkedHashMap<>();
        final List<String> forgotten = new ArrayList<>();
        String presence = "offline";
        String statusMsg;
        long lastActive;
        long presencePos;
        final Map<String, Device> devices = new LinkedHashMap<>();
        final List<JsonObject> filters = new ArrayList<>();
        JsonObject pushRules;
        final List<JsonObject> pushers = new ArrayList<>();
        /** "weixin"/"alipay" -> the third-party account id */
        final Map<String, String> oauth = new LinkedHashMap<>();
        final Map<String, JsonObject> crossSigning = new LinkedHashMap<>();
        long keysPos;
        final List<Backup> backups = new ArrayList<>();

        User(String localpart) {
            this.localpart = localpart;
            this.id = "@" + localpart + ":" + SERVER;
        }
    }

    static final class Device {
        final User user;
        final String id;
        String displayName;
        String token;
        String lastSeenIp;
        long lastSeenTs;
        JsonObject keys;
        final Map<String, JsonElement> oneTimeKeys = new LinkedHashMap<>();
        final Map<String, JsonElement> fallbackKeys = new LinkedHashMap<>();
        final List<ToDevice> inbox = new ArrayList<>();
        /** "room id txn id" -> event id, so a retried send returns the first event */
        final Map<String, String> txns = new HashMap<>();

        Device(User user, String id) {
            this.user = user;
            this.id = id;
        }
    }

    static final class Event {
        final JsonObject json;
        final long pos;
        final Device device;
        final String txnId;

        Event(JsonObject json, long pos, Device device, String txnId) {
            this.json = json;
            this.pos = pos;
            this.device = device;
            this.txnId = txnId;
        }

        String id() {
            return str(json, "event_id");
        }

        String type() {
            return str(json, "type");
        }

        String sender() {
            return str(json, "sender");
        }

        String stateKey() {
            return str(json, "state_key");
        }

        boolean isState() {
            return json.has("state_key");
        }

        JsonObject content() {
            return json.getAsJsonObject("content");
        }

        long ts() {
            return json.get("origin_server_ts").getAsLong();
        }

        JsonObject toClient(Device viewer) {
            JsonObject o = json.deepCopy();
            JsonObject unsigned = objOf(o, "unsigned");
            if (unsigned == null) o.add("unsigned", unsigned = new JsonObject());
            unsigned.addProperty("age", Math.max(0, System.currentTimeMillis() - ts()));
            if (viewer != null && viewer == device && txnId != null) unsigned.addProperty("transaction_id", txnId);
            return o;
        }

        JsonObject stripped() {
            return obj("type", type(), "state_key", stateKey(), "content", content().deepCopy(), "sender", sender());
        }
    }

    static final class Room {
        final String id;
        final List<Event> timeline = new ArrayList<>();
        final Map<String, Event> byId = new HashMap<>();
        final Map<String, Event> state = new LinkedHashMap<>();
        /** user id -> time the typing notice runs out */
        final Map<String, Long> typing = new LinkedHashMap<>();
        long typingPos;
        /** receipt type -> user id -> receipt */
        final Map<String, Map<String, Receipt>> receipts = new LinkedHashMap<>();
        String visibility = "private";

        Room(String id) {
            this.id = id;
        }

        Event state(String type, String stateKey) {
            return state.get(type + "\u0000" + stateKey);
        }

        JsonObject content(String type, String stateKey) {
            Event e = state(type, stateKey);
            return e == null ? null : e.content();
        }

        String text(String type, String key) {
            return str(content(type, ""), key);
        }

        String membership(String userId) {
            return str(content("m.room.member", userId), "membership");
        }

        List<String> members(String membership) {
            List<String> out = new ArrayList<>();
            for (Event e : state.values()) {
                if (e.type().equals("m.room.member") && membership.equals(str(e.content(), "membership"))) out.add(e.stateKey());
            }
            return out;
        }

        int power(String userId) {
            JsonObject pl = content("m.room.power_levels", "");
            if (pl == null) {
                JsonObject create = content("m.room.create", "");
                return create != null && userId.equals(str(create, "creator")) ? 100 : 0;
            }
            JsonObject users = objOf(pl, "users");
            if (users != null && users.has(userId)) return users.get(userId).getAsInt();
            return pl.has("users_default") ? pl.get("users_default").getAsInt() : 0;
        }

        /** ban, kick, redact, invite, state_default, events_default, or notifications.room */
        int level(String name) {
            JsonObject pl = content("m.room.power_levels", "");
            if (name.startsWith("notifications.")) {
                JsonObject n = objOf(pl, "notifications");
                String k = name.substring("notifications.".length());
                return n != null && n.has(k) ? n.get(k).getAsInt() : 50;
            }
            if (pl != null && pl.has(name)) return pl.get(name).getAsInt();
            return switch (name) {
                case "invite", "events_default" -> 0;
                default -> pl == null && name.equals("state_default") ? 0 : 50;
            };
        }

        int eventLevel(String type, boolean isState) {
            JsonObject events = objOf(content("m.room.power_levels", ""), "events");
            if (events != null && events.has(type)) return events.get(type).getAsInt();
            return level(isState ? "state_default" : "events_default");
        }

        /** Position of the event that began the user's current run of "join" membership, or -1. */
        long joinedSince(String userId) {
            long since = -1;
            for (int i = timeline.size() - 1; i >= 0; i--) {
                Event e = timeline.get(i);
                if (!e.type().equals("m.room.member") || !userId.equals(e.stateKey())) continue;
                if (!"join".equals(str(e.content(), "membership"))) break;
                since = e.pos;
            }
            return since;
        }

        Event lastMembershipEvent(String userId) {
            return state("m.room.member", userId);
        }

        /** The state as it stood after the events before position pos (from position after, when given). */
        Map<String, Event> stateBetween(long after, long before) {
            Map<String, Event> out = new LinkedHashMap<>();
            for (Event e : timeline) {
                if (e.pos >= before) break;
                if (e.pos > after && e.isState()) out.put(e.type() + "\u0000" + e.stateKey(), e);
            }
            return out;
        }
    }

    final SecureRandom random = new SecureRandom();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Device> tokens = new HashMap<>();
    final Map<String, Room> rooms = new LinkedHashMap<>();
    final Map<String, String> aliases = new LinkedHashMap<>();
    final Map<String, Media> media = new HashMap<>();
    /** login token (SSO) -> user id */
    final Map<String, Expiring> loginTokens = new HashMap<>();
    /** "medium address" -> code sent by login/getvercode */
    final Map<String, Expiring> verCodes = new HashMap<>();
    final Map<String, Validation> validations = new LinkedHashMap<>();
    /** OpenID token -> user id */
    final Map<String, Expiring> openIdTokens = new HashMap<>();
    /** identity service token -> user id */
    final Map<String, String> identityTokens = new HashMap<>();
    /** "medium address" -> user id: the identity service's associations */
    final Map<String, String> bindings = new LinkedHashMap<>();
    final List<JsonObject> reports = new ArrayList<>();
    final String pepper;
    final Timer timer = new Timer("homeserver-timer", true);
    String baseUrl;
    // Starts at 1: a next_batch of s0 would read as no since token (an initial sync) when it comes back.
    long pos = 1;

    State(InputStream usersFile) {
        pepper = newId(16);
        if (usersFile == null) throw new IllegalStateException("users.json is not on the class path");
        JsonObject root = JsonParser.parseReader(new InputStreamReader(usersFile, StandardCharsets.UTF_8)).getAsJsonObject();
        long now = System.currentTimeMillis();
        for (JsonElement el : root.getAsJsonArray("users")) {
            JsonObject u = el.getAsJsonObject();
            User user = new User(str(u, "user"));
            user.password = str(u, "password");
            user.displayname = str(u, "displayname");
            user.pushRules = PushRules.defaults(user.localpart);
            JsonArray pids = arrOf(u, "threepids");
            if (pids != null) {
                for (JsonElement p : pids) {
                    JsonObject t = p.getAsJsonObject();
                    ThreePid pid = new ThreePid(str(t, "medium"), str(t, "address"), now);
                    user.threepids.add(pid);
                    if (HomeServer.bool(t, "bound", false)) bindings.put(pid.medium + " " + pid.address, user.id);
                }
            }
            users.put(user.id, user);
        }
    }

    void stop() {
        timer.cancel();
    }

    String newId(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) sb.append(ALPHABET.charAt(random.nextInt(ALPHABET.length())));
        return sb.toString();
    }

    String newCode() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    /** Moves the stream on and wakes every waiting /sync. */
    long bump() {
        pos++;
        notifyAll();
        return pos;
    }

    static long now() {
        return System.currentTimeMillis();
    }

    void later(long delayMs, Runnable task) {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (State.this) {
                    task.run();
                }
            }
        }, delayMs);
    }

    // ---- users, devices, tokens ----

    User user(String userId) {
        User u = users.get(userId);
        if (u == null) throw err(404, "M_NOT_FOUND", "Unknown user " + userId);
        return u;
    }

    /** A login name: a local part or a full user id. */
    User userByName(String name) {
        if (name == null) return null;
        String id = name.startsWith("@") ? name : "@" + name.toLowerCase() + ":" + SERVER;
        return users.get(id);
    }

    User userBy3pid(String medium, String address) {
        for (User u : users.values()) {
            for (ThreePid p : u.threepids) {
                if (p.medium.equals(medium) && same3pid(medium, p.address, address)) return u;
            }
        }
        return null;
    }

    static boolean same3pid(String medium, String a, String b) {
        if (a == null || b == null) return false;
        if (medium.equals("msisdn")) {
            String x = a.replaceAll("\\D", ""), y = b.replaceAll("\\D", "");
            return x.equals(y) || x.equals("86" + y) || y.equals("86" + x);
        }
        return a.equalsIgnoreCase(b.trim());
    }

    Device authenticate(String token) {
        if (token == null || token.isEmpty()) throw err(401, "M_MISSING_TOKEN", "Missing access token");
        Device d = tokens.get(token);
        if (d == null) throw err(401, "M_UNKNOWN_TOKEN", "Unrecognised access token").with("soft_logout", false);
        return d;
    }

    Device login(User user, String deviceId, String displayName) {
        Device d = deviceId == null ? null : user.devices.get(deviceId);
        if (d == null) {
            d = new Device(user, deviceId != null ? deviceId : newId(10).toUpperCase());
            d.displayName = displayName;
            user.devices.put(d.id, d);
        } else if (d.token != null) {
            tokens.remove(d.token);
        }
        d.token = "syt_" + newId(32);
        d.lastSeenTs = now();
        tokens.put(d.token, d);
        return d;
    }

    void removeDevice(Device d) {
        if (d.token != null) tokens.remove(d.token);
        d.token = null;
        d.user.devices.remove(d.id);
        if (d.keys != null) d.user.keysPos = bump();
        // A /sync waiting on this device's token ends with 401.
        notifyAll();
    }

    void checkPassword(User u, String password) {
        if (u == null || password == null || !password.equals(u.password)) {
            throw err(403, "M_FORBIDDEN", "Invalid username or password");
        }
    }

    void setAccountData(User u, String roomId, String type, JsonObject content) {
        Map<String, Data> map = roomId == null ? u.accountData : u.roomAccountData.computeIfAbsent(roomId, k -> new LinkedHashMap<>());
        map.put(type, new Data(content, bump()));
    }

    JsonObject accountData(User u, String roomId, String type) {
        Map<String, Data> map = roomId == null ? u.accountData : u.roomAccountData.get(roomId);
        Data d = map == null ? null : map.get(type);
        return d == null ? null : d.content();
    }

    // ---- rooms ----

    Room room(String idOrAlias) {
        String id = idOrAlias.startsWith("#") ? aliases.get(idOrAlias) : idOrAlias;
        Room r = id == null ? null : rooms.get(id);
        if (r == null) throw err(404, "M_NOT_FOUND", "Unknown room " + idOrAlias);
        return r;
    }

    Event event(Room r, String eventId) {
        Event e = r.byId.get(eventId);
        if (e == null) throw err(404, "M_NOT_FOUND", "Event not found");
        return e;
    }

    Event append(Room r, Device d, String sender, String type, String stateKey, JsonObject content, String txnId) {
        long p = bump();
        JsonObject ev = obj("type", type, "room_id", r.id, "sender", sender, "content", content,
                "origin_server_ts", now(), "event_id", "$" + newId(32));
        if (stateKey != null) {
            ev.addProperty("state_key", stateKey);
            Event prev = r.state(type, stateKey);
            if (prev != null) ev.add("unsigned", obj("prev_content", prev.content().deepCopy(), "replaces_state", prev.id()));
        }
        Event e = new Event(ev, p, d, txnId);
        r.timeline.add(e);
        r.byId.put(e.id(), e);
        if (stateKey != null) r.state.put(type + "\u0000" + stateKey, e);
        if (d != null && txnId != null) d.txns.put(r.id + " " + txnId, e.id());
        return e;
    }

    /** Sends an event as the device's user, after the membership and power checks. */
    Event send(Room r, Device d, String type, String stateKey, JsonObject content, String txnId) {
        String sender = d.user.id;
        if (txnId != null) {
            String done = d.txns.get(r.id + " " + txnId);
            if (done != null) return r.byId.get(done);
        }
        if (!"join".equals(r.membership(sender))) throw err(403, "M_FORBIDDEN", "User " + sender + " not in room " + r.id);
        if (r.power(sender) < r.eventLevel(type, stateKey != null)) {
            throw err(403, "M_FORBIDDEN", "You don't have permission to send " + type);
        }
        if (stateKey != null && stateKey.startsWith("@") && !stateKey.equals(sender) && !type.equals("m.room.member")) {
            throw err(403, "M_FORBIDDEN", "You cannot set the state of another user");
        }
        if (type.equals("m.room.canonical_alias")) {
            List<String> named = new ArrayList<>();
            if (str(content, "alias") != null) named.add(str(content, "alias"));
            JsonArray alt = arrOf(content, "alt_aliases");
            if (alt != null) alt.forEach(a -> named.add(a.getAsString()));
            for (String a : named) {
                if (!r.id.equals(aliases.get(a))) throw err(400, "M_BAD_ALIAS", "Room alias " + a + " does not point to the room");
            }
        }
        return append(r, d, sender, type, stateKey, content, txnId);
    }

    JsonObject memberContent(String membership, User target, String reason) {
        JsonObject c = obj("membership", membership, "reason", reason);
        if (target != null && (membership.equals("join") || membership.equals("invite"))) {
            if (target.displayname != null) c.addProperty("displayname", target.displayname);
            if (target.avatarUrl != null) c.addProperty("avatar_url", target.avatarUrl);
        }
        return c;
    }

    /** Joins, leaves, invites, kicks, bans and unbans, with the checks of the membership rules. */
    Event membership(Room r, Device d, String target, String membership, String reason, JsonObject extra) {
        String actor = d.user.id;
        String current = r.membership(target);
        String actorMembership = r.membership(actor);
        User targetUser = users.get(target);
        switch (membership) {
            case "join" -> {
                if ("ban".equals(current)) throw err(403, "M_FORBIDDEN", "You are banned from this room");
                String rule = r.text("m.room.join_rules", "join_rule");
                if (!"join".equals(current) && !"invite".equals(current) && !"public".equals(rule)) {
                    throw err(403, "M_FORBIDDEN", "You are not invited to this room.");
                }
                d.user.forgotten.remove(r.id);
            }
            case "leave" -> {
                if (actor.equals(target)) {
                    if (current == null || current.equals("leave")) return r.lastMembershipEvent(target);
                    if (current.equals("ban")) throw err(403, "M_FORBIDDEN", "You are banned from this room");
                } else if ("ban".equals(current)) {
                    if (!"join".equals(actorMembership) || r.power(actor) < r.level("ban")) throw err(403, "M_FORBIDDEN", "You cannot unban users");
                } else {
                    if (!"join".equals(current) && !"invite".equals(current)) throw err(403, "M_FORBIDDEN", target + " is not in the room");
                    if (!"join".equals(actorMembership) || r.power(actor) < r.level("kick") || r.power(actor) <= r.power(target)) {
                        throw err(403, "M_FORBIDDEN", "You cannot kick " + target);
                    }
                }
            }
            case "invite" -> {
                if (targetUser == null) throw err(404, "M_NOT_FOUND", "Unknown user " + target);
                if (!"join".equals(actorMembership)) throw err(403, "M_FORBIDDEN", "You are not in the room");
                if (r.power(actor) < r.level("invite")) throw err(403, "M_FORBIDDEN", "You cannot invite users");
                if ("join".equals(current)) throw err(403, "M_FORBIDDEN", target + " is already in the room.");
                if ("ban".equals(current)) throw err(403, "M_FORBIDDEN", target + " is banned from the room");
                targetUser.forgotten.remove(r.id);
            }
            case "ban" -> {
                if (!"join".equals(actorMembership) || r.power(actor) < r.level("ban") || r.power(actor) <= r.power(target)) {
                    throw err(403, "M_FORBIDDEN", "You cannot ban " + target);
                }
            }
            default -> throw err(400, "M_BAD_JSON", "Unknown membership " + membership);
        }
        JsonObject content = memberContent(membership, targetUser, reason);
        if (extra != null) extra.entrySet().forEach(en -> content.add(en.getKey(), en.getValue()));
        return append(r, d, actor, "m.room.member", target, content, null);
    }

    /** Removes the content of a redacted event, keeping the keys that the room rules keep. */
    static void strip(Event e, JsonObject redaction) {
        JsonObject content = e.content();
        List<String> keep = switch (e.type()) {
            case "m.room.member" -> List.of("membership");
            case "m.room.create" -> List.of("creator");
            case "m.room.join_rules" -> List.of("join_rule");
            case "m.room.power_levels" -> List.of("ban", "events", "events_default", "kick", "redact", "state_default", "users", "users_default");
            case "m.room.history_visibility" -> List.of("history_visibility");
            default -> List.of();
        };
        for (String k : new ArrayList<>(content.keySet())) {
            if (!keep.contains(k)) content.remove(k);
        }
        JsonObject unsigned = objOf(e.json, "unsigned");
        if (unsigned == null) e.json.add("unsigned", unsigned = new JsonObject());
        unsigned.add("redacted_because", redaction.deepCopy());
    }

    Event redact(Room r, Device d, String eventId, String reason, String txnId) {
        if (txnId != null) {
            String done = d.txns.get(r.id + " " + txnId);
            if (done != null) return r.byId.get(done);
        }
        Event target = event(r, eventId);
        String sender = d.user.id;
        if (!"join".equals(r.membership(sender))) throw err(403, "M_FORBIDDEN", "User " + sender + " not in room " + r.id);
        if (!target.sender().equals(sender) && r.power(sender) < r.level("redact")) {
            throw err(403, "M_FORBIDDEN", "You cannot redact other users' events");
        }
        Event redaction = append(r, d, sender, "m.room.redaction", null, obj("reason", reason), txnId);
        redaction.json.addProperty("redacts", eventId);
        strip(target, redaction.json);
        return redaction;
    }

    void setTyping(Room r, String userId, boolean typing, long timeoutMs) {
        if (typing) {
            long until = now() + Math.min(Math.max(timeoutMs, 1000), 120_000);
            r.typing.put(userId, until);
            later(until - now() + 10, () -> {
                Long t = r.typing.get(userId);
                if (t != null && t <= now()) {
                    r.typing.remove(userId);
                    r.typingPos = bump();
                }
            });
        } else if (r.typing.remove(userId) == null) {
            return;
        }
        r.typingPos = bump();
    }

    void setReceipt(Room r, String userId, String type, String eventId) {
        event(r, eventId);
        Map<String, Receipt> byUser = r.receipts.computeIfAbsent(type, k -> new LinkedHashMap<>());
        Receipt old = byUser.get(userId);
        if (old != null && old.eventId().equals(eventId)) return;
        byUser.put(userId, new Receipt(eventId, now(), bump()));
    }

    /** Rooms where both users are joined (or the same user). */
    boolean shareRoom(String a, String b) {
        if (a.equals(b)) return true;
        for (Room r : rooms.values()) {
            if ("join".equals(r.membership(a)) && "join".equals(r.membership(b))) return true;
        }
        return false;
    }

    // ---- 3PID validation ----

    Validation requestToken(String clientSecret, String medium, String address, String purpose) {
        if (clientSecret == null || address == null) throw err(400, "M_MISSING_PARAM", "Missing client_secret or address");
        Validation v = null;
        for (Validation x : validations.values()) {
            if (x.clientSecret.equals(clientSecret) && x.medium.equals(medium) && same3pid(medium, x.address, address)) v = x;
        }
        if (v == null) {
            v = new Validation();
            v.sid = newId(16);
            v.clientSecret = clientSecret;
            v.medium = medium;
            v.address = address;
            v.token = newCode();
            validations.put(v.sid, v);
        }
        String link = baseUrl + HomeServer.ID + "/validate/" + medium + "/submitToken?sid=" + v.sid
                + "&client_secret=" + java.net.URLEncoder.encode(clientSecret, StandardCharsets.UTF_8) + "&token=" + v.token;
        System.out.println("[homeserver] " + purpose + ": code for " + medium + " " + address + " is " + v.token
                + " (sid " + v.sid + ", link " + link + ")");
        // With -Dstubs.inbox=<dir>, the message also lands in the user's inbox there (<medium>-<address>: its code), as on the phone.
        String inbox = System.getProperty("stubs.inbox");
        if (inbox != null) {
            try {
                java.nio.file.Files.createDirectories(java.nio.file.Path.of(inbox));
                java.nio.file.Files.writeString(java.nio.file.Path.of(inbox, medium + "-" + address), v.token);
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
        return v;
    }

    boolean submitToken(String sid, String clientSecret, String token) {
        Validation v = validations.get(sid);
        if (v == null || !v.clientSecret.equals(clientSecret)) throw err(404, "M_NO_VALID_SESSION", "No valid session was found");
        if (!v.token.equals(token)) return false;
        if (v.validatedAt == 0) v.validatedAt = now();
        return true;
    }

    Validation validated(JsonObject creds) {
        String sid = str(creds, "sid");
        String secret = str(creds, "client_secret");
        Validation v = sid == null ? null : validations.get(sid);
        if (v == null || !v.clientSecret.equals(secret)) throw err(400, "M_NO_VALID_SESSION", "No valid session was found");
        if (v.validatedAt == 0) throw err(400, "M_THREEPID_AUTH_FAILED", "The third-party identifier has not been validated");
        return v;
    }
}
