/*
 * Shared preference keys under which the home drawer caches the user's presence and status
 * message.
 */
package ai.ralnerel.eachchat.android.usercenter.home

const val SP_KEY_PRESENCE = "sp_key_presence"
const val SP_KEY_STATUS_MESSAGE = "sp_key_status_message"
