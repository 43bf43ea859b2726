/*
 * When executed, only initialises the activity's renderers; unlike CallStartPermissionCallback it
 * never sends EndCall.
 */
package app.call.state

import ai.ralnerel.eachchat.android.chat.call.CallActivity
import app.base.action.ActionBase

class EndCallPermissionCallback(private val activity: CallActivity) : ActionBase() {
    override fun execute() {
//        init surface renderers
        activity.initRenderers()
    }
}
