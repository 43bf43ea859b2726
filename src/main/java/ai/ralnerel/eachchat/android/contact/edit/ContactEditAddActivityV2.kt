package ai.ralnerel.eachchat.android.contact.edit

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBeanV2
import ai.ralnerel.eachchat.android.kt.room.AppDatabase
import android.view.View
import android.widget.TextView
import app.base.BaseVmActivity
import app.binding.ContactLayoutRes
import app.binding.StringIds
import app.contact.binding.ContactEditAddBinding
import app.contact.edit.ButtonToggleWatcherC
import app.contact.edit.ButtonToggleWatcherE
import app.contact.edit.ContactEditAddViewModelV2
import app.contact.edit.ContactObserver
import app.contact.edit.SaveStatusObserver
import app.resources.AppGlobals
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * A new contact (mode 0), or the stored contact of the given id edited (mode 1): the form's fields, saved by the title
 * bar's action through the contacts API; the action stays off while the family or the given name is blank.
 */
@Route(path = "/contact/edit_add/v2")
class ContactEditAddActivityV2 : BaseVmActivity<ContactEditAddViewModelV2, ContactEditAddBinding>() {
    override fun getLayoutId(): Int = ContactLayoutRes.activity_contact_edit_add_v2

    override fun createViewModel() =
        ContactEditAddViewModelV2(AppDatabase.getDatabase(this).getContactDao(), AppGlobals.config.getCurrentSession())

    override fun initView() {
        binding.titleBar.setCenterTitle(getString(StringIds.new_contact))
        val saveView = binding.titleBar.addAction(object : TitleBar.TextAction(getString(ai.ralnerel.eachchat.R.string.save)) {
            override fun onAction(view: View?) = save()
        }) as TextView
        saveView.isEnabled = false
        binding.layoutGivenName.addTextChangedListener(ButtonToggleWatcherC(this, saveView))
        binding.layoutFamilyName.addTextChangedListener(ButtonToggleWatcherE(this, saveView))
        viewModel.statusLiveData.observe(this, SaveStatusObserver(this))
        if (intent.getIntExtra("mode", 0) == 1) {
            viewModel.contactLiveData.observe(this, ContactObserver(this))
            viewModel.getContact(intent.getStringExtra("id").orEmpty())
        }
    }

    private fun save() = with(binding) {
        // The save action stays off until the answer comes (hideLoading), so one tap saves once.
        titleBar.rightView.isEnabled = false
        val edited = viewModel.contactLiveData.value
        val oldMatrixId = edited?.matrixId
        (edited ?: ContactsDisplayBeanV2()).apply {
            // An empty field is no value (an empty remark would hide the name, which lists show as remark ?: name).
            matrixId = layoutMatrixId.value()
            family = layoutFamilyName.value()
            given = layoutGivenName.value()
            nickName = layoutNickName.value() ?: listOfNotNull(family, given).joinToString(" ")
            organization = layoutCompany.value()
            department = layoutDepartment.value()
            title = layoutUserTitle.value()
            note = layoutRemark.value()
        }.let { if (edited == null) viewModel.addContact(it) else viewModel.updateContact(it, it.matrixId != oldMatrixId) }
    }

    private fun ContactEditAddLayout.value() = text?.toString()?.trim()?.ifEmpty { null }

    fun hideLoading() {
        binding.titleBar.rightView.isEnabled = true
    }

    companion object {
        fun showContact(activity: ContactEditAddActivityV2, contact: ContactsDisplayBeanV2) = with(activity.binding) {
            layoutFamilyName.setText(contact.family)
            layoutGivenName.setText(contact.given)
            layoutNickName.setText(contact.nickName)
            layoutMatrixId.setText(contact.matrixId)
            layoutCompany.setText(contact.organization)
            layoutDepartment.setText(contact.department)
            layoutUserTitle.setText(contact.title)
            layoutRemark.setText(contact.note)
        }

        fun updateUi(activity: ContactEditAddActivityV2) = activity.binding.titleBar.setCenterTitle(activity.getString(StringIds.edit_contact))

        /** The stored photo (base64) as the file the form keeps for the avatar. */
        fun loadAvatar(activity: ContactEditAddActivityV2) {
            val photo = activity.viewModel.contactLiveData.value?.photo ?: return
            activity.viewModel.avatarFileLiveData.value = java.io.File(activity.cacheDir, "contact_avatar")
                .apply { writeBytes(android.util.Base64.decode(photo, android.util.Base64.DEFAULT)) }
        }

        /** The chat account is already a contact (5) or is no account id (6): it is cleared for another. */
        fun resetForm(activity: ContactEditAddActivityV2) {
            activity.binding.layoutMatrixId.text = null
            activity.binding.layoutMatrixId.requestFocus()
        }
    }
}
