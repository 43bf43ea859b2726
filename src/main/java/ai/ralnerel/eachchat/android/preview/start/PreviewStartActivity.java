/*
 * Previews a file message. init rebuilds the message and its file content from intent extras,
 * decides whether the title bar keeps its action and looks for a local copy of the file. A local
 * copy is opened at once; otherwise a download task is created, and PreviewDownloadListener
 * updates the progress row and button text, then opens the file when it finishes. The one button,
 * through clickButton, starts, pauses, resumes or opens according to the task status, and cancel
 * removes an unfinished task. Secret messages download with their origin URL and size, and they
 * keep the open-with button disabled.
 */
package ai.ralnerel.eachchat.android.preview.start;

import app.backup.prefs.BaseCompatActivity;
import app.backup.prefs.ContentLayout;
import app.glide.GlideWrapper;
import app.preview2.FileHelper;
import app.preview.action.BackClickListener;
import app.preview.action.FileResolverImpl;
import app.preview.action.FileActionHelper;
import app.preview.action.FileActionsView;
import app.preview.action.FileOpenCallback;
import app.preview.action.FileResolver;
import app.server.callback.ProgressCallback;
import ai.ralnerel.eachchat.android.base.server.task.Downloader;
import ai.ralnerel.eachchat.android.base.server.task.DownloadTask;
import app.share.FileUtils;
import app.util.ToastUtils2;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.FileMsgContent;
import ai.ralnerel.eachchat.android.base.net.NetConstant;
import ai.ralnerel.eachchat.android.base.server.db.Progress;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.im.model.Message;
import ai.ralnerel.eachchat.android.preview.document.PreviewDocumentActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.File;
import java.io.Serializable;

import org.matrix.android.sdk.api.session.content.ContentAttachmentData;
import org.matrix.android.sdk.api.session.events.model.Event;

@Deprecated
@ContentLayout(R.layout.activity_preview_start)
public class PreviewStartActivity extends BaseCompatActivity implements FileActionsView {
    /**
     * The view fields are package-private because PreviewStartActivity_ViewBinding assigns them.
     */
    TitleBar titleBar;
    ImageView ivFileExt;
    TextView tvFileName;
    TextView btnOpenWith3rdApp;
    TextView tvFileSize;
    ProgressBar progressBar;
    ImageView ivCancel;
    View layoutProgress;

    private Message message;
    private FileMsgContent fileMsgContent;
    private DownloadTask downloadTask;
    private File localFile;
    /**
     * Icon resource for the file extension; openFile also switches on it to choose the PDF or text
     * preview.
     */
    private int fileIconRes;
    private String msgId;
    private String timelineId;
    private String downloadUrl;
    /**
     * Download key: keyUrl when it is given, else the result of resolveTag; the listeners use it
     * with tagPrefix added.
     */
    private String tag;

    /**
     * Gives keys of the form "PreviewStartActivity-" plus the tag, so the listener registered in
     * startDownload matches the one removed in onDestroy.
     */
    private String tagPrefix = PreviewStartActivity.class.getSimpleName() + "-";
    private String favoriteId;
    private FileResolver fileLoader;
    private String keyUrl;

    /**
     * Passes the whole Message as a Serializable plus its id, and init reads them back under the
     * same keys.
     */
    public static void start(Context context, String msgId, Message message) {
        Intent intent = new Intent(context, PreviewStartActivity.class);
        intent.putExtra("file_msg", message);
        intent.putExtra("msg_id", msgId);
        context.startActivity(intent);
    }

