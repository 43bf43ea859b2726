/*
 * Abstract base for chat message renderers that fill one BaseViewHolder row from a MessageWrapper.
 * Subclasses supply the summary text and the content binding, and the shared helpers here bind the
 * collapsed layout, the time header, the sender avatar and name, the send status and the
 * multi-select checkbox. Most helpers compare the row with the previous item (preItem) by sender,
 * event type and originServerTs. A previous event whose renderer from EventRenderFactory is a
 * HiddenMessageProvider always counts as a break. State that must survive rebinding is stored on
 * the MessageWrapper itself: isVisible, isExpanded, sendInfo, displayName and caption.
 */
package app.chat.render

import ai.ralnerel.eachchat.android.chat.room.ChatAdapter
import app.resources.AppGlobals
import app.backup.prefs.AppConfig
import app.contacts.store.UserStoreHelper
import app.glide.GlideUtils
import app.glide.MxcUrlResolver
import app.util.TimeFormatter
import app.R
import app.chat.room.MessageWrapper
import app.contacts.dao.ContactsRepository
import app.crypto.keyshare.SessionManager
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.matrix.android.sdk.api.session.events.model.Event

abstract class BaseRender {

    var eventListener: ChatAdapter.ChatAdapterListener? = null

    /**
     * 是否使用按日期分隔的时间栏，并始终显示昵称和发送时间
     */
    val timeHeaderEnabled: Boolean = !AppConfig.isSimpleStyle()

    /**
     * 事件预览信息（纯字符串）
     */
    abstract fun buildSummary(context: Context, event: Event): String

    /**
     * 将事件内容渲染到消息视图中
     */
    abstract fun bindContent(context: Context, helper: BaseViewHolder, item: MessageWrapper, keyword: String?, isMultiMode: Boolean)

    /**
     * 绑定带有payload事件
     */
    open fun bindWithPayloads(helper: BaseViewHolder, item: MessageWrapper, payloads: MutableList<Any>, isMultiMode: Boolean, selectEventIds: List<String>) {
        // A payload rebind refreshes only the selection checkbox and leaves the content, header
        // and avatar as they are; an empty payload list does nothing in this base version.
        if (payloads.isNotEmpty()) {
            bindCheckView(helper, item, isMultiMode, selectEventIds)
        }
    }

    /**
     * 使用折叠布局
     */
    fun bindCollapsedLayout(helper: BaseViewHolder, item: MessageWrapper, preItem: MessageWrapper?, isMultiMode: Boolean) {

        // Converted from dp to pixels for the device density.
        val padding8 = SizeUtils.dp2px(8F)
        val padding16 = SizeUtils.dp2px(16F)

        //同一发送者五分钟内连续发送的文本消息折叠显示
        val isCollapse = preItem != null
                && preItem.timelineEvent.root.senderId == item.timelineEvent.root.senderId
                && item.timelineEvent.root.type == "m.room.message"
                && preItem.timelineEvent.root.type == "m.room.message"
                && isWithinFiveMinutes(item, preItem)


        // Example: the same sender sent text at 10:00:00 and again at 10:04:59, so this row
        // collapses under the previous one. The avatar is made invisible rather than gone, so its
        // space still lines the content up with the row above, and the top padding drops to 0.
        if (isCollapse) {
            //隐藏头像
            helper.setVisible(R.id.user_avatar, false)
            //隐藏用户信息
            helper.setGone(R.id.user_info_ll,false)
            //调整第二层的布局间隔
            val msgContentLayout = helper.getView<LinearLayout>(R.id.msg_content_ll)
            msgContentLayout.setPadding(padding16, 0, padding16, padding8)
        } else {
            //显示头像
            helper.setVisible(R.id.user_avatar, true)
            //显示用户信息
            helper.setGone(R.id.user_info_ll,true)
            //调整第二层的布局间隔
            val msgContentLayout = helper.getView<LinearLayout>(R.id.msg_content_ll)
            msgContentLayout.setPadding(padding16, padding8, padding16, padding8)
        }

        // Applied after the collapse choice, so in multi-select mode the avatar and its space are
        // gone whatever that choice was.
        if (isMultiMode) {
            //多选模式下隐藏头像
            helper.setGone(R.id.user_avatar, false)
        }

    }

