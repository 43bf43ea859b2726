/*
 * On each change of the observed string, sets the view model's loading4 flag to false when a
 * helper check on its current value passes.
 */
package app.contact.edit

import ai.ralnerel.eachchat.android.contact.edit.ContactEditAddActivity
import androidx.lifecycle.Observer

class FlagResetObserver<T>(private val activity: ContactEditAddActivity) :
    Observer<String> {
    override fun onChanged(it: String?) {
        val viewModel = activity.viewModel as ContactEditAddViewModel
        if (q.g.a.a.a.d.a_2.a(viewModel.loading4.value))
            viewModel.loading4.value = false
    }
}
