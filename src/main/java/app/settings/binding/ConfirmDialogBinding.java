/*
 * Binds a confirmation dialog layout so that one ViewClickListener handles clicks on its cancel
 * button, continue button and root layout. It follows the same flag cycle as
 * CancelContinueDialogBinding: setListener or invalidateAll marks dirty bits, and executeBindings
 * clears them under the lock and installs a cached ConfirmClickHandler on the three views. No
 * fields are observed, so only setter calls and invalidation cause a rebind.
 */
package app.settings.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.usercenter.FlagConstants;
import app.usercenter.ResourceIds;

import com.analysys.allgro.plugin.ASMProbeHelp;

public class ConfirmDialogBinding extends ConfirmUnbindBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are found by id and occupy slots 3, 4 and 5 of the six-slot bindings array.
        sViewsWithIds.put(ResourceIds.title_bar, 3);
        sViewsWithIds.put(ResourceIds.line_container, 4);
        sViewsWithIds.put(ResourceIds.tv_title, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout;
    // listeners
    public ConfirmDialogBinding.ConfirmClickHandler clickHandler;

    public ConfirmDialogBinding(final androidx.databinding.DataBindingComponent bindingComponent, final android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ConfirmDialogBinding(final androidx.databinding.DataBindingComponent bindingComponent, final android.view.View root, final Object[] bindings) {
        // cancelButton receives slot 2 and continueButton slot 1; both, like the root in slot 0,
        // have their tags cleared below.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.view.View) bindings[4]
            , (ai.ralnerel.eachchat.android.base.ui.TitleBar) bindings[3]
            , (android.widget.TextView) bindings[5]
        );
        this.cancelButton.setTag(null);
        this.continueButton.setTag(null);
        this.layout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with the invalidate bit 0x2, which the 0x3 mask in
                // executeBindings covers.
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
        // Any id other than FlagConstants.ThirdSlot is reported as not belonging to this layout.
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
            // Bit 0x1 is set before notifying and scheduling, so the pending bind reads the new
            // listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(FlagConstants.ThirdSlot);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No local fields exist (count 0 in the constructor), so nothing is ever marked dirty from
        // here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener javaLangObjectNullListener = null;
        app.base.ViewClickListener javaLangObjectNullListener1 = listener;
        ConfirmDialogBinding.ConfirmClickHandler javaLangObjectNullClickHandler1 = clickHandler;

        // Taken on either the listener bit or a full invalidation; a null listener skips the
        // handler and leaves the views' listener null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (javaLangObjectNullListener1 != null) {
                // Created lazily on the first bind that has a listener, and kept for later
                // rebinds.
                if (javaLangObjectNullClickHandler1 == null) {
                    javaLangObjectNullClickHandler1 = new app.settings.binding.ConfirmDialogBinding.ConfirmClickHandler();
                    clickHandler = javaLangObjectNullClickHandler1;
                }
                javaLangObjectNullListener = javaLangObjectNullClickHandler1.withListener(javaLangObjectNullListener1);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // The same handler instance, or null, goes on every view; the listener is given
                // the clicked View.
                this.cancelButton.setOnClickListener(javaLangObjectNullListener);
                this.continueButton.setOnClickListener(javaLangObjectNullListener);
                this.layout.setOnClickListener(javaLangObjectNullListener);
        }
    }
    // Listener Stub Implementations
    public static class ConfirmClickHandler implements android.view.View.OnClickListener{
        public app.base.ViewClickListener listener;
        public ConfirmDialogBinding.ConfirmClickHandler withListener(final app.base.ViewClickListener listener) {
            this.listener = listener;
            // Returning null for a null listener leaves the views without a click listener.
            return this.listener == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The user listener runs first; the tracking call happens only if it returns normally.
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
