/*
 * Looks for a usable local copy of a file in three steps: the given path, then an upload task,
 * then a download task. Each later step runs only while no existing file has been found. Both task
 * lookups use the same key, the requester id or the URL. Saving is handed to FileSaveUtils with
 * this object as the callback.
 */
package app.preview.action;

import ai.ralnerel.eachchat.android.im.model.Message;

import android.app.Activity;
import android.text.TextUtils;

import ai.ralnerel.eachchat.android.base.server.task.Downloader;
import ai.ralnerel.eachchat.android.base.server.task.DownloadTask;
import ai.ralnerel.eachchat.android.base.server.task.Uploader;
import ai.ralnerel.eachchat.android.base.server.task.UploadTask;

import java.io.File;

public class FileResolverImpl implements FileResolver {
    public FileActionsView view;

    public FileResolverImpl(FileActionsView view) {
        this.view = view;
    }

    @Override
    public File resolveMessageFile(String requesterId, Message message) {
        File file = null;
        String filePath = message.getFileLocalPath();
        if (!TextUtils.isEmpty(filePath)) {
            file = new File(filePath);
        }
        if (file == null || !file.exists()) {
            UploadTask uploadTask = Uploader.getInstance().getTask(requesterId);
            if (uploadTask != null && !TextUtils.isEmpty(uploadTask.progress.filePath)) {
                File uploadFile = new File(uploadTask.progress.filePath);
                // An upload file counts only when its length equals the task's totalSize. For
                // example, 1048576 bytes on disk against a totalSize of 1048576 is accepted, while
                // a shorter partial file is skipped.
                if (uploadFile.exists()
                        && uploadFile.length() == uploadTask.progress.totalSize) {
                    file = uploadFile;
                }
            }
        }
        if (file == null || !file.exists()) {
            DownloadTask downloadTask = Downloader.getInstance().getTask(requesterId);
            // A download task counts only when its status is 5 and its file length matches
            // totalSize.
            if (downloadTask != null
                    && !TextUtils.isEmpty(downloadTask.progress.filePath)
                    && downloadTask.progress.status == 5) {
                File downloadFile = new File(downloadTask.progress.filePath);
                if (downloadFile.exists() && downloadFile.length() == downloadTask.progress.totalSize) {
                    file = downloadFile;
                }
            }
        }
        return file;
    }

    @Override
    public File resolveUrlFile(String url) {
        File file = null;
        // The URL string is first tried as a local path. Remote strings fail exists() and fall
        // through to the task lookups.
        if (!TextUtils.isEmpty(url)) {
            file = new File(url);
        }
        if (file == null || !file.exists()) {
            // Same order and size checks as resolveMessageFile, keyed by the URL instead of a
            // requester id.
            UploadTask uploadTask = Uploader.getInstance().getTask(url);
            if (uploadTask != null && !TextUtils.isEmpty(uploadTask.progress.filePath)) {
                File uploadFile = new File(uploadTask.progress.filePath);
                if (uploadFile.exists()
                        && uploadFile.length() == uploadTask.progress.totalSize) {
                    file = uploadFile;
                }
            }
        }
        if (file == null || !file.exists()) {
            DownloadTask downloadTask = Downloader.getInstance().getTask(url);
            if (downloadTask != null
                    && !TextUtils.isEmpty(downloadTask.progress.filePath)
                    && downloadTask.progress.status == 5) {
                File downloadFile = new File(downloadTask.progress.filePath);
                if (downloadFile.exists() && downloadFile.length() == downloadTask.progress.totalSize) {
                    file = downloadFile;
                }
            }
        }
        return file;
    }

    @Override
    public void saveFile(Activity activity, File srcFile, String fileName) {
        // Passes this resolver as the callback, so the save is reported through SaveFileObserver.
        FileSaveUtils.saveFile(this, activity, srcFile, fileName);
    }
}
