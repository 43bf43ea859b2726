/*
 * Base activity for replacing an avatar. A bottom sheet offers gallery or camera, and the view
 * model launches the chosen flow. onActivityResult then routes each successful result by request
 * code: picker results (10000 and 10001) go to vm.cropPhoto, and the crop result (10002) uploads
 * vm.cropUri. The upload targets a team when the launching intent carried a positive team_id, and
 * otherwise the user's own avatar.
 */
package ai.ralnerel.eachchat.android.kt.avatar

import ai.ralnerel.eachchat.android.base.R
import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog
import app.share.FileUtils
import ai.ralnerel.eachchat.android.kt.MVVMBaseActivity
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import com.luck.picture.lib.PictureSelector
import java.io.File

abstract class UploadAvatarActivity<VM: UploadAvatarViewModel, VB: ViewDataBinding>: MVVMBaseActivity<VM, VB>() {

    /**
     * Only values above zero pick team upload, so a missing extra (default 0) means personal
     * upload.
     */
    private var teamId: Int = 0

    override fun initView() {
        teamId = intent.getIntExtra("team_id", 0)
    }

    fun showReplaceAvatarDialog() {
        val sheetItems: Array<String> = arrayOf(
            getString(R.string.choose_photo_from_gallery),
            getString(R.string.take_photo),
        )

        val listener: ActionSheetDialog.OnSheetItemClickListener =
            object : ActionSheetDialog.OnSheetItemClickListener {
                override fun onClick(which: Int) {
                    when (which) {
                        // which is the index into sheetItems: 0 is the gallery and 1 is the
                        // camera; pickPhoto returning false shows a toast instead.
                        0 -> if (!vm.pickPhoto(this@UploadAvatarActivity)) {
                            showToast(getString(R.string.no_support_apps))
                        }
                        1 -> mPermissionRequestObject = vm.takePhoto(this@UploadAvatarActivity)
                        else -> {}
                    }
                }
            }
        val actionSheetDialogBuilder = ActionSheetDialog(this).builder()
        // Every item shares one listener, which tells items apart only by their index.
        for (sheetItem in sheetItems) {
            actionSheetDialogBuilder
                .addSheetItem(
                    sheetItem, ActionSheetDialog.SheetItemColor.Black,
                    listener
                )
        }
        actionSheetDialogBuilder.show()
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                10000 -> {
                    if (data == null) return
                    var imagePath: String? = null
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    // Only the last selected item survives the loop; each item prefers
                    // androidQToPath, then compressPath, then path, so two selections crop just
                    // the second.
                    for (media in selectList) {
                        if (!TextUtils.isEmpty(media.androidQToPath)) {
                            imagePath = media.androidQToPath
                        } else if (!TextUtils.isEmpty(media.compressPath)) {
                            imagePath = media.compressPath
                        } else {
                            imagePath = media.path
                        }
                    }
                    // An empty selection leaves imagePath null, which becomes File("").
                    vm.cropPhoto(this, FileUtils.getUri(this, File(imagePath ?: "")), true)
                }
                INSTALL_PICK_IMG_CODE_OLD -> {
                    data?.let {
                        it.data?.let {
                            vm.cropPhoto(this, it, false)
                        }
                    }
                }
                10002 -> {

                    // The file name comes from the view model's cropUri, not from data; when
                    // cropUri is null nothing is uploaded.
                    vm.cropUri?.let {
                        // Used when the uri yields no name.
                        val cutFileName = "avatar_cut_camera_yql_android.png"
                        if (teamId > 0) {
                            vm.uploadTeamAvatar(it, getFilenameFromUri(this, vm.cropUri!!) ?: cutFileName)
                        } else {
                            vm.uploadAvatar(it, getFilenameFromUri(this, vm.cropUri!!) ?: cutFileName)
                        }
                    }
                }
                else -> {}
            }
        }
        // Runs for every result, handled or not, and for non-OK codes.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Content uris use the DISPLAY_NAME of the first row. Other schemes, a null query or no rows
     * fall back to the text after the last '/', so a path ending "/x/a.png" gives "a.png".
     */
    private fun getFilenameFromUri(context: Context?, uri: Uri): String? {
        if (context != null && uri.scheme == ContentResolver.SCHEME_CONTENT) {
            context.contentResolver.query(uri, null, null, null, null)?.use {
                if (it.moveToFirst()) {
                    return it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }
            }
        }
        return uri.path?.substringAfterLast('/')
    }
    companion object {
        /**
         * Its result carries the picked image uri in data.data.
         */
        const val INSTALL_PICK_IMG_CODE_OLD = 10001
    }
}
