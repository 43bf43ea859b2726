/*
 * Shows a search screen for the members of one room, opened through ARouter with the room id as an
 * extra. initView binds the view model to that room, registers observers on its LiveData and
 * attaches listener objects that each receive this activity. showSearching starts or stops a
 * spinning loading indicator, and showResults hides that indicator and replaces the adapter's
 * rows. The soft keyboard is requested on every resume and hidden on every pause, so it follows
 * the activity in and out of the foreground.
 */
package ai.ralnerel.eachchat.android.chat.room.member.search

import app.util.DensityUtils
import app.util.StatusBarUtils
import ai.ralnerel.eachchat.android.chat.R
import app.ui.binding.SearchMemberBinding
import app.chat.room.member.MemberManagementActivityBase
import app.chat.room.member.RoomMemberBean
import app.member.search.action.BackClickListener
import app.member.search.action.MemberActionListener
import app.member.search.action.MemberActionObserver
import app.member.search.action.MemberItemClickListener
import app.member.search.action.MemberListObserver
import app.member.search.action.PowerLevelsObserver
import app.member.search.action.SearchMemberViewModel
import app.member.search.action.SearchTextWatcher

import android.content.Context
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

@Route(path = "/room/chat/search")
class SearchMemberActivity : MemberManagementActivityBase<SearchMemberViewModel, SearchMemberBinding>() {

    companion object {
        fun startSearch(roomId: String) {
            ARouter.getInstance().build("/room/chat/search")
                .withString("key_room_id", roomId)
                .navigation()
        }
    }

    val adapter = SearchMemberAdapter()

    @JvmField
    @Autowired(name = "key_room_id")
    var roomId: String = ""

    val handler = MemberActionListener(this)

    override fun getLayoutId(): Int = R.layout.activity_search_member


    override fun createViewModel(): SearchMemberViewModel = SearchMemberViewModel()

    override fun initView() {
        viewModel.bindRoom(this, roomId)
        // powerLevelsLiveData is nullable, and when it is null the safe call registers no
        // power-level observer.
        viewModel.powerLevelsLiveData?.observe(this, PowerLevelsObserver(this))
        viewModel.membersLiveData.observe(this, MemberListObserver(this))
        viewModel.actionsLiveData.observe(this, MemberActionObserver(this))

        // dp10 is added below the status bar height and used alone at the bottom. If dpToPx
        // returns 30 and the status bar is 72 px, the top padding is 102 px and the bottom padding
        // is 30 px.
        val dp10 = DensityUtils.dpToPx(this, 10f)
        binding.searchTitleBar.root.setPadding(0, StatusBarUtils.getStatusBarHeight(this) + dp10, 0, dp10)

        binding.searchTitleBar.etSearch.setHint(R.string.search)
        binding.searchTitleBar.etSearch.addTextChangedListener(SearchTextWatcher(this))
        binding.searchTitleBar.backIv.setOnClickListener(BackClickListener(this))

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Clicks on child views inside a row go to the listener, which holds this activity.
        adapter.setOnItemChildClickListener(MemberItemClickListener(this))
    }

    fun showSearching(isShow: Boolean) {
        if (isShow) {
            // The image pivots at its own centre (0.5, 0.5 relative to self) and turns once every
            // 3000 ms. It repeats forever at constant speed because of the linear interpolator, so
            // only clearAnimation in the else branch stops it.
            val loadingAnimation = RotateAnimation(
                0f,
                360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            loadingAnimation.duration = 3000
            loadingAnimation.repeatCount = Animation.INFINITE
            loadingAnimation.interpolator = LinearInterpolator()
            binding.searchingLayout.loadingIv.animation = loadingAnimation
            loadingAnimation.startNow()
            binding.searchingLayout.root.visibility = View.VISIBLE
        } else {
            binding.searchingLayout.loadingIv.clearAnimation()
            binding.searchingLayout.root.visibility = View.GONE
        }
    }

    fun showResults(results: List<RoomMemberBean>?) {
        // Returns without touching views or the adapter once the activity is finishing or
        // destroyed.
        if (isFinishing || isDestroyed) {
            return
        }
        // Turns the spinner off before the new rows appear, so the loading layout does not cover
        // the results.
        showSearching(false)
        adapter.setNewData(results)
    }

    override fun onPause() {
        super.onPause()
        // Uses the search field's window token with flags 0 to close the keyboard whenever the
        // activity leaves the foreground.
        val inputManger = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManger.hideSoftInputFromWindow(binding.searchTitleBar.etSearch.windowToken, 0)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first start, so the field regains focus and the
        // keyboard shows again after returning from another screen.
        binding.searchTitleBar.etSearch.requestFocus()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }
}
