/*
 * Holds one version-update record, checks it against the installed build, and passes it between
 * Android components as a Parcelable. Nullable Long and Int fields are written with a leading 1/0
 * presence flag. createFromParcel reads the fields back in exactly the order writeToParcel wrote
 * them.
 */
package ai.ralnerel.eachchat.android.usercenter.api

import app.util.AppUtil
import android.content.Context
import android.os.Parcel
import android.os.Parcelable

data class VersionUpdateResult(
        val verCode: String?,
        val verName: String?,
        val downloadUrl: String?,
        val updateTime: Long?,
        val md5Hash: String?,
        val forceUpdate: Int?,
        val description: String?
) : Parcelable {

    /**
     * An all-null record; both checks below then treat the missing values as "0" and 0.
     */
    constructor() : this(null, null, null, null, null, null, null)

    /**
     * Passes the installed versionName first and verCode second to AppUtil.isNewerVersion, with
     * "0" standing in for either when null.
     */
    fun isNewerThanCurrent(context: Context): Boolean {
        // Compares against the version name of this build
        val currentName = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "0"
        return AppUtil.isNewerVersion(currentName, verCode ?: "0")
    }

    fun isForceUpdate(): Boolean {
        // Null counts as 0, so only a positive flag forces the update: 1 gives true, while 0, -1
        // or null give false.
        return (forceUpdate ?: 0) > 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so the String fields need no presence flag.
        parcel.writeString(verCode)
        parcel.writeString(verName)
        parcel.writeString(downloadUrl)
        // Writes flag 1 then the value, or only flag 0, so the reader knows whether a Long
        // follows.
        if(updateTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(updateTime)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(md5Hash)
        if(forceUpdate != null) {
            parcel.writeInt(1)
            parcel.writeInt(forceUpdate)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    class VersionUpdateResultCreator : Parcelable.Creator<VersionUpdateResult> {
        override fun newArray(size: Int): Array<VersionUpdateResult?> {
            return arrayOfNulls(size)
        }

        /**
         * Each read must match the write order; a flag of 0 yields null without consuming a value.
         */
        override fun createFromParcel(parcel: Parcel): VersionUpdateResult {
            return VersionUpdateResult(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString()
            )
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which Android requires to rebuild Parcelables.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VersionUpdateResult> = VersionUpdateResultCreator()
    }
}
