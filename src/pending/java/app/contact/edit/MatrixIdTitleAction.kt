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
            // postValue takes effect on a later main-thread pass, so the prefixed id is not yet
            // visible when saveContact is called.
            viewModel.matrixId.postValue(
                StringBuilder().append(
                    "@"
                ).append(origin).toString()
            )

        }
        viewModel.saveContact()
    }
}
