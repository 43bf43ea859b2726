/*
 * Shows a paged image preview built on GPreviewActivity, where the intent's "preview_type" picks
 * the mode: 0 offers saving the current image to the gallery, and 1 to 3 offer replacing an avatar
 * (2 also reads a group id, 3 a team id). Replacing runs from an action sheet through a camera or
 * gallery pick, then a crop, and ends in the UploadAvatarViewModel. The view model's observed
 * streams feed loading, error, save and upload results back into this activity. A finished upload
 * reaches onFileUploaded, which writes the returned url into the current item and reloads that
 * page's fragment. showOptionsDialog builds forward, save, open-with and delete entries from the
 * current item or message.
 */
package ai.ralnerel.eachchat.android.preview.imagevideo

import ai.ralnerel.eachchat.R
import ai.ralnerel.eachchat.android.base.preview.ImageVideoPreviewBean
import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog
import ai.ralnerel.eachchat.android.im.model.Message
import ai.ralnerel.eachchat.android.kt.avatar.REQUEST_CODE_CROP_PHOTO
import ai.ralnerel.eachchat.android.kt.avatar.REQUEST_CODE_PICK_PHOTO
import ai.ralnerel.eachchat.android.kt.avatar.REQUEST_CODE_TAKE_PHOTO
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.common.permission.PermissionRequest
import ai.ralnerel.eachchat.android.base.permission.PermissionUtil
import ai.ralnerel.eachchat.android.base.server.db.Progress
import ai.ralnerel.eachchat.android.base.server.task.Downloader
import androidx.core.content.FileProvider
import app.util.ToastUtils2
import app.loading.LoadingDialog
import app.base.ViewClickListener
import app.avatar.upload.UploadAvatarViewModel
import ai.ralnerel.eachchat.android.kt.exception.DefaultErrorFormatter
import ai.ralnerel.eachchat.android.kt.exception.ErrorFormatter
import app.preview.actions.DeleteItemListener
import app.preview.actions.ErrorConsumer
import app.preview.actions.FinishRunnable
import app.preview.actions.ForwardActionListener
import app.preview.actions.ImageMenuListener
import app.preview.actions.OpenFileListener
import app.preview.actions.PreviewResultConsumer
import app.preview.actions.SaveImageClickListener
import app.preview.actions.SaveResultConsumer
import app.preview.actions.ToggleLoadingConsumer
import com.luck.picture.lib.PictureSelector
import com.previewlibrary.GPreviewActivity
import com.previewlibrary.enitity.IThumbViewInfo
import java.io.File

class PreviewImageActivity : GPreviewActivity(), ViewClickListener {
    /**
     * Typed as Any so it can hold either of two callback kinds; onRequestPermissionsResult
     * forwards results to whichever kind it is and ignores null.
     */
    var permissionHandler: Any? = null

    var groupId: String? = null

    var imgUrls: ArrayList<IThumbViewInfo>? = null

    val errorFormatter: ErrorFormatter by lazy {
        DefaultErrorFormatter(resources)
    }

    /**
     * Set only from the intent in onCreate: 0 is save mode and 1 to 3 are avatar modes; any other
     * value leaves both buttons as the layout defines them.
     */
    var previewType: Int = 0
        private set

    /**
     * Stays 0 unless preview_type is 3; above zero, a crop result goes to onCropResult instead of
     * uploadCroppedAvatar.
     */
    var teamId: Int = 0

    /**
     * Created on the first showLoading call and reused afterwards.
     */
    var loadingDialog: LoadingDialog? = null

    lateinit var vm: UploadAvatarViewModel
    lateinit var ivSaveToGallery: ImageView
    lateinit var tvReplaceAvatar: TextView

