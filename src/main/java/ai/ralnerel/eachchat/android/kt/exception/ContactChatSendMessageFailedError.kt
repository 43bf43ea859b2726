package ai.ralnerel.eachchat.android.kt.exception

/*
 * Indicate send message failed
 */
class ContactChatSendMessageFailedError : ContactError()
