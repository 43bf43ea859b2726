// Stands in for a Matrix homeserver's room endpoints: /sync (long-poll), room creation, membership, events,
// state, members, history (/messages, /context), redaction, receipts, read markers, typing, reports, aliases,
// the public room directory and server-side message search.
package stubs.homeserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.homeserver.HomeServer.Call;
import stubs.homeserver.State.Device;
import stubs.homeserver.State.Event;
import stubs.homeserver.State.Room;
import stubs.homeserver.State.User;

import static stubs.homeserver.HomeServer.C;
import static stubs.homeserver.HomeServer.arrOf;
import static stubs.homeserver.HomeServer.bool;
import static stubs.homeserver.HomeServer.err;
import static stubs.homeserver.HomeServer.obj;
import static stubs.homeserver.HomeServer.objOf;
import static stubs.homeserver.HomeServer.required;
import static stubs.homeserver.HomeServer.str;
import static stubs.homeserver.State.SERVER;

final class RoomApi {
    private static final String ROOM = C + "/rooms/(?<room>[^/]+)";
    private final HomeServer server;
    private final State state;
    private final Sync sync;

    RoomApi(HomeServer server, ClientApi clientApi) {
        this.server = server;
        this.state = server.state;
        this.sync = new Sync(state, clientApi);
    }

