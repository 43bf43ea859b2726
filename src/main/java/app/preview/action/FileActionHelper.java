/*
 * Builds a bottom action sheet for a previewed file and runs the action picked from it. Sheet
 * items and the strs list are filled in the same order. The clicked position therefore indexes a
 * label, and that label is matched against localized strings to pick the branch. Collect and
 * delete do their work on a new thread and report on the main thread through CollectObserver and
 * DeleteFavoriteObserver. Saving first goes through a storage permission request whose granted and
 * denied actions come from this package.
 */
package app.preview.action;

import app.preview2.FileHelper;
import app.common.permission.PermissionRequest;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog;
import ai.ralnerel.eachchat.android.service.CollectionService;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import app.backup.prefs.AlertDialogBuilder;
import app.backup.prefs.BaseCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.matrix.android.sdk.api.session.content.ContentAttachmentData;
import org.matrix.android.sdk.api.session.events.model.Event;

/**
 * Static helper with no fields. All state for one sheet lives in the locals captured by the click
 * lambda.
 */
public final class FileActionHelper {
    public static void showFileActionSheet(FileActionsView fileActions, View itemView, final Activity activity,
                                           String favoriteId, File file, String fileName) {
        // Labels in the order their sheet items are added. Every addSheetItem must be paired with
        // a matching strs.add, or positions shift onto the wrong action.
        final List<String> strs = new ArrayList<>();
        // 处理底部选择框的事件
        ActionSheetDialog.OnItemClickListener itemClickListener = (position) -> {
            // Example: with a non-empty favoriteId the list is forward, save to phone, other app
            // open, delete from favorites, so position 3 resolves to delete.
            String content = strs.get(position);
            // Matching on label text keeps each branch correct whichever optional items were
            // added.
            if (TextUtils.equals(content, activity.getString(R.string.forward))) {
                // Forward opens the /room/forward route with an empty text list and the single
                // attachment taken from the view.
                ArrayList<ContentAttachmentData> attachments = new ArrayList<>();
                attachments.add(fileActions.getAttachment());
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/room/forward")
                        .withStringArrayList("key_forward_texts", new ArrayList<String>())
                        .withParcelableArrayList("key_forward_attachments", attachments)
                        .navigation();
            } else if (TextUtils.equals(content, activity.getString(R.string.collect))) {
                // Runs on a new thread. When the view has no event, a locally built Response with
                // code 200 is emitted instead of calling the service.
                io.reactivex.Observable.<Response>create(e -> {
                    CollectionService collectionService =
                            (CollectionService) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/collection/service").navigation();
                    Event event = fileActions.getEvent();
                    if (event == null) {
                        Response response = new Response();
                        response.setCode(200);
                        e.onNext(response);
                    } else {
                        Response response = collectionService.collectEvent(event, null);
                        e.onNext(response);
                    }
                })
                        .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new CollectObserver(fileActions, activity));
            } else if (TextUtils.equals(content, activity.getString(R.string.save_to_phone))) {
                // Both external storage permissions are asked for. Granted leads to saving through
                // the view's saver; denied leads to an error toast.
                PermissionRequest.Builder builder = PermissionRequest.with(activity)
                        .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                builder.onGranted(new SaveFilePermissionRequest(fileActions, activity, file, fileName));
                builder.onDenied(new PermissionDeniedRequest(fileActions, activity));
                // Request code 1 is given to the builder and again to ask(1).
                PermissionRequest.Builder requestObject = builder.requestCode(1);
                // The helper is handed to the activity before ask(1). Only a BaseCompatActivity
                // gets a prompt; any other activity gets no request and no save.
                if (activity instanceof BaseCompatActivity) {
                    BaseCompatActivity baseCompatActivity = (BaseCompatActivity) activity;
                    baseCompatActivity.setPermissionHelper(requestObject);
                    requestObject.ask(1);
                }
            } else if (TextUtils.equals(content, activity.getString(R.string.send_to_other_app))) {
                FileHelper.shareFile(activity, file);
            } else if (TextUtils.equals(content, activity.getString(R.string.other_app_open))) {
                FileHelper.openFile(activity, file);
            } else if (TextUtils.equals(content, activity.getString(R.string.delete_from_favorites))) {
                // Deletion needs confirmation; only the positive button starts the work, and the
                // negative button has no listener.
                AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(activity).build().setTitle(R.string.delete_collection_tip);
                dialogBuilder.setPositiveButton(R.string.sure, (v1) -> {
                    // Shown before the background delete and dismissed by DeleteFavoriteObserver
                    // once the Boolean result arrives.
                    fileActions.show2(null);
                    // delete(favoriteId) runs on a new thread. Its result is observed on the main
                    // thread because the observer touches views and finishes the activity.
                    io.reactivex.Observable.<Boolean>create(e ->
                            e.onNext(
                                    YQLApplication.getAppHolder()
                                    .getCollectionFeature()
                                    .delete(favoriteId))
                    )
                            .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(
                                    new DeleteFavoriteObserver(fileActions, favoriteId, activity)
                            );
                });
                dialogBuilder.setNegativeButton(R.string.cancel, null).show();
            }
        };
        // 添加选择框
        ActionSheetDialog dialog = new ActionSheetDialog(activity).build();
        dialog.addSheetItem(activity.getString(R.string.forward), ActionSheetDialog.SheetItemColor.Black, itemClickListener);
        strs.add(activity.getString(R.string.forward));
        // Collect is offered only when favoriteId is null or empty, and delete-from-favorites only
        // when it is not, so the two never appear together.
        if (TextUtils.isEmpty(favoriteId)) {
            dialog.addSheetItem(activity.getString(R.string.collect), ActionSheetDialog.SheetItemColor.Black, itemClickListener);
            strs.add(activity.getString(R.string.collect));
        }
        dialog.addSheetItem(activity.getString(R.string.save_to_phone), ActionSheetDialog.SheetItemColor.Black, itemClickListener);
        strs.add(activity.getString(R.string.save_to_phone));
        dialog.addSheetItem(activity.getString(R.string.other_app_open), ActionSheetDialog.SheetItemColor.Black, itemClickListener);
        strs.add(activity.getString(R.string.other_app_open));
        if (!TextUtils.isEmpty(favoriteId)) {
            dialog.addSheetItem(activity.getString(R.string.delete_from_favorites), ActionSheetDialog.SheetItemColor.Red, itemClickListener);
            strs.add(activity.getString(R.string.delete_from_favorites));
        }
        dialog.show();
    }
}
