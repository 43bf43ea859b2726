/*
 * Builds and fills a confirmation dialog that previews content being forwarded and the room or
 * rooms it goes to. A caller first runs initView, which inflates the layout, binds the views and
 * sizes the dialog. It then calls showRoom for a single target or showRoomAvatars for several,
 * then setForwardContent, setCallback and show. Each of these returns the same instance, so the
 * calls can be chained. Room and user data come from the current session held in roomStore, and
 * cancel and confirm clicks are handed to ForwardDialogClickListener, which receives this dialog.
 */
package app.forward

import ai.ralnerel.eachchat.android.matrix.bean.MessageMergeContent
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.view.Display
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.AppGlobals
import app.attachment.MipmapIds
import app.attachment.LayoutRes
import app.attachment.StringRes
import app.attachment.StyleRes
import app.attachment.ViewIds
import app.base.getContactName
import app.crypto.keyshare.SessionManager
import app.glide.GlideUtils
import app.util.AvatarPlaceholder
import app.util.DensityUtils
import com.bumptech.glide.Glide
import com.zhy.view.flowlayout.FlowLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.matrix.android.sdk.api.session.content.ContentAttachmentData
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.events.model.toModel
import org.matrix.android.sdk.api.session.room.model.message.MessageContent
import org.matrix.android.sdk.api.session.room.model.message.MessageFileContent
import org.matrix.android.sdk.api.session.room.model.message.MessageTextContent

/**
 * Every view field is lateinit and assigned only in initView, so any other method called before it
 * throws UninitializedPropertyAccessException.
 */
class ForwardDialog(private val context: Context) {

    /**
     * Read once at construction; initView uses it to get the screen width in pixels.
     */
    private val display: Display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
    /**
     * Public so callers can reach the dialog and the input field, but only after initView has
     * assigned them.
     */
    lateinit var dialog: Dialog
    lateinit var editText: EditText
    private lateinit var forwardIv: ImageView
    private lateinit var forwardTv: TextView

    private lateinit var cancelView: View
    private lateinit var confirmView: View

    private lateinit var avatarIv: ImageView
    private lateinit var avatarTv: TextView
    private lateinit var userNameTv: TextView

    private lateinit var roomLayout: LinearLayout

    private lateinit var avatarContainer: FlowLayout

    /**
     * Nullable: when there is no current session, getRoom is skipped through the safe calls and no
     * room or avatar is shown.
     */
    private val roomStore = SessionManager.getOrCreate(AppGlobals.appContext).getCurrentSession()

    /**
     * Stays 0 until initView runs; showRoomAvatars sizes its tiles from it, so it depends on
     * initView having run first.
     */
    private var dialogWidth: Int = 0

    private val clickListener = ForwardDialogClickListener(this)

    /**
     * Only setCallback can assign this; other code may read it.
     */
    var callback: Callback? = null
        private set

    fun initView(): ForwardDialog {
        val contentView = View.inflate(context, LayoutRes.dialog_forward_with_message, null)
        val root = contentView.requireViewById<View>(ViewIds.forward_root)

        editText = contentView.requireViewById(ViewIds.forward_edit)
        forwardTv = contentView.requireViewById(ViewIds.forward_tv)
        forwardIv = contentView.requireViewById(ViewIds.forward_iv)
        cancelView = contentView.requireViewById(ViewIds.cancel_tv)
        confirmView = contentView.requireViewById(ViewIds.confirm_tv)
        avatarIv = contentView.requireViewById(ViewIds.avatar_iv)
        avatarTv = contentView.requireViewById(ViewIds.avatar_tv)
        userNameTv = contentView.requireViewById(ViewIds.user_name_tv)
        roomLayout = contentView.requireViewById(ViewIds.room_layout)
        avatarContainer = contentView.requireViewById(ViewIds.avatar_container_fl)

        cancelView.setOnClickListener(clickListener)
        confirmView.setOnClickListener(clickListener)

        // The dialog is created here, so show fails if initView has not run.
        dialog = Dialog(context, StyleRes.AlertDialogStyle)
        dialog.setContentView(contentView)
        val p = Point()
        display.getSize(p)
        val width = p.x
        // The dialog takes 80% of the screen width
        dialogWidth = (width * 0.8).toInt()
        // Fixes the root width to dialogWidth and lets its height follow the content.
        root.layoutParams = FrameLayout.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        return this
    }

