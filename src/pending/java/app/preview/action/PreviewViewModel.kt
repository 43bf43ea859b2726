package app.preview.action

import ai.ralnerel.eachchat.R
import ai.ralnerel.eachchat.android.YQLApplication
import ai.ralnerel.eachchat.android.service.CollectionService
import app.base.BaseViewModel
import app.preview2.FileHelper
import app.resources.AppGlobals
import app.event.ActionBean
import app.log.Logger
import app.resources.server.FileNameUtils
import app.resources.server.download.DownloadManager
import app.resources.server.download.DownloadTask
import app.util.ToastUtils2
import app.crypto.keyshare.SessionManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.gallarel.android.sdk.api.MatrixCallback
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.file.ContentDownloadStateTracker
import org.gallarel.android.sdk.api.session.room.Room
import org.gallarel.android.sdk.api.session.room.model.message.getFileName
import org.gallarel.android.sdk.api.session.room.model.message.getFileUrl
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
import org.gallarel.android.sdk.api.util.Cancelable
import org.gallarel.android.sdk.internal.di.MoshiProvider
import q.g.a.a.b.m.FileUtils
import timber.log.Timber
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import org.gallarel.android.sdk.api.session.content.ContentAttachmentData
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.api.session.file.FileService
import org.gallarel.android.sdk.api.session.room.model.message.MessageFileContent
import org.gallarel.android.sdk.internal.crypto.attachments.ElementToDecrypt

class PreviewViewModel : BaseViewModel(){

    private val viewStateLiveData = MutableLiveData<PreviewActions>()

    fun getViewState(): MutableLiveData<PreviewActions> {
        return viewStateLiveData
    }

    private val fileContentLiveData = MutableLiveData<MessageFileContent>()
    fun getFileContent(): MutableLiveData<MessageFileContent> {
        return fileContentLiveData
    }

    /**
     * Resolved once; null when the route gives nothing or not a CollectionService, and callers
     * treat that as failure.
     */
    private val collectionServiceLazy: CollectionService? by lazy {
        ARouter.getInstance().build("/collection/service").navigation() as? CollectionService
    }

    var room: Room? = null
    var timelineEvent: TimelineEvent? = null
    var session: Session? = null
    var mediaUrl: String? = null
    var event: Event? = null
        private set
    var cancellable: CancelableTask? = null

    /**
     * Each missing step (room, timeline event, event, content, parsed file content) posts a
     * FinishAction naming that step and stops before any download starts.
     */
    fun loadEvent(roomId: String, eventId: String) {
        room = SessionManager.getOrCreate(YQLApplication.getContext()).currentSession?.b(roomId)
        if (room == null) {
            getViewState().a(PreviewActions.FinishAction("room is null"))
            return
        }
        session = SessionManager.getOrCreate(YQLApplication.getContext()).currentSession!!
        timelineEvent = room?.e(eventId)
        if (timelineEvent == null) {
            getViewState().a(PreviewActions.FinishAction("timelineEvent is null"))
            return
        }
        event = timelineEvent?.d()
        if (event == null) {
            getViewState().a(PreviewActions.FinishAction("event is null"))
            return
        }
        val content = event!!.b()
        if (content == null) {
            getViewState().a(PreviewActions.FinishAction("content is null"))
            return
        }
        val adapter = MoshiProvider.a().a(MessageFileContent::class.java)
        val messageFileContent = try {
            adapter.fromJsonValue(content) as MessageFileContent?
        } catch (e: Exception) {
            Timber.e(e, "To model failed : $e")
            null
        }
        if (messageFileContent == null) {
            getViewState().a(PreviewActions.FinishAction("messageFileContent is null"))
            return
        }

        fileContentLiveData.postValue(messageFileContent)

        // Asserted non-null: startDownload and the progress listener are keyed by this url.
        mediaUrl = messageFileContent.getFileUrl()!!

        startDownload()
    }

