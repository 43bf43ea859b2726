/*
 * Login screen for binding a third-party identity. The newInstance factory packs a type, a code
 * and the supported login flows into the arguments. The base class's initView creates the
 * BindThreePidViewModel and then calls initArguments. That method pushes the flows into the view
 * model and stores the type and code as oauthToken and oauthSecret. It then observes bindSuccess
 * and posts a layout runner. The login button skips the base class's agreement-checkbox check and
 * starts the login directly.
 */
package ai.ralnerel.eachchat.android.login.fragment

import app.core.IdRes
import app.login.listeners2.BindThreePidLayoutRunner
import app.login.listeners2.BindThreePidResultObserver
import app.login.viewmodel.BindThreePidViewModel

import android.os.Bundle
import android.view.View

import com.analysys.allgro.plugin.ASMProbeHelp

class BindThreePidFragment : LoginBindFragment() {

    companion object {
        /**
         * The argument keys here must match the keys read back in initArguments.
         */
        fun newInstance(type: String, code: String, supportedInputLoginFlows: ArrayList<String>): BindThreePidFragment {
            return BindThreePidFragment().apply {
                arguments = Bundle().apply {
                    putString("type", type)
                    putString("code", code)
                    putStringArrayList("supported_input_login_flows", supportedInputLoginFlows)
                }
            }
        }
    }

    @JvmField
    var loginFlows: ArrayList<String>? = null

    /**
     * Left empty: a back press only returns false from the base class and runs nothing else here.
     */
    override fun goBack() {
    }

    override fun initArguments() {
        arguments?.let {
            loginFlows = it.getStringArrayList("supported_input_login_flows")
            // Only a non-null flow list reaches the view model, together with the activity's
            // useSafeLogin flag.
            loginFlows?.let { types -> vm.updateLoginTypes(types, activityViewModel.useSafeLogin) }
            (vm as? BindThreePidViewModel)?.apply {
                oauthToken = it.getString("type")
                oauthSecret = it.getString("code")
            }
        }
        (vm as? BindThreePidViewModel)?.bindSuccess?.observe(this, BindThreePidResultObserver(this))
        // Posting defers the runner until the root view has handled its pending layout messages.
        viewBinding.root.post(BindThreePidLayoutRunner(this))
    }

    /**
     * Called from the base initView before initArguments, so the casts to BindThreePidViewModel
     * there succeed.
     */
    override fun createViewModel() = BindThreePidViewModel(resources)

    override fun onClick(view: View) {
        // This click is handled here and returns early, so it never reaches the checkbox gate in
        // the base onClick.
        if (view.id == IdRes.btn_login) {
            attemptLogin()
            try {
                ASMProbeHelp.getInstance().trackViewOnClick(view, false)
            } catch (e: Throwable) {
            }
            return
        }
        super.onClick(view)
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (e: Throwable) {
        }
    }
}
