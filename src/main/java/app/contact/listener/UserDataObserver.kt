/*
 * Replaces the activity adapter's whole data set with each emitted user list through setNewData,
 * without any diffing.
 */
package app.contact.listener

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.contact.mycontacts.MyContactsActivity
import androidx.lifecycle.Observer

class UserDataObserver(val activity: MyContactsActivity) : Observer<List<User>> {
    override fun onChanged(t: List<User>) {
        activity.adapter.setNewData(t)
    }

}
