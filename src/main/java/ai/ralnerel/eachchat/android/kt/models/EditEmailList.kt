/*
 * Packages added, updated and deleted EmailBean entries so they can cross a Parcel together. The
 * three sections are written and read in the order add, update, delete. Each section is a flag
 * int, then, when the flag is 1, a size and the serialized elements, so null and empty lists stay
 * distinct. Reader and writer have to change together, because every read position depends on what
 * came before it.
 */
package ai.ralnerel.eachchat.android.kt.models

import android.os.Parcel
import android.os.Parcelable

class EditEmailList(
    var addList: List<EmailBean>? = null,
    var updateList: List<EmailBean>? = null,
    var delList: List<EmailBean>? = null
) : Parcelable {
    /**
     * Runs the default constructor first, so lists are null unless their flag in the parcel is
     * nonzero.
     */
    constructor(parcel: Parcel) : this() {
        if (parcel.readInt() != 0) {
            val data = parcel.readInt()
            // A negative size from a damaged parcel makes ArrayList(data) throw
            // IllegalArgumentException before any element is read.
            addList = ArrayList(data)
            // Any element read that takes more or fewer bytes than its write shifts every later
            // section, including the delete list.
            for (i in 0 until data) {
                (addList as ArrayList<EmailBean>).add(EmailBean.CREATOR.createFromParcel(parcel))
            }
        }

        if (parcel.readInt() != 0) {
            val data = parcel.readInt()
            updateList = ArrayList(data)
            for (i in 0 until data) {
                (updateList as ArrayList<EmailBean>).add(EmailBean.CREATOR.createFromParcel(parcel))
            }
        }

        if (parcel.readInt() != 0) {
            val data = parcel.readInt()
            delList = ArrayList(data)
            for (i in 0 until data) {
                (delList as ArrayList<EmailBean>).add(EmailBean.CREATOR.createFromParcel(parcel))
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // With one added email, no update list and no delete list, the output is 1, 1, element, 0,
        // 0.
        if (addList != null) {
            parcel.writeInt(1)
            parcel.writeInt(addList!!.size)
            for (i in addList!!) {
                // Each element is written with flags 0, not the flags passed to this method.
                i.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (updateList != null) {
            parcel.writeInt(1)
            parcel.writeInt(updateList!!.size)
            for (i in updateList!!) {
                i.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }

        if (delList != null) {
            parcel.writeInt(1)
            parcel.writeInt(delList!!.size)
            for (i in delList!!) {
                i.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<EditEmailList> {
        override fun createFromParcel(parcel: Parcel): EditEmailList {
            return EditEmailList(parcel)
        }

        override fun newArray(size: Int): Array<EditEmailList?> {
            return arrayOfNulls(size)
        }
    }
}
