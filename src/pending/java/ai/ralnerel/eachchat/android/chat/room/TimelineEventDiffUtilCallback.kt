/*
 * Tells the adapter's diff that two rows are the same when their events share a localId, and that
 * a row needs redrawing when the wrappers are not equal.
 */
package ai.ralnerel.eachchat.android.chat.room

import com.chad.library.adapter.base.diff.BaseQuickDiffCallback

class TimelineEventDiffUtilCallback(newList: List<TimelineEventWrap>) : BaseQuickDiffCallback<TimelineEventWrap>(newList) {

    override fun areItemsTheSame(oldItem: TimelineEventWrap, newItem: TimelineEventWrap): Boolean {
        return oldItem.timelineEvent.localId == newItem.timelineEvent.localId
    }

    override fun areContentsTheSame(oldItem: TimelineEventWrap, newItem: TimelineEventWrap): Boolean {
        return oldItem == newItem
    }
}
