/*
 * Screen for creating a group room. It shows a title bar with a confirm action, a list of chosen
 * members, and a header holding the room name field, the public/private choice and advanced
 * settings. Ids preselected in the intent are loaded by the view model, and
 * CreateGroupUsersObserver observes its users LiveData. initView looks up the header views once,
 * so the lateinit fields must not be used before it runs. onClick updates roomPreset, which holds
 * the current public/private choice. Finishing always hides the keyboard first, and an
 * EmptySelection event on the bus closes the screen.
 */
package ai.ralnerel.eachchat.android.chat.room.create

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.base.ui.view.SwitchView
import ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel
import app.attachment.MipmapIds
import app.attachment.LayoutRes
import app.attachment.StringRes
import app.attachment.ViewIds
import app.base.BaseVmActivity
import app.chat.room.create.ui.CreateGroupUsersObserver
import app.chat.room.create.ui.CreateGroupViewModel
import app.chat.room.create.ui.CreateRoomClickListener
import app.chat.room.create.ui.FinishOnClickListener
import app.chat.room.create.ui.RemoveUserClickListener
import app.chat.room.create.ui.ShowSoftInputRunnable
import app.chat.room.create.ui.UserItemChildClickListener
import app.chat.start.ContactLiveDataBinder
import app.popup2.FloatMenuItem
import app.selection.EmptySelection
import app.ui.binding.RecyclerTitleBarBinding
import app.ui.widget.MorePopupWindow
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.analysys.allgro.plugin.ASMProbeHelp
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.matrix.android.sdk.api.session.room.model.create.CreateRoomPreset

@Route(path = "/room/create")
class CreateGroupActivity : BaseVmActivity<CreateGroupViewModel, RecyclerTitleBarBinding>(), View.OnClickListener {
    /**
     * These lateinit views come from the list header and are assigned in initView.
     */
    lateinit var squareLayout: View
    lateinit var settingView: View
    lateinit var extendMenu: View
    lateinit var settingArrow: ImageView
    lateinit var publicLayout: View
    lateinit var privateLayout: View
    lateinit var publicIV: ImageView
    lateinit var privateIV: ImageView
    lateinit var publicDirectorySV: SwitchView
    lateinit var e2eSV: SwitchView
    lateinit var nameET: EditTextWithDel
    lateinit var divView: View
    var actionPopup: MorePopupWindow? = null

    val memberAdapter = ChooseMemberAdapter()
    val selectionStore = ContactLiveDataBinder()

    /**
     * Starts as a private chat until the public option is tapped.
     */
    var roomPreset = CreateRoomPreset.PRESET_PRIVATE_CHAT

    override fun getLayoutId() = LayoutRes.activity_create_room

    override fun createViewModel() = CreateGroupViewModel()

    protected var firstLoad = true