    /**
     * Passes only FileMsgContent JSON, and init builds a Message around it. Neither builder sets
     * key_url, key_timeline_id or favorite_id, which init also reads.
     */
    public static void startWithContent(Context context, String content) {
        Intent intent = new Intent(context, PreviewStartActivity.class);
        intent.putExtra("file_msg_content", content);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        Serializable obj = intent.getSerializableExtra("file_msg");
        msgId = intent.getStringExtra("msg_id");
        String content = intent.getStringExtra("file_msg_content");
        keyUrl = intent.getStringExtra("key_url");
        // Without keyUrl the file belongs to a message, taken from the serialized Message or
        // rebuilt from JSON; with keyUrl it is a local path, and the JSON supplies only metadata.
        if (TextUtils.isEmpty(keyUrl)) {
            if (obj != null) {
                message = (Message) obj;
            } else {
                message = new Message();
                // content type of file messages
                message.setMsgContentType(103);
                message.setMsgId(msgId);
                // This local shadows the field, and the field is assigned from the message after
                // both branches.
                FileMsgContent fileMsgContent = new Gson().fromJson(content, FileMsgContent.class);
                message.setContent(fileMsgContent);
                favoriteId = intent.getStringExtra("favorite_id");
            }
            // Content that is not a file closes the screen before any view is touched, including
            // when no JSON was passed, because Gson returns null for null input.
            if (!(message.getMsgContent() instanceof FileMsgContent)) {
                finish();
                return;
            }
        } else {
            message = new Message();
            message.setMsgContentType(103);
            final FileMsgContent fileMsgContent = new Gson().fromJson(content, FileMsgContent.class);
            if (!TextUtils.isEmpty(keyUrl)) {
                message.setFileLocalPath(keyUrl);
                // The URL is cleared, so only the path in keyUrl identifies the file.
                fileMsgContent.setUrl(null);
            }
            message.setContent(fileMsgContent);
            message.setMsgId(message.generateId());
        }
        fileMsgContent = (FileMsgContent) message.getMsgContent();

        titleBar.setLeftClickListener(v -> finish());
        // The more-actions button is added first, then removed below for keyUrl files, for URLs on
        // the conversation file path and for messages with a non-zero team id.
        titleBar.addAction(new BackClickListener(this, R.mipmap.ic_more));

        if (TextUtils.isEmpty(keyUrl)) {
            if (fileMsgContent != null && fileMsgContent.getUrl() != null) {
                if (fileMsgContent.getUrl().contains("/api/services/file/v1/conversation/")) {
                    titleBar.clearActions();
                }
            }
        } else {
            titleBar.clearActions();
        }
        if (message != null) {
            if (message.getTeamId() != 0) {
                titleBar.clearActions();
            }
        }
        if (fileMsgContent != null) {
            tvFileName.setText(fileMsgContent.getFileName());
            tvFileSize.setText(FileUtils.formatSize((fileMsgContent.fileSize)));
            titleBar.setCenterTitle(fileMsgContent.getFileName());
        }

        fileIconRes = FileUtils.iconFor(fileMsgContent.getExt());
        GlideWrapper.getRequests(this).load(fileIconRes).into(ivFileExt);

        timelineId = message.getTimelineId();
        // Falls back to the key_timeline_id extra when the message has no timeline.
        if (TextUtils.isEmpty(timelineId)) {
            timelineId = intent.getStringExtra("key_timeline_id");
        }
        // With keyUrl both downloadUrl and tag are that same path; without it the URL is built
        // from the timeline and the content URL.
        downloadUrl = TextUtils.isEmpty(keyUrl) ? NetConstant.getFileUrl(timelineId, fileMsgContent.getUrl()) : keyUrl;
        tag = TextUtils.isEmpty(keyUrl) ? resolveTag(timelineId) : keyUrl;
        fileLoader = new FileResolverImpl(this);

        if (!TextUtils.isEmpty(keyUrl)) {
            localFile = fileLoader.resolveUrlFile(keyUrl);
        } else {
            // With no message id a finished Downloader task for the same URL is reused, but only
            // if its file still exists; any other status leaves localFile null.
            if (TextUtils.isEmpty(msgId)) {
                DownloadTask task = Downloader.getInstance().getTask(downloadUrl);
                if (task != null) {
                    Progress progress = task.progress;
                    if (progress.status == Progress.FINISH) {
                        String filePath = progress.filePath;
                        localFile = new File(filePath);
                        if (!localFile.exists()) {
                            localFile = null;
                        }
                    }
                }
            } else {
                localFile = fileLoader.resolveMessageFile(msgId, message);
            }
        }

        // A missing file starts a download; an existing one is opened, with the open-with button
        // enabled only for non-secret messages.
        if (localFile == null || !localFile.exists()) {
            startDownload();
        } else {
            btnOpenWith3rdApp.setEnabled(message.getSecretId() == null);
            openFile();
        }
    }

