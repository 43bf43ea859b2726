/*
 * Binds file entries to item_file_list rows, giving each row's binding the currently selected item
 * and whether file picking is enabled.
 */
package app.filepicker

import androidx.databinding.ObservableList
import app.dialog.DataBindingAdapter
import app.filepicker.databinding.FileEntryBindingBase
import app.resources.BindingIds
import app.resources.LayoutIds

class FileListAdapter(data: ObservableList<FileItem>, private val mode: Int) : DataBindingAdapter<FileEntryBindingBase, FileItem>(LayoutIds.item_file_list, data) {

    private var selected: FileItem? = null

    /**
     * Redraws every row, because both the previously checked row and the newly checked row must
     * change.
     */
    fun setSelected(selected: FileItem?) {
        this.selected = selected
        notifyDataSetChanged()
    }

    override fun bind(binding: FileEntryBindingBase?, position: Int) {
        super.bind(binding, position)
        binding?.setVariable(BindingIds.checkedFile, selected)
        // File picking is enabled only when mode is 0; any other mode disables it in every row.
        binding?.setVariable(BindingIds.pickFileEnabled, mode == 0)
    }
}
