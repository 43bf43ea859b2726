// Stands in for a Matrix homeserver's /sync: from the in-memory store it builds, for one device and a since
// token, the joined, invited and left rooms (state, timeline, ephemeral, account data, unread counts, summary),
// account data, presence, to-device messages and device-list changes.
package stubs.homeserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import stubs.homeserver.State.Device;
import stubs.homeserver.State.Event;
import stubs.homeserver.State.Room;
import stubs.homeserver.State.User;

import static stubs.homeserver.HomeServer.arrOf;
import static stubs.homeserver.HomeServer.bool;
import static stubs.homeserver.HomeServer.obj;
import static stubs.homeserver.HomeServer.objOf;
import static stubs.homeserver.HomeServer.str;

final class Sync {
    private static final List<String> INVITE_STATE = List.of("m.room.create", "m.room.join_rules", "m.room.name", "m.room.avatar",
            "m.room.canonical_alias", "m.room.encryption", "m.room.topic");

    private final State state;
    private final ClientApi keys;

    Sync(State state, ClientApi keys) {
        this.state = state;
        this.keys = keys;
    }

    /** A RoomEventFilter: types, not_types, senders, not_senders, contains_url, rooms, not_rooms. */
    static boolean passes(JsonObject filter, Event e) {
        if (filter == null) return true;
        JsonArray types = arrOf(filter, "types");
        if (types != null && !anyMatch(types, e.type())) return false;
        JsonArray notTypes = arrOf(filter, "not_types");
        if (notTypes != null && anyMatch(notTypes, e.type())) return false;
        JsonArray senders = arrOf(filter, "senders");
        if (senders != null && !anyMatch(senders, e.sender())) return false;
        JsonArray notSenders = arrOf(filter, "not_senders");
        if (notSenders != null && anyMatch(notSenders, e.sender())) return false;
        JsonArray rooms = arrOf(filter, "rooms");
        if (rooms != null && !anyMatch(rooms, str(e.json, "room_id"))) return false;
        JsonArray notRooms = arrOf(filter, "not_rooms");
        if (notRooms != null && anyMatch(notRooms, str(e.json, "room_id"))) return false;
        if (filter.has("contains_url")) {
            boolean hasUrl = e.content().has("url") && e.content().get("url").isJsonPrimitive();
            if (hasUrl != bool(filter, "contains_url", false)) return false;
        }
        return true;
    }

    private static boolean anyMatch(JsonArray patterns, String value) {
        for (JsonElement p : patterns) {
            String s = p.getAsString();
            // Only a trailing '*' works as a wildcard here, and it applies to every list passed
            // in, senders and room ids included. The Matrix spec lets '*' stand anywhere in an
            // event type.
            if (s.endsWith("*") ? value.startsWith(s.substring(0, s.length() - 1)) : s.equals(value)) return true;
        }
        return false;
    }

    static JsonArray events(List<Event> events, Device viewer) {
        JsonArray a = new JsonArray();
        for (Event e : events) a.add(e.toClient(viewer));
        return a;
    }

