/*
 * Holds the mobile and e-mail rows and sends their clicks to one ViewClickListener. Setting the
 * click listener marks the binding dirty and requests a rebind. executeBindings then turns that
 * listener into a View.OnClickListener and sets it on both rows, or clears them when it is null.
 * The view model is stored, but no binding step reads it.
 */
package ai.ralnerel.eachchat.android.usercenter.databinding;

import ai.ralnerel.eachchat.android.usercenter.BR;
import ai.ralnerel.eachchat.android.usercenter.settings.accounts.AccountBindingViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.ViewClickListener;

/**
 * Binding of fragment_account_binding_home (used by AccountBindingHomeFragment): the mobile and
 * e-mail rows send their clicks to the click listener.
 */
public class FragmentAccountBindingHomeBinding extends ViewDataBinding {

    @NonNull
    public final TextView layoutBindMobile;

    @NonNull
    public final TextView layoutBindEmail;

    @Nullable
    protected AccountBindingViewModel mVm;

    @Nullable
    protected ViewClickListener mClickListener;

    private boolean dirty = true;

    public FragmentAccountBindingHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 entries: index 1 and 2 are the two rows cast in the private
        // constructor, and index 0 only has its tag cleared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private FragmentAccountBindingHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutBindMobile = (TextView) bindings[1];
        this.layoutBindEmail = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        this.layoutBindMobile.setTag(null);
        this.layoutBindEmail.setTag(null);
        setRootTag(root);
        // The binding starts dirty, so the first executeBindings sets the click handling.
        invalidateAll();
    }

    public AccountBindingViewModel getVm() {
        return mVm;
    }

    public void setVm(@Nullable AccountBindingViewModel vm) {
        // Only stored: unlike setClickListener, this requests no rebind, and executeBindings never
        // reads mVm.
        this.mVm = vm;
    }

    public void setClickListener(@Nullable ViewClickListener clickListener) {
        this.mClickListener = clickListener;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts BR.vm (4) and BR.clickListener (10). Any other id returns false to report that
        // this layout has no such variable.
        if (BR.vm == variableId) {
            setVm((AccountBindingViewModel) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((ViewClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        // dirty is read and written only under this object's lock, so hasPendingBindings sees the
        // value set here.
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever starts a rebind by itself.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared first, and both rows are set on every call whether or not the
            // binding was dirty.
            dirty = false;
        }
        final ViewClickListener listener = mClickListener;
        // A method reference to the listener read above, so a later setClickListener takes effect
        // only at the next rebind.
        View.OnClickListener onClick = listener == null ? null : listener::onClick;
        layoutBindMobile.setOnClickListener(onClick);
        layoutBindEmail.setOnClickListener(onClick);
    }
}
