package org.matrix.android.sdk.api.session.identity

/**
 * Whether others can find me through a third-party id on the identity server.
 */
enum class SharedState {
    SHARED,
    NOT_SHARED,
    BINDING_IN_PROGRESS
}
