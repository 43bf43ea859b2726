/*
 * Defines the preview screen contract: a presenter whose default saveToLocal copies a previewed
 * file into a public "Each Chat" folder, and a view whose default showMoreDialog builds an action
 * sheet of forward, save, open-with and delete-from-favorites items. showMoreDialog finds a local
 * path or URL for the current image or message. Its save item asks for storage permissions before
 * calling saveToLocal through getPresenter(). Both default methods do their blocking work on
 * RxJava background schedulers and report back on the main thread, and they show toasts only while
 * the activity is still alive.
 */
package ai.ralnerel.eachchat.android.preview.start;

import ai.ralnerel.eachchat.android.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.base.event.CollectionEvent;
import ai.ralnerel.eachchat.android.base.glide.GlideApp;
import ai.ralnerel.eachchat.android.base.permission.Func;
import ai.ralnerel.eachchat.android.base.permission.PermissionUtil;
import ai.ralnerel.eachchat.android.base.preview.ImageVideoPreviewBean;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.server.ServerUtils;
import ai.ralnerel.eachchat.android.base.server.db.Progress;
import ai.ralnerel.eachchat.android.base.server.task.DownloadTask;
import ai.ralnerel.eachchat.android.base.server.task.Downloader;
import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog;
import ai.ralnerel.eachchat.android.base.ui.BaseActivity;
import ai.ralnerel.eachchat.android.base.ui.BasePresenter;
import ai.ralnerel.eachchat.android.base.ui.BaseView;
import app.share.FileUtils;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.chat.forward.ForwardMessageActivity;
import ai.ralnerel.eachchat.android.im.model.Message;
import ai.ralnerel.eachchat.android.preview.PreviewFileUtils;
import ai.ralnerel.eachchat.android.preview.imagevideo.PreviewImageActivity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.api.session.events.model.Event;

