/*
 * Keeps the save-contact switch in step with the observed contacts value. The switch is checked
 * when a ContactsRoom is present and unchecked when the value is null.
 */
package app.chat.room.base

import ai.ralnerel.eachchat.android.base.ui.view.SwitchView
import ai.ralnerel.eachchat.android.chat.room.setting.RoomSettingActivity
import ai.ralnerel.eachchat.android.kt.models.ContactsRoom
import app.attachment.ViewIds
import androidx.lifecycle.Observer

class ContactsRoomObserver(private val activity: RoomSettingActivity) : Observer<ContactsRoom?> {

    override fun onChanged(it: ContactsRoom?) {
        val switchView = activity.findCachedViewById(ViewIds.sv_save_contact) as SwitchView
        switchView.setChecked(it != null)
    }
}
