/*
 * Matrix identity lookup callback for the add-contact search: a found id leads to a user lookup,
 * an empty result may retry with a country prefix, and a failure ends the loading state.
 */
package app.contact.add.search

import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.identity.FoundThreePid

class ContactSearchCallback(private val viewModel: ContactAddSearchViewModel, private val keyword: String) : MatrixCallback<List<FoundThreePid>> {

    override fun onSuccess(data: List<FoundThreePid>) {
        if (data.isNotEmpty()) {
            // Only the first match is used when several ids are returned.
            viewModel.searchMatrixUser(data[0].matrixId)
        } else {
            // retry with the "86" prefix unless the keyword contains "@" or already starts with it
            if (keyword.contains("@") ||
                keyword.startsWith("86"))  {
                viewModel.loadingLiveData.value = false
                viewModel.contactLiveData.value = null
            } else {
                // For example, the keyword "12345" is retried as "8612345".
                viewModel.searchMatrixUserByEmailOrPhone("86" + keyword)
            }
        }
        super.onSuccess(data)
    }

    override fun onFailure(failure: Throwable) {
        //容错 防止用户被卡在搜索的加载状态中
        viewModel.contactLiveData.value = null
        viewModel.loadingLiveData.value = false
        super.onFailure(failure)
    }
}
