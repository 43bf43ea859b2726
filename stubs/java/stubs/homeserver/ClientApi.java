// Stands in for a Matrix homeserver's account endpoints: discovery, login (password, token, SSO, and the
// program's verification-code and WeChat/Alipay logins with their bind/unbind/status calls), presence, password,
// 3PIDs, profile, account data and tags, filters, devices, push rules and pushers, end-to-end keys, key backup,
// to-device messages and the user directory.
package stubs.homeserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.homeserver.HomeServer.Call;
import stubs.homeserver.HomeServer.MatrixError;
import stubs.homeserver.HomeServer.Reply;
import stubs.homeserver.State.Backup;
import stubs.homeserver.State.Device;
import stubs.homeserver.State.Expiring;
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

/**
 * Serves the account side of a Matrix client-server API over the shared State. register() binds
 * each HTTP method and path pattern, through the server's open or route, to a lambda or handler
 * method. Each handler reads the Call's path groups, query and JSON body, changes users, devices,
 * tokens, keys and bindings in State, and returns a JsonObject, a raw Reply or null, or throws a
 * MatrixError built by err. Changes that sync must later report, such as presence, profile, keys
 * and to-device messages, take a new position from state.bump(). All login types meet in login,
 * which hands the resolved user to state.login to get a new device and access token.
 */
final class ClientApi {
    private static final List<String> OAUTH_TYPES = List.of("weixin", "alipay");
    private final HomeServer server;
    private final State state;

    ClientApi(HomeServer server) {
        this.server = server;
        this.state = server.state;
    }

