package ai.ralnerel.eachchat.android.usercenter.profile.find

import app.resources.AppGlobals
import app.base.FragmentHostActivity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/user_center/find/me/home")
class FindMeHomeActivity : FragmentHostActivity<FindMeHomeViewModel>() {

    override fun createViewModel(): FindMeHomeViewModel {
        return ViewModelProvider(this, FindMeHomeViewModel.Factory(AppGlobals.config.userId))
            .get(FindMeHomeViewModel::class.java)
    }

    override fun initView() {
        // Drop observers left from an earlier initialization before observing again
        viewModel.error.removeObservers(this)
        viewModel.error.observe(this, SharingErrorHandler(this))

        if (isFirstLaunch()) {
            replaceFragment(FindMeHomeFragment(), FindMeHomeFragment::class.simpleName)
        }

        viewModel.events.observe(this, SharingEventObserver(this))
    }
}
