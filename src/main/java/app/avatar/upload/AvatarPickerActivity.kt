package app.avatar.upload

import androidx.databinding.ViewDataBinding
import app.base.BaseViewModel
import app.base.BaseVmActivity

/**
 * The base of the screens that show the user's avatar: a view-model screen whose subclass binds its
 * own variables to the layout in bindView, which initView runs first.
 */
abstract class AvatarPickerActivity<VM : BaseViewModel, B : ViewDataBinding> : BaseVmActivity<VM, B>() {

    open fun bindView(v: B) {}

    override fun initView() {
        bindView(binding)
    }
}
