/*
 * Reacts to contact-save errors by showing the formatted message when the formatter returns a
 * non-empty one. It then sets the save-contact switch back to match whether the model currently
 * holds a contacts value.
 */
package app.chat.room.base

import ai.ralnerel.eachchat.android.base.ui.view.SwitchView
import ai.ralnerel.eachchat.android.chat.room.setting.RoomSettingActivity
import ai.ralnerel.eachchat.android.kt.exception.ErrorFormatter
import app.attachment.ViewIds
import androidx.lifecycle.Observer

class ContactsErrorObserver(
        private val activity: RoomSettingActivity,
        private val errorFormatter: ErrorFormatter
) : Observer<Throwable> {

    override fun onChanged(t: Throwable) {
        errorFormatter.toHumanReadable(t).let {
            if (it.isNotEmpty()) {
                activity.showMessage(it, true)
            }
        }
        val switchView = activity.findCachedViewById(ViewIds.sv_save_contact) as SwitchView
        // Syncs the switch with the model rather than with the user's toggle, so a toggle whose
        // save failed does not stay shown. A null contacts value leaves it unchecked.
        switchView.setChecked(activity.model.contacts.getValue() != null)
    }
}