    JsonObject compute(Device d, long since, JsonObject filter, boolean fullState) {
        User u = d.user;
        boolean initial = since == 0;
        d.inbox.removeIf(m -> m.pos() <= since);
        JsonObject roomFilter = objOf(filter, "room");
        // Of the filter, only the room's timeline filter, include_leave, rooms and not_rooms are
        // read. The state, ephemeral and account_data room filters (lazy_load_members included)
        // and the top-level presence and account_data filters, which the Matrix spec defines, have
        // no effect in this stub.
        JsonObject timelineFilter = objOf(roomFilter, "timeline");
        int limit = timelineFilter != null && timelineFilter.has("limit") ? timelineFilter.get("limit").getAsInt() : 10;
        boolean includeLeave = bool(roomFilter, "include_leave", false);
        JsonObject join = new JsonObject(), invite = new JsonObject(), leave = new JsonObject();
        for (Room r : state.rooms.values()) {
            if (u.forgotten.contains(r.id)) continue;
            if (roomFilter != null && arrOf(roomFilter, "rooms") != null && !anyMatch(arrOf(roomFilter, "rooms"), r.id)) continue;
            if (roomFilter != null && arrOf(roomFilter, "not_rooms") != null && anyMatch(arrOf(roomFilter, "not_rooms"), r.id)) continue;
            Event member = r.lastMembershipEvent(u.id);
            if (member == null) continue;
            switch (str(member.content(), "membership")) {
                case "join" -> {
                    JsonObject room = joined(r, u, d, since, limit, timelineFilter, fullState);
                    if (room != null) join.add(r.id, room);
                }
                case "invite" -> {
                    if (member.pos > since) invite.add(r.id, obj("invite_state", obj("events", inviteState(r, member))));
                }
                case "leave", "ban" -> {
                    if (initial ? includeLeave : member.pos > since) leave.add(r.id, left(r, u, d, since, member, limit, timelineFilter));
                }
                default -> {
                }
            }
        }
        JsonArray accountData = new JsonArray();
        u.accountData.forEach((type, data) -> {
            if (data.pos() > since) accountData.add(obj("type", type, "content", data.content().deepCopy()));
        });
        JsonArray presence = new JsonArray();
        for (User other : state.users.values()) {
            if ((initial || other.presencePos > since) && state.shareRoom(u.id, other.id)) {
                JsonObject content = ClientApi.presence(other);
                content.add("displayname", HomeServer.json(other.displayname == null ? other.localpart : other.displayname));
                if (other.avatarUrl != null) content.addProperty("avatar_url", other.avatarUrl);
                presence.add(obj("type", "m.presence", "sender", other.id, "content", content));
            }
        }
        JsonArray toDevice = new JsonArray();
        d.inbox.forEach(m -> toDevice.add(m.message().deepCopy()));
        List<String> changed = initial ? List.of() : keys.changedKeys(u, since, 0);
        List<String> fallbackTypes = new ArrayList<>();
        d.fallbackKeys.keySet().forEach(k -> fallbackTypes.add(k.substring(0, k.indexOf(':'))));
        // device_lists.left is always an empty list in this stub. A Matrix homeserver lists there
        // the users who no longer share any encrypted room with the syncing user.
        return obj("next_batch", "s" + state.pos,
                "rooms", obj("join", join, "invite", invite, "leave", leave),
                "account_data", obj("events", accountData),
                "presence", obj("events", presence),
                "to_device", obj("events", toDevice),
                "device_lists", obj("changed", changed, "left", List.of()),
                "device_one_time_keys_count", ClientApi.oneTimeKeyCounts(d),
                "device_unused_fallback_key_types", fallbackTypes);
    }

    /** Nothing new for a long-polling client. */
    static boolean empty(JsonObject sync) {
        JsonObject rooms = sync.getAsJsonObject("rooms");
        for (String k : List.of("join", "invite", "leave")) {
            if (rooms.getAsJsonObject(k).size() > 0) return false;
        }
        for (String k : List.of("account_data", "presence", "to_device")) {
            if (sync.getAsJsonObject(k).getAsJsonArray("events").size() > 0) return false;
        }
        return sync.getAsJsonObject("device_lists").getAsJsonArray("changed").size() == 0;
    }

    /** The newest events after since (up to bound), at most limit of them, and whether more were left out. */
    private static List<Event> window(Room r, long since, long bound, int limit, JsonObject filter, boolean[] limited) {
        List<Event> out = new ArrayList<>();
        for (int i = r.timeline.size() - 1; i >= 0; i--) {
            Event e = r.timeline.get(i);
            if (e.pos <= since) break;
            if (e.pos > bound || !passes(filter, e)) continue;
            if (out.size() == limit) {
                limited[0] = true;
                break;
            }
            out.add(e);
        }
        Collections.reverse(out);
        return out;
    }

    private JsonObject timeline(List<Event> events, boolean limited, Device d) {
        long start = events.isEmpty() ? state.pos + 1 : events.get(0).pos;
        return obj("events", events(events, d), "limited", limited, "prev_batch", "s" + (start - 1));
    }

