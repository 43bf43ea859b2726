package ai.ralnerel.eachchat.android.contact.info

import ai.ralnerel.eachchat.android.base.bean.contacts.Department
import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBeanV2
import ai.ralnerel.eachchat.android.kt.room.AppDatabase
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import app.base.BaseVmActivity
import app.contact.R
import app.contact.binding.ContactDetailBinding
import app.contact.info.ActivityFinishClickListener
import app.contact.info.ActivityUserObserver
import app.contact.info.MoreUserInfoViewModel
import app.contact.info.UserCardClickListener
import app.contact.info.UserObserver
import app.contacts.labels.ContactLabels
import app.resources.AppGlobals
import ai.ralnerel.eachchat.android.kt.exception.DefaultErrorFormatter
import app.contacts.store.DepartmentStore
import app.util.TextChecks
import app.util.ToastUtils2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/contact/more_info")
class MoreUserInfoActivity : BaseVmActivity<MoreUserInfoViewModel, ContactDetailBinding>() {
    /**
     * Used as the key for both the local contact lookup and the org member load, and returned to
     * the caller by finish.
     */
    @Autowired
    @JvmField
    var userId: String? = null

    /**
     * When present, the contact observed through this id replaces any source chosen from userId,
     * because initView assigns it afterwards.
     */
    @Autowired
    @JvmField
    var contactId: String? = null

    // Mode set by the caller (111, 222 or 333); selects the title and which rows are shown
    @Autowired
    @JvmField
    var mode = 111

    /**
     * Read once when the activity is constructed and handed to the view model factory.
     */
    private val matrixHolder = AppGlobals.getConfig()

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initView() {
        binding.titleBar.setLeftClickListener(ActivityFinishClickListener(this))
        if (mode == 111) {
            binding.titleBar.setCenterTitleRes(R.string.more_detail)
        } else {
            binding.titleBar.setCenterTitleRes(R.string.more_info)
        }
        viewModel.requestCode = mode
        binding.addressTitle.paint.isFakeBoldText = true
        binding.emailTitle.paint.isFakeBoldText = true
        binding.telephontTitle.paint.isFakeBoldText = true
        binding.orgTitle.paint.isFakeBoldText = true
        // In mode 333 the phone list loses its bottom margin.
        if (mode == 333) {
            val layoutParams =
                binding.llPhoneNumberList.layoutParams as LinearLayout.LayoutParams
            layoutParams.bottomMargin = 0
        }
        // Mode decides the sources: 111 observes the local contact and loads the org member, 222
        // only observes the contact, and 333 only loads the org member.
        userId?.let {
            if (mode != 333) {
                viewModel.contactInfo =
                    AppDatabase.getDatabase(AppGlobals.getAppContext())
                        .getContactDao().observeByMatrixId(it)
            }
            if (mode != 222) {
                viewModel.loadOrgMember(it)
            }
        }
        contactId?.let {
            viewModel.contactInfo =
                AppDatabase.getDatabase(AppGlobals.getAppContext())
                    .getContactDao().observeContact(it)
        }
        // The safe call is needed because contactInfo stays null in mode 333 when no contactId was
        // given.
        viewModel.contactInfo?.observe(this, ActivityUserObserver(this))
        viewModel.userLiveData.observe(this, UserObserver(this))
    }

    /**
     * The factory supplies the contact DAO, an error formatter built on this activity's resources,
     * and the config.
     */
    override fun createViewModel(): MoreUserInfoViewModel {
        return ViewModelProvider(
            this,
            MoreUserInfoViewModel.ViewModelFactory(
                AppDatabase.getDatabase(AppGlobals.getAppContext()).getContactDao(),
                DefaultErrorFormatter(resources),
                matrixHolder
            )
        ).get(MoreUserInfoViewModel::class.java)
    }

    override fun getLayoutId() = R.layout.activity_more_user_info

    @SuppressLint("UseCompatLoadingForDrawables")
    fun bindName(contact: ContactsDisplayBeanV2) {
        addNameRow(contact)
        addPinyinRow(contact)
        if (mode != 222) {
            addNickNameRow(contact)
        }
    }

