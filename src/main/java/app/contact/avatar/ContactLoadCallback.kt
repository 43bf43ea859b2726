/*
 * Matrix callback for the remote contact lookup. On success it runs an AvatarLoader with the
 * returned attributes; on failure it asks the view model to load the stored contact instead.
 */
package app.contact.avatar

import ai.ralnerel.eachchat.android.contact.preview.ContactAvatarPreviewActivity
import org.matrix.android.sdk.api.MatrixCallback

class ContactLoadCallback(val activity: ContactAvatarPreviewActivity) :
    MatrixCallback<Map<String, Any>> {
    override fun onSuccess(matchingServerAttributes: Map<String, Any>) {
        // View changes must happen on the UI thread, so the loader runs through runOnUiThread.
        this.activity.runOnUiThread(
            AvatarLoader(
                this,
                matchingServerAttributes
            )
        )
    }

    override fun onFailure(throwable: Throwable) {
        val contactId = activity.contactId

        // Fall back to the locally stored contact when the remote lookup fails
        if (!contactId.isNullOrEmpty()) {
            // Throws if the activity's viewModel is not a ContactAvatarPreviewViewModel.
            val viewModel: ContactAvatarPreviewViewModel =
                this.activity.viewModel as ContactAvatarPreviewViewModel
            viewModel.loadContact(contactId)
        }
    }

}
