/*
 * Wires one click listener to the cancel button, continue button and root layout of this dialog.
 * setListener records bit 0x1 and requests a rebind. executeBindings then wraps the listener in a
 * cached CancelContinueClickHandler and sets it on all three views, so the listener receives the
 * clicked View. No observable fields are tracked, so onFieldChange never asks for a rebind.
 */
package app.settings.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.usercenter.FlagConstants;
import app.usercenter.ResourceIds;

import com.analysys.allgro.plugin.ASMProbeHelp;

public class CancelContinueDialogBinding extends CancelContinueBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-mapped views take array slots 3 to 5, which the constructor casts to titleBar,
        // lineContainer and tvTitle.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.title_bar, 3);
        sViewsWithIds.put(ResourceIds.line_container, 4);
        sViewsWithIds.put(ResourceIds.tv_title, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout;
    // listeners
    public CancelContinueDialogBinding.CancelContinueClickHandler clickHandler;

    public CancelContinueDialogBinding(final androidx.databinding.DataBindingComponent bindingComponent, final android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CancelContinueDialogBinding(final androidx.databinding.DataBindingComponent bindingComponent, final android.view.View root, final Object[] bindings) {
        // Slot 2 becomes btnCancel and slot 1 btnContinue; reordering these casts would swap which
        // button lands in which field.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.view.View) bindings[4]
            , (ai.ralnerel.eachchat.android.base.ui.TitleBar) bindings[3]
            , (android.widget.TextView) bindings[5]
        );
        this.btnCancel.setTag(null);
        this.btnContinue.setTag(null);
        this.layout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone satisfies the 0x3 mask in executeBindings, so a full invalidation
                // rewires all three click listeners.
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
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        if (FlagConstants.ThirdSlot == variableId) {
            setListener((app.base.ViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable final app.base.ViewClickListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // The listener may be null; the next bind then removes the click listeners from all
            // three views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(FlagConstants.ThirdSlot);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Always false: the constructor declares zero local fields, so no observable ever routes
        // here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared together under the lock, so a setListener racing with the
            // bind is kept for the next pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener javaLangObjectNullListener = null;
        app.base.ViewClickListener javaLangObjectNullListener1 = listener;
        CancelContinueDialogBinding.CancelContinueClickHandler javaLangObjectNullClickHandler1 = clickHandler;

        // 0x3 = listener 0x1 | invalidate 0x2; since no other bits exist, any pending change
        // reaches this block.
        if ((dirtyFlags & 0x3L) != 0) {
            if (javaLangObjectNullListener1 != null) {
                // Built once and kept in clickHandler; later passes reuse it and only replace the
                // wrapped listener.
                if (javaLangObjectNullClickHandler1 == null) {
                    javaLangObjectNullClickHandler1 = new app.settings.binding.CancelContinueDialogBinding.CancelContinueClickHandler();
                    clickHandler = javaLangObjectNullClickHandler1;
                }
                javaLangObjectNullListener = javaLangObjectNullClickHandler1.withListener(javaLangObjectNullListener1);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // One shared OnClickListener, or null when no listener is set, goes on all three
                // views.
                this.btnCancel.setOnClickListener(javaLangObjectNullListener);
                this.btnContinue.setOnClickListener(javaLangObjectNullListener);
                this.layout.setOnClickListener(javaLangObjectNullListener);
        }
    }
    // Listener Stub Implementations
    public static class CancelContinueClickHandler implements android.view.View.OnClickListener{
        public app.base.ViewClickListener listener;
        public CancelContinueDialogBinding.CancelContinueClickHandler withListener(final app.base.ViewClickListener listener) {
            this.listener = listener;
            // A null listener yields null, so the views get no click listener instead of this
            // handler.
            return this.listener == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Called before tracking; if the listener throws, tracking is skipped.
            this.listener.onClick(arg0);
            // analytics click tracking; failures are ignored
            try {
                ASMProbeHelp.getInstance().trackViewOnClick(arg0, false);
            } catch (Throwable e) {
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: listener
        0x2L: invalidate all
    */
}
