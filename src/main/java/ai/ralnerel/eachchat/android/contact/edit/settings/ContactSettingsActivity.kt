/*
 * Shows the settings screen for one stored contact, taking its id from the "id" extra. The view
 * model gets the contacts DAO, and initView wires the back button and two observers, one for the
 * delete response and one for the deleted state, before any click can reach them.
 */
package ai.ralnerel.eachchat.android.contact.edit.settings

import ai.ralnerel.eachchat.android.contact.databinding.ActivityContactSettingsBinding
import ai.ralnerel.eachchat.android.kt.ClickHandler
import ai.ralnerel.eachchat.android.kt.room.AppDatabase
import android.view.View
import app.base.BaseVmActivity
import app.binding.ContactLayoutRes
import app.contact.settings.ContactDeletedObserver
import app.contact.settings.ContactSettingsBackListener
import app.contact.settings.ContactSettingsViewModel
import app.contact.settings.DeleteContactClickListener
import app.contact.settings.DeleteResponseObserver
import app.router.ContactNavigator
import com.alibaba.android.arouter.facade.annotation.Route

/** A stored contact's settings (by the contact id its card gives): edit it, or delete it from my contacts. */
@Route(path = "/contact/settings")
class ContactSettingsActivity : BaseVmActivity<ContactSettingsViewModel, ActivityContactSettingsBinding>(), ClickHandler {
    /**
     * Read from the intent on each access, so it is null when the caller gave no "id" extra.
     */
    val contactId: String? get() = intent.getStringExtra("id")

    override fun getLayoutId(): Int = ContactLayoutRes.activity_contact_settings

    override fun createViewModel() = ContactSettingsViewModel(AppDatabase.getDatabase(this).getContactDao())

    override fun initView() {
        binding.titleBar.setCenterTitle(getString(ai.ralnerel.eachchat.R.string.contact_settings))
        binding.titleBar.setLeftClickListener(ContactSettingsBackListener(this))
        viewModel.deleteResponse.observe(this, DeleteResponseObserver(this))
        viewModel.deleted.observe(this, ContactDeletedObserver(this))
    }

    /** The layout's two rows (its listener): edit opens the contact's form, delete deletes it. */
    override fun onClick(view: View) {
        // Only the delete row is told apart; any other clicked view opens the edit form, and
        // nothing happens when the id is null.
        if (view === binding.tvDeleteContact) DeleteContactClickListener(this).onClick(view)
        else contactId?.let { ContactNavigator.openEditAddContact(this, it) }
    }
}
