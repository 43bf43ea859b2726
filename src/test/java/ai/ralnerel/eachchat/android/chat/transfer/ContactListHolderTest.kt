/*
 * Checks one contacts_list_item row bound through ContactListHolder. The layout is inflated with a
 * detached FrameLayout parent and bound with a User that has a name and a title. The test then
 * checks the name view, and checks the text and visibility of the view under it.
 */
package ai.ralnerel.eachchat.android.chat.transfer

import ai.ralnerel.eachchat.R
import ai.ralnerel.eachchat.android.base.bean.contacts.User
import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A contact row (the group-owner transfer list): the name, and under it the user's title. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactListHolderTest {

    @Test
    fun rowShowsTheNameAndUnderItTheTitle() {
        val app: Application = RuntimeEnvironment.getApplication()
        // attachToRoot is false, so the FrameLayout only supplies layout params and the row stays
        // unattached.
        val row = LayoutInflater.from(app).inflate(R.layout.contacts_list_item, FrameLayout(app), false)
        val holder = ContactListHolder(row, null)
        val bob = User().apply { name = "Bob"; userTitle = "Head of Engineering" }
        holder.bind(app, bob, false, true)
        assertEquals("Bob", holder.mName.text.toString())
        assertEquals("Head of Engineering", holder.mMinorContent.text.toString())
        // Visibility is checked too, because text set on a hidden view would still pass the text
        // assertion above.
        assertEquals(View.VISIBLE, holder.mMinorContent.visibility)
    }
}
