/*
 * Reads the supported login types from the fragment arguments and passes them to the view model
 * together with the activity's safe-login flag. While the fragment exists, it listens on the
 * default EventBus for third-party login events and forwards them to the activity view model.
 * Registering in onCreate and unregistering in onDestroy limits the subscription to the fragment's
 * lifetime.
 */
package ai.ralnerel.eachchat.android.login.fragment

import android.os.Bundle
import app.event.ThreePidLoginEvent
import app.login.viewmodel.LoginCommand
import app.login.viewmodel.LoginTypes
import app.login.viewmodel.LoginViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginFragment : LoginBindFragment(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    private var supportedLoginTypes : ArrayList<String>?  = null

    override fun initArguments() {
        val bundle = arguments
        if(bundle != null){
            // The key must match the one written in newInstance; if it is missing, the list stays
            // null and the view model is not updated.
            supportedLoginTypes = bundle.getStringArrayList("supported_login_types")
            supportedLoginTypes?.let {
                vm.updateLoginTypes(it, activityViewModel.useSafeLogin)
            }
        }
    }

    override fun createViewModel(): LoginViewModel = LoginViewModel(resources)

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onThreePidLogin(event: ThreePidLoginEvent){
        val type = event.type
        val code = event.code
        // An event whose type or code is null, empty or only whitespace is dropped with no
        // feedback.
        if(type.isNullOrBlank() || code.isNullOrBlank())return
        // Keeps only entries found in LoginTypes.passwordLoginTypes, so ["a","b"] with only "a"
        // listed becomes ["a"]; with no arguments an empty list is passed.
        val filteredSupportedLoginTypes: ArrayList<String> = supportedLoginTypes
            ?.filter { LoginTypes.passwordLoginTypes.contains(it) }
            ?.let{ ArrayList(it) } ?: ArrayList()
        activityViewModel
            .loginWithCodeFlows(type, code, filteredSupportedLoginTypes)
    }

    override fun goBack() {
        activityViewModel.handleLoginAction(LoginCommand.Dismiss)
    }

    companion object {
        fun newInstance(supportedLoginTypes: ArrayList<String>): LoginFragment {
            val loginFragment = LoginFragment()
            val bundle = Bundle()
            bundle.putStringArrayList("supported_login_types", supportedLoginTypes)
            loginFragment.arguments = bundle
            return loginFragment
        }
    }

}