    /**
     * 绑定时间视图（根据时间间隔动态隐藏）
     */
    fun bindSendTimeHeader(helper: BaseViewHolder, item: MessageWrapper, preItem: MessageWrapper?) {

        //布局中没有时间栏时跳过时间渲染
        if (helper.getView<View>(R.id.msg_header_layout) == null) {
            return
        }

        //如果当前状态是不显示，而且外界没有要求必须显示，则隐藏时间布局
        if (!item.isVisible && !item.isExpanded) {
            // An item that is neither visible nor expanded keeps its header hidden without
            // recomputing it. Otherwise isVisible is cleared next, so a header that is not
            // expanded is worked out only once; one that was shown stays expanded and is worked
            // out on every bind.
            helper.setGone(R.id.msg_header_layout, false)
            return
        }
        //重置显示标记
        item.isVisible = false

        // Date mode: headers mark a change of day ("today", "yesterday" or a yyyy/MM/dd date)
        // instead of a time gap.
        if (timeHeaderEnabled) {
            //拼接时间栏（用于格式化显示：今天、昨天、日期）
            if (!item.isExpanded) {
                //缺少时间戳时隐藏时间栏
                if (item.timelineEvent.root.originServerTs == null) {
                    helper.setGone(R.id.msg_header_layout, false)
                    return
                }
                if (preItem?.timelineEvent?.root?.originServerTs == null) {
                    helper.setGone(R.id.msg_header_layout, false)
                    return
                }
            }
            // A missing timestamp hides the header, also when the item was already expanded.
            val timestamp = item.timelineEvent.root.originServerTs
            val preTimestamp = preItem?.timelineEvent?.root?.originServerTs
            if (timestamp == null || preTimestamp == null) {
                helper.setGone(R.id.msg_header_layout, false)
                return
            }
            //今天零点的时间戳
            val todayStamp = TimeFormatter.startOfToday()

            //按日期格式化
            val newTimeHeader = TimeUtils.millis2String(timestamp, SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()))
            val oldTimeHeader = TimeUtils.millis2String(preTimestamp, SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()))