    private void startDownload() {
        // Nothing is fetched for a keyUrl file, so a missing copy is reported as an error.
        if (!TextUtils.isEmpty(keyUrl)) {
            showDownloadError();
        } else {
            if (message.getSecretId() != null) {
                // Secret messages pass file name, origin URL and size; without a timeline the
                // built URL serves as both tag and URL.
                downloadTask = Downloader.request(tag, downloadUrl, fileMsgContent.getFileName(), fileMsgContent.getUrl(), fileMsgContent.getFileSize());
            } else {
                if (TextUtils.isEmpty(timelineId)) {
                    downloadTask = Downloader.request(downloadUrl, downloadUrl);
                } else {
                    downloadTask = Downloader.request(tag, downloadUrl).fileName(fileMsgContent.getFileName());
                }
            }
            downloadTask.save();
            downloadTask.start();
            // The listener key is the prefixed tag, which matches the unRegister call in
            // onDestroy.
            downloadTask.register(new PreviewDownloadListener(buildTag(tag)));
        }
    }

    /**
     * Example: an empty timelineId with URL "u" gives "u". A non-empty timelineId is returned as
     * it is, and if both are empty the empty timelineId is returned.
     */
    private String resolveTag(String timelineId) {
        String tag;
        if (TextUtils.isEmpty(timelineId) && fileMsgContent != null) {
            String url = fileMsgContent.getUrl();
            if (!TextUtils.isEmpty(url)) {
                tag = url;
            } else {
                tag = timelineId;
            }
        } else {
            tag = timelineId;
        }
        return tag;
    }

    /**
     * PDF and text open in PreviewDocumentActivity and close this screen. Other types are opened,
     * through clickButton when a task exists, but only for non-secret messages.
     */
    private void openFile() {
        if (localFile != null && localFile.exists()) {
            switch (fileIconRes) {
                case R.mipmap.pdf_icon:
                    PreviewDocumentActivity.startPdfPreviewFromMessage(PreviewStartActivity.this, localFile, message, favoriteId);
                    finish();
                    break;
                case R.mipmap.txt_icon:
                    PreviewDocumentActivity.startWebPreviewFromMessage(PreviewStartActivity.this, localFile, message, favoriteId);
                    finish();
                    break;
                default:
                    if (message.getSecretId() == null) {
                        if (downloadTask == null) {
                            FileHelper.openFile(this, localFile);
                        } else {
                            // With a task present, clickButton decides by its status, and in
                            // FINISH it opens localFile.
                            clickButton();
                        }
                    }
                    break;
            }
        } else {
            ToastUtils2.show(PreviewStartActivity.this, R.string.file_invalid);
        }
    }

    /**
     * Button handler. Without a task it starts a download. NONE, WAITING, PAUSE and ERROR are set
     * to WAITING and restarted, LOADING pauses, FINISH opens the file, and any other status does
     * nothing.
     */
    public void clickButton() {
        if (downloadTask == null) {
            startDownload();
            return;
        }
        switch (downloadTask.progress.status) {
            case Progress.NONE:
            case Progress.WAITING:
                // Before a restart, secret downloads get their origin URL and total size set
                // again.
                if (message.getSecretId() != null) {
                    downloadTask.setOriginUrl(fileMsgContent.getUrl());
                    downloadTask.progress.totalSize = fileMsgContent.getFileSize();
                }
                downloadTask.setStatus(Progress.WAITING);
                break;
            case Progress.LOADING:
                downloadTask.pause();
                return;
            case Progress.PAUSE:
            case Progress.ERROR:
                if (message.getSecretId() != null) {
                    downloadTask.setOriginUrl(fileMsgContent.getUrl());
                    downloadTask.progress.totalSize = fileMsgContent.getFileSize();
                }
                downloadTask.setStatus(Progress.WAITING);
                break;
            case Progress.FINISH:
                FileHelper.openFile(this, localFile);
                return;
            default:
                return;
        }
        // Only the cases that break reach this point; the others returned above.
        downloadTask.save();
        downloadTask.start();
    }

    /**
     * The grey bar and the disabled restart label mark a download that cannot continue.
     */
    private void showDownloadError() {
        ToastUtils2.show(PreviewStartActivity.this, R.string.download_error);
        layoutProgress.setVisibility(View.VISIBLE);
        progressBar.setProgressDrawable(getDrawable(R.drawable.progress_horizontal_grey));
        btnOpenWith3rdApp.setText(R.string.restart_download);
        btnOpenWith3rdApp.setEnabled(false);
    }

