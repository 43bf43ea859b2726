/*
 * Action that passes its stored boolean to the view model's startCall when run.
 */
package app.contact.info

import app.base.action.ActionBase

class PermissionGrantedAction(private val viewModel: ContactInfoViewModel, private val type: Boolean) :
    ActionBase() {
    override fun execute() {
        viewModel.startCall(type)
    }
}
