/*
 * Offers an open, forward and download sheet for a file message and downloads its file on request.
 * download first looks for a complete copy through checkFile, which tries the message's local
 * path, then a matching upload task, then a finished download task. A new download task, tagged
 * with the file URL, is started only when no copy with the size the message reports is found.
 * Progress events go to the optional DownloadFileListener with the same FileMessageWrap unless the
 * activity is finishing.
 */
package ai.ralnerel.eachchat.android.chat.home.team;

import ai.ralnerel.eachchat.android.R;
import ai.ralnerel.eachchat.android.base.bean.FileMsgContent;
import ai.ralnerel.eachchat.android.base.net.NetConstant;
import ai.ralnerel.eachchat.android.base.server.db.Progress;
import app.server.callback.ProgressCallback;
import ai.ralnerel.eachchat.android.base.server.task.DownloadTask;
import ai.ralnerel.eachchat.android.base.server.task.Downloader;
import ai.ralnerel.eachchat.android.base.server.task.UploadTask;
import ai.ralnerel.eachchat.android.base.server.task.Uploader;
import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog;
import ai.ralnerel.eachchat.android.base.ui.BaseActivity;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.chat.forward.ForwardMessageActivity;
import ai.ralnerel.eachchat.android.im.model.Message;
import ai.ralnerel.eachchat.android.preview.start.PreviewStartActivity;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the open, forward and download sheet for a file message and runs its download, reporting
 * to an optional listener. destory() pauses only the last started task and detaches the listeners
 * of all started tasks.
 */
public class FileDialogUtil {
    /**
     * Overwritten by each download call.
     */
    private DownloadTask task;
    /**
     * Every task started since the last destory, including the one held in task.
     */
    private final List<DownloadTask> tasks = new ArrayList<>();
    private DownloadFileListener downloadFileListener;

    public FileDialogUtil() {
    }

    public void setDownloadFileListener(DownloadFileListener downloadFileListener) {
        this.downloadFileListener = downloadFileListener;
    }

    public void showDialog(BaseActivity baseActivity, final FileMessageWrap fileMessageWrap) {
        Message message = fileMessageWrap.getMessage();
        // Non-file messages return without a sheet, which also keeps the FileMsgContent cast below
        // from failing.
        if (!(message.getMsgContent() instanceof FileMsgContent)) {
            return;
        }
        FileMsgContent fileComponent = (FileMsgContent) message.getMsgContent();
        // Cases 0, 1 and 2 match the open, forward and download items in the order they are added
        // below, so reordering those calls changes what each tap does.
        ActionSheetDialog.OnItemClickListener onSheetItemClickListener = which -> {
            switch (which) {
                case 0:
                    //点击预览
                    PreviewStartActivity.start(baseActivity, message.getMsgId(),message);
                    break;
                case 1:
                    ForwardMessageActivity.startWithMessage(baseActivity, message);
                    break;
                case 2:
                    //点击下载
                    download(baseActivity, fileMessageWrap);
                    break;
            }
        };
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(baseActivity)
                .build()
                .setTitle(fileComponent.getFileName());
        actionSheetDialog.addSheetItem(baseActivity.getString(R.string.open),
                ActionSheetDialog.SheetItemColor.Black, onSheetItemClickListener);
        actionSheetDialog.addSheetItem(baseActivity.getString(ai.ralnerel.eachchat.android.chat.R.string.forward),
                ActionSheetDialog.SheetItemColor.Black, onSheetItemClickListener);
        actionSheetDialog.addSheetItem(baseActivity.getString(ai.ralnerel.eachchat.android.chat.R.string.download),
                ActionSheetDialog.SheetItemColor.Black, onSheetItemClickListener);
        actionSheetDialog.show();
    }

