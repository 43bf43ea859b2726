/*
 * Main room list: the title bar's left button finishes the activity, and a search action is added
 * through GroupChatTitleListener. The list is set up by the base class's initList, and updates to
 * allRoomsDiffResult are handled by GroupListObserver.
 */
package ai.ralnerel.eachchat.android.contact.group

import android.view.View
import app.binding.ContactLayoutRes
import app.binding.DrawableIds
import app.contact.binding.GroupChatListBaseBinding
import app.contact.group.GroupListObserver
import app.contact.group.GroupChatTitleListener

/**
 *  房间列表
 */
class ContactsGroupChatListFragment : ContactGroupListBaseFragment<GroupChatListBaseBinding>() {
    override fun getLayoutId(): Int = ContactLayoutRes.fragment_group_chat_list

    override fun initView() {
        viewBinding.titleBar.setLeftClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                activity?.finish()
            }
        }).addAction(GroupChatTitleListener(this, DrawableIds.ic_search))
        val listGroupChat = viewBinding.listGroupChat
        initList(listGroupChat)
        viewModel.allRoomsDiffResult.observe(this, GroupListObserver(this))

    }

}
