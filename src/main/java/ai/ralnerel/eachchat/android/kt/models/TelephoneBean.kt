/*
 * Holds a record of an optional Long id plus contactId, value and type strings, and makes it
 * Parcelable so it can be passed between Android components. writeToParcel and
 * Creator.createFromParcel must keep the same field order: a presence flag, the id if present,
 * then contactId, value and type.
 */
package ai.ralnerel.eachchat.android.kt.models

import android.os.Parcel
import android.os.Parcelable

class TelephoneBean(
    var id: Long? = null,
    var contactId: String? = "",
    var value: String? = "",
    var type: String? = ""
) : Parcelable{

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TelephoneBean> = Creator()

        const val HOME: String = "HOME"
        const val WORK: String = "WORK"
        const val CELL: String = "CELL"
        const val OTHER: String = "OTHER"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel.writeLong cannot carry null, so an Int flag comes first: 1 means a Long follows
        // and 0 means nothing follows.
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


    class Creator : Parcelable.Creator<TelephoneBean> {
        override fun createFromParcel(source: Parcel): TelephoneBean {
            // Any non-zero flag means a Long follows, so for id 42 the parcel holds 1, 42 and then
            // the three strings.
            val id = if (source.readInt() != 0) source.readLong()
            else null
            return TelephoneBean(
                id,
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<TelephoneBean?> {
            return arrayOfNulls(size)
        }
    }
}
