/*
 * Shows a folder browser with a horizontal breadcrumb of opened folders above a vertical list of
 * the current folder's contents, both backed by lists held in FilePickerViewModel. A tap on a
 * folder or a breadcrumb calls goToFolder with a callback that updates the breadcrumb list and the
 * saved scroll position. A tap on a file toggles it as currentFolder. Observers registered in
 * initView react to the view model's LiveData, and the storage permission request at the end of
 * initView leads to RootDirAction or PermissionDeniedAction. confirmSelection puts the chosen path
 * in the "file_path" result extra and passes it to ListenerHolder's listener.
 */
package ai.ralnerel.eachchat.android.filepicker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVmActivity
import app.common.R
import app.filepicker.databinding.FilePickerBinding
import app.backup.prefs.EditDialog
import app.common.permission.PermissionRequest
import app.filepicker.BackButtonAction
import app.filepicker.BackClickListener
import app.filepicker.FileListAdapter
import app.filepicker.FileListObserver
import app.filepicker.FileListScrollListener
import app.filepicker.FilePathAdapter
import app.filepicker.FilePathObserver
import app.filepicker.FilePickerViewModel
import app.filepicker.InaccessibleFolderObserver
import app.filepicker.ListenerHolder
import app.filepicker.NewFolderNameInput
import app.filepicker.NewFolderObserver
import app.filepicker.PermissionDeniedAction
import app.filepicker.RootDirAction
import app.filepicker.RootFileInfo
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import org.matrix.android.sdk.api.extensions.orFalse

/**
 * 文件选择界面
 * mode 选择模式：0-文件，1-文件夹，默认0
 * title 标题（为空时使用 R.string.file）
 */
@Route(path = "/base/filepicker")
class FilePickerActivity : BaseVmActivity<FilePickerViewModel, FilePickerBinding>() {

    /**
     * An empty or null value is replaced with the R.string.file text in initView.
     */
    @Autowired
    @JvmField
    var title: String? = null

    /**
     * confirmSelection only handles 0 (file) and 1 (folder); with any other value it finishes
     * without setting a result.
     */
    @Autowired
    @JvmField
    var mode: Int? = 0

    /**
     * 支持带新建文件夹图标的样式
     */
    @Autowired
    @JvmField
    var withNewFolderIcon: Boolean? = false


    lateinit var filePathAdapter: FilePathAdapter

    lateinit var fileListAdapter: FileListAdapter

    /**
     * Keyed by breadcrumb index, this stores firstItemPosition at the moment that index was
     * opened, so returning to a breadcrumb size of N restores the entry saved under key N.
     */
    private val firstItemPositionMap: MutableMap<Int, Int> by lazy { HashMap<Int, Int>() }
    /**
     * Values are stored from lastItemPosition and later used as the offset argument of
     * scrollToPositionWithOffset.
     */
    private val lastItemPositionMap: MutableMap<Int, Int> by lazy { HashMap<Int, Int>() }

    /**
     * This class only reads these two fields, when a folder is opened.
     */
    var firstItemPosition = 0
    var lastItemPosition = 0

    override fun createViewModel(): FilePickerViewModel = FilePickerViewModel()

    override fun getLayoutId(): Int = R.layout.activity_file_picker

    override fun initView() {
        binding.titleBar
            .setLeftClickListener(BackClickListener(this))
            .setLeftIcon(R.drawable.ic_close)
            .addAction(BackButtonAction(this, getString(R.string.confirm)))

        if (title.isNullOrEmpty()) {
            title = getString(R.string.file)
        }
        viewModel.title.value = title
        viewModel.withNewFolderIcon.value = withNewFolderIcon

        //文件路径列表
        val filePathLayoutManager = LinearLayoutManager(this)
        filePathLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.listFilePath.layoutManager = filePathLayoutManager
        filePathAdapter = FilePathAdapter(viewModel.fileItems)
        binding.listFilePath.adapter = filePathAdapter
        binding.listFilePath.itemAnimator = null
        // The breadcrumb is trimmed only inside the goToFolder callback. With 4 entries and a tap
        // at position 1, indices 3 and then 2 are removed, leaving 2 entries, and
        // restoreScrollPosition(2) uses the scroll saved when index 2 was opened.
        filePathAdapter.setOnItemClickListener { file, position ->
            viewModel.goToFolder(file) {
                // Removal runs from the end so that the lower indices still to be removed stay
                // valid.
                for(i in filePathAdapter.data.size-1 downTo position+1){
                    viewModel.fileItems.removeAt(i)
                }
                filePathAdapter.setNewData(viewModel.fileItems)
                restoreScrollPosition(viewModel.fileItems.size)
            }
        }

        //文件列表
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.listFiles.layoutManager = layoutManager
        fileListAdapter = FileListAdapter(viewModel.currentFiles, mode ?: 0)
        binding.listFiles.adapter = fileListAdapter
        binding.listFiles.itemAnimator = null
        binding.listFiles.addOnScrollListener(FileListScrollListener((this)))
        // Folders open and extend the breadcrumb, while a file becomes the current selection.
        fileListAdapter.setOnItemClickListener { fileInfo, _ ->
            //点击的内容
            if (fileInfo.isFolder) {
                viewModel.goToFolder(fileInfo) {
                    viewModel.fileItems.add(fileInfo)
                    filePathAdapter.setNewData(viewModel.fileItems)
                    // The new breadcrumb index keys the scroll state of the list being left, so
                    // the back or breadcrumb navigation can restore it later.
                    val position = viewModel.fileItems.size - 1
                    binding.listFilePath.scrollToPosition(position)
                    firstItemPositionMap[position] = firstItemPosition
                    lastItemPositionMap[position] = lastItemPosition
                }
            } else {
                // 再次点击取消
                if (fileInfo == viewModel.currentFolder.value) {
                    viewModel.currentFolder.value = viewModel.emptyInfo
                } else {
                    viewModel.currentFolder.value = fileInfo
                }
            }
        }

        //列表数据观察者
        viewModel.currentFolder.observe(this, FileListObserver(this))
        //路径数据观察者
        viewModel.rootInfo.observe(this, FilePathObserver(this))

        //权限受限观察者
        viewModel.openFailure.observe(this, InaccessibleFolderObserver(this))
        viewModel.folderCreated.observe(this, NewFolderObserver(this))

        //请求权限
        requestStoragePermissions()
    }

