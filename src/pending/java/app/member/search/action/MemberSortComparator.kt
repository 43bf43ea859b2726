package app.member.search.action

import org.gallarel.android.sdk.api.session.room.model.PowerLevelsContent

class MemberSortComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // Nulls sort first; elements of another type throw ClassCastException.
        return compareValues((a as PowerLevelsContent).b(), (b as PowerLevelsContent).b())
    }
}
