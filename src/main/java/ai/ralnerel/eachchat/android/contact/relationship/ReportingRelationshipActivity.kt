/*
 * Shows the reporting relationship of the user passed in through the route. initView puts the
 * injected user into the view model, then wires the back button and the user-click listener. It
 * also observes the view model's managers list and manager avatars, and dedicated observer classes
 * render both. When no user arrives, a toast is shown and the screen finishes before any listener
 * or observer is attached.
 */
package ai.ralnerel.eachchat.android.contact.relationship

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import app.contacts.dao.ContactsRepository
import app.resources.AppGlobals
import app.binding.ContactLayoutRes
import app.binding.StringIds
import app.contact.binding.ReportingRelationshipBinding
import app.contact.relationship.ManagerAvatarsObserver
import app.contact.relationship.ReportingBackClickListener
import app.contact.relationship.ReportingListObserver
import app.contact.relationship.ReportingRelationshipViewModel
import app.contact.relationship.ReportingUserClickListener
import app.contact.ContactChatBaseFragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/contact/reporting_relationship")
class ReportingRelationshipActivity : ContactChatBaseFragment<ReportingRelationshipViewModel, ReportingRelationshipBinding>() {

    override fun getLayoutId(): Int = ContactLayoutRes.activity_reporting_relationship

    @JvmField
    @Autowired
    var user: User ?= null

    /**
     * The view model is constructed directly from the repository singleton, the base class's
     * resourceHelper and the global config, not through a ViewModelProvider.
     */
    override fun createViewModel(): ReportingRelationshipViewModel {
        return ReportingRelationshipViewModel(
                ContactsRepository.getInstance(),
                resourceHelper,
                AppGlobals.getConfig())
    }

    override fun initView() {
        // Runs the base setup before the user check, so that setup happens even when the screen
        // then closes.
        super.initView()
        user?.let{
            viewModel.userResult.setValue(it)
        } ?:run {
            showToast(getString(StringIds.load_user_error))
            finish()
            // Returning keeps the listener and observer setup from running on an activity that is
            // already finishing.
            return
        }
        binding.titleBar.setLeftClickListener(ReportingBackClickListener(this))
        viewModel.managers.observe(this, ReportingListObserver(this))

        binding.layoutReportingRelationship.setUserClickListener(ReportingUserClickListener())

        viewModel.managerAvatars.observe(this, ManagerAvatarsObserver(this))
    }

}
