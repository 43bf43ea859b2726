/*
 * Shows the add-contact entry screen, backed by a plain BaseViewModel, with one path to search and
 * one to create a new contact. When a result comes back carrying the saved contact, it opens that
 * contact's info page and closes itself.
 */
package ai.ralnerel.eachchat.android.contact.add.home

import ai.ralnerel.eachchat.android.kt.constant.RouterConstant
import app.binding.ResourceIds
import app.binding.ContactLayoutRes
import app.contact.binding.ContactsHeaderBinding
import app.contact.add.home.listener.ContactAddFinishClickListener
import app.router.ContactNavigator
import app.router.Router
import app.base.BaseViewModel
import app.base.BaseVmActivity

import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean

import android.content.Intent
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/contact/add/home")
class ContactAddHomeActivity : BaseVmActivity<BaseViewModel, ContactsHeaderBinding>() {
    override fun getLayoutId(): Int {
        return ContactLayoutRes.activity_contact_add_home
    }

    override fun initView() {
        binding.titleBar.setLeftClickListener(ContactAddFinishClickListener(this))
    }

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    /**
     * The two entries are routed by view id, and other ids do nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            ResourceIds.tv_search -> {
                Router.navigateTo("/contact/add/search")
            }
            ResourceIds.tv_new_contact -> {
                ContactNavigator.openContactEdit(this)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RequestContactAddCode with non-null data is handled. resultCode is not checked, and
        // a missing ContactAfterAdded extra leaves this screen open.
        if (requestCode == RouterConstant.RequestContactAddCode && data != null) {
            val contact: ContactsDisplayBean? = data.getParcelableExtra("ContactAfterAdded")
            if (contact != null) {
                ContactNavigator.openContactInfoV2(contact.contactId, false)
                // Finishing after opening the info page removes this screen from the back stack.
                finish()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
