/*
 * Each presence state carries its lowercase wire string as value.
 */
package ai.ralnerel.eachchat.android.usercenter.api

enum class PresenceEnum(val value: String) {
    Online("online"), Offline("offline"), Unavailable("unavailable");
}
