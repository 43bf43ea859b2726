package ai.ralnerel.eachchat.android.contact.add.search

import ai.ralnerel.eachchat.android.kt.room.AppDatabase
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVmActivity
import app.binding.ContactLayoutRes
import app.binding.ResourceIds
import app.contact.add.search.AddContactResultObserver
import app.contact.add.search.ContactAddAdapter
import app.contact.add.search.ContactAddSearchViewModel
import app.contact.add.search.ContactSearchItemClickListener
import app.contact.add.search.SearchKeywordObserver
import app.contact.add.search.UserNotFoundObserver
import app.contact.binding.SearchLayoutBinding
import app.contacts.dao.ContactsRepository
import app.crypto.keyshare.SessionManager
import com.alibaba.android.arouter.facade.annotation.Route
import org.matrix.android.sdk.api.MatrixPatterns

/**
 * Add a contact by search (from /contact/add/home): the keyword searches the organisation and the homeserver's
 * user directory as it is typed; "search online" looks up a Matrix id, else an e-mail or phone number through the
 * identity service. A row's add button adds that person to the user's contacts.
 */
@Route(path = "/contact/add/search")
class ContactAddSearchActivity : BaseVmActivity<ContactAddSearchViewModel, SearchLayoutBinding>() {

    override fun getLayoutId(): Int = ContactLayoutRes.activity_contact_add_search

    override fun createViewModel(): ContactAddSearchViewModel = ContactAddSearchViewModel(
        SessionManager.getOrCreate(this), ContactsRepository.getInstance(), AppDatabase.getDatabase(this).getUrlDao())

    override fun initView() {
        binding.listUser.layoutManager = LinearLayoutManager(this)
        binding.listUser.adapter = ContactAddAdapter(viewModel.contactList).apply {
            setOnChildClickListener(ContactSearchItemClickListener(ResourceIds.btn_add_contacts, this@ContactAddSearchActivity))
        }
        viewModel.keywordLiveData.observe(this, SearchKeywordObserver(this))
        viewModel.contactLiveData.observe(this, UserNotFoundObserver(this))
        viewModel.addContactResult.observe(this, AddContactResultObserver(this))
    }

    override fun onClick(view: View) {
        when (view.id) {
            ResourceIds.tv_cancel -> finish()
            ResourceIds.layout_search_user_online -> {
                val keyword = viewModel.keywordLiveData.value?.toString()?.trim()
                if (MatrixPatterns.isUserId(keyword)) viewModel.searchMatrixUser(keyword)
                else viewModel.searchMatrixUserByEmailOrPhone(keyword)
            }
        }
    }
}
