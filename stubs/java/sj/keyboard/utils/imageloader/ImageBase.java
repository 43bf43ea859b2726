// Stand-in for ImageBase of the XhsEmoticonsKeyboard library (sj.keyboard), which no registry here serves:
// the URI schemes of emoticon icons; "drawable://name" names a drawable (or mipmap) of the app.
package sj.keyboard.utils.imageloader;

import android.content.Context;

public interface ImageBase {

    enum Scheme {
        DRAWABLE("drawable");

        private final String scheme;
        private final String uriPrefix;

        Scheme(String scheme) {
            this.scheme = scheme;
            this.uriPrefix = scheme + "://";
        }

        public String toUri(String path) {
            return uriPrefix + path;
        }

        /** The resource id that a "drawable://name" URI names in this app, or 0. */
        public static int resourceId(Context context, String uri) {
            if (uri == null || !uri.startsWith(DRAWABLE.uriPrefix)) {
                return 0;
            }
            String name = uri.substring(DRAWABLE.uriPrefix.length());
            int id = context.getResources().getIdentifier(name, DRAWABLE.scheme, context.getPackageName());
            return id != 0 ? id : context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        }
    }
}
