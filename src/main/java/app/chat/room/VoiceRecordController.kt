/*
 * Drives hold-to-record voice messages and playback of received audio messages through one
 * AudioPlayer. startRecording checks the microphone permission, attaches a RecordCallback and
 * records into the app's audio folder. The callback shows the overlay and ticks the timer and
 * wave; on finish, it hands the file to SendCallBack unless canceled was set. onTouchEvent turns a
 * drag above a 150 dp band into the cancel state, and finger-up or finishRecording ends the
 * recording. playMessage downloads the event's audio file, decrypting it when needed, before
 * playing it, and reports start and stop per message through PlayCallBack.
 */
package app.chat.room

import ai.ralnerel.eachchat.android.base.ui.WaveView
import android.Manifest
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.attachment.DrawableIds
import app.attachment.StringRes
import app.attachment.ViewIds
import app.backup.prefs.AppConfig
import app.backup.prefs.BaseCompatActivity
import app.crypto.keyshare.SessionManager
import app.player.AudioPlayer
import app.resources.AppGlobals
import app.common.permission.PermissionRequest
import app.util.DensityUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.events.model.toModel
import org.matrix.android.sdk.api.session.file.FileService
import org.matrix.android.sdk.api.session.room.model.message.MessageAudioContent
import org.matrix.android.sdk.api.session.room.model.message.getFileName
import org.matrix.android.sdk.api.session.room.model.message.getFileUrl
import org.matrix.android.sdk.internal.crypto.attachments.ElementToDecrypt

/**
 * 语音消息录制和播放
 */
