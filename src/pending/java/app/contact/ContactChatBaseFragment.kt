package app.contact

import androidx.databinding.ViewDataBinding
import app.base.BaseVmActivity
import app.resources.AppStrings

abstract class ContactChatBaseFragment<VM : UserViewModel, VB : ViewDataBinding> : BaseVmActivity<VM, VB>() {
    override fun initView() {
        viewModel.error.a(this)
        viewModel.error.observe(this, InvalidIdErrorObserver(this))
    }

    /**
     * Open so subclasses can reword the invalid-ID message; the ID is inserted into the string.
     */
    open fun formatInvalidMatrixId(matrixId: String): String {
        return getString(AppStrings.contact_invalid_matrix_id, matrixId)
    }
}
