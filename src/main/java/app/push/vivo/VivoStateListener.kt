/*
 * Listener for the vivo turn-on request. When the reported state is 0, it reads the client's
 * current registration id and saves it through PushMessageHelper; any other state is ignored.
 */
package app.push.vivo

import app.push.PushMessageHelper
import com.vivo.push.IPushActionListener

class VivoStateListener(val owner: VivoPushClient) : IPushActionListener {

    override fun onStateChanged(state: Int) {
        if (state == 0) {
            val id = owner.registrationId()
            PushMessageHelper.saveToken(id)
        }
    }
}
