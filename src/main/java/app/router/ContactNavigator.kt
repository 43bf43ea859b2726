/*
 * Builds ARouter postcards for contact screens, and each one writes its arguments as named extras.
 * Several routes are reached by more than one method with different keys: /contact/info gets
 * matrixId plus an optional contact, position or invite flag, and /contact/edit_add/v2 is opened
 * in mode 0 or 1. Methods that take an Activity start the screen for a result with a fixed request
 * code. The others launch without a result, and launchContactInfo launches from a background
 * coroutine.
 */
package app.router

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import android.app.Activity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

object ContactNavigator {
    fun openContactPreview(activity: Activity, contactId: String?, avatarImagePath: String?) {
        Router.buildPostcard("/contact/preview")
            .withString("contactId", contactId)
            .withString("avatarImagePath", avatarImagePath)
            .navigation(activity, 60419)
    }

    fun openAddContactHome() {
        Router.navigateTo("/contact/add/home")
    }

    /**
     * Uses mode 1 with an id and request code 60419, while openContactEdit uses the same route
     * with mode 0 and 60418, so a caller can tell the two results apart by code.
     */
    fun openEditAddContact(activity: Activity, id: String) {
        Router.buildPostcard("/contact/edit_add/v2")
            .withInt("mode", 1)
            .withString("id", id)
            .navigation(activity, 60419)
    }

    fun openContactEdit(activity: Activity, contact: ContactsDisplayBean? = null) {
        Router.buildPostcard("/contact/edit_add/v2")
            .withInt("mode", 0)
            .apply {
                // The contact extra is added only when a contact is given; with null the target
                // gets mode 0 and no contact key at all.
                contact?.let { withParcelable("contact", it) }
            }
            .navigation(activity, 60418)
    }

    fun openUserInfo(userId: String, isE2E: Boolean = false) {
        Router.buildPostcard("/contact/info/user")
            .withString("userId", userId)
            .withBoolean("isE2E", isE2E)
            .navigation()
    }

    fun openContactInfo(matrixId: String, eventBack: Boolean = false, isE2E: Boolean = false) {
        Router.buildPostcard("/contact/info")
            .withString("matrixId", matrixId)
            .withBoolean("eventBack", eventBack)
            .withBoolean("isE2E", isE2E)
            .navigation()
    }

    fun openContactInfoV2(id: String?, eventBack: Boolean = false, isE2E: Boolean = false) {
        Router.buildPostcard("/contact/info/v2")
            .withString("id", id)
            .withBoolean("eventBack", eventBack)
            .withBoolean("isE2E", isE2E)
            .navigation()
    }

    /**
     * Passes the same extras as openContactInfoV2 but starts for a result with request code 60420,
     * which openMoreContactInfo and openContactInfoAt use as well.
     */
    fun openContactInfoV2ForResult(id: String?, activity: Activity, eventBack: Boolean = false, isE2E: Boolean = false) {
        Router.buildPostcard("/contact/info/v2")
            .withString("id", id)
            .withBoolean("eventBack", eventBack)
            .withBoolean("isE2E", isE2E)
            .navigation(activity, 60420)
    }

    /**
     * mode defaults to 111 and is always written, and contactId and both flags are written too,
     * even when left at their defaults.
     */
    fun openMoreContactInfo(
        id: String?,
        activity: Activity,
        mode: Int = 111,
        contactId: String? = null,
        eventBack: Boolean = false,
        isE2E: Boolean = false,
    ) {
        Router.buildPostcard("/contact/more_info")
            .withString("id", id)
            .withString("contactId", contactId)
            .withBoolean("eventBack", eventBack)
            .withBoolean("isE2E", isE2E)
            .withInt("mode", mode)
            .navigation(activity, 60420)
    }

    /**
     * Passes the contact both as its matrixId and as the whole parcelable, adds the list position
     * under the key ContactPosition, and starts for result 60420.
     */
    fun openContactInfoAt(activity: Activity, contact: ContactsDisplayBean, contactPosition: Int) {
        Router.buildPostcard("/contact/info")
            .withString("matrixId", contact.matrixId)
            .withInt("ContactPosition", contactPosition)
            .withParcelable("contact", contact)
            .navigation(activity, 60420)
    }

    fun launchContactInfo(
        contact: ContactsDisplayBean,
        fromRoomInvite: Boolean = false,
        isE2E: Boolean = false,
    ) {
        // Navigation runs in GlobalScope on the IO dispatcher, so this function returns before the
        // screen opens and the launch is tied to no lifecycle; eventBack is always sent as false
        // here.
        GlobalScope.launch(Dispatchers.IO) {
            Router.buildPostcard("/contact/info")
                .withString("matrixId", contact.matrixId)
                .withParcelable("contact", contact)
                .withBoolean("eventBack", false)
                .withBoolean("fromRoomInvite", fromRoomInvite)
                .withBoolean("isE2E", isE2E)
                .navigation()
        }
    }

    /**
     * Starts for a result with request code 60417, the same code openUserSettings uses.
     */
    fun openContactSettings(activity: Activity, id: String) {
        Router.buildPostcard("/contact/settings")
            .withString("id", id)
            .navigation(activity, 60417)
    }

    fun openUserSettings(activity: Activity, matrixId: String?, mode: Int) {
        Router.buildPostcard("/contact/user_settings")
            .withString("matrixId", matrixId)
            .withInt("mode", mode)
            .navigation(activity, 60417)
    }

    fun openReportingRelationship(user: User?) {
        Router.buildPostcard("/contact/reporting_relationship")
            .withParcelable("user", user)
            .navigation()
    }

    /**
     * The three contact search openers differ only in route, and each passes keyword, possibly
     * null, and needShowBack through unchanged.
     */
    fun openOrganizationMemberSearch(keyword: String?, needShowBack: Boolean) {
        Router.buildPostcard("/contact/search/organization_member")
            .withString("keyword", keyword)
            .withBoolean("needShowBack", needShowBack)
            .navigation()
    }

    fun openCloseContactSearch(keyword: String?, needShowBack: Boolean) {
        Router.buildPostcard("/contact/search/close_contact")
            .withString("keyword", keyword)
            .withBoolean("needShowBack", needShowBack)
            .navigation()
    }

    fun openMoreContactSearch(keyword: String?, needShowBack: Boolean) {
        Router.buildPostcard("/contact/search/more")
            .withString("keyword", keyword)
            .withBoolean("needShowBack", needShowBack)
            .navigation()
    }

    fun openContactManage() {
        Router.navigateTo("/contact/manage")
    }
}
