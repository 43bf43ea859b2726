package org.matrix.android.sdk.api.session.room.read

/**
 * Read markers and receipts of a room.
 */
interface ReadService {

    enum class MarkAsReadParams {
        READ_RECEIPT,
        READ_MARKER,
        BOTH
    }
}
