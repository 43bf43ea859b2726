/*
 * Builds the state for a file picker: getRootFile finds storage volumes through getVolumePath and
 * posts a RootFileInfo, goToFolder fills currentFiles with a folder's visible entries, and
 * createFolder makes a subfolder. Results reach observers through LiveData and observable lists,
 * and a folder that can't be opened is posted to openFailure instead of throwing. Directory
 * listing runs on Dispatchers.Default, while createFolder sets LiveData directly and so must be
 * called on the main thread.
 */
package app.filepicker

import android.content.Context
import android.os.storage.StorageManager
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.lang.reflect.Array

class FilePickerViewModel: BaseViewModel() {

    val withNewFolderIcon = MutableLiveData(false)

    val rootInfo = MutableLiveData<RootFileInfo>()
    val fileItems = ObservableArrayList<FileItem>()
    val currentFiles = ObservableArrayList<FileItem>()
    /**
     * Wraps a null file and serves as the starting value of currentFolder.
     */
    val emptyInfo = FileItem(null)
    val currentFolder = MutableLiveData(emptyInfo)

    val openFailure = MutableLiveData<FileItem>()
    val folderCreated = MutableLiveData<Boolean>()

    // A single storage volume is opened directly; several volumes are listed as roots.
    fun getRootFile(context: Context) {
        viewModelScope.launch(Dispatchers.Default) {
            val name = context.getString(app.resources.R.string.file_choose_root)
            val list = ObservableArrayList<FileItem>()
            // Any failure here keeps only the volumes already added, so an empty list reaches the
            // else branch below as a root with no children.
            kotlin.runCatching {
                val paths = arrayOf(
                    getVolumePath(context, false),
                    getVolumePath(context, true)
                )
                for (path in paths) {
                    if (path.isNullOrEmpty()) continue
                    val pathItem = File(path)
                    if (pathItem.exists()) list.add(FileItem(pathItem))
                }
            }
            // Example: if only the non-removable volume exists, the root points at that volume and
            // lists its contents; if both exist, the root path is "" and its children are the two
            // volumes.
            if (list.size == 1) {
                val pathItem = File(list[0].absolutePath)
                val subItems = ObservableArrayList<FileItem>()
                // listFiles gives null for an unreadable directory, which leaves the root with no
                // children.
                val files = pathItem.listFiles()
                if (files != null) {
                    // Entries whose names start with "." are hidden from the picker.
                    subItems.addAll(files.filter {!it.name.startsWith(".")}.map { FileItem(it) })
                }
                rootInfo.postValue(RootFileInfo(name, list[0].absolutePath, subItems))
            }
            else {
                rootInfo.postValue(RootFileInfo(name, "", list))
            }
        }
    }

    fun goToFolder(fileInfo: FileItem, afterSuccess: ((FileItem) -> Unit)? = null) {
        // A RootFileInfo has no backing file, so it skips the existence and folder check.
        if (fileInfo !is RootFileInfo && !(fileInfo.file?.exists() == true && fileInfo.isFolder)) {
            openFailure.postValue(fileInfo)
            return
        }
        if (fileInfo is RootFileInfo) {
            currentFiles.clear()
            currentFiles.addAll(fileInfo.children)
            afterSuccess?.invoke(fileInfo)
        }
        else {
            viewModelScope.launch(Dispatchers.Default) {
                kotlin.runCatching {
                    // A null listing becomes an exception so that onFailure reports it through
                    // openFailure.
                    val files = fileInfo.file?.listFiles() ?: throw IOException()
                    val subItems = files.filter { !it.name.startsWith(".") }.map { FileItem(it) }
                    // currentFiles and the callback are touched only on the main thread, where
                    // observers of the list react.
                    withContext(Dispatchers.Main) {
                        currentFiles.clear()
                        currentFiles.addAll(subItems)
                        afterSuccess?.invoke(fileInfo)
                    }
                }.onFailure {
                    openFailure.postValue(fileInfo)
                }
            }
        }
    }

    fun createFolder(folderName: String, parent: FileItem) {
        // An empty path, such as the multi-volume root, cannot hold a new folder.
        if (parent.absolutePath.isEmpty()) {
            folderCreated.value = false
            return
        }
        val result = kotlin.runCatching {
            val dir = File(parent.absolutePath)
            if (dir.exists() && !dir.isFile) {
                // mkdirs returns false if the folder already exists or cannot be made.
                File(dir, folderName).mkdirs()
            }
            else false
        }.getOrElse {
            false
        }
        folderCreated.value = result
    }

    // Uses the hidden StorageManager.getVolumeList() API to find the first volume
    // whose removable flag matches canRemove.
    private fun getVolumePath(context: Context, canRemove: Boolean): String? {
        val manager = context.getSystemService(Context.STORAGE_SERVICE) as? StorageManager ?: return null
        val run = kotlin.runCatching {
            val volumeClass = Class.forName("android.os.storage.StorageVolume")
            val getVolumeList = manager.javaClass.getMethod("getVolumeList")
            val getPath = volumeClass.getMethod("getPath")
            val isRemovable = volumeClass.getMethod("isRemovable")
            var v: String? = null
            getVolumeList.invoke(manager)?.also { volumeList ->
                var i = 0
                // java.lang.reflect.Array is used because the list's element type is only known at
                // runtime.
                val length = Array.getLength(volumeList)
                while (i < length) {
                    val storageVolumeElement = Array.get(volumeList, i)
                    val path = getPath.invoke(storageVolumeElement) as? String
                    // A null result never equals canRemove, so that volume is skipped; the first
                    // match wins.
                    val removable = isRemovable.invoke(storageVolumeElement) as? Boolean
                    if (canRemove == removable) {
                        v = path
                        break
                    }
                    i++
                }
            }
            v
        }
        // Any reflection failure yields null, which getRootFile skips.
        return run.getOrElse { null }
    }
}
