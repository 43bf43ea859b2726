/*
 * A contact address record that can pass between Android components as a Parcel. writeToParcel and
 * Creator must keep the same field order, because a Parcel holds positional values and no names.
 * The nullable id goes in as a presence flag plus value, while the strings go in directly.
 */
package ai.ralnerel.eachchat.android.kt.models

import android.os.Parcel
import android.os.Parcelable

class AddressBean(
        var id: Long? = null,
        var contactId: String? = null,
        var country: String? = null,
        var streetAddress: String? = null,
        var locality: String? = null,
        var region: String? = null,
        var subLocality: String? = null,
        var postalCode: String? = null,
        var type: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: id 42 writes 1 then 42; a null id writes only 0.
        if (id != null) {
            dest.writeInt(1)
            dest.writeLong(id!!)
        } else {
            dest.writeInt(0)
        }
        // The strings follow in constructor order; writeString also accepts null.
        dest.writeString(contactId)
        dest.writeString(country)
        dest.writeString(streetAddress)
        dest.writeString(locality)
        dest.writeString(region)
        dest.writeString(subLocality)
        dest.writeString(postalCode)
        dest.writeString(type)
    }

    class Creator : Parcelable.Creator<AddressBean> {
        override fun createFromParcel(parcel: Parcel): AddressBean {
            // Reads mirror the write order exactly; the leading int decides whether a long
            // follows.
            return AddressBean(
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AddressBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressBean> = Creator()

        /**
         * Labels declared here; nothing in this class checks type against them.
         */
        const val HOME = "HOME"
        const val WORK = "WORK"
        const val OTHER = "OTHER"
    }
}
