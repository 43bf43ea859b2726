/*
 * Reacts to each org-name text change. Null, blank or newline-only input hides both panels and
 * clears the search. Any other input sets panel visibility from focus, results and loading9, then
 * searches with the untrimmed text.
 */
package app.login.listeners2

import ai.ralnerel.eachchat.android.login.fragment.LoginStartFragment
import android.view.View
import androidx.lifecycle.Observer
import org.matrix.android.sdk.api.extensions.orFalse

class OrgNameObserver(private val fragment: LoginStartFragment) : Observer<String?> {

    override fun onChanged(t: String?) {
        if (t.isNullOrEmpty()) {
            hideOrgHints()
            return
        }

        val inputText = t.trim()
        // Compares against both real line breaks and their literal backslash forms, and treats
        // either as empty input.
        if (inputText.isEmpty()
            || inputText == "\n" || inputText == "\\n"
            || inputText == "\r" || inputText == "\\r"
            || inputText == "\r\n" || inputText == "\\r\\n"
        ) {
            hideOrgHints()
            return
        }

        val clearEditVisible =
            fragment.viewBinding.etOrgName.isFocused
                    && fragment.controller.orgResults.isNotEmpty()
                    && t.isNotEmpty()
                    && !fragment.controller.loading9.value.orFalse()

        // Loading is read as false when unset; the hint shows while loading or when no results
        // exist.
        val hintTextVisible =
            fragment.viewBinding.etOrgName.isFocused && t.isNotEmpty()
                    && (fragment.controller.loading9.value.orFalse()
                    || fragment.controller.orgResults.isEmpty())

        fragment.controller.loadingVisibility.set(if (clearEditVisible) View.VISIBLE else View.GONE)
        fragment.controller.emptyVisibility.set(if (hintTextVisible) View.VISIBLE else View.GONE)

        fragment.controller.searchOrg(t)
    }

    /**
     * Shared by both early returns: hides both panels and calls searchOrg with null.
     */
    private fun hideOrgHints() {
        fragment.controller.loadingVisibility.set(View.GONE)
        fragment.controller.emptyVisibility.set(View.GONE)
        fragment.controller.searchOrg(null)
    }
}
