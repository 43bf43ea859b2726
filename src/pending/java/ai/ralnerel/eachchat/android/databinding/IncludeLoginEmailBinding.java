/*
 * Gives typed access to the email login layout: its two editors, the container and the send-code
 * text, plus the view model and click handler bound into it. Subclasses supply setVm and
 * setListener. The static inflate and bind methods all resolve to R.layout.include_login_email,
 * either inflating it or wrapping a view already inflated from it, and use the default binding
 * component when none is given.
 */
package ai.ralnerel.eachchat.android.databinding;

import ai.ralnerel.eachchat.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeLoginEmailBinding extends ViewDataBinding {
    @NonNull
    public final ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel etEmail;
    @NonNull
    public final ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel etEmailCode;
    @NonNull
    public final android.widget.LinearLayout layoutLoginViaEmail;
    @NonNull
    public final android.widget.TextView tvSendEmailCode;
    @Bindable
    protected ai.ralnerel.eachchat.android.login.viewmodel.LoginSwitchViewModel mVm;
    @Bindable
    protected ai.ralnerel.eachchat.android.kt.ClickHandler mListener;

    /**
     * _localFieldCount tells the superclass how many observables the concrete binding tracks by
     * local id.
     */
    protected IncludeLoginEmailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel etEmail
        , ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel etEmailCode
        , android.widget.LinearLayout layoutLoginViaEmail
        , android.widget.TextView tvSendEmailCode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etEmail = etEmail;
        this.etEmailCode = etEmailCode;
        this.layoutLoginViaEmail = layoutLoginViaEmail;
        this.tvSendEmailCode = tvSendEmailCode;
    }
    /**
     * Concrete subclasses provide the setter; getVm just returns mVm, which is null until a model
     * is set.
     */
    public abstract void setVm(@Nullable ai.ralnerel.eachchat.android.login.viewmodel.LoginSwitchViewModel vm);
    @Nullable
    public ai.ralnerel.eachchat.android.login.viewmodel.LoginSwitchViewModel getVm() {
        return mVm;
    }

    public abstract void setListener(@Nullable ai.ralnerel.eachchat.android.kt.ClickHandler listener);
    @Nullable
    public ai.ralnerel.eachchat.android.kt.ClickHandler getListener() {
        return mListener;
    }

    @NonNull
    public static IncludeLoginEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncludeLoginEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null. With attachToRoot true the view is added to root; otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<IncludeLoginEmailBinding>inflateInternal(inflater, R.layout.include_login_email, root, attachToRoot, component);
    }
    @NonNull
    public static IncludeLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncludeLoginEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the layout is inflated without parent layout parameters and is
        // not attached anywhere.
        return ViewDataBinding.<IncludeLoginEmailBinding>inflateInternal(inflater, R.layout.include_login_email, null, false, component);
    }
    public static IncludeLoginEmailBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncludeLoginEmailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from include_login_email; the layout id
        // tells the library which binding to create.
        return (IncludeLoginEmailBinding)bind(component, view, R.layout.include_login_email);
    }
}