    /**
     * Switches to the multi-room view, rebuilding the avatar grid from scratch on each call.
     */
    fun showRoomAvatars(roomIds: List<String>): ForwardDialog {

        roomLayout.visibility = View.GONE
        avatarContainer.visibility = View.VISIBLE

        // Starts at 1 and rises per added avatar, so the check below stops adding once nine are in
        // the grid.
        var childCount = 1
        // Inner width after 20dp of padding on each side and four 10dp gaps; for example, an 800px
        // dialog at density 2 gives 800 - 80 - 80 = 640px, so each tile below is 128px square.
        val roomLayoutWidth = dialogWidth - DensityUtils.dpToPx(context, 20f) * 2 - DensityUtils.dpToPx(context, 10f) * 4
        val roomMargin = DensityUtils.dpToPx(context, 10f)
        val row2Padding = DensityUtils.dpToPx(context, 5f)
        val iconMargin = DensityUtils.dpToPx(context, 6f)

        avatarContainer.removeAllViews()

        roomIds.forEach {
            val room = roomStore?.getRoom(it)
            // Rooms that are missing or have no summary are skipped and not counted toward the
            // nine.
            if (room?.roomSummary() == null) return@forEach
            var defaultRes = MipmapIds.default_room_icon
            if (room.roomSummary()!!.isDirect) {
                defaultRes = MipmapIds.default_person_icon
            }
            // At most nine avatars are shown
            if (childCount >= 10) return@forEach

            val image = ImageView(context)
            val textIconView = TextView(context)

            var childParams = LinearLayout.LayoutParams(
                    roomLayoutWidth / 5,
                    roomLayoutWidth / 5)
            // Only top and left margins are set, so tiles are spaced from the tile above and to
            // their left.
            childParams.setMargins(iconMargin, iconMargin, 0, 0)

            var avatarUrl = room.roomSummary()?.avatarUrl
            // A text avatar is used only for a non-direct room with no avatar URL and a non-empty
            // display name; every other case falls through to the image tile below.
            if (avatarUrl.isNullOrEmpty() && room.roomSummary()?.isDirect != true) {
                avatarUrl = room.roomSummary()?.displayName
                if (!avatarUrl.isNullOrEmpty()) {
                    // No avatar picture: show a text avatar built from the room name
                    textIconView.layoutParams = childParams
                    textIconView.setGravity(Gravity.CENTER)
                    textIconView.textSize = 20.0f
                    textIconView.setTextColor(Color.WHITE)
                    textIconView.setTypeface(Typeface.DEFAULT_BOLD)
                    avatarContainer.addView(textIconView)
                    AvatarPlaceholder.bindAvatar(textIconView, room.roomSummary()?.displayName, room.roomSummary()?.avatarUrl)
                    // The return skips the image tile, so each room adds exactly one view.
                    childCount++
                    return@forEach
                }
            }

            image.layoutParams = childParams
            avatarContainer.addView(image)
            // The fallback resource is the person icon for direct rooms and the room icon
            // otherwise.
            GlideUtils.loadSafely(context, image, room.roomSummary()?.avatarUrl, defaultRes)
            childCount++
        }
        return this
    }

    /**
     * Switches to the single-room row and fills its name and avatar; an unknown room or one with
     * no summary leaves the row unfilled.
     */
    fun showRoom(roomId: String): ForwardDialog {
        roomLayout.visibility = View.VISIBLE
        avatarContainer.visibility = View.GONE
        roomStore?.getRoom(roomId)?.let { room ->
            val roomSummary = room.roomSummary() ?: return@let
            var defaultRes = MipmapIds.default_room_icon
            // Mutable because the coroutine below may swap in a contact name before showing it.
            var roomName: String? = roomSummary.displayName

            if (roomSummary.isDirect) {
                defaultRes = MipmapIds.default_person_icon
                // For a direct room with no other member IDs, the name view is never set here.
                if (roomSummary.otherMemberIds.isNotEmpty()) {
                    // Look up the other member's contact name in the background, then show it
                    GlobalScope.launch(Dispatchers.Main) {
                        runCatching {
                            withContext(Dispatchers.IO) {
                                // Only the first other member is looked up.
                                val roomUser = roomStore.getUser(roomSummary.otherMemberIds[0])
                                if (roomUser != null) {
                                    val contactName = getContactName(roomUser.displayName, roomUser.userId)
                                    if (!contactName.isNullOrEmpty()) {
                                        roomName = contactName
                                    }
                                }
                            }
                            userNameTv.text = roomName
                        }.exceptionOrNull()?.printStackTrace()
                    }
                }
            } else {
                userNameTv.text = roomName
            }

            val avatarUrl = room.roomSummary()?.avatarUrl
            // Same text-avatar rule as the grid, minus the name check. Returning early leaves
            // avatarIv hidden and unloaded.
            if (avatarUrl.isNullOrEmpty() && room.roomSummary()?.isDirect != true) {
                avatarTv.visibility = View.VISIBLE
                avatarIv.visibility = View.GONE
                AvatarPlaceholder.bindAvatar(avatarTv, room.roomSummary()?.displayName, room.roomSummary()?.avatarUrl)
                // Qualified return leaves showRoom itself from inside the inline let block.
                return this@ForwardDialog
            }

            GlideUtils.loadSafely(context, avatarIv, room.roomSummary()?.avatarUrl, defaultRes)
        }
        return this
    }

