/*
 * Handles the reply to a contact lookup of ContactLookupTask's input. A match goes on to a user
 * search. No match either ends the search or retries it with "86" prepended. Failure stops loading
 * and clears the contact detail.
 */
package app.contact.select.callbacks

import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.identity.FoundThreePid

class ContactLookupCallback(private val outer: ContactLookupTask) : MatrixCallback<List<FoundThreePid>> {
    override fun onSuccess(data: List<FoundThreePid>) {
        // Only the first match is used, and any others are ignored.
        if (data.isNotEmpty()) {
            outer.viewModel.searchMatrixUser(data[0].a())
        } else if (outer.input.contains("@") || outer.input.startsWith("86")) {
            outer.viewModel.loading.value = false
            outer.viewModel.contactDetail.value = null
        } else {
            outer.viewModel.searchByEmailOrPhone("86" + outer.input)
        }
        super.onSuccess(data)
    }
    /**
     * This override stops loading and clears contactDetail before calling the superclass version.
     */
    override fun a(failure: Throwable) {
        outer.viewModel.loading.value = false
        outer.viewModel.contactDetail.value = null
        super.a(failure)
    }
}
