/*
 * Long-press handler for the room detail screen that copies the text of its address view to the
 * system clipboard and confirms with a toast.
 */
package app.room.setting.detail

import ai.ralnerel.eachchat.android.chat.room.setting.detail.RoomDetailActivity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import app.attachment.StringRes
import app.attachment.ViewIds
import app.resources.AppGlobals
import app.util.ToastUtils2

class RoomAddressLongClickListener(val activity: RoomDetailActivity) :
    View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        // Copies the room address to the clipboard
        val textAddress: TextView = activity.findViewById<TextView>(ViewIds.roomAdressTV)!!
        val address = textAddress.text
        // A null or empty address copies nothing and shows no toast, but the press still counts as
        // consumed.
        if (address == null || address.isNullOrEmpty()) {
            return true
        } else {
            val clip = ClipData.newPlainText("Label", address)
            // The clipboard comes from the application context, while the toast uses the activity.
            val clipboard = AppGlobals.appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(clip)
            ToastUtils2.showToast(activity, StringRes.copy_text_msg_success)
            return true
        }
    }
}
