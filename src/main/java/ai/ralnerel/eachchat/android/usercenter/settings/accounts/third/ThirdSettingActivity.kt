/*
 * Hosts the third-party binding screen. It builds ThirdBindViewModel for the current session, adds
 * ThirdHomeFragment on first launch and sends bindEvents to BindResultObserver. It registers with
 * SocialLoginManager in initView and unregisters after super.onDestroy. Each onResume, including a
 * return from another app, asks UserCenterStatus to sync the bound status.
 */
package ai.ralnerel.eachchat.android.usercenter.settings.accounts.third

import androidx.lifecycle.ViewModelProvider
import app.resources.AppGlobals
import app.base.FragmentHostActivity
import app.auth.SocialLoginManager
import app.usercenter.UserCenterStatus
import third.bind.BindResultObserver
import third.bind.ThirdBindViewModel
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/user_center/third/setting")
class ThirdSettingActivity : FragmentHostActivity<ThirdBindViewModel>() {
    override fun createViewModel(): ThirdBindViewModel {
        // The !! throws NullPointerException if no session is current, so this screen needs a
        // logged-in session.
        val factory = ThirdBindViewModel.ViewModelFactory(resources, AppGlobals.getConfig().getCurrentSession()!!)
        return ViewModelProvider(this, factory)[ThirdBindViewModel::class.java]
    }

    override fun initView() {
        SocialLoginManager.register(this)
        if (isFirstLaunch) {
            replaceFragment(ThirdHomeFragment(), ThirdHomeFragment::class.simpleName)
        }
        viewModel.bindEvents.observe(this, BindResultObserver(this))
    }

    override fun onResume() {
        super.onResume()
        UserCenterStatus.getOrCreate().syncBoundStatus()
    }

    override fun onDestroy() {
        super.onDestroy()
        SocialLoginManager.unregister(this)
    }
}
