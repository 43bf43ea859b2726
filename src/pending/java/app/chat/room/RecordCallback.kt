/*
 * Relays recorder callbacks into state shared with VoiceRecordController: the cancel and countdown
 * flags, the wave level, the wave timer disposable and its views. onStart resets the flags and
 * starts the wave. onTick and onVolume update the countdown, the hint text and the level.
 * onRecordFinished decides whether the result reaches the listener and then stops the wave.
 */
package app.chat.room

import android.view.View
import app.attachment.StringRes
import app.backup.prefs.VibratorUtils
import app.log.Logger
import app.player.AudioPlayer
import app.util.ToastUtils2
import java.io.File

internal class RecordCallback(val owner: VoiceRecordController, val view: View, val listener: VoiceRecordController.SendCallBack?) : AudioPlayer.RecordListener {
    override fun onTick(time: Long, strTime: String) {
        Logger.debug("recording", "$time $strTime")
        // With recordLimit 60 and time 52, t is 8, so the countdown shows 8. Vibration fires only
        // on the first tick that enters the countdown.
        val t = (owner.recordLimit - time).toInt()
        if (t == 0) {
            owner.recorder!!.stop()
            return
        }
        if (t <= 10) {
            if (!owner.countDownVisible) {
                VibratorUtils.vibrate(owner.activity, longArrayOf(300, 500, 300, 500), false)
            }
            owner.countDownVisible = true
            owner.countDownTime!!.text = "$t"
        } else {
            owner.voiceHintText!!.text = strTime.substring(3)
        }
        owner.refreshVisibility()
    }

    override fun onVolume(grade: Int) {
        Logger.debug("--->", "grade:$grade")
        if (grade == 0) {
            return
        }
        // A grade of 5 gives level 45, which the wave tick consumer then lowers toward 0.
        owner.waveLevel = 30 + grade * 3
        owner.waveView?.setLevel(owner.waveLevel.toShort())
    }

    override fun onStart(init: Boolean) {
        owner.countDownVisible = false
        owner.canceled = false
        owner.refreshVisibility()
        owner.recordView!!.visibility = View.VISIBLE
        owner.startWave(owner.waveView)
    }

    override fun onRecordFinished(length: Long, strLength: String, path: String) {
        Logger.debug("recording", "$length $strLength $path")
        // The file of a cancelled recording is deleted, but handling continues below, and only the
        // listener call is skipped.
        if (owner.canceled) {
            val file = File(path)
            if (file.exists()) {
                file.delete()
            }
        }
        // A zero length releases the wave timer, shows an error and ends handling here.
        if (length == 0L) {
            owner.waveDisposable?.dispose()
            owner.waveDisposable = null
            ToastUtils2.showError(view.context, StringRes.record_length_too_short)
            return
        }
        if (listener != null && !owner.canceled) {
            listener.onRecordFinished(length, strLength, path)
        }
        val disposable = owner!!.waveDisposable
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
            owner!!.waveDisposable = null
        }
        // If the record view is still shown, the flags are reset and the recorder plays audioDir.
        if (owner.recordView!!.visibility == View.VISIBLE) {
            owner.canceled = false
            owner.countDownVisible = false
            owner.recorder!!.play(owner.audioDir)
        }

    }
}
