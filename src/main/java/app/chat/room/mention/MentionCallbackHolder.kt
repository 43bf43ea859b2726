package app.chat.room.mention

// Receives the matrix id of the member picked in the mention dialog
var callback: ((String) -> Unit)? = null
