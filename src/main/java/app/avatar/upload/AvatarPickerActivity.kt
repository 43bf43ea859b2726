package app.avatar.upload

import ai.ralnerel.eachchat.R
import ai.ralnerel.eachchat.android.kt.avatar.REQUEST_CODE_CROP_PHOTO
import ai.ralnerel.eachchat.android.base.permission.PermissionUtil
import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.databinding.ViewDataBinding
import app.base.BaseVmActivity
import com.luck.picture.lib.PictureSelector
import java.io.File

/**
 * The base of the screens that show the user's avatar: a view-model screen whose subclass binds its
 * own variables to the layout in bindView, which initView runs first. Replacing the avatar: the
 * gallery or the camera (after their permissions), the picked image cropped (request 10002), then
 * uploaded as the avatar.
 */
abstract class AvatarPickerActivity<VM : UploadAvatarViewModel, B : ViewDataBinding> : BaseVmActivity<VM, B>() {

    private var permissionRequest: PermissionUtil.PermissionRequest? = null

    open fun bindView(v: B) {}

    override fun initView() {
        bindView(binding)
        viewModel.uploadResult.observe(this) { if (!it.isSuccess) showMessage(it.filePath, true) }
    }

    /** The replace-avatar sheet: the gallery, or the camera. */
    fun onBackClick() {
        ActionSheetDialog(this).build()
                .addSheetItem(getString(R.string.choose_photo_from_gallery), ActionSheetDialog.SheetItemColor.Black) {
                    permissionRequest = viewModel.askStoragePermissions(this)
                }
                .addSheetItem(getString(R.string.take_photo), ActionSheetDialog.SheetItemColor.Black) {
                    permissionRequest = viewModel.askCameraPermissions(this)
                }
                .show()
    }

    /** Shows the loading dialog while a new avatar loads (the image's listener dismisses it). */
    fun restoreFragment() = show2("")

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        permissionRequest?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (permissionHelper != null) super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // The system picker answers with a uri; PictureSelector's camera with the photo's paths.
            10000 -> (data?.data ?: data?.let { PictureSelector.obtainMultipleResult(it).lastOrNull() }
                    ?.let { Uri.fromFile(File(it.androidQToPath ?: it.compressPath ?: it.path)) })
                    ?.let { viewModel.startCrop(this, it, true) }
            REQUEST_CODE_CROP_PHOTO -> viewModel.cropOutputUri?.let { viewModel.uploadCroppedAvatar(it, it.lastPathSegment ?: "avatar.png") }
        }
    }
}
