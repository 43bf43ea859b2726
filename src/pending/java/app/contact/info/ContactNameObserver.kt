/*
 * Turns each ContactsDisplayBean into a display name and posts it to result.
 */
package app.contact.info

import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import ai.ralnerel.eachchat.android.kt.models.fallbackName
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class ContactNameObserver<T>(
    private val result: MediatorLiveData<CharSequence?>,
    private val viewModel: ContactInfoViewModel
) : Observer<ContactsDisplayBean> {
    override fun onChanged(contactsDisplayBean: ContactsDisplayBean) {
        // The name falls back in order: the bean's name, then the matrix user's non-empty
        // displayName, then fallbackName of the bean id.
        if (contactsDisplayBean.name.isNullOrEmpty()) {
            result.postValue(
                viewModel.matrixUser?.value?.displayName?.ifEmpty { null } ?: fallbackName(
                    contactsDisplayBean.id))
        } else {
            // postValue means the posted name reaches observers asynchronously.
            result.postValue(contactsDisplayBean.name)
        }
    }
}
