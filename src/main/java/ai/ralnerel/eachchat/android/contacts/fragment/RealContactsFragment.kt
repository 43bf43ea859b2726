/*
 * Shows the contacts screen: a title bar and a RecyclerView fed by the contact adapter, with one
 * shared header row of entry links. Observers update the list and the header from activity-scoped
 * view models. onViewCreated sets things up in a fixed order: title bar, then list and header,
 * then click handlers, then observers, and last it registers the fragment with the contacts view
 * model. refresh asks the view model to reload contacts and header state. The new values come back
 * through the observers set in observeData.
 */
package ai.ralnerel.eachchat.android.contacts.fragment

import ai.ralnerel.eachchat.R
import ai.ralnerel.eachchat.android.contacts.adapter.RealContactsAdapter
import ai.ralnerel.eachchat.android.kt.MVVMBaseFragment
import ai.ralnerel.eachchat.android.kt.room.AppDatabase
import app.resources.AppGlobals
import app.util.ContactLiveManager
import a.a.a.a.d.roominvite.InviteViewModel
import app.contacts.ui.BackClickListener
import app.contacts.ui.ContactItemClickListener
import app.contacts.ui.ContactsChangeObserver
import app.contacts.ui.ContactsListViewModel
import app.contacts.ui.GroupChatVisibilityObserver
import app.contacts.ui.GroupsClickListener
import app.contacts.ui.InviteCountObserver
import app.contacts.ui.InviteGroupClickListener
import app.contacts.ui.MyContactsClickListener
import app.contacts.ui.MyContactsVisibilityObserver
import app.contacts.ui.OrgLayoutObserver
import app.contacts.ui.OrganizationClickListener
import app.contacts.ui.SearchClickListener
import app.contacts.ui.TitleBarClickListener
import app.binding2.ViewIds
import app.binding.layout.FragmentRealContactsLayoutBase
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

class RealContactsFragment : MVVMBaseFragment<FragmentRealContactsLayoutBase>()  {

    /**
     * The view model is scoped to the activity, so other fragments of the same activity get this
     * same instance and its loaded data.
     */
    val viewModel : ContactsListViewModel by activityViewModels()
    private val contactsViewModel get() = viewModel
    val helper = ContactLiveManager()
    private lateinit var placeholderView: View
    val adapter = RealContactsAdapter()
    var myContactsView: View? = null
    var isSearchMode = false
    /**
     * Built on first use and also scoped to the activity. The factory takes the current session
     * and the update-time DAO, so this must first be read while the fragment is attached to an
     * activity.
     */
    private val inviteViewModel: InviteViewModel by lazy {
        val factory = InviteViewModel.InviteViewModelFactory(
            AppGlobals.config.getCurrentSession(),
            AppDatabase.getDatabase(requireActivity())
                .getUpdateTimeDao())
        ViewModelProvider(this.requireActivity(), factory).get(InviteViewModel::class.java)
    }
    /**
     * Inflated once against the RecyclerView for its layout params but not attached to it. It
     * needs viewBinding, so it can only be read after the view exists, and the same View is kept
     * for the fragment's whole life.
     */
    val header: View by lazy {
        layoutInflater.inflate(R.layout.fragment_real_contacts_header_layout, viewBinding.realContactRv, false)
    }

    override fun initView() {
    }

    override fun getLayoutId(): Int = R.layout.fragment_real_contacts_layout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.titleBar.setLeftVisible(false)
        placeholderView = viewBinding.titleBar
            .setCenterTitleRes(R.string.footer_menu_contact)
            .setLeftClickListener(BackClickListener(this))
            .apply { addAction(SearchClickListener(R.mipmap.ic_search, this@RealContactsFragment)) }
            .addAction(TitleBarClickListener(R.mipmap.m_base_home_more_add_contact_icon))

        initRecyclerView()
        initClickListeners()
        observeData()
        contactsViewModel.register(this)
    }

    private fun initClickListeners() {
        adapter.onItemClickListener = ContactItemClickListener(this)
        header.findViewById<LinearLayout>(ViewIds.invite_ll)!!.setOnClickListener(InviteGroupClickListener)
        header.findViewById<LinearLayout>(ViewIds.my_contact_ll)!!.setOnClickListener(MyContactsClickListener)
        header.findViewById<LinearLayout>(ViewIds.group_chat_ll)!!.setOnClickListener(GroupsClickListener)
        header.findViewById<LinearLayout>(ViewIds.org_ll)!!.setOnClickListener(OrganizationClickListener(this))
    }

    private fun observeData() {
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are added again on each onViewCreated.
        contactsViewModel.contacts.observe(viewLifecycleOwner, ContactsChangeObserver(this))
        inviteViewModel.inviteCount.observe(viewLifecycleOwner, InviteCountObserver(this))
        val orgLayout = header.findViewById<LinearLayout>(R.id.org_ll)!!
        val myContactsLayout = header.findViewById<LinearLayout>(R.id.my_contact_ll)!!
        val groupChatLayout = header.findViewById<LinearLayout>(R.id.group_chat_ll)!!
        contactsViewModel.orgVisible.observe(viewLifecycleOwner, OrgLayoutObserver(orgLayout))
        contactsViewModel.myContactsVisible.observe(viewLifecycleOwner, MyContactsVisibilityObserver(this, myContactsLayout))
        contactsViewModel.groupChatVisible.observe(viewLifecycleOwner, GroupChatVisibilityObserver(groupChatLayout))
    }

    private fun initRecyclerView() {
        viewBinding.realContactRv.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.realContactRv.adapter = adapter
        // The adapter is a field that outlives the view, so old headers are removed before adding.
        // This keeps exactly one header when the view is created again.
        adapter.removeAllHeaderView()
        adapter.addHeaderView(header)
    }

    fun isUnavailable(): Boolean {
        // True when the base class reports finishing, the fragment is detached, or no activity is
        // attached.
        return isFinishing() || isDetached || activity == null
    }

    fun refresh() {
        contactsViewModel.loadContacts()
        contactsViewModel.loadHeaderState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
