/*
 * Exposes the signed-in user's own profile as live data by pointing the inherited user view
 * model's matrixUser at the current session's own user id.
 */
package ai.ralnerel.eachchat.android.usercenter.profile

import ai.ralnerel.eachchat.android.kt.exception.ErrorFormatter
import ai.ralnerel.eachchat.android.kt.room.ContactDao
import ai.ralnerel.eachchat.android.matrix.MatrixHolder
import ai.ralnerel.eachchat.android.user.UserViewModel
import androidx.lifecycle.LiveData
import org.matrix.android.sdk.api.session.user.model.User
import org.matrix.android.sdk.api.util.Optional

class UserProfileViewModel(
    local: ContactDao,
    formatter: ErrorFormatter?,
    matrixHolder: MatrixHolder
) : UserViewModel(local, formatter, matrixHolder) {

    /**
     * Evaluated once at construction: without a session the property stays null, and a session
     * without a user id falls back to an empty id.
     */
    override var matrixUser: LiveData<Optional<User>>? =
        matrixHolder.session?.getUserLive(matrixHolder.session?.myUserId ?: "")
}