    private val downloadCallback: MatrixCallback<File> = DownloadCallback(this)

    private val downloadListener = DownloadStateListener(this)
    /**
     * No-op while session or mediaUrl is still null.
     */
    fun removeDownloadListener() {
        session?.takeIf { mediaUrl != null }?.e()?.b(mediaUrl!!, downloadListener)
    }

    private class DownloadStateListener(val localFile: PreviewViewModel) : ContentDownloadStateTracker.UpdateListener {
        /**
         * Float division, e.g. 512 of 2048 bytes gives 0.25; a zero downloadSize gives NaN or
         * Infinity rather than an exception.
         */
        override fun onUpdate(state: ContentDownloadStateTracker.FileDownloadState) {
            localFile.getViewState().a(PreviewActions.ProgressStateAction(state.downloadedByteCount.toFloat()/state.downloadSize.toFloat()))
        }
    }

    private class DownloadCallback(val localFile: PreviewViewModel) : MatrixCallback<File> {

        /**
         * The listener is removed before the FinishAction so no late progress follows it.
         */
        override fun onFailure(failure: Throwable) {
            localFile.removeDownloadListener()
            localFile.getViewState().a(PreviewActions.FinishAction(failure.message?:""))
        }

        override fun onSuccess(data: File?) {
            localFile.removeDownloadListener()
            if (data == null) {
                localFile.getViewState().a(PreviewActions.FinishAction("data is null"))
                return
            } else {

                localFile.localFile = data

                localFile.getViewState().a(PreviewActions.CompleteAction)
            }
        }
    }

    /**
     * Requires loadEvent to have set event and mediaUrl; the content is parsed again and must
     * still parse, or this throws.
     */
    fun startDownload() {
        val eventId = event!!.e()!!
        val adapter = MoshiProvider.a().a(MessageFileContent::class.java)
        val parsedContent = try {
            adapter.fromJsonValue(event!!.b()) as MessageFileContent?
        } catch (e: Exception) {
            Timber.e(e, "To model failed : $e")
            null
        }
        val messageFileContent = parsedContent!!

        event!!.o()

        // The listener is registered before the download starts so no progress update is missed;
        // both callback outcomes remove it again.
        session!!.e().a(mediaUrl!!, downloadListener)

        // Use FileService method
        cancellable = SessionManager.getOrCreate(YQLApplication.getContext()).currentSession?.m()?.a(
            downloadMode = FileService.DownloadMode.TO_EXPORT,
            id = eventId,
            fileName = messageFileContent.a(),
            mimeType = messageFileContent.c(),
            url = messageFileContent.getFileUrl(),
            elementToDecrypt = messageFileContent.e()?.b()?.let { url ->
                messageFileContent.e()?.c()?.c()?.let { iv ->
                    messageFileContent.e()?.a()?.get("sha256")?.let { sha256 ->
                        ElementToDecrypt(
                            url,
                            iv,
                            sha256
                        )
                    }
                }
            },
            callback =  downloadCallback
            )
        getViewState().a(PreviewActions.ProgressStateAction(0F))
    }
    fun stopDownload() {
        removeDownloadListener()
    }

    var localFile : File? = null

    var folderName : String? = null

    var downloadTask: DownloadTask? = null
    var url: String? = null
    var isDownloading = false
    /**
     * url is first tried as a local path; an existing file completes at once without downloading.
     */
    fun openUrl2(url: String) {
        this.url = url
        val currentCache = File(url)
        if (currentCache.exists()) {
            localFile = currentCache
            getViewState().a(PreviewActions.CompleteAction)
            return
        }
        val task = DownloadManager.b().a(url)
        if (task != null) {
            val info = task.progress
            // An earlier task with status 5 whose file still exists opens that file with
            // OpenFileAction instead of CompleteAction.
            if (info.status == 5) {
                val filePath = info.filePath
                val file = File(filePath)
                if (file.exists()) {
                    getViewState().a(PreviewActions.OpenFileAction(file))
                    return
                }
            }
        }

        val fileName = FileNameUtils.a(url)
        downloadTask = DownloadManager.a(fileName, url, fileName)
        Logger.b("--->", "fileName  $fileName")
        val newTask = downloadTask!!
        newTask.c()
        newTask.d()
        downloadTask!!.a(
                DownloadProgressListener(
                    this,
                    fileName,
                    url,
                    fileName
                )
            )
    }

