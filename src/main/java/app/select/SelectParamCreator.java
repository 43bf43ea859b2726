/*
 * Parcelable creator that rebuilds a SelectParam through its Parcel constructor, which must read
 * fields in the order they were written. newArray allocates typed arrays.
 */
package app.select;

import ai.ralnerel.eachchat.android.select.SelectParam;

import android.os.Parcel;
import android.os.Parcelable;

public final class SelectParamCreator implements Parcelable.Creator<SelectParam> {
    @Override
    public SelectParam createFromParcel(Parcel source) {
        return new SelectParam(source);
    }

    @Override
    public SelectParam[] newArray(int size) {
        return new SelectParam[size];
    }
}
