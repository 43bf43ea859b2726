/*
 * Chat room helpers that work on Matrix events without a view: opening a contact page, redacting
 * or dropping events, saving events through a routed collection service, and classifying message
 * types. Each event helper looks up the current session from SessionManager and then the room by
 * id. It returns quietly when the session, room or id is missing. Results reach the UI through
 * EventBus posts and toasts.
 */
package app.chat.room

import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import ai.ralnerel.eachchat.android.service.CollectionService
import android.content.Context
import app.attachment.StringRes
import app.chat.menu2.MenuChoice
import app.crypto.keyshare.SessionManager
import app.event.TextHolder
import app.resources.AppGlobals
import app.router.ContactNavigator
import app.util.ToastUtils2
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.room.model.message.MessageContent
import org.matrix.android.sdk.internal.di.MoshiProvider
import timber.log.Timber

/**
 * Does nothing for a null or empty id. Otherwise it builds a contact bean that carries only the
 * avatar, id and display name, with every other field null, false or zero, and opens it on the
 * main thread.
 */
fun gotoUserDetail(matrixId: String?, matrixDisplay: String?, matrixAvatarUrl: String?, isE2E: Boolean = false) {
	if (matrixId.isNullOrEmpty()) {
		return
	}
	GlobalScope.launch(Dispatchers.Main) {
		val contact = ContactsDisplayBean(matrixAvatarUrl, null, matrixId, null,
				null, null, null, null, false, false, matrixDisplay, null, 0)
		ContactNavigator.launchContactInfo(contact, isE2E)
	}
}

fun sendMessageEvent(event: Event) {
	val roomId = event.roomId
	if (roomId.isNullOrEmpty()) {
		return
	}
	val session = SessionManager.getOrCreate(AppGlobals.getAppContext()).getCurrentSession() ?: return
	val room = session.getRoom(roomId) ?: return

	// 获取MessageContent
	val content = event.content
	val moshi = MoshiProvider.providesMoshi()
	val adapter = moshi.adapter(MessageContent::class.java)
	// A parse exception is logged and ends the call, and so does a null result. In both cases
	// there is no redaction or deletion.
	val messageContent = try {
		adapter.fromJsonValue(content)
	} catch (e: Exception) {
		Timber.e(e, "To model failed : $e")
		return
	} ?: return

	if (messageContent.msgType == "m.text") {
		EventBus.getDefault().post(TextHolder(messageContent.body))
	}
	// 如果已经发送出去，那就直接转发
	if (event.sendState.isSent()) {
		room.redactEvent(event, null)
	} else {
		// 尚未发送出去的，删除本地那条event
		room.getTimeLineEvent(event.eventId!!)?.also { room.deleteFailedEcho(it) }
	}
}

fun resendEvents(events: List<Event>) {
	if (events.isEmpty()) {
		return
	}
	// Every event is assumed to belong to the first event's room, and events without an id are
	// skipped.
	val roomId = events[0].roomId
	if (roomId.isNullOrEmpty()) {
		return
	}
	val session = SessionManager.getOrCreate(AppGlobals.getAppContext()).getCurrentSession() ?: return
	val room = session.getRoom(roomId) ?: return
	events.forEach {
		val id = it.eventId
		if (id.isNullOrEmpty()) {
			return@forEach
		}
		// 已经发送出去的，那就要forward
		if (it.sendState.isSent()) {
			room.redactEvent(it, null)
		} else {
			// 尚未发送出去的，删除本地那条event
			room.getTimeLineEvent(id)?.also { room.deleteFailedEcho(it) }
		}
	}
}

fun collectionEvents(context: Context, events: List<Event>) {
	if (events.isEmpty()) {
		return
	}
	val collectionService = (ARouter.getInstance().build("/collection/service").navigation() as?
			CollectionService)
	// Events are collected one after another, each on the IO dispatcher, so the count is final
	// before the toast. If the routed service is missing, every response is null and the error
	// toast is shown.
	GlobalScope.launch(Dispatchers.Main) {
		var successCount = 0
		events.forEach {
			// 后台线程发送
			val response = withContext(Dispatchers.IO) {
				if (collectionService == null) {
					return@withContext null
				}
				val user = withContext(Dispatchers.IO) {
					it.senderId?.let {
						SessionManager.getOrCreate(context).getCurrentSession()?.getUser(it)
					}
				}
				collectionService.collectEvent(it, user)
			}
			if (response?.isSuccess() == true) {
				successCount++
			}
		}
		if (successCount == events.size) {
			// 全部收藏成功
			ToastUtils2.showSuccess(context, StringRes.collection_success)
		} else {
			ToastUtils2.showError(context, StringRes.collection_fail)
		}
		// 收藏结束后要关闭action menu
		EventBus.getDefault().post(MenuChoice(false))
	}
}

////////////////////////////////   ↓↓↓↓↓↓  common util ↓↓↓↓↓↓   ////////////////////////////////

fun isForwardableType(type: String): Boolean {
	// Audio is not forwardable and the merge type is not shareable, while the selectable check
	// accepts both.
	return when (type) {
		"m.text",
		"m.image",
		"m.file",
		"each.chat.merge" -> true
		else -> false
	}
}

fun isShareableType(type: String): Boolean {
	return when (type) {
		"m.text",
		"m.image",
		"m.audio",
		"m.file" -> true
		else -> false
	}
}

fun isSelectableType(type: String): Boolean {
	return when (type) {
		"m.text",
		"m.image",
		"m.audio",
		"m.file",
		"each.chat.merge" -> true
		else -> false
	}
}
