/*
 * Copies files into the public Downloads/eachchat folder and hands files to other apps.
 * saveToDownloads writes through a MediaStore row on Android 10 and later, using writeToUri for
 * the bytes, and uses file channels on older versions. The share, view and open methods build one
 * kind of intent: a FileProvider content URI from Android 7 on and a file URI before that. They
 * return quietly for a null or missing file.
 */
package app.preview2;

import app.share.FileUtils;
import app.player.Duration;
import app.util.ToastUtils2;

import ai.ralnerel.eachchat.R;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

public class FileHelper {

    /**
     * 文件保存到公有目录
     */
    public static String saveToDownloads(Context context,
                                         File file,
                                         String fileName) throws Exception {

        // Only the pre-Android-10 branch uses this directory.
        File publicDownloadsDir = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        // From Android 10 the file is stored through MediaStore under RELATIVE_PATH, and no direct
        // file path to public storage is opened.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues cv = new ContentValues();
            cv.put(MediaStore.Downloads.DISPLAY_NAME, fileName);
            cv.put(MediaStore.Downloads.DATE_TAKEN, System.currentTimeMillis());
            cv.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + File.separator + "eachchat");

            // save to download public directory
            Uri uri = context.getContentResolver()
                    .insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, cv);

            // If the first insert fails, it is retried once with a timestamp spliced in before the
            // extension, e.g. "report.pdf" becomes "report" + Duration.currentFileStamp() +
            // ".pdf". A name with no dot, or whose only dot comes first as in ".notes", is retried
            // unchanged.
            if (uri == null) {
                int fromIndex = fileName.lastIndexOf(".");
                if (fromIndex > 0) {
                    String str1 = fileName.substring(0, fromIndex);
                    String str2 = fileName.substring(fromIndex, fileName.length());
                    fileName = str1 + Duration.currentFileStamp() + str2;
                    cv.put(MediaStore.Downloads.DISPLAY_NAME, fileName);
                }
                uri = context.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, cv);
            }

            if (uri == null) {
                throw new Exception("uri is null");
            }

            writeToUri(context, uri, file);
            // Returns a relative location rather than an absolute path, and it includes the
            // renamed name when the retry ran.
            return Environment.DIRECTORY_DOWNLOADS + File.separator + "eachchat" + File.separator + fileName;

        } else {

            File downloadPath = new File(publicDownloadsDir, "eachchat");
            File targetFile = new File(downloadPath, fileName);
            // Canonical paths resolve "..", so a name such as "../x.txt" lands outside eachchat
            // and is rejected before anything is created or written.
            if (!targetFile.getCanonicalPath().startsWith(downloadPath.getCanonicalPath() + File.separator)) {
                throw new Exception("invalid file name");
            }

            // A plain file named eachchat would block mkdirs, so it is removed first.
            if (downloadPath.isFile()) {
                downloadPath.delete();
            }

            if (!downloadPath.exists()) {
                downloadPath.mkdirs();
            }

            // Try-with-resources closes both channels. Opening the output stream creates or
            // truncates the target, then transferTo copies the source from byte 0 up to its size.
            try (FileChannel in = new FileInputStream(file).getChannel();
                 FileChannel out = new FileOutputStream(targetFile).getChannel()) {
                in.transferTo(0, in.size(), out);
            }

            return targetFile.getAbsolutePath();
        }
    }

    /**
     * Streams inputFile into the content URI in 4096-byte chunks. A null file throws
     * FileNotFoundException, and if the resolver returns no stream nothing is written and no error
     * is raised.
     */
    public static void writeToUri(Context context, Uri uri, File inputFile) throws Exception {
        if (inputFile == null) {
            throw new FileNotFoundException();
        }

        try (OutputStream os = context.getContentResolver().openOutputStream(uri);
             BufferedInputStream inputStream = new BufferedInputStream(new FileInputStream(inputFile))) {

        if (os != null) {
            int len, total = 0;
            byte[] bytes = new byte[4096];
            while ((len = inputStream.read(bytes)) != -1) {
                os.write(bytes, 0, len);
                total += len;
            }
            os.flush();
        }
        }
    }

    /**
     * Sends the file with ACTION_SEND, putting the URI in both the data field and EXTRA_STREAM.
     */
    public static void shareFile(Context context, File file) {
        if (file == null || !file.exists()) {
            return;
        }

        String mimeType = FileUtils.getMimeType(file);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // setFlags replaces all flags, so it must run before the addFlags grant below, or that
        // grant would be wiped.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Uri apkUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 授予临时权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority must match a FileProvider declared for the app, and the read grant
            // lets the receiving app open the content URI.
            apkUri = FileProvider.getUriForFile(context, "ai.ralnerel.eachchat", file);
        } else {
            apkUri = Uri.fromFile(file);
        }
        intent.setDataAndType(apkUri, mimeType);

        intent.putExtra(Intent.EXTRA_STREAM, apkUri);
        try {
            // startActivity throws when no app handles the intent; the error is logged and a toast
            // reports it.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils2.show(context, R.string.not_support_open_file);
        }
    }

    /**
     * Builds the same intent as shareFile but with ACTION_VIEW, asking an app to display the file.
     */
    public static void viewFile(Context context, File file) {
        if (file == null || !file.exists()) {
            return;
        }

        String mimeType = FileUtils.getMimeType(file);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Uri apkUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 授予临时权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            apkUri = FileProvider.getUriForFile(context, "ai.ralnerel.eachchat", file);
        } else {
            apkUri = Uri.fromFile(file);
        }
        intent.setDataAndType(apkUri, mimeType);

        intent.putExtra(Intent.EXTRA_STREAM, apkUri);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils2.show(context, R.string.not_support_open_file);
        }
    }

    /**
     * Chooses ACTION_SEND when FileUtils.shouldShare accepts the file name and ACTION_VIEW
     * otherwise, then builds the rest of the intent as the other two methods do.
     */
    public static void openFile(Context context, File file) {
        if (file == null || !file.exists()) {
            return;
        }

        String mimeType = FileUtils.getMimeType(file);
        Intent intent = new Intent();
        if (FileUtils.shouldShare(file.getName())) {
            intent.setAction(Intent.ACTION_SEND);
        } else {
            intent.setAction(Intent.ACTION_VIEW);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Uri apkUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 授予临时权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            apkUri = FileProvider.getUriForFile(context, "ai.ralnerel.eachchat", file);
        } else {
            apkUri = Uri.fromFile(file);
        }
        intent.setDataAndType(apkUri, mimeType);

        intent.putExtra(Intent.EXTRA_STREAM, apkUri);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils2.show(context, R.string.not_support_open_file);
        }
    }
}
