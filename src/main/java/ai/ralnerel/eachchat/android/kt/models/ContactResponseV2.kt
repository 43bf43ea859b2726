/*
 * A paged contact response that can travel as a Parcel. Nullable fields are written as a 0/1
 * presence flag, followed by the value only when the flag is 1. The nested display bean is written
 * inline through its own writeToParcel and read back through its CREATOR.
 */
package ai.ralnerel.eachchat.android.kt.models

import android.os.Parcel
import android.os.Parcelable

class ContactResponseV2(
        var code: Int ?= 0,
        var message: String ?= null,
        var total: Int ?= 0,
        var hasNext: Boolean = false,
        var obj: ContactsDisplayBeanV2 ?= null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: code 200 writes 1 then 200; null writes just 0.
        if (code == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(code!!)
        }

        dest.writeString(message)

        if (total == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(total!!)
        }
        // A boolean is stored as int 1 or 0.
        dest.writeInt((if (hasNext) 1 else 0))
        if ( obj == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested object's layout must match ContactsDisplayBeanV2.CREATOR, since it shares
            // the same parcel.
            obj!!.writeToParcel(dest, 0)
        }
    }

    class Creator : Parcelable.Creator<ContactResponseV2> {
        /**
         * Kotlin evaluates arguments left to right, so the reads happen in the same order as the
         * writes.
         */
        override fun createFromParcel(parcel: Parcel) = ContactResponseV2(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) ContactsDisplayBeanV2.CREATOR.createFromParcel(parcel) else null
        )

        override fun newArray(size: Int): Array<ContactResponseV2?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactResponseV2> = Creator()
    }
}
