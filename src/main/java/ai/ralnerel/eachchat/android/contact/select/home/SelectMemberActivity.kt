/*
 * Hosts the member picker: routed intent extras decide the mode, and initView configures
 * SelectViewModel and the bottom bar before putting SelectContactFragment in R.id.container.
 * Selection state lives in the view model, and the count label follows selectedIds through
 * SelectedCountObserver. An EventBus MatrixId event toggles a user's selection, while an
 * EmptySelection event closes the screen. Department pages pushed by AbstractSelectFragment sit on
 * the fragment back stack, and onBackPressed unwinds "search" entries in a single step. The
 * companion holds the fragment tags and two launchers, which differ in which extras they send.
 */
package ai.ralnerel.eachchat.android.contact.select.home

import ai.ralnerel.eachchat.android.contact.select.contact.SelectContactFragment
import app.base.BaseVmActivity
import ai.ralnerel.eachchat.R
import ai.ralnerel.eachchat.android.contact.databinding.ActivitySelectMemberBinding
import app.contact.select.callbacks.ConfirmClickListener
import app.contact.select.callbacks.OpenSelectedClickListener
import app.contact.select.callbacks.SelectedCountObserver
import app.event.MatrixId
import app.selection.EmptySelection
import select.member.handler.SelectHandlerFactory
import app.util.DensityUtils
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/contact/select")
class SelectMemberActivity : BaseVmActivity<SelectViewModel, ActivitySelectMemberBinding>() {

    /**
     * May be null; it is passed together with roomId to loadCannotSelectData.
     */
    @Autowired(name = "key_user_id")
    @JvmField
    var userId: String? = null

    /**
     * When true, initView hides the bottom bar and forces single choice.
     */
    @Autowired(name = "key_is_direct")
    @JvmField
    var isDirect: Boolean = false

    @Autowired(name = "key_from_setting")
    @JvmField
    var fromSetting: Boolean = false

    @Autowired(name = "key_e2e")
    @JvmField
    var isE2E: Boolean = false

    val maxSelectCount = 100

    /**
     * An empty value means there is no room; a non-empty id makes AbstractSelectFragment show
     * checkboxes even in single-choice mode.
     */
    @Autowired(name = "key_room_id")
    @JvmField
    var roomId: String = ""

    /**
     * Stays "create_group" when the intent carries no key_select_type, because injection uses the
     * current value as the default.
     */
    @Autowired(name = "key_select_type")
    @JvmField
    var selectType: String = "create_group"

    /**
     * 确认选人完毕
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectFinishEvent(selectFinishEvent: EmptySelection) {
        // The event can arrive while the activity is already closing, so finish is not called a
        // second time.
        if (isFinishing) return
        finish()
    }

    override fun getLayoutId(): Int = R.layout.activity_select_member

    override fun createViewModel(): SelectViewModel {
        return ViewModelProvider(this).get(SelectViewModel::class.java)
    }

    override fun initView() {
        if (isDirect) {
            binding.bottomLayout.visibility = View.GONE
            viewModel.isSingleChoose = true
        }
        // for select mode
        viewModel.limitInfo = SelectHandlerFactory
                .create(selectType, viewModel)
        // Copies the handler's multi-select flag and total limit into the view model; if create
        // returns null, both keep their previous values.
        viewModel.limitInfo?.let {
            viewModel.limitEnabled = it.allowsMultiSelect()
            viewModel.maxSelectCount = it.getTotalLimit()
        }
        viewModel.selectType = selectType

        binding.personCountTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.choose_person_right_arrow, 0)
        binding.personCountTv.compoundDrawablePadding = DensityUtils.dpToPx(this, 4f)
        viewModel.selectedIds.observe(this, SelectedCountObserver(this))
        // click open selected page
        binding.personCountTv.setOnClickListener(OpenSelectedClickListener(this))
        binding.confirmBtn.setOnClickListener(ConfirmClickListener(this))

        // Asks the view model for the ids that cannot be selected, based on userId and roomId.
        viewModel.loadCannotSelectData(this, userId, roomId)
        // set default page to contact
        supportFragmentManager.beginTransaction().apply {
            // Uses replace with CONTACTS_ROOT_TAG and adds no back stack entry, so this page is
            // the base that back presses return to.
            replace(R.id.container, SelectContactFragment(), CONTACTS_ROOT_TAG)
            commit()
        }
    }

    /**
     * 删除选择的用户
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteSelectUserEvent(event: MatrixId) {
        if (isFinishing) return
        // A null id is ignored; otherwise toggleUser flips that user's selection.
        if (event.matrixId == null) return
        viewModel.toggleUser(event.matrixId)
    }

    override fun onBackPressed() {
        // Only the top entry is checked: when its name is "search", the matching "search" entries
        // at the top are popped and the activity stays open; in every other case the default back
        // handling runs.
        if (supportFragmentManager.backStackEntryCount > 0) {
            val stackEntry = supportFragmentManager
                    .getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1)
            if (stackEntry.name == "search") {
                supportFragmentManager.popBackStack("search", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                return
            }
        }
        super.onBackPressed()
    }

    companion object {
        /**
         * Tags for the root fragments; ORG_ROOT_TAG also serves as the default back stack name in
         * AbstractSelectFragment.
         */
        private val ORG_ROOT_TAG = "each_chat_android_org_root"
        private val CONTACTS_ROOT_TAG = "each_chat_android_contacts_root"
        private val MY_CONTACT_TAG = "my_contact"

        fun getMyContactTag(): String {
            return MY_CONTACT_TAG
        }
        fun getOrgRootTag() = ORG_ROOT_TAG
        fun getContactsRootTag() = CONTACTS_ROOT_TAG

        /**
         * Starts the picker for a room without a request code, so no result comes back through
         * onActivityResult.
         */
        fun openSelect(roomId: String, fromSetting: Boolean, type: String){
            ARouter.getInstance().build("/contact/select")
                    .withString("key_room_id", roomId)
                    .withString("key_select_type", type)
                    .withBoolean("key_from_setting", fromSetting)
                    .navigation()
        }

        /**
         * 指定type
         */
        fun openSelectWithOptions(isDirect: Boolean, userId: String?, isE2E: Boolean, fromSetting: Boolean, type: String){
            // Sends the direct, user and E2E flags that openSelect omits, but no room id, so
            // roomId stays empty.
            ARouter.getInstance().build("/contact/select")
                    .withBoolean("key_is_direct", isDirect)
                    .withString("key_user_id", userId)
                    .withBoolean("key_e2e", isE2E)
                    .withBoolean("key_from_setting", fromSetting)
                    .withString("key_select_type", type)
                    .navigation()
        }
    }
}
