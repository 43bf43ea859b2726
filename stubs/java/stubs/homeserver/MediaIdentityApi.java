// Stands in for a Matrix homeserver's media repository (upload, download, thumbnails, config) and for the
// identity service (v2) that it names in .well-known: registration by OpenID token, terms, 3PID validation,
// binding, and hashed lookups of the users' bound e-mail addresses and phone numbers.
package stubs.homeserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

import stubs.homeserver.HomeServer.Call;
import stubs.homeserver.HomeServer.Reply;

import static stubs.homeserver.HomeServer.ID;
import static stubs.homeserver.HomeServer.MEDIA;
import static stubs.homeserver.HomeServer.arrOf;
import static stubs.homeserver.HomeServer.err;
import static stubs.homeserver.HomeServer.obj;
import static stubs.homeserver.HomeServer.objOf;
import static stubs.homeserver.HomeServer.required;
import static stubs.homeserver.HomeServer.str;
import static stubs.homeserver.State.SERVER;

final class MediaIdentityApi {
    private static final int MAX_UPLOAD = 50 * 1024 * 1024;
    private final HomeServer server;
    private final State state;

    MediaIdentityApi(HomeServer server) {
        this.server = server;
        this.state = server.state;
    }

    void register() {
        HomeServer s = server;
        s.route("POST", MEDIA + "/upload", this::upload);
        s.open("GET", MEDIA + "/download/(?<server>[^/]+)/(?<id>[^/]+)(?:/(?<name>[^/]+))?", this::download);
        s.open("GET", MEDIA + "/thumbnail/(?<server>[^/]+)/(?<id>[^/]+)", this::thumbnail);
        s.route("GET", MEDIA + "/config", c -> obj("m.upload.size", MAX_UPLOAD));

        s.open("GET", ID + "/?", c -> new JsonObject());
        s.open("POST", ID + "/account/register", c -> {
            State.Expiring t = state.openIdTokens.get(required(c.json(), "access_token"));
            if (t == null || !t.live()) throw err(401, "M_UNAUTHORIZED", "Unknown or expired OpenID token");
            String token = state.newId(32);
            state.identityTokens.put(token, t.value());
            return obj("token", token, "access_token", token);
        });
        s.identity("GET", ID + "/account", c -> obj("user_id", c.identityUser));
        s.identity("POST", ID + "/account/logout", c -> {
            state.identityTokens.remove(c.token());
            return null;
        });
        // The terms list is always empty, where an identity server may publish policies for the
        // user to accept.
        s.open("GET", ID + "/terms", c -> obj("policies", new JsonObject()));
        // Accepting terms ignores the user_accepts list in the body and records nothing.
        s.identity("POST", ID + "/terms", c -> null);
        s.identity("GET", ID + "/hash_details", c -> obj("algorithms", List.of("none", "sha256"), "lookup_pepper", state.pepper));
        s.identity("POST", ID + "/lookup", this::lookup);
        // send_attempt is not read, so each request calls requestToken again; the identity service
        // specification has the server use it to skip a repeated send.
        s.identity("POST", ID + "/validate/email/requestToken", c -> obj("sid",
                state.requestToken(required(c.json(), "client_secret"), "email", required(c.json(), "email"), "identity validation").sid));
        s.identity("POST", ID + "/validate/msisdn/requestToken", c -> {
            String msisdn = ClientApi.msisdn(str(c.json(), "country"), required(c.json(), "phone_number"));
            State.Validation v = state.requestToken(required(c.json(), "client_secret"), "msisdn", msisdn, "identity validation");
            return obj("sid", v.sid, "msisdn", msisdn, "intl_fmt", "+" + msisdn);
        });
        // Open: the session id, client secret and token are the credentials (the homeserver's submit_url points here).
        s.open("POST", ID + "/validate/(?<medium>email|msisdn)/submitToken", c -> obj("success",
                state.submitToken(required(c.json(), "sid"), required(c.json(), "client_secret"), required(c.json(), "token"))));
        s.open("GET", ID + "/validate/(?<medium>email|msisdn)/submitToken", c -> {
            boolean ok = state.submitToken(c.query("sid"), c.query("client_secret"), c.query("token"));
            String page = ok ? "Your address has been validated." : "The validation code is wrong.";
            return new Reply(ok ? 200 : 400, "text/html; charset=utf-8", ("<!DOCTYPE html><html><body><p>" + page + "</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8), Map.of());
        });
        s.identity("GET", ID + "/3pid/getValidated3pid", c -> {
            State.Validation v = state.validated(obj("sid", c.query("sid"), "client_secret", c.query("client_secret")));
            return obj("medium", v.medium, "address", v.address, "validated_at", v.validatedAt);
        });
        // The reply carries no signatures, which the identity service specification requires on a
        // bind reply.
        s.identity("POST", ID + "/3pid/bind", c -> {
            State.Validation v = state.validated(c.json());
            String mxid = required(c.json(), "mxid");
            if (!mxid.equals(c.identityUser)) throw err(403, "M_FORBIDDEN", "Cannot bind for another user");
            state.bindings.put(v.medium + " " + v.address, mxid);
            long now = State.now();
            return obj("address", v.address, "medium", v.medium, "mxid", mxid, "not_before", now, "not_after", now + 100L * 365 * 86_400_000, "ts", now);
        });
        // Only the bound user's own identity token is accepted; the specification also lets a
        // homeserver unbind with a signed request, or with sid and client_secret, and neither is
        // read here.
        s.identity("POST", ID + "/3pid/unbind", c -> {
            JsonObject pid = objOf(c.json(), "threepid");
            String key = required(pid, "medium") + " " + required(pid, "address");
            String mxid = required(c.json(), "mxid");
            if (!mxid.equals(c.identityUser) || !mxid.equals(state.bindings.get(key))) throw err(403, "M_FORBIDDEN", "Not bound to this user");
            state.bindings.remove(key);
            return null;
        });
    }

    // ---- media ----

    private Object upload(Call c) {
        if (c.body.length > MAX_UPLOAD) throw err(413, "M_TOO_LARGE", "Upload is too large");
        String id = state.newId(24);
        String type = c.header("Content-Type");
        state.media.put(id, new State.Media(type == null ? "application/octet-stream" : type, c.query("filename"), c.body));
        return obj("content_uri", "mxc://" + SERVER + "/" + id);
    }

    private State.Media media(Call c) {
        State.Media m = SERVER.equals(c.path("server")) ? state.media.get(c.path("id")) : null;
        if (m == null) throw err(404, "M_NOT_FOUND", "Not found");
        return m;
    }

    private Object download(Call c) {
        State.Media m = media(c);
        String name = c.path("name") != null ? c.path("name") : m.filename();
        Map<String, String> headers = name == null ? Map.of()
                : Map.of("Content-Disposition", "inline; filename*=utf-8''" + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20"));
        return new Reply(200, m.contentType(), m.bytes(), headers);
    }

    /** The stored image scaled to fit (or, for method=crop, to fill and cut to) the asked size; other media as stored. */
    private Object thumbnail(Call c) throws IOException {
        State.Media m = media(c);
        int width = c.query("width", 0), height = c.query("height", 0);
        BufferedImage image = m.contentType().startsWith("image/") ? ImageIO.read(new ByteArrayInputStream(m.bytes())) : null;
        if (image == null || width <= 0 || height <= 0 || (image.getWidth() <= width && image.getHeight() <= height)) {
            return new Reply(200, m.contentType(), m.bytes(), Map.of());
        }
        boolean crop = "crop".equals(c.query("method"));
        double scale = crop ? Math.max((double) width / image.getWidth(), (double) height / image.getHeight())
                : Math.min((double) width / image.getWidth(), (double) height / image.getHeight());
        int w = Math.max(1, (int) Math.round(image.getWidth() * scale)), h = Math.max(1, (int) Math.round(image.getHeight() * scale));
        int outW = crop ? Math.min(width, w) : w, outH = crop ? Math.min(height, h) : h;
        boolean png = !m.contentType().equals("image/jpeg");
        BufferedImage out = new BufferedImage(outW, outH, png ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(image, -(w - outW) / 2, -(h - outH) / 2, w, h, null);
        g.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(out, png ? "png" : "jpeg", bytes);
        return new Reply(200, png ? "image/png" : "image/jpeg", bytes.toByteArray(), Map.of());
    }

    // ---- identity lookups ----

    static String hash(String address, String medium, String pepper) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((address + " " + medium + " " + pepper).getBytes(StandardCharsets.UTF_8));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object lookup(Call c) {
        String algorithm = required(c.json(), "algorithm");
        if (!algorithm.equals("sha256") && !algorithm.equals("none")) throw err(400, "M_INVALID_PARAM", "Unsupported algorithm " + algorithm);
        if (algorithm.equals("sha256") && !state.pepper.equals(str(c.json(), "pepper"))) {
            throw err(400, "M_INVALID_PEPPER", "Unknown or invalid pepper").with("algorithm", "sha256").with("lookup_pepper", state.pepper);
        }
        JsonObject mappings = new JsonObject();
        var addresses = arrOf(c.json(), "addresses");
        if (addresses == null) throw err(400, "M_MISSING_PARAM", "Missing addresses");
        for (JsonElement a : addresses) {
            String wanted = a.getAsString();
            for (Map.Entry<String, String> b : state.bindings.entrySet()) {
                int sp = b.getKey().indexOf(' ');
                String medium = b.getKey().substring(0, sp), address = b.getKey().substring(sp + 1);
                String key = algorithm.equals("none") ? address + " " + medium : hash(address, medium, state.pepper);
                if (key.equals(wanted)) mappings.addProperty(wanted, b.getValue());
            }
        }
        return obj("mappings", mappings);
    }
}
