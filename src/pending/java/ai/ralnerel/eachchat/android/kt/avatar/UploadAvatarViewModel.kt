/*
 * Runs the avatar flows: it opens the camera, gallery or system crop screen under the shared
 * request codes, uploads a cropped image through the Matrix session, and copies an image into a
 * Pictures subfolder. Outcomes reach observers only through LiveData: the inherited loading and
 * error values, plus uploadResponse and saveToLocalResponse. cropPhoto sets cropUri to the cache
 * file that the crop screen writes to. So cropUri holds a usable value only after cropPhoto has
 * run and the crop result has come back.
 */
package ai.ralnerel.eachchat.android.kt.avatar

import ai.ralnerel.eachchat.android.base.BaseModule
import ai.ralnerel.eachchat.android.base.glide.GlideApp
import ai.ralnerel.eachchat.android.base.glide.resolveMxc
import ai.ralnerel.eachchat.android.base.permission.Func
import ai.ralnerel.eachchat.android.base.permission.PermissionUtil
import ai.ralnerel.eachchat.android.base.server.ServerUtils
import ai.ralnerel.eachchat.android.base.ui.view.GlideEngine
import app.share.FileUtils
import ai.ralnerel.eachchat.android.base.utils.ToastUtil
import ai.ralnerel.eachchat.android.base.R
import ai.ralnerel.eachchat.android.kt.BaseViewModel
import ai.ralnerel.eachchat.android.matrix.MatrixHolder

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.events.model.Event

class UploadAvatarViewModel : BaseViewModel() {
    /**
     * Null until cropPhoto runs, then the file Uri of the crop output in the cache directory.
     */
    var cropUri: Uri? = null
    val saveToLocalResponse = MutableLiveData<Boolean>()
    /**
     * A fileOrUrl with this prefix is read straight from disk in saveToLocal instead of being
     * downloaded.
     */
    val localFilePrefix = "file://"

    val uploadResponse = MutableLiveData<UploadResult>()

    /**
     * Posts loading true and asks the session to set the current user's avatar from cropUri. On
     * success it posts an UploadResult holding the Uri's path, with fileName placed in the url
     * field. On failure it posts the Throwable to error.
     */
    fun uploadAvatar(cropUri: Uri, fileName: String) {
        loading.postValue(true)
        // With no session, only loading is reset, so neither uploadResponse nor error is posted.
        BaseModule.matrixHolder.session?.apply {
            updateAvatar(myUserId, cropUri, fileName, object : MatrixCallback<Unit> {
                override fun onSuccess(data: Unit) {
                    loading.postValue(false)
                    uploadResponse.postValue(UploadResult(true, cropUri.path, fileName))
                }

                override fun onFailure(failure: Throwable) {
                    loading.postValue(false)
                    error.postValue(failure)
                }

            })
        } ?: loading.postValue(false)

    }

    fun uploadTeamAvatar(cropUri: Uri, fileName: String) {

    }

