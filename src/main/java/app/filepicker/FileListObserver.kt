/*
 * Passes each change of the observed selection to the file list adapter, which redraws all rows.
 */
package app.filepicker

import ai.ralnerel.eachchat.android.filepicker.FilePickerActivity
import androidx.lifecycle.Observer

class FileListObserver(private val activity:FilePickerActivity):Observer<FileItem?>{

    override fun onChanged(t: FileItem?) {
        activity.fileListAdapter.setSelected(t)
    }
}
