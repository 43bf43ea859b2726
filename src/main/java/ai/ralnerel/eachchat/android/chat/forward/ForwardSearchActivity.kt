/*
 * Lets the user search rooms and pick one or several as targets for forwarding texts, attachments
 * or messages taken from another room. Callers start it through navigate, which packs the content
 * and options into router extras that the Autowired fields receive by key. initView connects the
 * search field, list and buttons to listener classes that call back into this activity, and hands
 * the content and event ids to the view model. Search results come back through showSearchResults.
 * The selected ids live both in the adapter's selectedIds and in the view model's roomNames, and
 * onDeleteSelectUserEvent keeps the two in step.
 */
package ai.ralnerel.eachchat.android.chat.forward

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVmActivity
import app.attachment.MipmapIds
import app.resources.LayoutIds
import app.ui.binding.SearchUserSelectBinding
import app.forward.ForwardBackClickListener
import app.forward.ForwardConfirmClickListener
import app.forward.ForwardDialog
import app.forward.ForwardSearchItemClickListener
import app.forward.ForwardSearchTextWatcher
import app.forward.ForwardSearchViewModel
import app.forward.ForwardSelectedClickListener
import app.forward.ForwardShareCallback
import app.forward.RoomSelectionEvent
import app.forward.SearchResultObserver
import app.forward.SelectCountObserver
import app.forward.SelectableRoom
import app.util.DensityUtils
import app.util.StatusBarUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.matrix.android.sdk.api.session.content.ContentAttachmentData

@Route(path = "/room/forward/search")
class ForwardSearchActivity : BaseVmActivity<ForwardSearchViewModel, SearchUserSelectBinding>() {

    /**
     * Filled from the router extra of the same key; navigate sets it from its isShare argument.
     */
    @Autowired(name = "key_forward_for_outside")
    @JvmField
    var forwardForOutside = false

    /**
     * When true the adapter lets several rooms be ticked, and initView makes the bottom bar with
     * the count and confirm button visible.
     */
    @Autowired(name = "key_multi_mode")
    @JvmField
    var multiMode = false

    var searchJob : Job? = null
    /**
     * Holds the search results and the set of selected room ids, which the listeners and the event
     * handler read and change.
     */
    val adapter = ForwardEventAdapter()

    @Autowired(name = "key_forward_texts")
    @JvmField
    var forwardTexts = arrayListOf<String>()

    @Autowired(name = "key_forward_attachments")
    @JvmField
    var forwardAttachments = arrayListOf<ContentAttachmentData>()

    /**
     * Rooms already chosen by the caller; initView copies them into the adapter and the view model
     * so they show as ticked and counted.
     */
    @Autowired(name = "key_select_roomid")
    @JvmField
    var selectedRoomIds = arrayListOf<String>()

    /**
     * Passed together with forwardEventIds and fromRoomId to prepareMergeMessage at the end of
     * initView.
     */
    @Autowired(name = "kye_merge_event_ids")
    @JvmField
    var mergeEventIds = arrayListOf<String>()

    @Autowired(name = "kye_forward_event_ids")
    @JvmField
    var forwardEventIds = arrayListOf<String>()

    @Autowired(name = "kye_forward_from_room_id")
    @JvmField
    var fromRoomId: String = ""

    companion object {
        /**
         * Starts this activity. Each argument goes under the key read by one Autowired field, so a
         * key changed here must also change on that field.
         */
        fun navigate(
            texts: ArrayList<String>,
            attachments: ArrayList<ContentAttachmentData>,
            isShare: Boolean,
            multiMode: Boolean,
            roomIds: ArrayList<String>,
            mergeEventIds: ArrayList<String>,
            eventIds: ArrayList<String>,
            fromRoomId: String,
        ) {
            ARouter.getInstance()
                .build("/room/forward/search")
                .withStringArrayList("key_forward_texts", texts)
                .withParcelableArrayList(
                    "key_forward_attachments",
                    attachments
                )
                .withBoolean(
                    "key_forward_for_outside",
                    isShare
                )
                .withBoolean(
                    "key_multi_mode",
                    multiMode
                )
                .withStringArrayList(
                    "key_select_roomid",
                    roomIds
                )
                .withStringArrayList(
                    "kye_forward_event_ids",
                    eventIds
                )
                .withString(
                    "kye_forward_from_room_id",
                    fromRoomId
                )
                .withStringArrayList(
                    "kye_merge_event_ids",
                    mergeEventIds
                )
                .navigation()
        }
    }

