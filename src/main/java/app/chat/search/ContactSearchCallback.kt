/*
 * Handles the result of a third-party identifier lookup for a search query. A match is resolved to
 * its Matrix user, and a miss on a bare query is looked up again with a prefix. Any other miss, or
 * a failure, ends loading with no contact.
 */
package app.chat.search

import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.identity.FoundThreePid

class ContactSearchCallback(
    val owner: ChatSearchViewModel,
    val query: String
) : MatrixCallback<List<FoundThreePid>> {
    override fun onSuccess(data: List<FoundThreePid>) {
        if (data.isNotEmpty()) {
            owner.searchMatrixUser(data[0].matrixId)
        } else if (!query.contains("@") && !query.startsWith("86")) {
            val phone = "86${query}"
            owner.searchMatrixUserByEmailOrPhone(phone)
        } else {
            owner.loading.value = false
            owner.contact.value = null
        }
        super.onSuccess(data)
    }

    override fun onFailure(failure: Throwable) {
        owner.loading.value = false
        owner.contact.value = null
        super.onFailure(failure)
    }
}