    void register() {
        HomeServer s = server;
        s.open("GET", "/\\.well-known/matrix/client", c -> wellKnown());
        s.open("GET", "/_matrix/client/versions", c -> obj("versions", List.of("r0.0.1", "r0.1.0", "r0.2.0", "r0.3.0", "r0.4.0", "r0.5.0", "r0.6.0", "r0.6.1"),
                "unstable_features", new JsonObject()));
        s.open("GET", C + "/login", c -> obj("flows", List.of(flow("m.login.password"), flow("m.login.sso.ldap"), flow("m.login.token"),
                flow("m.login.sso"), flow("m.login.verCode.msisdn"), flow("m.login.verCode.email"),
                flow("m.login.OAuth2.weixin"), flow("m.login.OAuth2.alipay"))));
        s.open("POST", C + "/login", this::login);
        s.open("GET", C + "/login/sso/redirect", this::ssoPage);
        s.open("GET", "/_matrix/static/client/login/?", c -> html(LOGIN_FALLBACK));
        s.open("POST", C + "/login/sso/redirect", this::ssoSubmit);
        s.open("POST", C + "/login/getvercode", this::sendVerCode);
        s.route("POST", C + "/login/oauth2/bind", this::bindOAuth);
        s.route("POST", C + "/login/oauth2/unbind", this::unbindOAuth);
        s.route("POST", C + "/login/oauth2/bind/status", this::oauthStatus);
        s.route("POST", C + "/logout", c -> {
            state.removeDevice(c.device);
            return null;
        });
        s.route("POST", C + "/logout/all", c -> {
            for (Device d : new ArrayList<>(c.user().devices.values())) state.removeDevice(d);
            return null;
        });
        s.route("GET", C + "/account/whoami", c -> obj("user_id", c.user().id, "device_id", c.device.id));
        s.route("GET", C + "/presence/(?<user>[^/]+)/status", this::getPresence);
        s.route("PUT", C + "/presence/(?<user>[^/]+)/status", this::putPresence);

        s.open("POST", C + "/account/password", this::changePassword);
        s.open("POST", C + "/account/password/(?<medium>email|msisdn)/requestToken", c -> requestToken(c, true));
        s.open("POST", C + "/account/3pid/(?<medium>email|msisdn)/requestToken", c -> requestToken(c, false));
        // The SMS code the homeserver printed for the msisdn requestToken, checked against the session.
        s.open("POST", C + "/account/3pid/msisdn/submit_token", c -> obj("success",
                state.submitToken(required(c.json(), "sid"), required(c.json(), "client_secret"), required(c.json(), "token"))));
        s.route("GET", C + "/account/3pid", c -> obj("threepids", c.user().threepids.stream().map(State.ThreePid::toJson).toList()));
        s.route("POST", C + "/account/3pid", this::add3pidOld);
        s.route("POST", C + "/account/3pid/add", this::add3pid);
        s.route("POST", C + "/account/3pid/bind", this::bind3pid);
        s.route("POST", C + "/account/3pid/delete", this::delete3pid);
        s.route("POST", C + "/account/3pid/unbind", c -> {
            unbind(c.user(), required(c.json(), "medium"), required(c.json(), "address"));
            return obj("id_server_unbind_result", "success");
        });
        s.route("POST", C + "/user/(?<user>[^/]+)/openid/request_token", c -> {
            c.self("user");
            String token = state.newId(32);
            state.openIdTokens.put(token, new Expiring(c.user().id, State.now() + 3_600_000));
            return obj("access_token", token, "token_type", "Bearer", "matrix_server_name", SERVER, "expires_in", 3600);
        });

        s.open("GET", C + "/profile/(?<user>[^/]+)", c -> profile(state.user(c.path("user"))));
        s.open("GET", C + "/profile/(?<user>[^/]+)/(?<field>displayname|avatar_url)", c -> {
            JsonObject p = profile(state.user(c.path("user")));
            String field = c.path("field");
            return obj(field, p.get(field));
        });
        s.route("PUT", C + "/profile/(?<user>[^/]+)/(?<field>displayname|avatar_url)", this::setProfile);

        s.route("GET", C + "/user/(?<user>[^/]+)/account_data/(?<type>[^/]+)", c -> data(c, null));
        s.route("PUT", C + "/user/(?<user>[^/]+)/account_data/(?<type>[^/]+)", c -> {
            state.setAccountData(c.self("user"), null, c.path("type"), c.json());
            return null;
        });
        s.route("GET", C + "/user/(?<user>[^/]+)/rooms/(?<room>[^/]+)/account_data/(?<type>[^/]+)", c -> data(c, c.path("room")));
        s.route("PUT", C + "/user/(?<user>[^/]+)/rooms/(?<room>[^/]+)/account_data/(?<type>[^/]+)", c -> {
            state.setAccountData(c.self("user"), state.room(c.path("room")).id, c.path("type"), c.json());
            return null;
        });
        s.route("GET", C + "/user/(?<user>[^/]+)/rooms/(?<room>[^/]+)/tags", c -> obj("tags", tags(c.self("user"), c.path("room"))));
        s.route("PUT", C + "/user/(?<user>[^/]+)/rooms/(?<room>[^/]+)/tags/(?<tag>[^/]+)", c -> {
            JsonObject tags = tags(c.self("user"), c.path("room"));
            tags.add(c.path("tag"), c.json());
            state.setAccountData(c.user(), c.path("room"), "m.tag", obj("tags", tags));
            return null;
        });
        s.route("DELETE", C + "/user/(?<user>[^/]+)/rooms/(?<room>[^/]+)/tags/(?<tag>[^/]+)", c -> {
            JsonObject tags = tags(c.self("user"), c.path("room"));
            if (tags.remove(c.path("tag")) != null) state.setAccountData(c.user(), c.path("room"), "m.tag", obj("tags", tags));
            return null;
        });
        s.route("POST", C + "/user/(?<user>[^/]+)/filter", c -> {
            List<JsonObject> filters = c.self("user").filters;
            filters.add(c.json());
            return obj("filter_id", String.valueOf(filters.size() - 1));
        });
        s.route("GET", C + "/user/(?<user>[^/]+)/filter/(?<id>[^/]+)", c -> {
            JsonObject f = filter(c.self("user"), c.path("id"));
            if (f == null) throw err(404, "M_NOT_FOUND", "No such filter");
            return f;
        });
        s.route("POST", C + "/user_directory/search", this::searchUsers);

        s.route("GET", C + "/devices", c -> obj("devices", c.user().devices.values().stream().map(ClientApi::device).toList()));
        s.route("GET", C + "/devices/(?<id>[^/]+)", c -> device(device(c.user(), c.path("id"))));
        s.route("PUT", C + "/devices/(?<id>[^/]+)", c -> {
            Device d = device(c.user(), c.path("id"));
            if (c.json().has("display_name")) d.displayName = str(c.json(), "display_name");
            return null;
        });
        s.route("DELETE", C + "/devices/(?<id>[^/]+)", c -> {
            Device d = device(c.user(), c.path("id"));
            userInteractive(c, c.user());
            state.removeDevice(d);
            return null;
        });
        s.route("POST", C + "/delete_devices", c -> {
            JsonArray ids = arrOf(c.json(), "devices");
            if (ids == null) throw err(400, "M_MISSING_PARAM", "Missing devices");
            userInteractive(c, c.user());
            for (JsonElement id : ids) {
                Device d = c.user().devices.get(id.getAsString());
                if (d != null) state.removeDevice(d);
            }
            return null;
        });

        s.route("GET", C + "/pushrules/?", c -> obj("global", c.user().pushRules));
        s.route("GET", C + "/pushrules/global/?", c -> c.user().pushRules);
        s.route("GET", C + "/pushrules/global/(?<kind>[a-z]+)/?", c -> rules(c.user(), c.path("kind")));
        s.route("GET", C + "/pushrules/global/(?<kind>[a-z]+)/(?<rule>[^/]+)", c -> pushRule(c).deepCopy());
        s.route("PUT", C + "/pushrules/global/(?<kind>[a-z]+)/(?<rule>[^/]+)", this::putRule);
        s.route("DELETE", C + "/pushrules/global/(?<kind>[a-z]+)/(?<rule>[^/]+)", c -> {
            JsonObject rule = pushRule(c);
            if (bool(rule, "default", false)) throw err(400, "M_UNKNOWN", "Cannot delete a server-default rule");
            rules(c.user(), c.path("kind")).remove(rule);
            state.setAccountData(c.user(), null, "m.push_rules", obj("global", c.user().pushRules.deepCopy()));
            return null;
        });
        s.route("GET", C + "/pushrules/global/(?<kind>[a-z]+)/(?<rule>[^/]+)/(?<attr>enabled|actions)", c -> obj(c.path("attr"), pushRule(c).get(c.path("attr"))));
        s.route("PUT", C + "/pushrules/global/(?<kind>[a-z]+)/(?<rule>[^/]+)/(?<attr>enabled|actions)", c -> {
            JsonElement v = c.json().get(c.path("attr"));
            if (v == null) throw err(400, "M_MISSING_PARAM", "Missing " + c.path("attr"));
            pushRule(c).add(c.path("attr"), v);
            state.setAccountData(c.user(), null, "m.push_rules", obj("global", c.user().pushRules.deepCopy()));
            return null;
        });
        s.route("GET", C + "/pushers", c -> obj("pushers", c.user().pushers));
        s.route("POST", C + "/pushers/set", this::setPusher);

        s.route("GET", C + "/voip/turnServer", c -> new JsonObject());
        // The capabilities here are fixed: password change is always reported as enabled, and room
        // version 6 is the only one offered. A real homeserver reports what its configuration and
        // its supported room versions allow.
        s.route("GET", C + "/capabilities", c -> obj("capabilities", obj(
                "m.change_password", obj("enabled", true),
                "m.room_versions", obj("default", "6", "available", obj("6", "stable")))));

        s.route("POST", C + "/keys/upload", this::uploadKeys);
        s.route("POST", C + "/keys/query", this::queryKeys);
        s.route("POST", C + "/keys/claim", this::claimKeys);
        // The left list is always empty here. The Matrix spec fills it with users who no longer
        // share any room with the caller since the from token.
        s.route("GET", C + "/keys/changes", c -> obj("changed", changedKeys(c.user(), token(c.query("from")), token(c.query("to"))), "left", List.of()));
        s.route("POST", C + "/keys/device_signing/upload", this::uploadCrossSigning);
        s.route("POST", C + "/keys/signatures/upload", this::uploadSignatures);
        s.route("POST", C + "/room_keys/version", c -> {
            Backup b = new Backup(String.valueOf(c.user().backups.size() + 1));
            b.algorithm = required(c.json(), "algorithm");
            b.authData = objOf(c.json(), "auth_data");
            c.user().backups.add(b);
            return obj("version", b.version);
        });
        s.route("GET", C + "/room_keys/version", c -> backupInfo(backup(c.user(), null)));
        s.route("GET", C + "/room_keys/version/(?<v>[^/]+)", c -> backupInfo(backup(c.user(), c.path("v"))));
        s.route("PUT", C + "/room_keys/version/(?<v>[^/]+)", c -> {
            Backup b = backup(c.user(), c.path("v"));
            String v = str(c.json(), "version");
            if (v != null && !v.equals(b.version)) throw err(400, "M_INVALID_PARAM", "Version does not match");
            b.algorithm = required(c.json(), "algorithm");
            b.authData = objOf(c.json(), "auth_data");
            return null;
        });
        s.route("DELETE", C + "/room_keys/version/(?<v>[^/]+)", c -> {
            backup(c.user(), c.path("v")).deleted = true;
            return null;
        });
        String keys = C + "/room_keys/keys(?:/(?<room>[^/]+))?(?:/(?<session>[^/]+))?";
        s.route("GET", keys, this::getRoomKeys);
        s.route("PUT", keys, this::putRoomKeys);
        s.route("DELETE", keys, this::deleteRoomKeys);
        s.route("PUT", C + "/sendToDevice/(?<type>[^/]+)/(?<txn>[^/]+)", this::sendToDevice);
    }

