/*
 * Requests and abandons audio focus for voice communication. SDK 26 and below use the stream-based
 * calls, and newer versions use an AudioFocusRequest. init must run first. Until then,
 * requestFocus returns AUDIOFOCUS_REQUEST_FAILED and abandonFocus does nothing. The request built
 * in requestFocus is kept so that abandonFocus can release that same object.
 */
package app.device

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import com.blankj.utilcode.util.LogUtils

class AudioFocusHelper {

    private var audioManager: AudioManager? = null
    private var focusListener: AudioManager.OnAudioFocusChangeListener? = null
    /**
     * This is built only by requestFocus on SDK above 26. If abandonFocus runs there before any
     * request, the !! throws and the catch only logs it.
     */
    private var focusRequest: AudioFocusRequest? = null

    /**
     * Repeated calls keep the first AudioManager and listener.
     */
    fun init(context: Context) {
        if (audioManager == null) {
            audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        }

        if (focusListener == null) {
            focusListener = NoOpFocusListener
        }
    }

    fun isReady(): Boolean {
        return audioManager != null && focusListener != null
    }

    fun requestFocus(): Int {
        if (isReady()) {
            // SDK 26 and below pass the listener with STREAM_MUSIC, and versions above 26 build a
            // request object instead.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
                @Suppress("DEPRECATION")
                return audioManager!!.requestAudioFocus(focusListener,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN)
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                // Because delayed gain is accepted, the result can be AUDIOFOCUS_REQUEST_DELAYED
                // as well as granted or failed.
                focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .build())
                        .setAcceptsDelayedFocusGain(true)
                        .setOnAudioFocusChangeListener(focusListener!!)
                        .build()
                return audioManager!!.requestAudioFocus(focusRequest!!)
            }
        }

        return AudioManager.AUDIOFOCUS_REQUEST_FAILED
    }

    fun abandonFocus() {
        if (audioManager == null) {
            return
        }

        if (isReady()) {
            // This range matches the split in requestFocus, so each focus grant is released
            // through the API that obtained it.
            if (android.os.Build.VERSION.SDK_INT in 9..26) {
                try {
                    audioManager?.abandonAudioFocus(focusListener)
                }catch (e: Exception){
                    LogUtils.e("--->", e.message)
                }

            } else if (android.os.Build.VERSION.SDK_INT > 26) {
                try {
                    audioManager?.abandonAudioFocusRequest(focusRequest!!)
                }catch (e: Exception){
                    LogUtils.e("--->", e.message)
                }
            }
        }
    }
}
