/*
 * Tracks playback timing for a video and saves that video to the device gallery. setVideoPath
 * reads the duration, publishes formatted text through LiveData and starts a one-second
 * main-thread interval handled by PlayTimerObserver; reset and onCleared dispose that timer and
 * restore the starting values. saveToLocal copies the file under a new name beside the source on
 * an IO coroutine, then saveToGallery either inserts a MediaStore video entry (Android Q and
 * later) or copies into a DCIM subfolder. Every target path passes through requireInside before
 * any bytes are written.
 */
package app.chat.video

import android.content.ContentValues
import android.content.Context
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.util.TimeFormatter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoPlayModel : BaseViewModel() {

    /**
     * startProgressTimer checks only this field; it is set from outside through setTimerDisposable
     * and cleared by reset.
     */
    private var timerDisposable: Disposable? = null
    var durationMs: Long = 0
        private set
    var position: Long = 0
    var startPosition: Long = 0

    val progressText: MutableLiveData<String> = MutableLiveData()
    val durationText: MutableLiveData<String> = MutableLiveData()
    private val loadingFlag: MutableLiveData<Boolean> = MutableLiveData()
    val progress: MutableLiveData<Int> = MutableLiveData()

    fun setTimerDisposable(timerDisposable: Disposable?) {
        this.timerDisposable = timerDisposable
    }

    fun setVideoPath(path: String) {
        // parseDuration returns 0 on any failure, so an unreadable path shows "00:00" as the
        // duration.
        durationMs = parseDuration(path)
        durationText.value = formatTime(durationMs)
        progressText.value = "00:00"
        progress.value = 0
        // position starts at the full duration, and reset restores that same value.
        position = durationMs
        startProgressTimer()
    }

    fun startProgressTimer() {
        // A non-null handle means a timer is already registered, so a second interval is not
        // started.
        if (timerDisposable != null ) {
            return
        }
        // Ticks arrive every 1000 ms on the main thread, so the observer can set LiveData values
        // directly.
        Observable
            .interval(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PlayTimerObserver(this))
    }

    fun reset() {
        if (timerDisposable != null) {
            if (timerDisposable?.isDisposed == false) {
                // Disposing stops the interval so no further ticks reach the observer.
                timerDisposable?.dispose()
                timerDisposable = null
            }
        }
        durationText.value = formatTime(durationMs)
        progressText.value = "00:00"
        progress.value = 0
        position = durationMs
        startPosition = 0
    }

    override fun onCleared() {
        super.onCleared()
        // reset runs as the ViewModel is destroyed, so the interval does not keep ticking after
        // it.
        reset()
    }

    fun parseDuration(videoPath: String?): Long {
        var mediaFileLengthInMilliseconds = 0
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoPath)
            val time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // The duration entry is a decimal string of milliseconds; a missing value makes !!
            // throw, which the catch turns into 0.
            mediaFileLengthInMilliseconds = time!!.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        } finally {
            // release is wrapped so an error there cannot replace the value being returned.
            runCatching { retriever.release() }
        }
        return mediaFileLengthInMilliseconds.toLong()
    }

    fun formatTime(time: Long): String {
        // For example, 125000 ms gives 2 minutes and 5 seconds, "02:05". Minutes do not wrap at
        // 60, so 3600000 ms gives "60:00".
        if (time <= 0) return "00:00"
        val minutes = time / 1000 / 60
        val seconds = (time / 1000) % 60
        var minuteString = ""
        var secondString = ""
        minuteString = if (minutes >= 10) {
            "$minutes"
        } else {
            "0$minutes"
        }
        secondString = if (seconds >= 10) {
            "$seconds"
        } else {
            "0$seconds"
        }
        return "$minuteString:$secondString"
    }

    fun saveToLocal(context: Context, path: String, fileName: String?, onResult: (Boolean) -> Unit) {
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val result =kotlin.runCatching {
                val tempFile = File(path)
                // A null or empty name fails the whole save, and onResult receives false.
                if (fileName.isNullOrEmpty()) throw FileNotFoundException()

                val targetPath = tempFile.parent + File.separator + fileName
                // requireInside throws if fileName leads outside the source file's directory, for
                // example through "..".
                val targetFile = requireInside(
                    tempFile.absoluteFile.parentFile ?: tempFile.absoluteFile,
                    File(targetPath)
                )
                // An existing file with that name is reused as it is, not overwritten.
                if (!targetFile.exists()) {
                    targetFile.createNewFile()
                    tempFile.inputStream().use { input ->
                        targetFile.outputStream().use { output ->
                            input.copyTo(output)
                        }
                    }
                }
                // The returned name becomes the runCatching result, which is later passed to the
                // media scanner.
                saveToGallery(context, targetFile, fileName)
            }
            // postValue is used because this line runs on an IO thread.
            loading.postValue(false)
            withContext(Dispatchers.Main) {
                onResult(result.isSuccess)
                if (result.isSuccess) {
                    // After a success, getOrDefault returns the name from saveToGallery. On Q and
                    // later this is a DCIM-relative path, not an absolute one.
                    MediaScannerConnection.scanFile(
                        context, arrayOf(result.getOrDefault("")), arrayOf("*/*"), null
                    )
                }
            }
        }
    }

    @Throws(Exception::class)
    fun saveToGallery(context: Context, sourceFile: File?, name: String): String {
        var fileName = name
        val file =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        val saveName: String
        // From Android Q, files go through MediaStore with RELATIVE_PATH; older versions write
        // directly into the public DCIM folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //设置保存参数到ContentValues中
            val contentValues = ContentValues()
            //设置文件名
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            contentValues.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())
            contentValues.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_DCIM + File.separator + "Each Chat"
            )
            var uri =
                context.contentResolver.insert(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                );
            //插入失败时在文件名后加时间戳再试一次
            if (uri == null) {
                // The timestamp goes before the first dot, so "clip.mp4" becomes "clip" plus the
                // timestamp plus ".mp4". A name with no dot, or one that starts with a dot, is
                // retried unchanged.
                var postFixIndex = fileName.indexOf(".")
                if (postFixIndex > 0) {
                    val name = fileName.substring(0, postFixIndex)
                    val fix = fileName.substring(postFixIndex, fileName.length)
                    fileName =
                        name + TimeFormatter.formatTime(System.currentTimeMillis()) + fix
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                }
                uri =
                    context.contentResolver.insert(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        contentValues
                    );
            }
            // If the second insert also fails, the exception makes saveToLocal report false.
            if (uri == null) {
                throw Exception("uri is null")
            } else {
                writeFileToUri(context, uri, sourceFile)
            }
            saveName =
                Environment.DIRECTORY_DCIM + File.separator + "Each Chat" + File.separator + fileName
        } else {
            val appDir = File(file, "Each Chat");
            val targetFile = requireInside(appDir, File(appDir, fileName));
            // A plain file sitting where the folder should be is deleted so mkdirs can create the
            // folder.
            if (appDir.isFile) {
                appDir.delete()
            }
            if (!appDir.exists()) {
                appDir.mkdirs()
            }
            // transferTo copies the source's full size from offset 0. FileOutputStream truncates
            // any existing target first.
            FileInputStream(sourceFile).channel.use { inChannel ->
                FileOutputStream(targetFile).channel.use { outChannel ->
                    inChannel.transferTo(0, inChannel.size(), outChannel)
                }
            }

            saveName = targetFile.absolutePath
        }
        return saveName
    }

    @Throws(IOException::class)
    fun writeFileToUri(context: Context, uri: Uri, file: File?) {
        if (file == null) throw FileNotFoundException()
        // openOutputStream may return null; in that case the copy loop is skipped and nothing is
        // written.
        val os: OutputStream? = context.contentResolver.openOutputStream(uri)
        os.use {
            val inputStream = BufferedInputStream(FileInputStream(file))
            inputStream.use {
                val buffer = ByteArray(4096)
                var total = 0
                var len: Int
                if (os != null) {
                    // Each pass reads up to 4096 bytes until read returns -1 at end of file, and
                    // writes exactly len bytes.
                    while (inputStream.read(buffer).also { len = it } != -1) {
                        os.write(buffer, 0, len)
                        total += len
                    }
                    os.flush()
                }
            }
        }
    }

    private fun requireInside(dir: File, target: File): File {
        // The trailing separator stops a sibling such as "/a/bc" from passing as inside "/a/b",
        // and a target equal to dir fails too. Canonical paths resolve ".." and symbolic links
        // before the comparison.
        val base = dir.canonicalPath + File.separator
        if (!target.canonicalPath.startsWith(base)) throw FileNotFoundException(target.path)
        return target
    }


}
