/*
 * Wraps a Matrix event so a multi-type list adapter can pick a row type from the message's
 * msgtype.
 */
package app.chat.merge

import com.chad.library.adapter.base.entity.MultiItemEntity
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.room.model.message.MessageContent
import org.matrix.android.sdk.internal.di.MoshiProvider
import timber.log.Timber

class EventWrap(
    val event: Event
) : MultiItemEntity{

    override fun getItemType(): Int {
        // Any event type other than m.room.message maps to -1.
        if ("m.room.message" != event.getClearType()) return -1
        val content = event.getClearContent()
        val adapter = MoshiProvider.providesMoshi().adapter(
            MessageContent::class.java
        )
        var model: MessageContent? = null
        try {
            model = adapter.fromJsonValue(content)
        } catch (e: Exception) {
            Timber.e(e, "To model failed : $e")
        }
        // The content is parsed again on every call. m.text gives 101, m.image 102, m.file 103 and
        // each.chat.merge 106, while any other msgtype or a failed parse gives -1.
        return model?.let {
            if(it.msgType == "m.text"){
                101
            } else if(it.msgType == "m.image"){
                102
            } else if(it.msgType == "m.file"){
                103
            } else if(it.msgType == "each.chat.merge"){
                106
            } else {
                 -1
            }
        } ?: -1
    }
}
