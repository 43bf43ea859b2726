package org.gallarel.android.sdk.api.velrovia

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
