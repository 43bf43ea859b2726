/*
 * Bundles DateBean changes into add, update and delete lists for passing through a Parcel. Both
 * directions walk the lists in the order add, update, delete. Each list starts with an int that is
 * 0 for null, or 1 followed by the element count and that many DateBeans. The constructor relies
 * on this layout to rebuild exactly which lists were null.
 */
package ai.ralnerel.eachchat.android.kt.models

import android.os.Parcel
import android.os.Parcelable

class EditDateList(
    var addList: List<DateBean>? = null,
    var updateList: List<DateBean>? = null,
    var delList: List<DateBean>? = null
) : Parcelable {
    /**
     * Any list whose presence int is 0 keeps the null default from this().
     */
    constructor(parcel: Parcel) : this() {
        if (parcel.readInt() != 0) {
            val data = parcel.readInt()
            // The cast below is sound because the property was just assigned an ArrayList, and the
            // count sizes it up front.
            addList = ArrayList(data)
            // Each DateBean read takes a presence int, an optional long and three strings,
            // matching what DateBean.writeToParcel wrote.
            for (i in 0 until data) {
                (addList as ArrayList<DateBean>).add(DateBean.createFromParcel(parcel))
            }
        }

        if (parcel.readInt() != 0) {
            val data = parcel.readInt()
            updateList = ArrayList(data)
            for (i in 0 until data) {
                (updateList as ArrayList<DateBean>).add(DateBean.createFromParcel(parcel))
            }
        }

        if (parcel.readInt() != 0) {
            val data = parcel.readInt()
            delList = ArrayList(data)
            for (i in 0 until data) {
                (delList as ArrayList<DateBean>).add(DateBean.createFromParcel(parcel))
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty add list still writes 1 and 0, so the reader restores it as empty rather than
        // null.
        if (addList != null) {
            parcel.writeInt(1)
            parcel.writeInt(addList!!.size)
            for (i in addList!!) {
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

        // The delete list goes last and is read last, so its position after update must not change
        // on only one side.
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

    companion object CREATOR : Parcelable.Creator<EditDateList> {
        override fun createFromParcel(parcel: Parcel): EditDateList {
            return EditDateList(parcel)
        }

        override fun newArray(size: Int): Array<EditDateList?> {
            return arrayOfNulls(size)
        }
    }
}
