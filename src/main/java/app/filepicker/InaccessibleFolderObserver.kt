/*
 * Shows a toast naming the folder each time the model reports one that cannot be opened; the
 * reported item must be non-null.
 */
package app.filepicker

import ai.ralnerel.eachchat.android.filepicker.FilePickerActivity
import androidx.lifecycle.Observer
import app.resources.AppStrings

class InaccessibleFolderObserver(private val activity:FilePickerActivity) :Observer<FileItem?>{

    override fun onChanged(t: FileItem?) {
        val msg = activity.getString(AppStrings.cannot_access_folder,t!!.title)
        activity.showToast(msg)
    }
}