    /**
     * Only tasks started by openUrl2 are handled here; the FileService download in startDownload
     * is not touched.
     */
    override fun onCleared() {
        super.onCleared()
        downloadTask?.let { task ->
            task.a(0)
            task.b()
            task.b(url)
        }
    }

    fun forwardFile(url: String, fileName: String, fileSize: Long, mimeType: String) {

        val contentAttachmentData = ContentAttachmentData(
            size = fileSize,
            mimeType = mimeType,
            name = fileName,
            queryUri = Uri.parse(url),
            type = ContentAttachmentData.Type.FILE
        )
        val list = arrayListOf(contentAttachmentData)
        ARouter.getInstance().build("/room/forward")
            .withStringArrayList("key_forward_texts", arrayListOf<String>())
            .withParcelableArrayList("key_forward_attachments", list)
            .navigation()
    }

    fun deleteCollection(collectionId: String){
        viewModelScope.launch(Dispatchers.Main) {
            val isDeleteSuccess = withContext(Dispatchers.IO) {
                // A missing service counts as a failed delete and shows delete_fail.
                val collectionService = collectionServiceLazy ?: return@withContext false
                return@withContext collectionService.b(collectionId)
            }
            if (isDeleteSuccess) {
                // Other listeners get the deleted id through EventBus before this screen posts
                // CancelAction.
                val actionBean = ActionBean("collection_delete_success")
                actionBean.setCollectionId(collectionId)
                EventBus.getDefault().post(actionBean)
                getViewState().a(PreviewActions.CancelAction)
            } else {
                error.postValue(Throwable(AppGlobals.appContext.getString(R.string.delete_fail)))
            }
        }
    }

    /**
     * Returns null when nothing has been downloaded yet or when fileName would land outside the
     * downloaded file's folder.
     */
    fun getDestFile(context: Context, fileName: String): File? {
        val currentCache = localFile ?: return null
        var folderName = currentCache.parent
        val eventUUid = event?.e()
        // A subfolder named after the event id takes priority; folderName is used only when the
        // event id is null or empty; otherwise the copy sits next to localFile.
        if(!eventUUid.isNullOrEmpty()){
            folderName = currentCache.parent + File.separator + eventUUid
        }else if (!this.folderName.isNullOrEmpty()) {
            folderName =
                currentCache.parent + File.separator + this.folderName + File.separator
        }
        val folder = File(folderName)
        val destFile = File(folderName + File.separator + fileName)
        val baseFolder = currentCache.absoluteFile.parentFile ?: return null
        // The check is against localFile's own folder, so the subfolders chosen above pass while
        // names like "../x" are refused.
        if (!isInsideFolder(baseFolder, destFile)) {
            return null
        }
        // An existing file is returned as is, without copying again.
        if (destFile.exists()) {
            return destFile
        }
        folder.mkdirs()
        destFile.createNewFile()
        FileUtils.a(FileInputStream(currentCache), destFile)
        return destFile
    }

