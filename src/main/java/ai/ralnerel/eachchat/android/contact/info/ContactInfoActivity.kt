/*
 * Shows one contact's profile screen for a matrix id that arrives through routing extras. initView
 * first seeds the view model's flags, looks up the local contact and starts loading extra info. It
 * then leaves if no id was given; otherwise it attaches observers that map each LiveData (status,
 * department, title, email, phone, loading flags) onto the views. Clicks lead to the avatar
 * preview, dialing, email, a call-type action sheet, a direct chat or the more-info screen.
 * Results from the add, settings and edit screens update or close this screen. finish hands the
 * current contact back as the activity result or, when eventBack is true, posts an EventBus event
 * instead.
 */
package ai.ralnerel.eachchat.android.contact.info

import ai.ralnerel.eachchat.android.base.preview.ImageVideoPreviewBean
import ai.ralnerel.eachchat.android.kt.constant.RouterConstant
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import ai.ralnerel.eachchat.android.kt.room.AppDatabase
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.resources.AppGlobals
import app.backup.prefs.AlertDialogBuilder
import app.model.flag.FlagHolder
import app.util.ContactLiveManager
import app.preview.PreviewLauncher
import app.contact.R
import app.contact.binding.ContactDetailBaseBinding
import app.contact.info.AddActionVisibilityObserver
import app.contact.info.ContactInfoAddedObserver
import app.contact.info.AnalyticsClickListener
import app.contact.info.BackClickListener
import app.contact.info.CompanyInfoObserver
import app.contact.info.ContactInfoObserver
import app.contact.info.ContactInfoRefreshObserver
import app.contact.info.ContactInfoViewModel
import app.contact.info.DisplayNameSyncObserver
import app.contact.info.EmailInfoObserver
import app.contact.info.InfoVisibilityObserver
import app.contact.info.MobileInfoObserver
import app.contact.info.MoreInfoVisibilityObserver
import app.contact.info.OccupationObserver
import app.contact.info.TitleBarActionListener
import app.contact.info.VoiceCallVisibilityObserver
import app.contacts.dao.ContactsRepository
import app.router.ContactNavigator
import app.contact.ContactChatBaseFragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.analysys.allgro.plugin.ASMProbeHelp
import org.greenrobot.eventbus.EventBus

@Route(path = "/contact/info")
@SuppressLint("UseCompatLoadingForDrawables")
class ContactInfoActivity : ContactChatBaseFragment<ContactInfoViewModel, ContactDetailBaseBinding>() {
    /**
     * Filled from the "matrixId" extra; initView shows a hint toast and closes the screen when it
     * is null or empty.
     */
    @JvmField
    @Autowired
    var matrixId: String? = null

    /**
     * Optional contact passed as a parcelable extra; when present, initView copies it into
     * contactsDisplay and takes contactExists from its isContact flag.
     */
    @JvmField
    @Autowired
    var contact: ContactsDisplayBean? = null

    /**
     * Passed to startDirectChat when the send-message button is tapped.
     */
    @JvmField
    @Autowired
    var isE2E: Boolean = false

    /**
     * Copied into the view model's roomInviteFlag during initView.
     */
    @JvmField
    @Autowired
    var fromRoomInvite: Boolean = false

    /**
     * When true, finish posts a FlagHolder event instead of setting an activity result.
     */
    @JvmField
    @Autowired
    var eventBack: Boolean? = false

    @JvmField
    val mMatrixHolder = AppGlobals.getConfig()

    override fun getLayoutId() = R.layout.activity_contact_info

    /**
     * The factory carries the repository, resource helper and config into the view model;
     * ViewModelProvider keeps one instance per owner across configuration changes.
     */
    override fun createViewModel(): ContactInfoViewModel {
        val factory = ContactInfoViewModel.ViewModelFactory(ContactsRepository.getInstance(), resourceHelper, mMatrixHolder)
        return ViewModelProvider(this,factory).get(ContactInfoViewModel::class.java)
    }

