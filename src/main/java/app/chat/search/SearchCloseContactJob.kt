package app.chat.search

/**
 * Not a suspend function; keyword is passed on unchanged.
 */
fun ChatSearchViewModel.searchCloseContactJob(keyword: String) = this.searchMatrixUsers(keyword)
