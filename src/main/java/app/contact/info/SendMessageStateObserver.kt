/*
 * Styles the V2 send message button from a Boolean. False gives grey text and the grey icon; true
 * gives the other colour resource and the normal icon. Only the appearance changes here, not
 * clickability.
 */
package app.contact.info

import ai.ralnerel.eachchat.android.contact.info.ContactInfoActivityV2
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.binding.ColorResources
import app.binding.DrawableIds

/**
 * Observer for send message button state
 */
class SendMessageStateObserver(val activity: ContactInfoActivityV2) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        if (!it) {
            // Each branch sets the text colour and the icon together, so the two always match.
            activity.binding.tvSendMessage.setTextColor(
                ContextCompat.getColor(
                    activity, 
                    ColorResources.ff999999
                )
            )
            activity.binding.ivSendMessage.setImageResource(DrawableIds.icon_send_message_grey)
        } else {
            activity.binding.tvSendMessage.setTextColor(
                ContextCompat.getColor(
                    activity, 
                    ColorResources.ff5b6a92
                )
            )
            activity.binding.ivSendMessage.setImageResource(DrawableIds.icon_send_message)
        }
    }
}
