/*
 * Binds breadcrumb path entries to item_file_path rows, passing each row its index and the total
 * entry count.
 */
package app.filepicker

import androidx.databinding.ObservableList
import app.dialog.DataBindingAdapter
import app.filepicker.databinding.FilePathBindingBase
import app.resources.BindingIds
import app.resources.LayoutIds

class FilePathAdapter(data: ObservableList<FileItem>) : DataBindingAdapter<FilePathBindingBase, FileItem>(LayoutIds.item_file_path, data, false) {

    override fun bind(binding: FilePathBindingBase?, position: Int) {
        super.bind(binding, position)
        binding?.setVariable(BindingIds.position, position)
        // The count is read at bind time, so rows bound earlier keep the old size until they are
        // bound again.
        binding?.setVariable(BindingIds.size, data.size)
    }
}
