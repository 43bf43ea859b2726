package app.forward

import q.g.a.a.a.k.p.d.h_2

/**
 * selected is changed in place by the click listener and starts false.
 */
class SelectableRoom(
    val room: h_2,
) {
    var selected: Boolean = false
}
