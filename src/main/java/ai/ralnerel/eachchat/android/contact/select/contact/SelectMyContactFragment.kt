/*
 * Shows the user's own contacts with a letter index beside the list. initView sets the title and
 * back handling, binds the index bar and letter overlay to the recycler view, initializes the
 * list, registers observers and then asks the shared activity-scoped SelectViewModel to load
 * contacts. Because that model is shared, selections made here stay in the same selection map that
 * the top-level contact list observes.
 */
package ai.ralnerel.eachchat.android.contact.select.contact

import ai.ralnerel.eachchat.android.contact.select.home.AbstractSelectFragment
import androidx.fragment.app.activityViewModels
import app.util.ContactLiveManager
import app.binding.ContactLayoutRes
import app.binding.DrawableIds
import app.binding.StringIds
import ai.ralnerel.eachchat.android.contact.databinding.FragmentSelectMyContactLayoutBinding
import app.select.member.contact.MyContactBackClickListener
import app.select.member.contact.MyContactSelectedIdsObserver
import app.select.member.contact.MyContactUsersObserver
import ai.ralnerel.eachchat.android.contact.select.home.SelectViewModel

class SelectMyContactFragment : AbstractSelectFragment<FragmentSelectMyContactLayoutBinding>() {
    override fun getLayoutId(): Int = ContactLayoutRes.fragment_select_my_contact_layout
    override val viewModel: SelectViewModel by activityViewModels()
    val helper = ContactLiveManager()

    override fun initView() {
        viewBinding.apply {
            titleBar.setCenterTitleRes(StringIds.select_contacts)
                    .setLeftClickListener(MyContactBackClickListener(this@SelectMyContactFragment))
        }
        bindIndexView(viewBinding.fragmentSelectMyContactRv, viewBinding.indexView, viewBinding.indexTV)
        initFragment(viewBinding.fragmentSelectMyContactRv)
        observeData()
        viewModel.loadContacts()
    }

    /**
     * Both observers use this fragment as their lifecycle owner, so they stop receiving updates
     * once the fragment is destroyed.
     */
    fun observeData() {
        viewModel.contactData.observe(this, MyContactUsersObserver(this))
        viewModel.selectDataMap.observe(this, MyContactSelectedIdsObserver(this))
    }
}
