/*
 * Holds one dated entry for a contact and moves it through a Parcel. The parcel constructor reads
 * id, contactId, value and type in exactly the order writeToParcel emits them.
 */
package ai.ralnerel.eachchat.android.kt.models

import android.os.Parcel
import android.os.Parcelable

class DateBean(
    var id: Long? = null,
    var contactId: String? = null,
    var value: String? = null,
    var type: String? = null
) : Parcelable {

    /**
     * A leading 0 yields a null id and no long is read. Any other int means the next eight bytes
     * are the id.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The presence int lets a null id round-trip without inventing a sentinel long.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(contactId)
        parcel.writeString(value)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DateBean> {

        /**
         * These are labels meant for the type field, but nothing in this class checks that type
         * holds one of them.
         */
        const val BDAY = "BDAY"
        const val ANNIVERSARY = "ANNIVERSARY"
        const val OTHER = "OTHER"

        override fun createFromParcel(parcel: Parcel): DateBean {
            return DateBean(parcel)
        }

        override fun newArray(size: Int): Array<DateBean?> {
            return arrayOfNulls(size)
        }
    }

}
