/*
 * Data binding list adapter that renders each ContactsDisplayBean of the given observable list
 * with the item_contact_add layout through ContactAddItemBinding.
 */
package app.contact.add.search

import androidx.databinding.ObservableList
import app.binding.ContactLayoutRes
import app.contact.binding.ContactAddItemBinding
import app.dialog.DataBindingAdapter
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean

class ContactAddAdapter(data: ObservableList<ContactsDisplayBean>) :
        DataBindingAdapter<ContactAddItemBinding, ContactsDisplayBean>(ContactLayoutRes.item_contact_add, data)
