/*
 * Shows one user's contact profile, opened through the "/contact/info/user" route. The user id
 * comes from the injected field, then the "key_user_id" extra, then the URI "userId" query
 * parameter. If none of these gives an id, the screen finishes at once. Otherwise, loadUser feeds
 * the id into the view model, and observer classes bound to this screen render the LiveData
 * results. Clicks open navigation targets, an avatar preview, a call action sheet or a direct
 * chat. onResume rechecks the direct-message and added-contact state, and finish returns the
 * current contact to the caller.
 */
package ai.ralnerel.eachchat.android.contact.info

import ai.ralnerel.eachchat.android.base.bean.contacts.Email
import ai.ralnerel.eachchat.android.base.bean.contacts.Phone
import ai.ralnerel.eachchat.android.base.preview.ImageVideoPreviewBean
import ai.ralnerel.eachchat.android.kt.constant.RouterConstant
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.resources.AppGlobals
import app.backup.prefs.AppConfig
import app.preview.PreviewLauncher
import app.base.lib.core.contact.R
import app.contact.binding.ContactInfoBaseBinding
import app.contact.info.AddedToContactsObserver
import app.contact.info.ContactInfoViewModel
import app.contact.info.FinishClickListener
import app.contact.info.UserInfoObserver
import app.contact.info.UserInfoTitleBarAction
import app.contact.info.UserInfoValueObserver
import app.contact.info.VoipButtonVisibilityObserver
import app.contacts.dao.ContactsRepository
import app.router.ContactNavigator
import app.contact.ContactChatBaseFragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/contact/info/user")
class UserInfoActivity : ContactChatBaseFragment<ContactInfoViewModel,ContactInfoBaseBinding>() {

    /**
     * Routes through ContactNavigator, so a null id is sent as an empty string and then rejected
     * by the blank check in initView.
     */
    companion object {
        @JvmStatic
        fun start(userId: String?) {
            ContactNavigator.openContactInfo(userId ?: "")
        }
    }

    @JvmField
    @Autowired
    var userId: String? = null

    @JvmField
    @Autowired
    var e2eEnabled = false
    override fun getLayoutId(): Int {
        return R.layout.activity_user_info
    }

    /**
     * Passed to setResult in finish; stays 0 unless other code changes it.
     */
    var resultCode = 0

    /**
     * The repository is fetched only on first read of dataSource, which happens when
     * createViewModel builds the factory.
     */
    private val dataSourceLazy = lazy { ContactsRepository.getInstance() }

    val dataSource by dataSourceLazy

    var pendingFlag = false

    /**
     * Goes to the view model factory and supplies the current session's user id for the avatar
     * click.
     */
    private val matrixHolder = AppGlobals.getConfig()

