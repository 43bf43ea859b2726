/*
 * Binds the add-contact layout and attaches a click listener to the add-or-delete text view. The
 * listener arrives through setListener or setVariable, which marks bit 0x1 dirty; invalidateAll
 * marks 0x2. executeBindings takes and clears the flags under the lock, and when either bit is set
 * it refreshes the click stub and assigns it to the text view. The nested stub forwards each click
 * to the supplied listener and then reports it to the click-tracking probe.
 */
package app.contact.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.ViewClickListener;
import app.binding.ResourceIds;
import app.binding.ViewIds;

import com.analysys.allgro.plugin.ASMProbeHelp;

public class ContactAddBinding extends ContactAddBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.title_bar, 2);
    }

    // cached click listener stub, reused between rebinds
    public AddContactClickListener mListenerOnClickListener;

    // views
    public final android.widget.LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public ContactAddBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots are used: 0 is the root, 1 is the tagged text view, and 2 is the title bar
        // found through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ContactAddBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ai.ralnerel.eachchat.android.base.ui.TitleBar) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addOrDeleteContact.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means everything is stale, and it lies inside the 0x3 mask that
            // executeBindings checks.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only ViewIds.STATE_ERROR is accepted here, and it carries the listener. Any other id
        // returns false, so the caller knows the value was not consumed.
        if (ViewIds.STATE_ERROR == variableId) {
            setListener((app.base.ViewClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(app.base.ViewClickListener listener) {
        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are notified before the rebind that will run executeBindings
        // is scheduled.
        notifyPropertyChanged(ViewIds.STATE_ERROR);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener listenerOnClickAndroidViewViewOnClickListenerNull = null;
        ViewClickListener listener = mListener;

        if ((dirtyFlags & 0x3L) != 0) {

                if(listener != null) {
                    // read listener::onClick
                    AddContactClickListener clickListener = this.mListenerOnClickListener;
                    // One stub is created lazily and then reused, so a rebind only swaps the
                    // listener inside it.
                    if (clickListener == null) {
                        clickListener = new AddContactClickListener();
                        this.mListenerOnClickListener = clickListener;
                    }
                    listenerOnClickAndroidViewViewOnClickListenerNull = clickListener.setListener(listener);
                }
        }
        if (((dirtyFlags & 0x3L) != 0)) {
            // With a null listener the local stays null, which removes any click listener from the
            // text view.
            this.addOrDeleteContact.setOnClickListener(listenerOnClickAndroidViewViewOnClickListenerNull);
        }
    }
    // Listener Stub Implementations
    public static class AddContactClickListener implements android.view.View.OnClickListener{
        public app.base.ViewClickListener listener;

        public AddContactClickListener setListener(app.base.ViewClickListener value) {
            this.listener = value;
            // Returning null for a null listener lets the caller clear the view's click handler
            // rather than install a stub that forwards to nothing.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
            // The listener has already handled the click at this point, and any throwable from the
            // tracking call is swallowed.
            try {
                ASMProbeHelp.getInstance().trackViewOnClick(arg0, false);
            } catch (Throwable e) {
            }
        }
    }
}
