// Stands in for a Matrix homeserver's push rules: the default rule set of the client-server specification and
// the evaluation of a user's rules against an event (which gives the unread and highlight counts of /sync).
package stubs.homeserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.regex.Pattern;

import static stubs.homeserver.HomeServer.arrOf;
import static stubs.homeserver.HomeServer.obj;
import static stubs.homeserver.HomeServer.objOf;
import static stubs.homeserver.HomeServer.str;

/**
 * Builds a user's default push rules and evaluates a user's rules against an event. The five kinds
 * are tried in the order of KINDS, and notifies and highlights read the actions that come back.
 * Room and sender rules match by their rule id, content rules glob their pattern against the body
 * as whole words, and override and underride rules match only when all their conditions hold.
 */
final class PushRules {
    static final List<String> KINDS = List.of("override", "content", "room", "sender", "underride");

    private PushRules() {
    }

    private static JsonObject match(String key, String pattern) {
        return obj("kind", "event_match", "key", key, "pattern", pattern);
    }

    private static JsonObject tweak(String name, Object value) {
        return obj("set_tweak", name, "value", value);
    }

    private static JsonObject rule(String id, boolean enabled, List<?> conditions, List<?> actions) {
        return obj("rule_id", id, "default", true, "enabled", enabled, "conditions", conditions, "actions", actions);
    }

    /** The server-default rules of the specification, for a user with this local part. */
    static JsonObject defaults(String localpart) {
        String userId = "@" + localpart + ":" + State.SERVER;
        JsonArray override = (JsonArray) HomeServer.json(List.of(
                rule(".m.rule.master", false, List.of(), List.of("dont_notify")),
                rule(".m.rule.suppress_notices", true, List.of(match("content.msgtype", "m.notice")), List.of("dont_notify")),
                rule(".m.rule.invite_for_me", true, List.of(match("type", "m.room.member"), match("content.membership", "invite"),
                        match("state_key", userId)), List.of("notify", tweak("sound", "default"), tweak("highlight", false))),
                rule(".m.rule.member_event", true, List.of(match("type", "m.room.member")), List.of("dont_notify")),
                rule(".m.rule.contains_display_name", true, List.of(obj("kind", "contains_display_name")),
                        List.of("notify", tweak("sound", "default"), tweak("highlight", true))),
                rule(".m.rule.tombstone", true, List.of(match("type", "m.room.tombstone"), match("state_key", "")),
                        List.of("notify", tweak("highlight", true))),
                rule(".m.rule.roomnotif", true, List.of(match("content.body", "@room"), obj("kind", "sender_notification_permission", "key", "room")),
                        List.of("notify", tweak("highlight", true)))));
        JsonObject userName = obj("rule_id", ".m.rule.contains_user_name", "default", true, "enabled", true, "pattern", localpart,
                "actions", List.of("notify", tweak("sound", "default"), tweak("highlight", true)));
        JsonObject twoMembers = obj("kind", "room_member_count", "is", "2");
        JsonArray underride = (JsonArray) HomeServer.json(List.of(
                rule(".m.rule.call", true, List.of(match("type", "m.call.invite")),
                        List.of("notify", tweak("sound", "ring"), tweak("highlight", false))),
                rule(".m.rule.encrypted_room_one_to_one", true, List.of(twoMembers, match("type", "m.room.encrypted")),
                        List.of("notify", tweak("sound", "default"), tweak("highlight", false))),
                rule(".m.rule.room_one_to_one", true, List.of(twoMembers.deepCopy(), match("type", "m.room.message")),
                        List.of("notify", tweak("sound", "default"), tweak("highlight", false))),
                rule(".m.rule.message", true, List.of(match("type", "m.room.message")), List.of("notify", tweak("highlight", false))),
                rule(".m.rule.encrypted", true, List.of(match("type", "m.room.encrypted")), List.of("notify", tweak("highlight", false)))));
        return obj("override", override, "content", List.of(userName), "room", List.of(), "sender", List.of(), "underride", underride);
    }

