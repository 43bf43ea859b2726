/*
 * Binds FileInfo entries as path segments. Each row also gets its own position and the total
 * number of entries.
 */
package ai.ralnerel.eachchat.android.filepicker

import ai.ralnerel.eachchat.android.base.BR
import ai.ralnerel.eachchat.android.base.R
import ai.ralnerel.eachchat.android.base.databinding.ItemFilePathBinding
import ai.ralnerel.eachchat.android.kt.ui.DataBindingAdapter

import androidx.databinding.ObservableList

class FilePathAdapter(data: ObservableList<FileInfo>) :
        DataBindingAdapter<ItemFilePathBinding, FileInfo>(R.layout.item_file_path, data, false) {

    override fun onDataBind(binding: ItemFilePathBinding?, position: Int) {
        super.onDataBind(binding, position)
        // Giving the binding both its position and data.size lets the row layout compare where it
        // sits with the length of the list.
        binding?.setVariable(BR.position, position)
        binding?.setVariable(BR.count, data.size)
    }
}