    override fun createViewModel(): ContactInfoViewModel {
        // ViewModelProvider gives back the same view model for this owner if one already exists,
        // so the factory only runs when none is cached.
        return ViewModelProvider(
            this, ContactInfoViewModel.ViewModelFactory(
                dataSource,
                resourceHelper,
                matrixHolder
            )
        ).get(ContactInfoViewModel::class.java)
    }
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initView() {
        super.initView()
        // Sets the reporting-relationship row to a fixed label with a visible arrow and divider,
        // and makes its text not selectable.
        binding.layoutReportingRelationship.tvValue.text =
            getString(R.string.view)
        val ivArrow = binding.layoutReportingRelationship.ivArrow
        with(ivArrow) {
            visibility = View.VISIBLE
        }
        binding.layoutReportingRelationship.tvValue.setTextIsSelectable(false)
        val view = binding.dividerReportingRelationship
        view.visibility = View.VISIBLE

        if(userId.isNullOrBlank())
            userId= intent?.getStringExtra("key_user_id")

        // TextUtils.isEmpty checks only for null or zero length, so a whitespace-only id from the
        // extra is kept here and then rejected by the blank check below.
        if (TextUtils.isEmpty(userId) && this.intent.data != null)
            userId = intent.data!!.getQueryParameter("userId")

        // Returning after finish keeps the observers below from being registered when there is no
        // id.
        if(userId.isNullOrBlank()){
            showToast(getString(R.string.user_id_empty_hint))
            finish()
            return
        }

        // Calls loadUser before the title bar and the other observers are set up.
        loadUser(userId!!)

        binding.titleBar.setLeftClickListener(FinishClickListener(this))
        if (AppConfig.isMoreMenuEnabled()) {
            binding.titleBar.addAction(
                UserInfoTitleBarAction(
                    this,
                    R.drawable.icon_horizontal_more
                )
            )
        }

        // Every observe call is tied to this screen's lifecycle, so updates stop once it is
        // destroyed.
        viewModel.isLoading.observe(this, AddedToContactsObserver(this))
        viewModel.contactName.observe(this, UserInfoValueObserver(this))

        viewModel.hasDirectMessage.observe(this, VoipButtonVisibilityObserver(this))
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.layout_reporting_relationship -> {
                ContactNavigator.openReportingRelationship(viewModel.userResult.value)
            }

            R.id.iv_user_avatar -> {//点击个人头像
                val previewBean = ImageVideoPreviewBean().apply {
                    setUrl(viewModel.status?.value?.avatarUrl)
                    setErrorImageRes(R.drawable.ic_user_avatar_pre_error)
                }
                // getGlobalVisibleRect fills thumbRect with the avatar's visible bounds in screen
                // coordinates, and the preview bean takes these bounds.
                val thumbRect = Rect()
                binding.ivUserAvatar.getGlobalVisibleRect(thumbRect)
                previewBean.setBounds(thumbRect)
                // TextUtils.equals treats two nulls as equal, so with no session and no matrixId
                // the launchPreview branch runs.
                if (TextUtils.equals(matrixHolder.getCurrentSession()?.myUserId,  viewModel.userResult.value?.matrixId)) {
                    PreviewLauncher.launchPreview(this, listOf(previewBean))
                } else {
                    PreviewLauncher.launchPreviewAt(this, listOf(previewBean), 0)
                }


            }

            R.id.btn_voice_video_call -> {
                // Each title is paired with a drawable only if the drawable loads. If neither flag
                // is set, the sheet opens with no entries.
                val titles = arrayListOf<String>()
                val drawables = arrayListOf<Drawable>()
                if (viewModel.isContactLoaded) {
                    titles.add(getString(R.string.title_voice_call))
                    ContextCompat.getDrawable(this, R.drawable.voice_call_black_icon)
                        ?.let { drawables.add(it) }
                }
                if (viewModel.hasMatrixAccount) {
                    titles.add(getString(R.string.title_video_call))
                    ContextCompat.getDrawable(this, R.drawable.video_call_black_icon)
                        ?.let { drawables.add(it) }
                }
                showActionSheet(
                    titles.toTypedArray(),
                    drawables.toTypedArray()
                ) {
                    // The index the sheet returns is mapped back to its title, which is compared
                    // with the localized strings. The flag is checked again before asking for call
                    // permission.
                    when (titles[it]) {
                        getString(R.string.title_voice_call) -> {
                            if (viewModel.isContactLoaded) {
                                viewModel.requestCallPermission(this, false)
                            }
                        }
                        getString(R.string.title_video_call) -> {
                            if (viewModel.hasMatrixAccount) {
                                viewModel.requestCallPermission(this, true)
                            }
                        }
                    }
                }
            }

            R.id.btn_send_message -> {
                // e2eEnabled is the value injected from the "isE2E" extra.
                viewModel.startDirectChat(viewModel.contactsDisplay.value?.matrixId, e2eEnabled)
            }
            R.id.layout_more_info -> {
                // Only a non-blank matrixId opens the more-info screen, with this screen as caller
                // and request code 333.
                viewModel.contactsDisplay.value?.matrixId?.takeIf(String::isNotBlank)?.apply {
                    ContactNavigator.openMoreContactInfo(viewModel.contactsDisplay.value?.matrixId, this@UserInfoActivity, 333)
                }
            }
        }
    }
    /**
     * Resets tabIndex to 0 and sets the query id before observing. Each call registers one more
     * UserInfoObserver on userResult.
     */
    fun loadUser(userId: String) {
        viewModel.tabIndex.value = 0
        viewModel.userIdQuery.value = userId
        viewModel.userResult.observe(this, UserInfoObserver(this))
    }

    override fun finish() {
        // Reuses the incoming intent as the result, adding the current contactsDisplay, which may
        // be null, under "ContactAfterEdited".
        setResult(resultCode, this.intent.apply {
            putExtra("ContactAfterEdited", viewModel.contactsDisplay.value)
        })
        super.finish()
    }

    override fun onResume() {
        // Does nothing until userResult holds a matrixId, so the first resume before loading
        // finishes skips both checks.
        viewModel.userResult.value?.matrixId?.let {
            viewModel.checkDirectMessage(it)
            viewModel.checkContactAdded(it)
        }
        super.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only add-contact results that carry data are handled; every request still reaches super.
        if (requestCode == RouterConstant.RequestContactAddCode && data != null) {
            val contactsDisplay = data.getParcelableExtra<ContactsDisplayBean?>("ContactAfterAdded")
            contactsDisplay?.apply {
                // Reopens contact info for the matrixId of the contact that was just added.
                ContactNavigator.openContactInfo(matrixId, false)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Returns true as soon as one email has a non-blank value; returns false for an empty list or
     * when every value is blank.
     */
    fun allEmailsEmpty(emails: List<Email>): Boolean {
        for (email in emails) {
            if (!email.value.isNullOrBlank()) {
                return true
            }
        }
        return false
    }

    /**
     * Same rule as allEmailsEmpty: true if any phone value is non-blank, false for an empty or
     * all-blank list.
     */
    fun allPhonesEmpty(phones: List<Phone>): Boolean {
        for (phone in phones) {
            if (!phone.value.isNullOrBlank()) {
                return true
            }
        }
        return false
    }
}