    /**
     * If family and given are both missing (null, empty or "null"), the result falls back to the
     * nickname, or "" when that is missing too.
     */
    fun buildDisplayName(contact: ContactsDisplayBeanV2): CharSequence {
        var firstPart: String?
        return if (contact.family.isNull() && contact.given.isNull()) {
            contact.nickName.takeIf { !it.isNull() } ?: ""
        } else {
            firstPart = contact.family
            var secondPart: String? = contact.given

            // Missing parts become "" so that the literal text "null" never appears in the result.
            if (contact.family.isNull()) firstPart = ""
            if (contact.given.isNull()) secondPart = ""
            // If TextChecks.isLetters accepts both parts, the result is given, a space, then
            // family. For example, family "Li" and given "Wei" give "Wei Li". Otherwise the two
            // parts are joined with no space, family first.
            if (TextChecks.isLetters(firstPart) && TextChecks.isLetters(secondPart)) {
                "$secondPart $firstPart"
            } else {
                //最底层名字拼接
                firstPart + secondPart
            }
        }
    }

    /**
     * Contact phones come first. Org member phones follow, but only those whose number is not
     * already among the contact's phones. For example, contact ["123"] and org ["123","456"]
     * produce two rows, 123 and 456.
     */
    fun populatePhones() {
        if (mode == 333) {
            binding.telephontTitle.visibility = View.GONE
        }
        // Child 0 is the section header. Only the data rows from an earlier fill are removed.
        while (binding.llPhoneNumberList.childCount > 1) {
            binding.llPhoneNumberList.removeViewAt(1)
        }
        val contact = viewModel.contactInfo?.value
        val orgMember = viewModel.userLiveData.value
        contact?.telephones?.forEach { phone ->
            if (phone.value.isNullOrEmpty()) return@forEach
            ContactInfoLayout(this).apply {
                title.text = ContactLabels.getPhoneTypeLabel(context, phone.type, true)
                tvValue.text = phone.value
                // childCount > 1 means a data row already exists below the header, so this row
                // gets a divider.
                if (binding.llPhoneNumberList.childCount > 1) {
                    ivDivider.visibility = View.VISIBLE
                }
                binding.llPhoneNumberList.addView(this)
            }
        }
        orgMember?.phones?.forEach { phone ->
            if (contact?.telephones?.any { it.value == phone.phoneNumber } == true) return@forEach
            if (phone.phoneNumber.isNullOrEmpty()) return@forEach
            ContactInfoLayout(this@MoreUserInfoActivity).apply {
                // Org phones get the work label whenever the contact has a telephone list, even an
                // empty one. They keep their own type only when the contact has no list at all.
                title.text = if (contact?.telephones != null) {
                    ContactLabels.getPhoneTypeLabel(context, getString(R.string.work), true)
                } else {
                    ContactLabels.getPhoneTypeLabel(context, phone.type, true)
                }
                tvValue.text = phone.phoneNumber
                binding.llPhoneNumberList.addView(this)
            }
        }
        // The section shows only if at least one data row was added under the header.
        if (binding.llPhoneNumberList.childCount > 1) {
            binding.llPhoneNumberList.visibility = View.VISIBLE
        } else {
            //除了标题什么都没有
            binding.llPhoneNumberList.visibility = View.GONE
        }
    }

    /**
     * This works like populatePhones. Contact emails come first, then org emails not already
     * listed, and each org email is labeled with the generic e-mail string.
     */
    fun populateEmails() {
        if (mode == 333) {
            binding.emailTitle.visibility = View.GONE
            binding.telephontTitle.visibility = View.GONE
        }
        val contact = viewModel.contactInfo?.value
        val orgMember = viewModel.userLiveData.value
        while (binding.llEmailList.childCount > 1) {
            binding.llEmailList.removeViewAt(1)
        }
        contact?.emails?.forEach { email ->
            if (email.value.isNullOrEmpty()) return@forEach
            ContactInfoLayout(this).apply {
                title.text = ContactLabels.getEmailTypeLabel(context, email.type, true)
                tvValue.text = email.value
                if (binding.llEmailList.childCount > 1) {
                    ivDivider.visibility = View.VISIBLE
                }
                binding.llEmailList.addView(this)
            }
        }
        orgMember?.emails?.forEach { email ->
            if (contact?.emails?.any { it.value == email.email } == true) return@forEach
            if (email.email.isNullOrEmpty()) return@forEach
            ContactInfoLayout(this@MoreUserInfoActivity).apply {
                title.text = getString(R.string.e_mail)
                tvValue.text = email.email
                binding.llEmailList.addView(this)
            }
        }
        if (binding.llEmailList.childCount > 1) {
            binding.llEmailList.visibility = View.VISIBLE
        } else {
            //除了标题什么都没有
            binding.llEmailList.visibility = View.GONE
        }
    }

