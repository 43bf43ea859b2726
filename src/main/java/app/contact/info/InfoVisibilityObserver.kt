/*
 * Derives two view model flags from a display bean. isSubmitting is true when any of email, mobile
 * or telephone is non-empty, and isUpdating is true when company or department is non-empty.
 */
package app.contact.info

import ai.ralnerel.eachchat.android.contact.info.ContactInfoActivity
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import androidx.lifecycle.Observer

/**
 * Observer for personal info visibility
 */
class InfoVisibilityObserver(val activity: ContactInfoActivity) : Observer<ContactsDisplayBean> {
    override fun onChanged(it: ContactsDisplayBean) {
        // A null field counts as empty, because null?.isEmpty() yields null, which is != false.
        val isEmailMobileEmpty = (it.email?.isEmpty() != false) && 
            (it.mobile?.isEmpty() != false) && 
            (it.telephone?.isEmpty() != false)
            
        activity.viewModel.isSubmitting.value = !isEmailMobileEmpty

        val isCompanyDepartmentEmpty = (it.company?.isEmpty() != false) && 
            (it.department?.isEmpty() != false)
            
        activity.viewModel.isUpdating.value = !isCompanyDepartmentEmpty
    }
}