    fun requestStoragePermissions() {
        // The helper is kept in permissionHelper so that onRequestPermissionsResult can forward
        // the result to it under request code 1.
        PermissionRequest.with(this).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE).let {
            it.onGranted(RootDirAction(this))
            it.onDenied(PermissionDeniedAction(this))
            it.request(1)
            permissionHelper = it
        }
    }

    /**
     * With fewer than two breadcrumb entries the activity closes. Otherwise it opens the
     * second-to-last entry and drops the last one once goToFolder succeeds.
     */
    override fun onBackPressed() {
        if (filePathAdapter.data.size < 2) {
            finish()
        } else {
            val selectedItem = filePathAdapter.data.last()
            val toItem = filePathAdapter.data[filePathAdapter.data.size - 2]
            viewModel.goToFolder(toItem) {
                viewModel.fileItems.remove(selectedItem)
                filePathAdapter.setNewData(viewModel.fileItems)
                restoreScrollPosition(viewModel.fileItems.size)
            }
        }
    }

    /**
     * 确定选择
     */
    fun confirmSelection() {
        var result: String? = null
        when(mode){
            0->{
                // A null selection or an empty path shows a toast and returns without finishing.
                viewModel.currentFolder.value?.absolutePath.let {
                    if (it.isNullOrEmpty()) {
                        showToast(getString(R.string.select_file_empty_toast))
                        return
                    } else {
                        result = viewModel.currentFolder.value?.absolutePath
                    }
                }
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("file_path", result)
                })
            }
            // Folder mode returns the last breadcrumb entry, that is, the folder currently open.
            1 ->{
                if (filePathAdapter.data.isEmpty()) {
                    showToast(getString(R.string.select_folder_empty_toast))
                    return
                }
                filePathAdapter.data.last().let {
                    if (it.absolutePath.length == 0) {
                        showToast(getString(R.string.cannot_access_folder, it.title))
                        return
                    }

                    // RootFileInfo entries skip the existence check. For other entries a null file
                    // counts as missing, so it shows the toast.
                    if (it !is RootFileInfo && !it.file?.exists().orFalse()) {
                        showToast(getString(R.string.cannot_access_folder, it.title))
                        return
                    }

                    result = filePathAdapter.data.last().absolutePath
                }
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("file_path", result)
                })
            }
        }
        // The listener is only notified when a path was chosen.
        result?.let {
            ListenerHolder.listener?.onPathSelected(it)
        }
        finish()
    }

    override fun onClick(view: View) {
        when(view.id) {
            R.id.btn_new_folder->{
                createFolder()
            }
            R.id.tv_empty_error -> {
                requestStoragePermissions()
            }
        }
    }

    /**
     * 新建用户文件夹
     */
    private fun createFolder() {
        // The entered name is handled by NewFolderNameInput when the create button is pressed, and
        // cancel just dismisses the dialog.
        val dialog = EditDialog(this)
        dialog.inflate()
        dialog.setTitleRes(R.string.title_new_folder)
        dialog.initMainEditText {
            it.hint = getString(R.string.new_folder_hint)
        }
        dialog.setNegativeButton(R.string.cancel, null)
        dialog.setPositiveButton(getString(R.string.title_create), NewFolderNameInput(this))
        dialog.show()
    }

    /**
     * 恢复滚动位置
     */
    fun restoreScrollPosition(position: Int){
        // An unsaved key falls back to position 0 with offset 0, which is the top of the list.
        if (binding.listFiles.layoutManager is LinearLayoutManager) {
            val pos = firstItemPositionMap.get(position) ?: 0
            val offset = lastItemPositionMap.get(position) ?: 0
            (binding.listFiles.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(pos, offset)
        }
    }

    /**
     * The result is forwarded to the PermissionRequest kept by requestStoragePermissions, which
     * then runs its granted or denied action.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionHelper?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

}
