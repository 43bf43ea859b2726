/*
 * Toggles the add action view from a Boolean LiveData, but only while the view model's tab index
 * is 1.
 */
package app.contact.info

import ai.ralnerel.eachchat.android.contact.info.ContactInfoActivity
import android.view.View
import androidx.lifecycle.Observer

/**
 * Observer for add contact action visibility
 */
class AddActionVisibilityObserver(
    val activity: ContactInfoActivity,
    val addActionView: View
) : Observer<Boolean> {
    
    override fun onChanged(it: Boolean) {
        // On any other tab, the view keeps its current visibility.
        if (activity.viewModel.tabIndex.value == 1) {
            addActionView.visibility = if (it) View.VISIBLE else View.GONE
        }
    }
}
