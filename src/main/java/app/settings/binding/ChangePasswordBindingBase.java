/*
 * Holds the change-password page's view references, each assigned once from the constructor, along
 * with the view model and click listener that a subclass's setters fill in.
 */
package app.settings.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.kt.ui.PasswordEditText;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.base.ViewClickListener;
import app.usercenter.password.ChangePasswordViewModel;

/**
 * Change Password page databinding base class.
 *
 */
public abstract class ChangePasswordBindingBase extends ViewDataBinding {
    /**
     * Not final, because these two are replaced after construction through the subclass's setters.
     */
    public ChangePasswordViewModel mVm;
    public ViewClickListener mListener;
    public final Button btnOk;
    public final ScrollView changePasswordInputSv;
    public final LinearLayout changePasswordTipsLl;
    public final TextView changePasswordTipsTv;
    public final PasswordEditText etNewPassword;
    public final PasswordEditText etNewPasswordConfirm;
    public final PasswordEditText etOriginPassword;
    public final View lineContainer;
    public final TitleBar titleBar;
    public final TextView tvSubtitle;
    public final TextView tvTitle;

    /**
     * The parameter order must match the casts in the subclass's super call; several parameters
     * share a type, so a swap would still compile. localFieldCount goes unchanged to
     * ViewDataBinding as the number of observed field slots.
     */
    public ChangePasswordBindingBase(Object bindingComponent, View root, int localFieldCount
        , Button btnOk
        , ScrollView changePasswordInputSv
        , LinearLayout changePasswordTipsLl
        , TextView changePasswordTipsTv
        , PasswordEditText etNewPassword
        , PasswordEditText etNewPasswordConfirm
        , PasswordEditText etOriginPassword
        , View lineContainer
        , TitleBar titleBar
        , TextView tvSubtitle
        , TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnOk = btnOk;
        this.changePasswordInputSv = changePasswordInputSv;
        this.changePasswordTipsLl = changePasswordTipsLl;
        this.changePasswordTipsTv = changePasswordTipsTv;
        this.etNewPassword = etNewPassword;
        this.etNewPasswordConfirm = etNewPasswordConfirm;
        this.etOriginPassword = etOriginPassword;
        this.lineContainer = lineContainer;
        this.titleBar = titleBar;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

}
