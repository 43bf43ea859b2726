/*
 * Base for data-bound dialog fragments that inflate the subclass's layout, set themselves as the
 * layout's click listener, then call initViews. In onCreateView, router injection runs first, then
 * inflation, then binding setup, then initViews, so subclass setup sees injected fields and a
 * ready binding. Tearing down the view clears an optional cache map.
 */
package ai.ralnerel.eachchat.android.kt

import ai.ralnerel.eachchat.android.base.ui.BaseDialogFragment
import app.resources.BindingIds
import app.base.BaseViewModel
import app.base.ViewClickListener
import com.alibaba.android.arouter.launcher.ARouter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.MainThread
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.analysys.allgro.plugin.ASMProbeHelp

abstract class MVVMBaseDialogFragment<VM: BaseViewModel, VB: ViewDataBinding> : BaseDialogFragment(), ViewClickListener {

    /**
     * Assigned only in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: VB

    override fun onClick(view: View) {
        // Runs the interface's default handling first, then reports the click to the analytics
        // probe; any Throwable from reporting is swallowed so a click is never lost to tracking.
        super<ViewClickListener>.onClick(view)
        try{
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        }catch (e:Throwable){ }
    }

    @CallSuper
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Fills router-injected fields before the layout or initViews can read them.
        ARouter.getInstance().inject(this)

        // attachToParent is false because the fragment framework adds the returned root itself.
        viewBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        viewBinding.setVariable(BindingIds.clickListener, this)
        // Applies the click-listener variable now instead of on the next frame.
        viewBinding.executePendingBindings()
        viewBinding.setLifecycleOwner(this)

        initViews()

        return viewBinding.root
    }

    /**
     * Null until assigned; clearViewCache tolerates null.
     */
    var viewCache3 : HashMap<*, *>? = null

    /** 布局id */
    @LayoutRes
    abstract fun getLayoutId(): Int

    /** 初始化界面 */
    abstract fun initViews()

    override fun clearViewCache() {
        viewCache3?.clear()
    }

    @MainThread
    override fun onDestroyView() {
        // Parent teardown runs before the cache is cleared.
        super.onDestroyView()
        clearViewCache()
    }

}
