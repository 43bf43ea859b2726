/*
 * Carries a file to send between Android components as a Parcelable: writeToParcel flattens the
 * fields in a fixed order and CREATOR rebuilds the object by reading them back in that same order.
 * Nullable fields go through writeValue, writeString or writeParcelable so that nulls survive the
 * round trip.
 */
package org.matrix.android.sdk.api.session.content

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * A file to send: where to read it (queryUri), or an mxc url already uploaded (mediaUri), and what it is.
 */
data class ContentAttachmentData(
        val size: Long = 0,
        val duration: Long? = 0,
        val date: Long = 0,
        val height: Long? = 0,
        val width: Long? = 0,
        val exifOrientation: Int = 0,
        val name: String? = null,
        val queryUri: Uri? = null,
        val mediaUri: Uri? = null,
        val mimeType: String? = null,
        val type: Type
) : Parcelable {
    enum class Type {
        FILE,
        IMAGE,
        AUDIO,
        VIDEO
    }

    // Parcelable: the forward screens receive attachments as a parcelable list extra.
    override fun describeContents(): Int = 0

    /**
     * The write order must match the reads in createFromParcel field by field; swapping two lines
     * on one side would make each field read the other's data.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(size)
        dest.writeValue(duration)
        dest.writeLong(date)
        dest.writeValue(height)
        dest.writeValue(width)
        dest.writeInt(exifOrientation)
        dest.writeString(name)
        dest.writeParcelable(queryUri, flags)
        dest.writeParcelable(mediaUri, flags)
        dest.writeString(mimeType)
        // The enum travels by its name and comes back through Type.valueOf, which throws if the
        // name matches no constant.
        dest.writeString(type.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContentAttachmentData> {
            override fun createFromParcel(source: Parcel): ContentAttachmentData {
                // The boxed Longs written with writeValue are read back with this class's loader;
                // a null duration, height or width comes back as null, not 0.
                val loader = ContentAttachmentData::class.java.classLoader
                return ContentAttachmentData(
                        size = source.readLong(),
                        duration = source.readValue(loader) as Long?,
                        date = source.readLong(),
                        height = source.readValue(loader) as Long?,
                        width = source.readValue(loader) as Long?,
                        exifOrientation = source.readInt(),
                        name = source.readString(),
                        queryUri = source.readParcelable(Uri::class.java.classLoader),
                        mediaUri = source.readParcelable(Uri::class.java.classLoader),
                        mimeType = source.readString(),
                        type = Type.valueOf(source.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<ContentAttachmentData?> = arrayOfNulls(size)
        }
    }
}
