package app.filepicker

import ai.ralnerel.eachchat.android.filepicker.FilePickerActivity
import androidx.lifecycle.Observer

class FileListObserver<T>(private val activity:FilePickerActivity):Observer<FileItem>{

    override fun onChanged(t: FileItem?) {
        // A null value clears the highlighted selection.
        FilePickerActivity.getFileListAdapter(activity).setSelected(t)
    }
}
