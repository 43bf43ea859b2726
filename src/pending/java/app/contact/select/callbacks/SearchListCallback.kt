/*
 * Turns a user search reply into a section of the view model's search results. The reply's users
 * replace userMatches and are then added to results as a section. A failure is published to the
 * view model's error.
 */
package app.contact.select.callbacks

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import app.base.highlightKeyword
import org.matrix.android.sdk.api.MatrixCallback

class SearchListCallback(private val outer: MemberSearchTask, private val results: MutableList<User>) : MatrixCallback<List<org.matrix.android.sdk.api.session.user.model.User>> {
    override fun onSuccess(data: List<org.matrix.android.sdk.api.session.user.model.User>) {
        super.onSuccess(data)
        // userMatches is cleared first so it holds only this reply's users. Unlike SearchCallback,
        // avatars stay unresolved and no keyword check is made.
        outer.viewModel.userMatches.clear()
        data.forEach{
            val user = User()
            user.userId = it.d()
            user.displayName = it.b().highlightKeyword(outer.viewModel.searchKeyword)
            user.avatarUrl = it.a()
            user.searchType = 12
            outer.viewModel.userMatches.add(user)
        }
        // addSearchSection receives the shared results, the fresh matches and the section code
        // 444.
        outer.viewModel.addSearchSection(results, outer.viewModel.userMatches, 444)
    }

    override fun a(failure: Throwable) {
        super.a(failure)
        outer.viewModel.error.value = failure
    }
}
