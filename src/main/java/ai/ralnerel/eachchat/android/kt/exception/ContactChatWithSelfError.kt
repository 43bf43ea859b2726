/*
 * Contact error subtype with no extra fields or message.
 */
package ai.ralnerel.eachchat.android.kt.exception

class ContactChatWithSelfError : ContactError()
