/*
 * Base for data-bound fragments that inflate the subclass's layout, bind themselves as click
 * listener and call initView. The order is injection, inflation, binding setup, then initView. It
 * also wraps the parent's loading and message calls. On view teardown it clears an optional cache
 * map.
 */
package ai.ralnerel.eachchat.android.kt

import ai.ralnerel.eachchat.android.base.ui.BaseFragment
import app.resources.BindingIds
import app.base.ViewClickListener

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.MainThread
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.analysys.allgro.plugin.ASMProbeHelp

abstract class MVVMBaseFragment<VB: ViewDataBinding>: BaseFragment(), ViewClickListener {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: VB

    /**
     * Null by default; the safe call in clearViewCache covers that case.
     */
    var viewCache : HashMap<*, *>? = null

    @CallSuper
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Router injection comes first so injected fields are set before initView runs.
        ARouter.getInstance().inject(this)

        viewBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        viewBinding.setVariable(BindingIds.clickListener, this)
        // Forces the listener binding to apply immediately rather than on the next frame.
        viewBinding.executePendingBindings()
        viewBinding.setLifecycleOwner(this)

        // Called last, so subclasses can rely on viewBinding and its lifecycle owner.
        initView()

        return viewBinding.root
    }

    override fun onClick(view: View) {
        // Default interface handling runs first; failures in analytics reporting are caught and
        // ignored.
        super<ViewClickListener>.onClick(view)
        try{
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        }catch (e:Throwable){ }
    }

    fun showDefaultMessage() {
        // Passes null to showLoading instead of any message text.
        showLoading(null)
    }

    fun showMessageText(message: String?) {
        // Forwards the text unchanged with the flag fixed to false.
        showMessage(message, false)
    }

    fun showMessageResId(@StringRes msg: Int) {
        // getString needs an attached fragment and a valid string id, otherwise the framework
        // throws.
        showMessage(getString(msg), false)
    }

    /** 布局id */
    @LayoutRes
    abstract fun getLayoutId(): Int

    /** 初始化界面 */
    abstract fun initView()

    /**
     * Open so subclasses can clear further state along with the map.
     */
    open fun clearViewCache() {
        viewCache?.clear()
    }

    @MainThread
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

}
