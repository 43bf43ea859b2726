/*
 * Turns each error posted to the observed value into readable text, using the activity's
 * resources, and shows it in the activity.
 */
package app.chat.search

import ai.ralnerel.eachchat.android.base.search.ChatSearchActivity
import ai.ralnerel.eachchat.android.kt.exception.DefaultErrorFormatter
import androidx.lifecycle.Observer

class SearchErrorObserver(
    val activity: ChatSearchActivity
) : Observer<Throwable?> {

    override fun onChanged(error: Throwable?) {
        val message: String = DefaultErrorFormatter(activity.resources).toHumanReadable(error)
        // If the formatter returns an empty message, nothing is shown.
        if (message.isNotEmpty()) {
            activity.showMessage(message, true)
        }
    }
}
