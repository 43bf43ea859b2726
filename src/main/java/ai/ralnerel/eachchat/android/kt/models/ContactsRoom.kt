/*
 * Carries one contact-to-room link through an Android Parcel. The parcel constructor reads the
 * fields in the same order writeToParcel writes them, and CREATOR hands that constructor to the
 * framework.
 */
package ai.ralnerel.eachchat.android.kt.models

import android.os.Parcel
import android.os.Parcelable

class ContactsRoom(
    val id: String,
    val roomId: String,
    val del: Int?,
    val updateTimestamp: String?
) : Parcelable {
    /**
     * Reads id and roomId with !!, so a parcel holding a null string in either slot throws instead
     * of building an object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString()
    ) {
    }

    /**
     * True only for a positive del: 1 gives true, while 0, -1 and null all give false.
     */
    val isDel: Boolean
        get() = del != null && del > 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(roomId)
        // A del of 3 writes 1 then 3, while null writes only 0, so the reader knows whether a
        // value int follows.
        if (del != null) {
            parcel.writeInt(1)
            parcel.writeInt(del)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(updateTimestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactsRoom> {
        override fun createFromParcel(parcel: Parcel): ContactsRoom {
            return ContactsRoom(parcel)
        }

        override fun newArray(size: Int): Array<ContactsRoom?> {
            return arrayOfNulls(size)
        }
    }

}
