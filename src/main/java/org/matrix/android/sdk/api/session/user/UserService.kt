package org.matrix.android.sdk.api.session.user

import androidx.lifecycle.LiveData
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.user.model.User
import org.matrix.android.sdk.api.util.Cancelable
import org.matrix.android.sdk.api.util.Optional

/**
 * Users known to the session, and the user directory.
 */
interface UserService {

    /** A user known from the rooms or an earlier lookup. */
    fun getUser(userId: String): User?

    fun getUserLive(userId: String): LiveData<Optional<User>>

    /** Looks the profile of a user up on the server and keeps it (getUser, getUserLive). */
    fun fetchUser(userId: String)

    fun searchUsersDirectory(search: String, limit: Int, excludedUserIds: Set<String>, callback: MatrixCallback<List<User>>): Cancelable
}
