/*
 * Implements the contact settings binding. mapBindings walks the root into a four-slot array
 * (root, edit view, delete view, title bar), and the constructor takes its views from that array.
 * All pending work lives in mDirtyFlags, guarded by this: bit 0x1 marks a new listener and 0x2 a
 * full invalidate. setListener and invalidateAll set bits and request a rebind. executeBindings
 * later takes and clears the bits and puts one shared click adapter on both text views.
 */
package ai.ralnerel.eachchat.android.contact.databinding;

import ai.ralnerel.eachchat.android.contact.BR;
import ai.ralnerel.eachchat.android.contact.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class ActivityContactSettingsBindingImpl extends ActivityContactSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title bar is looked up by id, into slot 3. Slots 0 to 2 come from views tagged
        // in the layout, and the constructor clears those tags afterwards.
        sViewsWithIds.put(R.id.title_bar, 3);
    }
    private final ConstraintLayout mboundView0;
    /**
     * Cached adapter reused across rebinds, so a new listener only swaps its target instead of
     * allocating another OnClickListener.
     */
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public ActivityContactSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count, covering indices 0 to 3 as listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityContactSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, because the listener is a plain variable and not an
        // observable. That is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ai.ralnerel.eachchat.android.base.ui.TitleBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDeleteContact.setTag(null);
        this.tvEditContact.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the click listeners are applied even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The 0x2 bit alone is enough, because executeBindings
                // tests against 0x3, which covers both flags.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // BR.listener is the only id accepted. Any other id returns false, telling the caller that
        // this layout has no such variable.
        if (BR.listener == variableId) {
            setListener((ai.ralnerel.eachchat.android.kt.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable ai.ralnerel.eachchat.android.kt.ClickHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The flag is set under the lock before the rebind request, so the next
            // executeBindings pass sees the change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock. A setter that runs during this pass
        // sets fresh bits for the next pass, and they are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ai.ralnerel.eachchat.android.kt.ClickHandler listener = mListener;
        android.view.View.OnClickListener listenerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null listener the local stays null, so both views get a null click
                // listener and any earlier one is removed.
                if (listener != null) {
                    // read listener::onClick
                    listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvDeleteContact.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.tvEditContact.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Adapter that forwards View clicks to the ClickHandler. setValue returns null for a null
     * handler, which leaves the view with no listener at all.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ai.ralnerel.eachchat.android.kt.ClickHandler value;
        public OnClickListenerImpl setValue(ai.ralnerel.eachchat.android.kt.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Reports the click to VdsAgent.onClick first, then hands it to the handler.
            VdsAgent.onClick(this,arg0);
            this.value.onClick(arg0);
        }
    }
    /**
     * Starts with every bit set. The constructor's call to invalidateAll replaces this with 0x2
     * before any bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
