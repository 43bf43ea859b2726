/*
 * Turns a user search reply into list rows for SearchContext. Rows are added to a shared results
 * list and are published to memberUsers only if the search keyword has not changed since. A
 * failure is published to the view model's error.
 */
package app.contact.select.callbacks

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.contact.select.home.SearchContext
import app.base.highlightKeyword
import app.glide.MxcUrlResolver
import org.matrix.android.sdk.api.MatrixCallback

class SearchCallback(private val outer: SearchContext, private val results: MutableList<User>) : MatrixCallback<List<org.matrix.android.sdk.api.session.user.model.User>> {
    override fun onSuccess(data: List<org.matrix.android.sdk.api.session.user.model.User>) {
        super.onSuccess(data)
        // Each result becomes a User with searchType 12, a display name highlighted against the
        // current keyword, and an avatar resolved through MxcUrlResolver.
        data.forEach {
            val user = User()
            user.userId = it.d()
            user.displayName = it.b().highlightKeyword(outer.viewModel.searchKeyword)
            user.avatarUrl = MxcUrlResolver.resolveMxc(it.a())
            user.searchType = 12
            results.add(user)
        }
        // A reply for an older keyword is not published. If "al" is searched and then "ali", the
        // late "al" reply leaves memberUsers alone, though its rows are still added to results.
        if (outer.keyword == outer.viewModel.searchKeyword) {
            outer.viewModel.memberUsers.value = results
        }
    }
    override fun a(failure: Throwable) {
        super.a(failure)
        outer.viewModel.error.value = failure
    }
}
