/*
 * Recomputes the visibility of the organisation result panel and hint panel whenever the observed
 * flag changes. It combines that flag with the org-name field's focus, the controller's result
 * list and the typed name.
 */
package app.login.listeners2

import ai.ralnerel.eachchat.android.login.fragment.LoginStartFragment
import android.view.View
import androidx.lifecycle.Observer

class OrgFocusObserver(private val fragment: LoginStartFragment) : Observer<Boolean?> {

    override fun onChanged(t: Boolean?) {
        // Example: field focused, results present, name non-empty and flag false gives VISIBLE. A
        // null flag throws only if the earlier conditions hold, because && stops early.
        val clearEditVisible =
            fragment.viewBinding.etOrgName.isFocused
                    && fragment.controller.orgResults.isNotEmpty()
                    && !fragment.viewModel.orgNameLiveData.value.isNullOrEmpty()
                    && !t!!

        // Shown while the flag is true or no results exist, given focus and a non-empty name.
        val hintTextVisible =
            fragment.viewBinding.etOrgName.isFocused && !fragment.viewModel.orgNameLiveData.value.isNullOrEmpty() &&
                    (t!! || fragment.controller.orgResults.isEmpty())

        fragment.controller.loadingVisibility.set(if (clearEditVisible) View.VISIBLE else View.GONE)
        fragment.controller.emptyVisibility.set(if (hintTextVisible) View.VISIBLE else View.GONE)
    }
}
