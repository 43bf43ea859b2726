/*
 * Holds a list of strings with one selected position and moves both through a Parcel.
 * writeToParcel writes the index first and the list second, and the Parcel constructor reads them
 * back in that same order. select stores the position of a value, and getSelectedItem looks that
 * position up again.
 */
package ai.ralnerel.eachchat.android.base.ui.breadcrumbs.model;

import app.chat.breadcrumbs.parcel.BreadcrumbItemCreator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.List;

@SuppressWarnings("unused")
public class BreadcrumbItem implements IBreadcrumbItem<String> {


    public static final Parcelable.Creator<BreadcrumbItem> CREATOR = new BreadcrumbItemCreator();
    public List<String> items;

    /**
     * -1 means nothing is selected, so getSelectedItem throws until select or a parcel sets a real
     * index.
     */
    public int selectedIndex = -1;

    /**
     * The read order must mirror writeToParcel exactly; swapping either side breaks the round
     * trip.
     */
    public BreadcrumbItem(Parcel in) {
        selectedIndex = in.readInt();
        items = in.createStringArrayList();
    }

    @Override
    public void select(String item) {
        // Matches with equals and takes the first match when the list has duplicates. A missing
        // item throws and keeps the earlier selection.
        int index = items.indexOf(item);
        if (index == -1)
            throw new IllegalArgumentException("This item does not exist in items.");
        selectedIndex = index;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public String getSelectedItem() {
        return items.get(getSelectedIndex());
    }

    @Override
    public boolean hasMultipleItems() {
        // One entry or an empty list both count as single.
        return items.size() > 1;
    }

    @Override
    public List<String> getItems() {
        return items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(selectedIndex);
        dest.writeStringList(items);
    }

    @Override
    public Iterator iterator() {
        return items.iterator();
    }
}