    override fun setContentLayout(): Int {
        return R.layout.activity_preview_image
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the visibility settings below, which use the views it binds.
        initViews()
        // Stays null when the extra is absent; getCurrentBean and getCurrentMessage then return
        // null.
        imgUrls = intent.getParcelableArrayListExtra("imagePaths")
        previewType = intent.getIntExtra("preview_type", 0)
        if (previewType == 0) {
            // Requires an item at the current page; `!!` throws when imagePaths is missing or
            // shorter than the page index. The save button shows only while the item has no
            // uploadedUrl.
            ivSaveToGallery.visibility = if (TextUtils.isEmpty(getCurrentBean()!!.encryptionFile)) View.VISIBLE else View.GONE
            tvReplaceAvatar.visibility = View.GONE
        } else if (previewType == 1 || previewType == 2 || previewType == 3) {
            ivSaveToGallery.visibility = View.GONE
            tvReplaceAvatar.visibility = View.VISIBLE
            // Type 1 reads neither extra, so groupId stays null and teamId stays 0.
            if (previewType == 2) {
                groupId = intent.getStringExtra("group_id")
            } else if (previewType == 3) {
                teamId = intent.getIntExtra("team_id", 0)
            }
        }
    }

    fun initViews() {
        // Both ids must exist in activity_preview_image, or the `!!` throws during onCreate.
        ivSaveToGallery = findViewById<ImageView>(R.id.iv_save_to_gallery)!!
        tvReplaceAvatar = findViewById<TextView>(R.id.tv_replace_avatar)!!
        vm = UploadAvatarViewModel()
        // Each stream is observed with this activity as owner, and each consumer receives the
        // activity so results come back to its methods.
        vm.loading.observe(this, ToggleLoadingConsumer(this))
        vm.error.observe(this, ErrorConsumer(this))
        vm.loading7.observe(this, SaveResultConsumer(this))
        vm.uploadResult.observe(this, PreviewResultConsumer(this))
    }

    /**
     * Returns the item on the pager's current page, or null when the list is null or too short
     * (size 3 with page 3 gives null); the unchecked cast throws for any other IThumbViewInfo
     * type.
     */
    fun getCurrentBean(): ImageVideoPreviewBean? {
        val currentItem = viewPager.currentItem
        var bean: ImageVideoPreviewBean? = null
        if (imgUrls != null && imgUrls!!.size > currentItem) {
            bean = imgUrls!![currentItem] as ImageVideoPreviewBean
        }
        return bean
    }

    /**
     * Offers gallery then camera, with both entries sharing one ImageMenuListener.
     */
    fun showActionSheet() {
        val itemNames = arrayOf(getString(R.string.choose_photo_from_gallery), getString(R.string.take_photo))
        val imageMenuListener: ActionSheetDialog.OnItemClickListener = ImageMenuListener(this)
        val actionSheetDialogBuild = ActionSheetDialog(this).build()
        for (str in itemNames) {
            actionSheetDialogBuild.addSheetItem(str, ActionSheetDialog.SheetItemColor.Black, imageMenuListener)
        }
        actionSheetDialogBuild.show()
    }

