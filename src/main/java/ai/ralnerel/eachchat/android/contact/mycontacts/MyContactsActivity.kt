/*
 * Shows the user's contact list with a sticky-header RecyclerView, a character index bar, and
 * title bar actions. initView wires the views and listeners, registers the observers, shows a
 * loading dialog, and starts the view model load. It also observes the Room contact table.
 * LiveData from the view model (users, char index, contact users, loading) drives the screen
 * through observer classes. A false loading value dismisses the dialog. When the contact info
 * screen returns, the matching row is either reloaded through the view model or removed from the
 * adapter list, and the char index is recomputed.
 */
package ai.ralnerel.eachchat.android.contact.mycontacts

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.kt.constant.RouterConstant
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBeanV2
import ai.ralnerel.eachchat.android.kt.room.AppDatabase
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVmActivity
import ai.ralnerel.eachchat.android.chat.room.member.StickyHeaderDecoration
import app.binding.ContactLayoutRes
import app.binding.DrawableIds
import app.binding.StringIds
import app.contact.binding.IndexContactsBinding
import app.contact.listener.CharIndexObserver
import app.contact.listener.ContactItemClickListener
import app.contact.listener.ContactsIndexListener
import app.contact.listener.ContactsObserver
import app.contact.listener.MyContactsBackClickListener
import app.contact.listener.MyContactsViewModel
import app.contact.listener.TitleBackListener
import app.contact.listener.TitleBarBackListener
import app.contact.listener.UserDataObserver
import app.contact.listener.UserListObserver
import com.alibaba.android.arouter.facade.annotation.Route
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

@Route(path = "/contact/my/contacts")
class MyContactsActivity : BaseVmActivity<MyContactsViewModel, IndexContactsBinding>() {
    val adapter: MyContactsAdapter = MyContactsAdapter()
    /**
     * Room query over all contacts. It is observed only in initView with this activity as
     * lifecycle owner, so delivery follows the activity's lifecycle.
     */
    private var contactsLiveData: LiveData<List<ContactsDisplayBeanV2>>? =
        AppDatabase.getDatabase(this).getContactDao().observeAll()

    override fun getLayoutId(): Int {
        return ContactLayoutRes.activity_my_contacts_layout
    }

    override fun createViewModel(): MyContactsViewModel {
        return ViewModelProvider(this)[MyContactsViewModel::class.java]
    }

    override fun initView() {
        val titleBar = binding.titleBar
        titleBar.setCenterTitleRes(StringIds.my_contacts)
        titleBar.setLeftClickListener(MyContactsBackClickListener(this))
        titleBar.addAction(TitleBarBackListener(DrawableIds.ic_search, this))
        titleBar.addAction(TitleBackListener(DrawableIds.m_base_home_more_icon, this))
        initRecyclerView()
        initCharIndexBar()
        initItemClickListener()
        // The loading observer is registered before the flag is set to true. The dialog shown next
        // therefore stays up until loading becomes false.
        observeViewModel()
        show2(
            getString(
                StringIds.loading_my_contacts
            )
        )
        viewModel.loading.value = true
        viewModel.loadMyContactsOffset()
        contactsLiveData?.observe(this, ContactsObserver(this))
    }

    private fun initItemClickListener() {
        adapter.setOnItemClickListener(ContactItemClickListener(this))
    }

    private fun observeViewModel() {
        viewModel.users.observe(this, UserListObserver(this))
        viewModel.charIndex.observe(this, CharIndexObserver(this))
        viewModel.contactUsers.observe(this, UserDataObserver(this))
        // Only a false value acts; true is ignored, because the dialog is shown directly in
        // initView.
        viewModel.loading.observe(this) { if (!it) dismiss() }
    }

    private fun initRecyclerView() {
        binding.myContactsRv.layoutManager = LinearLayoutManager(this)
        binding.myContactsRv.setAdapter(adapter)
        binding.myContactsRv.addItemDecoration(
            StickyHeaderDecoration(adapter)
        )
    }

    private fun initCharIndexBar() {
        binding.indexView.setOnCharIndexChangedListener(ContactsIndexListener(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results that are not OK, or that carry no data, return early and do not reach super.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == RouterConstant.RequestContactInfoCode) {
                // The contact_info extra carries the contact id. If ContactDeleted is absent it
                // defaults to false, so the row is updated rather than removed.
                val contactId = data.getStringExtra("contact_info")
                if (data.getBooleanExtra("ContactDeleted", false)) {
                    //del
                    deleteContact(contactId)
                } else {
                    updateContact(contactId)
                }
            }
        } else {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun updateContact(contactId: String?) {
        // A null or blank id makes this a no-op.
        if (contactId.isNullOrBlank()) return
        // The current adapter list is handed over so the view model can reload that contact
        // against it.
        viewModel.directlyLoadContact(contactId, adapter.data)
    }

    private fun deleteContact(contactId: String?) {
        if (contactId.isNullOrBlank()) return
        // Runs on the main thread because it mutates the adapter's list.
        GlobalScope.launch(Dispatchers.Main) {
            // Checks positions 0 to size - 1 and removes the first matching contact
            var index = -1
            // The index is incremented before it is read, so the last slot read is size - 1. With
            // a size of 0, nothing is checked.
            while (index < adapter.data.size - 1) {
                index++
                val userEntity: User = adapter.data[index]
                if (userEntity.contactId != contactId) {
                    continue
                }
                // Only the first match is removed, then the char index is rebuilt from the
                // remaining list. Example: ids [a, b, c] with contactId b removes index 1, leaving
                // [a, c].
                adapter.data.removeAt(index)
                viewModel.updateCharIndex(adapter.data)
                break
            }

            // Posted after the loop, so it runs even when no contact matched, and setNewData
            // receives the adapter's own list to refresh the rows.
            GlobalScope.launch(Dispatchers.Main) {
                adapter.setNewData(adapter.data)
            }
        }
    }
}
