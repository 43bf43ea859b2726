/*
 * Binds one path-list row to a FileItem and to count and position values. Each setter stores its
 * value, sets its own dirty bit (1 item, 2 count, 4 position, 8 full invalidation) and schedules a
 * rebind. executeBindings takes and clears those bits under the lock. On bits 1 or 8 it writes the
 * item's title into the path view. On bits 2, 4 or 8 it sets the row's enabled state and the count
 * view's visibility.
 */
package app.filepicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.filepicker.FileItem;
import app.resources.BindingIds;

public class ItemPositionBinding extends FilePathBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id map, mapBindings finds all three views through their binding tags and fills
        // slots 0 to 2.
        sViewsWithIds = null;
    }

    public long pendingFlags;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView countText;


    public ItemPositionBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }


    public ItemPositionBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (TextView)bindings[1]);
        // Set to all ones until invalidateAll narrows it to the full-rebind bit.
        pendingFlags = -1L;

        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tags that were used to locate each view.
        rootLayout.setTag(null);
        countText = (TextView)bindings[2];
        countText.setTag(null);
        mTvPath.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of both masks tested in executeBindings, so one full pass refreshes
            // the title, the enabled state and the visibility.
            pendingFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int varId, @Nullable Object model) {
        boolean b = true;
        // Dispatches on the variable id and returns false for any id this layout does not declare.
        if (BindingIds.item == varId) {
            setItem((FileItem) model);
        } else if (BindingIds.count == varId) {
            setCount((Integer) model);
        } else if (BindingIds.position == varId) {
            setPosition((Integer) model);
        } else {
            b = false;
        }
        return b;
    }


    public void setItem(@Nullable FileItem model) {
        mItem = model;
        synchronized (this) {
            pendingFlags |= 1L;
        }
        // Notifies property-change listeners first, then schedules the rebind.
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    public void setCount(@Nullable Integer model) {
        mHighlightColor = model;
        synchronized (this) {
            pendingFlags |= 2L;
        }
        notifyPropertyChanged(BindingIds.count);
        super.requestRebind();
    }

    public void setPosition(@Nullable Integer model) {
        mDefaultColor = model;
        synchronized (this) {
            pendingFlags |= 4L;
        }
        notifyPropertyChanged(BindingIds.position);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long flag = 0;
        synchronized (this) {
            flag = pendingFlags;
            pendingFlags = 0;
        }
        FileItem fileItem = mItem;
        // Count and position are read from the fields that setCount and setPosition write.
        Integer count = mHighlightColor;
        Integer position = mDefaultColor;
        String itemName = null;
        int countViewVISIBLEViewGONE = 0;
        boolean countInt1 = false;
        // Mask 9 combines the item bit with the full-rebind bit. A null item leaves itemName null,
        // and that null is then set as the text.
        if ((flag & 9L) != 0L) {
            if (fileItem != null) {
                itemName = fileItem.getTitle();
            }
        }
        if ((flag & 14L) != 0L) {
            // safeUnbox turns a null Integer into 0. With count 5 and position 3, lastIndex is 4
            // and the test is true, so the row is enabled and the count view is VISIBLE (0). With
            // position 4 the test is false, so the row is disabled and the count view is GONE (8).
            // With a null count, lastIndex is -1, so any non-negative position is disabled.
            int androidxDatabindingViewDataBindingSafeUnboxCount = ViewDataBinding.safeUnbox(count);
            int androidxDatabindingViewDataBindingSafeUnboxPosition = ViewDataBinding.safeUnbox(position);
            int lastIndex = androidxDatabindingViewDataBindingSafeUnboxCount - 1;
            // every item except the last one is enabled and shows its trailing view
            countInt1 = androidxDatabindingViewDataBindingSafeUnboxPosition < lastIndex;
            if ((flag & 14L) != 0L) {
                if (countInt1) {
                    flag |= 32L;
                } else {
                    flag |= 16L;
                }
            }
            countViewVISIBLEViewGONE = countInt1 ? 0 : 8;
        }
        if ((flag & 14L) != 0L) {
            // Runs on every count, position or full rebind, so the enabled state and the
            // visibility always follow the latest pair.
            rootLayout.setEnabled(countInt1);
            countText.setVisibility(countViewVISIBLEViewGONE);
            mTvPath.setEnabled(countInt1);
        }
        if ((flag & 9L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mTvPath, itemName);
        }
    }
}
