package ai.ralnerel.eachchat.android.kt.exception

/*
 * Matrix id is empty
 */
class ContactChatMatrixIdEmptyError : ContactError()
