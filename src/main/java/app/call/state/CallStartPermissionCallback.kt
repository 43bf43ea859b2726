/*
 * Initialises the activity's surface renderers and then, only when shouldFinish is true, sends
 * EndCall to the call view model.
 */
package app.call.state

import ai.ralnerel.eachchat.android.chat.call.CallActivity
import app.base.action.ActionBase
import kotlin.jvm.internal.Ref

class CallStartPermissionCallback(private val activity: CallActivity, private val shouldFinish: Boolean) : ActionBase() {
    override fun execute() {
//        init surface renderers
        activity.initRenderers()
        
        if (shouldFinish)
            activity.viewModel.handleAction(CallAction.EndCall)
    }
}
