package app.chat.search

/**
 * Keyword is passed on unchanged.
 */
suspend fun ChatSearchViewModel.searchChatRecordJob(keyword: String) = this.searchChatRecords(keyword)