    /**
     * Unlike the phone and email fills, this does not clear earlier rows, so it relies on
     * clearContactViews having run. A null or empty list hides the section and leaves its rows as
     * they are.
     */
    fun populateAddresses(contact: ContactsDisplayBeanV2) {
        val addresses = contact.addresses
        if (addresses == null) {
            binding.llAddressList.visibility = View.GONE
            return
        }
        if (addresses.isEmpty()) {
            binding.llAddressList.visibility = View.GONE
            return
        }

        addresses.forEach { address ->
            ContactInfoLayout(this).apply {
                title.text = ContactLabels.getAddressTypeLabel(this@MoreUserInfoActivity, address.type, true)
                // Non-blank parts are joined one per line in this order: country, region,
                // locality, subLocality, street, postal code. For example, country "CN" and postal
                // code "100000" give "CN\n100000" once the trailing newline is cut. An address
                // with every part blank adds no row.
                var content = ""
                if (!address.country.isNullOrBlank()) content += address.country + "\n"
                if (!address.region.isNullOrBlank()) content += address.region + "\n"
                if (!address.locality.isNullOrBlank()) content += address.locality + "\n"
                if (!address.subLocality.isNullOrBlank()) content += address.subLocality + "\n"
                if (!address.streetAddress.isNullOrBlank()) content += address.streetAddress + "\n"
                if (!address.postalCode.isNullOrBlank()) content += address.postalCode + "\n"
                if (content.isNotEmpty()) {
                    if (content.endsWith("\n")) {
                        content = content.substring(0, content.length - 1)
                    }
                    tvValue.text = content
                    if (binding.llAddressList.childCount > 1) ivDivider.visibility = View.VISIBLE
                    binding.llAddressList.addView(this@apply)
                }
            }
        }
        if (binding.llAddressList.childCount > 1) {
            binding.llAddressList.visibility = View.VISIBLE
        } else {
            binding.llAddressList.visibility = View.GONE
        }
    }

    /**
     * This mutates the passed contact, setting a missing given name to "". llAbout rows are added
     * in a fixed order: websites, organization, IM, dates, relationship, remark, label.
     */
    fun bindContact(contact: ContactsDisplayBeanV2) {
        if (contact.given.isNull()) contact.given = ""
        addWebsiteRows(contact)
        if (mode == 222) {
            addOrganizationAboutRow(contact)
        } else if (mode == 111) {
            // In mode 111 the organization summary is added only while llOrg is not visible, so
            // the outcome depends on whether populateOrganization has already run and shown rows.
            // Mode 333 never adds it.
            if (binding.llOrg.visibility != View.VISIBLE) addOrganizationAboutRow(contact)
        }
        addImppRows(contact)
        addDateRows(contact)
        addRelationshipRow(contact)
        addRemarkRow(contact)
        addLabelRow(contact)
        // This overrides any visibility that addOrganizationAboutRow set earlier.
        if (binding.llAbout.childCount == 0) {
            binding.llAbout.visibility = View.GONE
        } else {
            binding.llAbout.visibility = View.VISIBLE
        }
    }

    fun addNameRow(contact: ContactsDisplayBeanV2) {
        val name = buildDisplayName(contact)
        if (name.isNullOrBlank()) return
        ContactInfoLayout(this).apply {
            title.text = getString(R.string.name)
            tvValue.text = name
            binding.llName.addView(this)
            binding.llName.visibility = View.VISIBLE
        }
    }

    fun addNickNameRow(contact: ContactsDisplayBeanV2) {
        if (contact.nickName.isNullOrBlank()) return
        ContactInfoLayout(this).apply {
            title.text = getString(R.string.nick_name)
            tvValue.text = contact.nickName
            binding.llName.addView(this)
            binding.llName.visibility = View.VISIBLE
            // The row is added before this check, so childCount > 1 means an earlier row exists
            // and a divider is drawn above this one.
            if (binding.llName.childCount > 1) {
                ivDivider.visibility = View.VISIBLE
            }
        }
    }

