/*
 * Sorts events by originServerTs, oldest first, with compareValues placing null timestamps first.
 */
package app.forward

import java.util.Comparator
import org.matrix.android.sdk.api.session.events.model.Event

class EventTimestampSecondComparator<T : Event> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues(a.originServerTs, b.originServerTs)
    }
}
