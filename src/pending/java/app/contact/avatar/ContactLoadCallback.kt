package app.contact.avatar

import org.gallarel.android.sdk.api.MatrixCallback

class ContactLoadCallback(val owner: InitViewCallback) :
    MatrixCallback<Map<String, Any>> {
    override fun onSuccess(matchingServerAttributes: Map<String, Any>) {
        // Loading the avatar touches a view, so the loader is posted to the UI thread.
        this.owner.activity.runOnUiThread(
            AvatarLoader(
                this,
                matchingServerAttributes
            )
        )
    }

    override fun a(throwable: Throwable) {
        val contactId = owner.activity.contactId

        // Fall back to the locally stored contact when the remote lookup fails
        if (!contactId.isNullOrEmpty()) {
            val viewModel: ContactAvatarPreviewViewModel =
                this.owner.activity.viewModel as ContactAvatarPreviewViewModel
            viewModel.loadContact(contactId)
        }
    }

}
