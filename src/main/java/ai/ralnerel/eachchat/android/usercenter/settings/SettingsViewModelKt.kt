/*
 * Holds the preference key for the new-message notification switch.
 */
package ai.ralnerel.eachchat.android.usercenter.settings

const val SP_ENABLE_NEW_MESSAGE_NOTIFY = "sp_enable_new_message_notify"
