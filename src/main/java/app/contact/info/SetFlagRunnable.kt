/*
 * When executed, starts a call through the view model, passing toAudioChat as given.
 */
package app.contact.info

import app.base.action.ActionBase

class SetFlagRunnable(
    private val viewModel: ContactInfoViewModel,
    private val toAudioChat: Boolean,
) : ActionBase() {
    override fun execute() {
        viewModel.startCall(toAudioChat)
    }
}