    fun viewWith3rdApp(context: Context, fileName: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val destFile = withContext(Dispatchers.IO) {
                return@withContext getDestFile(context,fileName)
            }
            if (destFile == null || !destFile.exists()) {
                return@launch
            }
            FileHelper.c(context, destFile)
        }
    }

    fun openByAnotherApp(context: Context, fileName: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val destFile = withContext(Dispatchers.IO) {
                return@withContext getDestFile(context,fileName)
            }
            if (destFile == null || !destFile.exists()) {
                return@launch
            }
            FileHelper.b(context, destFile)
        }
    }

    fun collect(context: Context) {
        if (this.event == null) return
        viewModelScope.launch(Dispatchers.Main) {
            val response = withContext(Dispatchers.IO) {
                val collectionService = collectionServiceLazy ?: return@withContext null
                val mxUser = withContext(Dispatchers.IO) {
                    return@withContext event!!.o()?.let {
                        return@withContext SessionManager.getOrCreate(context).currentSession?.a(it)
                    }
                }

                return@withContext collectionService.a(event!!, mxUser)
            }

            when {
                // null means no collection service was found.
                response == null -> ToastUtils2.a(context,R.string.collection_fail)
                response.isSuccess() -> ToastUtils2.b(context,R.string.collection_success)
                else -> ToastUtils2.a(context,response.getMessage())
            }
        }
    }

    /**
     * Any failure here, including a missing download or an empty name, ends as
     * SaveLocalAction(false, "") and no media scan is made.
     */
    fun saveToLocal(context: Context, fileName: String?) {
        loading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            val resultToPair =  runCatching {
                val currentCache = localFile ?: throw FileNotFoundException()
                // Rejects an empty name, which would otherwise resolve to the folder itself.
                if (fileName.isNullOrEmpty()) throw FileNotFoundException()
                val destFile =
                    File(currentCache.parent + File.separator + fileName)
                val baseFolder = currentCache.absoluteFile.parentFile ?: throw FileNotFoundException()
                if (!isInsideFolder(baseFolder, destFile)) throw FileNotFoundException()

                // An existing file at the destination is kept, not overwritten.
                if (!destFile.exists()) {
                    destFile.createNewFile()
                    FileUtils.a(FileInputStream(currentCache), destFile)
                }
                FileHelper.a(context, destFile, fileName)
            }

            loading.postValue(false)

            // loading is cleared before the result is posted, whether or not the save succeeded.
            viewStateLiveData.postValue(PreviewActions.SaveLocalAction(resultToPair.isSuccess, resultToPair.getOrDefault("")))
            if (resultToPair.isSuccess) {
                withContext(Dispatchers.Main){
                    val paths = arrayOf(resultToPair.getOrDefault(""))
                    MediaScannerConnection.scanFile(context, paths, arrayOf("*/*"), null
                    )
                }

            }
        }
    }

    /**
     * Compares canonical paths, so "..", "." and symlinks are resolved first; the trailing
     * separator rejects the base folder itself and sibling folders sharing its prefix, e.g. base
     * /a/b does not contain /a/bc/x.
     */
    private fun isInsideFolder(base: File, file: File): Boolean {
        val basePath = base.canonicalPath
        val filePath = file.canonicalPath
        return filePath.startsWith(basePath + File.separator)
    }

    private class DownloadProgressListener(
        val localFile: PreviewViewModel,
        val fileName: String,
        val url: String,
        val name: String
    ) : DownloadManager.ProgressListener {
        override fun onProgress(status: Int, progress: Long) {
            when (status) {
                DownloadTask.Status.LOADING,
                DownloadTask.Status.RETRYING,
                DownloadTask.Status.PREPARING -> {
                    // progress is a percentage, e.g. 45 becomes 0.45.
                    localFile.getViewState().a(PreviewActions.ProgressStateAction(progress/100f))
                }
                DownloadTask.Status.ERROR -> {
                    localFile.getViewState().a(PreviewActions.FinishAction("ERROR"))

                }
                // PENDING posts nothing, so the last progress value stays shown.
                DownloadTask.Status.PENDING -> {
                }
                DownloadTask.Status.COMPLETED -> {
                    DownloadManager.b().b()
                    // localFile is set before CompleteAction so observers reading it on completion
                    // find the file.
                    localFile.localFile = File(DownloadManager.b().c(fileName))

                    localFile.getViewState().a(PreviewActions.CompleteAction)
                }
            }
        }

    }
}
