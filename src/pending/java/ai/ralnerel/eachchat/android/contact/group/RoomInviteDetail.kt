package ai.ralnerel.eachchat.android.contact.group

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RoomInviteDetail(
    val roomId: String,
    val avatar: String?,
    val title: String?,
    val subTitle: String?,
    val thirdTitle: String?,
    val fourthTitle: CharSequence?,
    val isEncrypted: Boolean,
    val isDirect: Boolean
) : Parcelable
