/*
 * Changes the current session's password and checks the form fields first. changePassword launches
 * on the main dispatcher and calls changePasswordSync, which turns the session's callback-based
 * changePassword into a suspending call. It also maps any failure to a ChangePasswordError.
 * Progress is reported through the inherited loading and error LiveData and through changing.
 * validatePasswords is separate and only returns the first message to show.
 */
package app.usercenter.password

import ai.ralnerel.eachchat.android.kt.exception.ChangePasswordError
import android.content.res.Resources
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.crypto.keyshare.SessionManager
import app.usercenter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.matrix.android.sdk.api.failure.isInvalidPassword
import kotlin.coroutines.suspendCoroutine

class ChangePasswordViewModel(private val matrixHolder: SessionManager) : BaseViewModel() {

    /**
     * Set to true only after a successful change and never reset here.
     */
    val changing = MutableLiveData<Boolean>()

    fun changePassword(originPassword: String, newPassword: String) {
        // With no session it returns without posting anything, whereas changePasswordSync reports
        // ChangeFailed.
        matrixHolder.getCurrentSession() ?: return
        viewModelScope.launch(Dispatchers.Main) {
            // The same request as changePasswordSync; its error kind is posted, a success sets changing.
            val failure = changePasswordSync(originPassword, newPassword)
            if (failure == null) changing.value = true else error.value = failure
        }
    }

    suspend fun changePasswordSync(
        originPassword: String,
        newPassword: String
    ): ChangePasswordError? {
        val session = matrixHolder.getCurrentSession() ?: return ChangePasswordError.ChangeFailed
        // Must run on the main thread because LiveData.value may only be set there, which the Main
        // launch in changePassword ensures.
        loading.value = true
        val result = runCatching {
            // Suspends until the continuation given to ContinuationCallback is resumed, and an
            // exception it resumes with is caught by runCatching.
            suspendCoroutine<Unit> {
                session.changePassword(originPassword, newPassword, ContinuationCallback(it))
            }
            loading.value = false
        }
        // A null result means success, and loading was already cleared inside runCatching.
        return result.exceptionOrNull()?.run {
            loading.value = false
            if (isInvalidPassword()) {
                ChangePasswordError.InvalidPassword
            } else {
                ChangePasswordError.ChangeFailed
            }
        }
    }

    fun validatePasswords(
        resources: Resources,
        originPassword: String?,
        newPassword: String?,
        newPasswordConfirm: String?
    ): String? {
        // Checks run in order and the first one that fails wins, so with all fields empty only the
        // original-password hint is returned.
        if (originPassword.isNullOrEmpty()) {
            return resources.getString(R.string.hint_origin_password)
        }
        if (newPassword.isNullOrEmpty()) {
            return resources.getString(R.string.hint_new_password)
        }
        if (newPasswordConfirm.isNullOrEmpty()) {
            return resources.getString(R.string.hint_new_password_confirm)
        }
        if (!TextUtils.equals(newPassword, newPasswordConfirm)) {
            return resources.getString(R.string.password_not_same_with_confirm_input)
        }
        // Reached only once the new password and its confirmation match.
        if (TextUtils.equals(originPassword, newPassword)) {
            return resources.getString(R.string.same_old_and_new_password)
        }
        return null
    }
}
