package ai.ralnerel.eachchat.android.kt.exception

import android.content.res.Resources
import app.R
import org.matrix.android.sdk.api.failure.Failure

/**
 * The screens' error text: the app's own error kinds from its strings, the homeserver's errors by their message.
 */
class DefaultErrorFormatter(private val resources: Resources) : ErrorFormatter {

    override fun toHumanReadable(throwable: Throwable?): String = when (throwable) {
        is ChangePasswordError.InvalidPassword -> resources.getString(R.string.change_password_invalid_password)
        is ChangePasswordError.ChangeFailed -> resources.getString(R.string.change_password_failed)
        is Failure.NetworkConnection -> resources.getString(R.string.network_error)
        is Failure.ServerError -> throwable.error.message.ifEmpty { throwable.error.code }
        else -> throwable?.localizedMessage ?: resources.getString(R.string.unknown_error)
    }
}
