/*
 * Action that, when executed, asks the view model to load the root directory listing for this
 * activity.
 */
package app.filepicker

import ai.ralnerel.eachchat.android.filepicker.FilePickerActivity
import app.base.action.ActionBase

class RootDirAction(private val activity:FilePickerActivity):ActionBase(){

    override fun execute() {
        activity.viewModel.getRootFile(activity)
    }
}