    void register() {
        HomeServer s = server;
        s.route("GET", C + "/sync", this::sync);
        s.route("POST", C + "/createRoom", this::createRoom);
        s.route("GET", C + "/joined_rooms", c -> obj("joined_rooms", state.rooms.values().stream()
                .filter(r -> "join".equals(r.membership(c.user().id))).map(r -> r.id).toList()));
        s.route("POST", C + "/join/(?<room>[^/]+)", this::join);
        s.route("POST", ROOM + "/join", this::join);
        s.route("POST", ROOM + "/leave", c -> {
            state.membership(state.room(c.path("room")), c.device, c.user().id, "leave", str(c.json(), "reason"), null);
            return null;
        });
        s.route("POST", ROOM + "/forget", c -> {
            Room r = state.room(c.path("room"));
            String m = r.membership(c.user().id);
            if ("join".equals(m) || "invite".equals(m)) throw err(400, "M_UNKNOWN", "User " + c.user().id + " is in room " + r.id);
            if (!c.user().forgotten.contains(r.id)) c.user().forgotten.add(r.id);
            return null;
        });
        s.route("POST", ROOM + "/invite", this::invite);
        s.route("POST", ROOM + "/kick", c -> target(c, "leave"));
        s.route("POST", ROOM + "/ban", c -> target(c, "ban"));
        s.route("POST", ROOM + "/unban", c -> {
            Room r = state.room(c.path("room"));
            String target = required(c.json(), "user_id");
            if (!"ban".equals(r.membership(target))) throw err(403, "M_FORBIDDEN", target + " is not banned");
            state.membership(r, c.device, target, "leave", str(c.json(), "reason"), null);
            return null;
        });
        s.route("PUT", ROOM + "/send/(?<type>[^/]+)/(?<txn>[^/]+)", c -> {
            Room r = state.room(c.path("room"));
            // Below the power level the room sets for the event type, the send is refused.
            if (r.power(c.user().id) < r.eventLevel(c.path("type"), false)) throw err(403, "M_FORBIDDEN", "You don't have permission to send " + c.path("type"));
            return obj("event_id", state.send(r, c.device, c.path("type"), null, c.json(), c.path("txn")).id());
        });
        s.route("GET", ROOM + "/state/?", c -> {
            Room r = visible(c);
            return Sync.events(new ArrayList<>(r.state.values()), c.device);
        });
        String stateEvent = ROOM + "/state/(?<type>[^/]+)(?:/(?<key>[^/]*))?";
        s.route("GET", stateEvent, c -> {
            Room r = visible(c);
            Event e = r.state(c.path("type"), c.path("key") == null ? "" : c.path("key"));
            if (e == null) throw err(404, "M_NOT_FOUND", "Event not found.");
            return e.content().deepCopy();
        });
        s.route("PUT", stateEvent, this::putState);
        s.route("GET", ROOM + "/members", this::members);
        s.route("GET", ROOM + "/joined_members", c -> {
            Room r = joinedRoom(c);
            JsonObject joined = new JsonObject();
            for (String id : r.members("join")) {
                JsonObject m = r.content("m.room.member", id);
                joined.add(id, obj("display_name", str(m, "displayname"), "avatar_url", str(m, "avatar_url")));
            }
            return obj("joined", joined);
        });
        s.route("GET", ROOM + "/messages", this::messages);
        s.route("GET", ROOM + "/context/(?<event>[^/]+)", this::context);
        s.route("GET", ROOM + "/event/(?<event>[^/]+)", c -> {
            Room r = state.room(c.path("room"));
            Event e = state.event(r, c.path("event"));
            if (e.pos > upper(r, c.user())) throw err(404, "M_NOT_FOUND", "Event not found");
            return e.toClient(c.device);
        });
        s.route("PUT", ROOM + "/redact/(?<event>[^/]+)/(?<txn>[^/]+)", c ->
                obj("event_id", state.redact(state.room(c.path("room")), c.device, c.path("event"), str(c.json(), "reason"), c.path("txn")).id()));
        s.route("POST", ROOM + "/receipt/(?<type>[^/]+)/(?<event>[^/]+)", c -> {
            String type = c.path("type");
            // The specification also allows m.fully_read on this endpoint, which is refused here;
            // a thread_id in the body is not read, so every receipt is stored unthreaded.
            if (!type.equals("m.read") && !type.equals("m.read.private")) throw err(400, "M_INVALID_PARAM", "Unknown receipt type " + type);
            state.setReceipt(joinedRoom(c), c.user().id, type, c.path("event"));
            return null;
        });
        s.route("POST", ROOM + "/read_markers", c -> {
            Room r = joinedRoom(c);
            String fullyRead = str(c.json(), "m.fully_read");
            if (fullyRead != null) {
                state.event(r, fullyRead);
                state.setAccountData(c.user(), r.id, "m.fully_read", obj("event_id", fullyRead));
            }
            for (String type : List.of("m.read", "m.read.private")) {
                if (str(c.json(), type) != null) state.setReceipt(r, c.user().id, type, str(c.json(), type));
            }
            return null;
        });
        s.route("PUT", ROOM + "/typing/(?<user>[^/]+)", c -> {
            User u = c.self("user");
            Room r = joinedRoom(c);
            boolean typing = bool(c.json(), "typing", false);
            state.setTyping(r, u.id, typing, c.json().has("timeout") ? c.json().get("timeout").getAsLong() : 30_000);
            return null;
        });
        s.route("POST", ROOM + "/report/(?<event>[^/]+)", c -> {
            Room r = joinedRoom(c);
            Event e = state.event(r, c.path("event"));
            JsonObject report = obj("room_id", r.id, "event_id", e.id(), "user_id", c.user().id,
                    "reason", str(c.json(), "reason"), "score", c.json().get("score"), "received_ts", State.now());
            state.reports.add(report);
            System.out.println("[homeserver] report: " + report);
            return null;
        });
        s.route("GET", ROOM + "/aliases", c -> {
            Room r = visible(c);
            return obj("aliases", state.aliases.entrySet().stream().filter(e -> e.getValue().equals(r.id)).map(Map.Entry::getKey).toList());
        });

        s.open("GET", C + "/publicRooms", c -> publicRooms(c, null));
        s.route("POST", C + "/publicRooms", c -> publicRooms(c, c.json()));
        // This federation endpoint needs no X-Matrix signature, which real federation requests
        // carry, and only POST is served, where the specification also has a GET form.
        s.open("POST", "/_matrix/federation/v1/publicRooms", c -> publicRooms(c, c.json()));
        s.open("GET", C + "/directory/room/(?<alias>[^/]+)", c -> {
            String id = state.aliases.get(c.path("alias"));
            if (id == null) throw err(404, "M_NOT_FOUND", "Room alias " + c.path("alias") + " not found");
            return obj("room_id", id, "servers", List.of(SERVER));
        });
        s.route("PUT", C + "/directory/room/(?<alias>[^/]+)", c -> {
            String alias = c.path("alias");
            if (!alias.startsWith("#") || !alias.endsWith(":" + SERVER)) throw err(400, "M_INVALID_PARAM", "Alias must be #name:" + SERVER);
            Room r = state.room(required(c.json(), "room_id"));
            if (!"join".equals(r.membership(c.user().id))) throw err(403, "M_FORBIDDEN", "You are not in the room");
            if (state.aliases.containsKey(alias)) throw err(409, "M_UNKNOWN", "Room alias " + alias + " already exists");
            state.aliases.put(alias, r.id);
            return null;
        });
        s.route("DELETE", C + "/directory/room/(?<alias>[^/]+)", c -> {
            String alias = c.path("alias");
            String id = state.aliases.get(alias);
            if (id == null) throw err(404, "M_NOT_FOUND", "Room alias " + alias + " not found");
            admin(state.rooms.get(id), c.user());
            state.aliases.remove(alias);
            return null;
        });
        s.open("GET", C + "/directory/list/room/(?<room>[^/]+)", c -> obj("visibility", state.room(c.path("room")).visibility));
        s.route("PUT", C + "/directory/list/room/(?<room>[^/]+)", c -> {
            Room r = state.room(c.path("room"));
            admin(r, c.user());
            String v = required(c.json(), "visibility");
            if (!v.equals("public") && !v.equals("private")) throw err(400, "M_INVALID_PARAM", "Unknown visibility " + v);
            r.visibility = v;
            return null;
        });
        s.route("POST", C + "/search", this::search);
    }

