package app.chat.search

import org.gallarel.android.sdk.api.MatrixCallback
import org.gallarel.android.sdk.api.session.identity.FoundThreePid

class ContactSearchCallback(
    val state: ContactSearchState
) : MatrixCallback<List<FoundThreePid>> {
    override fun onSuccess(data: List<FoundThreePid>) {
        // The first match is looked up as a Matrix user. With no match, a query with no "@" and no
        // leading "86" is retried with "86" prefixed. Otherwise loading stops and the contact is
        // cleared.
        if (data.isNotEmpty()) {
            state.owner.searchMatrixUser(data[0].a())
        } else if (!state.query.contains("@") && !state.query.startsWith("86")) {
            val phone = "86${state.query}"
            state.owner.searchMatrixUserByEmailOrPhone(phone)
        } else {
            state.owner.loading.value = false
            state.owner.contact.value = null
        }
        super.onSuccess(data)
    }

    override fun onFailure(failure: Throwable) {
        state.owner.loading.value = false
        state.owner.contact.value = null
        super.onFailure(failure)
    }
}
