/*
 * When the list asks for more, requests the next page of group messages for the current keyword,
 * using the loaded item count as the offset.
 */
package app.search.message

import ai.ralnerel.eachchat.android.base.search.message.SearchGroupMessageActivity
import com.chad.library.adapter.base.BaseQuickAdapter

class GroupMessageLoadMoreListener(
        private val activity: SearchGroupMessageActivity
) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        // With no keyword, no request is made.
        activity.adapter.keyword?.let {
            activity.viewModel.searchGroupMessage(it, activity.roomId, activity.adapter.data.size)
        }
    }
}
