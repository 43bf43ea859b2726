/*
 * Stand-in part: the GMS server's vCard export and import of a user's contacts
 * (/api/apps/contacts/v1/contact/export and /contact/upload). A contact is the JSON record that
 * ContactServiceV2 sends (the fields of the app's contactsV2 table: family, given, middleName,
 * nickName, organization, department, title, note, categories, photoUrl, matrixId and the lists
 * telephoneList, emailList, addressList, urlList, imppList, dateList of {value, type} entries).
 * Reads vCard 2.1, 3.0 and 4.0 (folded lines, QUOTED-PRINTABLE with CHARSET), writes 3.0.
 */
package stubs.gms;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class VCards {
    private VCards() {
    }

    static String write(List<JsonObject> contacts) {
        StringBuilder out = new StringBuilder();
        for (JsonObject c : contacts) {
            out.append("BEGIN:VCARD\r\nVERSION:3.0\r\n");
            line(out, "FN", null, displayName(c));
            line(out, "N", null, escape(text(c, "family")) + ";" + escape(text(c, "given")) + ";"
                    + escape(text(c, "middleName")) + ";;");
            optional(out, "NICKNAME", c, "nickName");
            if (!text(c, "organization").isEmpty() || !text(c, "department").isEmpty()) {
                line(out, "ORG", null, escape(text(c, "organization")) + ";" + escape(text(c, "department")));
            }
            optional(out, "TITLE", c, "title");
            list(out, "TEL", c, "telephoneList");
            list(out, "EMAIL", c, "emailList");
            list(out, "URL", c, "urlList");
            list(out, "IMPP", c, "imppList");
            for (JsonObject address : entries(c, "addressList")) {
                line(out, "ADR", type(address), ";" + escape(text(address, "subLocality")) + ";"
                        + escape(text(address, "streetAddress")) + ";" + escape(text(address, "locality")) + ";"
                        + escape(text(address, "region")) + ";" + escape(text(address, "postalCode")) + ";"
                        + escape(text(address, "country")));
            }
            for (JsonObject date : entries(c, "dateList")) {
                boolean birthday = text(date, "type").toUpperCase(Locale.ROOT).startsWith("B");
                line(out, birthday ? "BDAY" : "ANNIVERSARY", null, text(date, "value"));
            }
            optional(out, "NOTE", c, "note");
            optional(out, "CATEGORIES", c, "categories");
            if (!text(c, "photoUrl").isEmpty()) {
                line(out, "PHOTO", "VALUE=uri", text(c, "photoUrl"));
            }
            optional(out, "X-MATRIX-ID", c, "matrixId");
            out.append("END:VCARD\r\n");
        }
        return out.toString();
    }

    static List<JsonObject> read(byte[] file) {
        List<JsonObject> contacts = new ArrayList<>();
        JsonObject c = null;
        for (String line : unfold(new String(file, StandardCharsets.ISO_8859_1))) {
            int colon = line.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String[] head = line.substring(0, colon).split(";");
            String name = head[0].toUpperCase(Locale.ROOT);
            int dot = name.indexOf('.');
            if (dot >= 0) {
                name = name.substring(dot + 1);
            }
            String type = null;
            boolean quoted = false;
            String charset = "UTF-8";
            for (int i = 1; i < head.length; i++) {
                String param = head[i];
                String upper = param.toUpperCase(Locale.ROOT);
                if (upper.startsWith("TYPE=")) {
                    type = param.substring(5).split(",")[0].toUpperCase(Locale.ROOT);
                } else if (upper.startsWith("ENCODING=")) {
                    quoted = upper.endsWith("QUOTED-PRINTABLE");
                } else if (upper.startsWith("CHARSET=")) {
                    charset = param.substring(8);
                } else if (upper.equals("QUOTED-PRINTABLE")) {
                    quoted = true;
                } else if (!upper.contains("=") && type == null && !upper.equals("PREF")) {
                    type = upper;
                }
            }
            byte[] raw = line.substring(colon + 1).getBytes(StandardCharsets.ISO_8859_1);
            String value = new String(quoted ? unquote(raw) : raw,
                    Charset.isSupported(charset) ? Charset.forName(charset) : StandardCharsets.UTF_8);
            if (name.equals("BEGIN")) {
                c = new JsonObject();
                continue;
            }
            if (c == null) {
                continue;
            }
            String[] parts = split(value);
            switch (name) {
                case "END":
                    contacts.add(c);
                    c = null;
                    break;
                case "FN": // the app has no field for it and shows nickName: FN names the contact unless NICKNAME does
                    if (!c.has("nickName")) {
                        c.addProperty("nickName", parts[0]);
                    }
                    break;
                case "N":
                    c.addProperty("family", part(parts, 0));
                    c.addProperty("given", part(parts, 1));
                    c.addProperty("middleName", part(parts, 2));
                    break;
                case "NICKNAME":
                    c.addProperty("nickName", parts[0]);
                    break;
                case "ORG":
                    c.addProperty("organization", part(parts, 0));
                    c.addProperty("department", part(parts, 1));
                    break;
                case "TITLE":
                    c.addProperty("title", parts[0]);
                    break;
                case "TEL":
                    entry(c, "telephoneList", parts[0], type == null ? "OTHER" : type);
                    break;
                case "EMAIL":
                    entry(c, "emailList", parts[0], type == null || type.equals("INTERNET") ? "OTHER" : type);
                    break;
                case "URL":
                    entry(c, "urlList", value, type == null ? "OTHER" : type);
                    break;
                case "IMPP":
                    entry(c, "imppList", value, type == null ? "OTHER" : type);
                    break;
                case "ADR": {
                    JsonObject address = new JsonObject();
                    address.addProperty("subLocality", part(parts, 1));
                    address.addProperty("streetAddress", part(parts, 2));
                    address.addProperty("locality", part(parts, 3));
                    address.addProperty("region", part(parts, 4));
                    address.addProperty("postalCode", part(parts, 5));
                    address.addProperty("country", part(parts, 6));
                    address.addProperty("type", type == null ? "OTHER" : type);
                    array(c, "addressList").add(address);
                    break;
                }
                case "BDAY":
                    entry(c, "dateList", value, "BIRTHDAY");
                    break;
                case "ANNIVERSARY":
                    entry(c, "dateList", value, "ANNIVERSARY");
                    break;
                case "NOTE":
                    c.addProperty("note", parts[0]);
                    break;
                case "CATEGORIES":
                    c.addProperty("categories", value);
                    break;
                case "PHOTO":
                    if (value.startsWith("http") || value.startsWith("mxc:")) {
                        c.addProperty("photoUrl", value);
                    }
                    break;
                case "X-MATRIX-ID":
                    c.addProperty("matrixId", parts[0]);
                    break;
                default:
                    break;
            }
        }
        return contacts;
    }

    private static String displayName(JsonObject c) {
        for (String field : new String[]{"displayName", "nickName"}) {
            if (!text(c, field).isEmpty()) {
                return escape(text(c, field));
            }
        }
        String name = (text(c, "given") + " " + text(c, "family")).trim();
        return escape(name.isEmpty() ? text(c, "matrixId") : name);
    }

    private static void optional(StringBuilder out, String name, JsonObject c, String field) {
        if (!text(c, field).isEmpty()) {
            line(out, name, null, escape(text(c, field)));
        }
    }

    private static void list(StringBuilder out, String name, JsonObject c, String field) {
        for (JsonObject entry : entries(c, field)) {
            if (!text(entry, "value").isEmpty()) {
                line(out, name, type(entry), escape(text(entry, "value")));
            }
        }
    }

    private static String type(JsonObject entry) {
        String type = text(entry, "type");
        return type.isEmpty() ? null : "TYPE=" + type;
    }

    private static void line(StringBuilder out, String name, String params, String value) {
        out.append(name);
        if (params != null) {
            out.append(';').append(params);
        }
        out.append(':').append(value).append("\r\n");
    }

    private static List<JsonObject> entries(JsonObject c, String field) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement value = c.get(field);
        if (value != null && value.isJsonArray()) {
            for (JsonElement e : value.getAsJsonArray()) {
                if (e.isJsonObject()) {
                    list.add(e.getAsJsonObject());
                }
            }
        }
        return list;
    }

    private static void entry(JsonObject c, String field, String value, String type) {
        JsonObject entry = new JsonObject();
        entry.addProperty("value", value);
        entry.addProperty("type", type);
        array(c, field).add(entry);
    }

    private static JsonArray array(JsonObject c, String field) {
        if (!c.has(field) || !c.get(field).isJsonArray()) {
            c.add(field, new JsonArray());
        }
        return c.getAsJsonArray(field);
    }

    static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() || !value.isJsonPrimitive() ? "" : value.getAsString();
    }

    private static String part(String[] parts, int i) {
        return i < parts.length ? parts[i] : "";
    }

    /** Splits a structured value on unescaped ';' and removes vCard escapes. */
    private static String[] split(String value) {
        List<String> parts = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            if (ch == '\\' && i + 1 < value.length()) {
                char next = value.charAt(++i);
                current.append(next == 'n' || next == 'N' ? '\n' : next);
            } else if (ch == ';') {
                parts.add(current.toString());
                current.setLength(0);
            } else {
                current.append(ch);
            }
        }
        parts.add(current.toString());
        return parts.toArray(new String[0]);
    }

    private static String escape(String value) {
        return value.replace("\\", "\\\\").replace(";", "\\;").replace(",", "\\,").replace("\n", "\\n");
    }

    /** Joins folded lines (a leading space or tab) and QUOTED-PRINTABLE soft breaks (a trailing '='). */
    private static List<String> unfold(String text) {
        List<String> lines = new ArrayList<>();
        String[] raw = text.split("\r\n|\n|\r");
        StringBuilder current = null;
        for (String line : raw) {
            if (current != null && (line.startsWith(" ") || line.startsWith("\t"))) {
                current.append(line.substring(1));
                continue;
            }
            if (current != null && current.length() > 0 && current.charAt(current.length() - 1) == '='
                    && current.toString().toUpperCase(Locale.ROOT).contains("QUOTED-PRINTABLE")) {
                current.setLength(current.length() - 1);
                current.append(line);
                continue;
            }
            if (current != null) {
                lines.add(current.toString());
            }
            current = new StringBuilder(line);
        }
        if (current != null) {
            lines.add(current.toString());
        }
        return lines;
    }

    private static byte[] unquote(byte[] raw) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < raw.length; i++) {
            if (raw[i] == '=' && i + 2 < raw.length) {
                int hi = Character.digit(raw[i + 1], 16);
                int lo = Character.digit(raw[i + 2], 16);
                if (hi >= 0 && lo >= 0) {
                    out.write(hi * 16 + lo);
                    i += 2;
                    continue;
                }
            }
            out.write(raw[i]);
        }
        return out.toByteArray();
    }
}
