/*
 * Search strategy that looks up contacts in ContactsRepository and wraps each match in a
 * SearchContactsBean, keeping the repository's order.
 */
package app.contacts.search2

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean
import ai.ralnerel.eachchat.android.base.bean.contacts.SearchContactsBean
import ai.ralnerel.eachchat.android.search.SearchParam
import app.contacts.dao.ContactsRepository

class ContactSearchProvider(param: SearchParam) : SearchStrategy(param) {

    override fun queryResults(keyWord: String?): List<IDisplayBean> {
        // A null keyword is searched as an empty string.
        val contacts = ContactsRepository.getInstance().search(keyWord.orEmpty())
        val items = ArrayList<IDisplayBean>()
        contacts.forEach {
            items.add(SearchContactsBean(it))
        }
        return items
    }

}