    // ---- access ----

    /** Events up to this position are visible to the user: all while joined or invited, up to the leave after. */
    private long upper(Room r, User u) {
        String m = r.membership(u.id);
        // Joined or invited users get no lower bound, so they also see events from before their
        // join, which the specification hides when history_visibility is invited or joined.
        if ("join".equals(m) || "invite".equals(m)) return Long.MAX_VALUE;
        if (m != null) return r.lastMembershipEvent(u.id).pos;
        if ("world_readable".equals(r.text("m.room.history_visibility", "history_visibility"))) return Long.MAX_VALUE;
        throw err(403, "M_FORBIDDEN", "User " + u.id + " not in room " + r.id);
    }

    private Room visible(Call c) {
        Room r = state.room(c.path("room"));
        upper(r, c.user());
        return r;
    }

    private Room joinedRoom(Call c) {
        Room r = state.room(c.path("room"));
        if (!"join".equals(r.membership(c.user().id))) throw err(403, "M_FORBIDDEN", "User " + c.user().id + " not in room " + r.id);
        return r;
    }

    /** Who may change the room's aliases and directory listing. */
    private void admin(Room r, User u) {
        if (!"join".equals(r.membership(u.id)) || r.power(u.id) < r.eventLevel("m.room.canonical_alias", true)) {
            throw err(403, "M_FORBIDDEN", "You don't have permission to change the room's directory entries");
        }
    }

    // ---- sync ----

    private Object sync(Call c) throws InterruptedException {
        Device d = c.device;
        long since = ClientApi.token(c.query("since"));
        // The long-poll is capped at 300 seconds, where the specification puts no upper bound on
        // timeout.
        long timeout = Math.min(c.query("timeout", 0), 300_000);
        JsonObject filter = ClientApi.filter(d.user, c.query("filter"));
        String setPresence = c.query("set_presence");
        // Without set_presence the user's presence is left as it was, where the specification
        // marks the user online; offline here sets the user offline rather than only leaving them
        // unmarked.
        if (setPresence != null && List.of("online", "offline", "unavailable").contains(setPresence) && !setPresence.equals(d.user.presence)) {
            d.user.presence = setPresence;
            d.user.presencePos = state.bump();
        }
        d.user.lastActive = State.now();
        boolean fullState = "true".equals(c.query("full_state"));
        long deadline = State.now() + timeout;
        while (true) {
            JsonObject out = sync.compute(d, since, filter, fullState);
            long left = deadline - State.now();
            if (since == 0 || fullState || !Sync.empty(out) || left <= 0) return out;
            state.wait(left);
            if (d.token == null) throw err(401, "M_UNKNOWN_TOKEN", "Unrecognised access token").with("soft_logout", false);
        }
    }

    // ---- rooms and membership ----

