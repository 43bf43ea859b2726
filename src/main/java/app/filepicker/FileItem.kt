/*
 * Wraps a possibly null File for the picker lists, deriving its title, path, folder flag and icon,
 * and sorts folders ahead of plain files.
 */
package app.filepicker

import app.resources.DrawableIds
import app.resources.MipmapIds
import app.share.FileUtils
import java.io.File

open class FileItem(val file: File?) : Comparable<FileItem> {

    open val absolutePath: String
        get() = file?.absolutePath ?: ""

    /**
     * A null file counts as not a folder but also skips the let block, so it gets the folder icon.
     * Files whose extension maps to the default icon show the generic other-format icon instead.
     */
    val icon: Int
        get() {
            if (!isFolder) {
                file?.let {
                    var type = FileUtils.iconFor(FileUtils.extensionFromName(it.name))
                    if (type == MipmapIds.default_icon) {
                        type = MipmapIds.format_other
                    }
                    return type
                }
            }
            return MipmapIds.format_folder
        }

    open val title: String
        get() = file?.name ?: ""

    val isFolder: Boolean
        get() = file?.isDirectory == true

    fun getCheckedIcon(checked: Boolean) = if (checked) DrawableIds.rb_checked else DrawableIds.rb_unchecked

    /**
     * Folders come before files, and within each group titles compare with String.compareTo, which
     * is case-sensitive, so "B" sorts before "a".
     */
    override fun compareTo(other: FileItem): Int {
        if (isFolder) {
            return if (other.isFolder) this.title.compareTo(other.title) else -1
        } else if (!other.isFolder) {
            return this.title.compareTo(other.title)
        } else {
            return 1
        }

    }

}
