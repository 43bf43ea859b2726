/*
 * Runs a keyword search over one room's message history and shows the hits in a paged list.
 * navigate() opens the screen with a room id, and the Autowired roomId is then used to build the
 * view model. initView connects the search field, the back button, load-more paging and two
 * LiveData observers. onSearchResults and setLoading update the list and the spinner. Because
 * createViewModel reads roomId, the injection has to happen before the view model is created.
 */
package ai.ralnerel.eachchat.android.chat.room.setting.history

import app.ui.widget.LoadMoreFooterView
import app.util.DensityUtils
import app.util.StatusBarUtils
import ai.ralnerel.eachchat.android.chat.R
import app.ui.binding.SearchHistoryBinding
import app.chat.history.search.BackClickListener
import app.chat.history.search.EventAndSenderWrap
import app.chat.history.search.HistoryItemClickListener
import app.chat.history.search.LoadMoreListener
import app.chat.history.search.ProgressObserver
import app.chat.history.search.SearchHistoryViewModel
import app.chat.history.search.SearchStateObserver
import app.chat.history.search.SearchTextWatcher
import app.base.BaseVmActivity
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

/**
 * This path must match the string used in navigate(), or the route will not find this screen.
 */
@Route(path = "/room/search/history")
class SearchHistoryActivity : BaseVmActivity<SearchHistoryViewModel,SearchHistoryBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_search_history

    override fun createViewModel(): SearchHistoryViewModel {
        // The view model is tied to a single room, so roomId has to be set by this point.
        return SearchHistoryViewModel(roomId)
    }

    companion object {
        /**
         * The extra name "key_room_id" must stay the same as the name in the Autowired annotation
         * on roomId.
         */
        fun navigate(roomId: String) {
            ARouter.getInstance()
                .build("/room/search/history")
                .withString("key_room_id", roomId)
                .navigation()
        }
    }



    /**
     * A single adapter instance serves both fresh searches and appended pages.
     */
    val adapter = SearchHistoryAdapter()

    @JvmField
    @Autowired(name = "key_room_id")
    var roomId: String = ""

    override fun initView() {
        // The title bar gets padding of the status-bar height plus 10dp on top and 10dp below. For
        // example, with a 72px status bar and 10dp equal to 30px, the top padding is 102px and the
        // bottom padding is 30px.
        val padding10 = DensityUtils.dpToPx(this, 10f)
        binding.searchTitleBar.root.setPadding(
            0,
            StatusBarUtils.getStatusBarHeight(this) + padding10,
            0,
            padding10
        )
        binding.searchTitleBar.etSearch.setHint(R.string.search_chat_history)

        binding.searchTitleBar.etSearch.addTextChangedListener(SearchTextWatcher(this))
        binding.searchTitleBar.backIv.setOnClickListener(BackClickListener(this))

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter.setLoadMoreView(LoadMoreFooterView())
        // Load-more is bound to recyclerView so that reaching the end of the list triggers
        // LoadMoreListener.
        adapter.setOnLoadMoreListener(LoadMoreListener(this), binding.recyclerView)
        binding.recyclerView.adapter = adapter

        adapter.setOnItemChildClickListener(HistoryItemClickListener(this))

        viewModel.resultLiveData.observe(this, SearchStateObserver(this))

        viewModel.loading.observe(this, ProgressObserver(this))
    }

    /**
     * While shown, the spinner turns around its own centre (pivots at 0.5 of its width and
     * height), one full turn every 3 seconds at a linear pace, and repeats indefinitely.
     */
    fun setLoading(show: Boolean) {
        if (show) {
            val raAnimation =
                RotateAnimation(
                    0f,
                    360f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                )
            raAnimation.setDuration(3000)
            raAnimation.setRepeatCount(Animation.INFINITE)
            raAnimation.setInterpolator(LinearInterpolator())
            binding.searchingLayout.loadingIv.animation = raAnimation
            raAnimation.startNow()
            binding.searchingLayout.root.visibility = View.VISIBLE
        } else {
            // The infinite rotation has to be cleared explicitly. Hiding the layout alone does not
            // stop it.
            binding.searchingLayout.loadingIv.clearAnimation()
            binding.searchingLayout.root.visibility = View.GONE
        }
    }

    fun onSearchResults(wraps: List<EventAndSenderWrap>?, loadMore: Boolean) {
        // Results that arrive after the screen starts closing are dropped, so no views are
        // touched.
        if (isFinishing || isDestroyed) {
            return
        }

        setLoading(false)

        // For a next page, the hits are appended. A page exactly pageSize long means more may
        // exist, so paging stays open. A shorter page or null ends paging. With pageSize 20, 20
        // hits call loadMoreComplete and 7 call loadMoreEnd.
        if (loadMore) {
            if (wraps != null) {
                adapter.addData(wraps)

                if (wraps.size == viewModel.pageSize) {
                    adapter.loadMoreComplete()
                } else {
                    adapter.loadMoreEnd()
                }
            } else {
                adapter.loadMoreEnd()
            }
            return
        }

        // For a fresh search, the rows are replaced and load-more is enabled only when the first
        // page is exactly full. disableLoadMoreIfNotFullPage turns it off again if the rows do not
        // fill the list.
        adapter.setEnableLoadMore(wraps != null && wraps.size == viewModel.pageSize)
        adapter.setNewData(wraps)
        adapter.disableLoadMoreIfNotFullPage()
    }

    /**
     * The keyboard is hidden whenever the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        val inputManger = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputManger.hideSoftInputFromWindow(binding.searchTitleBar.etSearch.windowToken, 0)
    }

    /**
     * On each return, the search field takes focus and the window asks for the soft keyboard to be
     * shown.
     */
    override fun onResume() {
        super.onResume()
        binding.searchTitleBar.etSearch.requestFocus()
        window.setSoftInputMode(
            WindowManager.LayoutParams
                .SOFT_INPUT_STATE_VISIBLE
        )
    }
}
