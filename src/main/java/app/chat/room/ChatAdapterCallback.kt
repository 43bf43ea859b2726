/*
 * Clears the chat adapter's search keyword whenever the adapter reports an event.
 */
package app.chat.room

import ai.ralnerel.eachchat.android.chat.room.ChatAdapter

class ChatAdapterCallback(val adapter: ChatAdapter) : ChatAdapter.ChatAdapterListener {

    override fun onEvent() {
        adapter.searchKeyword = null
    }
}
