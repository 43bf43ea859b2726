/*
 * Runs the first login screen, where the user enters an organisation name and the fragment starts
 * a lookup for it. The binding is given both the activity-scoped LoginViewModel2, which holds the
 * organisation name, and a per-fragment LoginStartViewModel controller, which holds search
 * results, loading, error and response state. Separate listener and observer classes receive this
 * fragment and react to typing, focus, IME actions and controller LiveData changes. A login
 * attempt hides the keyboard, checks the name and calls the controller, and the outcome returns
 * through the gmsResult and authSettingResult observers. A privacy policy dialog may be shown
 * first, and declining it closes the activity.
 */
package ai.ralnerel.eachchat.android.login.fragment

import ai.ralnerel.eachchat.android.login.ui.PrivacyPolicyDialog
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.IdRes
import app.core.LayoutRes
import app.core.StringRes
import app.backup.prefs.AppConfig
import app.login.databinding.AbstractLoginStartBinding
import app.login.listeners2.ErrorObserver
import app.login.listeners2.LoadingObserver
import app.login.listeners2.LoginStartAuthSettingObserver
import app.login.listeners2.LoginStartEditorActionListener
import app.login.listeners2.LoginStartFocusChangeListener
import app.login.listeners2.LoginStartOrgNameFocusRunner
import app.login.listeners2.LoginStartResponseObserver
import app.login.listeners2.LoginStartTextWatcher
import app.login.listeners2.OrgFocusObserver
import app.login.listeners2.OrgNameObserver
import app.login.listeners.orgsearch.OrgSearchAdapter
import app.login.viewmodel.LoginCommand
import app.login.viewmodel.LoginStartViewModel
import app.login.viewmodel.LoginViewModel2
import com.analysys.allgro.plugin.ASMProbeHelp

class LoginStartFragment : AbstractLoginFragment<AbstractLoginStartBinding>() {

    /**
     * Scoped to the activity, so the organisation name and login actions are shared with other
     * fragments of the same activity.
     */
    val viewModel : LoginViewModel2 by activityViewModels()

    override fun getLayoutId(): Int = LayoutRes.fragment_login_start

    /**
     * Created fresh with each fragment instance, so its search results and loading state do not
     * outlive the fragment.
     */
    val controller = LoginStartViewModel()

    override fun initView() {
        super.initView()
        viewBinding.apply {
            homeServerVm = viewModel
            loginStartVm = controller
            val recyclerView = this.listOrgSearch
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.itemAnimator = null
            val mAdapter = OrgSearchAdapter(controller.orgResults)
            // Picking a search result writes the tenant name into the shared name LiveData, then
            // fires IME_ACTION_GO on etOrgName. This routes the choice through
            // LoginStartEditorActionListener as if the user had submitted from the keyboard.
            mAdapter.setOnItemClickListener { org, _ ->
                viewModel.orgNameLiveData.value = org.tenantName
                viewBinding.etOrgName.onEditorAction(EditorInfo.IME_ACTION_GO)
            }
            recyclerView.adapter = mAdapter
        }
        viewBinding.etOrgName.setOnEditorActionListener(
            LoginStartEditorActionListener(this)
        )

        viewBinding.etOrgName.addTextChangedListener(
            LoginStartTextWatcher(this)
        )
        // The focus runner is delayed 300 ms after it is posted to the view's queue.
        viewBinding.etOrgName.postDelayed(
            LoginStartOrgNameFocusRunner(this), 300)
        viewBinding.etOrgName.onFocusChangeListener = LoginStartFocusChangeListener(this)
        // Each LiveData gets its own observer class that holds this fragment, with the fragment
        // itself as the lifecycle owner.
        viewModel.orgNameLiveData.observe(this, OrgNameObserver(this))
        controller.loading9.observe(this, OrgFocusObserver(this))
        controller.loading.observe(this, LoadingObserver(this))
        controller.error.observe(this, ErrorObserver(this))
        controller.gmsResult.observe(this, LoginStartResponseObserver(this))
        controller.authSettingResult.observe(this, LoginStartAuthSettingObserver(this))
        // Checked on every initView, so the dialog can appear again each time the view is rebuilt
        // while AppConfig still requires it.
        if(AppConfig.shouldShowPrivacyPolicy()){
            showPrivacyPolicyDialog()
        }

    }

    private fun showPrivacyPolicyDialog(){
        val privacyDialog = PrivacyPolicyDialog.newInstance()
        // Declining finishes the whole activity, not just this fragment.
        privacyDialog.setOnDisagreeListener{
            requireActivity().finish()
        }
        requireActivity().supportFragmentManager.beginTransaction().apply {
            add(privacyDialog, PrivacyPolicyDialog::class.simpleName)
            commit()
        }
    }

    override fun onClick(view: View) {
        when(view.id){
            IdRes.btn_login -> {
                attemptLogin()
            }
            IdRes.root_login_start, IdRes.tv_searching -> {
                hideKeyboard()
            }
        }
        // Click tracking runs after the click has been handled, and any Throwable it raises is
        // swallowed so it cannot affect the click.
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view,false)
        } catch (e: Throwable) {
            // tracking failures are ignored
        }
    }

    fun hideKeyboard() {
        // If there is no activity or no InputMethodManager, the keyboard is left as it is, but
        // focus is still moved below.
        activity?.let { ContextCompat.getSystemService(it, InputMethodManager::class.java) }?.let {
            it.hideSoftInputFromWindow(viewBinding.etOrgName.windowToken, 0)
        }
        // Moving focus to the root takes it away from etOrgName, which triggers
        // LoginStartFocusChangeListener if the field had focus.
        viewBinding.rootLoginStart.requestFocus()
        viewBinding.rootLoginStart.requestFocusFromTouch()
    }

    fun attemptLogin() {
        hideKeyboard()
        val orgName = viewModel.orgNameLiveData.value
        // Only null or empty names are rejected; a name made only of spaces still reaches
        // loginWithGms.
        if(orgName.isNullOrEmpty()){
            showMessageResId(StringRes.input_login_org_name)
        }else{
            controller.loginWithGms(orgName)
        }
    }

    override fun goBack() {
        // Back sends Cancel, while LoginFragment sends Dismiss.
        viewModel.handleLoginAction(LoginCommand.Cancel)
    }

}
