/*
 * Drives a file preview screen: it either loads a Matrix room event, reads its content as a file
 * message and downloads it, or fetches a plain URL through a separate download queue. Every result
 * is posted as a PreviewAction on actions, which the screen observes. For events, initPreviewEvent
 * fills room, session, event and mxcUrl before it calls download, which relies on all of them.
 * Progress then arrives through updateListener and the result through callback. downloadByUrl
 * reuses a finished task's file if it still exists, and otherwise starts and listens to a new
 * task, which onCleared pauses and unregisters.
 */
package ai.ralnerel.eachchat.android.preview.start

import ai.ralnerel.eachchat.android.YQLApplication
import ai.ralnerel.eachchat.android.base.server.db.Progress
import ai.ralnerel.eachchat.android.base.server.listener.DownloadListener
import ai.ralnerel.eachchat.android.base.server.task.DownloadTask
import ai.ralnerel.eachchat.android.base.server.task.Downloader
import ai.ralnerel.eachchat.android.kt.BaseViewModel
import ai.ralnerel.eachchat.android.matrix.MatrixHolder
import androidx.lifecycle.MutableLiveData
import java.io.File
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.file.ContentDownloadStateTracker
import org.matrix.android.sdk.api.session.file.FileService
import org.matrix.android.sdk.api.session.room.Room
import org.matrix.android.sdk.api.session.room.model.message.MessageFileContent
import org.matrix.android.sdk.api.session.room.model.message.getFileUrl
import org.matrix.android.sdk.api.session.room.timeline.TimelineEvent
import org.matrix.android.sdk.api.util.Cancelable
import org.matrix.android.sdk.internal.crypto.attachments.ElementToDecrypt
import org.matrix.android.sdk.internal.di.MoshiProvider
import timber.log.Timber

class PreviewViewModel : BaseViewModel() {

    var room: Room? = null
    var session: Session? = null
    var event: Event? = null
    var timelineEvent: TimelineEvent? = null

    /**
     * All screen commands go through this stream, always via postValue, so callers may be on
     * background threads; LiveData keeps only the latest of several values posted before delivery.
     */
    val actions = MutableLiveData<PreviewAction>()
    val fileContent: MutableLiveData<MessageFileContent> = MutableLiveData()
    /**
     * Set by initPreviewEvent; download and unTrack read it with !!, so they must not run before
     * it is set.
     */
    var mxcUrl: String? = null
    var cancelable: Cancelable? = null
    var file: File? = null
    var task: DownloadTask? = null
    var url: String? = null


    /**
     * Receives the file service result: success stores the file and asks the screen to open it,
     * and failure forwards the throwable.
     */
    val callback: MatrixCallback<File> = object : MatrixCallback<File> {
        override fun onSuccess(data: File) {
            super.onSuccess(data)
            file = data
            actions.postValue(PreviewAction.OpenFileAction(data))
        }


        override fun onFailure(failure: Throwable) {
            super.onFailure(failure)
            actions.postValue(PreviewAction.DownloadFailAction(failure))
        }
    }

    /**
     * Each guard below posts a FinishAction with a reason and returns, so the screen closes
     * instead of downloading when the room, timeline event, root event or clear content is
     * missing.
     */
    fun initPreviewEvent(roomId: String, eventId: String) {
        room = MatrixHolder.getInstance(YQLApplication.getContext()).session?.getRoom(roomId)
        val currentRoom = room ?: run {
            actions.postValue(PreviewAction.FinishAction("room is null"))
            return
        }
        // The session was just used to look up the room, so it is asserted non-null here.
        session = MatrixHolder.getInstance(YQLApplication.getContext()).session!!
        timelineEvent = currentRoom.getTimeLineEvent(eventId)
        val currentTimelineEvent = timelineEvent ?: run {
            actions.postValue(PreviewAction.FinishAction("timelineEvent is null"))
            return
        }
        event = currentTimelineEvent.root
        val currentEvent = event ?: run {
            actions.postValue(PreviewAction.FinishAction("event is null"))
            return
        }
        val eventContent = currentEvent.getClearContent() ?: run {
            actions.postValue(PreviewAction.FinishAction("content is null"))
            return
        }
        val adapter = MoshiProvider.providesMoshi().adapter(MessageFileContent::class.java)

        var messageFileContent: MessageFileContent? = null
        // A parse failure is only logged; it then ends in the same FinishAction as missing
        // content.
        try {
            messageFileContent = adapter.fromJsonValue(eventContent)
        } catch (e: Exception) {
            Timber.e(e, "To model failed : $e")
        }
        messageFileContent?.let { fc ->
            fileContent.postValue(fc)
            // The content must carry a file URL, or this line throws before download starts.
            mxcUrl = fc.getFileUrl()!!
            download()
        } ?: run {
            actions.postValue(PreviewAction.FinishAction("messageFileContent is null"))
            return
        }
    }

