/*
 * Parcelable creator that rebuilds SwitchView.SavedState from a Parcel through its Parcel
 * constructor and allocates typed arrays for it.
 */
package app.ui.widget;

import ai.ralnerel.eachchat.android.base.ui.view.SwitchView;

import android.os.Parcel;
import android.os.Parcelable;

public final class SwitchViewStateCreator implements Parcelable.Creator<SwitchView.SavedState> {

    @Override
    public SwitchView.SavedState createFromParcel(Parcel in) {
        return new SwitchView.SavedState(in);
    }

    @Override
    public SwitchView.SavedState[] newArray(int size) {
        return new SwitchView.SavedState[size];
    }
}