    public void download(BaseActivity baseActivity, FileMessageWrap fileMessageWrap) {
        Message message = fileMessageWrap.getMessage();
        // Unlike showDialog there is no type check here, so the message content must already be a
        // FileMsgContent.
        FileMsgContent fileComponent = (FileMsgContent) message.getMsgContent();
        // The download URL is built from the timeline id and the file URL, while the plain file
        // URL alone serves as the task tag.
        String url = NetConstant.getFileUrl(message.getTimelineId(), fileComponent.getUrl());
        File file = checkFile(message.getMsgId(), message);
        // A copy counts only if its length equals the message's file size: a 1,048,576-byte file
        // that is 500,000 bytes long on disk falls through to a new download.
        if (file != null && file.exists() && file.length() == fileComponent.getFileSize()) {
            //文件存在
            ToastUtil.showSuccess(baseActivity, ai.ralnerel.eachchat.R.string.download_success);
            return;
        }
        String tag = fileComponent.getUrl();
        task = Downloader.request(tag, url).fileName(fileComponent.getFileName());
        // Recorded before it starts, so destory can reach the task even if no callback ever fires.
        tasks.add(task);
        task.save().start();
        task.register(new ProgressCallback(tag) {
            @Override
            public void onStart(Progress progress) {
                // Each callback except onRemove returns early once the activity is finishing, so a
                // closing screen gets no toast and the listener is not notified.
                if (baseActivity.isFinishing()) {
                    return;
                }
                if (downloadFileListener != null) {
                    downloadFileListener.onStart(fileMessageWrap);
                }
            }

            @Override
            public void onProgress(Progress progress) {
                if (baseActivity.isFinishing()) {
                    return;
                }
                if (downloadFileListener != null) {
                    // The fraction becomes a whole percent by truncation: 0.457 gives 45.
                    downloadFileListener.onProgress(fileMessageWrap, (int) (progress.fraction * 100));
                }
            }

            @Override
            public void onError(Progress progress, Throwable e) {
                if (baseActivity.isFinishing()) {
                    return;
                }
                // Both failure and success use showSuccess; only the message string differs.
                ToastUtil.showSuccess(baseActivity, baseActivity.getString(ai.ralnerel.eachchat.R.string.download_fail));
                if (downloadFileListener != null) {
                    downloadFileListener.onError(fileMessageWrap);
                }
            }

            @Override
            public void onFinish(Progress progress, File file) {
                if (baseActivity.isFinishing()) {
                    return;
                }
                ToastUtil.showSuccess(baseActivity, baseActivity.getString(ai.ralnerel.eachchat.R.string.download_success));
                if (downloadFileListener != null) {
                    downloadFileListener.onFinish(fileMessageWrap);
                }
            }

            @Override
            public void onPause(Progress progress) {
                if (baseActivity.isFinishing()) {
                    return;
                }
                if (downloadFileListener != null) {
                    downloadFileListener.onPause(fileMessageWrap);
                }
            }

            @Override
            public void onRemove(Progress progress) {

            }
        });
    }


    /**
     * Returns the first existing file from three sources, or null: the message's local path,
     * accepted on existence alone; then the upload task for msgId, if its file length equals its
     * totalSize; then a download task for msgId that has finished and whose file length equals
     * totalSize.
     */
    public File checkFile(String msgId, Message message) {
        File originFile = null;
        String filePath = message.getFileLocalPath();

        if (!TextUtils.isEmpty(filePath)) {
            originFile = new File(filePath);
        }
        // A missing file at a non-empty path moves on to the upload task just as an empty path
        // does.
        if (originFile == null || !originFile.exists()) {
            UploadTask task = Uploader.getInstance().getTask(msgId);
            if (task != null && !TextUtils.isEmpty(task.progress.filePath)) {
                File file = new File(task.progress.filePath);
                if (file.exists() && (file.length() == task.progress.totalSize)) {
                    originFile = file;
                }
            }
        }
        if (originFile == null || !originFile.exists()) {
            DownloadTask task = Downloader.getInstance().getTask(msgId);
            // status 5: download finished
            if (task != null && !TextUtils.isEmpty(task.progress.filePath) &&
                    task.progress.status == Progress.FINISH) {
                File file = new File(task.progress.filePath);
                if (file.exists() && (file.length() == task.progress.totalSize)) {
                    originFile = file;
                }
            }
        }
        return originFile;
    }

    public void destory() {
        if (task != null) {
            task.priority(0).pause();
            task.unRegister(task.progress.tag);
        }
        // Listeners of every recorded task are detached and the list is emptied; the task field
        // still refers to the last download afterwards.
        for (DownloadTask t : tasks) {
            t.unRegister(t.progress.tag);
        }
        tasks.clear();
    }

    /**
     * Receives events for the FileMessageWrap that was given to download; onRemove events are not
     * forwarded.
     */
    public interface DownloadFileListener {
        void onStart(FileMessageWrap fileMessageWrap);

        void onProgress(FileMessageWrap fileMessageWrap, int percent);

        void onError(FileMessageWrap fileMessageWrap);

        void onFinish(FileMessageWrap fileMessageWrap);

        void onPause(FileMessageWrap fileMessageWrap);
    }
}
