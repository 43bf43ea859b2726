/*
 * Builds the room list page. onCreateView inflates the layout and wires up the title-bar actions,
 * the start-chat button and RoomListAdapter with its click listeners. onViewCreated connects
 * HomeViewModel's rooms, unread count, loading, errors and sync state to observers that each
 * receive the fragment itself. The EventBus registration and all observers follow the view's
 * lifetime, not the fragment's.
 */
package ai.ralnerel.eachchat.android.chat.home

import ai.ralnerel.eachchat.android.base.ui.BaseFragment
import ai.ralnerel.eachchat.android.base.ui.LoadingDialog
import ai.ralnerel.eachchat.android.kt.exception.DefaultErrorFormatter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ai.ralnerel.eachchat.android.R
import app.attachment.LayoutRes
import app.backup.prefs.AppConfig
import app.chat.home.HomeViewModel
import app.chat.home.ProgressVisibilityObserver
import app.chat.home.RoomItemChildClickListener
import app.chat.home.RoomListAdapterObserver
import app.chat.home.RoomMoreClickListener
import app.chat.home.StartChatClickListener
import app.chat.home.RoomLongClickListener
import app.chat.home.RoomSearchClickListener
import app.chat.home.SyncStateObserver
import app.chat.home.ToastMessageObserver
import app.chat.home.UnreadCountObserver
import app.resources.MipmapIds
import app.selection.SelectionState
import app.ui.binding.StartChatBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The home screen's default page: the joined rooms with their unread counts, sorted by HomeViewModel. Until the
 * session's first sync has run it shows the loading dialog.
 */
class RoomHomeFragment : BaseFragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: StartChatBinding

    /**
     * Scoped to the fragment, so it outlives a recreated view; it is first created when
     * onViewCreated reads it.
     */
    val viewModel: HomeViewModel by lazy { ViewModelProvider(this).get(HomeViewModel::class.java) }

    /**
     * Created once with the fragment and attached to each new RecyclerView, so its data survives a
     * view recreation.
     */
    val adapter = RoomListAdapter()

    val errorFormatter by lazy { DefaultErrorFormatter(resources) }

    /**
     * Lazy, so requireContext is called only on first use, after the fragment is attached.
     */
    val dialog: LoadingDialog by lazy { LoadingDialog.getInstance(requireContext()) }

    /** True while this page shows the loading dialog. */
    var loadingShown = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = StartChatBinding(null, inflater.inflate(LayoutRes.fragment_room_home, container, false))
        binding.titleBar.setCenterTitle(getString(R.string.message))
        binding.titleBar.addAction(RoomSearchClickListener(MipmapIds.ic_search, this))
        binding.titleBar.addAction(RoomMoreClickListener(MipmapIds.m_base_home_more_icon, this))
        binding.startChatButton.setOnClickListener(StartChatClickListener)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener(RoomItemChildClickListener(this))
        adapter.setOnItemLongClickListener(RoomLongClickListener(this))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers tied to the view's lifecycle are removed when the view is destroyed, so a
        // recreated view doesn't pile up duplicates.
        val owner = viewLifecycleOwner
        viewModel.roomData.observe(owner, RoomListAdapterObserver(this))
        viewModel.unreadCount.observe(owner, UnreadCountObserver(this))
        viewModel.loading.observe(owner, ProgressVisibilityObserver(this))
        viewModel.errorMessage.observe(owner, ToastMessageObserver(this))
        viewModel.session.getSyncStateLive().observe(owner, SyncStateObserver(this))
        // Only a session that hasn't synced yet raises the dialog. Both the fragment's
        // loadingShown and the global AppConfig flag record that it is showing.
        if (!viewModel.session.hasAlreadySynced()) {
            dialog.show()
            loadingShown = true
            AppConfig.setLoadingDialogShowing(true)
        }
        viewModel.observeJoinedRooms(owner)
        // greenrobot EventBus throws if a subscriber registers twice, so this must stay paired
        // with the unregister in onDestroyView.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Members picked from the start-chat screens (not from a room's settings, which handles its own): one for a
     * direct chat, several for a group room; the picker shows the loading dialog until the room opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectConfirmEvent(event: SelectionState) {
        // isNullOrEmpty covers both a null list and an empty one, so startChat always receives at
        // least one id.
        if (isFinishing || event.isFromSettings || event.selectedIds.isNullOrEmpty()) {
            return
        }
        viewModel.startChat(event.activity, event.isDirect, event.isEndToEnd, event.selectedIds)
    }

    fun showDefaultMessage() {
        showLoading(null)
    }
}