    private Object createRoom(Call c) {
        JsonObject b = c.json();
        User u = c.user();
        Device d = c.device;
        String aliasName = str(b, "room_alias_name");
        String alias = aliasName == null ? null : "#" + aliasName + ":" + SERVER;
        if (alias != null && state.aliases.containsKey(alias)) throw err(400, "M_ROOM_IN_USE", "Room alias already taken");
        JsonArray invites = arrOf(b, "invite");
        List<String> invitees = new ArrayList<>();
        if (invites != null) invites.forEach(i -> invitees.add(i.getAsString()));
        for (String id : invitees) state.user(id);
        String visibility = str(b, "visibility") == null ? "private" : str(b, "visibility");
        String preset = str(b, "preset") != null ? str(b, "preset") : visibility.equals("public") ? "public_chat" : "private_chat";
        if (!List.of("public_chat", "private_chat", "trusted_private_chat").contains(preset)) throw err(400, "M_INVALID_PARAM", "Unknown preset " + preset);

        Room r = new Room("!" + state.newId(18) + ":" + SERVER);
        state.rooms.put(r.id, r);
        // The request's room_version field is not read, so rooms are version 6 unless
        // creation_content sets room_version, which is copied in afterwards.
        JsonObject create = obj("creator", u.id, "room_version", "6");
        JsonObject creation = objOf(b, "creation_content");
        if (creation != null) creation.entrySet().forEach(e -> create.add(e.getKey(), e.getValue()));
        create.addProperty("creator", u.id);
        state.append(r, d, u.id, "m.room.create", "", create, null);
        state.append(r, d, u.id, "m.room.member", u.id, state.memberContent("join", u, null), null);

        JsonObject users = obj(u.id, 100);
        if (preset.equals("trusted_private_chat")) invitees.forEach(id -> users.addProperty(id, 100));
        JsonObject power = obj("users", users, "users_default", 0,
                "events", obj("m.room.name", 50, "m.room.power_levels", 100, "m.room.history_visibility", 100, "m.room.canonical_alias", 50,
                        "m.room.avatar", 50, "m.room.tombstone", 100, "m.room.server_acl", 100, "m.room.encryption", 100),
                "events_default", 0, "state_default", 50, "ban", 50, "kick", 50, "redact", 50, "invite", 0,
                "notifications", obj("room", 50));
        JsonObject override = objOf(b, "power_level_content_override");
        if (override != null) override.entrySet().forEach(e -> power.add(e.getKey(), e.getValue()));
        state.append(r, d, u.id, "m.room.power_levels", "", power, null);
        if (alias != null) {
            state.aliases.put(alias, r.id);
            state.append(r, d, u.id, "m.room.canonical_alias", "", obj("alias", alias), null);
        }
        state.append(r, d, u.id, "m.room.join_rules", "", obj("join_rule", preset.equals("public_chat") ? "public" : "invite"), null);
        state.append(r, d, u.id, "m.room.history_visibility", "", obj("history_visibility", "shared"), null);
        state.append(r, d, u.id, "m.room.guest_access", "", obj("guest_access", preset.equals("public_chat") ? "forbidden" : "can_join"), null);
        JsonArray initial = arrOf(b, "initial_state");
        if (initial != null) {
            for (JsonElement el : initial) {
                JsonObject ev = el.getAsJsonObject();
                JsonObject content = objOf(ev, "content");
                state.append(r, d, u.id, required(ev, "type"), str(ev, "state_key") == null ? "" : str(ev, "state_key"),
                        content == null ? new JsonObject() : content, null);
            }
        }
        if (str(b, "name") != null) state.append(r, d, u.id, "m.room.name", "", obj("name", str(b, "name")), null);
        if (str(b, "topic") != null) state.append(r, d, u.id, "m.room.topic", "", obj("topic", str(b, "topic")), null);
        boolean direct = bool(b, "is_direct", false);
        for (String id : invitees) state.membership(r, d, id, "invite", null, direct ? obj("is_direct", true) : null);
        // An address with no binding is skipped, where the specification has the server send an
        // m.room.third_party_invite; an address bound to a user already joined is skipped too.
        JsonArray invite3pids = arrOf(b, "invite_3pid");
        if (invite3pids != null) {
            for (JsonElement el : invite3pids) {
                JsonObject t = el.getAsJsonObject();
                String owner = state.bindings.get(str(t, "medium") + " " + str(t, "address"));
                if (owner != null && !"join".equals(r.membership(owner))) state.membership(r, d, owner, "invite", null, direct ? obj("is_direct", true) : null);
            }
        }
        r.visibility = visibility.equals("public") ? "public" : "private";
        return obj("room_id", r.id, "room_alias", alias);
    }

    private Object join(Call c) {
        Room r = state.room(c.path("room"));
        state.membership(r, c.device, c.user().id, "join", str(c.json(), "reason"), null);
        return obj("room_id", r.id);
    }

