/*
 * Shows the users whose ids arrive under "key_matrix_ids" as a deletable list, and returns a list
 * of ids to the caller when the screen closes. open starts the screen for a result. initView
 * builds the adapter and asks SelectedViewModel to load the users, and the loaded users reach the
 * list through SelectedUsersObserver. Item child clicks go to SelectedItemChildClickListener, and
 * showDeleteMenu pops a one-entry menu whose SelectedRemoveClickListener receives the user and the
 * position. finish reports selectedUserIds only when that list is non-empty.
 */
package ai.ralnerel.eachchat.android.contact.select.delete

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.contact.select.adapter.SelectMemberAdapter
import app.base.BaseVmActivity
import ai.ralnerel.eachchat.R
import app.contact.binding.TitleRecyclerBaseBinding
import app.popup2.FloatMenuItem
import app.select.member.delete.SelectedBackClickListener
import app.select.member.delete.SelectedItemChildClickListener
import app.select.member.delete.SelectedRemoveClickListener
import app.select.member.delete.SelectedUsersObserver
import app.select.member.delete.SelectedViewModel
import app.ui.widget.MorePopupWindow
import app.util.ContactLiveManager
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/contact/selected")
class SelectedMemberActivity : BaseVmActivity<SelectedViewModel, TitleRecyclerBaseBinding>() {
    lateinit var adapter: SelectMemberAdapter
    /**
     * Holds the ids read from the launching intent; it is null when the extra is absent.
     */
    private var selectedIds: List<String>? = null
    var popupMenu: MorePopupWindow? = null
    /**
     * Ids handed back to the caller from finish; a result is set only while this list has at least
     * one entry.
     */
    val selectedUserIds = mutableListOf<String>()
    val selectionHelper = ContactLiveManager()

    override fun getLayoutId(): Int = R.layout.activity_selected_member

    override fun createViewModel(): SelectedViewModel =
            ViewModelProvider(this).get(SelectedViewModel::class.java)

    override fun initView() {
        selectedIds = intent.getStringArrayListExtra("key_matrix_ids")
        // With a null or empty id list nothing below runs: the title bar keeps its defaults, the
        // adapter is never created and no load is requested.
        if (selectedIds != null && selectedIds!!.isNotEmpty()){
            // set title bar
            binding.titleBar
                    .setCenterTitleRes(R.string.has_choose_person)
                    .setLeftClickListener(SelectedBackClickListener(this))

            // The adapter shows a delete control instead of a checkbox and has no alphabetic
            // index, because this list only removes entries.
            adapter = SelectMemberAdapter()
            adapter.checkable = false
            adapter.showDelete = true
            adapter.indexEnabled = false
            findViewById<RecyclerView>(R.id.recyclerView)!!.layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = adapter
            adapter.setOnItemChildClickListener(SelectedItemChildClickListener(this))

            viewModel.selectedUsers.observe(this, SelectedUsersObserver(this))
            viewModel.loadUsers(selectedIds)
        }
    }

    override fun finish() {
        if (selectedUserIds.size > 0){
            val resultIntent = Intent()
            // The ids are copied into a fresh ArrayList sized to the list, since
            // putStringArrayListExtra takes an ArrayList and the field is typed as MutableList.
            resultIntent.putStringArrayListExtra("key_matrix_ids", ArrayList<String>(selectedUserIds.size).also {
                    it.addAll(selectedUserIds)
            })
            // With no ids, setResult is skipped, so the caller receives the activity's default
            // result: RESULT_CANCELED with no data.
            setResult(RESULT_OK, resultIntent)
        }
        super.finish()
    }

    fun showDeleteMenu(view: View, user: User, position: Int) {
        // Each call builds a new popup and stores it in popupMenu, replacing any earlier one; the
        // listener captures the user and position so the chosen entry can be removed.
        popupMenu = MorePopupWindow(this, SelectedRemoveClickListener(this, user, position))
        val items: MutableList<FloatMenuItem> =
            ArrayList()
        items.add(FloatMenuItem(getString(R.string.delete), true))
        popupMenu!!.setMenuItems(items)
        popupMenu!!.showOrDismiss(view)
    }

    companion object{
        fun open(userIds: ArrayList<String>, activity: Activity, requestCode: Int){
            // An empty list never opens the screen, which matches initView doing nothing for empty
            // input.
            if (userIds.isEmpty())
                return
            // Navigating with a request code lets the caller read the ids set in finish through
            // onActivityResult.
            ARouter.getInstance()
                    .build("/contact/selected")
                    .withStringArrayList("key_matrix_ids", userIds)
                    .navigation(activity, requestCode)
        }
    }
}
