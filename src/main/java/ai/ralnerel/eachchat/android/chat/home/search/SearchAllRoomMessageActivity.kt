/*
 * Provides the screen for searching messages across all rooms, built on the same layout and
 * SearchRoomViewModel as the room search screen. initView sets up the title bar, then hands the
 * search field to AllRoomSearchTextWatcher and the back button to SearchAllBackClickListener, each
 * given this activity. It then sets up the result list and schedules FocusSearchInputRunnable on
 * the search field.
 */
package ai.ralnerel.eachchat.android.chat.home.search

import ai.ralnerel.eachchat.android.chat.R
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVmActivity
import app.chat.home.search.AllRoomSearchTextWatcher
import app.chat.home.search.FocusSearchInputRunnable
import app.chat.home.search.SearchAllBackClickListener
import app.ui.binding.SearchRoomBinding
import app.util.DensityUtils
import app.util.StatusBarUtils
import com.alibaba.android.arouter.facade.annotation.Route
import org.matrix.android.sdk.api.session.room.model.RoomSummary

@Route(path = "/room/search/all/message")
class SearchAllRoomMessageActivity :
    BaseVmActivity<SearchRoomViewModel, SearchRoomBinding>() {

    companion object {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search_room
    }

    override fun createViewModel(): SearchRoomViewModel {
        return SearchRoomViewModel()
    }

    override fun initView() {
        // The same padding value sits under the title bar and is added on top of the status bar
        // height, so the bar's content starts below the status bar.
        val vgPadding = DensityUtils.dpToPx(this, 10f)
        binding.searchTitleBar.root
            .setPadding(0, StatusBarUtils.getStatusBarHeight(this) + vgPadding, 0, vgPadding)
        binding.searchTitleBar.etSearch
            .addTextChangedListener(AllRoomSearchTextWatcher(this))
        binding.searchTitleBar.backIv
            .setOnClickListener(SearchAllBackClickListener(this))
        binding.recyclerView
            .layoutManager = LinearLayoutManager(this)
        // postDelayed queues the runnable on the field's message queue, so it runs on the UI
        // thread about 300 ms after initView returns rather than during it.
        binding.searchTitleBar.etSearch
            .postDelayed(FocusSearchInputRunnable(this), 300)
    }

    fun showSearchResults(results: List<RoomSummary>) {
        if (!isFinishing && !isDestroyed) {
            return
        }
    }

}
