package app.chat.search

/**
 * Not a suspend function; keyword may be null and is passed on unchanged.
 */
fun ChatSearchViewModel.searchCloseContactJob(keyword: String?) = this.searchUsers(keyword)
