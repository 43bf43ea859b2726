/*
 * Horizontal breadcrumb bar built on a RecyclerView whose adapter is KeyExporter. Adapter
 * positions are twice the item index, and adding one item inserts two positions. init reads the
 * styling attributes before setupRecyclerView creates the list and adapter, so the adapter gets
 * them at construction. Each item change notifies the adapter and then posts a delayed runnable
 * that receives this view. Saved state bundles the super state with a copy of the item list.
 */
package ai.ralnerel.eachchat.android.base.ui.breadcrumbs;

import app.shared.core.base.lib.ui.breadcrumbs.CryptoSessionInfoProvider;
import app.shared.core.base.lib.ui.breadcrumbs.CrossSigningHelper;
import app.shared.core.base.lib.ui.breadcrumbs.DeviceKeyTracker;
import app.shared.core.base.lib.ui.breadcrumbs.KeyExporter;
import app.shared.core.base.lib.ui.breadcrumbs.ScrollRunnable;
import app.shared.core.base.lib.EventDecryptor;

import ai.ralnerel.eachchat.android.base.ui.breadcrumbs.model.IBreadcrumbItem;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "WeakerAccess", "OverloadedVarargsMethod"})
public class BreadcrumbsView extends FrameLayout {

    // Integer.MAX_VALUE marks an attribute as unset. When no attrs are given, the adapter receives
    // it unchanged.
    public int selectedTextColor = Integer.MAX_VALUE, unselectedTextColor = Integer.MAX_VALUE, customTextSize = Integer.MAX_VALUE;
    public boolean isRtl = false;

    public KeyExporter adapter;
    public RecyclerView recyclerView;

    public BreadcrumbsView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public BreadcrumbsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public BreadcrumbsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public final void init(Context context, AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(
                    attrs, EventDecryptor.BreadcrumbsView, 0, 0);
            selectedTextColor = a.getColor(EventDecryptor.BreadcrumbsView_SelectedTextColor, Integer.MAX_VALUE);
            unselectedTextColor = a.getColor(EventDecryptor.BreadcrumbsView_UnSelectedTextColor, Integer.MAX_VALUE);
            customTextSize = a.getDimensionPixelSize(EventDecryptor.BreadcrumbsView_CustomTextSize, Integer.MAX_VALUE);
            isRtl = a.getBoolean(EventDecryptor.BreadcrumbsView_IsRtl, false);
            a.recycle();
        } else {
            Toast.makeText(context, "NO ATTRS :|", Toast.LENGTH_SHORT).show();
        }

        setupRecyclerView();
    }

    public final void setupRecyclerView() {
        // Repeated calls reuse the existing RecyclerView and adapter and only set the adapter
        // again.
        if (recyclerView == null) {
            ViewGroup.LayoutParams rvLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rvLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

            recyclerView = new RecyclerView(getContext());

            // The third argument reverses the layout, so isRtl must already be read from attrs
            // when this runs.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, isRtl);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
            addView(recyclerView, rvLayoutParams);
        }

        if (adapter == null)
            adapter = new KeyExporter(this, selectedTextColor, unselectedTextColor, customTextSize);
        recyclerView.setAdapter(adapter);
    }

    public List<IBreadcrumbItem> getItems() {
        return adapter.getItems();
    }

    public <E extends IBreadcrumbItem> E getCurrentItem() {
        // The last item is the current one, so an empty list throws IndexOutOfBoundsException.
        return (E) this.adapter.getItems().get(adapter.getItems().size() - 1);
    }

    public <E extends IBreadcrumbItem> void setItems(List<E> items) {
        this.adapter.setItems(items);
        this.adapter.notifyDataSetChanged();

        // Runs ScrollRunnable 500 ms after the full rebind is requested.
        postDelayed(new ScrollRunnable(this), 500);
    }

    public void refreshItemAt(int i) {
        // Item i sits at adapter position i*2; for example, item 3 refreshes position 6.
        this.adapter.notifyItemChanged(i * 2);
    }

    public <E extends IBreadcrumbItem> void addItem(E item) {
        // This is the adapter's position count, not the number of items.
        int previousSize = adapter.getItemCount();

        this.adapter.getItems().add(item);
        // Inserts two positions starting at the old count, then refreshes the position just before
        // them, which held the previous last entry.
        this.adapter.notifyItemRangeInserted(previousSize, 2);

        this.adapter.notifyItemChanged(previousSize - 1);

        postDelayed(new CrossSigningHelper(this), 500);
    }

    public void removeItemsAfter(int i) {
        // Trims only when there are items at index i or beyond; a larger i does nothing.
        if (i <= adapter.getItems().size() - 1) { // if current item isn't last, trim array
            int previousSize = adapter.getItemCount();

            // Drops items from the end until exactly i remain, so i = 0 empties the list.
            while (adapter.getItems().size() > i)
                adapter.getItems().remove(adapter.getItems().size() - 1);

            // The removed range starts at position i*2-1; for example, i = 2 starts at position 3.
            adapter.notifyItemRangeRemoved(i * 2 - 1, previousSize - i);

            // Passes i to the delayed runnable, which runs after 100 ms.
            postDelayed(new CryptoSessionInfoProvider(this, i), 100);
        }
    }

    public <T> void setCallback(DeviceKeyTracker<T> callback) {
        this.adapter.setCallback(callback);
    }

    public <T> DeviceKeyTracker<T> getCallback() {
        // The cast is unchecked, so a wrong T only fails where the callback is used.
        return (DeviceKeyTracker<T>) this.adapter.getCallback();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("ai.ralnerel.eachchat.android.base.superStates", super.onSaveInstanceState());
        // Copies into an ArrayList because putParcelableArrayList requires that type.
        state.putParcelableArrayList("ai.ralnerel.eachchat.android.base.breadcrumbs", new ArrayList<>(adapter.getItems()));
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Any state that isn't a Bundle falls back to EMPTY_STATE, so the super class still gets a
        // valid state.
        if (state instanceof Bundle) {
            Parcelable superState = ((Bundle) state).getParcelable("ai.ralnerel.eachchat.android.base.superStates");
            super.onRestoreInstanceState(superState);
        } else {
            super.onRestoreInstanceState(View.BaseSavedState.EMPTY_STATE);
        }
    }
}
