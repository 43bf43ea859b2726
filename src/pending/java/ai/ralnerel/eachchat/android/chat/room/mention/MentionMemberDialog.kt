/*
 * Shows the mention picker as a bottom dialog three quarters of the screen tall, with a search
 * field, a sticky-header list and an index bar. The room id lives in the fragment arguments and is
 * read by the lazily built view model factory, so the view model gets the room passed to the
 * constructor. initViews wires the listeners, asks the view model to load members and attaches two
 * observers to the same members LiveData. showSearching and showResults work like those in the
 * member search activity, but the results guard checks whether the fragment is hidden or being
 * removed.
 */
package ai.ralnerel.eachchat.android.chat.room.mention

import app.util.DensityUtils
import ai.ralnerel.eachchat.android.chat.R
import app.ui.binding.SearchBaseBinding
import ai.ralnerel.eachchat.android.chat.room.member.MentionMemberAdapter
import app.chat.room.member.RoomMemberBean
import ai.ralnerel.eachchat.android.chat.room.member.StickyHeaderDecoration
import ai.ralnerel.eachchat.android.kt.MVVMBaseDialogFragment

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

class MentionMemberDialog() :
    MVVMBaseDialogFragment<MentionViewModel, SearchBaseBinding>() {

    lateinit var manager: LinearLayoutManager

    val adapter = MentionMemberAdapter()

    /** Kept in the arguments, so a dialog the system recreates (no-argument constructor) still has its room. */
    val roomId: String get() = arguments?.getString("key_room_id").orEmpty()

    /**
     * Created on first access in initViews, which is when roomId is read. If the dialog was built
     * without arguments, roomId falls back to an empty string through orEmpty.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, MentionViewModel.ViewModelFactory(roomId)).get(
            MentionViewModel::class.java
        )
    }

    constructor(roomId: String) : this() {
        arguments = Bundle().apply { putString("key_room_id", roomId) }
    }

    override fun getLayoutId(): Int = R.layout.dialog_mention_member

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the BottomDialog style, and a touch outside the dialog cancels it.
        val bottomDialog = Dialog(requireActivity(), R.style.BottomDialog)
        bottomDialog.setContentView(R.layout.dialog_mention_member)
        bottomDialog.setCanceledOnTouchOutside(true)

        bottomDialog.window?.setBackgroundDrawableResource(R.drawable.bg_round)

        val lp = bottomDialog.window!!.attributes
        lp.gravity = Gravity.BOTTOM
        // The multiplication happens before the integer division. A 2401 px screen gives 7203 / 4
        // = 1800 px.
        lp.height = DensityUtils.getScreenHeight(activity) * 3 / 4
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT
        return bottomDialog
    }

    override fun initViews() {
        viewBinding.searchTitleBar.etSearch.addTextChangedListener(KeywordWatcher(this))
        viewBinding.searchTitleBar.ivBack.setOnClickListener(DialogDismissClickListener(this))

        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        adapter.setSearchMode(true)

        manager = LinearLayoutManager(requireContext())
        viewBinding.recyclerView.layoutManager = manager
        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.addItemDecoration(StickyHeaderDecoration(adapter))

        adapter.setOnItemChildClickListener(DialogMemberSelectListener(this))

        // Asks the view model to load members; the observers registered next receive each update.
        viewModel.loadRoomMembers(this)

        viewModel.members.observe(this, DialogMemberListObserver(this))

        viewBinding.indexView.setOnCharIndexChangedListener(DialogIndexListener(this))

        // Both observers on members receive every change while the fragment's lifecycle is active.
        viewModel.members.observe(this, DialogSearchResultObserver(this))

    }

    fun showSearching(isShow: Boolean) {
        if (isShow) {
            // The spinner turns once every 3000 ms about its own centre and repeats without end
            // until clearAnimation runs in the else branch.
            val loadingAnimation = RotateAnimation(
                0f,
                360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            loadingAnimation.duration = 3000
            loadingAnimation.repeatCount = Animation.INFINITE
            loadingAnimation.interpolator = LinearInterpolator()
            viewBinding.searchingLayout.loadingIv.animation = loadingAnimation
            loadingAnimation.startNow()
            viewBinding.searchingLayout.root.visibility = View.VISIBLE
        } else {
            viewBinding.searchingLayout.loadingIv.clearAnimation()
            viewBinding.searchingLayout.root.visibility = View.GONE
        }
    }

    fun showResults(results: List<RoomMemberBean>) {
        // Returns without updating anything while the fragment is hidden or being removed.
        if (isHidden || isRemoving) {
            return
        }
        showSearching(false)
        adapter.setNewData(results)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