    private val updateListener = object : ContentDownloadStateTracker.UpdateListener {
        override fun onDownloadStateUpdate(state: ContentDownloadStateTracker.State) {
            if (state is ContentDownloadStateTracker.State.Idle) {
                actions.postValue(PreviewAction.IdleStateAction)
            } else if (state is ContentDownloadStateTracker.State.Decrypting) {
                actions.postValue(PreviewAction.DecryptingStateAction)
            } else if (state is ContentDownloadStateTracker.State.Success) {
                actions.postValue(PreviewAction.SuccessStateAction)
            } else if (state is ContentDownloadStateTracker.State.Failure) {
                actions.postValue(PreviewAction.FailureStateAction)
            } else if (state is ContentDownloadStateTracker.State.Downloading) {
                // Example: current 512 of total 2048 gives 100 * 0.25 = 25.0; with a total of 0
                // the float division yields NaN or Infinity.
                val progress = 100 * (state.current.toFloat() / state.total.toFloat())
                actions.postValue(PreviewAction.ProgressStateAction(progress))
            }
        }
    }

    fun unTrack() {
        session?.contentDownloadProgressTracker()?.unTrack(mxcUrl!!, updateListener)
    }

    /**
     * Parses the event content again instead of reusing fileContent; if parsing fails, the !!
     * below throws.
     */
    fun download() {
        val downloadMode = FileService.DownloadMode.TO_EXPORT
        val id = event!!.eventId!!
        val adapter = MoshiProvider.providesMoshi().adapter(MessageFileContent::class.java)
        var parsedContent: MessageFileContent? = null
        try {
            parsedContent = adapter.fromJsonValue(event!!.getClearContent())
        } catch (e: Exception) {
            Timber.e(e, "To model failed : $e")
        }
        val messageFileContent = parsedContent!!
        // The listener is registered before downloadFile is called, so the state updates for this
        // mxcUrl reach it.
        session!!.contentDownloadProgressTracker().track(mxcUrl!!, updateListener)
        var elementToDecrypt: ElementToDecrypt? = null
        // An encrypted attachment needs its iv, key and sha256 hash to decrypt; if any of them is
        // absent, these !! throw.
        if (messageFileContent.encryptedFileInfo != null) {
            elementToDecrypt = ElementToDecrypt(messageFileContent.encryptedFileInfo!!.iv!!,
                    messageFileContent.encryptedFileInfo?.key?.k!!,
                    messageFileContent.encryptedFileInfo?.hashes?.get("sha256")!!)
        }
        // cancelable stays null when there is no session, and cancelDownload then only untracks.
        cancelable = MatrixHolder.getInstance(YQLApplication.getContext()).session?.fileService()?.downloadFile(downloadMode = downloadMode,
                id = id,
                fileName = messageFileContent.getFileName(),
                mimeType = messageFileContent.getMimeType(),
                url = messageFileContent.getFileUrl(),
                elementToDecrypt = elementToDecrypt,
                callback = callback)
        // Shows the progress bar at 0 right away, before the tracker reports anything.
        actions.postValue(PreviewAction.ProgressStateAction(0f))
    }

    /**
     * Stops progress updates first; unTrack needs mxcUrl, so this must follow initPreviewEvent.
     */
    fun cancelDownload() {
        unTrack()
        cancelable?.cancel()
    }


    /**
     * The url is kept so that onCleared can unregister the listener by the same key.
     */
    fun downloadByUrl(url: String) {
        this.url = url
        val task = Downloader.getInstance().getTask(url)
        // A finished task whose file is still on disk is opened directly, with no new download.
        if (task != null && task.progress.status == Progress.FINISH) {
            val filePath = task.progress.filePath
            val file = File(filePath)
            if (file.exists()) {
                actions.postValue(PreviewAction.OpenFileAction(file))
                return
            }
        }
        // The same url is passed for both arguments; the task is saved and started before its
        // listener is added.
        this.task = Downloader.request(url, url)
        this.task!!.save().start()

        this.task!!.register(object : DownloadListener(url) {
            override fun onError(progress: Progress?, throwable: Throwable?) {
                actions.postValue(PreviewAction.FailureStateAction)
            }

            override fun onStart(progress: Progress?) {
                actions.postValue(PreviewAction.ProgressStateAction(0f))
            }

            override fun onProgress(progress: Progress) {
                // Example: a fraction of 0.4 is posted as 40.0.
                actions.postValue(PreviewAction.ProgressStateAction(progress.fraction * 100))
            }

            // Stores the file and reports success, but unlike the cached path it posts no
            // OpenFileAction.
            override fun onFinish(progress: Progress?, file: File?) {
                this@PreviewViewModel.file = file
                actions.postValue(PreviewAction.SuccessStateAction)
            }

            override fun onRemove(progress: Progress?) {}
            override fun onPause(progress: Progress?) {}
        })
    }


    /**
     * Pauses the task at priority 0 and removes the listener by url, so later callbacks stop
     * posting to this cleared ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        task?.let {
            it.priority(0).pause()
            it.unRegister(url)
        }
    }
}
