package org.matrix.android.sdk.api.session.room.send

/**
 * Where a sent event is: a local echo on its way, sent, or failed.
 */
enum class SendState {
    UNKNOWN,
    UNSENT,
    ENCRYPTING,
    SENDING,
    SENT,
    SYNCED,
    UNDELIVERED,
    FAILED_UNKNOWN_DEVICES;

    fun isSent() = this == SENT || this == SYNCED

    fun hasFailed() = this == UNDELIVERED || this == FAILED_UNKNOWN_DEVICES

    fun isSending() = this == UNSENT || this == ENCRYPTING || this == SENDING
}