    override fun initView() {
        binding.titleBar.setCenterTitleRes(StringRes.start_group_chat)
            .setLeftClickListener(FinishOnClickListener(this))
            .addAction(CreateRoomClickListener(this, getString(StringRes.confirm)))

        viewModel.users.observe(this, CreateGroupUsersObserver(this))
        // Users load only when the extra is present. Without it, the member list stays empty.
        intent.getStringArrayListExtra(EXTRA_SELECTED_IDS)?.let { viewModel.loadUserData(it) }

        memberAdapter.onItemChildClickListener = UserItemChildClickListener(this)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        val headerView = layoutInflater.inflate(LayoutRes.header_create_room, binding.recyclerView, false)
        // The header is added to the adapter, so adapter positions of member rows are offset by
        // one, and ChooseMemberAdapter corrects for that.
        memberAdapter.addHeaderView(headerView)

        binding.recyclerView.adapter = memberAdapter
        // The !! throws if the header layout lacks this id.
        settingView = headerView.findViewById<View>(ViewIds.advanced_settings_rl)!!
        extendMenu = headerView.findViewById<View>(ViewIds.extended_menus_ll)!!
        settingArrow = headerView.findViewById<ImageView>(ViewIds.advanced_arrow)!!
        settingView.setOnClickListener(this)

        publicLayout = headerView.findViewById<View>(ViewIds.public_ll)!!
        privateLayout = headerView.findViewById<View>(ViewIds.private_ll)!!
        publicLayout.setOnClickListener(this)
        privateLayout.setOnClickListener(this)
        publicIV = headerView.findViewById<ImageView>(ViewIds.public_iv)!!
        privateIV = headerView.findViewById<ImageView>(ViewIds.private_iv)!!
        publicDirectorySV = headerView.findViewById<SwitchView>(ViewIds.publicSV)!!
        squareLayout = headerView.findViewById<View>(ViewIds.suqare_layout)!!
        e2eSV = headerView.findViewById<SwitchView>(ViewIds.e2eSV)!!
        nameET = headerView.findViewById<EditTextWithDel>(ViewIds.roomNameTV)!!
        divView = headerView.findViewById<View>(ViewIds.private_div_view)!!
        // Deferred by 300 ms, so the keyboard request runs after initView has returned rather than
        // during setup.
        nameET.postDelayed(ShowSoftInputRunnable(this),300)
    }

    override fun onClick(view: View) {
        when (view.id) {
            ViewIds.advanced_settings_rl -> {
                // Each tap toggles the extended menu, and the arrow icon changes to match.
                if (extendMenu.visibility == View.VISIBLE) {
                    extendMenu.visibility = View.GONE
                    settingArrow.setImageResource(MipmapIds.arrow_right_icon_grey)
                } else {
                    extendMenu.visibility = View.VISIBLE
                    settingArrow.setImageResource(MipmapIds.arrow_up_icon_grey)
                }
            }
            // Choosing public shows the square layout and hides the divider. The private branch
            // below does the exact opposite.
            ViewIds.public_ll -> {
                publicIV.setImageResource(MipmapIds.single_checked_icon)
                privateIV.setImageResource(MipmapIds.single_unchecked_icon)
                roomPreset = CreateRoomPreset.PRESET_PUBLIC_CHAT
                squareLayout.visibility = View.VISIBLE
                divView.visibility = View.GONE
            }
            ViewIds.private_ll -> {
                privateIV.setImageResource(MipmapIds.single_checked_icon)
                publicIV.setImageResource(MipmapIds.single_unchecked_icon)
                roomPreset = CreateRoomPreset.PRESET_PRIVATE_CHAT
                squareLayout.visibility = View.GONE
                divView.visibility = View.VISIBLE
            }
        }
        // Tracking runs after the click is handled. Any error from it is swallowed, so it never
        // disturbs the click.
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (t: Throwable) {
        }
    }

    /**
     * Delivered on the main thread. The isFinishing check stops a second finish when the screen is
     * already closing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectFinishEvent(selectFinishEvent: EmptySelection) {
        if (this.isFinishing) return
        finish()
    }

    /**
     * The keyboard is hidden before super.finish, while the window still exists.
     */
    override fun finish() {
        hideKeyboard()
        super.finish()
    }

    fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // peekDecorView may return null if no decor view exists yet. In that case nothing is
        // hidden.
        var view: View? = window.peekDecorView()
        if (view != null) imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Each call builds a new popup with a single remove item. The old reference is replaced, and
     * RemoveUserClickListener receives the user and its position.
     */
    fun showMemberMenu(view: View, user: User, position: Int) {
        actionPopup = MorePopupWindow(this,
                                      RemoveUserClickListener(this, user, position))
        val list = ArrayList<FloatMenuItem>()
        list.add(FloatMenuItem(getString(StringRes.btn_remove), true))
        actionPopup!!.setMenuItems(list)
        actionPopup!!.showOrDismiss(view)
    }

    companion object {
        /**
         * Intent extra key for the string list of user ids to preselect.
         */
        const val EXTRA_SELECTED_IDS = "key_select_ids"
    }
}
