/*
 * Carries added, updated and deleted ImppBean entries through a Parcel as one object.
 * writeToParcel and the parcel constructor share one layout of three sections in the order add,
 * update, delete. Each section is 0 for a null list, or 1 plus a count and that many elements.
 * Keeping both sides in step is what lets null and empty lists survive the trip separately.
 */
package ai.ralnerel.eachchat.android.kt.models

import android.os.Parcel
import android.os.Parcelable

class EditImppList(
    var addList: List<ImppBean>? = null,
    var updateList: List<ImppBean>? = null,
    var delList: List<ImppBean>? = null
) : Parcelable {
    /**
     * Lists whose leading int reads 0 are left as the null defaults from this().
     */
    constructor(parcel: Parcel) : this() {
        if (parcel.readInt() != 0) {
            val data = parcel.readInt()
            // The cast that follows holds because the field was just set to a fresh ArrayList,
            // presized to the count read above.
            addList = ArrayList(data)
            // Element reads run back to back, so each must consume exactly the bytes its writer
            // produced, or the following sections decode from the wrong position.
            for (i in 0 until data) {
                (addList as ArrayList<ImppBean>).add(ImppBean.createFromParcel(parcel))
            }
        }

        if (parcel.readInt() != 0) {
            val data = parcel.readInt()
            updateList = ArrayList(data)
            for (i in 0 until data) {
                (updateList as ArrayList<ImppBean>).add(ImppBean.createFromParcel(parcel))
            }
        }

        if (parcel.readInt() != 0) {
            val data = parcel.readInt()
            delList = ArrayList(data)
            for (i in 0 until data) {
                (delList as ArrayList<ImppBean>).add(ImppBean.createFromParcel(parcel))
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty but non-null list writes 1 and then 0, which the reader turns back into an
        // empty ArrayList.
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

        // The delete section is written last to match the constructor, which reads it last.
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

    companion object CREATOR : Parcelable.Creator<EditImppList> {
        override fun createFromParcel(parcel: Parcel): EditImppList {
            return EditImppList(parcel)
        }

        override fun newArray(size: Int): Array<EditImppList?> {
            return arrayOfNulls(size)
        }
    }
}
