/*
 * Base activity for user screens that turns the view model's error LiveData into toasts. initView
 * attaches one observer that maps the known contact-chat errors to fixed strings and sends any
 * other error to errorFormatter. Subclasses can override resolveContactChatInvalidMatrixIdError to
 * change that one message.
 */
package ai.ralnerel.eachchat.android.user

import ai.ralnerel.eachchat.android.base.R
import ai.ralnerel.eachchat.android.kt.MVVMBaseActivity
import ai.ralnerel.eachchat.android.kt.exception.ContactChatInvalidMatrixIdError
import ai.ralnerel.eachchat.android.kt.exception.ContactChatMatrixIdEmptyError
import ai.ralnerel.eachchat.android.kt.exception.ContactChatSendMessageFailedError
import ai.ralnerel.eachchat.android.kt.exception.ContactChatWithSelfError

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer

abstract class UserBaseActivity<VM : UserViewModel, VB : ViewDataBinding> : MVVMBaseActivity<VM, VB>() {

    override fun initView() {
        // Clears any earlier observers, so calling initView again does not show each error twice.
        vm.error.removeObservers(this)
        vm.error.observe(this, Observer {
            if (it == null) return@Observer
            val msg: String? = when (it) {
                is ContactChatInvalidMatrixIdError -> {
                    resolveContactChatInvalidMatrixIdError(it.matrixId)
                }
                is ContactChatSendMessageFailedError -> {
                    getString(R.string.send_message_failed)
                }
                is ContactChatMatrixIdEmptyError -> {
                    getString(R.string.matrix_empty_tip)
                }
                is ContactChatWithSelfError -> {
                    getString(R.string.cannot_chat_with_yourself)
                }
                else -> {
                    errorFormatter.toHumanReadable(it)
                }
            }
            // No toast is shown when the chosen message is null.
            if (msg != null) {
                showToast(msg)
            }
        })
    }

    /**
     * Puts the rejected matrix ID into the invalid-ID message.
     */
    open fun resolveContactChatInvalidMatrixIdError(matrixId: String): String {
        return getString(R.string.contact_invalid_matrix_id, matrixId)
    }
}
