/*
 * Provides the screen that searches joined rooms by name and lists the matches. Typed text goes to
 * RoomSearchTextWatcher. Updates on the view model's searchState go to SearchStateObserver. Both
 * receive this activity, and showSearching and showSearchResults are its public hooks.
 * showSearching toggles a spinning loader, and showSearchResults fills the shared RoomListAdapter.
 * The keyboard is shown with focus on resume and hidden on pause.
 */
package ai.ralnerel.eachchat.android.chat.home.search

import ai.ralnerel.eachchat.android.chat.R
import ai.ralnerel.eachchat.android.chat.home.RoomListAdapter
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVmActivity
import app.chat.home.RoomSummaryWrap
import app.chat.home.search.RoomSearchTextWatcher
import app.chat.home.search.SearchRoomBackClickListener
import app.chat.home.search.SearchRoomItemChildClickListener
import app.chat.home.search.SearchStateObserver
import app.ui.binding.SearchRoomBinding
import app.util.DensityUtils
import app.util.StatusBarUtils
import com.alibaba.android.arouter.facade.annotation.Route
import org.matrix.android.sdk.api.session.room.model.RoomSummary

@Route(path = "/room/search/room")
class SearchRoomActivity :
    BaseVmActivity<SearchRoomViewModel, SearchRoomBinding>() {

    companion object {

    }

    /**
     * A single adapter instance is attached to the list in initView, and every later call to
     * showSearchResults refills that same instance.
     */
    val adapter = RoomListAdapter()
    override fun getLayoutId(): Int {
        return R.layout.activity_search_room
    }

    override fun createViewModel(): SearchRoomViewModel {
        return SearchRoomViewModel()
    }

    override fun initView() {
        val vgPadding = DensityUtils.dpToPx(this, 10f)
        binding.searchTitleBar.root
            .setPadding(0, StatusBarUtils.getStatusBarHeight(this) + vgPadding, 0, vgPadding)

        binding.searchTitleBar.etSearch
            .addTextChangedListener(RoomSearchTextWatcher(this))

        binding.searchTitleBar.backIv
            .setOnClickListener(SearchRoomBackClickListener(this))

        binding.recyclerView
            .layoutManager = LinearLayoutManager(this)

        binding.recyclerView
            .adapter = adapter
        adapter.setOnItemChildClickListener(SearchRoomItemChildClickListener(this))

        // The activity is passed as lifecycle owner, and the observer also gets the activity so it
        // can call back into it.
        viewModel.searchState
            .observe(this, SearchStateObserver(this))
    }

    fun showSearching(isShow: Boolean) {
        if (isShow) {
            // Both pivots are 0.5 relative to the view itself, so the icon spins about its own
            // centre. It makes one full turn every 3000 ms at constant speed, thanks to the linear
            // interpolator, and repeats until cleared.
            val rotate = RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            rotate.duration = 3000
            rotate.repeatCount = Animation.INFINITE
            rotate.interpolator = LinearInterpolator()
            binding.searchingLayout.loadingIv.animation = rotate
            rotate.startNow()

            binding.searchingLayout.root.visibility = View.VISIBLE
        } else {
            // The rotation repeats forever, so it must be cleared explicitly, not just hidden.
            binding.searchingLayout.loadingIv.clearAnimation()
            binding.searchingLayout.root.visibility = View.GONE
        }
    }

    fun showSearchResults(results: List<RoomSummary>) {
        // Views are touched only while the activity is neither finishing nor destroyed. Otherwise
        // the call does nothing.
        if (!isFinishing && !isDestroyed) {
            showSearching(false)
            // Each RoomSummary is wrapped for the adapter, and setNewData replaces the whole list.
            // An empty results list therefore clears it.
            adapter.setNewData(results.map { RoomSummaryWrap(it) })
            return
        }
    }

    override fun onPause() {
        super.onPause()
        // The keyboard is hidden whenever the screen loses the foreground, paired with onResume
        // showing it again.
        hideKeyboard()
    }

    fun hideKeyboard() {
        val inputManger = getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        inputManger
            .hideSoftInputFromWindow(binding.searchTitleBar.etSearch.windowToken, 0)
    }

    override fun onResume() {
        super.onResume()
        binding.searchTitleBar.etSearch
            .requestFocus()
        // Combined with the focus request above, SOFT_INPUT_STATE_VISIBLE asks for the keyboard to
        // appear when the window gains focus.
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED
        )
    }
}
