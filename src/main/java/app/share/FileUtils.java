package app.share;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import app.resources.MipmapIds;

public class FileUtils {

    /** The FileProvider authority of the app, set at start. */
    public static String authority;

    /**
     * Content URIs are copied into the app's files directory and file URIs map to their path.
     * Other schemes give null.
     */
    public static File getFileFromUri(Uri uri, Context context) {

        if (null == uri) return null;
        String scheme = uri.getScheme();
        switch (scheme == null ? "" : scheme) {
            case ContentResolver.SCHEME_CONTENT:
                return getFileFromContentUri(uri,context);
            case ContentResolver.SCHEME_FILE:
                return new File(uri.getPath());
            default:
                return null;
        }
    }

    public static File getFileFromContentUri(Uri contentUri, Context context) {
        if (null == contentUri) return null;
        File file;
        // Both DATA and DISPLAY_NAME are queried, but only the display name shapes the copy.
        String [] filePathColumn = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(contentUri,
                filePathColumn, null, null,null);
        if (null != cursor) {
            cursor.moveToFirst();
            try {
                cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            String name = null;
            try {
                name = cursor.getString(cursor.getColumnIndex(filePathColumn[1]));
            }
            catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }

            // With no display name, the copy is named with a millisecond timestamp plus "-temp",
            // for example "1700000000000-temp".
            String newPath = saveUriToPath(context,contentUri, TextUtils.isEmpty(name) ? System.currentTimeMillis() +"-temp" : name);

            if (!TextUtils.isEmpty(newPath)) {
                file = new File(newPath);
                return file;
            }
        }
        return null;
    }



    /**
     * Copies the content into a file and returns its path. Gives null when the URI has no
     * authority or the copy fails.
     */
    public static String saveUriToPath(Context context,Uri contentUri,String name) {
        String filePath = null;
        if (contentUri.getAuthority() != null) {
            InputStream in = null;
            try {
                ContentResolver cr = context.getContentResolver();
                in = cr.openInputStream(contentUri);

                File tmpFile = writeStreamToFile(context,in,name);
                filePath = tmpFile.getPath();
            } catch (Exception e) {

                e.printStackTrace();
            } finally {
                // Closes the input even when copying threw; errors from close are only printed.
                try {
                    if (null != in) {

                        in.close();
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        }
        return filePath;
    }

    /**
     * Returns null for a null stream. Otherwise reads in 8192-byte chunks until read reports -1.
     */
    public static File writeStreamToFile(Context context, InputStream input, String name) throws IOException {
        byte[] buffer;
        final int EOF = -1;
        if (null == input) {
            return null;
        }
        int size = 8192;
        buffer = new byte[size];
        // only the last path segment is used, so the file stays inside the files directory
        File tmp = new File(context.getFilesDir().getPath(), new File(name).getName());
        // Any earlier file with the same name is replaced.
        if (tmp.exists()) tmp.delete();

        OutputStream out = new FileOutputStream(tmp);
        int n = 0;
        try {
            while (EOF != (n = input.read(buffer))) {
                out.write(buffer, 0, n);
            }
            out.flush();
        } catch (IOException e) {
            tmp.delete();
            throw e;
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return tmp;
    }

    /**
     * Makes the folder and an empty file in it when they do not exist yet, and returns the file.
     */
    public static File ensureFile(String dirPath, String fileName) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /** A byte count for display: B, KB, MB or GB with one decimal above bytes. */
    public static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.ROOT, "%.1f%s", value, units[unit]);
    }

    /** The file extension Android knows for a MIME type, lower case; "" when unknown. */
    public static String extensionFromMime(String mimeType) {
        if (TextUtils.isEmpty(mimeType)) {
            return "";
        }
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType.toLowerCase(Locale.ROOT));
        return ext == null ? "" : ext;
    }

    /** The MIME type Android knows for the file's extension; application/octet-stream when unknown. */
    public static String getMimeType(File file) {
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extensionFromName(file.getName()));
        return mime == null ? "application/octet-stream" : mime;
    }

    /** The part of a file name after its last dot, lower case; "" when there is none. */
    public static String extensionFromName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        int dot = name.lastIndexOf('.');
        return dot < 0 || dot == name.length() - 1 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** The list icon for a file extension; the plain file icon for any other. */
    public static int iconFor(String ext) {
        if (ext == null) {
            return MipmapIds.file_icon;
        }
        switch (ext.toLowerCase(Locale.ROOT)) {
            case "pdf":
                return MipmapIds.pdf_icon;
            case "doc":
            case "docx":
                return MipmapIds.doc_icon;
            case "xls":
            case "xlsx":
                return MipmapIds.xls_icon;
            case "ppt":
            case "pptx":
                return MipmapIds.ppt_icon;
            case "txt":
                return MipmapIds.txt_icon;
            case "zip":
            case "rar":
            case "7z":
                return MipmapIds.zip_icon;
            case "apk":
                return MipmapIds.apk_icon;
            case "mp3":
            case "wav":
            case "amr":
            case "m4a":
            case "aac":
            case "ogg":
                return MipmapIds.audio_icon;
            case "mp4":
            case "avi":
            case "mov":
            case "3gp":
            case "mkv":
                return MipmapIds.video_icon;
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "bmp":
            case "webp":
                return MipmapIds.image_icon;
            default:
                return MipmapIds.file_icon;
        }
    }

    /** Whether a file of this name is handed on (ACTION_SEND) rather than opened: Android knows no MIME type for it. */
    public static boolean shouldShare(String name) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extensionFromName(name)) == null;
    }
    /** The bytes held under a file or folder (0 for none). */
    public static long calcSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) size += calcSize(child);
        return size;
    }

    /** Deletes what the app's internal and external cache folders hold (the folders stay). */
    public static void clearCache(Context context) {
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
    }

    private static void deleteChildren(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            deleteChildren(child);
            child.delete();
        }
    }

    /** Opens the system's image picker; the picked image comes back to the activity under requestCode. */
    public static void pickImage(android.app.Activity activity, int requestCode) {
        activity.startActivityForResult(new android.content.Intent(android.content.Intent.ACTION_GET_CONTENT).setType("image/*"), requestCode);
    }

    /** The app's cache directory (the external one when there is one). */
    public static String getCachePath(Context context) {
        File dir = context.getExternalCacheDir();
        return (dir != null ? dir : context.getCacheDir()).getPath();
    }

    /** The app's log directory (files/logs, where RoomKeyController writes the app log). */
    public static String getLogDir(Context context) {
        return new File(context.getFilesDir(), "logs").getPath();
    }

    /** A content URI of file through the app's FileProvider. */
    public static Uri getUri(Context context, File file) {
        return androidx.core.content.FileProvider.getUriForFile(context, authority, file);
    }

    /** Copies the stream into the file at filePath (replacing its content); the stream is read to its end. */
    public static void writeData2File(InputStream input, String filePath) throws IOException {
        try (OutputStream out = new FileOutputStream(filePath)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    /** The whole content of the file at path. */
    public static byte[] readData2Byte(String path) throws IOException {
        return java.nio.file.Files.readAllBytes(new File(path).toPath());
    }

    /** Whether the file is an image by its extension (the extensions with the image icon). */
    public static boolean isImage(String path) {
        return iconFor(extensionFromName(path)) == MipmapIds.image_icon;
    }

    /** Whether the file is audio by its extension (the extensions with the audio icon). */
    public static boolean isAudio(String path) {
        return iconFor(extensionFromName(path)) == MipmapIds.audio_icon;
    }
}
