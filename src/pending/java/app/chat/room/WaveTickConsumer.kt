package app.chat.room

import ai.ralnerel.eachchat.android.base.ui.WaveView
import io.reactivex.functions.Consumer

/**
 * Each tick lowers the level by 30 while it is above 1, but not below 0, e.g. 45, then 15, then 0.
 */
internal class WaveTickConsumer<T>(private val owner: VoiceRecordController, val waveView: WaveView?) : Consumer<Long> {
    override fun accept(it: Long) {
        if (owner.waveLevel > 1) {
            owner.waveLevel = maxOf(0, owner.waveLevel - 30)
        }
        waveView?.setLevel(owner.waveLevel.toShort())
    }
}
