/*
 * Renders one entry of a sequence: the item's title goes into tvPath, and the other views depend
 * on whether position < count - 1. When the test is true, the root and title are enabled and a
 * second TextView is VISIBLE. When it is false, they are disabled and that view is GONE. Setters
 * store their value, OR in a bit (item 0x1, count 0x2, position 0x4) and request a rebind, and
 * invalidateAll uses 0x8. executeBindings copies and clears the bits under the lock and recomputes
 * the title under mask 0x9 and the position test under 0xe. Each visibility change is also passed
 * to VdsAgent.onSetViewVisibility.
 */
package ai.ralnerel.eachchat.android.base.databinding;

import ai.ralnerel.eachchat.android.base.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class ItemFilePathBindingImpl extends ItemFilePathBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id alone. All three views carry expressions and take slots 0
        // (root), 1 (title) and 2 (second text), hence 3 in mapBindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemFilePathBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFilePathBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvPath.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks, 0x9 and 0xe, so a full refresh recomputes the title
                // and the position test.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than item, count and position. A value of the wrong type
        // fails at the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ai.ralnerel.eachchat.android.filepicker.FileInfo) variable);
        }
        else if (BR.count == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ai.ralnerel.eachchat.android.filepicker.FileInfo Item) {
        // The value is stored before the flag and the rebind request, so the scheduled pass reads
        // it. Only mask 0x9 reacts, so the title updates while the enabled and visibility state
        // stay as they are.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        // Bit 0x2 feeds only mask 0xe, so a count change re-runs the last-entry test without
        // touching the title.
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Bit 0x4 also feeds mask 0xe, so changing either position or count re-runs the same test.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen under the lock shared with the setters, so a change
            // made during this pass is picked up by the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ai.ralnerel.eachchat.android.filepicker.FileInfo item = mItem;
        java.lang.Integer count = mCount;
        java.lang.Integer position = mPosition;
        java.lang.String itemTitle = null;
        boolean countPositionGetOne = false;
        java.lang.Boolean countPositionGetOne_android_databinding_adapters_BoolVa = null;
        int count_int0 = 0;
        int positionInteger1 = 0;
        int countPositionGetOne_android_databinding_adapters_BoolVa_1 = 0;

        if ((dirtyFlags & 0x9L) != 0) {
                // A null item leaves itemTitle null, which setText below shows as empty.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        // The test needs both numbers, so it runs when either one changes or on a full refresh.
        if ((dirtyFlags & 0xeL) != 0) {
                // read count.intValue()
                count_int0 = ViewDataBinding.safeUnbox(count);
                // read position.intValue()
                positionInteger1 = ViewDataBinding.safeUnbox(position);
                // read position < count.intValue() - 1
                countPositionGetOne = (positionInteger1 < count_int0 - 1);
            if((dirtyFlags & 0xeL) != 0) {
                // 0x10 and 0x20 only record the outcome on the local copy, and neither is read
                // later in this pass.
                if(countPositionGetOne) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            countPositionGetOne_android_databinding_adapters_BoolVa = (countPositionGetOne);
            // read position < count.intValue() - 1 ? View.VISIBLE : View.GONE
            countPositionGetOne_android_databinding_adapters_BoolVa_1 = ((countPositionGetOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            this.mboundView0.setEnabled(countPositionGetOne_android_databinding_adapters_BoolVa);
            // The same boolean drives the enabled state and the visibility, so an enabled entry
            // always shows the second text.
            this.mboundView2.setVisibility(countPositionGetOne_android_databinding_adapters_BoolVa_1);
            // Passes the view and the visibility just applied, after the view itself has been
            // updated.
            VdsAgent.onSetViewVisibility(this.mboundView2, countPositionGetOne_android_databinding_adapters_BoolVa_1);
            this.tvPath.setEnabled(countPositionGetOne_android_databinding_adapters_BoolVa);
        }
        // The title is pushed only on an item change or a full refresh.
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPath, itemTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): count
        flag 2 (0x4L): position
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): position < count.intValue() - 1 is false
        flag 5 (0x20L): position < count.intValue() - 1 is true
    flag mapping end*/
}
