/*
 * Copies the live m.room.power_levels state into the view model's encryptionLevel, reading the
 * level required for m.room.encryption from the events map; events without that map are skipped.
 */
package app.room.setting.encryption

import androidx.lifecycle.Observer
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.util.Optional

class EncryptionLevelObserver(val model: EncryptionControlViewModel) : Observer<Optional<Event>> {
    override fun onChanged(optionalEvent: Optional<Event>) {
        if (optionalEvent.getOrNull()?.content?.get("events") == null) {
            return
        }
        try {
            // 先取 events 字段
            val levelsEventContent = optionalEvent.getOrNull()?.content?.get("events") as Map<String, Any>

            // The number is read as a Double, so 100.0 becomes 100. A missing or non-numeric value
            // throws and is ignored below, which leaves encryptionLevel unchanged.
            val encryptionNewValue = (levelsEventContent["m.room.encryption"] as Double).toInt()
            model.encryptionLevel.value = encryptionNewValue
        } catch (t: Throwable) {
            // Malformed power levels content is ignored
        }
    }
}
