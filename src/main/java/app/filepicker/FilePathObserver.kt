/*
 * When a new root arrives, resets the breadcrumb to that root alone and replaces the current file
 * list with the root's children.
 */
package app.filepicker

import ai.ralnerel.eachchat.android.filepicker.FilePickerActivity
import androidx.lifecycle.Observer

class FilePathObserver(private val activity:FilePickerActivity):Observer<RootFileInfo?>{

    override fun onChanged(t: RootFileInfo?) {
        val model = activity.viewModel
        model.fileItems.clear()
        model.fileItems.add(t)
        activity.filePathAdapter.setNewData(model.fileItems)
        model.currentFiles.clear()
        // The root must not be null here, and its children replace the old listing entirely.
        model.currentFiles.addAll(t!!.children)
    }
}
