/*
 * Builds and saves the contact form. initView loads the address and date type lists and lays out
 * each list with one blank row. It sets up the title bar with a save action that starts disabled
 * and name watchers that toggle it. In edit mode it also observes the stored contact and asks the
 * view model for it by id. save reads every field and filled row back into the loaded contact, or
 * into a new ContactsDisplayBeanV2, then calls addContact or updateContact. The companion's
 * helpers build rows, convert between shown type names and vCard types, and serve the row
 * listeners.
 */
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
import app.contact.edit.GivenNameButtonToggleWatcher
import app.contact.edit.FamilyNameButtonToggleWatcher
import app.contact.edit.CancelClickListener
import app.contact.edit.ContactEditAddViewModelV2
import app.contact.edit.AddLayoutCallback
import app.contact.edit.AddressFocusListener
import app.contact.edit.AddressRemoveClickListener
import app.contact.edit.AddressTypeClickListener
import app.contact.edit.ContactObserver
import app.contact.edit.DatePickerClickListener
import app.contact.edit.DateSelectListener
import app.contact.edit.DateTypeInputClickListener
import app.contact.edit.EmptyLayoutFocusListener
import app.contact.edit.EmptyListCheckCallback
import app.contact.edit.FocusLostListener
import app.contact.edit.LabelTypeInputClickListener
import app.contact.edit.SaveStatusObserver
import ai.ralnerel.eachchat.android.kt.models.AddressBean
import ai.ralnerel.eachchat.android.kt.models.DateBean
import ai.ralnerel.eachchat.android.kt.models.EmailBean
import ai.ralnerel.eachchat.android.kt.models.ImppBean
import ai.ralnerel.eachchat.android.kt.models.TelephoneBean
import ai.ralnerel.eachchat.android.kt.models.UrlBean
import android.app.DatePickerDialog
import android.widget.LinearLayout
import androidx.databinding.adapters.TextViewBindingAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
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

    // The rows of the form's lists (phone numbers, e-mails, websites, messaging apps, dates, addresses): each list
    // ends with one blank row, its title the list's name until a type is chosen.
    val phoneLayouts = mutableListOf<ContactEditAddLayout>()
    val emailLayouts = mutableListOf<ContactEditAddLayout>()
    val websiteLayouts = mutableListOf<ContactEditAddLayout>()
    val imppLayouts = mutableListOf<ContactEditAddLayout>()
    val dateLayouts = mutableListOf<ContactEditAddLayout>()
    val addressLayouts = mutableListOf<AddressEditLayout>()
    /**
     * Set in initView before any row is laid out. Its first entry is the word for address itself,
     * which typeOf reports as no type.
     */
    var availableAddressTypes: List<String>? = null
    private var dateTypes: List<String>? = null
    /**
     * The Matrix id as loaded by showContact, null for a new contact. save compares the form's id
     * against it.
     */
    private var storedMatrixId: String? = null

    override fun initView() {
        // getTypesForKey always returns a list headed by the key. For dates that is the date word,
        // then birthday, anniversary and other.
        availableAddressTypes = getTypesForKey(this, getString(StringIds.address))
        dateTypes = getTypesForKey(this, getString(StringIds.key_date))
        // Called with null so each list starts with just its blank row. In edit mode showContact
        // later clears the lists and rebuilds them with the contact's rows.
        showLists(this, null)
        binding.titleBar.setCenterTitle(getString(StringIds.new_contact))
        binding.titleBar.setLeftClickListener(CancelClickListener(this))
        // addAction returns the action's view. The TextView cast lets its enabled state be
        // switched and throws if the view is another type.
        val saveView = binding.titleBar.addAction(object : TitleBar.TextAction(getString(ai.ralnerel.eachchat.R.string.save)) {
            override fun onAction(view: View?) = save()
        }) as TextView
        // Starts disabled because a new form opens with both names blank.
        saveView.isEnabled = false
        binding.layoutGivenName.addTextChangedListener(GivenNameButtonToggleWatcher(this, saveView))
        binding.layoutFamilyName.addTextChangedListener(FamilyNameButtonToggleWatcher(this, saveView))
        viewModel.statusLiveData.observe(this, SaveStatusObserver(this))
        // Only mode 1 loads a contact, and a missing mode extra counts as MODE_ADD. A missing id
        // extra becomes the empty string.
        if (intent.getIntExtra("mode", MODE_ADD) == MODE_EDIT) {
            viewModel.contactLiveData.observe(this, ContactObserver(this))
            viewModel.getContact(intent.getStringExtra("id").orEmpty())
        }
    }

    private fun save() = with(binding) {
        // The save action stays off until the answer comes (hideLoading), so one tap saves once.
        titleBar.rightView.isEnabled = false
        // In edit mode the loaded bean is changed in place and passed to updateContact, so fields
        // the form does not show keep their stored values. With nothing loaded, a fresh bean goes
        // to addContact.
        val edited = viewModel.contactLiveData.value
        // The stored id serves as the old value rather than edited.matrixId, because the apply
        // block overwrites the bean's matrixId. The last argument is true only when the id
        // changed; a new contact has null here.
        val oldMatrixId = storedMatrixId
        (edited ?: ContactsDisplayBeanV2()).apply {
            // An empty field is no value (an empty remark would hide the name, which lists show as remark ?: name).
            matrixId = layoutMatrixId.value()
            family = layoutFamilyName.value()
            given = layoutGivenName.value()
            // With no nickname typed, the names are joined family first with a space. Family Smith
            // and given Ann give "Smith Ann", and two blank names give the empty string.
            nickName = layoutNickName.value() ?: listOfNotNull(family, given).joinToString(" ")
            organization = layoutCompany.value()
            department = layoutDepartment.value()
            title = layoutUserTitle.value()
            note = layoutRemark.value()
            categories = layoutLabel.value()
            // rows keeps only rows with text. A row titled with the home-phone name and value 555
            // becomes TelephoneBean(value = 555, type = HOME). A row still titled with the list's
            // own name gets type null.
            telephoneList = rows(phoneLayouts, StringIds.telephone).map { (value, type) -> TelephoneBean(value = value, type = type) }
            emailList = rows(emailLayouts, StringIds.e_mail).map { (value, type) -> EmailBean(value = value, type = type) }
            urlList = rows(websiteLayouts, StringIds.website).map { (value, type) -> UrlBean(value = value, type = type) }
            imppList = rows(imppLayouts, StringIds.communication_tool).map { (value, type) -> ImppBean(value = value, type = type) }
            dateList = rows(dateLayouts, StringIds.key_date).map { (value, type) -> DateBean(value = value, type = type) }
            // Blank addresses, such as the trailing one, are skipped. Each kept address's shown
            // title is mapped through the address types, which reuse the e-mail's work, home and
            // other codes.
            addressList = addressLayouts.filterNot { it.isEmpty() }.map { layout ->
                layout.getAddress().also { it.type = typeOf(this@ContactEditAddActivityV2, getString(StringIds.address), it.type.orEmpty()) }
            }
        }.let { if (edited == null) viewModel.addContact(it) else viewModel.updateContact(it, it.matrixId != oldMatrixId) }
    }

    /**
     * Trimmed text, with blank meaning no value: "  " gives null and " a " gives "a".
     */
    private fun ContactEditAddLayout.value() = text?.toString()?.trim()?.ifEmpty { null }

    /** The filled rows of a list: each value with its type (the chosen title's vCard type, or the custom title). */
    private fun rows(list: List<ContactEditAddLayout>, key: Int) = list.mapNotNull { row ->
        row.value()?.let { it to typeOf(this, getString(key), row.title.text.toString()) }
    }

    /**
     * Turns the save action back on after save switched it off.
     */
    fun hideLoading() {
        binding.titleBar.rightView.isEnabled = true
    }

    companion object {
        /**
         * Fills the form's fields from a stored contact and records its Matrix id for save's
         * comparison. showLists then rebuilds every list from the contact.
         */
        fun showContact(activity: ContactEditAddActivityV2, contact: ContactsDisplayBeanV2) = with(activity.binding) {
            activity.storedMatrixId = contact.matrixId
            layoutFamilyName.text = contact.family
            layoutGivenName.text = contact.given
            layoutNickName.text = contact.nickName
            layoutMatrixId.text = contact.matrixId
            layoutCompany.text = contact.organization
            layoutDepartment.text = contact.department
            layoutUserTitle.text = contact.title
            layoutRemark.text = contact.note
            layoutLabel.text = contact.categories
            showLists(activity, contact)
        }

        /** The list rows of the contact (none for a new one), each list then ending with a blank row. */
        private fun showLists(activity: ContactEditAddActivityV2, contact: ContactsDisplayBeanV2?) = with(activity.binding) {
            // Each list is passed as value-and-type pairs so that fill can title the rows through
            // labelOf.
            fill(activity, StringIds.telephone, llPhoneNumberList, activity.phoneLayouts, contact?.telephoneList?.map { it.value to it.type })
            fill(activity, StringIds.e_mail, llEmailList, activity.emailLayouts, contact?.emailList?.map { it.value to it.type })
            fill(activity, StringIds.website, llWebsiteList, activity.websiteLayouts, contact?.urlList?.map { it.value to it.type })
            fill(activity, StringIds.communication_tool, llCommunicationToolList, activity.imppLayouts, contact?.imppList?.map { it.value to it.type })
            // Dates replace addRow with addDefaultLayout, so their blank row uses the calendar
            // picker instead of free text.
            fill(activity, StringIds.key_date, llKeyDate, activity.dateLayouts, contact?.dateList?.map { it.value to it.type }) {
                addDefaultLayout(activity)
            }
            // Addresses are rebuilt outside fill because they use AddressEditLayout. For example,
            // two stored addresses give three rows: the two filled ones, then the blank one from
            // the final call.
            llAddress.removeAllViews()
            activity.addressLayouts.clear()
            contact?.addressList?.forEach { addAddressLayout(activity)?.setAddress(it, labelOf(activity, activity.getString(StringIds.address), it.type)) }
            addAddressLayout(activity)
        }

        private fun fill(activity: ContactEditAddActivityV2, key: Int, container: LinearLayout, list: MutableList<ContactEditAddLayout>,
                         values: List<Pair<String?, String?>>?,
                         addRow: () -> Unit = { addLayout(activity, activity.getString(key), container, list) }) {
            val name = activity.getString(key)
            // The container and the list are cleared together so list positions stay matched to
            // the views. Without this, rows from an earlier call would remain and double up.
            container.removeAllViews()
            list.clear()
            // The blank first row must exist before the loop, because list.last() throws
            // NoSuchElementException on an empty list.
            addRow()
            // Entries with a blank value are skipped and never take a row. labelOf turns each
            // stored type back into its shown title.
            values?.filterNot { it.first.isNullOrBlank() }?.forEach { (value, type) ->
                // A filled last row brings the next blank one (EmptyListCheckCallback, AddLayoutCallback).
                list.last().title.text = labelOf(activity, name, type)
                list.last().text = value
            }
        }

        /** The types a list's title offers (the list's name first, reported as no type), as [TypeInputDialog] shows them. */
        fun getTypesForKey(activity: ContactEditAddActivityV2, key: String): List<String>? =
            listOf(key) + typeCodes(activity, key).map { it.first }

        /** The shown type names of a list and the vCard types they stand for (messaging apps are named as they are). */
        private fun typeCodes(activity: ContactEditAddActivityV2, key: String): List<Pair<String, String>> = with(activity) {
            // when compares against the localized strings, so key must be a list's shown name, not
            // a resource id; an unrecognized name gives no types.
            when (key) {
                getString(StringIds.telephone) -> listOf(getString(StringIds.cell_phone) to TelephoneBean.CELL,
                    getString(StringIds.home_phone) to TelephoneBean.HOME, getString(StringIds.work_phone) to TelephoneBean.WORK,
                    getString(StringIds.other) to TelephoneBean.OTHER)
                getString(StringIds.e_mail), getString(StringIds.address) -> listOf(getString(StringIds.work) to EmailBean.WORK,
                    getString(StringIds.home) to EmailBean.HOME, getString(StringIds.other) to EmailBean.OTHER)
                getString(StringIds.key_date) -> listOf(getString(StringIds.birth_day) to DateBean.BDAY,
                    getString(StringIds.anniversary) to DateBean.ANNIVERSARY, getString(StringIds.other) to DateBean.OTHER)
                // Each messaging app maps to its own name, so its stored type is the name as
                // shown.
                getString(StringIds.communication_tool) -> listOf(StringIds.qq, StringIds.wechat, StringIds.skype, StringIds.telegram,
                    StringIds.whatsapp, StringIds.messenger, StringIds.facebook).map { getString(it).let { name -> name to name } }
                else -> emptyList()
            }
        }

        /**
         * A title that names a known type gives its code; any other non-blank title is kept as
         * typed; the list's own name or a blank title gives null. For the phone list: cell-phone
         * name gives CELL, "Office line" stays "Office line", and the phone list's name gives
         * null.
         */
        fun typeOf(activity: ContactEditAddActivityV2, key: String, title: String): String? =
            typeCodes(activity, key).firstOrNull { it.first == title }?.second ?: title.takeIf { it != key && it.isNotBlank() }

        /**
         * Reverses typeOf. A known code gives its shown name, an unknown non-blank type is shown
         * as it is, and a null or blank type falls back to the list's name, which typeOf turns
         * back into null.
         */
        fun labelOf(activity: ContactEditAddActivityV2, key: String, type: String?): String =
            typeCodes(activity, key).firstOrNull { it.second == type }?.first ?: type?.ifBlank { null } ?: key

        /** Appends a blank row titled [key] (title and hint) to the list, unless its last row is still blank (then null). */
        private fun newRow(activity: ContactEditAddActivityV2, key: String, container: LinearLayout,
                           list: MutableList<ContactEditAddLayout>): ContactEditAddLayout? {
            // While the last row is blank, further calls add nothing. This is what stops repeated
            // listener calls from stacking blank rows.
            if (list.isNotEmpty() && list.last().text.isNullOrBlank()) return null
            return ContactEditAddLayout(activity).also { layout ->
                layout.title.text = key
                layout.etEdit.hint = key
                // The first row in a container has no divider line; later rows do.
                layout.viewLineVisible = container.childCount > 0
                list.add(layout)
                container.addView(layout)
            }
        }

        /** Appends a blank row titled [key] to the list unless its last row is still blank. */
        fun addLayout(activity: ContactEditAddActivityV2, key: String, container: LinearLayout, list: MutableList<ContactEditAddLayout>) {
            val layout = newRow(activity, key, container, list) ?: return
            // The listeners receive the same list, key and container this row was added to, so
            // they act on that list only.
            layout.title.setOnClickListener(LabelTypeInputClickListener(activity, key, layout))
            layout.etEdit.onFocusChangeListener = EmptyLayoutFocusListener(activity, layout, key, list, container)
            // Only the after-change callback is set. Passing through the binding adapter replaces
            // any watcher it installed earlier on this view instead of adding a second one.
            TextViewBindingAdapter.setTextWatcher(layout.etEdit, null, null, null, EmptyListCheckCallback(activity, list, key, container))
        }

        /** The date rows. */
        fun getLayouts(activity: ContactEditAddActivityV2): List<ContactEditAddLayout> = activity.dateLayouts

        /** Appends a blank date row (its value picked from a calendar) unless the last one is still blank. */
        fun addDefaultLayout(activity: ContactEditAddActivityV2) {
            // The same blank-last-row rule as addLayout, with the date word as title.
            val layout = newRow(activity, activity.getString(StringIds.key_date), activity.binding.llKeyDate, activity.dateLayouts) ?: return
            // Not focusable, so the keyboard never opens; the value comes from the date picker set
            // on the click below.
            layout.etEdit.isFocusable = false
            layout.title.setOnClickListener(DateTypeInputClickListener(activity, layout))
            layout.etEdit.setOnClickListener(DatePickerClickListener(activity, layout))
            layout.etEdit.onFocusChangeListener = FocusLostListener(activity)
            TextViewBindingAdapter.setTextWatcher(layout.etEdit, null, null, null, AddLayoutCallback(activity))
        }

        fun getDateTypes(activity: ContactEditAddActivityV2) = activity.dateTypes

        fun setDateTypes(activity: ContactEditAddActivityV2, types: List<String>?) {
            activity.dateTypes = types
        }

        fun createDatePicker(activity: ContactEditAddActivityV2, layout: ContactEditAddLayout): DatePickerDialog {
            val calendar = Calendar.getInstance()
            // Opens on today's date. The picker's month is zero-based, as GregorianCalendar's is,
            // so January arrives as 0 and stays January.
            return DatePickerDialog(activity, { view, year, month, day ->
                DateSelectListener(activity, layout).onDateSelected(GregorianCalendar(year, month, day).time, view)
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        }

        /** A date as the vCard keeps it. */
        fun formatDate(activity: ContactEditAddActivityV2, date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)

        /** Appends a blank address unless the last one is still blank. */
        fun addAddressLayout(activity: ContactEditAddActivityV2): AddressEditLayout? {
            // The address version of newRow: no new address while the last one is blank.
            val last = activity.addressLayouts.lastOrNull()
            if (last != null && last.isEmpty()) return null
            val layout = AddressEditLayout(activity)
            layout.setTitle(activity.getString(StringIds.address))
            // The first address has no divider line above its country row.
            layout.tvCountry.viewLineVisible = activity.addressLayouts.isNotEmpty()
            layout.tvCountry.title.setOnClickListener(AddressTypeClickListener(activity, layout))
            layout.ivRemove.setOnClickListener(AddressRemoveClickListener(activity, layout))
            layout.fields.forEach { it.etEdit.onFocusChangeListener = AddressFocusListener(layout) }
            // When an address reports a focus change, this tries to add the next blank address.
            // addAddressLayout itself refuses while the last address is blank.
            layout.addressFocusChangeListener = { addAddressLayout(activity) }
            activity.addressLayouts.add(layout)
            activity.binding.llAddress.addView(layout)
            return layout
        }

        fun handleBack(activity: ContactEditAddActivityV2) = activity.finish()

        fun updateUi(activity: ContactEditAddActivityV2) = activity.binding.titleBar.setCenterTitle(activity.getString(StringIds.edit_contact))

        /** The stored photo (base64) as the file the form keeps for the avatar. */
        fun loadAvatar(activity: ContactEditAddActivityV2) {
            // Returns without doing anything when no contact is loaded or it has no photo.
            val photo = activity.viewModel.contactLiveData.value?.photo ?: return
            // The photo is decoded into a single fixed cache file that is overwritten on every
            // call. Base64.decode throws IllegalArgumentException on malformed input.
            activity.viewModel.avatarFileLiveData.value = java.io.File(activity.cacheDir, "contact_avatar")
                .apply { writeBytes(android.util.Base64.decode(photo, android.util.Base64.DEFAULT)) }
        }

        /** The chat account is already a contact (5) or is no account id (6): it is cleared for another. */
        fun resetForm(activity: ContactEditAddActivityV2) {
            // Clears the id and focuses its field so another one can be typed straight away.
            activity.binding.layoutMatrixId.text = null
            activity.binding.layoutMatrixId.requestFocus()
        }
    }
}
