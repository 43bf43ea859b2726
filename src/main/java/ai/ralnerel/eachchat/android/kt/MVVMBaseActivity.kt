/*
 * Base activity that pairs a data-binding layout with a view model. onCreate asks the subclass for
 * the view model, inflates the layout through the lazy binding, and binds the view model and the
 * activity (as click listener). It then mirrors the model's loading and error LiveData into a
 * progress indicator and error toasts before calling initView. Fragment helpers add or replace
 * fragments in one transaction with a shared animation set, and an action sheet helper turns a
 * string list into a tap callback.
 */
package ai.ralnerel.eachchat.android.kt

import ai.ralnerel.eachchat.android.base.BR
import ai.ralnerel.eachchat.android.base.R
import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog
import ai.ralnerel.eachchat.android.base.ui.BaseActivity
import ai.ralnerel.eachchat.android.base.ui.BaseFragment
import ai.ralnerel.eachchat.android.base.utils.ToastUtil
import ai.ralnerel.eachchat.android.kt.exception.DefaultErrorFormatter
import ai.ralnerel.eachchat.android.kt.exception.ErrorFormatter
import app.base.BaseViewModel

import android.os.Bundle
import android.view.View

import androidx.annotation.IdRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer

abstract class MVVMBaseActivity<VM : BaseViewModel, VB : ViewDataBinding> : BaseActivity(), ClickHandler {

    /**
     * Assigned from provideVM at the start of onCreate; reading it earlier throws because it is
     * lateinit.
     */
    lateinit var vm: VM

    /**
     * The first read calls setContentView, so the layout is inflated when onCreate first touches
     * the binding, not at construction.
     */
    val v: VB by lazy {
        DataBindingUtil.setContentView(this, layoutId())
    }

    val errorFormatter: ErrorFormatter by lazy {
        DefaultErrorFormatter(resources)
    }


    private var mContext: FragmentActivity? = null

    private var savedInstanceState: Bundle? = null

    abstract fun provideVM(): VM

    abstract fun layoutId(): Int

    /**
     * Overrides that bind extra variables should call super so the layout still receives vm and
     * listener.
     */
    open fun onDataBinding(binding: VB) {
        binding.setVariable(BR.vm, vm)
        binding.setVariable(BR.listener, this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.savedInstanceState = savedInstanceState

        // Must run before onDataBinding, which hands vm to the layout.
        vm = provideVM()

        onDataBinding(v)

        // Applies the variables immediately rather than on the next frame; the lifecycle owner
        // lets LiveData-bound expressions update.
        v.executePendingBindings()
        v.lifecycleOwner = this
        mContext = this

        // Both observers are tied to this activity's lifecycle; true shows the loading indicator,
        // false hides it.
        vm.loading.observe(this, Observer {
            if (it) showLoading() else dismissLoading()
        })

        vm.error.observe(this, Observer {
            ToastUtil.showError(this, errorFormatter.toHumanReadable(it))
        })

        // Runs last so subclasses get a bound layout and a ready vm.
        initView()
    }

    abstract fun initView()

    override fun init() {

    }

    fun showLoading() {
        showLoading(null)
    }

    fun showToast(message: String) {
        super.showToast(message, false)
    }

    /**
     * 是否是第一次创建
     */
    protected fun isFirstCreation(): Boolean = savedInstanceState == null

    /**
     * 将fragment替换到Activity
     *
     * @param fragmentId     显示fragment的layout ID
     * @param fragment       要显示的fragment
     * @param addToBackStack 是否添加到stack
     * @param tag            tag
     * @param option     FragmentTransaction
     */
    fun replaceFragment(
        @IdRes fragmentId: Int,
        fragment: BaseFragment,
        addToBackStack: Boolean = true,
        tag: String? = null,
        option: ((FragmentTransaction) -> Unit)? = commonOption) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // Applied before replace so options such as animations cover this operation; passing null
        // skips it.
        option?.invoke(fragmentTransaction)
        fragmentTransaction.replace(fragmentId, fragment, tag)
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(tag)
        }
        fragmentTransaction.commit()
    }

    fun addFragment(
        @IdRes fragmentId: Int,
        fragment: BaseFragment,
        addToBackStack: Boolean = true,
        tag: String? = null,
        option: ((FragmentTransaction) -> Unit)? = commonOption) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        option?.invoke(fragmentTransaction)
        fragmentTransaction.add(fragmentId, fragment, tag)
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(tag)
        }
        fragmentTransaction.commit()
    }

    /**
     * The four arguments are the enter, exit, pop-enter and pop-exit animations, so going back
     * plays the last two.
     */
    val commonOption: (FragmentTransaction) -> Unit = {
        it.setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.anim_no,
                R.anim.exit_to_right
        )
    }

    /**
     * Every item gets black text and the same listener, which forwards the dialog's item argument
     * unchanged to action.
     */
    fun showBottomSheetBlack(items: Array<String>, action: (Int) -> Unit) {
        val listener = ActionSheetDialog.OnItemClickListener {
            action(it)
        }
        val builder = ActionSheetDialog(this).build()
        items.forEach {
            builder.addSheetItem(it, ActionSheetDialog.SheetItemColor.Black, listener)
        }
        builder.show()
    }

    override fun onClick(view: View) {
        super<ClickHandler>.onClick(view)
    }
}
