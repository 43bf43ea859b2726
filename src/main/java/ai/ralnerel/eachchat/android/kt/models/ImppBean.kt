/*
 * Carries one IMPP entry through a Parcel field by field. writeToParcel and createFromParcel must
 * keep the same order: a marker and id, then contactId, value and type.
 */
package ai.ralnerel.eachchat.android.kt.models

import android.os.Parcel
import android.os.Parcelable

/**
 * An instant-messaging address of a contact card (vCard IMPP).
 */
class ImppBean(
    var id: Long? = null,
    var contactId: String? = null,
    var value: String? = null,
    var type: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A Parcel has no null long, so 1 or 0 goes first, and the long follows only after 1.
        if (id != null) {
            dest.writeInt(1)
            dest.writeLong(id!!)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(contactId)
        dest.writeString(value)
        dest.writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<ImppBean> {
        override fun createFromParcel(source: Parcel): ImppBean {
            // The marker is read before the id, so each string lands in its own field.
            val id = if (source.readInt() != 0) source.readLong() else null
            return ImppBean(id, source.readString(), source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<ImppBean?> = arrayOfNulls(size)
    }
}
