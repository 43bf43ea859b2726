package ai.ralnerel.eachchat.android.user.drawer

import ai.ralnerel.eachchat.android.usercenter.home.HomeDrawerFragment
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback

/**
 * The drawer's navigation to the settings screen (HomeDrawerFragment is its only caller).
 * The drawer stays as it is once the settings screen opens.
 */
class SettingsNavigationCallback(val fragment: HomeDrawerFragment) : NavCallback() {
    override fun onArrival(postcard: Postcard?) {
    }
}
