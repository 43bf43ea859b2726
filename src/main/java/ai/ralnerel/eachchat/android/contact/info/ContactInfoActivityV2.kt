/*
 * Shows a contact's card from the contacts store. initView asks the view model to load the contact
 * by the "id" extra and then observes the result, whose observer uses the companion helpers to
 * clear and refill the name, title, nickname, phone and email sections. Button listeners are set
 * after the first binding pass, and two more observers follow the Matrix user and whether a direct
 * chat exists. A result carrying ContactDeleted closes the card.
 */
package ai.ralnerel.eachchat.android.contact.info

import ai.ralnerel.eachchat.android.kt.exception.DefaultErrorFormatter
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBeanV2
import ai.ralnerel.eachchat.android.kt.room.AppDatabase
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.base.BaseVmActivity
import app.binding.ContactLayoutRes
import app.contact.binding.ContactProfileBinding
import app.contact.info.BackClickListenerV2
import app.contact.info.CallOptionsClickListener
import app.contact.info.ContactDisplayClickListener
import app.contact.info.ContactV2ClickListener
import app.contact.info.SendMessageStateObserver
import app.contact.info.VoipVisibilityObserver
import app.contact.info.ContactInfoViewModel2
import app.contact.info.ContactV2InfoObserver
import app.contact.info.TitleBarV2ActionListener
import app.binding.DrawableIds
import app.crypto.keyshare.SessionManager
import app.resources.AppGlobals
import com.alibaba.android.arouter.facade.annotation.Route

/** A contact of the contacts store (by the id its callers give), filled in by [ContactV2InfoObserver]. */
@Route(path = "/contact/info/v2")
class ContactInfoActivityV2 : BaseVmActivity<ContactInfoViewModel2, ContactProfileBinding>() {
    override fun getLayoutId(): Int = ContactLayoutRes.activity_contact_info_v2

    override fun createViewModel() = ContactInfoViewModel2(
        AppDatabase.getDatabase(this).getContactDao(), DefaultErrorFormatter(resources), getSessionHolder(this)
    )

    /** The contact's id in the contacts store, as the callers give it. */
    val contactId: String? get() = intent.getStringExtra("id")
    /**
     * Taken from the loaded contact on each access, so it stays null until the contact info holds
     * a value.
     */
    val matrixId: String? get() = viewModel.contactInfo?.value?.matrixId

    override fun initView() {
        binding.titleBar.setLeftClickListener(BackClickListenerV2(this))
        binding.titleBar.addAction(TitleBarV2ActionListener(this, DrawableIds.ic_more))
        // The load comes before the observe call because contactInfo is read through ?. there, and
        // while it is null no observer is attached. A missing extra loads with an empty id.
        viewModel.loadContactInfo(intent.getStringExtra("id").orEmpty())
        viewModel.contactInfo?.observe(this, ContactV2InfoObserver(this))
        binding.executePendingBindings() // its first pass clears the avatar's listener
        // Set after executePendingBindings so the pass it runs cannot undo these listeners.
        binding.ivUserAvatar.setOnClickListener(ContactDisplayClickListener(this))
        binding.btnSendMessage.setOnClickListener(ContactV2ClickListener(this))
        binding.btnVoiceVideoCall.setOnClickListener(CallOptionsClickListener(this))
        viewModel.matrixUser.observe(this, SendMessageStateObserver(this))
        viewModel.directMessageFound.observe(this, VoipVisibilityObserver(this))
    }

    /** The contact deleted in its settings (60417): the card closes. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null intent or a missing extra counts as false, and the request and result codes are
        // not checked.
        if (data?.getBooleanExtra("ContactDeleted", false) == true) finish()
    }

    companion object {
        /** "Send message": the direct chat with the contact's Matrix account (the button is greyed without one). */
        fun handleContactClick(activity: ContactInfoActivityV2) {
            // Passes whatever Matrix id the loaded contact holds, which is null before loading.
            activity.viewModel.startChat(activity.viewModel.contactInfo?.value?.matrixId)
        }

        /**
         * Used in createViewModel, so the session holder is the app-wide config object.
         */
        fun getSessionHolder(activity: ContactInfoActivityV2): SessionManager = AppGlobals.getConfig()

        /**
         * Emptying all three lists first keeps rows from piling up when the contact info emits
         * again, since addRows only appends.
         */
        fun resetInfoViews(activity: ContactInfoActivityV2) = with(activity.binding) {
            llNickname.removeAllViews()
            llPhoneNumberList.removeAllViews()
            llEmailList.removeAllViews()
        }

        fun initBaseInfo(activity: ContactInfoActivityV2, contact: ContactsDisplayBeanV2) {
            activity.binding.tvUserName.text = contact.displayName
            // Nulls are dropped before joining: organisation "Sales" with title "Lead" gives
            // "Sales Lead", a null title gives "Sales", and both null give an empty string.
            activity.binding.tvUserTitle.text = listOfNotNull(contact.organization, contact.title).joinToString(" ")
        }

        fun showPhones(activity: ContactInfoActivityV2, contact: ContactsDisplayBeanV2) =
            addRows(activity.binding.llPhoneNumberList, contact.telephoneList?.map { it.value })

        fun showEmails(activity: ContactInfoActivityV2, contact: ContactsDisplayBeanV2) =
            addRows(activity.binding.llEmailList, contact.emailList?.map { it.value })

        /**
         * The single nickname is wrapped in a list so the same filter hides the section when it is
         * null or empty.
         */
        fun showNickname(activity: ContactInfoActivityV2, contact: ContactsDisplayBeanV2) =
            addRows(activity.binding.llNickname, listOf(contact.nickName))

        private fun addRows(list: LinearLayout, values: List<String?>?) {
            // Null and empty values get no row, so for phones "555", "" and null only one row,
            // "555", is added.
            values.orEmpty().filterNot { it.isNullOrEmpty() }.forEach { list.addView(TextView(list.context).apply { text = it }) }
            // The section shows only if it has at least one row after adding, so a contact with no
            // phones hides the phone list.
            list.visibility = if (list.childCount > 0) View.VISIBLE else View.GONE
        }
    }
}
