/*
 * Carries out the actions on a single conversation file. An action sheet offers open and download.
 * Opening shows an image preview, or else hands a JSON-encoded FileMsgContent to a preview
 * activity named by class. Downloads go through the shared Downloader, with the file's URL as the
 * task key. Deletion removes the file on the server, then the finished local copy. Results are
 * reported to the optional Callback and DownloadFileListener set beforehand, and a listener left
 * null simply gets no events.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.file;

import ai.ralnerel.eachchat.android.base.bean.FileMsgContent;
import ai.ralnerel.eachchat.android.base.bean.team.ConversationFileBean;
import ai.ralnerel.eachchat.android.base.net.NetConstant;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.base.preview.ImageVideoPreviewBean;
import ai.ralnerel.eachchat.android.base.preview.PreviewActivityUtils;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.server.db.Progress;
import app.server.callback.ProgressCallback;
import ai.ralnerel.eachchat.android.base.server.task.DownloadTask;
import ai.ralnerel.eachchat.android.base.server.task.Downloader;
import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog;
import ai.ralnerel.eachchat.android.base.ui.BaseActivity;
import app.util.ImageLoader;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.team.android.api.Service;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.google.gson.Gson;
import com.ralnerel.ai.team.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Collections;

public class ConversationFileUtils {
    /**
     * Told after a confirmed server delete so the screen can drop the row.
     */
    private Callback callback;
    /**
     * Receives download events for the bean passed to downloadFile, only while the activity is not
     * finishing.
     */
    private DownloadFileListener downloadFileListener;

    public void setDownloadFileListener(DownloadFileListener downloadFileListener) {
        this.downloadFileListener = downloadFileListener;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void showDialog(BaseActivity activity, ConversationFileBean bean) {
        // Both sheet items share this listener, which tells them apart by the which index. A
        // download started here passes isAuto as false.
        ActionSheetDialog.OnItemClickListener mListener = which -> {
            switch (which) {
                case 0:
                    openFile(activity, bean);
                    break;
                case 1:
                    downloadFile(activity, bean,false);
                    break;
            }
        };

        ActionSheetDialog dialog = new ActionSheetDialog(activity).build().setTitle(bean.getName());
        dialog.addSheetItem(activity.getString(R.string.open), ActionSheetDialog.SheetItemColor.Black,
                mListener);
        dialog.addSheetItem(activity.getString(R.string.download), ActionSheetDialog.SheetItemColor.Black,
                mListener);
        dialog.show();
    }

    /**
     * The server delete runs first. The local copy is removed only if the server reports success
     * and a task for this URL exists with status FINISH. The removal runs on the background thread
     * inside map, before the main-thread observer sees the response.
     */
    private void deleteFile(BaseActivity activity, ConversationFileBean fileBean) {
        activity.showLoading("");
        Service.getTeamService().deleteConversationFile(fileBean.getTeamId(), fileBean.getConversationId(),
                fileBean.getFileId())
                .subscribeOn(Schedulers.newThread()).
                map(response -> {
                    if (response.isSuccess()) {
                        // The lookup uses the same URL that downloadFile uses as the task key, so
                        // it finds a task created there.
                        DownloadTask task = Downloader.getInstance().getTask(NetConstant.getConversationFileUrl(fileBean.getConversationId(), fileBean.getFileId()));
                        if (task != null && task.progress.status == Progress.FINISH) {
                            String filePath = task.progress.filePath;
                            File file = new File(filePath);
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                    }

                    return response;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response>() {
                    @Override
                    public void onNext(Response response) {
                        // When the activity is finishing, nothing more happens: no dismiss, no
                        // toast, and the callback is not told.
                        if (activity.isFinishing()){
                            return;
                        }
                        activity.dismissLoading();
                        if (response.isSuccess()) {
                            if (callback != null) {
                                callback.delete(fileBean);
                            }
                            ToastUtil.showSuccess(activity, R.string.delete_topic_success);
                        } else {
                            ToastUtil.showError(activity, R.string.delete_fail);
                        }
                    }
                });
    }

    public void openFile(Activity activity, ConversationFileBean bean) {
        // Only the file name decides whether the image viewer is used. The preview gets a one-item
        // list starting at index 0.
        if (ImageLoader.INSTANCE.isImageFile(bean.getName())) {
            ImageVideoPreviewBean previewImageBean = new ImageVideoPreviewBean();
            previewImageBean.setUrl(NetConstant.getConversationFileUrl(bean.getConversationId(), bean.getFileId()));
            PreviewActivityUtils.startImagePreview(activity, Collections.singletonList(previewImageBean), 0);

        } else {
            FileMsgContent fileMsgContent = new FileMsgContent();
            fileMsgContent.setUrl(NetConstant.getConversationFileUrl(bean.getConversationId(), bean.getFileId()));
            fileMsgContent.setFileName(bean.getName());
            fileMsgContent.setFileSize(bean.getSize());
            fileMsgContent.setExt(bean.getType());
            // The preview screen is addressed by an explicit component: the application id plus a
            // fixed class name string.
            ComponentName componentName = new ComponentName(Service.getApplicationId(),
                    "ai.ralnerel.yql.android.preview.start.PreviewStartActivity");
            Intent intent = new Intent();
            intent.setComponent(componentName);
            // The receiving activity must parse the JSON under "file_msg_content" into the same
            // FileMsgContent shape.
            intent.putExtra("file_msg_content", new Gson().toJson(fileMsgContent));
            activity.startActivity(intent);
        }
    }

    public void downloadFile(BaseActivity activity, ConversationFileBean fileBean, boolean isAuto) {
        if (fileBean == null) return;
        String url = NetConstant.getConversationFileUrl(fileBean.getConversationId(), fileBean.getFileId());
        // The download target is the Downloader folder plus the fileId as file name. If a file
        // there has exactly the bean's size, it counts as done and no task or listener call
        // follows. Example: size 2048 with 2048 bytes on disk gives only the toast, while 1000
        // bytes goes on to download.
        File fileTemp = new File(Downloader.getInstance().getFolder() + File.separator + fileBean.getFileId());
        if (fileTemp.exists() && fileTemp.length() == fileBean.getSize()) {
            ToastUtil.showSuccess(activity, R.string.download_success);
            return;
        }
        // An existing task for this URL is reused so it continues. Otherwise a new one is
        // requested with the URL for both arguments.
        DownloadTask task = Downloader.getInstance().getTask(url);
        if (task == null) {
            task = Downloader.request(url, url);
        }
        // Naming the file by fileId keeps it in line with the path checked above.
        task.fileName(String.valueOf(fileBean.getFileId()))
                .save()
                .start();
        task.register(new ProgressCallback(url) {
            @Override
            public void onStart(Progress progress) {
                if (activity != null && !activity.isFinishing()) {
                    if (downloadFileListener != null) {
                        downloadFileListener.onStart(fileBean);
                    }
                }
            }

            @Override
            public void onProgress(Progress progress) {
                if (activity != null && !activity.isFinishing()) {
                    if (downloadFileListener != null) {
                        // The fraction is scaled to a whole percent by truncation, so 0.456
                        // becomes 45.
                        downloadFileListener.onProgress(fileBean, (int) (progress.fraction * 100.0F));
                    }
                }
            }

            @Override
            public void onError(Progress progress, Throwable e) {
                if (activity != null && !activity.isFinishing()) {
                    // Clears any loading indicator the caller showed before starting.
                    activity.dismissLoading();
                    if (downloadFileListener != null) {
                        downloadFileListener.onError(fileBean);
                    }
                }
            }

            @Override
            public void onFinish(Progress progress, File file) {
                if (activity != null && !activity.isFinishing()) {
                    ToastUtil.showSuccess(activity, R.string.download_success);
                    if (downloadFileListener != null) {
                        downloadFileListener.onFinish(fileBean);
                    }
                }
            }

            @Override
            public void onPause(Progress progress) {
                if (activity != null && !activity.isFinishing()) {
                    if (downloadFileListener != null) {
                        downloadFileListener.onPause(fileBean);
                    }
                }
            }

            @Override
            public void onRemove(Progress progress) {

            }
        });
    }


    /**
     * Called on the main thread, only after the server reports a successful delete.
     */
    public interface Callback {
        void delete(ConversationFileBean fileBean);
    }

    public interface DownloadFileListener {
        void onStart(ConversationFileBean fileBean);
        /**
         * progress is a whole percent from 0 to 100.
         */
        void onProgress(ConversationFileBean fileBean, int progress);
        void onError(ConversationFileBean fileBean);
        void onFinish(ConversationFileBean fileBean);
        void onPause(ConversationFileBean fileBean);
    }
}
