/*
 * Holds an optional id with contactId, value and type strings, and is Parcelable. Its parcel
 * layout is an Int presence flag, the id only when the flag is 1, then the three strings in order.
 * Unlike TelephoneBean, every field defaults to null.
 */
package ai.ralnerel.eachchat.android.kt.models

import android.os.Parcel
import android.os.Parcelable

class UrlBean(
    var id: Long? = null,
    var contactId: String? = null,
    var value: String? = null,
    var type: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UrlBean> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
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

    class Creator : Parcelable.Creator<UrlBean> {
        override fun createFromParcel(source: Parcel): UrlBean {
            // A flag of 0 gives a null id. The strings are then read in the same order they were
            // written.
            val id = if (source.readInt() != 0) source.readLong()
            else null
            return UrlBean(
                id,
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<UrlBean?> {
            return arrayOfNulls(size)
        }
    }
}
