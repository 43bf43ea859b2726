/*
 * Keeps a fragment's index characters and its side index bar in step with an observed list of
 * characters. The bar is hidden for a null or empty list and shown otherwise, and the fragment's
 * list is replaced each time.
 */
package app.contact.select.callbacks

import ai.ralnerel.eachchat.android.base.ui.view.IndexView
import ai.ralnerel.eachchat.android.contact.select.home.AbstractSelectFragment
import android.view.View
import androidx.lifecycle.Observer

class CharIndexObserver(private val fragment: AbstractSelectFragment<*>, private val indexView: IndexView) : Observer<List<Char>?> {
    override fun onChanged(it: List<Char>?) {
        updateIndex(it)
    }

    private fun updateIndex(it: List<Char>?) {
        // Updates that arrive while the fragment is not visible are dropped, so the bar and
        // indexChars keep their old contents until a later emission.
        if (!fragment.isVisible) {
            return
        }
        // Null clears the fragment's characters and hides the bar without calling setCHARS.
        if (it == null) {
            fragment.indexChars.clear()
            indexView.visibility = View.GONE
            return
        }
        if (it.isNotEmpty()) {
            indexView.visibility = View.VISIBLE
        } else {
            indexView.visibility = View.GONE
        }
        fragment.indexChars.clear()
        fragment.indexChars.addAll(it)
        indexView.setCHARS(it)
    }
}
