/*
 * Implements Parcelable.Creator for BreadcrumbItem. createFromParcel hands the parcel to
 * BreadcrumbItem's Parcel constructor, which must read values in the order they were written, and
 * newArray allocates a null-filled array.
 */
package app.chat.breadcrumbs.parcel;

import ai.ralnerel.eachchat.android.base.ui.breadcrumbs.model.BreadcrumbItem;

import android.os.Parcel;
import android.os.Parcelable;

public final class BreadcrumbItemCreator implements Parcelable.Creator<BreadcrumbItem> {

    @Override
    public BreadcrumbItem createFromParcel(Parcel in) {
        return new BreadcrumbItem(in);
    }

    @Override
    public BreadcrumbItem[] newArray(int size) {
        return new BreadcrumbItem[size];
    }

}
