/*
 * Click handler that reopens the call screen from the floating window, passing false where the
 * open handler passes true.
 */
package app.call.ui

import ai.ralnerel.eachchat.android.chat.call.CallActivity
import ai.ralnerel.eachchat.android.chat.call.services.FloatVideoWindowService
import android.content.Intent
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class FloatWindowChatClickListener(val service:FloatVideoWindowService):View.OnClickListener {

    override fun onClick(v: View) {

        val callId = service.callId
        val roomId = service.roomId
        val userId = service.userId

        // With any of the three ids null or empty, no screen opens; only the click is tracked.
        if (!roomId.isNullOrEmpty() && !userId.isNullOrEmpty() && !callId.isNullOrEmpty()) {

            val intent = CallActivity.createCallIntent(service.applicationContext, callId, roomId, userId, service.isIncomingCall, false, null)

            // Required because the activity is started from a service, not an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            service.startActivity(intent)
        }

        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false);
        } catch (e: Throwable) {
        }

    }


}