    /**
     * Previews only one kind of content, in fixed precedence: the first input text, otherwise the
     * first attachment, otherwise the forwarded events. If all three lists are empty, nothing
     * changes.
     */
    fun setForwardContent(inputTexts: ArrayList<String>, attachments: ArrayList<ContentAttachmentData>, forwardEvent: List<Event>): ForwardDialog {
        if (forwardEvent.isEmpty() && inputTexts.isEmpty() && attachments.isEmpty()) return this
        // Texts and attachments return before this is read, so in the event branch it reduces to
        // forwardEvent.size > 1.
        var isMutli: Boolean = forwardEvent.size > 1 || inputTexts.size > 1 || attachments.size > 1

        if (inputTexts.isNotEmpty()) {
            forwardIv.visibility = View.GONE
            forwardTv.visibility = View.VISIBLE
            forwardTv.text = inputTexts[0]
            return this
        }

        if (attachments.isNotEmpty()) {
            val firstItem = attachments[0]
            // Attachment types other than IMAGE and FILE leave both preview views as they were.
            if (firstItem.type == ContentAttachmentData.Type.IMAGE) {
                forwardIv.visibility = View.VISIBLE
                forwardTv.visibility = View.GONE
                GlideUtils.loadUrl(context, forwardIv, firstItem.queryUri.toString(), 0)
            } else if (firstItem.type == ContentAttachmentData.Type.FILE) {
                forwardIv.visibility = View.GONE
                forwardTv.visibility = View.VISIBLE
                forwardTv.text = "${context.getString(StringRes.file_message_content)}${firstItem.name}"
            }
            return this
        }

        if (forwardEvent.isNotEmpty()) {
            val firstContent = forwardEvent[0]
            // An event whose content does not parse as MessageContent leaves the preview
            // untouched.
            val model = firstContent.getClearContent().toModel<MessageContent>() ?: return this
            val type = model.msgType

            forwardIv.visibility = View.GONE
            forwardTv.visibility = View.VISIBLE

            // With several events, no per-type preview is shown: for 3 events, the text is the
            // one-by-one label followed by the count string formatted with 3.
            if (isMutli) {
                val up = context.getString(StringRes.forward_one_by_one)
                val down = String.format(context.getString(StringRes.forward_mutli_count), forwardEvent.size)
                forwardTv.text = "$up$down"
                return this
            }

            // Dispatches on the first event's msgtype string.
            when (type) {
                "m.text" -> {
                    val textModel = firstContent.getClearContent().toModel<MessageTextContent>() ?: return this
                    forwardTv.text = textModel.body
                }
                "m.image" -> {
                    forwardIv.visibility = View.VISIBLE
                    forwardTv.visibility = View.GONE
                    // The Event object itself is passed as the Glide model, not a URL.
                    Glide.with(context)
                            .load(firstContent)
                            .centerCrop()
                            .into(forwardIv)
                }
                "m.file" -> {
                    val fileModel = firstContent.getClearContent().toModel<MessageFileContent>() ?: return this
                    forwardTv.text = "${context.getString(StringRes.file_message_content)}${fileModel.body}"
                }
                "each.chat.merge" -> {
                    // Merged messages show a label plus the number of events inside the merge.
                    val mergeModel = firstContent.getClearContent().toModel<MessageMergeContent>() ?: return this
                    val up = context.getString(StringRes.combine_message_content)
                    val down = String.format(context.getString(StringRes.forward_mutli_count), mergeModel.events?.size)
                    forwardTv.text = "$up$down"
                }
                else -> {
                    // Unknown message types hide both views, so no preview is shown.
                    forwardIv.visibility = View.GONE
                    forwardTv.visibility = View.GONE
                }
            }
        }
        return this
    }

    /**
     * Requires initView to have created the dialog.
     */
    fun show() {
        dialog.show()
    }

    fun setCallback(callback: Callback): ForwardDialog {
        this.callback = callback
        return this
    }

    /**
     * Nothing in this class calls onSelect; other code holding the dialog can reach it through the
     * public callback.
     */
    interface Callback {
        fun onSelect(roomId: String)
    }
}
