/*
 * Declares a parcelable, iterable breadcrumb entry that holds items of type E and reports its
 * selected item as a String.
 */
package ai.ralnerel.eachchat.android.base.ui.breadcrumbs.model;

import android.os.Parcelable;

import java.util.List;

@SuppressWarnings("unused")
public interface IBreadcrumbItem<E> extends Parcelable, Iterable {

    void select(E item);

    List<E> getItems();

    boolean hasMultipleItems();

    String getSelectedItem();
}
