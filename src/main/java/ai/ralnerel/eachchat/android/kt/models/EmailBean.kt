/*
 * Holds one email entry (id, contact id, value and a type label) and flattens it into a Parcel.
 * The nullable id goes first as a presence flag plus a long, followed by the three strings in
 * order.
 */
package ai.ralnerel.eachchat.android.kt.models

import android.os.Parcel
import android.os.Parcelable

class EmailBean(
        var id: Long? = 0,
        var contactId: String? = "",
        var value: String? = "",
        var type: String? = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id != null) {
            dest.writeInt(1)
            dest.writeLong(id!!)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(contactId)
        dest.writeString(value)
        dest.writeString(type)
    }

    companion object {
        //自定义
        const val OTHER = "OTHER"
        //单位邮箱
        const val WORK = "WORK"
        //家庭
        const val HOME = "HOME"

        @JvmField
        val CREATOR: Parcelable.Creator<EmailBean> = object : Parcelable.Creator<EmailBean> {
            override fun newArray(size: Int): Array<EmailBean?> = kotlin.arrayOfNulls(size)

            override fun createFromParcel(source: Parcel): EmailBean {
                // A flag of 0 restores a null id rather than the default 0. The strings are then
                // read in argument order (contactId, value, type), matching the write order.
                val id = if (source.readInt() != 0) source.readLong() else null
                return EmailBean(id, source.readString(), source.readString(), source.readString())
            }
        }
    }

}
