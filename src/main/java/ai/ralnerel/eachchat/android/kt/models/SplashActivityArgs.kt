/*
 * Packs five boolean flags into one boolean array so they travel through a Parcel as a single
 * value and are unpacked by index.
 */
package ai.ralnerel.eachchat.android.kt.models

import android.os.Parcel
import android.os.Parcelable

/**
 * The parcel holds these properties in this order (the build has no Parcelize plugin); all default to false.
 */
data class SplashActivityArgs(
        val clearCache: Boolean = false,
        val clearCredentials: Boolean = false,
        val isUserLoggedOut: Boolean = false,
        val isAccountDeactivated: Boolean = false,
        val isSoftLogout: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The array order here fixes the index each flag is read back from.
        dest.writeBooleanArray(booleanArrayOf(clearCache, clearCredentials, isUserLoggedOut, isAccountDeactivated, isSoftLogout))
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SplashActivityArgs> {
        override fun createFromParcel(source: Parcel): SplashActivityArgs {
            // The array is sized 5 because readBooleanArray fills a caller-supplied array whose
            // length must match the written one. b[0] is clearCache through b[4], which is
            // isSoftLogout.
            val b = BooleanArray(5).also { source.readBooleanArray(it) }
            return SplashActivityArgs(b[0], b[1], b[2], b[3], b[4])
        }

        override fun newArray(size: Int) = arrayOfNulls<SplashActivityArgs>(size)
    }
}
