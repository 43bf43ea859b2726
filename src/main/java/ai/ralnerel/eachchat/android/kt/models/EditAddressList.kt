/*
 * Groups AddressBean changes into add, update and delete lists and moves them through a Parcel.
 * writeToParcel emits the three lists in the fixed order add, update, delete, and the parcel
 * constructor reads them back in that same order. Swapping the order on either side misaligns
 * every later field. Each list is a presence int, then a count, then its elements, and a null list
 * is just the int 0.
 */
package ai.ralnerel.eachchat.android.kt.models

import android.os.Parcel
import android.os.Parcelable

class EditAddressList(
    var addList: List<AddressBean>? = null,
    var updateList: List<AddressBean>? = null,
    var delList: List<AddressBean>? = null
) : Parcelable {
    /**
     * Delegates to the no-argument constructor first, so any list whose flag reads 0 stays null. A
     * list written empty (flag 1, count 0) comes back as an empty ArrayList, not as null.
     */
    constructor(parcel: Parcel) : this() {
        if (parcel.readInt() != 0) {
            val data = parcel.readInt()
            // The count presizes the ArrayList. A negative count from a corrupt parcel makes the
            // ArrayList constructor throw IllegalArgumentException.
            addList = ArrayList(data)
            // Each element must consume exactly what its writeToParcel produced, or the update and
            // delete sections are read from the wrong offset.
            for (i in 0 until data) {
                (addList as ArrayList<AddressBean>).add(AddressBean.CREATOR.createFromParcel(parcel))
            }
        }

        if (parcel.readInt() != 0) {
            val data = parcel.readInt()
            updateList = ArrayList(data)
            for (i in 0 until data) {
                (updateList as ArrayList<AddressBean>).add(AddressBean.CREATOR.createFromParcel(parcel))
            }
        }

        if (parcel.readInt() != 0) {
            val data = parcel.readInt()
            delList = ArrayList(data)
            for (i in 0 until data) {
                (delList as ArrayList<AddressBean>).add(AddressBean.CREATOR.createFromParcel(parcel))
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, two added items, a null update list and an empty delete list write 1, 2,
        // element, element, then 0, then 1, 0.
        if (addList != null) {
            parcel.writeInt(1)
            parcel.writeInt(addList!!.size)
            for (i in addList!!) {
                // Elements are written with flags 0, whatever flags this call received.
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

    companion object CREATOR : Parcelable.Creator<EditAddressList> {
        override fun createFromParcel(parcel: Parcel): EditAddressList {
            return EditAddressList(parcel)
        }

        override fun newArray(size: Int): Array<EditAddressList?> {
            return arrayOfNulls(size)
        }
    }
}
