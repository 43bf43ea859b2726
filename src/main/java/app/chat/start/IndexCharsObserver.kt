/*
 * Shows the side letter index only when the observed list is non-empty and passes the list to it.
 * A null list hides the index and leaves its characters unchanged.
 */
package app.chat.start

import ai.ralnerel.eachchat.android.base.ui.view.IndexView
import android.view.View
import androidx.lifecycle.Observer

class IndexCharsObserver(private val indexView: IndexView) : Observer<List<Char>?> {

    override fun onChanged(it: List<Char>?) {
        updateChars(it)
    }

    fun updateChars(chars: List<Char>?) {
        if (chars == null) {
            indexView.visibility = View.GONE
            return
        } else {
            if (chars.isNotEmpty()) {
                indexView.visibility = View.VISIBLE
            } else {
                indexView.visibility = View.GONE
            }
        }
        indexView.setCHARS(chars)
    }
}
