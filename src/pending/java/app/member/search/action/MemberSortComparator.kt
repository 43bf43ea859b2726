package app.member.search.action

import q.g.a.a.a.k.p.d.g_2

class MemberSortComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // Nulls sort first; elements of another type throw ClassCastException.
        return compareValues((a as g_2).b(), (b as g_2).b())
    }
}
