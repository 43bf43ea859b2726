/*
 * Holds an optional Ringtone; stop does nothing while none is set.
 */
package app.call.ui

import android.content.Context
import android.media.Ringtone

class RingtonePlayer(context: Context) {

    private val context = context.applicationContext

    private var ringtone: Ringtone? = null

    fun stop() {
        ringtone?.stop()
    }

}
