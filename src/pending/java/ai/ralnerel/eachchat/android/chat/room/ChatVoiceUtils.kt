/*
 * Handles voice messages in a chat room: press-to-record with a popup showing elapsed time, a
 * waveform, a cancel hint and a final countdown, plus playback of received audio events. record
 * sets a VoiceManager recording listener and starts recording, and dispatchTouchEvent must be fed
 * the screen's touch events so that sliding up marks the take canceled and lifting the finger
 * calls stopRecord. The listener's recFinish deletes or hands over the file and restarts recording
 * while the popup is still visible. play parses the event content, downloads the file through the
 * Matrix file service and starts playback in downloadCallback, reporting state through
 * PlayCallBack.
 */
package ai.ralnerel.eachchat.android.chat.room

import ai.ralnerel.eachchat.android.base.BaseModule
import ai.ralnerel.eachchat.android.base.log.LogUtil
import ai.ralnerel.eachchat.android.base.permission.Func
import ai.ralnerel.eachchat.android.base.permission.PermissionUtil
import ai.ralnerel.eachchat.android.base.server.task.DownloadTask
import ai.ralnerel.eachchat.android.base.db.UserCache as AppCache
import ai.ralnerel.eachchat.android.base.ui.BaseActivity
import ai.ralnerel.eachchat.android.base.ui.TipHelper
import ai.ralnerel.eachchat.android.base.ui.WaveView
import ai.ralnerel.eachchat.android.base.utils.ScreenUtils
import ai.ralnerel.eachchat.android.base.utils.ToastUtil
import ai.ralnerel.eachchat.android.base.voice.VoiceManager
import ai.ralnerel.eachchat.android.chat.R
import ai.ralnerel.eachchat.android.chat.Service
import android.Manifest
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.file.FileService
import org.matrix.android.sdk.api.session.room.model.message.MessageAudioContent
import org.matrix.android.sdk.api.session.room.model.message.getFileName
import org.matrix.android.sdk.api.session.room.model.message.getFileUrl
import org.matrix.android.sdk.internal.crypto.attachments.ElementToDecrypt
import org.matrix.android.sdk.internal.di.MoshiProvider
import timber.log.Timber

/**
 * 处理跟语音有关的
 */
class ChatVoiceUtils(activity: BaseActivity, view: View) {

    /**
     * Receives the result of the download started in play; on success the file is played with the
     * speaker mode from AppCache. A failed download only reaches the default handler, and no
     * PlayCallBack method is called here.
     */
    private val downloadCallback: MatrixCallback<File> = object : MatrixCallback<File> {
        /**
         * 下载完成
         */
        override fun onSuccess(data: File) {
            super.onSuccess(data)
            voiceManager!!.startPlay(data.absolutePath, AppCache.getSpeakerMode())
        }

        /**
         * 下载失败
         */
        override fun onFailure(failure: Throwable) {
            super.onFailure(failure)
        }
    }

    /**
     * Recording directory under the app's internal files directory, passed to every
     * startVoiceRecord call.
     */
    private val PATH = BaseModule.getContext().filesDir.path + File.separator + "audio"

    /**
     * Subscription of the wave timer started in showWaveView; disposed in finish and in recFinish.
     */
    private var disposable: Disposable? = null
    /**
     * The record button passed to record, distinct from the constructor's view, which is the
     * popup; null until record is first called.
     */
    private var view: View? = null
    private var playCallBack: PlayCallBack? = null
    /**
     * Last message passed to play; it gets onStop when another message is played or stopPlay is
     * called, and is never cleared.
     */
    private var preMessage: TimelineEventWrap? = null
    /**
     * 确认录音时的声音强度
     */
    private var grade: Int = 0
    /**
     * 是否取消录音
     */
    private var isCanceled: Boolean = false
    /**
     * 设定的录音最大时长
     */
    private var MAX_RECORD_TIME: Long = AppCache.getVoiceLengthLimit()
    private var downloadTask: DownloadTask? = null


