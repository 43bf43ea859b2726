/*
 * Activity registered at route "/contact/groups" that hosts the group-room fragments. Its view
 * model is built from the telephone DAO and the current session, which may be null. The list
 * fragment is added only on first launch, and rooms and room state are observed from here. Every
 * ACTION_DOWN writes the raw screen coordinates into displayPoint, where the fragments' long-press
 * menu reads them.
 */
package ai.ralnerel.eachchat.android.contact.group

import ai.ralnerel.eachchat.android.kt.room.AppDatabase
import android.view.MotionEvent
import androidx.lifecycle.ViewModelProvider
import app.resources.AppGlobals
import app.contact.group.ContactsGroupListViewModel
import app.contact.group.GroupChatStateObserver
import app.base.FragmentHostActivity
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/contact/groups")
class ContactsGroupChatActivity : FragmentHostActivity<ContactsGroupListViewModel>() {
    override fun createViewModel(): ContactsGroupListViewModel = ViewModelProvider(
        this,
        ContactsGroupListViewModel.ViewModelFactory(
            AppDatabase.getDatabase(this).getTelephoneDao(),
            AppGlobals.config?.getCurrentSession()
        )
    ).get(ContactsGroupListViewModel::class.java)


    override fun initView() {
        if (isFirstLaunch) {
            // The fragment is tagged with its class's simple name.
            replaceFragment(
                ContactsGroupChatListFragment(),
                ContactsGroupChatListFragment::class.simpleName
            )
        }
        viewModel.observeRooms(this)
        viewModel.roomsState.observe(this, GroupChatStateObserver(this))

    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The point is stored before the event is dispatched, so a long-press handler in the same
        // gesture reads the coordinates of this press.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            displayPoint.x = ev.rawX.toInt()
            displayPoint.y = ev.rawY.toInt()
        }
        return super.dispatchTouchEvent(ev)
    }
}
