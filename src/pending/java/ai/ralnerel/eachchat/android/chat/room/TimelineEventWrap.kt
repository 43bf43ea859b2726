/*
 * Wraps a Matrix timeline event as a multi-type list item and works out which row type a chat
 * adapter should use for it. getItemType first asks RenderManager for a renderer and maps system,
 * hidden and undecryptable renderers to fixed codes. For message and encrypted events it passes
 * the content to getMessageType, which picks a code from msgtype and from whether the current user
 * sent the event. Calling getItemType also sets isMe, so isMe is only meaningful after that call.
 */
package ai.ralnerel.eachchat.android.chat.room

import ai.ralnerel.eachchat.android.chat.Service
import ai.ralnerel.eachchat.android.chat.room.render.BaseRender
import ai.ralnerel.eachchat.android.chat.room.render.HideRender
import ai.ralnerel.eachchat.android.chat.room.render.RenderManager
import ai.ralnerel.eachchat.android.chat.room.render.RoomSysRender
import ai.ralnerel.eachchat.android.chat.room.render.UnDecryptRender

import android.text.TextUtils

import com.chad.library.adapter.base.entity.MultiItemEntity

import org.matrix.android.sdk.api.session.room.timeline.TimelineEvent
import org.matrix.android.sdk.api.session.user.model.User

class TimelineEventWrap(val timelineEvent: TimelineEvent) : MultiItemEntity {
    /**
     * Stays false until getItemType compares Service.userId with the event's sender.
     */
    var isMe:Boolean = false
    var displayName:String? = null
    var user:User? = null
    var isPlaying:Boolean = false
    override fun getItemType(): Int {
        val type: CharSequence? = timelineEvent.root.type
        val senderId: CharSequence? = timelineEvent.root.senderId
        // May be null, in which case message events fall through to the generic 900/901 pair
        // below.
        val content = timelineEvent.root.clearContent
        isMe = TextUtils.equals(Service.userId, senderId)
        // The renderer check runs before the event type is looked at, so a system, hidden or
        // undecryptable renderer takes precedence over any msgtype.
        val render:BaseRender = RenderManager.getRender(timelineEvent.root)
        if (render is RoomSysRender){
            return 109
        }
        if(render is HideRender){
            return 110
        }
        if(render is UnDecryptRender){
            if (isMe) { //未解密
                return 112
            }else{
                return 111
            }
        }
        when {
            // If content is present but has no msgtype, getMessageType returns 110, the hidden
            // code.
            TextUtils.equals(type, "m.room.message") -> {
                return if (content != null) {
                    getMessageType(content, isMe)
                } else{
                    if (!isMe) {
                        900
                    } else 901
                }
            }
            // Encrypted events reach getMessageType only when their content has a msgtype, so a
            // missing msgtype gives 900/901 here rather than 110.
            TextUtils.equals(type, "m.room.encrypted") -> {
                return if(content != null&& content.get("msgtype") != null) {
                    getMessageType(content, isMe)
                } else{
                    if (!isMe) {
                        900
                    } else 901
                }
            }
            else -> {
                return if (!isMe) {
                    900
                } else 901
            }
        }
    }

    /**
     * The sent/received order is not uniform: for text the current user's code is the higher one
     * (102), but for image, file and audio it is the lower one. For example, an m.image from the
     * current user returns 105 and from anyone else 106.
     */
    private fun getMessageType(
            content: Map<String, Any?>,
            isMe: Boolean
    ): Int {
        if(null == content.get("msgtype")){
            return 110
        }
        if (TextUtils.equals(content.get("msgtype") as String?, "m.text")) {
            return if (isMe) 102 else 101
        } else if (TextUtils.equals(content.get("msgtype") as String?, "m.image")) {
            return if (isMe) 105 else 106
        } else if (TextUtils.equals(content.get("msgtype") as String?, "m.file")) {
            return if (isMe) 103 else 104
        } else if (TextUtils.equals(content.get("msgtype") as String?, "m.audio")) {
            return if (isMe) 107 else 108
        } else {
            // Any other msgtype gets the same generic pair used for unknown event types.
            return if (isMe) 901 else 900
        }
    }
}