    private Object invite(Call c) {
        Room r = state.room(c.path("room"));
        String target = str(c.json(), "user_id");
        if (target == null) {
            target = state.bindings.get(required(c.json(), "medium") + " " + required(c.json(), "address"));
            // An unbound address fails with 404, where the specification has the server issue an
            // m.room.third_party_invite instead; id_server and id_access_token are not read.
            if (target == null) throw err(404, "M_NOT_FOUND", "No user is bound to this third-party identifier");
        }
        state.membership(r, c.device, target, "invite", str(c.json(), "reason"), null);
        return null;
    }

    private Object target(Call c, String membership) {
        Room r = state.room(c.path("room"));
        state.membership(r, c.device, required(c.json(), "user_id"), membership, str(c.json(), "reason"), null);
        return null;
    }

    private Object putState(Call c) {
        Room r = state.room(c.path("room"));
        String type = c.path("type");
        String key = c.path("key") == null ? "" : c.path("key");
        JsonObject content = c.json();
        if (type.equals("m.room.member")) {
            // Only one's own profile in the room; membership changes go through join, leave, invite, kick and ban.
            if (!key.equals(c.user().id) || !"join".equals(r.membership(key)) || !"join".equals(str(content, "membership"))) {
                throw err(403, "M_FORBIDDEN", "Use the membership endpoints to change membership");
            }
        }
        return obj("event_id", state.send(r, c.device, type, key, content, null).id());
    }

    /**
     * The specification's at parameter is not read, so members always come from the room's current
     * state.
     */
    private Object members(Call c) {
        Room r = visible(c);
        String membership = c.query("membership"), not = c.query("not_membership");
        JsonArray chunk = new JsonArray();
        for (Event e : r.state.values()) {
            if (!e.type().equals("m.room.member")) continue;
            String m = str(e.content(), "membership");
            if ((membership == null || membership.equals(m)) && (not == null || !not.equals(m))) chunk.add(e.toClient(c.device));
        }
        return obj("chunk", chunk);
    }

    // ---- history ----

    private Object messages(Call c) {
        Room r = state.room(c.path("room"));
        long upper = upper(r, c.user());
        // The specification requires dir; here a missing dir, or any value other than f, pages
        // backwards.
        boolean back = !"f".equals(c.query("dir"));
        int limit = Math.max(1, Math.min(c.query("limit", 10), 1000));
        JsonObject filter = ClientApi.filter(c.user(), c.query("filter"));
        String fromToken = c.query("from");
        long from = fromToken == null || fromToken.isEmpty() ? (back ? state.pos : 0) : ClientApi.token(fromToken);
        long to = c.query("to") == null ? -1 : ClientApi.token(c.query("to"));
        List<Event> chunk = new ArrayList<>();
        boolean more = false;
        if (back) {
            for (int i = r.timeline.size() - 1; i >= 0; i--) {
                Event e = r.timeline.get(i);
                if (e.pos > from || e.pos > upper || !Sync.passes(filter, e)) continue;
                if (to >= 0 && e.pos <= to) break;
                if (chunk.size() == limit) {
                    more = true;
                    break;
                }
                chunk.add(e);
            }
        } else {
            for (Event e : r.timeline) {
                if (e.pos <= from || e.pos > upper || !Sync.passes(filter, e)) continue;
                if (to >= 0 && e.pos > to) break;
                if (chunk.size() == limit) {
                    more = true;
                    break;
                }
                chunk.add(e);
            }
        }
        // No state field is added, even when the filter asks for lazy-loaded members, as the
        // specification provides for.
        JsonObject out = obj("start", "s" + from, "chunk", Sync.events(chunk, c.device));
        if (more) out.addProperty("end", "s" + (back ? chunk.get(chunk.size() - 1).pos - 1 : chunk.get(chunk.size() - 1).pos));
        else if (!back && !chunk.isEmpty()) out.addProperty("end", "s" + chunk.get(chunk.size() - 1).pos);
        return out;
    }

