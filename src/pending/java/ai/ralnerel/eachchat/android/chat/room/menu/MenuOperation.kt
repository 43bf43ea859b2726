/*
 * Builds the long-press action list for a chat event and carries out the action the user picks.
 * getMenus offers collection and delete only for sent events, and collection only when the event
 * is unencrypted. onClick matches the operation string and either redacts the event or hands it,
 * with its sender, to a collection service found through ARouter, then reports the outcome with a
 * toast. Work runs in GlobalScope coroutines that do session lookups on IO and toasts on Main.
 */
package ai.ralnerel.eachchat.android.chat.room.menu

import ai.ralnerel.eachchat.android.base.BaseModule
import ai.ralnerel.eachchat.android.base.utils.ToastUtil
import ai.ralnerel.eachchat.android.chat.R
import ai.ralnerel.eachchat.android.matrix.MatrixHolder
import ai.ralnerel.eachchat.android.service.CollectionService
import android.content.Context
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.matrix.android.sdk.api.session.events.model.Event

open class MenuOperation {
    /**
     * Resolved on the first collection click; if the route gives no CollectionService this stays
     * null and the click ends in the failure toast.
     */
    private val collectionService by lazy {
        ARouter.getInstance().build("/collection/service").navigation() as? CollectionService
    }
    /**
     * Strings that match no constant do nothing, and the forward branch is also a no-op.
     */
    open fun onClick(context: Context, event: Event, operation: String) {
        if (TextUtils.equals(operation, MenuManager.DELETE_OPERATION)) {
            deleteEvent(event)
        } else if (TextUtils.equals(operation, MenuManager.FORWARD_OPERATION)) {
            // forwarding has no action here
        } else if (TextUtils.equals(operation, MenuManager.COLLECTION_OPERATION)) {
            // Started on Main so the toasts below run on the UI thread; GlobalScope ties it to no
            // screen lifecycle.
            GlobalScope.launch(Dispatchers.Main) {
                val response = withContext(Dispatchers.IO) {
                    collectionService?.let {
                        val sender = withContext(Dispatchers.IO) {
                            // Sender is null when the event has no senderId or no session exists,
                            // and is passed on as null.
                            event.senderId?.let { MatrixHolder.getInstance(context).session?.getUser(it) }
                        }
                        it.collectionEvent(event, sender)
                    }
                }
                // A null response means the service was missing, so the fixed failure text is
                // shown instead of a server message.
                if (response == null) {
                    ToastUtil.showError(context, R.string.collection_fail)
                } else {
                    if (response.isSuccess) {
                        ToastUtil.showSuccess(context, R.string.collection_success)
                    } else {
                        ToastUtil.showError(context, response.message)
                    }
                }
            }
        }
    }

    /**
     * Subclasses can override this for their message type; the default is the base list.
     */
    open fun getMenus(event: Event): MutableList<String> {
        return getBaseOperation(event)
    }

    private fun deleteEvent(event: Event) {
        // A room id is needed to look up the room, so such events are silently skipped.
        if (event.roomId.isNullOrEmpty()) {
            return
        }
        GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                val session = MatrixHolder.getInstance(BaseModule.getContext()).session
                // If the session or room is missing the block yields null and redactEvent is not
                // called; otherwise it runs on Main with a null reason.
                session?.getRoom(event.roomId!!)
            }?.redactEvent(event, null)
        }
    }

    /**
     * Example: a sent, unencrypted event gives [collection, delete]; a sent, encrypted one gives
     * [delete]; an unsent one gives an empty list.
     */
    fun getBaseOperation(event: Event) : MutableList<String> {
        val list = ArrayList<String>()
        if (event.sendState.isSent) {
            if (!event.isEncrypted()) {
                list.add(MenuManager.COLLECTION_OPERATION)
            }
            list.add(MenuManager.DELETE_OPERATION)
        }
        return list
    }
}