    fun cropPhoto(activity: Activity, uri: Uri?, needPermission: Boolean) {
        // The file name is fixed, so every crop targets the same cache file. Deleting it first
        // stops a leftover file from an earlier crop being read as the new result.
        val file = File(FileUtils.getCachePath(activity), AVATAR_CUT_NAME)
        if (file.exists()) {
            file.delete()
        }
        val intent = Intent("com.android.camera.action.CROP")
        cropUri = Uri.fromFile(file)
        // The grant flags let the crop screen read the source uri and write to it.
        if (needPermission) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        intent.putExtra("crop", true) //是否剪裁
        // A 1:1 aspect ratio with a 512 by 512 output gives a square avatar.
        intent.putExtra("aspectX", 1)
        intent.putExtra("aspectY", 1)
        intent.putExtra("outputX", 512)
        intent.putExtra("outputY", 512)
        intent.putExtra("scale", true)
        // With return-data false, the image goes to the EXTRA_OUTPUT file instead of coming back
        // as a bitmap in the result intent.
        intent.putExtra("return-data", false)
        intent.setDataAndType(uri, "image/*")

        cropUri?.let { intent.putExtra(MediaStore.EXTRA_OUTPUT, it) }

        intent.putExtra("noFaceDetection", true) // no face detection
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString())
        // The result comes back under REQUEST_CODE_CROP_PHOTO, after which cropUri can be passed
        // to uploadAvatar.
        activity.startActivityForResult(intent, REQUEST_CODE_CROP_PHOTO)
    }

    /**
     * Returns false without launching anything when no installed app handles picking an image, so
     * the caller can react.
     */
    fun pickPhoto(activity: Activity): Boolean {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        return if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivityForResult(intent, REQUEST_CODE_PICK_PHOTO)
            true
        } else {
            false
        }
    }

    /**
     * Asks for storage and camera permissions. The camera opens only when all three are granted,
     * and the compressed photo returns under REQUEST_CODE_TAKE_PHOTO. If any permission is denied,
     * a toast is shown instead. The request object is returned to the caller.
     */
    fun takePhoto(activity: Activity): PermissionUtil.PermissionRequestObject {
        return PermissionUtil.with(activity)
            .request(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, CAMERA)
            .onAllGranted(object : Func() {
                override fun call() {
                    PictureSelector.create(activity)
                        .openCamera(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isCompress(true)
                        .forResult(REQUEST_CODE_TAKE_PHOTO)
                }
            })
            .onAnyDenied(object : Func() {
                override fun call() {
                    ToastUtil.showError(
                        activity,
                        R.string.permission_defined
                    )
                }
            })
            .ask(1)

    }

    /**
     * Copies an image into the "Each Chat" folder under Pictures and posts true or false to
     * saveToLocalResponse. A null or empty fileOrUrl posts false at once, without touching
     * loading.
     */
    fun saveToLocal(
        context: Context,
        fileOrUrl: String?,
        fileName: String?,
        roomId: String?,
        eventId: String?
    ) {
        if (fileOrUrl.isNullOrEmpty()) {
            saveToLocalResponse.postValue(false)
            return
        }
        loading.postValue(true)
        // The work runs on IO because Glide's submit().get() blocks. runCatching turns any
        // exception from the download, the name check or the copy into a false result.
        viewModelScope.launch(Dispatchers.IO) {
            val result = runCatching {
                var event: Event? = null
                // An event is used only when both ids are non-empty and the room's timeline holds
                // that event.
                if (!roomId.isNullOrEmpty() && !eventId.isNullOrEmpty()) {
                    val room = MatrixHolder.getInstance(context).session?.getRoom(roomId)
                    if (room?.getTimeLineEvent(eventId) != null) {
                        event = room.getTimeLineEvent(eventId)?.root
                    }
                }

                val file = when {
                    fileOrUrl.startsWith(localFilePrefix) -> File(fileOrUrl.removePrefix(localFilePrefix))
                    event != null -> GlideApp.with(context)
                        .asFile()
                        .load(event)
                        .submit()
                        .get()
                    else -> GlideApp.with(context)
                        .asFile()
                        .load(fileOrUrl.resolveMxc())
                        .submit()
                        .get()

                }
                // On Android Q and later this is the app's own external Pictures directory; on
                // earlier versions it is the shared public Pictures directory.
                val dir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                } else {
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                }
                val eachChat = File(dir, "Each Chat")

                // A plain file named "Each Chat" would stop mkdirs, so it is removed first.
                if (eachChat.isFile) {
                    eachChat.delete()
                }

                if (!eachChat.exists()) {
                    eachChat.mkdirs()
                }

                // The name comes from the given fileName, otherwise from the URL through
                // getNetFileName, and otherwise falls back to AVATAR_CUT_NAME.
                var content = if (TextUtils.isEmpty(fileName)) {
                    ServerUtils.getNetFileName(fileOrUrl) ?: AVATAR_CUT_NAME
                } else {
                    fileName ?: AVATAR_CUT_NAME
                }

                // No extension in the name: take it from the image's mime type
                if (content.indexOf(".") < 0) {
                    // inJustDecodeBounds reads only the image header to fill outMimeType, without
                    // decoding pixels. If extensionFromMime returns "jpg", then "photo" becomes
                    // "photo.jpg".
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(file.absolutePath, options)
                    val ext = FileUtils.extensionFromMime(options.outMimeType)
                    if (!ext.isNullOrEmpty()) {
                        content = "$content.$ext"
                    }
                }

                val targetFile = File(
                    eachChat,
                    content
                )
                // A name that resolves outside the folder, such as "../x.png", fails this check;
                // require throws and the save reports false.
                require(targetFile.canonicalPath.startsWith(eachChat.canonicalPath + File.separator)) {
                    "Invalid file name: $content"
                }

                // Copies the whole source file through channels, replacing any existing target;
                // use closes both channels.
                FileInputStream(file).channel.use { inChannel ->
                    FileOutputStream(targetFile).channel.use { outChannel ->
                        inChannel.transferTo(0, inChannel.size(), outChannel)
                    }
                }

                // This path becomes the success value that is handed to the media scanner.
                targetFile.absolutePath
            }
            // loading and the outcome are posted before the scan starts.
            loading.postValue(false)
            saveToLocalResponse.postValue(result.isSuccess)
            if (result.isSuccess) {
                // The scan makes the saved file visible to media apps, and it runs only after a
                // successful copy.
                withContext(Dispatchers.Main) {
                    MediaScannerConnection.scanFile(
                        context,
                        arrayOf(result.getOrDefault("")),
                        arrayOf("image/*"),
                        null
                    )
                }

            }
        }
    }

}
