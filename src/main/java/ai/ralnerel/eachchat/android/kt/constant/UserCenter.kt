/*
 * Router paths for the user-center screens, plus helpers that open them with extras.
 * NameSetActivity and SecurityPrivacyActivity each serve two helpers. The two helpers for each
 * screen differ only in an int extra, "type" or "stage", sent to the same path.
 */
package ai.ralnerel.eachchat.android.kt.constant

import ai.ralnerel.eachchat.android.base.ui.BaseFragment
import android.app.Activity

object UserCenter {
    const val HomeDrawerFragment = "/user_center/home/drawer"
    const val UserProfileActivity = "/user_center/profile"
    const val AboutActivity = "/user_center/about"
    const val SettingsHomeActivity = "/user_center/settings"

    const val NameSetActivity = "/user_center/name_set"
    const val SecurityPrivacyActivity = "/user_center/security"

    const val AccountsBindingActivity = "/user_center/accounts/binding"
    const val BindMobileEmailFragment = "/user_center/accounts/binding/fragment" //used for binding phone number and email address
    const val UpdatePresenceActivity="/user_center/presence/update"



    /**
     * Sends type 0 and the current value, which may be null. setStatusMessageActivity opens the
     * same path with type 1.
     */
    fun updateDisplayNameActivity(originValue: String?) {
        Navigation.navigationBuilder(NameSetActivity)
                .withInt("type", 0)
                .withString("originValue", originValue)
                .navigation()
    }

    fun setStatusMessageActivity(originValue: String?) {
        Navigation.navigationBuilder(NameSetActivity)
                .withInt("type", 1)
                .withString("originValue", originValue)
                .navigation()
    }


    /**
     * Sends stage 0. allSessionsActivity opens the same path with stage 1.
     */
    fun securityPrivacyActivity() {
        Navigation.navigationBuilder(SecurityPrivacyActivity)
                .withInt("stage", 0)
                .navigation()

    }

    fun allSessionsActivity() {
        Navigation.navigationBuilder(SecurityPrivacyActivity)
                .withInt("stage", 1)
                .navigation()

    }

    /**
     * Builds the fragment instead of starting a screen: navigation(activity) returns the routed
     * object. The non-null cast throws if that object is null, for example when the path is not
     * found, or if it is not a BaseFragment.
     */
    fun bindMobileEmailFragment(activity: Activity, bindType: String): BaseFragment {
        return Navigation.navigationBuilder(BindMobileEmailFragment)
                .withString("bindType", bindType)
                .navigation(activity) as BaseFragment
    }

}