public interface PreviewContract {
    interface Presenter extends BasePresenter{
        /**
         * Copies the file behind fileOrUrl into the public folder on an io thread and emits the
         * destination File. A non-null cacheKey is loaded through Glide instead of the URL, and
         * the saved file is named from the URL plus an extension decoded from the image.
         */
        default void saveToLocal(final Activity context, String fileOrUrl, String fileName, Event cacheKey){
            // The activity type alone decides image mode, which selects the Pictures or Downloads
            // directory, whether the media scanner is notified, and which toast strings are shown.
            final boolean isImageFile = context instanceof PreviewImageActivity;
            Observable.create((ObservableEmitter<File> emitter) -> {
                String desName = fileName;
                File source = null;
                if(fileOrUrl.startsWith("file://")){
                    source = new File(fileOrUrl.substring("file://".length()));
                }else{
                    if(cacheKey != null){
                        // submit().get() blocks until Glide has the file in its cache, which is
                        // acceptable only because this runs on Schedulers.io(); any load failure
                        // is thrown into the emitter and ends in onError.
                        source = GlideApp.with(context)
                                .asFile()
                                .load(cacheKey)
                                .submit()
                                .get();
                    }else{
                        source = GlideApp.with(context)
                                .asFile()
                                .load(fileOrUrl)
                                .submit()
                                .get();
                    }

                }

                File desPath = isImageFile ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                // Both target directories get the same "Each Chat" subfolder.
                desPath = new File(desPath,"Each Chat");
                // A regular file with the folder's name would stop mkdirs, so it is removed first.
                if(desPath.isFile()){
                    desPath.delete();
                }
                if(!desPath.exists()){
                    desPath.mkdirs();
                }
                // Glide cache files and conversation file URLs carry no usable extension, so one
                // is derived instead of trusting fileName.
                if(cacheKey != null || (isImageFile && fileOrUrl.contains("/api/services/file/v1/conversation/"))){
                    // derive the extension from the image's MIME type
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Only the header is read, so no bitmap is allocated while outMimeType is
                    // filled in.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(source.getAbsolutePath(),options);
                    String ext = FileUtils.getExt(options.outMimeType);
                    desName = ServerUtils.getNetFileName(fileOrUrl) + "." + ext;
                }else{
                    // An empty caller-supplied name falls back to the last part of the URL as
                    // returned by getNetFileName.
                    if(TextUtils.isEmpty(desName)){
                        desName = ServerUtils.getNetFileName(fileOrUrl);
                    }
                }
                File desFile = new File(desPath,desName);
                // The trailing separator stops a sibling such as "Each Chat2" from passing the
                // prefix test.
                String desDirPath = desPath.getCanonicalPath() + File.separator;
                // A name like "../x.jpg" resolves outside the folder and is rejected with an
                // IOException, which reaches onError.
                if(!desFile.getCanonicalPath().startsWith(desDirPath)){
                    throw new IOException("Invalid file name: " + desName);
                }

                // try-with-resources closes both channels even if the copy throws. Opening a
                // FileOutputStream truncates an existing file of the same name, so it is
                // overwritten.
                try (FileChannel inChannel = new FileInputStream(source).getChannel();
                     FileChannel outChannel = new FileOutputStream(desFile).getChannel()) {
                    // Copies the whole source, from position 0 for inChannel.size() bytes.
                    inChannel.transferTo(0,inChannel.size(),outChannel);
                }

                // The emitter never signals completion, so the success toast depends on the
                // explicit onComplete() call in onNext.
                emitter.onNext(desFile);
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<File>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(File file) {
                            if(isImageFile){
                                // Asks the media scanner to index the new image so it shows in the
                                // gallery; downloads are not scanned.
                                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                            }
                            onComplete();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("save_to_local", String.valueOf(e.getMessage()), e);
                            // Skips the toast once the activity is finishing or destroyed, because
                            // the copy may end after the screen has closed.
                            if(!context.isFinishing() && !context.isDestroyed()){
                                ToastUtil.showError(context,isImageFile ? ai.ralnerel.eachchat.R.string.save_to_gallery_error : ai.ralnerel.eachchat.R.string.save_to_local_error);
                            }
                        }

                        @Override
                        public void onComplete() {
                            if(!context.isFinishing() && !context.isDestroyed()){
                                ToastUtil.showSuccess(context,isImageFile ? ai.ralnerel.eachchat.R.string.save_to_gallery_success : ai.ralnerel.eachchat.R.string.save_to_local_success);
                            }
                        }
                    });
        }
    }

    interface PreviewStartPresenter extends Presenter{
        File checkFile(String sessionId, Message message);

        File checkFile(String localPath);
    }

    /**
     * getMessage() may return null, and showMoreDialog then offers only the items that need no
     * message.
     */
    interface View extends BaseView<Void>{
        Message getMessage();

        Presenter getPresenter();

