/*
 * Dispatches action-sheet choices by comparing the chosen label with localized strings and sends
 * each to the view model or a follow-up step. Delete goes through a confirmation dialog whose
 * positive button is DeleteFavoriteListener. Save goes through a storage permission request
 * answered by SaveGrantedCallback or SaveDeniedCallback. Both follow-ups reach the activity back
 * through this listener.
 */
package app.preview.action

import ai.ralnerel.eachchat.R
import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog
import ai.ralnerel.eachchat.android.preview.start.PreviewActivity
import android.Manifest
import app.common.permission.PermissionRequest
import app.backup.prefs.AlertDialogBuilder

class MoreActionListener(val activity: PreviewActivity, val items: ArrayList<String>) : ActionSheetDialog.OnItemClickListener {

    override fun onItemClick(position: Int) {
        // position indexes items, so items must list the labels in the order the sheet showed
        // them; a label matching none of the strings below is ignored.
        val item = items[position]
        if (item == activity.getString(R.string.forward)) {
            activity.viewModel.forwardFile(activity.url, activity.fileName, activity.fileSize, activity.mimeType)
        } else if (item == activity.getString(R.string.delete_from_favorites)) {
            val dialog = AlertDialogBuilder(activity).build().setTitle(R.string.delete_collection_tip)
            dialog.setPositiveButton(R.string.sure, DeleteFavoriteListener(this))
            dialog.setNegativeButton(R.string.cancel, null).show()
        } else if (item == activity.getString(R.string.other_app_open)) {
            activity.viewModel.viewWith3rdApp(activity, activity.fileName)
        } else if (item == activity.getString(R.string.save_to_phone)) {
            // 保存到本地
            val requestObject = PermissionRequest.request(activity).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            // Both callbacks are registered before ask is called, so either outcome of the request
            // has a handler.
            requestObject.granted(SaveGrantedCallback(this))
            requestObject.denied(SaveDeniedCallback(this))
            requestObject.ask(1)
        } else if (item == activity.getString(R.string.send_to_other_app)) {
            activity.viewModel.openByAnotherApp(activity, activity.fileName)
        } else if (item == activity.getString(R.string.collect)) {
            activity.viewModel.collect(activity)
        }
    }
}
