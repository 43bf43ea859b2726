/*
 * Base screen for contact chat views. It turns view model errors into toasts through
 * InvalidIdErrorObserver and uses ErrorFormatter for errors it does not know.
 */
package app.contact

import androidx.databinding.ViewDataBinding
import app.base.BaseVmActivity
import ai.ralnerel.eachchat.R
import ai.ralnerel.eachchat.android.kt.exception.DefaultErrorFormatter
import ai.ralnerel.eachchat.android.kt.exception.ErrorFormatter

abstract class ContactChatBaseFragment<VM : UserViewModel, VB : ViewDataBinding> : BaseVmActivity<VM, VB>() {
    val resourceHelper: ErrorFormatter by lazy { DefaultErrorFormatter(resources) }

    override fun initView() {
        // Removing earlier observers first keeps a repeated initView from showing each error
        // twice.
        viewModel.error.removeObservers(this)
        viewModel.error.observe(this, InvalidIdErrorObserver(this))
    }

    /**
     * Open, so subclasses can change the invalid id message. A null result shows no toast.
     */
    open fun formatInvalidMatrixId(matrixId: String): String? {
        return getString(R.string.contact_invalid_matrix_id, matrixId)
    }
}
