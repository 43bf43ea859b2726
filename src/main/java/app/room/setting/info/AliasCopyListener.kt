/*
 * Copies the room alias shown on the settings screen to the clipboard on a long press and confirms
 * with a toast.
 */
package app.room.setting.info

import ai.ralnerel.eachchat.android.chat.room.setting.feature.FeatureSettingActivity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import app.attachment.StringRes
import app.attachment.ViewIds
import app.resources.AppGlobals
import app.util.ToastUtils2

class AliasCopyListener(val activity: FeatureSettingActivity) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val aliasView = activity.findViewById<TextView>(ViewIds.aliasTV)!!
        val text = aliasView.text
        // An empty alias copies nothing, but the long press is still reported as consumed.
        if (text == null || text.isEmpty()) return true
        val mClipData = ClipData.newPlainText("Label", text)
        // The clipboard is taken from the application context, not from the activity.
        val clipManager = AppGlobals.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipManager.setPrimaryClip(mClipData)
        ToastUtils2.showToast(activity, StringRes.copy_text_msg_success)
        return true
    }

}