    override fun initView() {
        super.initView()
        // hasDirectMessage is set with postValue, which applies later on the main thread, while
        // contactExists is set at once.
        viewModel.hasDirectMessage.postValue(false)
        viewModel.contactExists.value = false
        matrixId?.let { viewModel.checkDirectMessage(it) }
        binding.tvUserName.paint.isFakeBoldText = true
        viewModel.addOrUpdateContact(
            matrixId?.let { ContactsRepository.getInstance().findByMatrixId(it) })

        viewModel.contactV2Data?.observe(this, ContactInfoRefreshObserver(this))

        viewModel.loadMoreInfo(matrixId)

        // Everything after this needs a non-empty matrixId, such as the status observation and the
        // title source.
        if (matrixId.isNullOrEmpty()) {
            showToast(getString(R.string.matrix_id_hint))
            finish()
            return
        }
        binding.titleBar.setLeftClickListener(BackClickListener(this))

        viewModel.tabIndex.postValue(1)

        contact?.let {
            viewModel.contactsDisplay.value = it
            viewModel.contactExists.value = it.isContact
            if (TextUtils.isEmpty(matrixId)) {
                matrixId = it.matrixId
            }
        }
        viewModel.matrixIdData.value = matrixId
        // The same status LiveData is stored on the view model, where the avatar click reads its
        // avatarUrl and titleData uses it as a source.
        val statusData = ContactLiveManager().observeUser(matrixId.orEmpty())
        statusData?.observe(this, ContactInfoObserver(this))
        viewModel.status = statusData

        val status = viewModel.status
        status?.let {
            // Makes titleData follow status updates through DisplayNameSyncObserver.
            viewModel.titleData.addSource(status, DisplayNameSyncObserver(this))
        }

        val actionView = binding.titleBar.addAction(
            TitleBarActionListener(this, R.drawable.ic_add_contact))
        // The add-contact action starts hidden; only the loadingMerged observer can show it.
        actionView.visibility = View.GONE
        viewModel.loadingMerged.observe(this, AddActionVisibilityObserver(this, actionView))
        viewModel.contactsDisplay.observe(this, InfoVisibilityObserver(this))
        viewModel.roomInviteFlag.value = fromRoomInvite

        viewModel.isLoading.observe(this, ContactInfoAddedObserver(this))
        viewModel.hasDirectMessage.observe(this, VoiceCallVisibilityObserver(this))
        viewModel.departmentText.observe(this, CompanyInfoObserver(this))
        viewModel.userTitle.observe(this, OccupationObserver(this))
        viewModel.emailData.observe(this, EmailInfoObserver(this))
        viewModel.phoneData.observe(this, MobileInfoObserver(this))
        viewModel.isInfoAvailable.observe(this, MoreInfoVisibilityObserver(this))
    }


    // The title divider is shown only when both company and title rows are visible;
    // the whole department section is hidden when both rows are gone.
    fun updateCompanySection() {
        if (binding.layoutCompany.visibility == View.VISIBLE
            && binding.layoutUserTitle.visibility == View.VISIBLE
        ) {
            binding.dividerTitle.visibility = View.VISIBLE
        } else {
            binding.dividerTitle.visibility = View.GONE
        }
        if (binding.layoutCompany.visibility == View.GONE) {
            if (binding.layoutUserTitle.visibility == View.GONE) {
                // Nothing here sets layoutDepartment back to VISIBLE, so once hidden it stays
                // hidden unless other code shows it.
                binding.layoutDepartment.visibility = View.GONE
            }
        }
    }

    // The email divider is shown only when both email and mobile rows are visible;
    // the whole mobile/email section is hidden when both rows are gone.
    fun updateEmailSection() {
        if (binding.layoutEmail.visibility == View.VISIBLE
            && binding.layoutMobile.visibility == View.VISIBLE
        ) {
            binding.dividerEmail.visibility = View.VISIBLE
        } else {
            binding.dividerEmail.visibility = View.GONE
        }
        if (binding.layoutEmail.visibility == View.GONE) {
            if (binding.layoutMobile.visibility == View.GONE) {
                // As with the department section, layoutMobileEmail is only ever hidden here,
                // never shown again.
                binding.layoutMobileEmail.visibility = View.GONE
            }
        }
    }

