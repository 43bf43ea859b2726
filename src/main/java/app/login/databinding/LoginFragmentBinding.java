/*
 * Declares the view references and bindable variables of a login layout: a Button, four TextViews,
 * a CheckBox, a RelativeLayout and three included bindings. A concrete subclass passes the views
 * into the constructor and implements setVm and setListener, which store into mVm and mListener.
 */
package app.login.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.base.ViewClickListener;
import app.login.viewmodel.LoginSwitchViewModel;

public abstract class LoginFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final TextView bottomTv;
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final TextView btnOtherWaysLoginLeft;
    @NonNull
    public final TextView btnOtherWaysLoginRight;
    @NonNull
    public final CheckBox checkbox;
    /**
     * Included bindings are typed by their base classes, so callers reach each one's own setters
     * (setViewModel here, setVm on the email and mobile ones) without knowing the implementation.
     */
    @NonNull
    public final LoginBindingBase includeLoginAccountPassword;
    @NonNull
    public final EmailLoginBindingBase includeLoginEmail;
    @NonNull
    public final SmsLoginBindingBase includeLoginMobile;
    @NonNull
    public final TextView tvForgetPassword;
    /**
     * Current view model and click listener; the subclass setters write them, and its
     * executeBindings reads them at the start of each pass.
     */
    @Bindable
    public LoginSwitchViewModel mVm;
    @Bindable
    public ViewClickListener mListener;

    public LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout bottomLayout
        , TextView bottomTv
        , Button btnLogin
        , TextView btnOtherWaysLoginLeft
        , TextView btnOtherWaysLoginRight
        , CheckBox checkbox
        , LoginBindingBase includeLoginAccountPassword
        , EmailLoginBindingBase includeLoginEmail
        , SmsLoginBindingBase includeLoginMobile
        , TextView tvForgetPassword
    ) {
        // _localFieldCount sizes the parent's table of observed fields; the subclass passes the
        // count of ids its onFieldChange handles.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.bottomTv = bottomTv;
        this.btnLogin = btnLogin;
        this.btnOtherWaysLoginLeft = btnOtherWaysLoginLeft;
        this.btnOtherWaysLoginRight = btnOtherWaysLoginRight;
        this.checkbox = checkbox;
        this.includeLoginAccountPassword = includeLoginAccountPassword;
        // Each included binding is registered as contained right after being stored, making this
        // binding its parent.
        setContainedBinding(this.includeLoginAccountPassword);
        this.includeLoginEmail = includeLoginEmail;
        setContainedBinding(this.includeLoginEmail);
        this.includeLoginMobile = includeLoginMobile;
        setContainedBinding(this.includeLoginMobile);
        this.tvForgetPassword = tvForgetPassword;
    }
    public abstract void setVm(@Nullable LoginSwitchViewModel vm);

    public abstract void setListener(@Nullable ViewClickListener listener);
}
