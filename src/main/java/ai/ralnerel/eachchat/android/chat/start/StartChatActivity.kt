/*
 * Screen for starting a conversation. A header of actions (new group, encrypted direct chat,
 * public rooms, organization) sits above the contact list, which has sticky letter headers and a
 * side index bar. The view model's contacts and indexChars feed the list and the index bar through
 * observers, and each header tap calls the matching view-model method. The screen closes when an
 * EmptySelection event is delivered.
 */
package ai.ralnerel.eachchat.android.chat.start

import app.backup.prefs.AppConfig
import ai.ralnerel.eachchat.android.base.ui.view.IndexView
import ai.ralnerel.eachchat.android.chat.room.member.StickyHeaderDecoration
import app.chat.start.*
import ai.ralnerel.eachchat.android.chat.R
import app.ui.binding.IndexListBinding
import app.selection.EmptySelection
import app.base.BaseVmActivity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/room/start/chat")
class StartChatActivity : BaseVmActivity<StartChatViewModel, IndexListBinding>(),View.OnClickListener {
    companion object {
        fun navigate() {
            ARouter.getInstance()
                .build("/room/start/chat")
                .navigation()
        }
    }

    val contactsAdapter = MyContactsAdapter()
    val indexHelper = ContactLiveDataBinder()

    override fun getLayoutId(): Int = R.layout.activity_start_chat

    override fun createViewModel(): StartChatViewModel {
        return StartChatViewModel()
    }

    override fun initView() {
        binding.titleBar
            .setCenterTitleRes(R.string.start_direct_chat)
            .setLeftClickListener(BackClickListener(this))
            .addAction(ContactSearchTitleAction(R.drawable.ic_search))
        contactsAdapter.setOnItemChildClickListener(ContactItemChildClickListener(this))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The header is inflated without being attached, so that the adapter can add it. It then
        // takes position 0, which is why MyContactsAdapter offsets by headerLayoutCount.
        val headView = layoutInflater.inflate(R.layout.header_start_chat, binding.recyclerView, false)
        // Each "!!" throws if the header layout lacks that id.
        headView.findViewById<View>(R.id.start_group_ll)!!.setOnClickListener(this)
        headView.findViewById<View>(R.id.start_e2e_ll)!!.setOnClickListener(this)
        headView.findViewById<View>(R.id.join_group_ll)!!.setOnClickListener(this)
        headView.findViewById<View>(R.id.org_rl)!!.setOnClickListener(this)
        contactsAdapter.addHeaderView(headView)
        binding.recyclerView.adapter = contactsAdapter
        //StickHeader 悬停Item
        binding.recyclerView.addItemDecoration(
            StickyHeaderDecoration(contactsAdapter)
        )

        // Contacts observed here are handed to ContactsListObserver, which has access to this
        // activity.
        viewModel.contacts.observe(this, ContactsListObserver(this))
        bindIndexView(binding.recyclerView, binding.indexView, binding.indexTV)

        // When end-to-end encryption is off, the encrypted-chat entry and its divider are both
        // hidden. headView still refers to the views after they have been added.
        if(!AppConfig.e2eEnabled){
            headView.findViewById<View>(R.id.start_e2e_ll)!!.visibility = View.GONE
            headView.findViewById<View>(R.id.e2e_div)!!.visibility = View.GONE
        }
    }


    /**
     * Taps are dispatched by view id, and only the four header views registered above are handled.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.start_group_ll) {
            viewModel.startGroupSelect()
        } else if (view.id == R.id.start_e2e_ll) {
            viewModel.startDirectChat()
        } else if (view.id == R.id.join_group_ll) {
            viewModel.openPublicRooms()
        } else if (view.id == R.id.org_rl) {
            viewModel.openOrgSelect()
        }
    }


    /**
     * Delivered on the main thread. The isFinishing check avoids calling finish a second time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectFinishEvent(@Suppress("UNUSED_PARAMETER") selectFinishEvent: EmptySelection) {
        if (isFinishing) {
            return
        }
        finish()
    }

    /**
     * The index bar's letters follow viewModel.indexChars. When a letter is picked,
     * IndexSelectListener receives the list, the letter TextView and the bar itself to act on the
     * selection.
     */
    fun bindIndexView(
        recyclerView: RecyclerView,
        indexView: IndexView,
        indexTV: TextView
    ) {
        viewModel.indexChars.observe(this, IndexCharsObserver(indexView))
        indexView.setOnCharIndexChangedListener(
            IndexSelectListener(
                this,
                recyclerView,
                indexTV,
                indexView
            )
        )
    }
}
