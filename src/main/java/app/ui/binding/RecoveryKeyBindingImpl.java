/*
 * Binds the recovery-key entry layout: a title bar, an EditTextWithDel and two text views that
 * share one click handler. setListener stores a ViewClickListener, sets dirty bit 0x1 and requests
 * a rebind. executeBindings then wraps the listener in a reusable RecoveryKeyClickListener and
 * installs that wrapper on continueTv and importFileTv. Bit 0x2 stands for a full invalidation, so
 * either bit leads to the same click-listener update.
 */
package app.ui.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.ViewClickListener;
import app.ui.BR;
import app.attachment.ViewIds;

import com.analysys.allgro.plugin.ASMProbeHelp;

public class RecoveryKeyBindingImpl extends RecoveryKeyBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.title_bar, 3);
        // Only the title bar and the edit text are found by id. Slots 1 and 2 are located through
        // their binding tags, which the constructor then clears.
        sViewsWithIds.put(ViewIds.recovery_key_et, 4);
    }
    // views
    public final LinearLayout rootLayout;
    /**
     * Created lazily on the first rebind with a non-null listener and reused afterwards, so both
     * views share one wrapper instance.
     */
    public RecoveryKeyClickListener mClickListener;
    public long mDirtyFlags = -1L;

    public RecoveryKeyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public RecoveryKeyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (EditTextWithDel) bindings[4]
            , (TitleBar) bindings[3]
        );
        this.continueTv.setTag(null);
        this.importFileTv.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.listener is accepted. Any other id returns false, so the caller learns the
        // variable does not belong to this layout.
        if (BR.listener == variableId) {
            setListener((ViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(ViewClickListener listener) {
        this.clickListener = listener;
        synchronized(this) {
            // Sets only the listener bit, which executeBindings tests under mask 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default: {
            return false;
        }
    }
}

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewClickListener listener = clickListener;
        android.view.View.OnClickListener javaLangObjectNullListener = null;
        RecoveryKeyBindingImpl.RecoveryKeyClickListener listenerJavaLangObjectNullFlag = null;
        // Mask 0x3 covers the listener bit and the full-invalidation bit. For example, after
        // setListener the flags are 0x1, so this block runs.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null listener no wrapper is built, and both views receive null, which removes
            // any earlier click handler.
            if (listener != null) {
                if (mClickListener == null) {
                    mClickListener = new RecoveryKeyBindingImpl.RecoveryKeyClickListener();
                }
                listenerJavaLangObjectNullFlag = mClickListener.setListener(listener);
                javaLangObjectNullListener = (listenerJavaLangObjectNullFlag == null) ? null : listenerJavaLangObjectNullFlag;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.continueTv.setOnClickListener(javaLangObjectNullListener);
            this.importFileTv.setOnClickListener(javaLangObjectNullListener);
        }
    }
    // Listener Stub Implementations
    public static class RecoveryKeyClickListener implements android.view.View.OnClickListener{
        public ViewClickListener listener;

        /**
         * Returns null for a null listener, so the caller installs no handler rather than one that
         * forwards to null.
         */
        public RecoveryKeyClickListener setListener(ViewClickListener listener) {
            this.listener = listener;
            return listener == null ? null :this;
        }

        @Override
        public void onClick(View arg0) {
        // Forwards the click first, then reports it to the analytics probe. Any Throwable from the
        // probe is swallowed, so tracking cannot stop the click from being handled.
        this.listener.onClick(arg0); try { ASMProbeHelp.getInstance().trackViewOnClick(arg0,false); } catch (Throwable e) { } 
    }
}
}
