/*
 * Binds a contacts header layout whose two text views, tvNewContact and tvSearch, share one click
 * handler built from a ViewClickListener variable. Setting the listener marks a dirty bit and
 * requests a rebind. executeBindings later snapshots the bits, wraps the listener in a reused
 * TitleClickListener and attaches it to both views. Bit 1 means the listener changed and bit 2
 * means a full refresh, so mask 3 covers both. After construction, every read and write of
 * dirtyBits happens under the instance lock.
 */
package app.contact.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.ViewClickListener;
import app.binding.ResourceIds;
import app.binding.ViewIds;

public class ContactHeaderBinding extends ContactsHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        // Only the title bar needs an explicit id entry; it lands in slot 3 of the array
        // mapBindings returns, next to the root in slot 0 and the two tagged text views in slots 2
        // and 1.
        VIEW_ID_MAP.put(ResourceIds.title_bar, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    public ContactHeaderBinding.TitleClickListener clickHandler;
    // dirtyFlag
    public  long dirtyBits = -1L;

    public ContactHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the slot count of the view array: the root plus three child views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_ID_MAP));
    }
    public ContactHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TitleBar) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings read to locate these views.
        this.rootLayout.setTag(null);
        this.tvNewContact.setTag(null);
        this.tvSearch.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings attaches a click handler, which is
        // null if no listener was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; bit 2 alone already falls inside mask 3, so a full rebind
            // still reapplies the listener.
            dirtyBits = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyBits != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change ever
        // triggers a rebind.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the id ViewIds.STATE_ERROR is accepted; any other id returns false so the caller
        // knows the variable is not used here.
        if (ViewIds.STATE_ERROR == variableId) {
            setListener((app.base.ViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(@Nullable ViewClickListener listener) {
        this.listener = listener;
        synchronized(this) {
            // Bit 1 records a listener change; the views are updated later by the rebind pass, not
            // here.
            dirtyBits |= 1;
        }
        notifyPropertyChanged(ViewIds.STATE_ERROR);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs while binding is
            // underway sets bits again and gets its own later pass.
            dirtyFlags = dirtyBits;
            dirtyBits = 0;
        }
        app.base.ViewClickListener listener = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerListener = null;
        boolean androidViewViewOnClickListenerListenerNull = false;

        if ((dirtyFlags & 3L) != 0) {

                // read listener
                listener = this.listener;



                // read (listener) != (null)
                androidViewViewOnClickListenerListenerNull = (listener) != (null);
            if (androidViewViewOnClickListenerListenerNull) {


                if (listener != null) {
                    // read listener::withListener
                    ContactHeaderBinding.TitleClickListener listenerWithListener = clickHandler;

                    // The wrapper is created once and then retargeted by withListener, so repeated
                    // listener changes don't allocate new click handlers.
                    if (listenerWithListener == null) {
                        listenerWithListener = new ContactHeaderBinding.TitleClickListener();
                        clickHandler = listenerWithListener;   }

                    // Example: setListener(l) sets bit 1; 1 & 3 is nonzero, so l is wrapped here
                    // and both views get the same handler. With a null listener this stays null
                    // and both click handlers are removed.
                    androidViewViewOnClickListenerListener = listenerWithListener.withListener(listener);
                } }
        }
        // batch finished
        if ((dirtyFlags & 3L) != 0) {

            this.tvNewContact.setOnClickListener(androidViewViewOnClickListenerListener);
            this.tvSearch.setOnClickListener(androidViewViewOnClickListenerListener);
        }
    }
    // Listener Stub Implementations
    public static class TitleClickListener implements View.OnClickListener {
        public ViewClickListener listener;

        public ContactHeaderBinding.TitleClickListener withListener(ViewClickListener listener) {
            this.listener = listener;
            // Returning null for a null target leaves the view with no handler rather than a
            // wrapper with nothing to call.
            return  (listener == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The app listener runs first; the click-tracking call after it is wrapped in a catch
            // of Throwable, so a tracking failure never reaches the caller.
            this.listener.onClick(arg0);
            try {
                com.analysys.allgro.plugin.ASMProbeHelp.getInstance().trackViewOnClick(arg0,false);
            }catch (Throwable e){}

        }
    }
}
