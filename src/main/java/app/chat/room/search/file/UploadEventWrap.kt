/*
 * Pairs an upload event with a display name that can be set later.
 */
package app.chat.room.search.file

import org.matrix.android.sdk.api.session.room.uploads.UploadEvent

data class UploadEventWrap(
    val uploadEvent: UploadEvent,
    var displayName: String?
)
