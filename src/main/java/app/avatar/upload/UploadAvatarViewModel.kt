/*
 * Drives the avatar screen: it asks for runtime permissions before handing off to picker or camera
 * actions, launches a system crop activity that writes a 512x512 PNG into the cache, uploads the
 * cropped image to the current session's homeserver and sets it as the avatar, and saves an image
 * into the device gallery. Results reach the UI through LiveData: the inherited loading toggles a
 * spinner, loading7 reports whether a gallery save succeeded and uploadResult carries the upload
 * outcome. startCrop stores the crop's target in cropOutputUri so it can be read after the crop
 * activity returns.
 */
package app.avatar.upload

import ai.ralnerel.eachchat.android.kt.avatar.REQUEST_CODE_CROP_PHOTO
import ai.ralnerel.eachchat.android.kt.models.SplashActivityArgs
import ai.ralnerel.eachchat.android.service.UserCenterService
import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.resources.AppGlobals
import ai.ralnerel.eachchat.android.base.server.ServerUtils
import app.glide.GlideWrapper
import app.glide.MxcUrlResolver
import ai.ralnerel.eachchat.android.base.permission.PermissionUtil
import app.share.FileUtils
import app.crypto.keyshare.SessionManager
import app.base.BaseViewModel
import app.router.AppNavigator
import app.util.OpenCameraAction
import app.util.ShowCameraDeniedAction
import app.util.ShowStorageDeniedAction
import app.util.StartPickerAction
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UploadAvatarViewModel : BaseViewModel() {

    /**
     * Posted once per saveToLocal run: true when the image reached the gallery, false when any
     * step threw.
     */
    val loading7 = MutableLiveData<Boolean>()

    val uploadResult = MutableLiveData<UploadResult>()

    private val filePrefix = "file://"

    /**
     * Resolved through the ARouter path on first access only, so the router must be initialised by
     * then; the cast throws if that route yields no UserCenterService.
     */
    private val userCenterService: UserCenterService by lazy {
        (ARouter.getInstance()
            .build("/user_center/service/password/change")
            .navigation() as UserCenterService)
    }


    /**
     * Builds a storage permission request, registers the granted and denied actions, asks with
     * request code 1 and returns the request to the caller.
     */
    fun askStoragePermissions(activity: Activity): PermissionUtil.PermissionRequest {
        val request = PermissionUtil.with(activity).permissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        request.onGranted(StartPickerAction(activity))
        request.onDenied(ShowCameraDeniedAction(activity))
        request.ask(1)
        return request
    }

    /**
     * Same flow as askStoragePermissions with CAMERA added; granting all three runs
     * OpenCameraAction.
     */
    fun askCameraPermissions(activity: Activity): PermissionUtil.PermissionRequest {
        val request = PermissionUtil.with(activity).permissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
        request.onGranted(OpenCameraAction(activity))
        request.onDenied(ShowStorageDeniedAction(activity))
        request.ask(1)
        return request
    }

    fun startCrop(activity: Activity, uri: Uri, needPermission: Boolean) {
        // Fixed name in the app cache, so each crop replaces the last; deleting it first keeps an
        // old image from being read if the crop app writes nothing.
        val cacheFile = File(activity.cacheDir, "avatar_cut_camera_yql_android.png")
        if (cacheFile.exists()) {
            cacheFile.delete()
        }
        // Implicit intent for an external crop activity; the extras below ask for a square 1:1
        // crop scaled to 512x512 pixels and written to the output URI instead of being returned as
        // bitmap data.
        val intent = Intent("com.android.camera.action.CROP")

        cropOutputUri = Uri.fromFile(cacheFile)

        // Lets the receiving crop activity read and write the URIs carried by the intent.
        if (needPermission) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        intent.putExtra("crop", true)
        intent.putExtra("aspectX", 1)
        intent.putExtra("aspectY", 1)
        intent.putExtra("outputX", 512)
        intent.putExtra("outputY", 512)
        intent.putExtra("scale", true)
        intent.putExtra("return-data", false)


        intent.setDataAndType(uri, "image/*")
        cropOutputUri?.let { intent.putExtra(MediaStore.EXTRA_OUTPUT, it) }
        intent.putExtra("noFaceDetection", true)
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString())
        // The result comes back to the activity under REQUEST_CODE_CROP_PHOTO.
        activity.startActivityForResult(intent, REQUEST_CODE_CROP_PHOTO)
    }

    fun saveToLocal(
        context: Context,
        fileOrUrl: String?,
        fileName: String?,
        roomId: String?,
        eventId: String?,
        errorImage: Int
    ) {
        // Set on the main thread before launching; the worker clears it with postValue.
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            var fileName2 = fileName
            // Failures in the steps below, including the FileNotFoundException thrown on purpose,
            // are captured here and end up as loading7 = false.
            val save = kotlin.runCatching {
                /**
                 * If the event is provided, the image will be directly obtained through the event.
                 */
                val event = if (roomId.isNullOrEmpty() || eventId.isNullOrEmpty()) null
                else {
                    // Looks the event up in the current session's room timeline; a missing
                    // session, room or event leaves event null so loading falls back to the URL.
                    val session = SessionManager.getOrCreate(context).getCurrentSession()
                    val room = session?.getRoom(roomId)
                    if (room?.getTimeLineEvent(eventId) != null) room.getTimeLineEvent(eventId)?.root else null
                }

                var file: File? = runCatching {
                    if (fileOrUrl != null && fileOrUrl.startsWith(filePrefix)) File(fileOrUrl)
                    else if (event != null) {
                        GlideWrapper.getRequests(context)
                            .asFile()
                            .load(event)
                            .submit().get()
                    } else GlideWrapper.getRequests(context)
                        .asFile()
                        .load(MxcUrlResolver.resolveMxc(fileOrUrl))
                        .submit().get()
                }.getOrNull()

                // With no image and a positive drawable id, the drawable is rendered to a PNG in
                // the cache, named after its resource entry, and that name replaces the caller's
                // file name.
                if (file == null && errorImage > 0) {
                    file = File(
                        context.cacheDir,
                        "${context.resources.getResourceEntryName(errorImage)}.png"
                    )
                    // save drawable in cache
                    val bm = BitmapFactory.decodeResource(
                        context.resources,
                        errorImage
                    )
                    val stream = FileOutputStream(file)
                    bm.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    stream.flush()
                    stream.close()
                    fileName2 = file?.name
                }
                if (file == null) throw FileNotFoundException()
                // From Android Q (API 29) the bytes go through MediaStore, so this folder only
                // feeds the path check and the returned path; older versions write straight into
                // the public Pictures directory.
                val folderPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                } else {
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                }
                val eachDir = File(folderPath, "Each Chat")

                // Name choice: the caller's name, else the name parsed from the URL, else the
                // source file's own name.
                fileName2 = if (fileName2.isNullOrEmpty()) ServerUtils.getNetFileName(fileOrUrl)
                else fileName2
                var finalFileName = fileName2 ?: file!!.name ?: "avatar_cut_camera_yql_android.png"
                // Without an extension, only the image bounds are decoded to learn the MIME type
                // and the matching extension is appended, e.g. "photo" with PNG content becomes
                // "photo.png"; an unknown type gives "jpg".
                if (!finalFileName.contains(".")) {

                    val options = BitmapFactory.Options()

                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(file!!.absolutePath, options)


                    val ext: String = FileUtils.extensionFromMime(options.outMimeType)?.takeIf { it.isNotEmpty() } ?: "jpg"
                    finalFileName = "$finalFileName.$ext"
                }
                // Keeps only the last path segment, and the canonical-parent check throws for any
                // name that still resolves outside eachDir, such as "..".
                finalFileName = File(finalFileName).name
                val eachChatFile = File(eachDir, finalFileName)
                if (eachChatFile.canonicalFile.parentFile != eachDir.canonicalFile) {
                    throw FileNotFoundException(finalFileName)
                }
                val contentValues = ContentValues().apply {
                    put(MediaStore.Images.ImageColumns.DISPLAY_NAME, finalFileName)
                    // A concrete type: the media provider refuses "image/*" ("Unsupported MIME type").
                    put(MediaStore.MediaColumns.MIME_TYPE, FileUtils.getMimeType(File(finalFileName)))
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())
                        put(
                            MediaStore.MediaColumns.RELATIVE_PATH,
                            Environment.DIRECTORY_PICTURES + "/Each Chat/"
                        )
                    }
                }
                // Q and later insert a MediaStore row under Pictures/Each Chat and stream the
                // bytes into it; a null insert result skips the write without raising an error.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                    context.contentResolver
                        .insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            contentValues
                        )?.also {
                            writeFileToUri(context, it, file)
                        }

                } else {
                    // old phones.
                    if (eachDir.isFile) {
                        // A plain file holding the directory's name would stop mkdirs, so it is
                        // removed first.
                        eachDir.delete()
                    }
                    if (!eachDir.exists()) {
                        eachDir.mkdirs()
                    }
                    // The channel transfer copies the whole source; use closes both channels even
                    // if the copy throws.
                    FileInputStream(file).channel.use { source ->
                        FileOutputStream(eachChatFile).channel.use { destination ->
                            source.transferTo(0, source.size(), destination)
                        }
                    }
                }
                // This path is what the media scanner is pointed at afterwards.
                return@runCatching eachChatFile.absolutePath
            }
            // Both values are posted from the IO thread.
            loading.postValue(false)
            loading7.postValue(save.isSuccess)
            if (save.isSuccess) {
                // Scanning registers the new file with the media index so galleries list it.
                withContext(Dispatchers.Main) {
                    MediaScannerConnection.scanFile(
                        context, arrayOf(save.getOrNull() ?: ""),
                        arrayOf("image/*"),
                        null
                    )
                }
            }
        }
    }

    /**
     * Copies a file into a content URI in 4096-byte chunks; a null file throws
     * FileNotFoundException, and if no output stream opens nothing is copied but the input is
     * still closed.
     */
    private fun writeFileToUri(
        context: Context,
        uri: Uri,
        file: File?
    ) {
        if (file == null)
            return throw FileNotFoundException()

        var os: OutputStream? = null
        os = context.contentResolver.openOutputStream(uri)
        val inputStream = BufferedInputStream(FileInputStream(file))

        if (os != null) {
            val buffer = ByteArray(4096)

            var len = -1
            var totalBytes = 0
            while (inputStream.read(buffer).also { len = it } != -1) {
                os.write(buffer, 0, len)
                totalBytes += len
            }

            os.flush()
        }

        inputStream.close()
        os?.close()
    }

    /**
     * Last progress value seen by the upload callback; repeated values return early so loading is
     * not reposted.
     */
    var progress = 0
    /**
     * Uploads to the current session's homeserver; with no session the call does nothing after
     * setting loading.
     */
    fun uploadCroppedAvatar(cropUri: Uri, fileName: String) {
        loading.value = true
        val session = AppGlobals.getConfig().getCurrentSession()
        session?.uploadContent(session.homeServerUrl, cropUri, fileName, object : UploadCallback {
            override fun onChanged(progressValue: Int) {
                if (progressValue == progress) return
                loading.postValue(true)
                progress = progressValue
            }
            override fun onProgress(progressValue: Int) {
                if (progressValue == progress) return
                loading.postValue(true)
                progress = progressValue
            }
            override fun onFailure(error: String?) {
                loading.postValue(false)
                // The error message travels in filePath.
                uploadResult.postValue(UploadResult(false, filePath = error))
            }
            override fun onComplete(url: String) {
                // The uploaded content URL is set as the user's avatar, and only when that call
                // reports back are loading cleared and success posted with the URL in filePath.
                session.setAvatar(url, cropUri.toString()) {
                    runCatching {
                        loading.value = false
                        uploadResult.postValue(UploadResult(true, filePath = url))
                    }
                }
            }
        })
    }

    /**
     * Set by startCrop to the cache file the crop activity writes into; null until a crop has been
     * started.
     */
    var cropOutputUri: Uri? = null
    fun onCropResult(cropUri: Uri, fileName: String) {
    }

    fun openSplash() {
        // Passes SplashActivityArgs with only the second flag set.
        AppNavigator.openSplash(
            SplashActivityArgs(false, true, false, false, false)
        )
    }
}