            // Example with midnight today as T: this message at T+9h and the previous at T-2h
            // gives "today"; this at T-3h and the previous at T-30h gives "yesterday". If today's
            // message follows one from two days ago, the first two branches fail, and the date
            // string is shown instead.
            when {
                //今天的消息，上一条是昨天的消息
                timestamp >= todayStamp && (todayStamp - 24 * 60 * 60 * 1000 <= preTimestamp) && (todayStamp > preTimestamp) -> {
                    item.isExpanded = true
                    helper.setText(R.id.msg_send_time, R.string.today)
                    helper.setGone(R.id.msg_header_layout, true)
                }
                //昨天以后的消息，上一条是前天的消息
                (timestamp >= todayStamp - 24 * 60 * 60 * 1000) && (timestamp < todayStamp) && (todayStamp - 24 * 60 * 60 * 1000 > preTimestamp) && (todayStamp - 2 * 24 * 60 * 60 * 1000 <= preTimestamp) -> {
                    item.isExpanded = true
                    helper.setText(R.id.msg_send_time, R.string.yesterday)
                    helper.setGone(R.id.msg_header_layout, true)
                }
                //日期与上一条消息不同
                newTimeHeader != oldTimeHeader -> {
                    item.isExpanded = true
                    helper.setText(R.id.msg_send_time, newTimeHeader)
                    helper.setGone(R.id.msg_header_layout, true)
                }
                else -> {
                    // Same day as the previous message, so no header.
                    helper.setGone(R.id.msg_header_layout, false)
                }
            }
        } else {
            //当前时间和上一条消息时间比较是否超过指定的间隔（超过1分钟，或自己已经处于展开状态）
            val isNeedShow = item.isExpanded || isOverTimeInterval(item, preItem, 60)
            if (isNeedShow) {

                // A header can't be shown without a timestamp.
                val timestamp = item.timelineEvent.root.originServerTs ?: kotlin.run {
                    helper.setGone(R.id.msg_header_layout, false)
                    return
                }

                // A null or empty formatted string hides the header and does not mark the item
                // expanded.
                TimeFormatter.formatTime(timestamp)?.takeIf { it.isNotEmpty() }?.let {
                    //标记为已展开
                    item.isExpanded = true
                    helper.setText(R.id.msg_send_time, it)
                    //显示时间栏控件
                    helper.setGone(R.id.msg_header_layout, true)
                } ?: kotlin.run {
                    //隐藏时间栏控件
                    helper.setGone(R.id.msg_header_layout, false)
                }
            } else {
                //隐藏时间栏控件
                helper.setGone(R.id.msg_header_layout, false)
            }
        }


    }

    /**
     * 绑定发送者信息
     */
    fun bindUserData(context: Context, helper: BaseViewHolder, item: MessageWrapper, isDirect: Boolean) {

        //布局中没有头像时跳过
        if (helper.getView<View?>(R.id.user_avatar) == null) {
            return
        }

        //头像点击与长按
        helper.addOnClickListener(R.id.user_avatar)
                .addOnLongClickListener(R.id.user_avatar)

        // The session is taken on the main thread before the coroutine starts. If it is null, the
        // lookup below yields null and the default avatar is shown.
        val application = AppGlobals.appContext
        val session = SessionManager.getOrCreate(application).getCurrentSession()
        val event = item.timelineEvent.root
        // The tag records which item this recycled row is bound to. It is compared once the
        // background lookup returns, so a result meant for an earlier item is dropped.
        helper.itemView.setTag(R.id.user_avatar, item)

        // Launched on the main dispatcher so the view updates run on the UI thread, while the
        // lookup itself switches to IO.
        GlobalScope.launch(Dispatchers.Main) {

            //在IO线程查询发送者信息
            val sendInfoItem = withContext(Dispatchers.IO) {
                // Cached sender info skips the lookup, and displayName keeps whatever an earlier
                // bind stored.
                if (item.sendInfo != null) {
                    return@withContext item.sendInfo
                }
                // A message without a sender id gets no info, which leads to the hidden name and
                // the default avatar.
                if (event.senderId.isNullOrEmpty()) {
                    return@withContext null
                }
                val senderId = event.senderId!!
                //从会话中获取用户信息
                session?.getUser(senderId)?.let { userInfo ->
                    return@withContext userInfo.also {
                        //昵称优先取本地通讯录，其次取组织用户，最后取用户信息中的昵称
                        ContactsRepository.getInstance().findByMatrixId(senderId)
                            ?.let { contactsItem ->
                                item.displayName = contactsItem.displayName
                                // The contact entry supplies both the name and the title stored in
                                // caption.
                                item.caption = contactsItem.userTitle
                            } ?: kotlin.run {
                                // With no contact entry, the name comes from the stored basic
                                // user, and only an empty or missing name there falls back to the
                                // session user's displayName.
                                val basicUserInfoBean = UserStoreHelper.getBasicUserByMatrixId(event.senderId)
                                if (!basicUserInfoBean?.name.isNullOrEmpty()) {
                                    item.displayName = basicUserInfoBean?.name
                                } else {
                                    item.displayName = it.displayName
                                }
                            }
                    }
                }
                // Reached only when the session has no user for this id.
                null
            }

            // The row may have been rebound to another message during the lookup.
            if (helper.itemView.getTag(R.id.user_avatar) !== item) return@launch

            // Failures are only printed.
            runCatching {
                //刷新用户头像和昵称
                if (sendInfoItem != null) {

                    // Cached on the item so later binds skip the IO lookup.
                    item.sendInfo = sendInfoItem

                    //刷新昵称
                    if (helper.getView<View>(R.id.user_name) != null) {
                        helper.setText(R.id.user_name, item.displayName)
                        // Date mode always shows the name. Otherwise it appears only on other
                        // people's messages in group rooms.
                        if(timeHeaderEnabled){
                            helper.setGone(R.id.user_name, true)
                        }else{
                            //非自己发送且不是单聊时显示昵称
                            helper.setGone(R.id.user_name, !item.isMine && !isDirect)
                        }
                    }

                    //刷新头像
                    GlideUtils.loadSafely(
                        context, helper.getView(R.id.user_avatar) as ImageView,
                        MxcUrlResolver.resolveMxc(sendInfoItem.avatarUrl), R.drawable.default_person_icon
                    )

                } else {
                    //隐藏昵称
                    if (helper.getView<View>(R.id.user_name) != null) helper.setGone(R.id.user_name, false)
                    //设置默认头像
                    helper.setImageResource(R.id.user_avatar, R.drawable.default_person_icon)
                }

                // Date mode also shows each message's HH:mm time beside the name, and hides that
                // view when the event has no timestamp.
                if (timeHeaderEnabled) {
                    //展示发送时间
                    val eventSendTime = event.originServerTs?.let {
                        TimeUtils.millis2String(it, SimpleDateFormat("HH:mm", Locale.getDefault()))
                    }
                    helper.setGone(R.id.send_time_tv, eventSendTime != null)
                    helper.setText(R.id.send_time_tv, eventSendTime.orEmpty())
                }
            }.onFailure {
                // A failure while updating the views leaves the row as it was.
                it.printStackTrace()
            }

        }
    }

    /**
     * 绑定发送状态
     */
    fun bindSendStatus(context: Context, helper: BaseViewHolder, item: MessageWrapper) {

        //布局中没有发送状态控件时跳过
        if (helper.getView<View?>(R.id.message_status_layout) == null) {
            // Layouts without a status area are skipped.
            return
        }

        // Rows are recycled, so any icon, animation and click listener left from an earlier
        // message are cleared before the new state is applied.
        val timelineEvent = item.timelineEvent
        val event = timelineEvent.root
        val imageView = helper.getView<ImageView>(R.id.message_status)
        //初始化状态
        helper.setVisible(R.id.message_status_layout, false)
            .setGone(R.id.message_status, false)
        imageView.clearAnimation()
        imageView.setOnClickListener(null)

        // A sent message matches neither flag and ends with the status area invisible, keeping its
        // space.
        val isSending = event.sendState.isSending()
        val isFailed = event.sendState.hasFailed()
        if (isSending) {
            helper.setVisible(R.id.message_status_layout, true)
                .setGone(R.id.message_status, true)
                .setImageResource(R.id.message_status, R.drawable.message_sending)
            //加载动画
            val loadingAnimation = RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            // One full turn around the icon's centre every 3000 ms, repeated until the animation
            // is cleared at the next bind.
            loadingAnimation.duration = 3000
            loadingAnimation.repeatCount = Animation.INFINITE
            loadingAnimation.interpolator = LinearInterpolator()
            imageView.animation = loadingAnimation
            loadingAnimation.startNow()
        } else if (isFailed) {
            // A failed message shows the error icon, and tapping it hands this item to
            // ResendClickListener.
            helper.setVisible(R.id.message_status_layout, true)
                .setGone(R.id.message_status, true)
                .setImageResource(R.id.message_status, R.drawable.message_send_msg_error)
            helper.getView<View>(R.id.message_status).setOnClickListener(
                ResendClickListener(
                    context,
                    item
                )
            )
        }
    }

    /**
     * 选择样式控件
     */
    fun bindCheckView(helper: BaseViewHolder, item: MessageWrapper, isMultiMode: Boolean, selectEventIds: List<String>) {
        // Layouts without a checkbox are skipped.
        if (helper.getView<ImageView>(R.id.check_view) != null) {
            val event = item.timelineEvent.root
            // Messages with no event id or not yet sent show the disabled icon, because selection
            // is keyed by eventId.
            if (event.eventId.isNullOrEmpty() || !event.sendState.isSent()) {
                helper.setImageResource(R.id.check_view, R.drawable.select_contacts_disable)
            } else {
                // Checked state comes only from membership of the eventId in selectEventIds.
                if (selectEventIds.contains(event.eventId)) {
                    helper.setImageResource(R.id.check_view, R.drawable.chat_item_checked)
                } else {
                    helper.setImageResource(R.id.check_view, R.drawable.chat_item_uncheck)
                }
            }
            //仅在多选模式下显示
            helper.setGone(R.id.check_view, isMultiMode)
            // Checkbox taps are passed to the adapter's child click handling.
            helper.addOnClickListener(R.id.check_view)
        }
    }

    /**
     * 是否超过了指定的时间间隔
     */
    fun isOverTimeInterval(item: MessageWrapper?, preItem: MessageWrapper?, timeInterval: Long): Boolean {

        // A missing item or previous item counts as a break, so the header shows.
        if (preItem == null || item == null) {
            return true
        }

        //缺少时间戳时视为超过间隔
        if (item.timelineEvent.root.originServerTs == null || preItem.timelineEvent.root.originServerTs == null) {
            return true
        }

        //上一条消息为隐藏类型时视为超过间隔
        if (EventRenderFactory.createRender(preItem.timelineEvent.root) is HiddenMessageProvider) {
            // A hidden previous message can't anchor the gap, so it counts as a break.
            return true
        }

        //按秒比较时间间隔
        try {
            // The gap is turned from milliseconds into whole seconds by integer division, so
            // 119,999 ms becomes 119 s. A negative gap, where the previous message is later,
            // returns false.
            val timeGap = (item.timelineEvent.root.originServerTs!! - preItem.timelineEvent.root.originServerTs!!) / 1000
            return timeGap >= timeInterval
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Only reached after an exception, which also counts as a break.
        return true
    }

    /**
     * 五分钟内
     */
    fun isWithinFiveMinutes(item: MessageWrapper, preItem: MessageWrapper):Boolean{

        // Without both timestamps there is no collapse.
        if (item.timelineEvent.root.originServerTs ==null || preItem.timelineEvent.root.originServerTs==null) {
            return false
        }

        //上一条消息为隐藏类型时不折叠
        if (EventRenderFactory.createRender(preItem.timelineEvent.root) is HiddenMessageProvider) {
            // A hidden previous message never starts a collapsed run.
            return false
        }

        // The limit is strictly under 300,000 ms, so a gap of 299,999 ms collapses and one of
        // 300,000 ms does not. A negative difference also counts as within.
        return (item.timelineEvent.root.originServerTs!! - preItem.timelineEvent.root.originServerTs!!) < 5 * 60 * 1000

    }

}
