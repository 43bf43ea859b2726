package app.chat.search

/**
 * Keyword may be null and is passed on unchanged.
 */
suspend fun ChatSearchViewModel.searchChatRecordJob(keyword: String?) = this.searchChatRecords(keyword)
