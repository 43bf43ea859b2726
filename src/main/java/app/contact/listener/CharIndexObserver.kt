/*
 * Pushes every emitted list of index letters straight into the activity's index view through
 * setCHARS.
 */
package app.contact.listener

import ai.ralnerel.eachchat.android.contact.mycontacts.MyContactsActivity
import androidx.lifecycle.Observer

class CharIndexObserver(val activity: MyContactsActivity) : Observer<List<Char>> {
    override fun onChanged(t: List<Char>) {
        bindChars(t)
    }

    private fun bindChars(t: List<Char>?) {
        activity.binding.indexView.setCHARS(t)
    }

}
