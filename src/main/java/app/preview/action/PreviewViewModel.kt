/*
 * Loads a Matrix room event by room and event id, parses its clear content as MessageFileContent
 * and downloads the attachment through the session's file service, reporting each outcome as a
 * DownloadAction on viewState. openUrl is a second path for plain URLs: it uses an existing local
 * file, a finished Downloader task or a new task. Once localFile is set, the copy helpers place a
 * named copy under the cache's folder and pass it to other apps, to the downloads folder or to the
 * media scanner. Collecting and forwarding go through ARouter routes. loadEvent must run before
 * startDownload, because startDownload dereferences event, session and mediaUrl with !!.
 */
package app.preview.action

import ai.ralnerel.eachchat.R
import ai.ralnerel.eachchat.android.YQLApplication
import ai.ralnerel.eachchat.android.service.CollectionService
import app.base.BaseViewModel
import app.preview2.FileHelper
import app.resources.AppGlobals
import app.event.ActionBean
import app.log.Logger
import app.util.ToastUtils2
import app.crypto.keyshare.SessionManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.session.file.ContentDownloadStateTracker
import org.matrix.android.sdk.api.session.room.Room
import org.matrix.android.sdk.api.session.room.model.message.getFileName
import org.matrix.android.sdk.api.session.room.model.message.getFileUrl
import org.matrix.android.sdk.api.session.room.timeline.TimelineEvent
import org.matrix.android.sdk.api.util.Cancelable
import org.matrix.android.sdk.internal.di.MoshiProvider
import ai.ralnerel.eachchat.android.base.server.task.DownloadTask
import ai.ralnerel.eachchat.android.base.server.task.Downloader
import org.matrix.android.sdk.internal.util.writeToFile
import timber.log.Timber
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import org.matrix.android.sdk.api.session.content.ContentAttachmentData
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.file.FileService
import org.matrix.android.sdk.api.session.room.model.message.MessageFileContent
import org.matrix.android.sdk.internal.crypto.attachments.ElementToDecrypt

class PreviewViewModel : BaseViewModel(){

    /**
     * viewState returns this same object, so observers and posts share one stream of
     * DownloadAction values.
     */
    private val viewStateLiveData = MutableLiveData<DownloadAction>()

    /**
     * Exposed as MutableLiveData, so outside callers can post to the same stream too.
     */
    val viewState: MutableLiveData<DownloadAction> get() = viewStateLiveData

    private val fileContentLiveData = MutableLiveData<MessageFileContent>()
    val fileContent: MutableLiveData<MessageFileContent> get() = fileContentLiveData

    /**
     * Resolved once, on first use, through the ARouter path. The as? cast yields null when the
     * route gives no CollectionService, and both collection methods then take their failure
     * branch.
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
    var cancellable: Cancelable? = null

    /**
     * Checks run in order: room, timeline event, root event, clear content, parsed content. Each
     * failure posts a FinishAction naming the missing piece and returns, so at most one
     * FinishAction is posted and no download starts.
     */
    fun loadEvent(roomId: String, eventId: String) {
        room = SessionManager.getOrCreate(AppGlobals.appContext).getCurrentSession()?.getRoom(roomId)
        if (room == null) {
            viewState.postValue(DownloadAction.FinishAction("room is null"))
            return
        }
        // Reaching this line means the same lookup already returned a session, since getRoom was
        // called on it.
        session = SessionManager.getOrCreate(AppGlobals.appContext).getCurrentSession()!!
        timelineEvent = room?.getTimeLineEvent(eventId)
        if (timelineEvent == null) {
            viewState.postValue(DownloadAction.FinishAction("timelineEvent is null"))
            return
        }
        event = timelineEvent?.root
        if (event == null) {
            viewState.postValue(DownloadAction.FinishAction("event is null"))
            return
        }
        val content = event!!.getClearContent()
        if (content == null) {
            viewState.postValue(DownloadAction.FinishAction("content is null"))
            return
        }
        // The Moshi adapter turns the content map into MessageFileContent. A parse exception is
        // logged and treated like a null result.
        val adapter = MoshiProvider.providesMoshi().adapter(MessageFileContent::class.java)
        val messageFileContent = try {
            adapter.fromJsonValue(content) as MessageFileContent?
        } catch (e: Exception) {
            Timber.e(e, "To model failed : $e")
            null
        }
        if (messageFileContent == null) {
            viewState.postValue(DownloadAction.FinishAction("messageFileContent is null"))
            return
        }

        // Posted before startDownload runs, so observers get the content before the first progress
        // action.
        fileContentLiveData.postValue(messageFileContent)

        // mediaUrl is the key under which the progress listener is tracked and later untracked.
        // The !! throws when the content has no file URL.
        mediaUrl = messageFileContent.getFileUrl()!!

        startDownload()
    }

    /**
     * One callback and one listener exist per view model, and both hold this instance. unTrack
     * must receive the same listener instance that track got.
     */
    private val downloadCallback: MatrixCallback<File> = DownloadCallback(this)

