/*
 * Pairs an Int id with a Long time. It is declared as a Room entity in AppDatabase and is
 * Parcelable. Both directions use the same field order, id then time.
 */
package ai.ralnerel.eachchat.android.kt.models

import android.os.Parcel
import android.os.Parcelable

data class UpdateTime(val id: Int, val time: Long) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeLong(time)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateTime> = Creator()
    }

    class Creator : Parcelable.Creator<UpdateTime> {
        /**
         * The read order must match writeToParcel, or the Long would be read as the Int.
         */
        override fun createFromParcel(parcel: Parcel): UpdateTime {
            return UpdateTime(
                parcel.readInt(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<UpdateTime?> {
            return arrayOfNulls(size)
        }
    }
}
