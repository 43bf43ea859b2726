/*
 * Binds chat timeline messages into a RecyclerView list that has several row types. The init block
 * pairs each view type id with a layout. On every bind, EventRenderFactory picks a render from the
 * message's root event, and that render fills the row. The public fields showSenderName,
 * multiSelect, searchKeyword, selectedSenderId and selectedEventIds are state shared by all rows
 * and are read during each bind. A change to them therefore shows only after the affected rows are
 * rebound. Partial updates go through bindWithPayloads. Full binds also pass the previous row's
 * item so the render can decide on time headers and collapsed layouts.
 */
package ai.ralnerel.eachchat.android.chat.room

import ai.ralnerel.eachchat.android.chat.MatrixConstant
import app.backup.prefs.AppConfig
import app.chat.render.CallMessageProvider
import app.chat.render.EventRenderFactory
import app.chat.render.FileMessageProvider
import app.chat.render.HiddenMessageProvider
import app.chat.render.ImageMessageProvider
import app.chat.render.MergeRender
import app.chat.render.StateEventTextProvider
import app.chat.render.TextRender
import app.chat.render.UndecryptedMessageHolder
import app.chat.render.VoiceMessageHolder
import app.chat.room.ChatAdapterCallback
import app.chat.room.MessageWrapper
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ChatAdapter(data: MutableList<MessageWrapper> = ArrayList()) : BaseMultiItemQuickAdapter<MessageWrapper, BaseViewHolder>(data) {

    var showSenderName: Boolean = false
    var multiSelect: Boolean = false
    var searchKeyword: String? = null
    var selectedSenderId: String? = null
    var selectedEventIds = mutableListOf<String>()
    /**
     * Read once when the adapter is built. A later change to the receipts setting does not reach
     * an adapter that already exists.
     */
    private val showReceipts = run {
        !AppConfig.isReceiptsDisabled()
    }

    init {
        // view type ids and the item layouts they use
        addItemType(MatrixConstant.LEFT_TEXT_MSG, TextRender.getLayoutRes(false))
        addItemType(MatrixConstant.RIGHT_TEXT_MSG, TextRender.getLayoutRes(true))
        // Literal ids such as 117 use the two-argument layout variant. Each id only takes effect
        // when it equals the item type that a MessageWrapper reports.
        addItemType(117, TextRender.getLayoutRes(true, true))

        addItemType(116, CallMessageProvider.Companion.getLayoutId(false))
        addItemType(115, CallMessageProvider.Companion.getLayoutId(true))
        addItemType(124, CallMessageProvider.Companion.getLayoutId(true, true))

        addItemType(MatrixConstant.LEFT_FILE_MSG, FileMessageProvider.Companion.getLayoutId(false))
        addItemType(MatrixConstant.RIGHT_FILE_MSG, FileMessageProvider.Companion.getLayoutId(true))
        addItemType(118, FileMessageProvider.Companion.getLayoutId(true, true))

        addItemType(MatrixConstant.LEFT_IMAGE_MSG, ImageMessageProvider.Companion.getLayoutId(false))
        addItemType(MatrixConstant.RIGHT_IMAGE_MSG, ImageMessageProvider.Companion.getLayoutId(true))
        addItemType(119, ImageMessageProvider.Companion.getLayoutId(true, true))

        addItemType(MatrixConstant.LEFT_VOICE_MSG, VoiceMessageHolder.getLayoutRes(false))
        addItemType(MatrixConstant.RIGHT_VOICE_MSG, VoiceMessageHolder.getLayoutRes(true))
        addItemType(120, VoiceMessageHolder.getLayoutRes(true, true))

        addItemType(MatrixConstant.LEFT_UNKNOW_MSG, TextRender.getLayoutRes(false))
        addItemType(MatrixConstant.RIGHT_UNKNOW_MSG, TextRender.getLayoutRes(true))
        addItemType(902, TextRender.getLayoutRes(true, true))

        addItemType(MatrixConstant.LEFT_UN_DECRYPT_MSG, UndecryptedMessageHolder.getLayoutRes(false))
        addItemType(MatrixConstant.RIGHT_UN_DECRYPT_MSG, UndecryptedMessageHolder.getLayoutRes(true))
        addItemType(122, UndecryptedMessageHolder.getLayoutRes(true, true))

        addItemType(113, MergeRender.getLayoutRes(false))
        addItemType(114, MergeRender.getLayoutRes(true))
        addItemType(123, MergeRender.getLayoutRes(true, true))

        addItemType(MatrixConstant.HIDE_MSG, HiddenMessageProvider.Companion.getLayoutId())
        addItemType(MatrixConstant.SYS_MSG, StateEventTextProvider.Companion.getLayoutId())
    }

    override fun convertPayloads(helper: BaseViewHolder, item: MessageWrapper, payloads: MutableList<Any>) {
        // The base payload handling runs first, then the render applies its own partial update for
        // multi-select state.
        super.convertPayloads(helper, item, payloads)
        // Any failure is only printed, so a faulty event leaves the row as it was instead of
        // crashing the list.
        try {
            val event = item.timelineEvent.root
            val render = EventRenderFactory.createRender(event)
            render.bindWithPayloads(helper, item, payloads, multiSelect, selectedEventIds)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    override fun convert(helper: BaseViewHolder, item: MessageWrapper) {
        try {
            val event = item.timelineEvent.root
            val render = EventRenderFactory.createRender(event)
            // Send status is drawn only for the user's own messages.
            if (item.isMine) {
                render.bindSendStatus(mContext, helper, item)
            }
            render.bindCheckView(helper, item, multiSelect, selectedEventIds)
            render.bindUserData(mContext, helper, item, showSenderName)
            // The keyword is passed only for the single row whose event id equals
            // selectedSenderId; every other row is bound with null, so it gets no highlighting.
            if (selectedSenderId == item.timelineEvent.eventId){
                render.bindContent(mContext, helper, item, searchKeyword, multiSelect)
            }else{
                render.bindContent(mContext, helper, item, null, multiSelect)
            }

            var preItem: MessageWrapper? = null
            // The row just above this one. At position 0 there is none, so preItem stays null.
            val prePos = helper.adapterPosition - 1
            if (prePos >= 0) {
                preItem = this.data[prePos]
            }
            // A listener is attached only while a search keyword is set. An empty or null keyword
            // clears it, so a recycled render drops any earlier callback.
            if (searchKeyword.isNullOrEmpty()) {
                render.eventListener = null
            } else {
                render.eventListener = ChatAdapterCallback(this)
            }

            if (showReceipts) {
                render.bindCollapsedLayout(helper, item, preItem, multiSelect)
            }
            // Called whether or not receipts are shown, so the time header still compares this row
            // with preItem.
            render.bindSendTimeHeader(helper, item, preItem)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    interface ChatAdapterListener {
        fun onEvent()
    }
}
