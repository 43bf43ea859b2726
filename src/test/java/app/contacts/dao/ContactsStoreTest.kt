/*
 * Opens alice's stores through StoreManager and writes Bob to the organisation directory, then
 * adds him as a personal contact. After each step it checks which name getContactName returns. The
 * last step marks the contact deleted through the DAO and expects findByMatrixId to skip it, so
 * the name falls back to the directory. tearDown closes the databases that StoreManager opened.
 */
package app.contacts.dao

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import ai.ralnerel.eachchat.android.kt.room.AppDatabase
import android.app.Application
import app.base.getContactName
import app.contacts.store.UserStoreHelper
import app.resources.AppGlobals
import app.store.StoreManager
import com.blankj.utilcode.util.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The contacts store: a personal contact kept in Room (each_chat_db) names a user before the organisation
 * directory (yiqiliao.db through StoreManager) does, and a contact marked deleted no longer does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactsStoreTest {

    @After
    fun tearDown() {
        StoreManager.closeDatabases()
    }

    @Test
    fun contactNameComesFromTheContactThenTheOrganisation() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        AppGlobals.appContext = app
        // The user's store is opened before saveUsers writes the directory entry into it.
        StoreManager.getInstance().openForUser(app, "@alice:hs")
        UserStoreHelper.saveUsers(listOf(User().apply {
            id = "u-bob"; displayName = "Bob (org)"; matrixId = "@bob:hs"; departmentId = "d1"
        }))
        // No personal contact exists yet, so the directory's display name is returned, not the
        // first argument.
        assertEquals("Bob (org)", getContactName("bob", "@bob:hs"))

        ContactsRepository.getInstance().insert(ContactsDisplayBean(matrixId = "@bob:hs", displayName = "Bobby").apply {
            contactId = "c1"
        })
        assertEquals("Bobby", getContactName("bob", "@bob:hs"))

        val dao = AppDatabase.getDatabase(app).getContactDao()
        val stored = dao.findByMatrixId("@bob:hs")!!
        stored.del = 1
        // update returns the number of rows it changed, so 1 means the stored row was found and
        // rewritten.
        assertEquals(1, dao.update(stored))
        // Once del is 1, findByMatrixId no longer returns the row.
        assertNull(dao.findByMatrixId("@bob:hs"))
        assertEquals("Bob (org)", getContactName("bob", "@bob:hs"))
    }
}
