/*
 * Per-cell binding hook that is told whether the cell is the delete slot.
 */
package app.ui.widget;

import android.view.ViewGroup;

public interface ItemDisplayListener<T> {
    void onDisplay(int position, ViewGroup parent, EmoticonGridAdapter.ViewHolder holder, T item, boolean isDelBtn);
}
