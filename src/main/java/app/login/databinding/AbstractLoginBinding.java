/*
 * Declares the data-binding base for a login screen. A concrete subclass passes in the back,
 * title, subtitle and alternative-login views, plus a nested binding for the central form. Two
 * variables are kept here, the login view model and a click listener. setLoginInfo is left for
 * subclasses to implement.
 */
package app.login.databinding;

import app.base.ViewClickListener;
import app.login.viewmodel.BaseBindViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * 登录
 */
public abstract class AbstractLoginBinding extends ViewDataBinding {

    /**
     * The login view model, supplied through setLoginInfo.
     */
    public BaseBindViewModel loginInfo;
    /**
     * Despite its name, this holds a ViewClickListener rather than a view model.
     */
    public ViewClickListener viewModel;

    // views
    public final ImageView alipayLoginView;
    public final ImageView backView;
    public final ImageView ssoLoginView;
    public final ImageView wechatLoginView;
    public final LoginFragmentBinding centerLayout;
    public final TextView loginSubtitleView;
    public final TextView otherLoginWaysView;
    public final TextView titleView;

    public AbstractLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAlipayLogin, ImageView ivBack, ImageView ivSsoLogin, ImageView ivWechatLogin
            , LoginFragmentBinding layoutCenter, TextView tvLoginSubtitle, TextView tvLoginWithOtherWays, TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alipayLoginView = ivAlipayLogin;
        this.backView = ivBack;
        this.ssoLoginView = ivSsoLogin;
        this.wechatLoginView = ivWechatLogin;
        this.centerLayout = layoutCenter;
        // Makes this binding the container of the nested form binding, so rebind requests from the
        // form are routed through this binding instead of scheduling independently.
        setContainedBinding(centerLayout);
        this.loginSubtitleView = tvLoginSubtitle;
        this.otherLoginWaysView = tvLoginWithOtherWays;
        this.titleView = tvTitle;
    }

    /**
     * 登录信息实体
     */
    public abstract void setLoginInfo(BaseBindViewModel loginInfo);
}
