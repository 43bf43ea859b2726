package app.contact.add.search

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.util.TextChecks
import org.matrix.android.sdk.api.MatrixPatterns

/**
 * Visible in search mode when there are no results and the keyword is neither
 * an email, a phone number nor a user id.
 */
class NoResultHintObserver(private val liveData: MediatorLiveData<Boolean>,
                           private val viewModel: ContactAddSearchViewModel) : Observer<Boolean> {
    override fun onChanged(modeSearch: Boolean) {
        // Negates the keyword test of InvalidKeywordHintObserver, so with no results in search
        // mode exactly one of the two hints shows. A null keyword reaches isUserId as "null".
        liveData.value = modeSearch
            && viewModel.contactList.size < 1
            && !(TextChecks.isEmail(viewModel.keywordLiveData.value?.trim()) ||
                TextChecks.isPhone(viewModel.keywordLiveData.value?.trim()) ||
                MatrixPatterns.isUserId(viewModel.keywordLiveData.value.toString().trim()))

    }
}
