/*
 * Seeds the organisation store with a three-level department chain and one member, then walks the
 * department screen from the top level into a department and on to the member card. Each level is
 * a DepartmentActivity built from the intent that the previous step queued, read through
 * nextStarted. The router and the card's route must be set up, and the store opened for a user,
 * before anything is saved or started; tearDown undoes both.
 */
package ai.ralnerel.eachchat.android.contacts

import ai.ralnerel.eachchat.R
import ai.ralnerel.eachchat.android.base.bean.contacts.Department
import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.contacts.department.DepartmentActivity
import ai.ralnerel.eachchat.android.login.nextStarted
import ai.ralnerel.eachchat.android.login.route
import ai.ralnerel.eachchat.android.login.startRouter
import ai.ralnerel.eachchat.android.login.stopRouter
import android.app.Activity
import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.contacts.store.DepartmentStore
import app.contacts.store.UserStoreHelper
import app.store.StoreManager
import app.sync.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The organisation tree over the organisation store: the top level lists the root's departments; a department
 * lists its departments, then its members; a member opens the card (/contact/info/user).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrganisationTreeTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopRouter(app)
        StoreManager.closeDatabases()
    }

    @Test
    fun departmentThenMemberCard() {
        startRouter(app)
        route("/contact/info/user", CardScreen::class.java)
        // Saves go to the opened user's store, so this has to come before them.
        StoreManager.getInstance().openForUser(app, "@alice:localhost")
        DepartmentStore.saveDepartments(listOf(
            department("dep-root", "Example Org", null), department("dep-eng", "Engineering", "dep-root"),
            department("dep-mobile", "Mobile", "dep-eng")))
        UserStoreHelper.saveUsers(listOf(User().apply {
            id = "user-bob"; displayName = "Bob"; userTitle = "Head of Engineering"; matrixId = "@bob:localhost"
            departmentId = "dep-eng"
        }))

        // A null department id asks for the top level.
        DepartmentActivity.start(app, "Organisation", null, true)
        val top = Robolectric.buildActivity(DepartmentActivity::class.java, nextStarted(app)).setup().get()
        val topList = top.findViewById<RecyclerView>(R.id.recycler_view)!!
        waitUntil("the top level") { shownTexts(topList).isNotEmpty() }
        // The root itself is not a row and Mobile sits a level lower, so the top level is one row:
        // its name, then its description.
        assertEquals(listOf("Engineering", "Builds things"), shownTexts(topList))

        topList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val eng = Robolectric.buildActivity(DepartmentActivity::class.java, nextStarted(app)).setup().get()
        val engList = eng.findViewById<RecyclerView>(R.id.recycler_view)!!
        waitUntil("engineering") { shownTexts(engList).isNotEmpty() }
        // Subdepartments come before members, and each row gives two texts, so adapter position 1
        // below is the member's row.
        assertEquals(listOf("Mobile", "Apps", "Bob", "Head of Engineering"), shownTexts(engList))

        engList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The card receives the member's store id, not the Matrix id.
        assertEquals("user-bob", nextStarted(app).getStringExtra("userId"))
    }

    private fun department(id: String, name: String, parent: String?) = Department().apply {
        this.id = id; displayName = name; parentId = parent
        // A name missing from the map, such as the root's, gets a null description.
        description = mapOf("Engineering" to "Builds things", "Mobile" to "Apps")[name]
    }
}

/** Stands in for the member card (UserInfoActivity, /contact/info/user) in this test. */
class CardScreen : Activity()
