/*
 * Holds one report reason and whether it is selected, and can be passed through a Parcel;
 * writeToParcel puts the type string first and then an int flag, and the creator reads them back
 * in that same order, treating any nonzero int as checked.
 */
package ai.ralnerel.eachchat.android.chat.room.setting.complain

import android.os.Parcel
import android.os.Parcelable

class ReportBean(val type: String,var isChecked: Boolean):Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ReportBean) return false

        // Both fields count, so the same type with a different check state is not equal, and
        // toggling isChecked changes the hash code.
        if (type != other.type) return false
        if (isChecked != other.isChecked) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (if (isChecked) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ReportBean(type=$type, isChecked=$isChecked)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeInt(if (isChecked) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ReportBean> {
        override fun createFromParcel(parcel: Parcel): ReportBean {
            return ReportBean(parcel.readString()!!,parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ReportBean?> {
            return arrayOfNulls(size)
        }
    }

}