    // ---- discovery and login ----

    private JsonObject wellKnown() {
        JsonObject o = obj("m.homeserver", obj("base_url", server.baseUrl()), "m.identity_server", obj("base_url", server.baseUrl()));
        // The program's own hosts, when set for this run: its REST server and its MQTT broker.
        String gms = System.getProperty("stubs.gms.url");
        String mqtt = System.getProperty("stubs.mqtt.url");
        if (gms != null) o.add("app_server", obj("url", gms));
        if (mqtt != null) o.add("mqtt_server", obj("url", mqtt));
        return o;
    }

    private static JsonObject flow(String type) {
        return obj("type", type);
    }

    private User identified(JsonObject b) {
        JsonObject id = objOf(b, "identifier");
        String type = str(id, "type");
        if (id == null || type == null) {
            if (str(b, "medium") != null) return state.userBy3pid(str(b, "medium"), str(b, "address"));
            return state.userByName(str(b, "user"));
        }
        return switch (type) {
            case "m.id.user" -> state.userByName(str(id, "user"));
            case "m.id.thirdparty" -> state.userBy3pid(str(id, "medium"), str(id, "address"));
            case "m.id.phone" -> state.userBy3pid("msisdn", msisdn(str(id, "country"), str(id, "phone")));
            default -> throw err(400, "M_UNKNOWN", "Unknown identifier type " + type);
        };
    }

    private Object login(Call c) {
        JsonObject b = c.json();
        String type = required(b, "type");
        User user;
        switch (type) {
            case "m.login.password", "m.login.sso.ldap" -> {
                user = identified(b);
                state.checkPassword(user, str(b, "password"));
            }
            case "m.login.token" -> {
                Expiring t = state.loginTokens.remove(required(b, "token"));
                if (t == null || !t.live()) throw err(403, "M_FORBIDDEN", "Invalid login token");
                user = state.users.get(t.value());
            }
            case "m.login.verCode.email", "m.login.verCode.msisdn" -> {
                String medium = type.substring("m.login.verCode.".length());
                String address = required(b, medium);
                user = state.userBy3pid(medium, address);
                if (user == null) throw err(400, "M_THREEPID_NOT_FOUND", "Third-party identifier not found");
                Expiring code = state.verCodes.get(medium + " " + user.id);
                if (code == null || !code.live() || !code.value().equals(str(b, "ver_code"))) {
                    throw err(403, "M_FORBIDDEN", "Invalid verification code");
                }
                state.verCodes.remove(medium + " " + user.id);
            }
            case "m.login.OAuth2.weixin", "m.login.OAuth2.alipay" -> {
                String kind = type.substring("m.login.OAuth2.".length());
                user = oauthOwner(kind, oauthCode(b));
                if (user == null) throw err(400, "M_OPENID_NOT_BIND", "This " + kind + " account is not bound to a user");
            }
            default -> throw err(400, "M_UNKNOWN", "Unknown login type " + type);
        }
        Device d = state.login(user, str(b, "device_id"), str(b, "initial_device_display_name"));
        return obj("user_id", user.id, "access_token", d.token, "device_id", d.id, "home_server", SERVER, "well_known", wellKnown());
    }

    /** The login fallback page: it logs in by password and hands the response to window.onLogin. */
    private static final String LOGIN_FALLBACK = "<form id=\"f\"><p><label>User <input id=\"user\"></label></p>"
            + "<p><label>Password <input id=\"password\" type=\"password\"></label></p><p><button type=\"submit\">Sign in</button></p>"
            + "<p id=\"error\"></p></form><script>\n"
            + "document.getElementById('f').onsubmit = function (ev) {\n"
            + "  ev.preventDefault();\n"
            + "  var xhr = new XMLHttpRequest();\n"
            + "  xhr.open('POST', '/_matrix/client/r0/login');\n"
            + "  xhr.setRequestHeader('Content-Type', 'application/json');\n"
            + "  xhr.onload = function () {\n"
            + "    var body = JSON.parse(xhr.responseText);\n"
            + "    if (xhr.status === 200 && window.onLogin) window.onLogin(body);\n"
            + "    else document.getElementById('error').textContent = body.error || xhr.status;\n"
            + "  };\n"
            + "  xhr.send(JSON.stringify({type: 'm.login.password', identifier: {type: 'm.id.user',\n"
            + "    user: document.getElementById('user').value}, password: document.getElementById('password').value}));\n"
            + "};\n</script>";

