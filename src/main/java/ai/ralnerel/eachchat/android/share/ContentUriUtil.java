/*
 * Turns a shared Uri into a local File. A file-scheme Uri maps straight onto its path. A content
 * Uri is looked up for a display name, and its bytes are copied into the app's files directory
 * under that name, giving a path the app can read directly. Other schemes and failed copies yield
 * null.
 */
package ai.ralnerel.eachchat.android.share;

import ai.ralnerel.eachchat.android.YQLApplication;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ContentUriUtil {
    public static File getFileFromUri(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        // A null scheme is mapped to the empty string first because switching on a null String
        // throws NullPointerException; it then falls to default and returns null.
        switch (uri.getScheme() == null ? "" : uri.getScheme()) {
            case ContentResolver.SCHEME_CONTENT:
                return getFileFromContentUri(uri, context);
            case ContentResolver.SCHEME_FILE:
                return new File(uri.getPath());
            case ContentResolver.SCHEME_ANDROID_RESOURCE:
            default:
                return null;
        }
    }

    private static File getFileFromContentUri(Uri contentUri, Context context) {
        if (contentUri == null) {
            return null;
        }
        File file = null;
        String filePath;
        String[] filePathColumn = { MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME };
        ContentResolver contentResolver = context.getContentResolver();

        // If the query yields no cursor, no copy is attempted and null is returned; a query that
        // throws is not caught here.
        Cursor cursor = contentResolver.query(contentUri, filePathColumn, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            try {
                int index = cursor.getColumnIndex(filePathColumn[0]);
                filePath = cursor.getString(index);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String name = null;
            try {
                // An empty cursor or a missing column makes this throw. The error is printed, name
                // stays null and the copy still proceeds, while finally closes the cursor in every
                // case.
                name = cursor.getString(cursor.getColumnIndex(filePathColumn[1]));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
            // Without a display name, the copy is named from the current time in milliseconds plus
            // -temp. Named shares reuse their name, so a later copy overwrites an earlier one with
            // the same name.
            String path = getPathFromInputStreamUri(context, contentUri, TextUtils.isEmpty(name) ? System.currentTimeMillis() + "-temp" : name);
            if (!TextUtils.isEmpty(path)){
                file = new File(path);
            }
        }
        return file;
    }

    public static String getPathFromInputStreamUri(Context context, Uri uri, String cacheName) {
        String path = null;
        InputStream inputStream = null;
        String authority = uri.getAuthority();
        if (authority != null) {
            try {
                inputStream = context.getContentResolver().openInputStream(uri);
                // If openInputStream returns null, the helper returns null and file.getPath()
                // throws; like any other failure, this is caught and the method returns null.
                File file = createTemporalFileFrom(context, inputStream, cacheName);
                path = file.getPath();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return path;
    }

    private static File createTemporalFileFrom(Context context, InputStream inputStream, String cacheName)
            throws IOException {
        File targetFile = null;
        if (inputStream != null) {
            int read;
            byte[] buffer = new byte[8 * 1024];
            // The directory comes from the application context, not the context passed in, so
            // copies always land in the app's internal files directory.
            File cacheDir = new File(YQLApplication.getContext().getFilesDir().getPath());
            // keep only the last path segment so the name cannot leave the files directory
            targetFile = new File(cacheDir, new File(cacheName).getName());
            if (targetFile.exists()) {
                targetFile.delete();
            }
            OutputStream outputStream = new FileOutputStream(targetFile);
            try {
                while ((read = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();
            } catch (IOException e) {
                // A failed copy removes the partly written file before rethrowing, so no truncated
                // file is left under the name.
                targetFile.delete();
                throw e;
            } finally {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return targetFile;
    }
}
