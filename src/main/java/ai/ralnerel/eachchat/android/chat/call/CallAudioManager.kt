package ai.ralnerel.eachchat.android.chat.call

import android.content.Context
import android.media.AudioManager

/** Where the call's sound goes: the earpiece or the loudspeaker (Android's AudioManager in communication mode). */
class CallAudioManager(context: Context) {
    enum class SoundDevice { PHONE, SPEAKER, HEADSET, WIRELESS_HEADSET }

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    val availableSoundDevices = listOf(SoundDevice.PHONE, SoundDevice.SPEAKER)

    val currentSoundDevice: SoundDevice
        get() = if (audioManager.isSpeakerphoneOn) SoundDevice.SPEAKER else SoundDevice.PHONE

    fun selectSoundDevice(device: SoundDevice) {
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        audioManager.isSpeakerphoneOn = device == SoundDevice.SPEAKER
    }

    /** The call ended: normal mode, earpiece again. */
    fun stop() {
        audioManager.isSpeakerphoneOn = false
        audioManager.mode = AudioManager.MODE_NORMAL
    }
}