    private static Reply html(String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Sign in</title></head><body>" + body + "</body></html>";
        return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8), Map.of());
    }

    /**
     * A real homeserver's SSO redirect sends the browser to an external identity provider. This
     * stub instead serves its own password form. ssoSubmit then checks the password against local
     * users and redirects back with a loginToken, the same parameter the spec uses for the
     * m.login.token step.
     */
    private Reply ssoPage(Call c) {
        String redirect = c.query("redirectUrl");
        if (redirect == null) throw err(400, "M_MISSING_PARAM", "Missing redirectUrl");
        return html("<form method=\"post\"><input type=\"hidden\" name=\"redirectUrl\" value=\"" + escape(redirect) + "\">"
                + "<p><label>User <input name=\"user\"></label></p><p><label>Password <input name=\"password\" type=\"password\"></label></p>"
                + "<p><button type=\"submit\">Sign in</button></p></form>");
    }

    private Reply ssoSubmit(Call c) {
        Map<String, String> form = HomeServer.parseQuery(new String(c.body, StandardCharsets.UTF_8));
        String redirect = form.getOrDefault("redirectUrl", c.query("redirectUrl"));
        if (redirect == null) throw err(400, "M_MISSING_PARAM", "Missing redirectUrl");
        User user = state.userByName(form.get("user"));
        state.checkPassword(user, form.get("password"));
        String token = state.newId(24);
        state.loginTokens.put(token, new Expiring(user.id, State.now() + 120_000));
        String location = redirect + (redirect.contains("?") ? "&" : "?") + "loginToken=" + URLEncoder.encode(token, StandardCharsets.UTF_8);
        return new Reply(302, "text/plain", new byte[0], Map.of("Location", location));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private Object sendVerCode(Call c) {
        String medium = required(c.json(), "medium");
        String address = required(c.json(), "address");
        if (!medium.equals("email") && !medium.equals("msisdn")) throw err(400, "M_INVALID_PARAM", "Unknown medium " + medium);
        User user = state.userBy3pid(medium, address);
        if (user == null) throw err(400, "M_THREEPID_NOT_FOUND", "Third-party identifier not found");
        String code = state.newCode();
        state.verCodes.put(medium + " " + user.id, new Expiring(code, State.now() + 600_000));
        System.out.println("[homeserver] login code for " + medium + " " + address + " is " + code);
        return null;
    }

    private static String oauthKind(JsonObject b) {
        String kind = str(b, "bind_type") != null ? str(b, "bind_type") : str(b, "type");
        if (kind == null) kind = str(b, "bindType");
        if (kind != null && kind.startsWith("m.login.OAuth2.")) kind = kind.substring("m.login.OAuth2.".length());
        if (!OAUTH_TYPES.contains(kind)) throw err(400, "M_INVALID_PARAM", "Unknown bind type " + kind);
        return kind;
    }

    private static String oauthCode(JsonObject b) {
        for (String k : List.of("code", "auth_code", "token")) {
            if (str(b, k) != null) return str(b, k);
        }
        throw err(400, "M_MISSING_PARAM", "Missing code");
    }

    private User oauthOwner(String kind, String account) {
        for (User u : state.users.values()) {
            if (account.equals(u.oauth.get(kind))) return u;
        }
        return null;
    }

    /** The sign-in stand-ins' authorization code names the third-party account, which becomes bound here. */
    private Object bindOAuth(Call c) {
        String kind = oauthKind(c.json());
        String account = oauthCode(c.json());
        User owner = oauthOwner(kind, account);
        if (owner != null && owner != c.user()) throw err(400, "M_THREEPID_IN_USE", "This " + kind + " account is bound to another user");
        c.user().oauth.put(kind, account);
        return null;
    }

    private Object unbindOAuth(Call c) {
        String kind = oauthKind(c.json());
        if (c.user().oauth.remove(kind) == null) throw err(400, "M_NOT_FOUND", "No " + kind + " account is bound");
        return null;
    }

    private Object oauthStatus(Call c) {
        String kind = oauthKind(c.json());
        if (!c.user().oauth.containsKey(kind)) throw err(400, "M_NOT_FOUND", "No " + kind + " account is bound");
        return obj("bind_type", kind);
    }

    // ---- presence ----

    static JsonObject presence(User u) {
        long ago = u.lastActive == 0 ? 0 : State.now() - u.lastActive;
        return obj("presence", u.presence, "last_active_ago", u.lastActive == 0 ? null : ago, "status_msg", u.statusMsg,
                "currently_active", u.presence.equals("online") && u.lastActive != 0 && ago < 300_000);
    }

    private Object getPresence(Call c) {
        return presence(state.user(c.path("user")));
    }

    private Object putPresence(Call c) {
        User u = c.self("user");
        String p = required(c.json(), "presence");
        if (!List.of("online", "offline", "unavailable").contains(p)) throw err(400, "M_INVALID_PARAM", "Unknown presence " + p);
        u.presence = p;
        if (c.json().has("status_msg")) u.statusMsg = str(c.json(), "status_msg");
        u.lastActive = State.now();
        u.presencePos = state.bump();
        return null;
    }

    // ---- password and 3PIDs ----

    /** User-interactive authentication by password; throws the 401 that starts or repeats it. */
    private void userInteractive(Call c, User user) {
        JsonObject auth = objOf(c.json(), "auth");
        if (auth != null && "m.login.password".equals(str(auth, "type"))) {
            User named = identified(auth);
            if ((named == null || named == user) && user.password.equals(str(auth, "password"))) return;
            throw uia(List.of(List.of("m.login.password")), "M_FORBIDDEN", "Invalid password", str(auth, "session"));
        }
        throw uia(List.of(List.of("m.login.password")), null, null, auth == null ? null : str(auth, "session"));
    }

    private MatrixError uia(List<List<String>> flows, String errcode, String error, String session) {
        MatrixError e = err(401, errcode == null ? "M_UNAUTHORIZED" : errcode, error == null ? "Authentication required" : error);
        if (errcode == null) {
            e.body.remove("errcode");
            e.body.remove("error");
        }
        return e.with("flows", flows.stream().map(f -> obj("stages", f)).toList())
                .with("params", new JsonObject())
                .with("session", session != null ? session : state.newId(16));
    }

    private Object changePassword(Call c) {
        JsonObject b = c.json();
        Device caller = c.token() == null ? null : state.authenticate(c.token());
        JsonObject auth = objOf(b, "auth");
        String type = str(auth, "type");
        User user;
        if ("m.login.email.identity".equals(type)) {
            JsonObject creds = objOf(auth, "threepid_creds") != null ? objOf(auth, "threepid_creds") : objOf(auth, "threepidCreds");
            State.Validation v = state.validated(creds);
            user = state.userBy3pid(v.medium, v.address);
            if (user == null) throw err(400, "M_THREEPID_NOT_FOUND", "No user has this e-mail address");
        } else if ("m.login.password".equals(type)) {
            user = caller != null ? caller.user : identified(auth);
            if (user == null) throw err(403, "M_FORBIDDEN", "Invalid username or password");
            userInteractive(c, user);
        } else {
            throw uia(List.of(List.of("m.login.password"), List.of("m.login.email.identity")), null, null, str(auth, "session"));
        }
        user.password = required(b, "new_password");
        if (bool(b, "logout_devices", true)) {
            for (Device d : new ArrayList<>(user.devices.values())) {
                if (d != caller) state.removeDevice(d);
            }
        }
        return null;
    }

    /**
     * Only CN, US and GB get a calling code here; any other country leaves the digits without a
     * prefix, while real servers handle every region. Example: country "US" with phone "(555)
     * 010-9999" strips to 5550109999, which does not already start with 1 and is 10 digits long,
     * so the result is 15550109999.
     */
    static String msisdn(String country, String phone) {
        if (phone == null) return null;
        String digits = phone.replaceAll("\\D", "");
        if (phone.trim().startsWith("+") || country == null) return digits;
        String prefix = switch (country.toUpperCase()) {
            case "CN" -> "86";
            case "US" -> "1";
            case "GB" -> "44";
            default -> "";
        };
        return digits.startsWith(prefix) && digits.length() > 11 ? digits : prefix + digits;
    }

    private Object requestToken(Call c, boolean forReset) {
        JsonObject b = c.json();
        String medium = c.path("medium");
        String address = medium.equals("email") ? required(b, "email") : msisdn(str(b, "country"), required(b, "phone_number"));
        User owner = state.userBy3pid(medium, address);
        if (forReset && owner == null) throw err(400, "M_THREEPID_NOT_FOUND", "Third-party identifier not found");
        if (!forReset && owner != null) throw err(400, "M_THREEPID_IN_USE", "Third-party identifier already in use");
        State.Validation v = state.requestToken(required(b, "client_secret"), medium, address,
                forReset ? "password reset" : "adding a 3PID");
        JsonObject out = obj("sid", v.sid, "submit_url", server.baseUrl() + HomeServer.ID + "/validate/" + medium + "/submitToken");
        if (medium.equals("msisdn")) {
            out.addProperty("msisdn", address);
            out.addProperty("intl_fmt", "+" + address);
        }
        return out;
    }

    private void add3pid(User user, State.Validation v, boolean bind) {
        if (state.userBy3pid(v.medium, v.address) == null) user.threepids.add(new State.ThreePid(v.medium, v.address, v.validatedAt));
        else if (state.userBy3pid(v.medium, v.address) != user) throw err(400, "M_THREEPID_IN_USE", "Third-party identifier already in use");
        if (bind) state.bindings.put(v.medium + " " + v.address, user.id);
    }

    private Object add3pid(Call c) {
        userInteractive(c, c.user());
        add3pid(c.user(), state.validated(c.json()), false);
        return null;
    }

    private Object add3pidOld(Call c) {
        JsonObject creds = objOf(c.json(), "three_pid_creds") != null ? objOf(c.json(), "three_pid_creds") : objOf(c.json(), "threePidCreds");
        add3pid(c.user(), state.validated(creds), bool(c.json(), "bind", false));
        return null;
    }

    private Object bind3pid(Call c) {
        State.Validation v = state.validated(c.json());
        String owner = state.bindings.get(v.medium + " " + v.address);
        if (owner != null && !owner.equals(c.user().id)) throw err(400, "M_THREEPID_IN_USE", "Third-party identifier already bound");
        state.bindings.put(v.medium + " " + v.address, c.user().id);
        return null;
    }

    private void unbind(User user, String medium, String address) {
        state.bindings.entrySet().removeIf(e -> e.getValue().equals(user.id) && e.getKey().startsWith(medium + " ")
                && State.same3pid(medium, e.getKey().substring(medium.length() + 1), address));
    }

    private Object delete3pid(Call c) {
        String medium = required(c.json(), "medium");
        String address = required(c.json(), "address");
        if (!c.user().threepids.removeIf(p -> p.medium.equals(medium) && State.same3pid(medium, p.address, address))) {
            throw err(400, "M_NOT_FOUND", "No such third-party identifier on this account");
        }
        unbind(c.user(), medium, address);
        return obj("id_server_unbind_result", "success");
    }

    // ---- profile, account data, filters, directory ----

    static JsonObject profile(User u) {
        return obj("displayname", u.displayname, "avatar_url", u.avatarUrl);
    }

    private Object setProfile(Call c) {
        User u = c.self("user");
        String field = c.path("field");
        String value = str(c.json(), field);
        if (field.equals("displayname")) u.displayname = value;
        else u.avatarUrl = value;
        // The new profile goes into the member event of every room the user is in.
        for (State.Room r : state.rooms.values()) {
            if (!"join".equals(r.membership(u.id))) continue;
            JsonObject content = r.content("m.room.member", u.id).deepCopy();
            if (value == null) content.remove(field);
            else content.addProperty(field, value);
            state.append(r, c.device, u.id, "m.room.member", u.id, content, null);
        }
        u.presencePos = state.bump();
        return null;
    }

    private Object data(Call c, String roomId) {
        JsonObject content = state.accountData(c.self("user"), roomId == null ? null : state.room(roomId).id, c.path("type"));
        if (content == null) throw err(404, "M_NOT_FOUND", "Account data not found");
        return content;
    }

    private JsonObject tags(User u, String roomId) {
        JsonObject tag = state.accountData(u, state.room(roomId).id, "m.tag");
        JsonObject tags = objOf(tag, "tags");
        return tags == null ? new JsonObject() : tags.deepCopy();
    }

    static JsonObject filter(User u, String id) {
        if (id == null) return null;
        if (id.startsWith("{")) return com.google.gson.JsonParser.parseString(id).getAsJsonObject();
        try {
            int i = Integer.parseInt(id);
            return i >= 0 && i < u.filters.size() ? u.filters.get(i) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Here every registered user is searched, by substring of the id or the display name. A
     * default Synapse user directory returns only users who share a room with the searcher or sit
     * in public rooms.
     */
    private Object searchUsers(Call c) {
        String term = required(c.json(), "search_term").toLowerCase();
        int limit = c.json().has("limit") ? c.json().get("limit").getAsInt() : 10;
        List<JsonObject> found = new ArrayList<>();
        for (User u : state.users.values()) {
            boolean hit = u.id.toLowerCase().contains(term) || (u.displayname != null && u.displayname.toLowerCase().contains(term));
            if (hit) found.add(obj("user_id", u.id, "display_name", u.displayname, "avatar_url", u.avatarUrl));
        }
        return obj("limited", found.size() > limit, "results", found.subList(0, Math.min(limit, found.size())));
    }

    // ---- devices ----

    static JsonObject device(Device d) {
        return obj("device_id", d.id, "user_id", d.user.id, "display_name", d.displayName, "last_seen_ip", d.lastSeenIp,
                "last_seen_ts", d.lastSeenTs == 0 ? null : d.lastSeenTs);
    }

    private static Device device(User u, String id) {
        Device d = u.devices.get(id);
        if (d == null) throw err(404, "M_NOT_FOUND", "Device not found");
        return d;
    }

    // ---- push rules and pushers ----

    private static JsonArray rules(User u, String kind) {
        if (!PushRules.KINDS.contains(kind)) throw err(400, "M_INVALID_PARAM", "Unknown rule kind " + kind);
        return u.pushRules.getAsJsonArray(kind);
    }

    private static JsonObject pushRule(Call c) {
        String id = c.path("rule");
        for (JsonElement e : rules(c.user(), c.path("kind"))) {
            if (id.equals(str(e.getAsJsonObject(), "rule_id"))) return e.getAsJsonObject();
        }
        throw err(404, "M_NOT_FOUND", "Unknown push rule " + id);
    }

    private Object putRule(Call c) {
        String kind = c.path("kind");
        String id = c.path("rule");
        JsonArray list = rules(c.user(), kind);
        JsonObject body = c.json();
        if (id.startsWith(".")) throw err(400, "M_INVALID_PARAM", "Rule ids starting with '.' are reserved");
        JsonArray actions = arrOf(body, "actions");
        if (actions == null) throw err(400, "M_MISSING_PARAM", "Missing actions");
        JsonObject rule = obj("rule_id", id, "default", false, "enabled", true, "actions", actions);
        if (kind.equals("override") || kind.equals("underride")) rule.add("conditions", arrOf(body, "conditions") != null ? arrOf(body, "conditions") : new JsonArray());
        if (kind.equals("content")) rule.addProperty("pattern", required(body, "pattern"));
        int at = -1;
        for (int i = 0; i < list.size(); i++) {
            if (id.equals(str(list.get(i).getAsJsonObject(), "rule_id"))) {
                at = i;
                list.remove(i);
                break;
            }
        }
        // The before and after ids may name any rule here, server-default rules included. The
        // Matrix spec only allows placing a new rule relative to user-defined rules.
        String before = c.query("before"), after = c.query("after");
        if (before != null || after != null) {
            at = -1;
            for (int i = 0; i < list.size(); i++) {
                String rid = str(list.get(i).getAsJsonObject(), "rule_id");
                if (rid.equals(before)) at = i;
                if (rid.equals(after)) at = i + 1;
            }
            if (at < 0) throw err(404, "M_NOT_FOUND", "Unknown rule " + (before != null ? before : after));
        } else if (at < 0) {
            // New user rules come before the server defaults, after the master rule.
            at = kind.equals("override") && list.size() > 0 && ".m.rule.master".equals(str(list.get(0).getAsJsonObject(), "rule_id")) ? 1 : 0;
        }
        List<JsonElement> items = new ArrayList<>();
        list.forEach(items::add);
        items.add(at, rule);
        while (list.size() > 0) list.remove(0);
        items.forEach(list::add);
        state.setAccountData(c.user(), null, "m.push_rules", obj("global", c.user().pushRules.deepCopy()));
        return null;
    }

    private Object setPusher(Call c) {
        JsonObject b = c.json();
        String appId = required(b, "app_id");
        String pushkey = required(b, "pushkey");
        List<JsonObject> pushers = c.user().pushers;
        if (b.get("kind") == null || b.get("kind").isJsonNull()) {
            pushers.removeIf(p -> appId.equals(str(p, "app_id")) && pushkey.equals(str(p, "pushkey")));
            return null;
        }
        if (!bool(b, "append", false)) {
            for (User u : state.users.values()) u.pushers.removeIf(p -> appId.equals(str(p, "app_id")) && pushkey.equals(str(p, "pushkey")));
        }
        JsonObject p = b.deepCopy();
        p.remove("append");
        pushers.add(p);
        return null;
    }

    // ---- end-to-end keys ----

    private static Map<String, Integer> counts(Device d) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String id : d.oneTimeKeys.keySet()) counts.merge(id.substring(0, id.indexOf(':')), 1, Integer::sum);
        return counts;
    }

    static JsonObject oneTimeKeyCounts(Device d) {
        JsonObject o = new JsonObject();
        counts(d).forEach(o::addProperty);
        return o;
    }

    private Object uploadKeys(Call c) {
        Device d = c.device;
        JsonObject keys = objOf(c.json(), "device_keys");
        if (keys != null) {
            if (!d.user.id.equals(str(keys, "user_id")) || !d.id.equals(str(keys, "device_id"))) {
                throw err(400, "M_INVALID_PARAM", "user_id or device_id does not match the caller");
            }
            if (!keys.equals(d.keys)) {
                d.keys = keys;
                d.user.keysPos = state.bump();
            }
        }
        JsonObject otks = objOf(c.json(), "one_time_keys");
        if (otks != null) otks.entrySet().forEach(e -> d.oneTimeKeys.put(e.getKey(), e.getValue()));
        JsonObject fallback = objOf(c.json(), "fallback_keys");
        if (fallback == null) fallback = objOf(c.json(), "org.matrix.msc2732.fallback_keys");
        if (fallback != null) {
            d.fallbackKeys.clear();
            fallback.entrySet().forEach(e -> d.fallbackKeys.put(e.getKey(), e.getValue()));
        }
        return obj("one_time_key_counts", oneTimeKeyCounts(d));
    }

    private JsonObject queryKeys(Call c) {
        JsonObject wanted = objOf(c.json(), "device_keys");
        JsonObject deviceKeys = new JsonObject(), master = new JsonObject(), selfSigning = new JsonObject(), userSigning = new JsonObject();
        if (wanted != null) {
            for (Map.Entry<String, JsonElement> e : wanted.entrySet()) {
                User u = state.users.get(e.getKey());
                if (u == null) continue;
                List<String> ids = new ArrayList<>();
                if (e.getValue().isJsonArray()) e.getValue().getAsJsonArray().forEach(x -> ids.add(x.getAsString()));
                JsonObject mine = new JsonObject();
                for (Device d : u.devices.values()) {
                    if (d.keys == null || (!ids.isEmpty() && !ids.contains(d.id))) continue;
                    JsonObject k = d.keys.deepCopy();
                    k.add("unsigned", obj("device_display_name", d.displayName));
                    mine.add(d.id, k);
                }
                deviceKeys.add(u.id, mine);
                if (u.crossSigning.containsKey("master")) master.add(u.id, u.crossSigning.get("master"));
                if (u.crossSigning.containsKey("self_signing")) selfSigning.add(u.id, u.crossSigning.get("self_signing"));
                if (u == c.user() && u.crossSigning.containsKey("user_signing")) userSigning.add(u.id, u.crossSigning.get("user_signing"));
            }
        }
        return obj("device_keys", deviceKeys, "failures", new JsonObject(), "master_keys", master,
                "self_signing_keys", selfSigning, "user_signing_keys", userSigning);
    }

    private Object claimKeys(Call c) {
        JsonObject wanted = objOf(c.json(), "one_time_keys");
        JsonObject out = new JsonObject();
        if (wanted != null) {
            for (Map.Entry<String, JsonElement> e : wanted.entrySet()) {
                User u = state.users.get(e.getKey());
                if (u == null) continue;
                JsonObject mine = new JsonObject();
                for (Map.Entry<String, JsonElement> dev : e.getValue().getAsJsonObject().entrySet()) {
                    Device d = u.devices.get(dev.getKey());
                    if (d == null) continue;
                    String prefix = dev.getValue().getAsString() + ":";
                    String keyId = d.oneTimeKeys.keySet().stream().filter(k -> k.startsWith(prefix)).findFirst().orElse(null);
                    JsonElement key = keyId == null ? null : d.oneTimeKeys.remove(keyId);
                    if (key == null) {
                        keyId = d.fallbackKeys.keySet().stream().filter(k -> k.startsWith(prefix)).findFirst().orElse(null);
                        key = keyId == null ? null : d.fallbackKeys.get(keyId);
                    }
                    if (key != null) mine.add(d.id, obj(keyId, key));
                }
                out.add(u.id, mine);
            }
        }
        return obj("one_time_keys", out, "failures", new JsonObject());
    }

    static long token(String t) {
        if (t == null || t.isEmpty()) return 0;
        try {
            return Long.parseLong(t.replaceAll("^[a-z_]+", ""));
        } catch (NumberFormatException e) {
            throw err(400, "M_INVALID_PARAM", "Unknown token " + t);
        }
    }

    /** Users who share a room with the user and whose keys changed in (from, to]. */
    List<String> changedKeys(User user, long from, long to) {
        List<String> out = new ArrayList<>();
        for (User u : state.users.values()) {
            if (u.keysPos > from && (to == 0 || u.keysPos <= to) && state.shareRoom(user.id, u.id)) out.add(u.id);
        }
        return out;
    }

    private Object uploadCrossSigning(Call c) {
        User u = c.user();
        if (u.crossSigning.containsKey("master")) userInteractive(c, u);
        for (String kind : List.of("master", "self_signing", "user_signing")) {
            JsonObject key = objOf(c.json(), kind + "_key");
            if (key == null) continue;
            if (!u.id.equals(str(key, "user_id"))) throw err(400, "M_INVALID_PARAM", "user_id does not match the caller");
            u.crossSigning.put(kind, key);
        }
        u.keysPos = state.bump();
        return null;
    }

    /**
     * Signatures are merged as given, without any check, and failures is always empty. Under the
     * Matrix spec the server verifies each signature and lists the ones that fail under failures.
     */
    private Object uploadSignatures(Call c) {
        for (Map.Entry<String, JsonElement> byUser : c.json().entrySet()) {
            User u = state.users.get(byUser.getKey());
            if (u == null) continue;
            for (Map.Entry<String, JsonElement> byKey : byUser.getValue().getAsJsonObject().entrySet()) {
                JsonObject target = null;
                Device d = u.devices.get(byKey.getKey());
                if (d != null) target = d.keys;
                for (JsonObject k : u.crossSigning.values()) {
                    if (objOf(k, "keys") != null && objOf(k, "keys").has("ed25519:" + byKey.getKey())) target = k;
                }
                JsonObject signatures = objOf(byKey.getValue().getAsJsonObject(), "signatures");
                if (target == null || signatures == null) continue;
                JsonObject into = objOf(target, "signatures");
                if (into == null) target.add("signatures", into = new JsonObject());
                for (Map.Entry<String, JsonElement> s : signatures.entrySet()) {
                    JsonObject mine = objOf(into, s.getKey());
                    if (mine == null) into.add(s.getKey(), mine = new JsonObject());
                    for (Map.Entry<String, JsonElement> sig : s.getValue().getAsJsonObject().entrySet()) mine.add(sig.getKey(), sig.getValue());
                }
                u.keysPos = state.bump();
            }
        }
        return obj("failures", new JsonObject());
    }

    // ---- key backup ----

    private static Backup backup(User u, String version) {
        Backup found = null;
        for (Backup b : u.backups) {
            if (!b.deleted && (version == null || b.version.equals(version))) found = b;
        }
        if (found == null) throw err(404, "M_NOT_FOUND", version == null ? "No current backup version" : "Unknown backup version");
        return found;
    }

    private static JsonObject backupInfo(Backup b) {
        return obj("algorithm", b.algorithm, "auth_data", b.authData, "count", b.count(), "etag", String.valueOf(b.etag), "version", b.version);
    }

    private static Backup currentBackup(Call c) {
        Backup current = backup(c.user(), null);
        String v = c.query("version");
        if (v == null) throw err(400, "M_MISSING_PARAM", "Missing version");
        if (!v.equals(current.version)) throw err(403, "M_WRONG_ROOM_KEYS_VERSION", "Wrong backup version").with("current_version", current.version);
        return current;
    }

    /**
     * With no version query, this reads the newest backup that is not deleted. The spec makes
     * version a required parameter for this GET. The PUT and DELETE routes do enforce it, through
     * currentBackup.
     */
    private Object getRoomKeys(Call c) {
        Backup b = backup(c.user(), c.query("version"));
        String room = c.path("room"), session = c.path("session");
        if (session != null) {
            JsonObject k = b.rooms.getOrDefault(room, Map.of()).get(session);
            if (k == null) throw err(404, "M_NOT_FOUND", "No room key found");
            return k;
        }
        JsonObject rooms = new JsonObject();
        b.rooms.forEach((id, sessions) -> {
            if (room != null && !room.equals(id)) return;
            JsonObject ss = new JsonObject();
            sessions.forEach(ss::add);
            rooms.add(id, obj("sessions", ss));
        });
        if (room != null) return rooms.has(room) ? rooms.get(room) : obj("sessions", new JsonObject());
        return obj("rooms", rooms);
    }

    private static boolean better(JsonObject a, JsonObject b) {
        if (bool(a, "is_verified", false) != bool(b, "is_verified", false)) return bool(a, "is_verified", false);
        long ia = a.has("first_message_index") ? a.get("first_message_index").getAsLong() : Long.MAX_VALUE;
        long ib = b.has("first_message_index") ? b.get("first_message_index").getAsLong() : Long.MAX_VALUE;
        if (ia != ib) return ia < ib;
        long fa = a.has("forwarded_count") ? a.get("forwarded_count").getAsLong() : 0;
        long fb = b.has("forwarded_count") ? b.get("forwarded_count").getAsLong() : 0;
        return fa < fb;
    }

    private Object putRoomKeys(Call c) {
        Backup b = currentBackup(c);
        String room = c.path("room"), session = c.path("session");
        JsonObject body = c.json();
        JsonObject rooms = room == null ? objOf(body, "rooms") : obj(room, session == null ? body : obj("sessions", obj(session, body)));
        if (rooms != null) {
            for (Map.Entry<String, JsonElement> r : rooms.entrySet()) {
                JsonObject sessions = objOf(r.getValue().getAsJsonObject(), "sessions");
                if (sessions == null) continue;
                Map<String, JsonObject> stored = b.rooms.computeIfAbsent(r.getKey(), k -> new LinkedHashMap<>());
                for (Map.Entry<String, JsonElement> s : sessions.entrySet()) {
                    JsonObject data = s.getValue().getAsJsonObject();
                    JsonObject old = stored.get(s.getKey());
                    if (old == null || better(data, old)) stored.put(s.getKey(), data);
                }
            }
            b.etag++;
        }
        return obj("etag", String.valueOf(b.etag), "count", b.count());
    }

    private Object deleteRoomKeys(Call c) {
        Backup b = currentBackup(c);
        String room = c.path("room"), session = c.path("session");
        if (room == null) b.rooms.clear();
        else if (session == null) b.rooms.remove(room);
        else if (b.rooms.containsKey(room)) b.rooms.get(room).remove(session);
        b.etag++;
        return obj("etag", String.valueOf(b.etag), "count", b.count());
    }

    private Object sendToDevice(Call c) {
        Device from = c.device;
        if (from.txns.put("toDevice " + c.path("txn"), "") != null) return null;
        JsonObject messages = objOf(c.json(), "messages");
        if (messages == null) throw err(400, "M_MISSING_PARAM", "Missing messages");
        for (Map.Entry<String, JsonElement> byUser : messages.entrySet()) {
            User u = state.users.get(byUser.getKey());
            if (u == null) continue;
            for (Map.Entry<String, JsonElement> byDevice : byUser.getValue().getAsJsonObject().entrySet()) {
                for (Device d : u.devices.values()) {
                    if (!byDevice.getKey().equals("*") && !byDevice.getKey().equals(d.id)) continue;
                    JsonObject message = obj("type", c.path("type"), "sender", from.user.id, "content", byDevice.getValue().deepCopy());
                    d.inbox.add(new State.ToDevice(message, state.bump()));
                }
            }
        }
        return null;
    }
}
