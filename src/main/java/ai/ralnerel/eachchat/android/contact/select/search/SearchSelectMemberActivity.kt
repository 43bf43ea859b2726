/*
 * Hosts a SelectSearchFragment in the layout's container as the screen behind the router path
 * /contact/search/select. It finishes itself when an EmptySelection event reaches its subscriber
 * method on the main thread.
 */
package ai.ralnerel.eachchat.android.contact.select.search

import android.os.Bundle
import app.backup.prefs.BaseCompatActivity
import app.binding.ContactLayoutRes
import app.binding.ResourceIds
import app.selection.EmptySelection
import com.alibaba.android.arouter.facade.annotation.Route
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/contact/search/select")
class SearchSelectMemberActivity : BaseCompatActivity() {
    override fun init() {
        setContentView(ContactLayoutRes.activity_search_select_member)
        val selectContactFragment = SelectSearchFragment()
        val bundle = Bundle()
        // The single-choice flag is set in the arguments before the transaction, so the fragment
        // has it from creation.
        bundle.putBoolean("key_single_choose", true)
        selectContactFragment.arguments = bundle
        // Shows the fragment in the container
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        transaction.replace(ResourceIds.container, selectContactFragment, null)
        transaction.commit()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectFinishEvent(selectFinishEvent: EmptySelection) {
        // If the activity is already finishing, a repeated event is ignored rather than calling
        // finish again.
        if (this.isFinishing) {
            return
        }
        finish()
    }
}