    private val downloadListener = DownloadStateListener(this)
    fun removeDownloadListener() {
        // Does nothing while session or mediaUrl is still null, that is, before loadEvent reached
        // those steps.
        session?.takeIf { mediaUrl != null }?.contentDownloadProgressTracker()?.unTrack(mediaUrl!!, downloadListener)
    }

    /**
     * Re-parses the clear content instead of reusing fileContent, and a parse failure throws at
     * the !! below.
     */
    fun startDownload() {
        val eventId = event!!.eventId!!
        val adapter = MoshiProvider.providesMoshi().adapter(MessageFileContent::class.java)
        val parsedContent = try {
            adapter.fromJsonValue(event!!.getClearContent()) as MessageFileContent?
        } catch (e: Exception) {
            Timber.e(e, "To model failed : $e")
            null
        }
        val messageFileContent = parsedContent!!

        // Tracking is keyed by mediaUrl. The downloadFile request that follows is keyed by the
        // event id and stores its Cancelable in cancellable. An ElementToDecrypt is built from the
        // iv, the key's k and the sha256 hash only when all three are present; otherwise it is
        // null.
        session!!.contentDownloadProgressTracker().track(mediaUrl!!, downloadListener)

        // Use FileService method
        cancellable = SessionManager.getOrCreate(AppGlobals.appContext).getCurrentSession()?.fileService()?.downloadFile(
            downloadMode = FileService.DownloadMode.TO_EXPORT,
            id = eventId,
            fileName = messageFileContent.getFileName(),
            mimeType = messageFileContent.mimeType,
            url = messageFileContent.getFileUrl(),
            elementToDecrypt = messageFileContent.encryptedFileInfo?.iv?.let { url ->
                messageFileContent.encryptedFileInfo?.key?.k?.let { iv ->
                    messageFileContent.encryptedFileInfo?.hashes?.get("sha256")?.let { sha256 ->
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
        // Posts zero progress right after the request, whether or not a Cancelable came back.
        viewState.postValue(DownloadAction.ProgressStateAction(0F))
    }
    /**
     * Only detaches the progress listener; cancellable is left untouched.
     */
    fun stopDownload() {
        removeDownloadListener()
    }

    var localFile : File? = null

    /**
     * getDestFile uses this as a subfolder name only when the event has no id.
     */
    var folderName : String? = null

    var downloadTask: DownloadTask? = null
    var url: String? = null
    var isDownloading = false
    /**
     * Tries three sources in order. An existing file at url sets localFile and posts
     * CompleteAction. A Downloader task whose progress status is 5 and whose file exists posts
     * OpenFileAction. Otherwise a new task is requested, saved, started and given a listener.
     */
    fun openUrl(url: String) {
        this.url = url
        val currentCache = File(url)
        if (currentCache.exists()) {
            localFile = currentCache
            viewState.postValue(DownloadAction.CompleteAction)
            return
        }
        val task = Downloader.getInstance().getTask(url)
        if (task != null) {
            val info = task.progress
            if (info.status == 5) {
                val filePath = info.filePath
                val file = File(filePath)
                if (file.exists()) {
                    viewState.postValue(DownloadAction.OpenFileAction(file))
                    return
                }
            }
        }

        // url serves as both the task tag and the download address, and it is also passed as all
        // three listener strings.
        downloadTask = Downloader.request(url, url)
        Logger.log("--->", "fileName  ${downloadTask!!.progress.fileName}")
        val newTask = downloadTask!!
        newTask.save()
        newTask.start()
        // This listener is the one onCleared later unregisters by url.
        downloadTask!!.register(
                DownloadProgressListener(
                    this,
                    url,
                    url,
                    url
                )
            )
    }

    /**
     * Drops the task's priority to 0, pauses it and unregisters the url listener. The Matrix
     * progress tracker is not touched here.
     */
    override fun onCleared() {
        super.onCleared()
        downloadTask?.let { task ->
            task.priority(0)
            task.pause()
            task.unRegister(url)
        }
    }

    /**
     * Wraps the file as a single FILE attachment with url parsed as its query URI, then opens the
     * forward route with an empty text list.
     */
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

    /**
     * Runs the service call on IO, then acts on Main. On a true result it posts an ActionBean
     * carrying the id on EventBus and posts CancelAction; otherwise it posts the delete_fail
     * error. A missing service counts as false.
     */
    fun deleteCollection(collectionId: String){
        viewModelScope.launch(Dispatchers.Main) {
            val isDeleteSuccess = withContext(Dispatchers.IO) {
                val collectionService = collectionServiceLazy ?: return@withContext false
                return@withContext collectionService.isCollected(collectionId)
            }
            if (isDeleteSuccess) {
                val actionBean = ActionBean("collection_delete_success")
                actionBean.setCollectionId(collectionId)
                EventBus.getDefault().post(actionBean)
                viewState.postValue(DownloadAction.CancelAction)
            } else {
                error.postValue(Throwable(AppGlobals.appContext.getString(R.string.delete_fail)))
            }
        }
    }

    /**
     * Copies localFile to a named file. The folder is the cache's parent plus the event id, or the
     * parent plus folderName when there is no id, or else the parent itself. Example: cache
     * /c/a.bin, event id E and name r.pdf give /c/E/r.pdf.
     */
    fun getDestFile(context: Context, fileName: String): File? {
        val currentCache = localFile ?: return null
        var folderName = currentCache.parent
        val eventUUid = event?.eventId
        if(!eventUUid.isNullOrEmpty()){
            folderName = currentCache.parent + File.separator + eventUUid
        }else if (!this.folderName.isNullOrEmpty()) {
            folderName =
                currentCache.parent + File.separator + this.folderName + File.separator
        }
        val folder = File(folderName)
        val destFile = File(folderName + File.separator + fileName)
        // Returns null when the destination resolves outside the cache's parent folder, for
        // example with a fileName of ../../x.
        val baseFolder = currentCache.absoluteFile.parentFile ?: return null
        if (!isInsideFolder(baseFolder, destFile)) {
            return null
        }
        // An existing copy is returned as is, with no rewrite.
        if (destFile.exists()) {
            return destFile
        }
        // The folder is created first so that createNewFile can succeed; the bytes are then copied
        // from the cache.
        folder.mkdirs()
        destFile.createNewFile()
        writeToFile(FileInputStream(currentCache), destFile)
        return destFile
    }

    /**
     * Copies on IO and opens the file on Main. A null or missing copy is ignored without notice.
     */
    fun viewWith3rdApp(context: Context, fileName: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val destFile = withContext(Dispatchers.IO) {
                return@withContext getDestFile(context,fileName)
            }
            if (destFile == null || !destFile.exists()) {
                return@launch
            }
            FileHelper.viewFile(context, destFile)
        }
    }

    /**
     * Same flow as viewWith3rdApp, but it ends in a share rather than a view.
     */
    fun openByAnotherApp(context: Context, fileName: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val destFile = withContext(Dispatchers.IO) {
                return@withContext getDestFile(context,fileName)
            }
            if (destFile == null || !destFile.exists()) {
                return@launch
            }
            FileHelper.shareFile(context, destFile)
        }
    }

    /**
     * Returns at once when there is no event. The sender's user is looked up through the session
     * for context. A null response gives the collection_fail toast; otherwise the toast shows
     * success or the response's message.
     */
    fun collect(context: Context) {
        if (this.event == null) return
        viewModelScope.launch(Dispatchers.Main) {
            val response = withContext(Dispatchers.IO) {
                val collectionService = collectionServiceLazy ?: return@withContext null
                val mxUser = withContext(Dispatchers.IO) {
                    return@withContext event!!.senderId?.let {
                        return@withContext SessionManager.getOrCreate(context).getCurrentSession()?.getUser(it)
                    }
                }

                return@withContext collectionService.collectEvent(event!!, mxUser)
            }

            when {
                response == null -> ToastUtils2.showToast(context,R.string.collection_fail)
                response.isSuccess() -> ToastUtils2.showToast(context,R.string.collection_success)
                else -> ToastUtils2.showToast(context,response.getMessage())
            }
        }
    }

    /**
     * Copies localFile beside itself under fileName, then hands it to saveToDownloads. Any
     * exception, including the FileNotFoundException thrown for a missing cache, empty name or
     * escaping path, becomes a failed Result.
     */
    fun saveToLocal(context: Context, fileName: String?) {
        loading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            val resultToPair =  runCatching {
                val currentCache = localFile ?: throw FileNotFoundException()
                if (fileName.isNullOrEmpty()) throw FileNotFoundException()
                val destFile =
                    File(currentCache.parent + File.separator + fileName)
                val baseFolder = currentCache.absoluteFile.parentFile ?: throw FileNotFoundException()
                if (!isInsideFolder(baseFolder, destFile)) throw FileNotFoundException()

                // An existing file of that name is not overwritten.
                if (!destFile.exists()) {
                    destFile.createNewFile()
                    writeToFile(FileInputStream(currentCache), destFile)
                }
                FileHelper.saveToDownloads(context, destFile, fileName)
            }

            // loading is cleared whether the copy succeeded or failed.
            loading.postValue(false)

            viewStateLiveData.postValue(DownloadAction.SaveLocalAction(resultToPair.isSuccess, resultToPair.getOrDefault("")))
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
     * canonicalPath resolves .. segments. Requiring the separator suffix rejects both the base
     * itself and siblings such as /c2 when the base is /c. Example: base /c and file /c/../d/x
     * resolve to /d/x, so the result is false.
     */
    private fun isInsideFolder(base: File, file: File): Boolean {
        val basePath = base.canonicalPath
        val filePath = file.canonicalPath
        return filePath.startsWith(basePath + File.separator)
    }
}
