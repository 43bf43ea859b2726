package app.chat.room.search.file

import q.g.a.a.a.k.p.o.b_2

/**
 * displayName is mutable so it can be filled in after creation.
 */
data class UploadEventWrap(
    val uploadEvent: b_2,
    var displayName: String?
)
