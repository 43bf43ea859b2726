package ai.ralnerel.eachchat.android.kt.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A Matrix user's profile as last seen (table contacts_matrix_user).
 */
@Entity(tableName = "contacts_matrix_user")
class ContactsMatrixUser(
    @PrimaryKey val matrixId: String,
    val avatar: String,
    val displayName: String,
    val lastUpdate: Long
) {
    val avatarUrl: String
        get() = avatar
}
