package app.chat.search

import ai.ralnerel.eachchat.android.base.search.ChatSearchActivity
import androidx.lifecycle.Observer

class SearchErrorObserver<T>(
    val activity: ChatSearchActivity
) : Observer<Throwable> {

    override fun onChanged(error: Throwable) {
        val message: String = activity.resourceHelper.getErrorMessage(error)
        // If the error maps to an empty message, nothing is shown.
        if (message.isNotEmpty()) {
            activity.showMessage(message, true)
        }
    }
}
