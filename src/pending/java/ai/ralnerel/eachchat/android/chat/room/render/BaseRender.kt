/*
 * Shared binding for chat message rows: subclasses bind the message content and produce summary
 * text, while the base fills in sender details, send state and selection state. Each helper first
 * checks that the row layout has the view it needs and returns otherwise, so it can be called on
 * layouts without an avatar, status area or check box. bindUserData resolves the sender off the
 * main thread and caches it on the wrapper.
 */
package ai.ralnerel.eachchat.android.chat.room.render

import ai.ralnerel.eachchat.android.base.BaseModule
import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.base.glide.resolveMxc
import ai.ralnerel.eachchat.android.base.store.helper.user.UserStoreHelper
import ai.ralnerel.eachchat.android.chat.R
import ai.ralnerel.eachchat.android.chat.Service
import ai.ralnerel.eachchat.android.chat.room.TimelineEventWrap
import ai.ralnerel.eachchat.android.kt.room.AppDatabase
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.matrix.android.sdk.api.session.events.model.Event

abstract class BaseRender {
  abstract fun bindData(context: Context, helper: BaseViewHolder, timelineEventWrap: TimelineEventWrap)

  /**
   * When item.user is already set, the display name worked out on an earlier bind is reused as is.
   */
  fun bindUserData(context: Context, helper: BaseViewHolder, item: TimelineEventWrap) {
    if (helper.getView<View>(R.id.user_avatar) == null) return
    // Registers avatar click and long-click with the adapter's child-view listeners.
    helper.addOnClickListener(R.id.user_avatar).addOnLongClickListener(R.id.user_avatar)
    val session = Service.session
    val event = item.timelineEvent.root
    // The lookup runs on IO and the views update on Main; a sender with no id, or one the session
    // does not know, yields null.
    GlobalScope.launch(Dispatchers.Main) {
      val user = withContext(Dispatchers.IO) {
        if (item.user != null) return@withContext item.user
        val userId = event.senderId
        if (userId.isNullOrEmpty()) return@withContext null
        val user = session.getUser(userId) ?: return@withContext null
        // A local contact's title wins, then the stored brief user's name, then the Matrix display name
        val contact = AppDatabase.getInstance(BaseModule.getContext()).contactDao().getContactByMatrixId(userId)
        if (contact != null) {
          item.displayName = contact.mainTitle
          return@withContext user
        }
        val briefUser = UserStoreHelper.getBriefUserByMatrixId(userId)
        if (briefUser != null && !briefUser.displayName.isNullOrEmpty()) {
          item.displayName = briefUser.displayName
          return@withContext user
        }
        item.displayName = user.displayName
        return@withContext user
      }
      if (user != null) {
        // Cached so the next bind of this item returns at once from the IO block.
        item.user = user
        if (helper.getView<View>(R.id.user_name) != null) {
          // The name is shown only for messages from other users.
          helper.setGone(R.id.user_name, !item.isMe).setText(R.id.user_name, item.displayName)
        }
        User.loadAvatar(context, user.avatarUrl.resolveMxc(), helper.getView(R.id.user_avatar))
      } else {
        // With no user, the name stays hidden and the default avatar is shown.
        if (helper.getView<View>(R.id.user_name) != null) helper.setGone(R.id.user_name, false)
        helper.setImageResource(R.id.user_avatar, R.mipmap.default_person_icon)
      }
    }
  }

  @SuppressLint("CheckResult")
  fun bindMessageStatus(helper: BaseViewHolder, item: TimelineEventWrap) {
    if (helper.getView<View>(R.id.message_status_layout) == null) return
    val event = item.timelineEvent.root
    val statusIcon = helper.getView<ImageView>(R.id.message_status)
    // All status views are hidden first so a recycled row does not keep a previous message's
    // state; the layout becomes invisible rather than gone.
    helper.setVisible(R.id.message_status_layout, false).setGone(R.id.message_status, false).setGone(R.id.tv_read_status, false)
    val isSending = event.sendState.isSending()
    val isFailure = event.sendState.hasFailed()
    // A message that is neither sending nor failed keeps every status view hidden.
    when {
      isSending -> {
        helper.setVisible(R.id.message_status_layout, true).setGone(R.id.message_status, true)
            .setImageResource(R.id.message_status, R.mipmap.message_sending)
        // Spins the sending icon about its centre, one turn per 3000 ms, repeating without end
        // (repeatCount -1).
        val rotateAnimation = RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation.duration = 3000
        rotateAnimation.repeatCount = -1
        rotateAnimation.interpolator = LinearInterpolator()
        statusIcon.animation = rotateAnimation
        rotateAnimation.startNow()
      }
      isFailure -> {
        helper.setVisible(R.id.message_status_layout, true).setGone(R.id.message_status, true).setImageResource(R.id.message_status, R.mipmap.message_send_msg_error)
      }
    }
  }

  fun bindChooseStatus(helper: BaseViewHolder, item: TimelineEventWrap) {
    // The check box is always hidden when the layout has one.
    if (helper.getView<View>(R.id.check_view) == null) return
    helper.setGone(R.id.check_view, false)
  }

  /**
   * Converts an event to a text summary without binding any view.
   */
  abstract fun getText(context: Context, event: Event): String
}