    private lateinit var voiceRecordView: View      //录音弹窗

    private lateinit var voiceHintView: View

    private lateinit var voiceHintTV: TextView

    private lateinit var waveView: WaveView

    private lateinit var cancelView: View           //取消录音的提示

    private lateinit var countDownView: View

    private lateinit var countDownTV: TextView

    /**
     * Set once ten or fewer units remain; makes resetView show the countdown, and is cleared on
     * recStart and before a restart.
     */
    private var showCountDownView = false

    private var voiceManager: VoiceManager? = null


    private var activity: BaseActivity = activity


    init {
        // The constructor's view is the recording popup; its child views are looked up once here.
        this.voiceRecordView = view
        voiceHintView = voiceRecordView.findViewById(R.id.hint_view)
        voiceHintTV = voiceHintView.findViewById(R.id.voice_record_time)
        waveView = voiceHintView.findViewById(R.id.wave_view)
        cancelView = voiceRecordView.findViewById(R.id.cancel_view)
        countDownView = voiceRecordView.findViewById(R.id.count_down_layout)
        countDownTV = countDownView.findViewById(R.id.count_down_time)
        voiceManager = VoiceManager.getInstance(activity)
    }

    /**
     * 设置语音播放的回调
     *
     */
    fun setPlayCallBack(playCallBack: PlayCallBack?) {
        this.playCallBack = playCallBack
    }

    /**
     * onPlay fires when the player starts; onStop fires on pause, on finish, when another message
     * replaces this one, on stopPlay, and when the content cannot be read.
     */
    interface PlayCallBack {

        fun onPlay(wrap: TimelineEventWrap)

        fun onStop(wrap: TimelineEventWrap)
    }

    /**
     * Tells the last played message it stopped before stopping the player.
     */
    fun stopPlay() {
        if (preMessage != null) {
            playCallBack?.onStop(preMessage!!)

        }
        voiceManager!!.stopPlay()


    }

    fun play(msg: TimelineEventWrap) {
        // The old message is notified before preMessage is replaced, so the UI never shows two
        // messages playing.
        if (preMessage != null) {
            playCallBack?.onStop(preMessage!!)
        }
        preMessage = msg
        // The play listener is replaced on every call, so its callbacks always refer to the
        // message of the latest play.
        voiceManager!!.setVoicePlayListener(object : VoiceManager.VoicePlayCallBack {
            override fun playPause() {
                playCallBack?.onStop(msg)
            }

            override fun playStart() {

                playCallBack?.onPlay(msg)
            }

            override fun playFinish() {

                playCallBack?.onStop(msg)
            }

            override fun playDoing(time: Long, strTime: String) {
            }

            override fun voiceTotalLength(time: Long, strTime: String) {
            }
        })
        val root = msg.timelineEvent.root
        val clearContent = root.clearContent
        // The clear (decrypted) content is parsed into MessageAudioContent; a parse error is
        // logged and treated like missing content.
        val adapter = MoshiProvider
                .providesMoshi()
                .adapter(MessageAudioContent::class.java)
        val content = try {
            adapter.fromJsonValue(clearContent)
        } catch (e: Exception) {
            Timber.e(e, "To model failed : $e")
            null
        }
        // Without an event id or readable content, nothing is downloaded and the caller is told at
        // once that playback stopped.
        if (root.eventId == null || content == null) {
            playCallBack?.onStop(msg)
        } else {
            // Only for encrypted attachments: the iv, key and sha256 hash from the content are
            // required to build the decryption info.
            val encryptedFileInfo = content.encryptedFileInfo?.let {
                ElementToDecrypt(
                        it.iv!!,
                        content.encryptedFileInfo?.key?.k!!,
                        content.encryptedFileInfo?.hashes?.get("sha256")!!

                )
            }
            // The downloaded file arrives in downloadCallback, which starts the player; the play
            // listener set above then reports start and finish.
            Service.session.fileService().downloadFile(
                    FileService.DownloadMode.TO_EXPORT,
                    root.eventId!!,
                    content.getFileName(),
                    content.mimeType,
                    content.getFileUrl(),
                    encryptedFileInfo,
                    downloadCallback
            )
        }


    }

