/*
 * Finds a local copy of a message's file by trying, in order, the given path, an upload task's
 * file and a finished download task's file. Each later step runs only while no existing file has
 * been found. Both checkFile overloads follow this order. The first keys the task lookups by
 * session id, the second by the path string itself.
 */
package ai.ralnerel.eachchat.android.preview.start;

import ai.ralnerel.eachchat.android.base.server.db.Progress;
import ai.ralnerel.eachchat.android.base.server.task.DownloadTask;
import ai.ralnerel.eachchat.android.base.server.task.Downloader;
import ai.ralnerel.eachchat.android.base.server.task.UploadTask;
import ai.ralnerel.eachchat.android.base.server.task.Uploader;
import ai.ralnerel.eachchat.android.im.model.Message;

import android.text.TextUtils;

import java.io.File;

/**
 * Presenter for the preview start screen. It locates a local copy of a message's file.
 */
public class PreviewStartPresenter implements PreviewContract.PreviewStartPresenter {
    /**
     * Set once in the constructor. Neither checkFile method reads it.
     */
    private PreviewContract.View mView;

    public PreviewStartPresenter(PreviewContract.View view){
        mView = view;
    }

    @Override
    public File checkFile(String sessionId, Message message) {
        // The message must be non-null, because getFileLocalPath is called without a check.
        String localPath = message.getFileLocalPath();
        File file = null;
        if(!TextUtils.isEmpty(localPath)){
            file = new File(localPath);
        }

        // An existing local path wins without any size check.
        if(file == null || !file.exists()){
            // Both task lookups in this method use sessionId as their key.
            UploadTask uploadTask = Uploader.getInstance().getTask(sessionId);
            if(uploadTask != null && !TextUtils.isEmpty(uploadTask.progress.filePath)){
                File uploadFile = new File(uploadTask.progress.filePath);
                // The upload task is accepted on matching length alone; its status is not checked.
                if(uploadFile.exists() && uploadFile.length() == uploadTask.progress.totalSize){
                    file = uploadFile;
                }
            }
        }

        // This test is repeated so that a matching upload skips the download lookup. A download
        // counts only with status FINISH and a matching length, for example 1024 bytes on disk
        // against a totalSize of 1024.
        if(file == null || !file.exists()){
            DownloadTask task = Downloader.getInstance().getTask(sessionId);
            if(task != null && !TextUtils.isEmpty(task.progress.filePath)
                    && task.progress.status == Progress.FINISH){
                File downloadFile = new File(task.progress.filePath);
                if(downloadFile.exists() && downloadFile.length() == task.progress.totalSize){
                    file = downloadFile;
                }
            }
        }
        // If a non-empty path does not exist and no task matches, that File is still returned even
        // though it does not exist. Null comes back only when the path is empty and nothing
        // matches.
        return file;
    }

    @Override
    public File checkFile(String localPath) {
        File file = null;
        if(!TextUtils.isEmpty(localPath)){
            file = new File(localPath);
        }

        if(file == null || !file.exists()){
            // Here the path string doubles as the task key.
            UploadTask uploadTask = Uploader.getInstance().getTask(localPath);
            if(uploadTask != null && !TextUtils.isEmpty(uploadTask.progress.filePath)){
                File uploadFile = new File(uploadTask.progress.filePath);
                if(uploadFile.exists() && uploadFile.length() == uploadTask.progress.totalSize){
                    file = uploadFile;
                }
            }
        }

        if(file == null || !file.exists()){
            DownloadTask task = Downloader.getInstance().getTask(localPath);
            if(task != null && !TextUtils.isEmpty(task.progress.filePath)
                    && task.progress.status == Progress.FINISH){
                File downloadFile = new File(task.progress.filePath);
                if(downloadFile.exists() && downloadFile.length() == task.progress.totalSize){
                    file = downloadFile;
                }
            }
        }
        // The same return rule applies: a non-existent File for an unmatched non-empty path, null
        // for an unmatched empty one.
        return file;
    }
}
