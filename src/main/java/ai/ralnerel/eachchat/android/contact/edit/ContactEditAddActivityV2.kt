package ai.ralnerel.eachchat.android.contact.edit

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBeanV2
import ai.ralnerel.eachchat.android.kt.room.AppDatabase
import android.view.View
import app.base.BaseVmActivity
import app.binding.ContactLayoutRes
import app.binding.StringIds
import app.contact.binding.ContactEditAddBinding
import app.contact.edit.ContactEditAddViewModelV2
import app.contact.edit.SaveStatusObserver
import app.resources.AppGlobals
import com.alibaba.android.arouter.facade.annotation.Route

/** A new contact (mode 0): the form's fields, saved by the title bar's action through the contacts API. */
@Route(path = "/contact/edit_add/v2")
class ContactEditAddActivityV2 : BaseVmActivity<ContactEditAddViewModelV2, ContactEditAddBinding>() {
    override fun getLayoutId(): Int = ContactLayoutRes.activity_contact_edit_add_v2

    override fun createViewModel() =
        ContactEditAddViewModelV2(AppDatabase.getDatabase(this).getContactDao(), AppGlobals.config.getCurrentSession())

    override fun initView() {
        binding.titleBar.setCenterTitle(getString(StringIds.new_contact))
        binding.titleBar.addAction(object : TitleBar.TextAction(getString(ai.ralnerel.eachchat.R.string.save)) {
            override fun onAction(view: View?) = save()
        })
        viewModel.statusLiveData.observe(this, SaveStatusObserver(this))
    }

    private fun save() = with(binding) {
        // The save action stays off until the answer comes (hideLoading), so one tap saves once.
        titleBar.rightView.isEnabled = false
        viewModel.addContact(ContactsDisplayBeanV2().apply {
            matrixId = layoutMatrixId.text?.toString()?.trim()
            family = layoutFamilyName.text?.toString()
            given = layoutGivenName.text?.toString()
            nickName = layoutNickName.text?.toString()?.ifBlank { null } ?: listOfNotNull(family, given).joinToString(" ").trim()
            organization = layoutCompany.text?.toString()
            department = layoutDepartment.text?.toString()
            title = layoutUserTitle.text?.toString()
            note = layoutRemark.text?.toString()
        })
    }

    fun hideLoading() {
        binding.titleBar.rightView.isEnabled = true
    }

    companion object {
        /** The chat account is already a contact (5) or is no account id (6): it is cleared for another. */
        fun resetForm(activity: ContactEditAddActivityV2) {
            activity.binding.layoutMatrixId.text = null
            activity.binding.layoutMatrixId.requestFocus()
        }
    }
}
