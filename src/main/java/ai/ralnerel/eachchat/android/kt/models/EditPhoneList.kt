/*
 * Carries three optional lists of TelephoneBean entries across an Android Parcel: entries to add,
 * entries to update and entries to delete. The parcel has no field names, so writeToParcel and
 * CREATOR.createFromParcel must handle the lists in the same fixed order: add, then update, then
 * delete. Each list is encoded as an int flag, 1 when present and 0 when null. When the list is
 * present, its size follows, then each element as TelephoneBean writes itself.
 */
package ai.ralnerel.eachchat.android.kt.models

import android.os.Parcel
import android.os.Parcelable

class EditPhoneList(
        var addList: List<TelephoneBean>? = null,
        var updateList: List<TelephoneBean>? = null,
        var delList: List<TelephoneBean>? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list writes only the 0 flag. An empty list writes 1 and then size 0, so the
        // reader can tell the two apart and rebuild an empty list instead of null.
        if (addList != null) {
            dest.writeInt(1)
            dest.writeInt(addList!!.size)
            addList!!.run {
                forEach {
                    it.writeToParcel(dest, 0)
                }
            }
        } else {
            dest.writeInt(0)
        }

        if (updateList != null) {
            dest.writeInt(1)
            dest.writeInt(updateList!!.size)
            updateList!!.run {
                forEach {
                    it.writeToParcel(dest, 0)
                }
            }
        } else {
            dest.writeInt(0)
        }

        if (delList != null) {
            dest.writeInt(1)
            dest.writeInt(delList!!.size)
            delList!!.run {
                forEach {
                    it.writeToParcel(dest, 0)
                }

            }
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditPhoneList> = object : Parcelable.Creator<EditPhoneList> {
            override fun newArray(size: Int): Array<EditPhoneList?> = kotlin.arrayOfNulls(size)

            override fun createFromParcel(source: Parcel): EditPhoneList {
                // Any nonzero flag means a list follows. The size read next both presizes the
                // ArrayList and bounds the loop. For size 2, exactly two TelephoneBean records are
                // consumed before the update flag is read.
                val addList = if (source.readInt() != 0) {
                    val size = source.readInt()
                    ArrayList<TelephoneBean>(size).also {
                        for (i in 0 until size) {
                            it.add(TelephoneBean.CREATOR.createFromParcel(source))
                        }
                    }
                } else null

                val updateList = if (source.readInt() != 0) {
                    val size = source.readInt()
                    ArrayList<TelephoneBean>(size).also {
                        for (i in 0 until size) {
                            it.add(TelephoneBean.CREATOR.createFromParcel(source))
                        }
                    }
                } else null

                val delList = if (source.readInt() != 0) {
                    val size = source.readInt()
                    ArrayList<TelephoneBean>(size).also {
                        for (i in 0 until size) {
                            it.add(TelephoneBean.CREATOR.createFromParcel(source))
                        }
                    }
                } else null

                return EditPhoneList(addList, updateList, delList)
            }
        }
    }

}
