/*
 * Binds FileInfo rows for the picker list. It also gives each row the currently checked file and
 * whether the adapter is in file-picking mode.
 */
package ai.ralnerel.eachchat.android.filepicker

import ai.ralnerel.eachchat.android.base.BR
import ai.ralnerel.eachchat.android.base.R
import ai.ralnerel.eachchat.android.base.databinding.ItemFileListBinding
import ai.ralnerel.eachchat.android.kt.ui.DataBindingAdapter

import androidx.databinding.ObservableList

class FileListAdapter(
        data: ObservableList<FileInfo>,
        private val mode: Int
) : DataBindingAdapter<ItemFileListBinding, FileInfo>(R.layout.item_file_list, data) {

    /**
     * Setting this rebinds every row, so the previously checked row is cleared and the new one is
     * marked.
     */
    var checkedFileInfo: FileInfo? = null
        set(fileInfo) {
            field = fileInfo
            notifyDataSetChanged()
        }

    override fun onDataBind(binding: ItemFileListBinding?, position: Int) {
        super.onDataBind(binding, position)
        // Each row gets the same checked file, which its layout can compare with its own item.
        binding?.setVariable(BR.checkedFile, checkedFileInfo)
        // Is true only when the mode passed to the constructor equals MODE_PICK_FILE.
        binding?.setVariable(BR.pickFileEnabled, mode == MODE_PICK_FILE)
    }
}
