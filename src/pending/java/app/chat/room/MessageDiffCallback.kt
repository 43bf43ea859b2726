/*
 * Compares MessageWrapper lists for the quick adapter's diff. For item identity, when the
 * SendState reached through d().n() matches on both sides, the events' c() values are compared;
 * when it differs, spanSize is compared instead. Content equality always needs equal c() and equal
 * SendState, and also equal d().b() when f() is true for both events.
 */
package app.chat.room

import com.chad.library.adapter.base.diff.BaseQuickDiffCallback
import org.matrix.android.sdk.api.session.room.send.SendState

/**
 * Description: DiffUtil callback for message items
 */
class MessageDiffCallback(newList: List<MessageWrapper>) :
    BaseQuickDiffCallback<MessageWrapper>(newList) {


    override fun areItemsTheSame(oldItem: MessageWrapper, newItem: MessageWrapper): Boolean {
        val oldState: SendState = oldItem.timelineEvent.d().n()
        val newState: SendState = newItem.timelineEvent.d().n()
        return if (oldState == newState) {
            oldItem.timelineEvent.c() == newItem.timelineEvent.c()
        } else {
            // spanSize starts at 0 in MessageWrapper, so two wrappers that never had it set count
            // as the same item here.
            oldItem.spanSize == newItem.spanSize
        }
    }


    override fun areContentsTheSame(oldItem: MessageWrapper, newItem: MessageWrapper): Boolean {
        return if (oldItem.timelineEvent.f() && newItem.timelineEvent.f()) {
            oldItem.timelineEvent.c() == newItem.timelineEvent.c() &&
                    oldItem.timelineEvent.d().b() == newItem.timelineEvent.d().b() &&
                    oldItem.timelineEvent.d().n() == newItem.timelineEvent.d().n()
        } else {
            oldItem.timelineEvent.c() == newItem.timelineEvent.c() &&
                    oldItem.timelineEvent.d().n() == newItem.timelineEvent.d().n()
        }
    }
}
