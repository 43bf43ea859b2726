/*
 * Value object describing a room invite, with a hand-written Parcelable implementation. The six
 * text values travel as one string array and the two flags as one boolean array. CREATOR reads
 * them back in that same order.
 */
package ai.ralnerel.eachchat.android.contact.group

import android.os.Parcel
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

data class RoomInviteDetail(
    val roomId: String,
    val avatar: String?,
    val title: String?,
    val subTitle: String?,
    val thirdTitle: String?,
    val fourthTitle: CharSequence?,
    val isEncrypted: Boolean,
    val isDirect: Boolean
) : Parcelable {

    // The build has no Parcelize plugin: the parcel holds the properties in this order.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // fourthTitle is flattened with toString, so any styling spans are lost, and it comes back
        // from the parcel as a plain String.
        dest.writeStringArray(arrayOf(roomId, avatar, title, subTitle, thirdTitle, fourthTitle?.toString()))
        dest.writeBooleanArray(booleanArrayOf(isEncrypted, isDirect))
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RoomInviteDetail> {
        override fun createFromParcel(source: Parcel): RoomInviteDetail {
            // The array sizes 6 and 2 must equal what writeToParcel wrote, or reading fails;
            // s[0]!! throws if roomId came back null.
            val s = arrayOfNulls<String>(6).also { source.readStringArray(it) }
            val b = BooleanArray(2).also { source.readBooleanArray(it) }
            return RoomInviteDetail(s[0]!!, s[1], s[2], s[3], s[4], s[5], b[0], b[1])
        }

        override fun newArray(size: Int) = arrayOfNulls<RoomInviteDetail>(size)
    }
}
