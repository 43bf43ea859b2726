package org.matrix.android.sdk.api.pushrules

/**
 * The kinds of push rules, as the /pushrules/global/{kind} paths name them.
 */
enum class RuleSetKey(val value: String) {
    CONTENT("content"),
    OVERRIDE("override"),
    ROOM("room"),
    SENDER("sender"),
    UNDERRIDE("underride")
}
