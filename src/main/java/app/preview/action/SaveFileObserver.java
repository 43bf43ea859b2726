/*
 * Main-thread observer for a file save. It stores the saved file's absolute path in the shared
 * array, asks the media scanner to index it and shows a success toast with the path. On error it
 * logs and shows an error toast.
 */
package app.preview.action;

import app.util.ToastUtils2;

import ai.ralnerel.eachchat.R;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.util.Log;

import java.io.File;

import io.reactivex.disposables.Disposable;

public class SaveFileObserver implements io.reactivex.Observer<File> {
    public final String[] localPath;
    public final FileOpenCallback fileSaver;
    public final Activity activity;

    public SaveFileObserver(FileOpenCallback fileSaver, String[] localPath, Activity activity) {
        this.fileSaver = fileSaver;
        this.localPath = localPath;
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(File saveFile) {
        // onComplete is called directly here. The source in FileSaveUtils emits one file and does
        // not complete the stream, so this call is what triggers the scan and the toast.
        localPath[0] = saveFile.getAbsolutePath();
        onComplete();
    }

    @Override
    public void onError(Throwable e) {
        Log.e("save_to_local", String.valueOf(e.getMessage()));
        // Once the activity is finishing or destroyed no toast is shown, though the error has
        // already been logged.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        ToastUtils2.showError(activity, R.string.save_file_to_phone_error);
    }

    @Override
    public void onComplete() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // The shared array doubles as the paths argument for scanFile, with a wildcard MIME type
        // and no completion callback.
        MediaScannerConnection.scanFile(activity,
                localPath,
                new String[]{"*/*"}, null);
        String success = activity.getString(R.string.save_file_to_phone_success) + " " + localPath[0];
        ToastUtils2.showToast(activity, success);
    }
}
