// Stand-in for FileUtil of the ImagePreview library (cc.shinichi.library), which no registry here serves.
package cc.shinichi.library.tool.file;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class FileUtil {

    private FileUtil() {
    }

    /** The external cache directory when storage is mounted, else the internal one. */
    public static File getAvailableCacheDir(Context context) {
        File external = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? context.getExternalCacheDir() : null;
        return external != null ? external : context.getCacheDir();
    }
}
