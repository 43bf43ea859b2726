package app.contact.add.search

import org.gallarel.android.sdk.api.MatrixCallback
import org.gallarel.android.sdk.api.session.user.UserSearchResult

class ContactSearchCallback(private val outer: ContactSearchWork) : MatrixCallback<List<UserSearchResult>> {

    override fun onSuccess(data: List<UserSearchResult>) {
        // Only the first search result is used; its user id is looked up.
        if (data.isNotEmpty()) {
            outer.viewModel.searchMatrixUser(data[0].userId)
        } else {
            // retry with the "86" prefix unless the keyword contains "@" or already starts with it
            if (outer.keyword.contains("@") ||
                outer.keyword.startsWith("86"))  {
                // No further retry: loading stops and the contact is set to null.
                outer.viewModel.loadingLiveData.value = false
                outer.viewModel.contactLiveData.value = null
            } else {
                outer.viewModel.searchMatrixUserByEmailOrPhone("86" + outer.keyword)
            }
        }
        // The base handling runs after the LiveData updates.
        super.onSuccess(data)
    }

    override fun onFailure(failure: Throwable) {
        //容错 防止用户被卡在搜索的加载状态中
        outer.viewModel.contactLiveData.value = null
        outer.viewModel.loadingLiveData.value = false
        super.onFailure(failure)
    }
}
