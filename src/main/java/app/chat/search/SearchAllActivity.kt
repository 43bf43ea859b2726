/*
 * Base search screen whose subclasses supply the adapter and the search itself. Typing goes
 * through a text watcher that debounces into the shared searchRunnable, which calls performSearch.
 * The view model then publishes loading flags and result states, and observers feed them back into
 * showLoading and showSearchResults. The adapter must be set before initView binds it to the list.
 */
package app.chat.search

import ai.ralnerel.eachchat.android.base.search.SearchAllAdapter
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVmActivity
import app.filepicker.databinding.SearchRecyclerBinding
import app.resources.R
import app.util.DensityUtils
import app.util.StatusBarUtils

abstract class SearchAllActivity : BaseVmActivity<SearchAllViewModel, SearchRecyclerBinding>() {


    lateinit var adapter: SearchAllAdapter
    /**
     * Lowercased text of the last non-empty input, written by the watcher and read when the
     * delayed task fires.
     */
    var query: String = ""

    abstract fun performSearch(query: String)

    override fun getLayoutId(): Int {
        return R.layout.activity_search_all
    }

    override fun initView() {
        val padding = DensityUtils.dpToPx(this, 10f)

        // Top padding clears the status bar: for a 72px status bar and 30px padding, the bar gets
        // 102px on top and 30px below.
        binding.searchTitleBar.root.setPadding(
                0, StatusBarUtils.getStatusBarHeight(this) + padding,
                0, padding
        )
        binding.searchTitleBar.etSearch.addTextChangedListener(SearchQueryWatcher(this))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.searchTitleBar.backIv.setOnClickListener(HomeNavClickListener(this))
        // Dropping earlier observers keeps a single loading observer on this owner.
        viewModel.loading.removeObservers(this)
        viewModel.loading.observe(this, LoadingObserver(this))
        viewModel.state.observe(this, SearchStateObserver(this))
    }

    override fun onResume() {
        super.onResume()
        binding.searchTitleBar.etSearch.requestFocus()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    override fun onPause() {
        super.onPause()
        val inputManger = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManger.hideSoftInputFromWindow(binding.searchTitleBar.etSearch.windowToken, 0)
    }

    /**
     * 显示或关闭正在加载的动画
     */
    fun showLoading(isShow: Boolean) {
        if (isShow) {
            val rotateAnimation = RotateAnimation(
                    0f, 360f, Animation.RELATIVE_TO_SELF,
                    .5f, Animation.RELATIVE_TO_SELF, .5f)
            rotateAnimation.duration = 3000
            rotateAnimation.repeatCount = Animation.INFINITE
            rotateAnimation.interpolator = LinearInterpolator()
            binding.searchingLayout.loadingIv.animation = rotateAnimation
            rotateAnimation.startNow()
            binding.searchingLayout.root.visibility = View.VISIBLE
        } else {
            binding.searchingLayout.loadingIv.clearAnimation()
            binding.searchingLayout.root.visibility = View.GONE
        }
    }

    fun showSearchResults(results: List<SearchData>?, isLoadMore: Boolean) {
        // Late results that arrive after the screen closes are dropped without touching views.
        if (isFinishing || isDestroyed) return
        showLoading(false)
        if (isLoadMore) {
            if (results != null) {
                adapter.addData(results)
                // A full page means more may exist: with a limit of 20, 20 results keep loading
                // enabled, while 7 end it.
                if (results.size == viewModel.limit) {
                    adapter.loadMoreComplete()
                } else {
                    adapter.loadMoreEnd()
                }
            } else {
                adapter.loadMoreEnd()
            }
        } else {
            // Load more is offered only when the first page came back full.
            adapter.setEnableLoadMore(results != null && results.size == viewModel.limit)
            adapter.setNewData(results)
            try {
                adapter.disableLoadMoreIfNotFullPage()
            } catch (ignore: Exception) {
            }
        }
    }

    /**
     * One shared instance, so removeCallbacks can cancel the pending search before a new one is
     * posted.
     */
    val searchRunnable: Runnable = DelayedSearchTask(this)
}
