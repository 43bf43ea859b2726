/*
 * Runs a contact search for the search screen: the keyword goes to the shared contacts repository,
 * and each match is wrapped in a SearchContactsBean for display.
 */
package ai.ralnerel.eachchat.android.search.model

import ai.ralnerel.eachchat.android.YQLApplication
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean
import ai.ralnerel.eachchat.android.base.bean.contacts.SearchContactsBean
import app.contacts.dao.ContactsRepository
import ai.ralnerel.eachchat.android.search.SearchParam

class SearchContactsModel(param: SearchParam) : AbsSearchModel(param) {
    override fun searchOperation(keyWord: String?): List<IDisplayBean> {
        // A null keyword is searched as an empty string.
        val contacts = ContactsRepository.getInstance().search(keyWord ?: "")
        val beans = mutableListOf<IDisplayBean>()
        for (contact in contacts) {
            beans.add(SearchContactsBean(contact))
        }
        return beans
    }
}
