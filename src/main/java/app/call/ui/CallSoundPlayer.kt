/*
 * Plays the one-shot busy or call-end tone on the ring stream, keeping at most one MediaPlayer
 * alive; a new play releases the previous one, and completion or any error releases it too.
 */
package app.call.ui

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import app.attachment.RawIds
import app.resources.AppGlobals

/**
 * 关于双方正在呼叫的声音播放的统一管理
 */
class CallSoundPlayer(private val context: Context) {

    /**
     * release sets this back to null.
     */
    private var player: MediaPlayer? = null

    /**
     * 播放声音，忙音放busy文件，挂断放callend文件
     */
    fun play(isBusy: Boolean) {
        try {
            if (player != null) {
                release()
            }

            player = if (isBusy) {
                //忙音
                MediaPlayer.create(context, RawIds.busy)
            } else {
                //挂断
                MediaPlayer.create(context, RawIds.callend)
            }

            // 铃声的流
            if (Build.VERSION.SDK_INT >= 21) {
                // From API 21 the ring stream is set through AudioAttributes; older versions use
                // the deprecated stream type call.
                player!!.setAudioAttributes(AudioAttributes.Builder()
                        .setLegacyStreamType(AudioManager.STREAM_RING)
                        .build())
            } else {
                player!!.setAudioStreamType(AudioManager.STREAM_RING)
            }
            player!!.setVolume(.8f, .8f)
            player!!.isLooping = false
            player!!.start()
            player!!.setOnCompletionListener(CompletionListener(this))
        } catch (e: Exception) {
            e.printStackTrace()
            // Also covers MediaPlayer.create returning null, which makes the !! above throw.
            release()
        }
    }

    /**
     * Does nothing when no player exists; stops only a playing one before reset and release.
     */
    fun release() {
        player?.let {
            if (it.isPlaying) {
                it.stop()
            }
            it.reset()
            it.release()
            player = null
        }
    }

    companion object {
        val instance: CallSoundPlayer by lazy {
            CallSoundPlayer(AppGlobals.getAppContext())
        }
    }
}
