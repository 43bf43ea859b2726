package app.call.state

import ai.ralnerel.eachchat.android.chat.call.CallActivity
import app.base.action.ActionBase
import kotlin.jvm.internal.Ref

class CallStartPermissionCallback(private val activity: CallActivity, private val shouldFinish: Ref.BooleanRef) : ActionBase() {
    override fun onGranted() {
//        init surface renderers
        activity.initRenderers()
        
        // The flag is read at grant time, after renderers are initialised.
        if (shouldFinish.element)
            activity.viewModel.handleAction(CallAction.EndCall)
    }
}