    override fun getLayoutId(): Int = LayoutIds.activity_forward_search

    override fun initView() {
        adapter.selectMode = multiMode
        // The title bar gets the status bar height plus 10 dp of padding above and 10 dp below,
        // both converted to pixels.
        val bottom = DensityUtils.dpToPx(this, 10f)
        binding.searchTitleBar.root.setPadding(0, StatusBarUtils.getStatusBarHeight(this) + bottom, 0, bottom)
        binding.searchTitleBar.etSearch.addTextChangedListener(ForwardSearchTextWatcher(this))
        binding.searchTitleBar.backIv.setOnClickListener(ForwardBackClickListener(this))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.selectedIds.addAll(selectedRoomIds)
        adapter.setOnItemChildClickListener(ForwardSearchItemClickListener(this))
        // The forward content has to reach the view model here, because showForwardDialog later
        // reads it back from the view model.
        viewModel.setForwardContent(forwardTexts, forwardAttachments)
        viewModel.searchResult.observe(this, SearchResultObserver(this))
        // Seeding roomNames before observing lets SelectCountObserver show the count of the
        // pre-selected rooms straight away.
        viewModel.roomNames.value = selectedRoomIds
        viewModel.roomNames.observe(this, SelectCountObserver(this))
        binding.confirmBtn.setOnClickListener(ForwardConfirmClickListener(this))
        binding.personCountTv.setOnClickListener(ForwardSelectedClickListener(this))
        binding.personCountTv.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, MipmapIds.choose_person_arrow, 0
        )
        binding.personCountTv
            .compoundDrawablePadding = DensityUtils.dpToPx(this, 4f)
        // The bottom bar is only made visible here, and only in multi mode.
        if (adapter.selectMode)
            binding.bottomLayout.visibility = View.VISIBLE

        viewModel.prepareMergeMessage(mergeEventIds, forwardEventIds, fromRoomId)
    }

    override fun createViewModel(): ForwardSearchViewModel = ForwardSearchViewModel()

    fun showSearchResults(forwardRooms: List<SelectableRoom>?) {
        // Results that arrive once the activity is finishing or destroyed are dropped.
        if (isFinishing || isDestroyed) return
        adapter.setNewData(forwardRooms)
    }

    fun showForwardDialog(roomId: String) {
        // The dialog is built, pointed at the room, and given its callback and content before it
        // is shown.
        val forwardDialog = ForwardDialog(this)
        forwardDialog.initView()
        forwardDialog.showRoom(roomId)
        forwardDialog.setCallback(ForwardShareCallback(this, roomId))
        forwardDialog.setForwardContent(
            viewModel.texts,
            viewModel.attachments,
            viewModel.selectedEvents
        )
        forwardDialog.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteSelectUserEvent(event: RoomSelectionEvent) {
        // Handles a room being removed from the selection elsewhere; it is ignored outside multi
        // mode or while finishing.
        if (!isFinishing && adapter.selectMode) {
            GlobalScope.launch(Dispatchers.Main) {
                // Any exception thrown during the lookup or the update is caught and dropped.
                runCatching {
                    // Finds the index of the row with the event's room id, or -1 when that room is
                    // not among the current results, on the IO dispatcher; the update below runs
                    // back on Main.
                    val pos = withContext(Dispatchers.IO) {
                        adapter.data.forEachIndexed { index, rawFriendBean ->
                            if (rawFriendBean.room.roomId == event.roomId) {
                                return@withContext index
                            }
                        }
                        return@withContext -1
                    }
                    if (pos != -1) {
                        adapter.data[pos].selected = false
                        adapter.selectedIds.remove(event.roomId)
                        // Adapter positions count header rows first, so with one header the data
                        // row at index 2 is refreshed at position 3.
                        adapter.notifyItemChanged(adapter.headerLayoutCount + pos)
                        // Setting roomNames to the updated ids makes SelectCountObserver refresh
                        // the count.
                        viewModel.roomNames.value = adapter.selectedIds
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard using the search field's window token whenever the screen leaves the
        // foreground.
        val inputManger = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val text = binding.searchTitleBar.etSearch
        inputManger.hideSoftInputFromWindow(text.windowToken, 0)
    }

    override fun onResume() {
        super.onResume()
        // Refocuses the search field and asks for the keyboard each time the screen comes back.
        binding.searchTitleBar.etSearch.requestFocus()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }


}
