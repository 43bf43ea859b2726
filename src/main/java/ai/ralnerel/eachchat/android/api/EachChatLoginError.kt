/*
 * Holds an error body that Gson reads into the three mutable fields, then turns it into the Matrix
 * SDK's server failure.
 */
package ai.ralnerel.eachchat.android.api

import com.google.gson.annotations.SerializedName
import org.matrix.android.sdk.api.failure.Failure
import org.matrix.android.sdk.api.failure.MatrixError

/**
 * The error body of the homeserver's login extras (getvercode, oauth2 bind).
 */
open class EachChatLoginError(
    var errcode: String? = null,
    var error: String? = null,
    @SerializedName("retry_after_ms") var retryAfterMillis: Long? = null
) {
    /**
     * A null errcode becomes M_UNKNOWN and a null error an empty string; the HTTP status is passed
     * on unchanged.
     */
    fun toFailure(httpCode: Int): Failure =
        Failure.ServerError(MatrixError(errcode ?: MatrixError.M_UNKNOWN, error.orEmpty(), retryAfterMillis), httpCode)
}