    private JsonObject joined(Room r, User u, Device d, long since, int limit, JsonObject filter, boolean fullState) {
        boolean fresh = since == 0 || r.joinedSince(u.id) > since;
        boolean[] limited = {false};
        List<Event> events = window(r, fresh ? 0 : since, Long.MAX_VALUE, limit, filter, limited);
        long start = events.isEmpty() ? state.pos + 1 : events.get(0).pos;
        Map<String, Event> st = r.stateBetween(fresh || fullState ? 0 : since, start);

        JsonArray ephemeral = new JsonArray();
        if ((fresh && !r.typing.isEmpty()) || r.typingPos > since) {
            ephemeral.add(obj("type", "m.typing", "content", obj("user_ids", new ArrayList<>(r.typing.keySet()))));
        }
        JsonObject receipts = new JsonObject();
        r.receipts.forEach((type, byUser) -> byUser.forEach((userId, rc) -> {
            if (rc.pos() <= since && !fresh) return;
            if (type.equals("m.read.private") && !userId.equals(u.id)) return;
            JsonObject forEvent = objOf(receipts, rc.eventId());
            if (forEvent == null) receipts.add(rc.eventId(), forEvent = new JsonObject());
            JsonObject forType = objOf(forEvent, type);
            if (forType == null) forEvent.add(type, forType = new JsonObject());
            forType.add(userId, obj("ts", rc.ts()));
        }));
        if (receipts.size() > 0) ephemeral.add(obj("type", "m.receipt", "content", receipts));

        JsonArray accountData = new JsonArray();
        Map<String, State.Data> data = u.roomAccountData.get(r.id);
        if (data != null) {
            data.forEach((type, dt) -> {
                if (dt.pos() > since || fresh) accountData.add(obj("type", type, "content", dt.content().deepCopy()));
            });
        }
        if (!fresh && events.isEmpty() && st.isEmpty() && ephemeral.size() == 0 && accountData.size() == 0) return null;

        List<String> joinedMembers = r.members("join"), invited = r.members("invite");
        List<String> heroes = new ArrayList<>();
        for (String m : joinedMembers) if (!m.equals(u.id) && heroes.size() < 5) heroes.add(m);
        for (String m : invited) if (!m.equals(u.id) && heroes.size() < 5) heroes.add(m);
        return obj("state", obj("events", events(new ArrayList<>(st.values()), d)),
                "timeline", timeline(events, limited[0], d),
                "ephemeral", obj("events", ephemeral),
                "account_data", obj("events", accountData),
                "unread_notifications", unread(r, u),
                "summary", obj("m.heroes", heroes, "m.joined_member_count", joinedMembers.size(), "m.invited_member_count", invited.size()));
    }

    /** Notification and highlight counts of the events after the user's read receipt, by the user's push rules. */
    private static JsonObject unread(Room r, User u) {
        long read = r.joinedSince(u.id);
        for (String type : List.of("m.read", "m.read.private")) {
            Map<String, State.Receipt> byUser = r.receipts.get(type);
            State.Receipt rc = byUser == null ? null : byUser.get(u.id);
            Event e = rc == null ? null : r.byId.get(rc.eventId());
            if (e != null) read = Math.max(read, e.pos);
        }
        int notes = 0, highlights = 0;
        for (Event e : r.timeline) {
            if (e.pos <= read || e.sender().equals(u.id)) continue;
            JsonArray actions = PushRules.actions(u, r, e);
            if (PushRules.notifies(actions)) notes++;
            if (PushRules.highlights(actions)) highlights++;
        }
        return obj("notification_count", notes, "highlight_count", highlights);
    }

    private static JsonArray inviteState(Room r, Event invite) {
        JsonArray out = new JsonArray();
        for (String type : INVITE_STATE) {
            Event e = r.state(type, "");
            if (e != null) out.add(e.stripped());
        }
        Event inviter = r.state("m.room.member", invite.sender());
        if (inviter != null) out.add(inviter.stripped());
        out.add(invite.stripped());
        return out;
    }

    private JsonObject left(Room r, User u, Device d, long since, Event member, int limit, JsonObject filter) {
        boolean wasJoined = false;
        for (Event e : r.timeline) {
            if (e.type().equals("m.room.member") && u.id.equals(e.stateKey()) && "join".equals(str(e.content(), "membership"))) wasJoined = true;
        }
        if (!wasJoined) {
            return obj("state", obj("events", new JsonArray()), "timeline", timeline(List.of(member), false, d), "account_data", obj("events", new JsonArray()));
        }
        boolean[] limited = {false};
        List<Event> events = window(r, since, member.pos, limit, filter, limited);
        long start = events.isEmpty() ? member.pos + 1 : events.get(0).pos;
        Map<String, Event> st = r.stateBetween(since == 0 ? 0 : since, start);
        return obj("state", obj("events", events(new ArrayList<>(st.values()), d)),
                "timeline", timeline(events, limited[0], d),
                "account_data", obj("events", new JsonArray()));
    }
}
