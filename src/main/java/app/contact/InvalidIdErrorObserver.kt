/*
 * Turns view model errors into a toast on the owner screen. Known contact chat errors map to fixed
 * strings. The invalid id message is built by the owner's formatInvalidMatrixId, and any other
 * error gets its text from the owner's resourceHelper. A null error, or a null message, shows
 * nothing.
 */
package app.contact

import ai.ralnerel.eachchat.android.kt.exception.ContactChatInvalidMatrixIdError
import ai.ralnerel.eachchat.android.kt.exception.ContactChatMatrixIdEmptyError
import ai.ralnerel.eachchat.android.kt.exception.ContactChatSendMessageFailedError
import ai.ralnerel.eachchat.android.kt.exception.ContactChatWithSelfError
import app.resources.AppStrings
import androidx.lifecycle.Observer

class InvalidIdErrorObserver(private val owner: ContactChatBaseFragment<*, *>) : Observer<Throwable?>{
    override fun onChanged(throwable: Throwable?) {
        if (throwable == null) return

        val toastContent = when(throwable) {
            is ContactChatInvalidMatrixIdError -> {
                owner.formatInvalidMatrixId(throwable.matrixId)
            }
            is ContactChatSendMessageFailedError -> {
                owner.getString(AppStrings.send_message_failed)
            }
            is ContactChatMatrixIdEmptyError -> {
                owner.getString(AppStrings.matrix_empty_tip)
            }
            is ContactChatWithSelfError -> {
                owner.getString(AppStrings.cannot_chat_with_yourself)
            }
            else -> {
                // For example, an error type not listed above, such as a network failure, gets its
                // text from the ErrorFormatter instead of a fixed string.
                owner.resourceHelper.toHumanReadable(throwable)
            }
        }

        toastContent?.let {
            owner.showToast(it)
        }
    }

}
