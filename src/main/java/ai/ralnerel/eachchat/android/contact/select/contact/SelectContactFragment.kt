/*
 * Shows the top level of the contact picker: a flat contact list under a header with entries for
 * the organization tree and for the user's own contacts. initView sets up the title bar and the
 * list, replaces any header views with one contact_header, hides the entries that AppConfig
 * disables, and then loads contacts and observes both the contact data and the selection map.
 * Tapping an entry hides this fragment and adds the matching child fragment to the container on
 * the back stack, so pressing back pops the child and shows this list again.
 */
package ai.ralnerel.eachchat.android.contact.select.contact

import ai.ralnerel.eachchat.android.contact.select.home.AbstractSelectFragment
import ai.ralnerel.eachchat.android.contact.select.home.SelectMemberActivity
import ai.ralnerel.eachchat.android.contact.select.org.SelectMemberFragment
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.backup.prefs.AppConfig
import app.util.ContactLiveManager
import app.binding.ContactLayoutRes
import app.binding.DrawableIds
import app.binding.ResourceIds
import app.binding.StringIds
import ai.ralnerel.eachchat.android.contact.databinding.FragmentSelectContactBinding
import app.select.member.contact.ContactBackClickListener
import app.select.member.contact.ContactSearchClickHandler
import app.select.member.contact.ContactSelectedIdsObserver
import app.select.member.contact.ContactUsersObserver
import ai.ralnerel.eachchat.android.contact.select.home.SelectViewModel

class SelectContactFragment : AbstractSelectFragment<FragmentSelectContactBinding>(), View.OnClickListener {
    override fun getLayoutId(): Int = ContactLayoutRes.fragment_select_contact
    /**
     * activityViewModels scopes the model to the host activity, so this fragment and the child
     * fragments it opens share one contact list and one selection map.
     */
    override val viewModel: SelectViewModel by activityViewModels()
    val helper = ContactLiveManager()

    override fun initView() {
        viewBinding.apply {
            titleBar.setCenterTitleRes(StringIds.select_contacts)
                    .setLeftClickListener(ContactBackClickListener(this@SelectContactFragment))
                    .addAction(ContactSearchClickHandler(this@SelectContactFragment,DrawableIds.ic_search))
        }
        // The letter index is hidden here, which matches indexEnabled being set to false in
        // setupRecyclerView.
        viewBinding.indexView.visibility = View.GONE
        viewBinding.indexTV.visibility = View.GONE

        val recyclerView = viewBinding.recyclerView
        initFragment(recyclerView)

        // header
        adapter.removeAllHeaderView()
        // attachToRoot is false because the adapter, not the inflater, adds the header to the
        // list.
        val headerView = layoutInflater.inflate(ContactLayoutRes.contact_header, viewBinding.recyclerView, false)
        headerView.findViewById<RelativeLayout>(ResourceIds.orgLayout)!!.setOnClickListener(this)
        headerView.findViewById<RelativeLayout>(ResourceIds.m_contact_select_contact_my_contacts_ll)!!.setOnClickListener(this)

        // Entries turned off in AppConfig keep their click listener but are gone, so they cannot
        // be tapped.
        if (AppConfig.isOrgEnabled().not()) headerView.findViewById<RelativeLayout>(ResourceIds.orgLayout)!!.visibility = View.GONE
        if(AppConfig.isMyContactsEnabled().not()) headerView.findViewById<RelativeLayout>(ResourceIds.m_contact_select_contact_my_contacts_ll)!!.visibility = View.GONE
        adapter.addHeaderView(headerView)

        viewModel.loadContacts()
        viewModel.contactData.observe(this, ContactUsersObserver(this))
        viewModel.selectDataMap.observe(this, ContactSelectedIdsObserver(this))
    }

    override fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // Disables sticky letter headers for this flat list, so every row keeps its divider except
        // the last.
        adapter.indexEnabled = false
    }

    override fun onClick(v: View) {
        if (v.id == ResourceIds.orgLayout) {
            activity?.supportFragmentManager?.beginTransaction()?.apply {
                // Hiding rather than replacing keeps this fragment and its list state alive
                // underneath the child.
                hide(this@SelectContactFragment)
                add(ResourceIds.container, SelectMemberFragment(), SelectMemberActivity.getOrgRootTag())
                addToBackStack(SelectMemberActivity.getOrgRootTag())
                commit()
            }
        } else if (v.id == ResourceIds.m_contact_select_contact_my_contacts_ll) {
            activity?.supportFragmentManager?.beginTransaction()?.apply {
                hide(this@SelectContactFragment)
                add(ResourceIds.container, SelectMyContactFragment(), SelectMemberActivity.getMyContactTag())
                addToBackStack(SelectMemberActivity.getMyContactTag())
                commit()
            }
        }
    }

}
