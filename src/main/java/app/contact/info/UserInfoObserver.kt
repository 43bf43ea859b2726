/*
 * Fills the user info screen from each emitted user. It starts the contact-added and
 * direct-message checks, shows the title row, walks the phones and emails, and hides the more-info
 * section when needed. On the first call only, it starts observing the user's avatar through
 * AvatarObserver and keeps that LiveData in the view model.
 */
package app.contact.info

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.contact.info.UserInfoActivity
import ai.ralnerel.eachchat.android.contact.user.MobileEmailLayout
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import app.util.ContactLiveManager
import app.binding.StringIds

class UserInfoObserver(
    val activity: UserInfoActivity,
) : Observer<User?> {
    override fun onChanged(value: User?) {
        // A null user is ignored, so the screen keeps its previous content.
        val user = value ?: return
        val model = activity.viewModel as ContactInfoViewModel
        model.isContactAdded(user.matrixId)

        // This is the same view model object as model, under a second name.
        val moreInfoViewModel = activity.viewModel as ContactInfoViewModel
        moreInfoViewModel.checkDirectMessage(user.matrixId)

        val emails = user.emails
        val phoneNumbers = user.phoneNumbers

        if (user.title.isNullOrEmpty().not()) {
            activity.binding.layoutUserTitle.visibility = View.VISIBLE
            activity.binding.layoutUserTitle.getTvValue().text =
                user.title
            // The divider shows only when the department row above is already visible.
            if (activity.binding.layoutDepartment.visibility == View.VISIBLE) {
                activity.binding.layoutUserTitle.getIvDivider().visibility =
                    View.VISIBLE
            }
        }

        if (!phoneNumbers.isNullOrEmpty()) {
            // Sorts the user's own list in place, so "work" numbers move to the end for every
            // holder of this list.
            phoneNumbers.sortWith(PhoneTypeComparator)
            for (phone in phoneNumbers) {
                val number: String? = phone.value
                // Entries with an empty or null value are skipped.
                if (TextUtils.isEmpty(number)) {
                    continue
                }
                val type = phone.type
                val name: String = if (type.equals("work", true)) {
                    //work type
                    activity.getString(StringIds.telephone)
                } else {
                    //mobile
                    activity.getString(StringIds.mobile)
                }
            }
        }


        if (!emails.isNullOrEmpty()) {
            for (email in emails) {
                val emailValue: String? = email.value
                if (TextUtils.isEmpty(emailValue)) {
                    continue
                }
                // A row is built for each non-empty email, and each row's click starts an email to
                // that address.
                MobileEmailLayout(
                    activity,
                    activity.getString(StringIds.e_mail), emailValue,
                    EmailClickListener(this, emailValue)
                )
            }
        }

        // The section is hidden only when both helper checks report false for the given lists; a
        // null list is passed as empty.
        if (!activity.allEmailsEmpty(emails.orEmpty()) && !activity.allPhonesEmpty(phoneNumbers.orEmpty())
        ) {
            activity.binding.layoutMoreInfo.visibility = View.GONE
        }

        moreInfoViewModel.isUpdating.value = true
        // pendingFlag keeps repeated user emissions from adding more avatar observers. A null
        // matrixId is observed as an empty string.
        if (!activity.pendingFlag) {
            val contactLiveManager = ContactLiveManager()
            val mAvatarPresenceProvider = contactLiveManager
                .observeUser(user.matrixId ?: "")
            mAvatarPresenceProvider?.observe(activity, AvatarObserver(this))
            model.status = mAvatarPresenceProvider
            activity.pendingFlag = true
        }
    }
}
