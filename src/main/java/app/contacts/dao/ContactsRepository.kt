/*
 * Wraps ContactsDao so that callers work with ContactsDisplayBean while the table stores
 * ContactsDisplayBeanV2, converting each way through toV2 and toDisplayBean. One shared instance
 * is built lazily from the application database.
 */
package app.contacts.dao

import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBeanV2
import ai.ralnerel.eachchat.android.kt.room.AppDatabase
import app.resources.AppGlobals

class ContactsRepository(private val dao: ContactsDao) {

    companion object {
        private var instance: ContactsRepository? = null

        @JvmStatic
        fun getInstance(): ContactsRepository {
            // The first call builds the repository from AppDatabase and caches it; later calls
            // return the cached one.
            return instance ?: run {
                val context = AppGlobals.appContext
                val db = AppDatabase.getDatabase(context)
                val dao = db.getContactDao()

                val repository = ContactsRepository(dao)
                instance = repository
                repository
            }
        }
    }

    fun getContacts(): List<ContactsDisplayBean> {
        return dao.getAllContacts().toDisplayBeans()
    }

    fun insert(contact: ContactsDisplayBean) {
        dao.insert(contact.toV2())
    }

    fun clear() {
        dao.clear()
    }

    fun findByMatrixId(matrixId: String): ContactsDisplayBean? {
        return dao.findByMatrixId(matrixId)?.toDisplayBean()
    }

    /**
     * An empty keyword becomes '%%', which matches every live row with a non-null nickName.
     */
    fun search(keyword: String): List<ContactsDisplayBean> {
        return dao.searchByKeyword(keyword).toDisplayBeans()
    }

    fun updateLastSeen(matrixId: String, lastSeenTs: Long): Int {
        return dao.updateLastSeen(matrixId, lastSeenTs)
    }

    /**
     * Converts each element into a new list, keeping query order; an empty input gives an empty
     * list.
     */
    private fun List<ContactsDisplayBeanV2>.toDisplayBeans(): List<ContactsDisplayBean> {
        val contacts = mutableListOf<ContactsDisplayBean>()
        for (contactsDisplayBeanV2 in this) {
            contacts.add(contactsDisplayBeanV2.toDisplayBean())
        }
        return contacts
    }
}
