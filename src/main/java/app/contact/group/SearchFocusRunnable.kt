/*
 * Focuses the search fragment's search field and asks the input method manager to show the soft
 * keyboard for it.
 */
package app.contact.group

import ai.ralnerel.eachchat.android.contact.group.ContactGroupListSearchFragment
import android.content.Context
import android.view.inputmethod.InputMethodManager

class SearchFocusRunnable(private val fragment: ContactGroupListSearchFragment) : Runnable {

    override fun run() {
        fragment.viewBinding.etSearch.requestFocus()
        fragment.viewBinding.etSearch.requestFocusFromTouch()
        // The safe cast yields null if the service is not an InputMethodManager, and the keyboard
        // request is then skipped.
        val imm = fragment.viewBinding.etSearch.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(fragment.viewBinding.etSearch, 0)
    }
}
