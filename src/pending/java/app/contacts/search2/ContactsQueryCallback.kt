package app.contacts.search2

import app.util.TextChecks
import org.gallarel.android.sdk.api.MatrixCallback
import org.gallarel.android.sdk.api.session.identity.FoundThreePid

class ContactsQueryCallback(private val owner: SearchByEmailOrPhoneJob) : MatrixCallback<List<FoundThreePid>> {

    override fun onSuccess(data: List<FoundThreePid>) {
        // Only the first match is used, and any later entries are ignored.
        if (data.isNotEmpty()) {
            owner.viewModel.searchMatrixUser(data[0].a())
        } else {
            // An email, or a value already starting with "86", is not retried. Loading then ends
            // with no match.
            if (!TextChecks.isEmail(owner.emailOrPhone) && !owner.emailOrPhone.startsWith("86")) { // retry once with the "86" prefix
                owner.viewModel.searchMatrixUserByEmailOrPhone("86" + owner.emailOrPhone)
            } else {
                owner.viewModel.loading.a(false)
                owner.viewModel.matchedUser.a(null)
            }
        }
        super.onSuccess(data)
    }

    /**
     * Failure clears both the match and loading before the superclass handler runs.
     */
    override fun onFailure(failure: Throwable) {
        owner.viewModel.matchedUser.a(null)
        owner.viewModel.loading.a(false)
        super.onFailure(failure)
    }

}