    private Object context(Call c) {
        Room r = state.room(c.path("room"));
        long upper = upper(r, c.user());
        Event event = state.event(r, c.path("event"));
        if (event.pos > upper) throw err(404, "M_NOT_FOUND", "Event not found");
        int limit = Math.max(0, Math.min(c.query("limit", 10), 100));
        JsonObject filter = ClientApi.filter(c.user(), c.query("filter"));
        int index = r.timeline.indexOf(event);
        List<Event> before = new ArrayList<>(), after = new ArrayList<>();
        for (int i = index - 1; i >= 0 && before.size() < limit / 2; i--) {
            if (Sync.passes(filter, r.timeline.get(i))) before.add(r.timeline.get(i));
        }
        for (int i = index + 1; i < r.timeline.size() && after.size() < limit - limit / 2; i++) {
            Event e = r.timeline.get(i);
            if (e.pos > upper) break;
            if (Sync.passes(filter, e)) after.add(e);
        }
        long start = (before.isEmpty() ? event.pos : before.get(before.size() - 1).pos) - 1;
        long end = after.isEmpty() ? event.pos : after.get(after.size() - 1).pos;
        return obj("event", event.toClient(c.device), "events_before", Sync.events(before, c.device), "events_after", Sync.events(after, c.device),
                "start", "s" + start, "end", "s" + end, "state", Sync.events(new ArrayList<>(r.stateBetween(0, end + 1).values()), c.device));
    }

    // ---- directory and search ----

    private Object publicRooms(Call c, JsonObject body) {
        String remote = body != null ? str(body, "server") : null;
        if (remote == null) remote = c.query("server");
        if (remote != null && !remote.equals(SERVER)) return remoteDirectory(remote, body != null ? body : new JsonObject());
        String term = str(objOf(body, "filter"), "generic_search_term");
        int limit = body != null && body.has("limit") ? body.get("limit").getAsInt() : c.query("limit", 100);
        String since = body != null ? str(body, "since") : c.query("since");
        int offset = since == null ? 0 : (int) ClientApi.token(since);
        List<JsonObject> entries = new ArrayList<>();
        for (Room r : state.rooms.values()) {
            if (!r.visibility.equals("public")) continue;
            JsonObject entry = obj("room_id", r.id, "name", r.text("m.room.name", "name"), "topic", r.text("m.room.topic", "topic"),
                    "canonical_alias", r.text("m.room.canonical_alias", "alias"), "avatar_url", r.text("m.room.avatar", "url"),
                    "num_joined_members", r.members("join").size(),
                    "world_readable", "world_readable".equals(r.text("m.room.history_visibility", "history_visibility")),
                    "guest_can_join", "can_join".equals(r.text("m.room.guest_access", "guest_access")),
                    "join_rule", r.text("m.room.join_rules", "join_rule"));
            if (term != null && !term.isEmpty()) {
                String t = term.toLowerCase(Locale.ROOT);
                boolean hit = false;
                for (String k : List.of("name", "topic", "canonical_alias", "room_id")) {
                    String v = str(entry, k);
                    if (v != null && v.toLowerCase(Locale.ROOT).contains(t)) hit = true;
                }
                if (!hit) continue;
            }
            entries.add(entry);
        }
        entries.sort(Comparator.comparingInt((JsonObject e) -> -e.get("num_joined_members").getAsInt()));
        int end = Math.min(entries.size(), offset + Math.max(limit, 0));
        JsonObject out = obj("chunk", entries.subList(Math.min(offset, entries.size()), end), "total_room_count_estimate", entries.size());
        if (end < entries.size()) out.addProperty("next_batch", "p" + end);
        if (offset > 0) out.addProperty("prev_batch", "p" + Math.max(0, offset - limit));
        return out;
    }

