/*
 * Runs once storage permission is granted and asks the view model to save the chosen path and name
 * to local storage.
 */
package app.preview.actions

import ai.ralnerel.eachchat.android.base.preview.ImageVideoPreviewBean
import app.base.action.ActionBase

class StorageGrantedAction(private val parent: SaveImageClickListener?) : ActionBase() {
    override fun execute() {
        val viewModel = parent!!.activity!!.vm
        val bean: ImageVideoPreviewBean? = parent!!.activity.getCurrentBean()
        // Without a current bean the error image resource is 0.
        viewModel.saveToLocal(
            parent!!.hostActivity, parent!!.path,
            parent!!.name, null, null,
            bean?.errorImageRes ?: 0
        )
    }
}
