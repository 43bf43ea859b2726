/*
 * Hosts the find-me screens and builds the SharingViewModel that its fragments share. It wires
 * that model's error and event streams to handlers bound to this activity, and adds the home
 * fragment.
 */
package ai.ralnerel.eachchat.android.usercenter.profile.find

import app.identity.switchmap.*
import app.resources.AppGlobals
import app.base.FragmentHostActivity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/user_center/find/me/home")
class FindMeHomeActivity : FragmentHostActivity<SharingViewModel>() {

    /**
     * Lazy, so the formatter is built on first use, once resources are available.
     */
    val resourceHelper by lazy { ai.ralnerel.eachchat.android.kt.exception.DefaultErrorFormatter(resources) }

    override fun createViewModel(): SharingViewModel {
        // The factory passes in the current session taken from AppGlobals config.
        return ViewModelProvider(this, SharingViewModel.SharingViewModelFactory(AppGlobals.getConfig().getCurrentSession()))
            .get(SharingViewModel::class.java)
    }

    override fun initView() {
        // Drop observers left from an earlier initialization before observing again
        viewModel.error.removeObservers(this)
        viewModel.error.observe(this, SharingErrorHandler(this))

        // Adds the home fragment only when isFirstLaunch reports true, so later initView calls do
        // not add it again.
        if (isFirstLaunch()) {
            replaceFragment(FindMeHomeFragment(), FindMeHomeFragment::class.simpleName)
        }

        viewModel.events.observe(this, SharingEventObserver(this))
    }
}
