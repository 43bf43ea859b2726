/*
 * Copies a file into downloads on an io thread and passes the resulting path to SaveFileObserver
 * on the main thread.
 */
package app.preview.action;

import app.preview2.FileHelper;

import android.app.Activity;

import java.io.File;

public final class FileSaveUtils {
    public static void saveFile(FileOpenCallback fileSaver, final Activity activity, final File srcFile, final String fileName) {
        // One-element array shared with the observer: onNext stores the absolute path there, and
        // onComplete scans and shows it.
        final String[] localPath = new String[1];
        io.reactivex.Observable.<File>create(e -> {
            try {
                String path = FileHelper.saveToDownloads(activity, srcFile, fileName);
                // A null path becomes an empty string, so the observer still receives a File
                // rather than no value.
                if (path == null) {
                    path = "";
                }
                e.onNext(new File(path));
            } catch (Exception exception) {
                e.onError(new Throwable());
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SaveFileObserver(fileSaver, localPath, activity));
    }
}