        /**
         * Adds items only when their preconditions hold and shows the sheet only if at least one
         * item was added. When cloneMessage is true, a copy of the message without its content is
         * forwarded.
         */
        default void showMoreDialog(Activity context,String collectionId,boolean cloneMessage){
            ActionSheetDialog dialog = new ActionSheetDialog(context).builder();
            Message message = getMessage();
            // Forwarding is offered only for messages with no secret id and a team id of 0.
            if(message != null
                    && message.getSecretId() == null
                    && message.getTeamId() == 0){
                dialog.addSheetItem(context.getString(R.string.forward), ActionSheetDialog.SheetItemColor.Black, which -> {
                    if(!cloneMessage){
                        ForwardMessageActivity.start(context,message);
                    }else{
                        try {
                            // The clone is cleared rather than the original, so the message shown
                            // on screen keeps its content; if cloning fails, nothing is forwarded.
                            Message newMessage = (Message) message.clone();
                            newMessage.setContent(null);
                            ForwardMessageActivity.start(context,true,newMessage);
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }
                    }

                });
            }
            String fileOrUrl = null;
            String fileName = null;
            // Image previews take the URL and file name from the preview bean. Other previews have
            // no file name, so saveToLocal later names the file from the path.
            if(context instanceof PreviewImageActivity){
                ImageVideoPreviewBean bean = ((PreviewImageActivity) context).getPreviewBean();
                if(bean != null){
                    fileOrUrl = bean.getUrl();
                    fileName = bean.getFileName();
                }
            }else if(message != null && !TextUtils.isEmpty(message.getMsgId())){
                // A null local path is treated as missing, so new File is never called with null.
                File messageFile = message.getFileLocalPath() == null ? null : new File(message.getFileLocalPath());
                if(messageFile != null && messageFile.exists() && messageFile.isFile()){
                    fileOrUrl = "file://" + message.getFileLocalPath();
                }else{
                    String sendId = message.getMsgId();
                    DownloadTask task = Downloader.getInstance().getTask(sendId);
                    // Only a task in status FINISH whose file length equals totalSize is used, so a
                    // partially written file is never offered.
                    if(task != null && task.progress.status == Progress.FINISH){
                        File file = new File(task.progress.filePath);
                        if(file.exists() && file.isFile() && file.length() == task.progress.totalSize){
                            fileOrUrl = "file://" + task.progress.filePath;
                        }

                    }
                }
            }


            // Saving also needs a non-null, non-secret message, even in the image preview case.
            if(!TextUtils.isEmpty(fileOrUrl) && message != null && message.getSecretId() == null){
                String finalFileOrUrl = fileOrUrl;
                String finalFileName = fileName;
                dialog.addSheetItem(context.getString(ai.ralnerel.eachchat.R.string.save_to_local), ActionSheetDialog.SheetItemColor.Black, which -> {
                    //save to file
                    PermissionUtil.PermissionRequestObject requestObject = PermissionUtil.with(context)
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE)
                            .onAllGranted(new Func() {
                                @Override
                                protected void call() {
                                    // Passes a null cache key, so saveToLocal reads fileOrUrl
                                    // directly or through Glide by URL.
                                    getPresenter().saveToLocal(context, finalFileOrUrl, finalFileName, null);
                                }
                            })
                            .onAnyDenied(new Func() {
                                @Override
                                protected void call() {
                                    ToastUtil.showError(context, R.string.permission_defined);
                                }
                            })
                            .ask(1);
                    // The request object is handed to BaseActivity only when the context is one.
                    if(context instanceof BaseActivity){
                        ((BaseActivity) context).setPermissionRequestObject(requestObject);
                    }
                });

                if(fileOrUrl != null && fileOrUrl.startsWith("file://")){
                    dialog.addSheetItem(context.getString(ai.ralnerel.eachchat.R.string.open_with_3rd_app), ActionSheetDialog.SheetItemColor.Black, which ->
                            PreviewFileUtils.openWith3rdApp(context,new File(finalFileOrUrl.substring("file://".length()))));
                }

            }
            if(!TextUtils.isEmpty(collectionId)){
                dialog.addSheetItem(context.getString(R.string.delete_from_favorites),ActionSheetDialog.SheetItemColor.Red,which -> {
                    showLoading(null);
                    // The delete call runs on a new thread, and its Boolean result is handled on
                    // the main thread.
                    Observable.create((ObservableEmitter<Boolean> emitter) -> emitter.onNext(YQLApplication.getServiceManager().getCollectionManager().delete(collectionId)))
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SimpleObserver<Boolean>() {
                                @Override
                                public void onNext(Boolean aBoolean) {
                                    // The loading indicator is dismissed before either outcome is
                                    // handled.
                                    dismissLoading();
                                    if(aBoolean){
                                        CollectionEvent event = new CollectionEvent("collection_delete_success");
                                        // The "collection_delete_success" event is posted before
                                        // the activity finishes, so EventBus subscribers can
                                        // update their lists.
                                        EventBus.getDefault().post(event);

                                        showToast(context.getString(R.string.delete_success),false);
                                        context.finish();
                                    }else{
                                        showToast(context.getString(R.string.delete_fail),true);
                                    }
                                }
                            });
                });
            }

            // The list is checked for null as well as for size, so an action sheet with no items
            // is never shown.
            if(dialog.getSheetItemList() != null && dialog.getSheetItemList().size() != 0){
                dialog.show();
            }



        }
    }
}