class VoiceRecordController(
    val activity: BaseCompatActivity,
    view: View
) {
    private val voiceRecordView: View = view
    private var pressView: View? = null
    /**
     * Set from the finger position while dragging and read when recording finishes. True means the
     * clip is discarded, and the cancel view wins in updateVisibility.
     */
    private var canceled: Boolean = false
    private var playCallBack: PlayCallBack? = null
    private val voiceHintView: View = voiceRecordView.findViewById<View>(ViewIds.hint_view)!!
    private val voiceHintTV: TextView =
        voiceHintView.findViewById<View>(ViewIds.voice_record_time) as TextView
    private val waveView = voiceHintView.findViewById<WaveView>(ViewIds.wave_view)
    private val cancelView: View = voiceRecordView.findViewById<View>(ViewIds.cancel_view)!!
    private val countDownView: View = voiceRecordView.findViewById<View>(ViewIds.count_down_layout)!!
    private val countDownTime: TextView =
        countDownView.findViewById<View>(ViewIds.count_down_time) as TextView
    /**
     * Becomes true once fewer than six whole seconds remain and stays true until the next
     * startRecording resets it.
     */
    private var countDownVisible = false
    /**
     * Latest amplitude from onRecordTick, read by the wave timer every 300 ms.
     */
    private var waveLevel = 0
    private var waveDisposable: Disposable? = null
    /**
     * Maximum recording length in milliseconds, the same unit as onRecordTick's time.
     */
    private val recordLimit: Long = AppConfig.recordLimit
    private val audioDir: String =
        "${AppGlobals.appContext.filesDir.path}${File.separator}audio"
    private val session = SessionManager.getOrCreate(AppGlobals.appContext).getCurrentSession()
    /**
     * The message currently playing or last played. stopPlayback does not clear it, so the next
     * playMessage reports it stopped once more.
     */
    private var message: MessageWrapper? = null
    /**
     * Used for both recording and playback in this class.
     */
    private val recorder: AudioPlayer = AudioPlayer.getOrCreate(activity)

    /**
     * Shared by every playMessage download. Success plays the file with AppConfig.audioLimit;
     * failure reports a stop for whichever message is current when the failure arrives.
     */
    private val downloadCallback = object : MatrixCallback<File> {
        override fun onSuccess(data: File) {
            super.onSuccess(data)
            recorder.play(data.absolutePath,  AppConfig.audioLimit)

        }

        override fun onFailure(failure: Throwable) {
            message?.let { playCallBack?.onPlayStop(it) }
            super.onFailure(failure)
        }
    }

    /**
     * Callback for audio player button
     */
    interface PlayCallBack {
        fun onPlayStart(message: MessageWrapper)
        fun onPlayStop(message: MessageWrapper)
    }

    fun setPlayCallBack(callBack: PlayCallBack) {
        this.playCallBack = callBack
    }

    /**
     * Reports the current message as stopped before stopping the player.
     */
    fun stopPlayback() {
        message?.let { playCallBack?.onPlayStop(it) }
        recorder.stop()
    }

    /**
     * Any previous message is reported stopped first, then the playback listener is replaced so
     * start and finish callbacks refer to msg. For encrypted audio, iv, the key's k and the sha256
     * hash are all required, and a missing one throws NullPointerException. A missing event id or
     * audio content reports the stop at once, while a null session leaves the download unstarted
     * with no callback.
     */
    fun playMessage(msg:MessageWrapper){
        message?.let { playCallBack?.onPlayStop(it) }
        message = msg
        recorder.setPlaybackListener(object : AudioPlayer.PlaybackListener {
            override fun onTimeUpdate(time: Long, strTime: String) {

            }

            override fun onProgress(progress: Long, strTime: String) {

            }

            override fun onPlayFinished() {
                playCallBack?.onPlayStop(msg)

            }

            override fun onPlayStarted() {
                playCallBack?.onPlayStart(msg)

            }
        })
        val model = msg.timelineEvent.root
        val content = model.content
        val eventId = model.eventId
        val messageVoiceContent = content.toModel<MessageAudioContent>()

        if (eventId != null && messageVoiceContent != null) {
            val encryptedFileInfo = messageVoiceContent.encryptedFileInfo
            val elementToDecrypt = encryptedFileInfo?.let {
                ElementToDecrypt(
                    it.iv!!,
                    it.key?.k!!, it.hashes?.get("sha256")!!
                )
            }
            session?.fileService()?.downloadFile(
                FileService.DownloadMode.TO_EXPORT,
                eventId,
                messageVoiceContent.getFileName(),
                messageVoiceContent.mimeType,
                messageVoiceContent.getFileUrl(),
                elementToDecrypt,
                downloadCallback
            )
        } else {
            playCallBack?.onPlayStop(msg)

        }
    }
    /**
     * Acts only while the overlay is visible. Example: on a 2000 px screen where 150 dp is 450 px,
     * rawY 1500 (500 px above the bottom) sets canceled and rawY 1600 clears it again. Finger-up
     * finishes with whatever canceled was last set to.
     */
    fun onTouchEvent(event: MotionEvent) {
        if (event.action == MotionEvent.ACTION_MOVE) {
            if (voiceRecordView.visibility === View.VISIBLE) {
                canceled =
                    DensityUtils.getScreenHeight(activity) - event.rawY > DensityUtils.dpToPx(
                        activity,
                        150f
                    )
                updateVisibility()
            }
        }
        if (event.action == MotionEvent.ACTION_UP) {
            if (voiceRecordView.visibility === View.VISIBLE) finishRecording(canceled)
        }
    }

    /**
     * canceled is set before recorder.finish() because RecordCallback.onRecordFinished reads it to
     * decide whether to send.
     */
    fun finishRecording(isCanceled: Boolean) {
        canceled = isCanceled
        pressView?.setBackgroundResource(DrawableIds.btn_voice_normal)
        voiceRecordView.visibility = View.GONE
        recorder.finish()
        activity.window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * The record listener is removed before finish(), so the finish is not delivered to a
     * RecordCallback; the wave timer is then disposed.
     */
    fun release() {
        recorder.stop()
        recorder.setRecordListener(null)
        recorder.finish()
        if (waveDisposable != null && !waveDisposable!!.isDisposed) {
            waveDisposable?.dispose()
            waveDisposable = null
        }
    }

    /**
     * Callback for audio recording
     */
    interface SendCallBack {
        fun onRecordFinished(time: Long, path: String, name: String)
    }

    /**
     * The cancel state takes priority over the countdown, and the countdown over the normal hint;
     * exactly one of the three views is visible afterwards.
     */
    fun updateVisibility() {
        if (canceled) {
            cancelView.visibility = View.VISIBLE
            voiceHintView.visibility = View.GONE
            countDownView.visibility = View.GONE
        } else if (countDownVisible) {
            cancelView.visibility = View.GONE
            voiceHintView.visibility = View.GONE
            countDownView.visibility = View.VISIBLE
        } else {
            cancelView.visibility = View.GONE
            voiceHintView.visibility = View.VISIBLE
            countDownView.visibility = View.GONE
        }
    }

    /**
     * Without RECORD_AUDIO, it only resets the button and requests the permission with code 1, so
     * this press records nothing. With the permission, both flags are reset before recording
     * starts, and the screen stays on until finishRecording or a RecordCallback end clears the
     * flag.
     */
    fun startRecording(callBack: SendCallBack?, view: View) {
        this.pressView = view
        if (PermissionRequest.from(activity).isGranted(Manifest.permission.RECORD_AUDIO)) {
            view.setBackgroundResource(DrawableIds.voip_btn_voice_press)
            recorder.setRecordListener(RecordCallback(view, callBack))

            canceled = false
            countDownVisible = false
            activity.window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            recorder.startRecord(audioDir)
        } else {
            view.setBackgroundResource(DrawableIds.btn_voice_nomal)
            val permissionRequest =
                PermissionRequest.from(activity).request(Manifest.permission.RECORD_AUDIO)
            permissionRequest.setGrantedCallback(NoopTask())
            permissionRequest.setDeniedCallback(PermissionDefinedTask(this))
            permissionRequest.setRequestCode(1)

            activity.setPermissionHelper(permissionRequest)
            permissionRequest.ask(1)
        }
    }

    /**
     * An inner class, so it can update the controller's views and read canceled; its own pressView
     * is the button passed to startRecording.
     */
    private inner class RecordCallback(
        private val pressView: View,
        private val sendCallBack: SendCallBack?
    ) : AudioPlayer.RecordListener {
        override fun onRecordStarted() {
            voiceRecordView.visibility = View.VISIBLE
            cancelView.visibility = View.GONE
            voiceHintView.visibility = View.VISIBLE
            voiceHintTV.text = "0''"

            startWave(waveView)
        }

        /**
         * time is elapsed milliseconds and the hint shows whole seconds, e.g. 12,900 gives 12''.
         */
        override fun onRecordTick(time: Long, level: Int) {
            waveLevel = level
            voiceHintTV.text = "${time / 1000}''"

            // switch to the count-down view during the last seconds of the allowed length
            val second = (recordLimit - time) / 1000.toLong()
            // Example with recordLimit 60,000: at 55,000 ms, (60,000 - 55,000) / 1000 = 5 and the
            // countdown shows 5; at 54,000 ms the value is 6 and nothing changes.
            if (second <= 5) {
                countDownVisible = true
                updateVisibility()
                countDownTime.text = second.toString()
            }
        }

        override fun onRecordFinished(time: Long, path: String, name: String) {
            // 已设置的内容为隐藏
            pressView.setBackgroundResource(DrawableIds.btn_voice_normal)
            // The overlay and the keep-screen-on flag are reset before the canceled check, so a
            // dropped clip leaves the UI in the same state as a sent one.
            voiceRecordView.visibility = View.GONE
            activity.window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

            if (canceled) {
                return
            }

            sendCallBack?.onRecordFinished(time, path, name)
        }

        /**
         * Resets the same UI as onRecordFinished and shows the canceled toast; no SendCallBack is
         * called.
         */
        override fun onCancelled() {
            pressView.setBackgroundResource(DrawableIds.btn_voice_normal)
            voiceRecordView.visibility = View.GONE
            activity.window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            Toast.makeText(activity, StringRes.voice_message_canceled, Toast.LENGTH_SHORT).show()
        }
    }

    fun startWave(waveView: WaveView?) {
        waveView?.start()
        // Redraws every 300 ms with the latest level from onRecordTick, on the main thread. The
        // previous subscription is disposed when a new one starts, and the last one in release().
        waveDisposable?.dispose()
        waveDisposable = Observable.interval(300, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { waveView?.change(waveLevel.toFloat()) }
    }
}