    /**
     * Handler for the cancel icon. Only unfinished statuses remove the task, with true passed to
     * remove, and a FINISH task is left alone.
     */
    public void cancel() {
        if (downloadTask == null) {
            showDownloadError();
            return;
        }
        switch (downloadTask.progress.status) {
            case Progress.NONE:
            case Progress.WAITING:
            case Progress.LOADING:
            case Progress.PAUSE:
            case Progress.ERROR:
                downloadTask.remove(true);
        }
    }

    /**
     * An unfinished task is reset to 0 and paused. It is unregistered with the tag used at
     * registration.
     */
    @Override
    public void onDestroy() {
        if (downloadTask != null) {
            if (downloadTask.progress.status != Progress.FINISH) {
                downloadTask.setStatus(Progress.NONE);
                downloadTask.pause();
            }
            downloadTask.unRegister(buildTag(tag));
        }
        super.onDestroy();
    }

    /**
     * Every callback returns early once the activity is finishing, so the views of a closing
     * screen are not updated.
     */
    private class PreviewDownloadListener extends ProgressCallback {
        PreviewDownloadListener(String tag) {
            super(tag);
        }

        @Override
        public void onStart(Progress progress) {
            if (isFinishing()) {
                return;
            }
            layoutProgress.setVisibility(View.VISIBLE);
            progressBar.setProgressDrawable(getDrawable(R.drawable.progress_horizontal_green));
            btnOpenWith3rdApp.setText(R.string.pause_download);
        }

        @Override
        public void onPause(Progress progress) {
            if (isFinishing()) {
                return;
            }
            layoutProgress.setVisibility(View.VISIBLE);
            progressBar.setProgressDrawable(getDrawable(R.drawable.progress_horizontal_grey));
            btnOpenWith3rdApp.setText(R.string.resume_download);
        }

        @Override
        public void onRemove(Progress progress) {
            if (isFinishing()) {
                return;
            }
            layoutProgress.setVisibility(View.INVISIBLE);
            btnOpenWith3rdApp.setText(R.string.restart_download);
            // With downloadTask cleared, the next clickButton starts a new download.
            downloadTask = null;
        }

        @Override
        public void onProgress(Progress progress) {
            if (isFinishing()) {
                return;
            }
            layoutProgress.setVisibility(View.VISIBLE);
            progressBar.setProgressDrawable(getDrawable(R.drawable.progress_horizontal_green));
            // Example: a fraction of 0.375 gives 37, because the cast truncates.
            int percent = (int) (progress.fraction * 100);
            progressBar.setProgress(percent);
            btnOpenWith3rdApp.setText(R.string.pause_download);
        }

        @Override
        public void onError(Progress progress, Throwable e) {
            if (isFinishing()) {
                return;
            }
            ToastUtils2.show(PreviewStartActivity.this, R.string.download_error);
            layoutProgress.setVisibility(View.VISIBLE);
            progressBar.setProgressDrawable(getDrawable(R.drawable.progress_horizontal_grey));
            // Unlike showDownloadError, this leaves the button's enabled state as it was.
            btnOpenWith3rdApp.setText(R.string.restart_download);
        }

        @Override
        public void onFinish(Progress progress, File file) {
            if (isFinishing()) {
                return;
            }
            layoutProgress.setVisibility(View.INVISIBLE);
            btnOpenWith3rdApp.setEnabled(message.getSecretId() == null);
            btnOpenWith3rdApp.setText(R.string.open_with_3rd_app);
            // The downloaded file becomes localFile, so openFile can route it by fileIconRes.
            localFile = file;
            openFile();
        }
    }

    private String buildTag(String tag) {
        return tagPrefix + tag;
    }

    @Override
    public FileOpenCallback getSaver() {
        return fileLoader;
    }

    @Override
    public ContentAttachmentData getAttachment() {
        return null;
    }

    @Override
    public Event getEvent() {
        return null;
    }

    @Override
    public void showFileActions(View buttonView, Activity activity, String fileName, File file, String fileType) {
        FileActionHelper.showFileActionSheet(this, buttonView, activity, fileName, file, fileType);
    }
}
