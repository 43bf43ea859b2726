package app.contact.add.search

import ai.ralnerel.eachchat.android.contact.add.search.ContactAddSearchActivity
import android.widget.TextView
import androidx.lifecycle.Observer
import app.binding.ResourceIds
import app.contact.binding.SearchLayoutBinding

/**
 * Shows the trimmed keyword in the online search entry and passes it to the view model.
 */
class SearchKeywordObserver(private val activity: ContactAddSearchActivity) : Observer<CharSequence> {
    /**
     * The online search entry shows the trimmed keyword, while the view model gets the untrimmed
     * value, which may be null.
     */
    override fun onChanged(charSequence: CharSequence) {
        activity.binding.layoutSearchUserOnline.findViewById<TextView>(ResourceIds.search_online_id_tv)?.text = charSequence.trim()
        activity.viewModel.onKeywordChanged(charSequence)

    }
}
