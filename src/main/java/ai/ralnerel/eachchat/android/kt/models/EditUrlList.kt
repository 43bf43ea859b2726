/*
 * Uses the same parcel layout as the phone edit lists, but for UrlBean. Three nullable lists (add,
 * update and delete) are written and read back in that order. Each is an int presence flag, then,
 * when present, a size and the elements UrlBean writes itself. Any change to the order or the flag
 * scheme in writeToParcel must be mirrored in CREATOR, or later fields are read from the wrong
 * offsets.
 */
package ai.ralnerel.eachchat.android.kt.models

import android.os.Parcel
import android.os.Parcelable

class EditUrlList(
        var addList: List<UrlBean>? = null,
        var updateList: List<UrlBean>? = null,
        var delList: List<UrlBean>? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing 1 and the size even for an empty list keeps null and empty distinct after a
        // round trip.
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
        val CREATOR: Parcelable.Creator<EditUrlList> = object : Parcelable.Creator<EditUrlList> {
            override fun newArray(size: Int): Array<EditUrlList?> = kotlin.arrayOfNulls(size)

            override fun createFromParcel(source: Parcel): EditUrlList {
                // Reading relies on UrlBean.CREATOR consuming exactly what UrlBean.writeToParcel
                // wrote. A list of three is read as flag 1, size 3, then three UrlBean records,
                // leaving the parcel positioned at the update flag.
                val addList = if (source.readInt() != 0) {
                    val size = source.readInt()
                    ArrayList<UrlBean>(size).also {
                        for (i in 0 until size) {
                            it.add(UrlBean.CREATOR.createFromParcel(source))
                        }
                    }
                } else null

                val updateList = if (source.readInt() != 0) {
                    val size = source.readInt()
                    ArrayList<UrlBean>(size).also {
                        for (i in 0 until size) {
                            it.add(UrlBean.CREATOR.createFromParcel(source))
                        }
                    }
                } else null

                val delList = if (source.readInt() != 0) {
                    val size = source.readInt()
                    ArrayList<UrlBean>(size).also {
                        for (i in 0 until size) {
                            it.add(UrlBean.CREATOR.createFromParcel(source))
                        }
                    }
                } else null

                return EditUrlList(addList, updateList, delList)
            }
        }
    }
}
