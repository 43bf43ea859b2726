/*
 * Base for login screens: on a back press it runs the subclass's goBack() but returns false, so
 * the press is not intercepted; the root view gets a shared click listener.
 */
package ai.ralnerel.eachchat.android.login.fragment

import ai.ralnerel.eachchat.android.kt.MVVMBaseFragment
import app.login.listeners2.LoginFragmentClickListener

import androidx.databinding.ViewDataBinding

abstract class AbstractLoginFragment<VB : ViewDataBinding> : MVVMBaseFragment<VB>() {

    override fun isBackIntercepted() = false.also { goBack() }

    abstract fun goBack()

    override fun initView() {
        viewBinding.root.setOnClickListener(LoginFragmentClickListener(this))
    }
}
