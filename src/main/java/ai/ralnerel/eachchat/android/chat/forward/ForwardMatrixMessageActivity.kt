/*
 * Runs the room picker for forwarding text, attachments, merged events or single events from a
 * source room. ARouter injects the launch extras into the @Autowired fields, and initView then
 * builds the title bar, the list with its header and the ForwardViewModel observers before loading
 * rooms and preparing the merge message. The adapter holds the selection state (selectMode,
 * selectedIds), and it is copied into viewModel.roomNames whenever it changes. EventBus events can
 * drop a room from the selection or close the screen. Every companion entry point ends in
 * startForward, which uses the same extra keys the fields read.
 */
package ai.ralnerel.eachchat.android.chat.forward

import app.base.BaseVmActivity
import app.chat.R
import app.ui.binding.UserSelectBinding
import app.forward.FinishOnTrueObserver
import app.forward.ForwardMatrixMessageBackClickListener
import app.forward.ForwardConfirmCallback
import app.forward.ForwardDialog
import app.forward.ForwardItemChildClickListener
import app.forward.ForwardMatrixDiffObserver
import app.forward.ForwardMultiSelectAction
import app.forward.ForwardSelectionObserver
import app.forward.ForwardSendClickListener
import app.forward.ForwardViewModel
import app.forward.OpenSelectedRoomsClickListener
import app.forward.RoomSelectionEvent
import app.forward.ShowForwardDialogClickListener
import app.backup.prefs.AlertDialogBuilder
import app.backup.prefs.AppConfig
import app.util.DensityUtils
import app.util.ToastUtils2
import app.contacts.api.UserCountService
import app.selection.EmptySelection

import ai.ralnerel.eachchat.android.base.ui.TitleBar

import android.app.Activity
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.matrix.android.sdk.api.session.content.ContentAttachmentData

/**
 * This path must match the one built in startForward, or navigation will not reach this screen.
 */
@Route(path = "/room/forward")
class ForwardMatrixMessageActivity : BaseVmActivity<ForwardViewModel, UserSelectBinding>() {

    /**
     * Filled from the key_forward_texts extra and passed to the view model in loadInitialData.
     */
    @JvmField
    @Autowired(name = "key_forward_texts")
    var forwardTexts: ArrayList<String> = arrayListOf()

    @JvmField
    @Autowired(name = "key_forward_attachments")
    var forwardAttachments: ArrayList<ContentAttachmentData> = arrayListOf()

    /**
     * Set from the isShare argument of the companion forwardContent overloads; it is false unless
     * a caller passes true.
     */
    @JvmField
    @Autowired(name = "key_forward_for_outside")
    var forwardForOutside: Boolean = false

    /**
     * This field is nullable because the injected extra can be null. The key is spelled "kye_" and
     * must match startForward exactly.
     */
    @JvmField
    @Autowired(name = "kye_merge_event_ids")
    var mergeEventIds: ArrayList<String>? = arrayListOf()

    @JvmField
    @Autowired(name = "kye_forward_event_ids")
    var forwardEventIds: ArrayList<String>? = arrayListOf()

    @JvmField
    @Autowired(name = "kye_forward_from_room_id")
    var forwardFromRoomId: String? = ""

    /**
     * initView assigns this. onBackPressed adds it back to the title bar, so initView must run
     * first.
     */
    lateinit var multiSelectItem: TitleBar.TextAction
    val adapter = ForwardEventAdapter()
    val userService by lazy { UserCountService.createService() }

    override fun getLayoutId(): Int = R.layout.activity_forward_matrix_message

    override fun createViewModel(): ForwardViewModel = ForwardViewModel()

    override fun initView() {
        multiSelectItem = ForwardMultiSelectAction(this, getString(R.string.multi))

        binding.titleBar.setActionTextColor(ContextCompat.getColorStateList(this, R.color.black));
        binding.titleBar.setCenterTitleRes(R.string.forward_to).setLeftClickListener(ForwardMatrixMessageBackClickListener(this))
                .addAction(multiSelectItem)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)