    /**
     * Reports RESULT_OK to the caller on every way out, back press included.
     */
    override fun finish() {
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results other than OK skip all handling but still reach super below.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
                if (data == null) {
                    return
                }
                var androidQToPath: String? = null
                // Only the last result's path survives the loop, taken from androidQToPath, then
                // compressPath, then path; with no results it stays null and an empty path is
                // used.
                for (localMedia in PictureSelector.obtainMultipleResult(data)) {
                    androidQToPath = if (!TextUtils.isEmpty(localMedia.androidQToPath)) {
                        localMedia.androidQToPath
                    } else if (!TextUtils.isEmpty(localMedia.compressPath)) {
                        localMedia.compressPath
                    } else {
                        localMedia.path
                    }
                }
                // The authority string must match a FileProvider declared for the app; the camera
                // branch passes true where the gallery branch passes false.
                vm.startCrop(this, FileProvider.getUriForFile(this, "ai.ralnerel.eachchat", File(androidQToPath ?: "")), true)
            } else if (requestCode == REQUEST_CODE_PICK_PHOTO) {
                if (data != null && data.data != null) {
                    vm.startCrop(this, data.data!!, false)
                }
            } else if (requestCode == REQUEST_CODE_CROP_PHOTO && vm.cropOutputUri != null) {
                // The cropped image is named after the source file, with a fallback name
                if (teamId > 0) {
                    // With a team id (type 3) the crop goes to onCropResult; types 1 and 2 keep
                    // teamId 0 and upload directly.
                    val uri = vm.cropOutputUri!!
                    val fileName = getFileNameFromUri(this, vm.cropOutputUri!!)
                    vm.onCropResult(uri, fileName ?: "avatar_cut_camera_yql_android.png")
                } else {
                    val uri2 = vm.cropOutputUri!!
                    val fileName = getFileNameFromUri(this, vm.cropOutputUri!!)
                    vm.uploadCroppedAvatar(uri2, fileName ?: "avatar_cut_camera_yql_android.png")
                }
            }
        }
        // Runs for every request code, so results the activity does not handle still reach the
        // superclass.
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun onFileUploaded(filePath: String?, url: String?) {
        showToast(getString(R.string.upload_success))
        val currentItem = viewPager.currentItem
        val info = imgUrls?.removeAt(currentItem)
        (info as? ImageVideoPreviewBean)?.let {
            it.encryptionFile = url
            imgUrls?.add(currentItem, it)
        }
        // Assumes the page's fragment is a PreviewImageFragment; any other type throws here.
        val previewImageFragment = fragments[currentItem] as PreviewImageFragment
        val filePrefix = "file://"
        var cacheFile: File? = null
        if (filePath != null) {
            cacheFile = if (filePath.startsWith(filePrefix)) {
                File(filePath.substring(filePrefix.length))
            } else {
                File(filePath)
            }
        }
        previewImageFragment.loadImage(cacheFile, url)
    }

    /**
     * Returns early while a dialog is already showing or the activity is finishing, so a second
     * call's text is dropped rather than stacking dialogs.
     */
    fun showLoading(loadingText: String?) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(this)
        }
        if (loadingDialog!!.isShowing || isFinishing) {
            return
        }
        loadingDialog!!.setMessage(loadingText)
        loadingDialog!!.show()
    }

    fun dismissLoading() {
        // The local copy lets the null check smart-cast the nullable field.
        val loadingDialog = this.loadingDialog
        if (loadingDialog == null || !loadingDialog.isShowing) {
            return
        }
        loadingDialog.dismiss()
    }

    fun showToast(message: String?) {
        ToastUtils2.showToast(this, message)
    }

    /**
     * Wraps the current item's eventId in a bare Message whose only set field is msgId; returns
     * null when the item is missing, is not an ImageVideoPreviewBean, or has an empty eventId.
     */
    fun getCurrentMessage(): Message? {
        val currentItem = viewPager.currentItem
        var messageId: String? = null
        if (imgUrls != null && imgUrls!!.size > currentItem) {
            val imageVideoPreviewBean: IThumbViewInfo = imgUrls!![currentItem]
            if (imageVideoPreviewBean is ImageVideoPreviewBean) {
                messageId = imageVideoPreviewBean.eventId
            }
        }
        return if (!TextUtils.isEmpty(messageId)) {
            // The image's Matrix event stands for the message (nothing writes the old MessageStore table); forward passes its id.
            Message().apply { msgId = messageId }
        } else {
            null
        }
    }

    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.iv_save_to_gallery) {
            val currentBean = getCurrentBean()
            // With no current item, every field goes as null and the error image resource as 0.
            vm.saveToLocal(
                this,
                currentBean?.url,
                null,
                currentBean?.roomId,
                currentBean?.eventId,
                currentBean?.errorImageRes ?: 0
            )
        } else if (id == R.id.tv_replace_avatar) {
            showActionSheet()
        }
    }

    /**
     * Each cast that matches gets the result; a null handler or another type gets nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        (permissionHandler as? PermissionRequest.Callback)?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        (permissionHandler as? PermissionUtil.PermissionRequest)?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun getFileNameFromUri(context: Context?, uri: Uri): String? {
        if (context != null && uri.scheme == "content") {
            val cursorQuery = context.contentResolver.query(uri, null, null, null, null)
            cursorQuery?.use {
                if (it.moveToFirst()) {
                    return it.getString(it.getColumnIndex("_display_name"))
                }
            }
        }
        return uri.path?.substringAfterLast('/')
    }

    fun showOptionsDialog(context: Activity, favoriteId: String?, isShare: Boolean) {
        val actionSheetDialogBuild = ActionSheetDialog(context)
        actionSheetDialogBuild.build()
        val currentMessage = getCurrentMessage()
        if (currentMessage != null && currentMessage.secretId == null && currentMessage.teamId == 0) {
            actionSheetDialogBuild.addSheetItem(context.getString(R.string.forward), ActionSheetDialog.SheetItemColor.Black, ForwardActionListener(isShare, context, currentMessage))
        }
        var url: String? = null
        var fileName: String? = null
        // When the dialog belongs to this activity, the url comes from the current item and the
        // file name is left null, so the message's local file is not checked.
        if (context is PreviewImageActivity) {
            val currentBean = context.getCurrentBean()
            if (currentBean != null) {
                url = currentBean.url
                fileName = null
            }
        } else if (currentMessage != null && !TextUtils.isEmpty(currentMessage.msgId)) {
            val file = if (currentMessage.fileLocalPath != null) File(currentMessage.fileLocalPath) else null
            // Uses the message's own file only when it exists as a regular file; otherwise it
            // looks for a download task keyed by the message id.
            if (file == null || !file.exists() || !file.isFile) {
                // Fall back to a finished download of the same message
                val downloader = Downloader.getInstance().getTask(currentMessage.msgId)
                if (downloader != null) {
                    val progress = downloader.progress
                    if (progress.status == Progress.FINISH) {
                        val downloadedFile = File(progress.filePath)
                        // The length must equal totalSize, so a 2048-byte task gives a url only
                        // once 2048 bytes are on disk.
                        if (downloadedFile.exists() && downloadedFile.isFile && downloadedFile.length() == downloader.progress.totalSize) {
                            url = "file://" + downloader.progress.filePath
                        }
                    }
                }
            } else {
                url = "file://" + currentMessage.fileLocalPath
            }
        }
        if (!TextUtils.isEmpty(url) && currentMessage != null && currentMessage.secretId == null) {
            actionSheetDialogBuild.addSheetItem(context.getString(R.string.save_to_local), ActionSheetDialog.SheetItemColor.Black, SaveImageClickListener(this, context, url!!, fileName))
            val fileScheme = "file://"
            // Remote urls from the current item get only the save entry; open-with is limited to
            // local files.
            if (url != null && url.startsWith(fileScheme)) {
                actionSheetDialogBuild.addSheetItem(context.getString(R.string.open_with_3rd_app), ActionSheetDialog.SheetItemColor.Black, OpenFileListener(context, url, fileScheme))
            }
        }
        if (!TextUtils.isEmpty(favoriteId)) {
            actionSheetDialogBuild.addSheetItem(context.getString(R.string.delete_from_favorites), ActionSheetDialog.SheetItemColor.Red, DeleteItemListener(this, favoriteId!!, context))
        }
        val sheetItems = actionSheetDialogBuild.sheetItems
        if (sheetItems == null || sheetItems.size == 0) {
            return
        }
        actionSheetDialogBuild.show()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // super runs first, and FinishRunnable is then posted on the save button's handler 1000 ms
        // later.
        ivSaveToGallery.postDelayed(FinishRunnable(this), 1000L)
    }
}
