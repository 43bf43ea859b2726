/*
 * Runs when storage permission is granted and asks the view model to save the previewed file under
 * its file name.
 */
package app.preview.action

import app.base.action.ActionBase

class SaveGrantedCallback(val owner: MoreActionListener) : ActionBase() {

    override fun execute() {
        owner.activity.viewModel.saveToLocal(owner.activity, owner.activity.fileName)
    }
}