    /**
     * Dispatches on the clicked view's id; after any branch, including ids with no branch, the
     * click is reported to the analytics probe.
     */
    override fun onClick(view: View) {
        when {
            view.id == R.id.iv_user_avatar -> {
                val previewBean = ImageVideoPreviewBean()
                previewBean.url = viewModel.status?.value?.avatarUrl
                previewBean.errorImageRes = R.drawable.ic_user_avatar_pre_error
                val visibleBounds = Rect()
                // The avatar's on-screen rectangle goes into the preview as its bounds, and the
                // preview opens at index 0 of a one-item list.
                binding.ivUserAvatar.getGlobalVisibleRect(visibleBounds)
                previewBean.bounds = visibleBounds
                PreviewLauncher.launchPreviewAt(this, listOf(previewBean), 0)

            }
            // These rows assume contactsDisplay already holds a value; the !! throws if it is
            // still null.
            view.id == R.id.layout_mobile -> viewModel.dialPhone(
                this@ContactInfoActivity, viewModel.contactsDisplay.value!!.mobile)
            view.id == R.id.layout_telephone -> viewModel.dialPhone(
                this@ContactInfoActivity, viewModel.contactsDisplay.value!!.telephone)
            view.id == R.id.layout_email || view.id == R.id.tv_email -> viewModel.emailAddress(
                this@ContactInfoActivity, viewModel.contactsDisplay.value!!.email)
            view.id == R.id.btn_voice_video_call -> {
                // Entries depend on two flags: voice when isContactLoaded, video when
                // hasMatrixAccount. Example: with only hasMatrixAccount true, the sheet has one
                // entry, video, at position 0.
                val actions = ArrayList<String>()
                val icons = ArrayList<Drawable>()
                if (viewModel.isContactLoaded) {
                    actions.add(getString(R.string.title_voice_call))
                    getDrawable(R.drawable.voice_call_black_icon)?.let { icons.add(it) }
                }
                if (viewModel.hasMatrixAccount) {
                    actions.add(getString(R.string.title_video_call))
                    getDrawable(R.drawable.video_call_black_icon)?.let { icons.add(it) }
                }

                this.showActionSheet(actions.toTypedArray(), icons.toTypedArray())
                { position ->
                    run {
                        // The choice is matched by its label rather than by position, because
                        // positions shift when the voice entry is left out; each flag is checked
                        // again before requesting permission.
                        val selectItem = actions[position]
                        if (selectItem == getString(R.string.title_voice_call)) {
                            if (viewModel.isContactLoaded) {
                                viewModel.requestCallPermission(this@ContactInfoActivity, false)
                            }
                        } else if (selectItem == getString(R.string.title_video_call)) {
                            if (viewModel.hasMatrixAccount) {
                                viewModel.requestCallPermission(this@ContactInfoActivity, true)
                            }
                        }
                    }
                }
            }

            view.id == R.id.btn_send_message -> viewModel.startDirectChat(
                viewModel.contactsDisplay.value?.matrixId, isE2E)

            view.id == R.id.layout_more_info -> ContactNavigator.openMoreContactInfo(matrixId,this@ContactInfoActivity)

        }
        // Analytics failures of any kind are swallowed so they cannot break click handling.
        try {
            ASMProbeHelp.getInstance()
                .trackViewOnClick(view, false)
        } catch (e: Throwable) {
            //ignore
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only successful results that carry data are handled; super is called in every case.
        if (RESULT_OK == resultCode && data != null) {
            when (requestCode) {
                RouterConstant.RequestContactAddCode -> {
                    val contact = data.getParcelableExtra<ContactsDisplayBean>("ContactAfterAdded")
                    if (contact != null) {
                        // Opens a fresh info screen for the newly added contact and closes this
                        // one.
                        ContactNavigator.openContactInfo(contact.matrixId,false)
                        finish()
                    }
                }
                RouterConstant.RequestContactSettingsCode, RouterConstant.RequestContactEditCode -> {
                    val flag = data.getBooleanExtra("ContactDeleted", false)
                    if (flag) {
                        viewModel.contactExists.postValue(false)
                        viewModel.contactsDisplay.value?.let {
                            // remarkName falls back to displayName and isLocal is cleared on the
                            // current bean, which finish then returns under ContactAfterEdited.
                            it.remarkName = it.remarkName ?: it.displayName
                            it.isLocal = false
                        }
                        finish()
                        return
                    } else {
                        val contact = data.getParcelableExtra<ContactsDisplayBean>("ContactAfterEdited")
                        if (contact != null) {
                            // Keeps the avatar URL currently shown, overriding the edited bean's
                            // own, and marks the bean local before publishing it.
                            contact.avatarUrl = viewModel.contactsDisplay.value?.avatarUrl
                            contact.isLocal = true
                            viewModel.contactsDisplay.postValue(contact)
                        }
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)

    }
    override fun finish() {
        if (eventBack == true) {
            EventBus.getDefault().post(FlagHolder())
        } else {
            // Reuses the launching intent as the result data, adding the current contact under
            // ContactAfterEdited.
            val intent = intent
            intent.putExtra("ContactAfterEdited", viewModel.contactsDisplay.value)
            setResult(RESULT_OK, intent)
        }
        super.finish()
    }

    /**
     * Shows a dialog offering to edit the invalid id and returns null in every case, so no
     * formatted id is produced.
     */
    override fun formatInvalidMatrixId(matrixId: String): String? {
        val dialogBuilder = AlertDialogBuilder(this).build()
        dialogBuilder.setTitle("")
        val buttonBuilder = dialogBuilder.setMessage(getString(R.string.contact_matrix_id_invalid_need_edit))
            .setNegativeButton(R.string.close, null)
        buttonBuilder.setPositiveButton(R.string.edit, AnalyticsClickListener)
        buttonBuilder.show()

        return null
    }

    override fun onResume() {
        // Runs again each time the screen comes back to the foreground, such as after returning
        // from an edit or chat screen, so the call button and add action reflect the latest state.
        matrixId?.let {
            viewModel.checkDirectMessage(it)
            viewModel.checkContactAdded(it)
        }
        super.onResume()
    }
    override fun onDestroy() {
        setResult(RESULT_OK)
        super.onDestroy()
    }
}