    /**
     * Another server's directory, asked over its federation endpoint: the servers named in the system property
     * stubs.homeserver.peers ("name=http://host:port,...") are known, any other name is not.
     */
    private Object remoteDirectory(String remote, JsonObject body) {
        String url = null;
        for (String peer : System.getProperty("stubs.homeserver.peers", "").split(",")) {
            if (peer.startsWith(remote + "=")) url = peer.substring(remote.length() + 1);
        }
        if (url == null) throw err(404, "M_NOT_FOUND", "Unknown server " + remote);
        JsonObject query = body.deepCopy();
        query.remove("server");
        try {
            // The request goes out unsigned, and the peer's base URL comes only from the property,
            // not from .well-known or SRV discovery.
            HttpResponse<String> reply = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url + "/_matrix/federation/v1/publicRooms"))
                    .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(query.toString())).build(),
                    HttpResponse.BodyHandlers.ofString());
            if (reply.statusCode() != 200) throw err(502, "M_UNKNOWN", "Server " + remote + " answered " + reply.statusCode());
            return JsonParser.parseString(reply.body());
        } catch (IOException | InterruptedException e) {
            throw err(502, "M_UNKNOWN", "Server " + remote + " cannot be reached: " + e.getMessage());
        }
    }

    private Object search(Call c) {
        // The groupings and include_state fields of the criteria are not read, so results carry no
        // groups and no room state.
        JsonObject criteria = objOf(objOf(c.json(), "search_categories"), "room_events");
        if (criteria == null) throw err(400, "M_BAD_JSON", "Only room_events can be searched");
        String term = required(criteria, "search_term").toLowerCase(Locale.ROOT);
        List<String> words = new ArrayList<>();
        for (String w : term.split("\\s+")) if (!w.isEmpty()) words.add(w);
        JsonArray keysArr = arrOf(criteria, "keys");
        List<String> keys = new ArrayList<>();
        if (keysArr != null) keysArr.forEach(k -> keys.add(k.getAsString()));
        if (keys.isEmpty()) keys.addAll(List.of("content.body", "content.name", "content.topic"));
        JsonObject filter = objOf(criteria, "filter");
        int limit = filter != null && filter.has("limit") ? filter.get("limit").getAsInt() : 10;
        boolean recent = "recent".equals(str(criteria, "order_by"));
        JsonObject context = objOf(criteria, "event_context");
        User u = c.user();
        List<Event> hits = new ArrayList<>();
        for (Room r : state.rooms.values()) {
            if (!"join".equals(r.membership(u.id))) continue;
            for (Event e : r.timeline) {
                if (!Sync.passes(filter, e)) continue;
                StringBuilder text = new StringBuilder();
                for (String k : keys) {
                    String field = k.startsWith("content.") ? str(e.content(), k.substring(8)) : null;
                    if (field != null) text.append(field.toLowerCase(Locale.ROOT)).append('\n');
                }
                if (text.length() == 0) continue;
                boolean all = true;
                for (String w : words) if (text.indexOf(w) < 0) all = false;
                if (all && !words.isEmpty()) hits.add(e);
            }
        }
        // Newest first; "rank" orders by how often the words occur, then by time.
        hits.sort(Comparator.comparingLong((Event e) -> -e.ts()));
        if (!recent) hits.sort(Comparator.comparingDouble((Event e) -> -rank(e, words)));
        int offset = (int) ClientApi.token(c.query("next_batch"));
        int end = Math.min(hits.size(), offset + limit);
        JsonArray results = new JsonArray();
        for (Event e : hits.subList(Math.min(offset, hits.size()), end)) {
            JsonObject result = obj("rank", rank(e, words), "result", e.toClient(c.device));
            if (context != null) result.add("context", searchContext(e, context, c.device));
            results.add(result);
        }
        JsonObject roomEvents = obj("count", hits.size(), "results", results, "highlights", words);
        if (end < hits.size()) roomEvents.addProperty("next_batch", String.valueOf(end));
        return obj("search_categories", obj("room_events", roomEvents));
    }

    private static double rank(Event e, List<String> words) {
        String body = String.valueOf(str(e.content(), "body")).toLowerCase(Locale.ROOT);
        int n = 0;
        for (String w : words) for (int i = body.indexOf(w); i >= 0; i = body.indexOf(w, i + 1)) n++;
        return n;
    }

    private JsonObject searchContext(Event e, JsonObject context, Device viewer) {
        Room r = state.rooms.get(str(e.json, "room_id"));
        int beforeLimit = context.has("before_limit") ? context.get("before_limit").getAsInt() : 5;
        int afterLimit = context.has("after_limit") ? context.get("after_limit").getAsInt() : 5;
        int index = r.timeline.indexOf(e);
        List<Event> before = new ArrayList<>(r.timeline.subList(Math.max(0, index - beforeLimit), index));
        Collections.reverse(before);
        List<Event> after = r.timeline.subList(index + 1, Math.min(r.timeline.size(), index + 1 + afterLimit));
        JsonObject out = obj("events_before", Sync.events(before, viewer), "events_after", Sync.events(after, viewer),
                "start", "s" + (e.pos - 1), "end", "s" + e.pos);
        if (bool(context, "include_profile", false)) {
            JsonObject profiles = new JsonObject();
            for (String id : r.members("join")) {
                JsonObject m = r.content("m.room.member", id);
                profiles.add(id, obj("displayname", str(m, "displayname"), "avatar_url", str(m, "avatar_url")));
            }
            out.add("profile_info", profiles);
        }
        return out;
    }
}
