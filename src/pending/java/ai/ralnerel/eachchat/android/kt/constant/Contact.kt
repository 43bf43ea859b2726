/*
 * Router paths for the contact screens, plus helpers that open them. Most helpers put the contact
 * as a Parcelable under "contact" along with its matrixId. Helpers that take an Activity start the
 * screen for a result with a request code from RouterConstant. One contactInfoActivity overload
 * first looks the contact up in the local Room database before it decides which extras to send.
 */
package ai.ralnerel.eachchat.android.kt.constant

import ai.ralnerel.eachchat.android.base.BaseModule
import ai.ralnerel.eachchat.android.base.bean.contacts.Department
import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import ai.ralnerel.eachchat.android.kt.room.AppDatabase
import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object Contact {
    const val AddHomeActivity = "/contact/add/home"
    const val AddSearchActivity = "/contact/add/search"
    const val EditOrAdd = "/contact/edit_add"
    const val UserInfo = "/contact/info/user"
    const val ContactInfo = "/contact/info"
    const val Settings = "/contact/settings"
    const val DepartmentActivity = "/app/department"
    const val ReportingRelationshipActivity = "/contact/reporting_relationship"

    fun addContactHomeActivity() {
        Navigation.navigationTo(AddHomeActivity)
    }


    /**
     * Edit uses mode 1, and the result returns under RequestContactEditCode.
     */
    fun editContactActivity(activity: Activity, contact: ContactsDisplayBean) {
        Navigation.navigationBuilder(EditOrAdd).withInt("mode", 1)
                .withString("matrixId", contact.matrixId)
                .withParcelable("contact", contact)
                .navigation(activity, RouterConstant.RequestContactEditCode)
    }

    /**
     * Add uses mode 0. The contact extra is attached only when a contact is given, so a null call
     * sends no contact at all.
     */
    fun addContactActivity(contact: ContactsDisplayBean? = null) {
        val navigationBuilder =
                Navigation.navigationBuilder(EditOrAdd).withInt("mode", 0)
        contact?.let { navigationBuilder.withParcelable("contact", contact) }
        navigationBuilder.navigation()
    }

    fun userInfoActivity(userId: String) {
        Navigation.navigationBuilder(UserInfo).withString("userId", userId).navigation()
    }

    fun contactInfoActivity(matrixId: String, eventBack: Boolean = false) {
        Navigation.navigationBuilder(ContactInfo)
                .withString("matrixId", matrixId)
                .withBoolean("eventBack", eventBack)
                .navigation()
    }

    /**
     * contactPosition defaults to -1 and is sent under the ContactPosition key. The result returns
     * under RequestContactInfoCode.
     */
    fun contactInfoActivity(activity: Activity, contact: ContactsDisplayBean, contactPosition: Int = -1) {
        Navigation.navigationBuilder(ContactInfo)
                .withString("matrixId", contact.matrixId)
                .withInt(RouterConstant.ContactPosition, contactPosition)
                .withParcelable("contact", contact)
                .navigation(activity, RouterConstant.RequestContactInfoCode)
    }

    /**
     * do not support contact without matrixId
     */
    fun contactInfoActivity(contact: ContactsDisplayBean) {
        // The query runs on Dispatchers.IO because Room rejects queries on the main thread, and
        // navigation then switches to Main. GlobalScope means nothing cancels this job if the
        // caller goes away.
        GlobalScope.launch(Dispatchers.IO) {
            val contactFind = AppDatabase.getInstance(BaseModule.getContext()).contactDao().getContactByMatrixId(contact.matrixId)
            withContext(Dispatchers.Main) {
                // If the database holds this matrixId, only the matrixId is sent. apply returns
                // the found non-null contact, so the elvis branch is skipped. If there is no
                // match, the passed contact is also sent as a Parcelable.
                contactFind?.apply {
                    contactInfoActivity(matrixId = contact.matrixId, eventBack = false)
                } ?: Navigation.navigationBuilder(ContactInfo)
                        .withString("matrixId", contact.matrixId)
                        .withParcelable("contact", contact)
                        .withBoolean("eventBack", false)
                        .navigation()
            }
        }
    }

    /**
     * The result returns under RequestContactSettingsCode.
     */
    fun settingsActivity(activity: Activity, contact: ContactsDisplayBean) {
        Navigation.navigationBuilder(Settings)
                .withParcelable("contact", contact)
                .navigation(activity, RouterConstant.RequestContactSettingsCode)
    }

    /**
     * The departments travel as a Parcelable list under key_departments.
     */
    fun departmentActivity(departments: ArrayList<Department>) {
        Navigation.navigationBuilder(DepartmentActivity)
                .withParcelableArrayList("key_departments", departments)
                .navigation()
    }

    /**
     * user may be null, and it is still put under the user key.
     */
    fun reportingRelationshipActivity(user: User?) {
        Navigation.navigationBuilder(ReportingRelationshipActivity)
                .withParcelable("user", user)
                .navigation()
    }

}
