/*
 * Parcelable.Creator for ImageVideoPreviewBean: rebuilds one bean through its Parcel constructor
 * and allocates arrays of the requested size when Android unparcels them.
 */
package app.preview;

import ai.ralnerel.eachchat.android.base.preview.ImageVideoPreviewBean;

import android.os.Parcel;
import android.os.Parcelable;

public final class ImageVideoPreviewBeanCreator implements Parcelable.Creator<ImageVideoPreviewBean> {
    @Override
    public ImageVideoPreviewBean createFromParcel(Parcel source) {
        return new ImageVideoPreviewBean(source);
    }

    @Override
    public ImageVideoPreviewBean[] newArray(int size) {
        return new ImageVideoPreviewBean[size];
    }
}