    /** The actions of the first enabled rule that matches the event, or null when none does. */
    static JsonArray actions(State.User user, State.Room room, State.Event event) {
        JsonObject rules = user.pushRules;
        for (String kind : KINDS) {
            JsonArray list = arrOf(rules, kind);
            if (list == null) continue;
            for (JsonElement el : list) {
                JsonObject rule = el.getAsJsonObject();
                if (!HomeServer.bool(rule, "enabled", true)) continue;
                if (matches(kind, rule, user, room, event)) return arrOf(rule, "actions");
            }
        }
        return null;
    }

    static boolean notifies(JsonArray actions) {
        if (actions == null) return false;
        for (JsonElement a : actions) {
            if (a.isJsonPrimitive() && (a.getAsString().equals("notify") || a.getAsString().equals("coalesce"))) return true;
        }
        return false;
    }

    static boolean highlights(JsonArray actions) {
        if (!notifies(actions)) return false;
        for (JsonElement a : actions) {
            if (a.isJsonObject() && "highlight".equals(str(a.getAsJsonObject(), "set_tweak"))) {
                JsonElement v = a.getAsJsonObject().get("value");
                return v == null || v.getAsBoolean();
            }
        }
        return false;
    }

    private static boolean matches(String kind, JsonObject rule, State.User user, State.Room room, State.Event event) {
        String id = str(rule, "rule_id");
        switch (kind) {
            case "room":
                return room.id.equals(id);
            case "sender":
                return event.sender().equals(id);
            case "content":
                String body = str(event.content(), "body");
                return body != null && glob(str(rule, "pattern"), true).matcher(body).find();
            default:
                JsonArray conditions = arrOf(rule, "conditions");
                if (conditions == null) return true;
                for (JsonElement c : conditions) {
                    if (!condition(c.getAsJsonObject(), user, room, event)) return false;
                }
                return true;
        }
    }

    private static boolean condition(JsonObject c, State.User user, State.Room room, State.Event event) {
        switch (String.valueOf(str(c, "kind"))) {
            case "event_match": {
                String key = str(c, "key");
                String value = lookup(event.json, key);
                return value != null && (key.equals("content.body")
                        ? glob(str(c, "pattern"), true).matcher(value).find()
                        : glob(str(c, "pattern"), false).matcher(value).matches());
            }
            case "contains_display_name": {
                String body = str(event.content(), "body");
                String name = user.displayname;
                return body != null && name != null && !name.isEmpty()
                        && Pattern.compile("(^|\\W)" + Pattern.quote(name) + "(\\W|$)", Pattern.CASE_INSENSITIVE).matcher(body).find();
            }
            case "room_member_count": {
                String is = str(c, "is");
                if (is == null) return false;
                int count = room.members("join").size();
                String op = is.replaceAll("[0-9]", "");
                int n = Integer.parseInt(is.replaceAll("\\D", ""));
                return switch (op) {
                    case "", "==" -> count == n;
                    case "<" -> count < n;
                    case ">" -> count > n;
                    case "<=" -> count <= n;
                    case ">=" -> count >= n;
                    default -> false;
                };
            }
            case "sender_notification_permission":
                return room.power(event.sender()) >= room.level("notifications." + str(c, "key"));
            // Only the four condition kinds above are evaluated. Any other kind the Matrix
            // specification defines, such as event_property_is, gives false in this stub, so a
            // rule that uses one never matches here, where a homeserver would evaluate it.
            default:
                return false;
        }
    }

    private static String lookup(JsonObject json, String dotted) {
        if (dotted == null) return null;
        JsonObject o = json;
        String[] parts = dotted.split("\\.");
        for (int i = 0; i < parts.length - 1; i++) {
            o = objOf(o, parts[i]);
            if (o == null) return null;
        }
        return str(o, parts[parts.length - 1]);
    }

    /** A push-rule glob (* and ?), matched case-insensitively; for content.body as whole words. */
    private static Pattern glob(String pattern, boolean words) {
        StringBuilder sb = new StringBuilder();
        for (char ch : String.valueOf(pattern).toCharArray()) {
            if (ch == '*') sb.append(".*");
            else if (ch == '?') sb.append('.');
            else sb.append(Pattern.quote(String.valueOf(ch)));
        }
        String re = words ? "(^|\\W)" + sb + "(\\W|$)" : sb.toString();
        return Pattern.compile(re, Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    }
}
