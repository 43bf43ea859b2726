/*
 * Wraps a possibly null File for the file picker list, deriving its icon, title, path and folder
 * status. A null file is treated as a folder with an empty title and path. Sorting puts folders
 * before files, and each group is ordered by title.
 */
package ai.ralnerel.eachchat.android.filepicker

import ai.ralnerel.eachchat.android.base.R
import app.share.FileUtils

import java.io.File

import org.matrix.android.sdk.api.extensions.orTrue

open class FileInfo(val file: File?) : Comparable<FileInfo> {

    /**
     * Folders get the folder icon, and files are looked up by extension. Any default_icon result
     * is replaced with format_other.
     */
    val icon: Int get() = if (isFolder || file == null) R.mipmap.format_folder
    else FileUtils.getIconResId(FileUtils.getExtension(file.name)).let {
        if (it == R.mipmap.default_icon) R.mipmap.format_other else it
    }

    open val title: String get() = file?.name ?: ""

    /**
     * orTrue makes a null file count as a folder.
     */
    val isFolder: Boolean get() = file?.isDirectory.orTrue()

    open val absolutePath get() = file?.absolutePath ?: ""

    fun checkedIcon(checked: Boolean): Int = if (checked) R.drawable.rb_checked else R.drawable.rb_unchecked

    /**
     * True only when absolutePath is empty, for example when the file is null.
     */
    val folderSelectable: Boolean get() = absolutePath.isEmpty()

    /**
     * For example, folder "b" sorts before file "a", and files "a" and "b" keep title order.
     */
    override fun compareTo(other: FileInfo): Int {
        return if (this.isFolder) {
            if (other.isFolder) this.title.compareTo(other.title)
            else -1
        } else {
            if (other.isFolder) 1
            else this.title.compareTo(other.title)
        }
    }
}
