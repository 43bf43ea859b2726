/*
 * Models a file-picker root as a FileInfo with a path and observable child entries.
 */
package ai.ralnerel.eachchat.android.filepicker

import androidx.databinding.ObservableArrayList

/**
 * Changes to children notify any data-binding listeners registered on the list.
 */
data class RootFileInfo(
        override val title: String,
        override val absolutePath: String,
        val children: ObservableArrayList<FileInfo>
) : FileInfo()
