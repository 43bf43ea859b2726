/*
 * Empty view model that adds nothing to what BaseViewModel provides.
 */
package ai.ralnerel.eachchat.android.chat.room.setting.history

import ai.ralnerel.eachchat.android.kt.BaseViewModel

class SearchHistoryViewModel : BaseViewModel()