    /**
     * Must receive the screen's touch events while the record button is held, because the button's
     * release is only handled here.
     */
    fun dispatchTouchEvent(ev: MotionEvent) {
        if (ev.action == MotionEvent.ACTION_MOVE) {// 如果手指上滑就取消录音
            if (voiceRecordView.visibility == View.VISIBLE && voiceManager != null) {
                // Canceled when the finger is more than 150 dp above the bottom of the screen;
                // e.g. with a 2000 px screen and 450 px for 150 dp, rawY 1500 gives 500 > 450
                // (cancel) and rawY 1600 gives 400 (keep).
                isCanceled = (ScreenUtils.getScreenHeight(activity) - ev.rawY > ScreenUtils.dip2px(activity, 150f))
                resetView()

            }
        }
        if (ev.action == MotionEvent.ACTION_UP) {// 松开手指时发送录音或者取消录音
            if (voiceRecordView.visibility == View.VISIBLE && voiceManager != null) {
                stopRecord(isCanceled)
            }
        }

    }

    /**
     * The popup is hidden before the recorder stops, so recFinish sees it hidden and does not
     * restart recording; keep-screen-on added in record is cleared here.
     */
    fun stopRecord(isCanceled: Boolean) {
        this.isCanceled = isCanceled
        if (view != null) {
            view!!.setBackgroundResource(R.drawable.btn_voice_normal)
        }
        voiceRecordView.visibility = View.GONE
        voiceManager!!.stopVoiceRecord()
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Stops playback and recording, and disposes the wave timer.
     */
    fun finish() {
        if (voiceManager != null) {
            voiceManager!!.stopPlay()
            voiceManager!!.setVoiceRecordListener(null)
            voiceManager!!.stopVoiceRecord()
        }
        if (disposable != null) {
            if (!disposable!!.isDisposed) {
                disposable!!.dispose()
                disposable = null
            }
        }
    }

    /**
     * Shows one of the three panels; cancel wins over countdown, and countdown wins over the time
     * hint.
     */
    private fun resetView() {
        if (isCanceled) {
            cancelView.visibility = View.VISIBLE
            voiceHintView.visibility = View.GONE
            countDownView.visibility = View.GONE
        } else if (showCountDownView) {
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
     * 点击录音按钮
     */
    fun record(callBack: CallBack?, view: View) {
        this.view = view
        // Without the permission, recording is not started; a grant does nothing here, so the user
        // must press again.
        if (PermissionUtil.with(activity).has(Manifest.permission.RECORD_AUDIO)) {
            view.setBackgroundResource(R.drawable.btn_voice_press)
            voiceManager!!.setVoiceRecordListener(object : VoiceManager.VoiceRecordCallBack {
                override fun recDoing(time: Long, strTime: String) {
                    LogUtil.e("recording", time.toString() + " " + strTime)
                    // Remaining time is the limit minus elapsed time; e.g. limit 60 and time 52
                    // give 8, which shows "8" in the countdown and vibrates only on the first such
                    // tick. At 0 the recorder stops while the popup stays visible, so recFinish
                    // starts a new recording.
                    val i = (MAX_RECORD_TIME - time).toInt()
                    if (i == 0) {
                        voiceManager!!.stopVoiceRecord()
                    } else if (i <= 10) {
                        if (!showCountDownView) {
                            TipHelper.Vibrate(activity, longArrayOf(300, 500, 300, 500), false)
                        }
                        showCountDownView = true
                        countDownTV.text = (i).toString()
                    } else {
                        // The first three characters are dropped; a value such as "00:12" would
                        // show as "12".
                        voiceHintTV.text = strTime.substring(3)
                    }

                    resetView()

                }

                override fun recVoiceGrade(g: Int) {
                    LogUtil.e("--->", "grade:$g")
                    if (g == 0) {
                        return
                    }
                    // A nonzero level is scaled for the wave; e.g. g 5 gives 45, which the timer
                    // then lowers to 15 and then 0.
                    grade = g * 3 + 30
                    waveView.addData(grade.toShort())
                }

                // A new take starts clean: cancel and countdown are reset, the popup is shown and
                // the wave timer is started.
                override fun recStart(init: Boolean) {
                    showCountDownView = false
                    isCanceled = false
                    resetView()
                    voiceRecordView.visibility = View.VISIBLE
                    this@ChatVoiceUtils.showWaveView(waveView)
                }

                override fun recFinish(length: Long, strLength: String, path: String) {
                    LogUtil.e("recording", length.toString() + " " + strLength + " " + path)
                    // A canceled take's file is deleted, and below it is not passed to the
                    // callback.
                    if (isCanceled) {
                        val file = File(path)
                        if (file.exists())
                            file.delete()
                    }
                    // A zero-length take stops the wave timer, shows a too-short error and is not
                    // restarted.
                    if (length == 0L) {
                        disposable?.dispose()
                        disposable = null
                        ToastUtil.showError(view.context, R.string.record_length_too_short)
                    } else {

                        if (callBack != null && !isCanceled)
                            callBack.recordFinish(length, strLength, path)
                        if (null != disposable && !disposable!!.isDisposed) {
                            disposable!!.dispose()
                            disposable = null
                        }
                        // Still visible only when recording stopped without stopRecord, e.g. at
                        // the time limit, so a new take begins in the same directory.
                        if (voiceRecordView.visibility == View.VISIBLE) {
                            isCanceled = false
                            showCountDownView = false
                            voiceManager!!.startVoiceRecord(PATH)
                        }
                    }

                }

                override fun recPause(str: String) {

                }
            })
            isCanceled = false
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            voiceManager!!.startVoiceRecord(PATH)
        } else {
            view.setBackgroundResource(R.drawable.btn_voice_nomal)
            // Asks for the microphone permission with request code 1; a denial shows an error, and
            // the request object is stored on the activity.
            val requestObject = PermissionUtil.with(activity).request(Manifest.permission.RECORD_AUDIO).onAllGranted(
                    object : Func() {
                        override fun call() {

                        }
                    }).onAnyDenied(object : Func() {
                override fun call() {
                    ToastUtil.showError(activity, R.string.permission_defined)
                }
            }).ask(1)
            activity.setPermissionRequestObject(requestObject)
        }


    }


    /**
     * Clears the wave and starts a timer whose ticks run on the main thread; it shares grade with
     * recVoiceGrade, and its subscription is kept in disposable.
     */
    private fun showWaveView(waveView: WaveView?) {
        waveView?.clear()
        // Every 300 ms the current grade is pushed to the wave, lowered by 30 while above 1, but
        // not below 0. For example 45 becomes 15, then 0, and stays there until the next recVoiceGrade.
        this.disposable = Observable.interval(300, TimeUnit.MILLISECONDS)//参数：间隔的时间数字，时间单位
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())//要执行的线程转换操作
                .subscribe(object : Consumer<Long> {
                    override fun accept(l: Long) {
                        if (grade > 1) {
                            grade = maxOf(0, grade - 30)
                        }
                        if (waveView != null) {
                            waveView.addData(grade.toShort())
                        }
                    }
                })
    }

    /**
     * Receives each finished take that has nonzero length and was not canceled, with the file path
     * under PATH.
     */
    interface CallBack {
        fun recordFinish(length: Long, strLength: String, path: String)
    }

}