        // The header is inflated against the RecyclerView for its layout params but is not
        // attached, because the adapter adds it as a header row.
        val headerView: View = layoutInflater.inflate(R.layout.header_forward_message, binding.recyclerView, false)
        // Router extras may be missing, so fall back to empty values
        if (mergeEventIds == null) {
            mergeEventIds = arrayListOf()
        }
        if (forwardEventIds == null) {
            forwardEventIds = arrayListOf()
        }
        if (forwardFromRoomId == null) {
            forwardFromRoomId = ""
        }

        headerView.requireViewById<View>(R.id.search_layout).setOnClickListener(ForwardSendClickListener(this))

        adapter.addHeaderView(headerView)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener(ForwardItemChildClickListener(this))
        viewModel.roomNames.observe(this, ForwardSelectionObserver(this))
        binding.confirmBtn.setOnClickListener(ShowForwardDialogClickListener(this))
        viewModel.loadingState.observe(this, FinishOnTrueObserver(this))

        binding.personCountTv.setOnClickListener(OpenSelectedRoomsClickListener(this))
        binding.personCountTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.choose_person_arrow, 0)
        binding.personCountTv.compoundDrawablePadding = DensityUtils.dpToPx(this, 4f)

        // The null checks above must run before this point, because the next line uses !! on the
        // three router fields.
        loadInitialData()
        // None of the !! here can throw, because each null was replaced with an empty value above.
        viewModel.prepareMergeMessage(mergeEventIds!!, forwardEventIds!!, forwardFromRoomId!!)
    }


    /**
     * Rooms are requested before roomItems is observed. The observer still receives the latest
     * value once it is attached.
     */
    fun loadInitialData() {
        viewModel.getRooms()
        viewModel.roomItems.observe(this, ForwardMatrixDiffObserver(this))
        viewModel.setForwardContent(forwardTexts, forwardAttachments)
    }


    fun forwardToRoom(roomId: String) {
        // initView runs before showRoom and setForwardContent so the dialog's views exist when
        // they are filled. The content comes from the view model, which loadInitialData filled.
        val dialog = ForwardDialog(this)
        dialog.initView()
        dialog.showRoom(roomId)

        dialog.setCallback(ForwardConfirmCallback(this, roomId))
        dialog.setForwardContent(viewModel.texts, viewModel.attachments, viewModel.selectedEvents)
        dialog.show()
    }


    /**
     * Shows a dialog with a title, a message and one confirm button that has no listener attached.
     */
    fun showConfirmDialog(activity: Activity, titleRes: Int, contentRes: Int) {
        val alertDialog = AlertDialogBuilder(activity).build()
        alertDialog.setTitle(activity.getString(titleRes))
        val builder = alertDialog.setMessage(activity.getString(contentRes))
        builder.setPositiveButtonColor(R.color.ff333333)
        builder.setPositiveButton(R.string.confirm, null)
        builder.show()
    }

    // Only the first attachment is checked; the configured limit is in megabytes
    fun checkAttachmentSize(list: ArrayList<ContentAttachmentData>): Boolean {
        var valid = true
        // An empty list has nothing to check and counts as valid.
        if (list.isEmpty()) {
            return true
        }
        val contentAttachmentData = list[0]
        val fileLimit = AppConfig.uploadFileLimit
        // Worked example: a limit of 10 becomes 10 × 1024 × 1024 = 10,485,760 bytes, so an
        // 11,000,000-byte file shows the toast and returns false. A limit of 0 or less turns the
        // check off.
        if (fileLimit > 0 && contentAttachmentData.size > fileLimit * 1024f * 1024f) {
            ToastUtils2.show(this, getString(R.string.file_is_over_limit))
            valid = false
        }
        return valid
    }

    override fun onBackPressed() {
        // In select mode, back leaves that mode: it restores the multi-select action and title,
        // hides the bottom bar and redraws every row. Otherwise back closes the screen as normal.
        if (adapter.selectMode) {
            binding.titleBar.addAction(multiSelectItem)
            binding.titleBar.setCenterTitleRes(R.string.forward_to)
            adapter.selectMode = false
            binding.bottomLayout.visibility = View.GONE
            adapter.notifyDataSetChanged()
        } else {
            super.onBackPressed()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteSelectUserEvent(event: RoomSelectionEvent) {
        // Events that arrive while the activity is finishing are ignored.
        if (isFinishing) {
            return
        }
        // A selection can only be removed while multi-select is active.
        if (!adapter.selectMode) {
            return
        }
        GlobalScope.launch(Dispatchers.Main) {
            // Any exception inside this block is caught and dropped, so a failed lookup leaves the
            // selection as it was.
            runCatching {

                // Looks up the row for the removed room on the main thread; -1 means it is no
                // longer in the list, and then nothing changes.
                val position = withContext(Dispatchers.Main) {
                    var index = 0
                    adapter.data.forEach {
                        if (it.room.roomId == event.roomId) {
                            return@withContext index
                        }
                        index++
                    }
                    return@withContext -1
                }

                if (position != -1) {
                    adapter.data[position].selected = false
                    adapter.selectedIds.remove(event.roomId)
                    // Adapter positions include the header rows. With one header, data index 2
                    // refreshes adapter row 3.
                    adapter.notifyItemChanged(adapter.headerLayoutCount + position)
                    // Pushing the updated set back into roomNames lets the selection observer
                    // refresh the count display.
                    viewModel.roomNames.value = adapter.selectedIds
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectFinishEvent(selectFinishEvent: EmptySelection) {
        if (isFinishing) {
            return
        }
        // A selection-finished event closes this screen unless it is already finishing.
        finish()
    }

    companion object {
        /**
         * Forwarding content from inside the app passes isShare as false.
         */
        fun forwardContent(texts: ArrayList<String>, attachments: ArrayList<ContentAttachmentData>) {
            forwardContent(texts, attachments, false)
        }

        fun forwardContent(texts: ArrayList<String>, attachments: ArrayList<ContentAttachmentData>, isShare: Boolean) {
            startForward(texts, attachments, arrayListOf(), arrayListOf(), "", isShare)
        }

        /**
         * Only the merge list is filled here. The text, attachment and single-event lists are
         * empty.
         */
        fun forwardMergedEvents(mergeEventIds: ArrayList<String>, fromRoomId: String) {
            startForward(arrayListOf(), arrayListOf(), mergeEventIds, arrayListOf(), fromRoomId, false)
        }

        fun forwardEvents(eventIds: ArrayList<String>, fromRoomId: String) {
            startForward(arrayListOf(), arrayListOf(), arrayListOf(), eventIds, fromRoomId, false)
        }

        /**
         * This entry point sends single events and attachments together. No texts or merge ids are
         * included.
         */
        fun forwardEventsWithAttachments(eventIds: ArrayList<String>, fromRoomId: String, attachments: ArrayList<ContentAttachmentData>) {
            startForward(arrayListOf(), attachments, arrayListOf(), eventIds, fromRoomId, false)
        }

        /**
         * Every list argument is non-null, so a launch from here gives the screen empty lists
         * rather than nulls.
         */
        fun startForward(texts: ArrayList<String>, attachments: ArrayList<ContentAttachmentData>,
                         mergeEventIds: ArrayList<String>, eventIds: ArrayList<String>,
                         fromRoomId: String, isShare: Boolean) {
            ARouter.getInstance().build("/room/forward")
                    .withStringArrayList("kye_merge_event_ids", mergeEventIds)
                    .withStringArrayList("kye_forward_event_ids", eventIds)
                    .withString("kye_forward_from_room_id", fromRoomId)
                    .withStringArrayList("key_forward_texts", texts)
                    .withParcelableArrayList("key_forward_attachments", attachments)
                    .withBoolean("key_forward_for_outside", isShare)
                    .navigation()
        }
    }
}