    fun addPinyinRow(contact: ContactsDisplayBeanV2) {
        var firstPinyin: String? = ""
        var secondPinyin: String? = ""
        var midPinyin: String? = ""
        // The row is skipped only when both family and given pinyin are missing. The middle pinyin
        // alone never creates a row.
        if (contact.familyPinyin.isNull() && contact.givenPinyin.isNull()) return
        if (!contact.familyPinyin.isNull()) firstPinyin = contact.familyPinyin
        if (!contact.givenPinyin.isNull()) secondPinyin = contact.givenPinyin
        if (!contact.additionPinyin.isNull()) midPinyin = contact.additionPinyin
        ContactInfoLayout(this).apply {
            title.text = getString(R.string.given_and_family_pinyin)
            // Values are passed in the order family, middle, given. Missing parts are "".
            tvValue.text = getString(R.string.name_pinyin_text, firstPinyin, midPinyin, secondPinyin)
            binding.llName.addView(this)
            binding.llName.visibility = View.VISIBLE
            if (binding.llName.childCount > 1) {
                ivDivider.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Only the first non-empty URL gets the website title and a possible divider, and the divider
     * appears only if llAbout already has rows. For example, two URLs in an empty llAbout give a
     * titled row with no divider, then an untitled row.
     */
    fun addWebsiteRows(contact: ContactsDisplayBeanV2) {
        var hasWebsite = false
        val list = contact.urls ?: return
        if (list.isEmpty()) return
        list.forEach {
            if (it.value.isNullOrEmpty()) return@forEach
            ContactInfoLayout(this).apply {
                if (binding.llAbout.childCount > 0 && !hasWebsite) {
                    ivDivider.visibility = View.VISIBLE
                }
                if (!hasWebsite) {
                    title.text = getString(R.string.website)
                    hasWebsite = true
                }
                tvValue.text = it.value
                binding.llAbout.addView(this)
            }
        }
    }

    /**
     * The org member record takes precedence. The contact's organization fields are used only when
     * no user was loaded.
     */
    fun populateOrganization() {
        while (binding.llOrg.childCount > 1) {
            binding.llOrg.removeViewAt(1)
        }
        val contact = viewModel.contactInfo?.value
        val userFound = viewModel.userLiveData.value as User?
        if (userFound != null) {
            val path = buildDepartmentPath(userFound)
            if (path.isNotBlank()) {
                ContactInfoLayout(this).apply {
                    title.text = getString(R.string.department)
                    tvValue.text = path
                    binding.llOrg.addView(this)
                }
            }
            val title = userFound.title
            if (!title.isNullOrBlank()) {
                ContactInfoLayout(this).apply {
                    this.title.text = getString(R.string.position_title)
                    tvValue.text = title
                    if (binding.llOrg.childCount > 1) ivDivider.visibility = View.VISIBLE
                    binding.llOrg.addView(this)
                }
            }
            // The reporting relationship row is always added for an org member, whether or not the
            // other rows are. Tapping it is handled by UserCardClickListener.
            ContactInfoLayout(this).apply {
                this.title.text = getString(R.string.reporting_relationship)
                tvValue.text = getString(R.string.view)
                tvValue.setTextIsSelectable(false)
                ivArrow.visibility = View.VISIBLE
                if (binding.llOrg.childCount > 1) ivDivider.visibility = View.VISIBLE
                setOnClickListener(UserCardClickListener(userFound))
                binding.llOrg.addView(this)
            }
            // Region is taken from the first address only.
            val region = userFound.addresses?.takeIf { it.isNotEmpty() }?.get(0)?.region
            if (!region.isNullOrBlank()) {
                ContactInfoLayout(this).apply {
                    this.title.text = getString(R.string.region_title)
                    tvValue.text = region
                    if (binding.llOrg.childCount > 1) ivDivider.visibility = View.VISIBLE
                    binding.llOrg.addView(this)
                }
            }
        } else if (contact != null) {
            // Organization and department are joined with "/", then doubled and edge slashes are
            // removed. For example, organization "" and department "Sales" give "/Sales/", which
            // becomes "Sales". Organization "Acme" and no department give "Acme".
            var path = ""
            contact.organization?.let { path += "$it/" }
            contact.department?.let { path += "$it/" }
            path = path.replace("//", "/")
            while (path.startsWith("/")) path = path.replaceFirst("/", "")
            while (path.endsWith("/")) path = path.replaceRange(path.length - 1, path.length, "").toString()
            if (path.isNotEmpty()) {
                ContactInfoLayout(this).apply {
                    title.text = getString(R.string.organization)
                    tvValue.text = path
                    binding.llOrg.addView(this)
                }
            }
            val title = contact.title
            if (!title.isNullOrBlank()) {
                ContactInfoLayout(this).apply {
                    this.title.text = getString(R.string.position_title)
                    tvValue.text = contact.title
                    if (binding.llOrg.childCount > 1) ivDivider.visibility = View.VISIBLE
                    binding.llOrg.addView(this)
                }
            }
        }
        if (binding.llOrg.childCount > 1) {
            binding.llOrg.visibility = View.VISIBLE
        } else {
            binding.llOrg.visibility = View.GONE
        }
    }

    /**
     * Title, department and organization are joined with " · ". For example, title "Engineer", no
     * department and organization "Acme" give "Engineer · Acme". Title alone ends up as "Engineer"
     * once the trailing separator is stripped.
     */
    fun addOrganizationAboutRow(contact: ContactsDisplayBeanV2) {
        val divider = " · "
        var content = ""
        contact.title?.let { content += "$it$divider" }
        contact.department?.let { content += "$it$divider" }
        contact.organization?.let { content += it }
        if (content.isBlank()) return
        content = content.replace("$divider$divider", divider)
        while (content.startsWith(divider)) content = content.replaceFirst(divider, "")
        while (content.endsWith(divider)) content = content.replaceRange(content.length - divider.length, content.length, "").toString()
        ContactInfoLayout(this).apply {
            if (content.isNotEmpty()) {
                title.text = getString(R.string.organization)
                tvValue.text = content
                binding.llAbout.addView(this)
            }
            // This is checked after the row is added, so the divider appears only when llAbout
            // already had a row.
            if (binding.llAbout.childCount > 1) {
                ivDivider.visibility = View.VISIBLE
            }
            if (binding.llAbout.childCount > 1) {
                binding.llAbout.visibility = View.VISIBLE
            } else {
                binding.llAbout.visibility = View.GONE
            }
        }
    }

    /**
     * The path is built by walking parentId links upward from the user's departmentId through
     * DepartmentStore and putting each name in front with " / ".
     */
    fun buildDepartmentPath(userFound: User): String {
        var path = ""
        val data = ArrayList<Department>()
        var currentIndex = userFound.departmentId
        while (!currentIndex.isNullOrEmpty()) {
            var temp: Department?
            try {
                temp = DepartmentStore.findById(currentIndex)
                currentIndex = temp?.parentId
            } catch (e: Throwable) {
                temp = null
                currentIndex = null
            }
            // The walk stops when a lookup returns null or throws, or when the parent id is null
            // or empty. The department with no parent is not added. For example, Team (parent
            // Sales), Sales (parent Company) and Company (no parent) give "Sales / Team".
            if (temp == null || currentIndex.isNullOrEmpty()) break
            path = if (!path.isNullOrEmpty()) {
                temp.name + " / " + path
            } else {
                temp.name ?: ""
            }
            data.add(temp)
        }
        return path
    }

    /**
     * This follows the website pattern: only the first IM row gets the title and a possible
     * divider. Each value is shown as the IM type label with the address, formatted with the
     * formated_date string.
     */
    fun addImppRows(contact: ContactsDisplayBeanV2) {
        var hasImpp = false
        val contactImpps = contact.impps ?: return
        if (contactImpps.isEmpty()) return
        contactImpps.forEach {
            if (it.value.isNullOrEmpty()) return@forEach
            ContactInfoLayout(this).apply {
                if (binding.llAbout.childCount > 0 && !hasImpp) {
                    ivDivider.visibility = View.VISIBLE
                }
                if (!hasImpp) {
                    title.text = getString(R.string.communication_tool)
                    hasImpp = true
                }
                tvValue.text = getString(
                    R.string.formated_date, ContactLabels.getImTypeLabel(this@MoreUserInfoActivity, it.type
                    , true), it.value)
                binding.llAbout.addView(this)
            }
        }
    }

    /**
     * Same pattern as addImppRows, using the key-date title and date type labels.
     */
    fun addDateRows(contact: ContactsDisplayBeanV2) {
        var hasKeyDate = false
        val keyDates = contact.dates ?: return
        if (keyDates.isEmpty()) return
        keyDates.forEach {
            ContactInfoLayout(this).apply {
                if (binding.llAbout.childCount > 0 && !hasKeyDate) {
                    ivDivider.visibility = View.VISIBLE
                }
                if (!hasKeyDate) {
                    title.text = getString(R.string.key_date)
                    hasKeyDate = true
                }
                tvValue.text = getString(R.string.formated_date,
                    ContactLabels.getDateTypeLabel(this@MoreUserInfoActivity, it.type, true), it.value)
                binding.llAbout.addView(this)
            }
        }
    }

    fun addRelationshipRow(contact: ContactsDisplayBeanV2) {
        val relationship = contact.relationship ?: return
        val relationshipLayout = ContactInfoLayout(this).apply {
            title.text = getString(R.string.relationship)
            tvValue.text = relationship
            // Relationship, remark and label rows each get a divider whenever llAbout already has
            // rows.
            if (binding.llAbout.childCount > 0) ivDivider.visibility = View.VISIBLE
            binding.llAbout.addView(this)
        }
    }

    fun addRemarkRow(contact: ContactsDisplayBeanV2) {
        val remark = contact.remark ?: return
        if (remark.isNullOrBlank()) return
        val remarkLayout = ContactInfoLayout(this).apply {
            title.text = getString(R.string.remark)
            tvValue.text = remark
            if (binding.llAbout.childCount > 0)
                ivDivider.visibility = View.VISIBLE
            binding.llAbout.addView(this)
        }
    }

    fun addLabelRow(contact: ContactsDisplayBeanV2) {
        val label = contact.label ?: return
        if (label.isNullOrBlank()) return
        val labelLayout = ContactInfoLayout(this).apply {
            title.text = getString(R.string.label)
            tvValue.text = label
            if (binding.llAbout.childCount > 0) {
                ivDivider.visibility = View.VISIBLE
            }
            binding.llAbout.addView(this)
        }
    }

    /**
     * llAbout and llName are emptied completely. The three list containers keep their header at
     * index 0. llOrg is left alone because populateOrganization clears it itself.
     */
    fun clearContactViews() {
        while (binding.llAbout.childCount > 0) binding.llAbout.removeViewAt(0)
        while (binding.llAddressList.childCount > 1) binding.llAddressList.removeViewAt(1)
        while (binding.llEmailList.childCount > 1) binding.llEmailList.removeViewAt(1)
        while (binding.llPhoneNumberList.childCount > 1) binding.llPhoneNumberList.removeViewAt(1)
        while (binding.llName.childCount > 0) binding.llName.removeViewAt(0)
    }

    /**
     * Counts null, "" and the literal text "null" as missing.
     */
    fun String?.isNull(): Boolean {
        return this.isNullOrEmpty() || this == "null"
    }

    /**
     * Every close returns RESULT_OK with userId under "contact_info", using this activity's own
     * intent as the result data.
     */
    override fun finish() {
        intent.putExtra("contact_info", userId)
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the view model's session, if there is one, when the screen is destroyed.
        viewModel.session?.cancel()
    }

    /**
     * The requestCode is not checked. Any child returning RESULT_OK with ContactDeleted true makes
     * this screen show a toast and close. Because the flag is also put on this activity's intent,
     * and finish returns that intent, the caller sees the deletion too.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val isDelete = data?.getBooleanExtra("ContactDeleted", false)
        if (resultCode == Activity.RESULT_OK && isDelete == true) {
            this.intent.apply {
                putExtra("ContactDeleted", true)
                setResult(Activity.RESULT_OK, this)
                ToastUtils2.show(this@MoreUserInfoActivity, getString(R.string.contact_deleted))
                finish()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object

}
