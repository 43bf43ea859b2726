/*
 * Small helpers for resource strings, download file names and MIME types. A file name is taken
 * from the Content-Disposition header, else from the URL, else made up from the current time, and
 * is then URL-decoded and cut to its last path segment.
 */
package ai.ralnerel.eachchat.android.base.server;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.net.URLDecoder;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Response;

public class ServerUtils {

    /**
     * Looks up a string resource whose name equals var; an empty var, or a name with no matching
     * resource (id 0), is returned as given.
     */
    public static String string(Context context, String var){
        if (TextUtils.isEmpty(var)) return var;
        int id = context.getResources().getIdentifier(var, "string", context.getPackageName());
        if (id == 0) return var;
        return context.getString(id);
    }

    public static String string(String var){
        Application context = ServerHelper.getInstance().getContext();
        if (context != null) {
            return string(context, var);
        } else {
            return var;
        }
    }

    public static String string(int resId){
        Application context = ServerHelper.getInstance().getContext();
        if (context != null) {
            return context.getString(resId);
        } else {
            return String.valueOf(resId);
        }
    }

    public static String getNetFileName(final String url) {
        return getNetFileName(null, url);
    }

    /**
     * A '+' is escaped before decoding so it survives literally: "a+b%20c" decodes to "a+b c"
     * rather than "a b c". A decode failure keeps the undecoded name.
     */
    public static String getNetFileName(Response<ResponseBody> response, final String url) {
        String name = getHeaderFileName(response);
        if (TextUtils.isEmpty(name)) {
            name = getUrlFileName(url);
        }
        if (TextUtils.isEmpty(name)) {
            name = "unknownfile_" + System.currentTimeMillis();
        }
        try {
            name = URLDecoder.decode(name.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Cutting to the last segment after decoding stops encoded separators from surviving:
        // "..%2Fx%2Fy.txt" becomes "../x/y.txt" and then "y.txt"; names left empty, "." or ".."
        // fall back to the generated name.
        name = getLastPathSegment(name);
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) {
            name = "unknownfile_" + System.currentTimeMillis();
        }
        return name;
    }

    private static String getLastPathSegment(String name) {
        int index = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        return name.substring(index + 1).trim();
    }

    private static String getHeaderFileName(Response<ResponseBody> response) {
        if (response == null) {
            return null;
        }
        String dispositionHeader = response.headers().get("Content-Disposition");
        if (dispositionHeader != null) {
            // Quotes are stripped first, so `attachment; filename="a.pdf"; size=3` yields "a.pdf"
            // after cutting at the next ';'.
            dispositionHeader = dispositionHeader.replaceAll("\"", "");
            String startKey = "filename=";
            int start = dispositionHeader.indexOf(startKey);
            if (start != -1) {
                String value = dispositionHeader.substring(start + startKey.length());
                int end = value.indexOf(';');
                return end != -1 ? value.substring(0, end) : value;
            } else {
                // "filename=" does not match inside "filename*=", so this branch runs only when
                // the plain form is absent; a UTF-8'' prefix is dropped and the rest is left
                // percent-encoded for the caller to decode.
                startKey = "filename*=";
                start = dispositionHeader.indexOf(startKey);
                if (start != -1) {
                    dispositionHeader = dispositionHeader.substring(start + startKey.length());
                    if (dispositionHeader.startsWith("UTF-8''")) {
                        dispositionHeader = dispositionHeader.substring(7);
                    }
                    return dispositionHeader;
                }
            }
        }
        return null;
    }

    private static String getUrlFileName(String url){
        String[] strings = url.split("/");
        for (String string : strings){
            if (string.contains("?")){
                int endIndex = string.indexOf("?");
                if (endIndex != -1){
                    return string.substring(0, endIndex);
                }
            }
        }
        return strings.length > 0 ? strings[strings.length - 1] : null;
    }

    /**
     * '#' characters are removed before the lookup; paths whose extension has no known type map to
     * application/octet-stream.
     */
    public static MediaType guessMimeType(String path) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentType = fileNameMap.getContentTypeFor(path.replace("#", ""));
        if (contentType == null) {
            contentType = "application/octet-stream";
        }
        return MediaType.parse(contentType);
    }
}
