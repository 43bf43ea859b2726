/*
 * Root entry: a titled path whose children are supplied, not read from disk.
 */
package app.filepicker

import androidx.databinding.ObservableArrayList

data class RootFileInfo(override val title: String, override val absolutePath: String, val children: ObservableArrayList<FileItem>):
    FileItem(null)
