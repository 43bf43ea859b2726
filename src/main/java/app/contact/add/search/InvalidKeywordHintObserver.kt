package app.contact.add.search

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.util.TextChecks
import org.matrix.android.sdk.api.MatrixPatterns

/**
 * Visible in search mode when there are no results although the keyword is
 * an email, a phone number or a user id.
 */
class InvalidKeywordHintObserver(private val liveData: MediatorLiveData<Boolean>,
                                 private val viewModel: ContactAddSearchViewModel) : Observer<Boolean> {

    override fun onChanged(modeSearch: Boolean) {
        // With an empty contactList, a keyword that is an email, a phone number or a user id shows
        // this hint; all checks use the trimmed keyword.
        liveData.value = modeSearch
            && viewModel.contactList.size < 1
            && (TextChecks.isEmail(viewModel.keywordLiveData.value?.trim()) ||
                TextChecks.isPhone(viewModel.keywordLiveData.value?.trim()) ||
                MatrixPatterns.isUserId(viewModel.keywordLiveData.value.toString().trim()))
    }
}
