/*
 * Searches the room directory by typed text and lists matching public rooms. initView sets up the
 * title bar, query watcher, back button and result clicks, each through a helper object that holds
 * this activity. It also observes the view model's searchState through SearchEventObserver.
 * setSearching shows or hides a spinning loading view, and showResults stops that spinner and
 * replaces the list's data. onResume focuses the search field and asks for the keyboard, and
 * onPause hides it again.
 */
package ai.ralnerel.eachchat.android.chat.room.publicroom.search

import ai.ralnerel.eachchat.android.chat.room.publicroom.PublicRoomAdapter
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVmActivity
import app.attachment.LayoutRes
import app.ui.binding.SearchPublicRoomBinding
import app.chat.publicroom.search.SearchBackClickListener
import app.chat.publicroom.search.SearchDelayedRunnable
import app.chat.publicroom.search.SearchEventObserver
import app.chat.publicroom.search.SearchPublicRoomViewModel
import app.chat.publicroom.search.SearchQueryWatcher
import app.chat.publicroom.search.SearchResultClickListener
import app.chat.publicroom.search.SearchRoomJoinCallback
import app.util.DensityUtils
import app.util.StatusBarUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import org.matrix.android.sdk.api.session.room.model.roomdirectory.PublicRoom
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.util.Optional

@Route(path = "/room/publicroom/search")
class SearchPublicRoomActivity : BaseVmActivity<SearchPublicRoomViewModel, SearchPublicRoomBinding>() {

    companion object {
        fun start() {
            ARouter.getInstance().build("/room/publicroom/search").navigation()
        }
    }

    var keyword: String = ""
    val adapter = PublicRoomAdapter()
    val queryObserver: MatrixCallback<Optional<String>> = SearchRoomJoinCallback(this)
    val searchRunnable: Runnable = SearchDelayedRunnable(this)

    override fun getLayoutId(): Int = LayoutRes.activity_search_public_room

    override fun createViewModel(): SearchPublicRoomViewModel = SearchPublicRoomViewModel()

    override fun initView() {

        // For example, if dpToPx gives 20 px and the status bar is 48 px, the title bar gets 68 px
        // of top padding and 20 px at the bottom, so it sits below the status bar.
        val dp10 = DensityUtils.dpToPx(this, 10F)
        binding.searchTitleBar.root.setPadding(0, StatusBarUtils.getStatusBarHeight(this) + dp10, 0, dp10)
        binding.searchTitleBar.etSearch.addTextChangedListener(SearchQueryWatcher(this))
        binding.searchTitleBar.backIv.setOnClickListener(SearchBackClickListener(this))

        adapter.setOnItemChildClickListener(SearchResultClickListener(this))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        viewModel.searchState.observe(this, SearchEventObserver(this))

    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from another screen, so focus and the
        // keyboard come back each time.
        binding.searchTitleBar.etSearch.requestFocus()
        val mgr = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        mgr.showSoftInput(binding.searchTitleBar.etSearch, InputMethodManager.SHOW_IMPLICIT)
    }

    fun setSearching(isShow: Boolean) {
        if (isShow) {
            // Pivots at half the view's own width and height, so the icon spins about its centre.
            val rotate = RotateAnimation(
                    0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
            )
            // A full turn every 3000 ms with a linear interpolator gives a steady 120 degrees per
            // second, repeated until cleared.
            rotate.duration = 3000
            rotate.repeatCount = Animation.INFINITE
            rotate.interpolator = LinearInterpolator()
            binding.searchingLayout.loadingIv.animation = rotate
            rotate.startNow()
            binding.searchingLayout.root.visibility = View.VISIBLE
        } else {
            // Clearing the animation stops the infinite rotation, which would otherwise keep
            // running behind the hidden layout.
            binding.searchingLayout.loadingIv.clearAnimation()
            binding.searchingLayout.root.visibility = View.GONE
        }
    }

    fun showResults(results: List<PublicRoom>) {
        // Results can arrive after the screen is closing or gone, and this check skips touching
        // its views then.
        if (!isFinishing && !isDestroyed) {
            setSearching(false)
            adapter.setNewData(results)
        }

    }

    override fun onPause() {
        super.onPause()
        val inputManger = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the search field's window token to dismiss the keyboard, so it does not linger
        // after the screen loses focus.
        inputManger.hideSoftInputFromWindow(binding.searchTitleBar.etSearch.windowToken, 0)
    }
}
