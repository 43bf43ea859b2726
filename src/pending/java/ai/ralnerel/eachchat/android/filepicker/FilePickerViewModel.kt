/*
 * Backs a file-picker screen. getRootFile finds the internal and removable storage volumes through
 * reflection and posts a RootFileInfo to root. goToFolder then fills files: a root's precomputed
 * children are copied in directly, while other folders are listed on the IO dispatcher and swapped
 * in on Main. Listings leave out dot-prefixed names and are sorted with FileInfo's own ordering.
 * Problems are reported through goToFolderError and newFolderResponse rather than thrown.
 */
package ai.ralnerel.eachchat.android.filepicker

import ai.ralnerel.eachchat.android.base.R
import ai.ralnerel.eachchat.android.kt.BaseViewModel
import android.annotation.SuppressLint
import android.content.Context
import android.os.storage.StorageManager
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.matrix.android.sdk.api.extensions.orFalse

class FilePickerViewModel : BaseViewModel() {
    val withNewFolderIcon = MutableLiveData(false)

    //live data
    val root: MutableLiveData<RootFileInfo> = MutableLiveData()
    val filePath: ObservableArrayList<FileInfo> = ObservableArrayList()
    /**
     * The current folder's listing; goToFolder replaces its whole contents on each navigation.
     */
    val files: ObservableArrayList<FileInfo> = ObservableArrayList()

    /**
     * Wraps no file and is the starting value of checkedFileInfo.
     */
    val emptyFile = FileInfo(null)
    val checkedFileInfo = MutableLiveData(emptyFile)
    val goToFolderError = MutableLiveData<FileInfo>()
    val newFolderResponse = MutableLiveData<Boolean>()

    fun getRootFile(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            //set root info
            val recentTitle = context.getString(R.string.file_choose_root)
            val roots = ObservableArrayList<FileInfo>()

            runCatching {
                // The non-removable volume is looked up first, then the removable one, and null or
                // empty paths are skipped, so roots ends with 0, 1 or 2 entries. An exception
                // stops the loop but keeps the roots already added.
                arrayOf(getStoragePath(context, false), getStoragePath(context, true)).forEach {
                    if (it.isNullOrEmpty()) return@forEach
                    val f = File(it)
                    if (f.exists()) {
                        roots.add(FileInfo(f))
                    }
                }
            }

            // With exactly one volume, the picker opens straight into its contents and its path
            // becomes the root path. With zero or two volumes, the volumes themselves are the
            // children and the path is "". If listFiles returns null, children stays empty.
            if (roots.size == 1) {
                val files = File(roots[0].absolutePath).listFiles()
                val children = ObservableArrayList<FileInfo>()
                files?.filterNot { it.name.startsWith(".") }?.map {
                    FileInfo(it)
                }?.sorted()?.let { children.addAll(it) }
                root.postValue(
                    RootFileInfo(
                        recentTitle,
                        roots[0].absolutePath,
                        children
                    )
                )
            } else {
                root.postValue(
                    RootFileInfo(
                        recentTitle, "", roots
                    )
                )
            }
        }
    }

    fun goToFolder(fileInfo: FileInfo, afterSuccess: ((FileInfo) -> Unit)? = null) {
        // A RootFileInfo skips the existence check because its children were gathered in
        // getRootFile.
        if (fileInfo !is RootFileInfo) {
            //report an error for a missing file or a file that is not a folder
            if (fileInfo.file?.exists().orFalse().not() || fileInfo.isFolder().not()) {
                goToFolderError.postValue(fileInfo)
                return
            }
        }

        if (fileInfo is RootFileInfo) {
            // This branch runs synchronously on the caller's thread.
            files.clear()
            files.addAll(fileInfo.children)
            afterSuccess?.invoke(fileInfo)
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                runCatching {
                    // listFiles returns null for an unreadable folder or a non-directory, which
                    // leads to the empty-listing branch below.
                    fileInfo.file?.listFiles()?.filterNot { it.name.startsWith(".") }?.map {
                        FileInfo(it)
                    }?.sorted()?.let { result ->
                        withContext(Dispatchers.Main) {
                            files.clear()
                            files.addAll(result)
                            afterSuccess?.invoke(fileInfo)
                            Unit
                        }
                    } ?: run {
                        //folder could not be listed: show it as empty
                        viewModelScope.launch(Dispatchers.Main) {
                            files.clear()
                            afterSuccess?.invoke(fileInfo)
                        }
                    }
                }.onFailure {
                    // Exceptions thrown while listing, such as a security failure, are reported
                    // instead of crashing the coroutine.
                    goToFolderError.postValue(fileInfo)
                }
            }
        }
    }

    fun newFolder(folderName: String, parent: FileInfo) {
        // An empty path belongs to the multi-volume root, where a folder cannot be created.
        if (parent.absolutePath.isEmpty()) {
            newFolderResponse.value = false
        } else {
            val result = runCatching {
                val parentFile = File(parent.absolutePath)
                if (parentFile.exists() && parentFile.isFile.not())
                    // mkdirs also returns false when the folder already exists, so a duplicate
                    // name is reported as failure.
                    File(parentFile, folderName).mkdirs()
                else {
                    newFolderResponse.value = false
                    false
                }
            }
            // Uses setValue, so newFolder must be called on the main thread. A thrown exception
            // and a null result both count as false.
            newFolderResponse.value = if (result.isFailure) false else result.getOrNull() ?: false
        }
    }

    /**
     * Calls the hidden getVolumeList, getPath and isRemovable methods and returns the first volume
     * whose removability equals canRemove. For example, with volumes [internal, removable] and
     * canRemove true, it returns the removable volume's path. Returns null on any reflection
     * failure or when no volume matches.
     */
    @SuppressLint("PrivateApi")
    private fun getStoragePath(context: Context, canRemove: Boolean): String? {
        //get storage path
        val sm = context.getSystemService(Context.STORAGE_SERVICE) as? StorageManager
            ?: return null
        return runCatching {
            val sv = Class.forName("android.os.storage.StorageVolume")
            val getVolumeList = sm.javaClass.getMethod("getVolumeList")
            val getPath = sv.getMethod("getPath")
            val isRemovable = sv.getMethod("isRemovable")
            val result = getVolumeList.invoke(sm)
            result?.let {
                for (i in 0 until java.lang.reflect.Array.getLength(result)) {
                    val storageVolumeElement = java.lang.reflect.Array.get(result, i)
                    val path = getPath.invoke(storageVolumeElement) as? String
                    val removable = isRemovable.invoke(storageVolumeElement) as? Boolean
                    // A non-Boolean result casts to null and never matches, so that volume is
                    // skipped.
                    if (canRemove == removable) {
                        return@runCatching path
                    }
                }
                null
            }
        }.getOrNull()
    }
}
