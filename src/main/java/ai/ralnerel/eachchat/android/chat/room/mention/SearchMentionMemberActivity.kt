/*
 * Lets the user search a room's members to mention one. The ViewModel is built for the injected
 * room id. Typing in the search field, the back arrow and taps on result rows go to small listener
 * objects that are given this activity. The ViewModel's members LiveData is rendered through
 * showSearchResults. createViewModel reads roomId, so the id has to be injected before the base
 * class requests the ViewModel; otherwise the factory gets an empty string. Keyboard focus follows
 * the lifecycle: it is shown on resume and hidden on pause.
 */
package ai.ralnerel.eachchat.android.chat.room.mention

import ai.ralnerel.eachchat.android.chat.room.member.RoomMemberAdapter
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVmActivity
import app.attachment.LayoutRes
import app.ui.binding.SearchMemberBinding
import app.chat.room.member.RoomMemberBean
import app.chat.room.mention.SearchMentionMemberBackClickListener
import app.chat.room.mention.MemberItemClickListener
import app.chat.room.mention.SearchMentionMemberListObserver
import app.chat.room.mention.MentionViewModel
import app.chat.room.mention.SearchTextWatcher
import app.util.DensityUtils
import app.util.StatusBarUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/room/chat/mention/search")
class SearchMentionMemberActivity : BaseVmActivity<MentionViewModel,SearchMemberBinding>() {
    @Autowired(name = "key_room_id")
    @JvmField
    var roomId: String = ""
    val memberAdapter = RoomMemberAdapter()
    override fun getLayoutId(): Int {
        return LayoutRes.activity_search_member
    }

    override fun createViewModel(): MentionViewModel {
        return ViewModelProvider(this,MentionViewModel.ViewModelFactory(roomId))[MentionViewModel::class.java]
    }

    override fun initView() {
        val dp10 = DensityUtils.dpToPx(this, 10f)
        // Top padding clears the status bar plus 10dp; for example, at density 3 with a 72px
        // status bar, the top padding becomes 102px and the bottom 30px.
        binding.searchTitleBar.root.setPadding(0,StatusBarUtils.getStatusBarHeight(this)+dp10,0,dp10)
        binding.searchTitleBar.etSearch.addTextChangedListener(SearchTextWatcher(this))
        binding.searchTitleBar.backIv.setOnClickListener(SearchMentionMemberBackClickListener(this))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        memberAdapter.inSearchMode = true
        binding.recyclerView.adapter = memberAdapter
        memberAdapter.setOnItemChildClickListener(MemberItemClickListener(this))
        viewModel.members.observe(this, SearchMentionMemberListObserver(this))
    }

    fun setSearchingVisible(isShow: Boolean) {
        if (isShow) {
            // The icon makes one full turn every 3 seconds around its own centre, at constant
            // speed and repeated forever, until the else branch clears the animation.
            val animation =
                RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            animation.duration = 3000
            animation.repeatCount = Animation.INFINITE
            animation.interpolator = LinearInterpolator()
            binding.searchingLayout.loadingIv.animation = animation
            animation.startNow()
            binding.searchingLayout.root.visibility = View.VISIBLE
        } else {
            binding.searchingLayout.loadingIv.clearAnimation()
            binding.searchingLayout.root.visibility = View.GONE
        }
    }

    fun showSearchResults(it: List<RoomMemberBean>?) {
        // Results can arrive after the screen has started closing, and are dropped then; otherwise
        // the spinner is hidden and the list contents are replaced.
        if (!isFinishing && !isDestroyed) {
            setSearchingVisible(false)
            memberAdapter.setNewData(it)
        }
    }

    override fun onPause() {
        super.onPause()
        val inputManger =  getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the search field's window token, so the keyboard opened for that field closes when
        // the screen leaves the foreground.
        inputManger.hideSoftInputFromWindow(binding.searchTitleBar.etSearch.windowToken, 0)
    }

    override fun onResume() {
        super.onResume()
        binding.searchTitleBar.etSearch.requestFocus()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }
}
