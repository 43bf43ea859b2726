/*
 * Binds an OK button and two included forms, mobile and e-mail. It passes the view model and click
 * listener down to both forms and the listener to the button. Setting either variable marks this
 * binding and both included bindings dirty and requests a rebind. executeBindings pushes the
 * variables only when this binding was dirty, but it always runs the included bindings afterwards.
 * The lifecycle owner and the pending state are forwarded to both forms as well.
 */
package ai.ralnerel.eachchat.android.usercenter.databinding;

import ai.ralnerel.eachchat.android.usercenter.BR;
import ai.ralnerel.eachchat.android.usercenter.R;
import ai.ralnerel.eachchat.android.usercenter.settings.accounts.AccountBindingViewModel;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.base.ViewClickListener;
import app.login.databinding.EmailLoginBindingBase;
import app.login.databinding.SmsLoginBindingBase;

/**
 * Binding of fragment_bind_mobile_email (used by BindMobileEmailFragment): the login screen's
 * mobile and e-mail forms (include_login_mobile, include_login_email) over
 * the binding view model, and the OK button; the forms' send-code views and the button click to the
 * click listener.
 */
public class FragmentBindMobileEmailBinding extends ViewDataBinding {

    /**
     * Include table sized for the 4 binding slots that mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);

    static {
        // Under view index 0, the two include tags put their child bindings into slots 2 and 3,
        // and the private constructor casts these to SmsLoginBindingBase and
        // EmailLoginBindingBase.
        sIncludes.setIncludes(0, new String[] {"include_login_mobile", "include_login_email"},
                new int[] {2, 3},
                new int[] {R.layout.include_login_mobile, R.layout.include_login_email});
    }

    @NonNull
    public final Button btnOk;

    @NonNull
    public final SmsLoginBindingBase includeMobile;

    @NonNull
    public final EmailLoginBindingBase includeEmail;

    @Nullable
    protected AccountBindingViewModel mVm;

    @Nullable
    protected ViewClickListener mClickListener;

    private boolean dirty = true;

    public FragmentBindMobileEmailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing sIncludes makes slots 2 and 3 hold bindings instead of views; slot 1 is the
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private FragmentBindMobileEmailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnOk = (Button) bindings[1];
        this.includeMobile = (SmsLoginBindingBase) bindings[2];
        this.includeEmail = (EmailLoginBindingBase) bindings[3];
        ((View) bindings[0]).setTag(null);
        this.btnOk.setTag(null);
        // Registers the forms as contained bindings of this one, so they are bound as part of it.
        setContainedBinding(this.includeMobile);
        setContainedBinding(this.includeEmail);
        setRootTag(root);
        invalidateAll();
    }

    public AccountBindingViewModel getVm() {
        return mVm;
    }

    public void setVm(@Nullable AccountBindingViewModel vm) {
        this.mVm = vm;
        invalidateAll();
    }

    public void setClickListener(@Nullable ViewClickListener clickListener) {
        this.mClickListener = clickListener;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each form needs the owner for its own LiveData observations; without this they would not
        // follow this binding's lifecycle.
        includeMobile.setLifecycleOwner(lifecycleOwner);
        includeEmail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        // The forms are invalidated too, so a full rebind also refreshes their own expressions.
        includeMobile.invalidateAll();
        includeEmail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirty) {
                return true;
            }
        }
        // Pending if this binding is dirty or either form has work of its own, so a change inside
        // one form keeps the whole binding pending.
        return includeMobile.hasPendingBindings() || includeEmail.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        boolean changed;
        synchronized (this) {
            // The flag is copied and cleared under the lock, so a setter that runs during the
            // update marks it dirty again for the next pass.
            changed = dirty;
            dirty = false;
        }
        if (changed) {
            final ViewClickListener listener = mClickListener;
            includeMobile.setVariable(BR.vm, mVm);
            // The forms take the listener under BR.listener (6), while this binding receives it
            // under BR.clickListener (10); both forms receive the same model under BR.vm (4).
            includeMobile.setVariable(BR.listener, listener);
            includeEmail.setVariable(BR.vm, mVm);
            includeEmail.setVariable(BR.listener, listener);
            // A null listener clears the button's click handling.
            btnOk.setOnClickListener(listener == null ? null : listener::onClick);
        }
        // This runs even when this binding was not dirty, so pending work inside a form is still
        // applied on each pass.
        executeBindingsOn(includeMobile);
        executeBindingsOn(includeEmail);
    }
}
