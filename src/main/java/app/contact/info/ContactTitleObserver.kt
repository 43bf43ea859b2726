package app.contact.info

import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/** The card's title follows the shown contact's name (the name the user gave it, else the person's own). */
class ContactTitleObserver(private val title: MediatorLiveData<String>) : Observer<ContactsDisplayBean?> {
    override fun onChanged(value: ContactsDisplayBean?) {
        value?.name?.takeIf { it.isNotEmpty() }?.let { title.value = it }
    }
}
