/*
 * Reacts to the folder-creation result with a success or failure toast, and on success reloads
 * whatever the breadcrumb currently ends in.
 */
package app.filepicker

import ai.ralnerel.eachchat.android.filepicker.FilePickerActivity
import androidx.lifecycle.Observer
import app.resources.AppStrings

class NewFolderObserver(private val activity: FilePickerActivity):Observer<Boolean?>{

    override fun onChanged(t: Boolean?) {
        // A null result throws here instead of being treated as failure.
        if (t!!) {
            var msg = activity.getString(AppStrings.new_folder_success)
            activity.showToast(msg)
            val model = activity.viewModel
            //模型中最后一个可能为RootFileInfo，也可能为文件夹
            if (model.fileItems.last() is RootFileInfo) {
                // At root level the whole root listing is fetched again; otherwise the current
                // folder is reopened so the new entry appears.
                model.getRootFile(activity)
            } else {
                model.goToFolder(model.fileItems.last() as FileItem)
            }
        } else {
            val msg = activity.getString(AppStrings.new_folder_fail)
            activity.showToast(msg)
        }
    }
}
