/*
 * Handles the result of looking up a Matrix user by email or phone number and feeds it back into
 * the view model.
 */
package app.contacts.search2

import app.util.TextChecks
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.identity.FoundThreePid

class ContactsQueryCallback(private val viewModel: ContactsSearchViewModel, private val emailOrPhone: String) : MatrixCallback<List<FoundThreePid>> {

    override fun onSuccess(data: List<FoundThreePid>) {
        if (data.isNotEmpty()) {
            // Only the first match is used.
            viewModel.searchMatrixUser(data[0].matrixId)
        } else {
            // For example, "12345" with no match is retried as "8612345". A value that already
            // starts with "86", or an email, instead stops loading and posts a null match.
            if (!TextChecks.isEmail(emailOrPhone) && !emailOrPhone.startsWith("86")) { // retry once with the "86" prefix
                viewModel.searchMatrixUserByEmailOrPhone("86" + emailOrPhone)
            } else {
                viewModel.loading.postValue(false)
                viewModel.matchedUser.postValue(null)
            }
        }
        super.onSuccess(data)
    }

    override fun onFailure(failure: Throwable) {
        viewModel.matchedUser.postValue(null)
        viewModel.loading.postValue(false)
        super.onFailure(failure)
    }

}
