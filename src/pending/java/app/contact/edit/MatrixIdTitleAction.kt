package app.contact.edit

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import ai.ralnerel.eachchat.android.contact.edit.ContactEditAddActivity
import android.view.View
import app.contact.R

class MatrixIdTitleAction(private val activity: ContactEditAddActivity, text: String) :
    TitleBar.TextAction(text) {
    override fun onAction(view: View?) {
        val viewModel = activity.viewModel as ContactEditAddViewModel
        if (viewModel.matrixId.value.isNullOrBlank()) {
            activity.showToast(activity.getString(R.string.matrix_id_hint))
            return
        }
        // A missing leading @ is added, so "alice" becomes "@alice".
        if (!viewModel.matrixId.value!!.startsWith("@")) {
            val origin = viewModel.matrixId.value
            // The value is set at once on the main thread, so the prefixed id is already
            // visible when saveContact is called.
            viewModel.matrixId.value = (
                StringBuilder().append(
                    "@"
                ).append(origin).toString()
            )

        }
        viewModel.saveContact()
    }
}
