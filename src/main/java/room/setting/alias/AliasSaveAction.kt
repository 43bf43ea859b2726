/*
 * Title-bar text action that reads the alias field's current text and passes it, with the
 * activity, to SetRoomAliasActivity.submitAlias.
 */
package room.setting.alias

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import ai.ralnerel.eachchat.android.chat.room.setting.alias.SetRoomAliasActivity
import android.view.View
import android.widget.EditText
import app.attachment.ViewIds

class AliasSaveAction(val activity: SetRoomAliasActivity, text: String) : TitleBar.TextAction(text) {
    override fun onAction(view: View?) {
        // The !! throws if the layout has no view with this id.
        val et = activity.findViewById<EditText>(ViewIds.aliasET)!!
        SetRoomAliasActivity.submitAlias(activity, et.text.toString())
    }
}
