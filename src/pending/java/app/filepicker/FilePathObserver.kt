package app.filepicker

import ai.ralnerel.eachchat.android.filepicker.FilePickerActivity
import androidx.lifecycle.Observer

class FilePathObserver<T>(private val activity:FilePickerActivity):Observer<RootFileInfo>{

    override fun onChanged(t: RootFileInfo?) {
        val model = activity.vm as FilePickerViewModel
        // Resets the path to just this root and lists its children; a null value throws only after
        // the path is cleared.
        model.filePath.clear()
        model.filePath.add(t)
        FilePickerActivity.getFilePathAdapter(activity).setNewData(model.filePath)
        model.currentFiles.clear()
        model.currentFiles.addAll(t!!.children)
    }
}
