/*
 * Click handler that reopens the call screen from the floating window, passing true as the sixth
 * argument, then tracks the click.
 */
package app.call.ui

import ai.ralnerel.eachchat.android.chat.call.CallActivity
import ai.ralnerel.eachchat.android.chat.call.services.FloatVideoWindowService
import android.content.Intent
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class FloatWindowOpenClickListener(val service:FloatVideoWindowService):View.OnClickListener{

    override fun onClick(v: View) {

        // The ids must be non-null at click time; a null one throws here before the activity
        // starts.
        val intent = CallActivity.createCallIntent(service.applicationContext, service.callId!!, service.roomId!!, service.userId!!, service.isIncomingCall, true, null)

        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        service.startActivity(intent)

        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false);
        } catch (e: Throwable) {
        }
    }
}
