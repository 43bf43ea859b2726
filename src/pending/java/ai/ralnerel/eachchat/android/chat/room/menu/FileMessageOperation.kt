/*
 * Subclass of MenuOperation that adds no members of its own.
 */
package ai.ralnerel.eachchat.android.chat.room.menu

class FileMessageOperation : MenuOperation()
