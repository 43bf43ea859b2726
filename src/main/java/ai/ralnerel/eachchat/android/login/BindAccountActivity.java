/*
 * Lets a user whose WeChat or Alipay code is bound to no account log in with an organisation
 * account and then attach that code to it. start packs the code, platform, identity list and
 * default identity type into the intent. init builds the login form and hands its input to
 * LoginPresenter, which answers through the LoginContract.View methods below. Only loginSuccess
 * goes on to the bind request, which reads the code and platform back from the intent; both of its
 * outcomes close the screen.
 */
package ai.ralnerel.eachchat.android.login;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.api.BindOAuthAccountInput;
import ai.ralnerel.eachchat.android.api.OpenLoginService;
import ai.ralnerel.eachchat.android.base.event.LoginSuccessEvent;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.base.ui.BaseActivity;
import ai.ralnerel.eachchat.android.base.ui.Layout;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.login.bean.ConfigurationOutput;
import ai.ralnerel.eachchat.android.login.view.LoginSwitch;
import app.rx.SimpleObserver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The old org-id login's account binding (opened by OldLoginActivity.needBindAccount, its only caller): a WeChat or
 * Alipay code that names no account yet. The user logs in with an account of the organisation (the
 * login switch in its bind wording), then the code is bound to it (OpenLoginService.bind).
 */
@Layout(R.layout.login_activity)
public class BindAccountActivity extends BaseActivity implements LoginContract.View {
    private static final String CODE = "code";
    private static final String PLATFORM = "platform";
    private static final String IDENTITIES = "identities";
    private static final String DEFAULT_IDENTITY_TYPE = "default_identity_type";

    private LoginSwitch loginSwitch;

    public static void start(Context context, String code, String platform,
                             List<ConfigurationOutput.IdentitiesBean> identities, String defaultIdentityType) {
        Intent intent = new Intent(context, BindAccountActivity.class);
        intent.putExtra(CODE, code);
        intent.putExtra(PLATFORM, platform);
        // putParcelableArrayListExtra takes an ArrayList, so any List is copied into one. A null
        // list stays null, and init then hands null to LoginSwitch.
        intent.putParcelableArrayListExtra(IDENTITIES, identities == null ? null : new ArrayList<>(identities));
        intent.putExtra(DEFAULT_IDENTITY_TYPE, defaultIdentityType);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        String defaultIdentityType = getIntent().getStringExtra(DEFAULT_IDENTITY_TYPE);
        // A new presenter is made on each init; it keeps this activity as its view and reports
        // through needBindAccount, loginSuccess or loginFail.
        LoginPresenter presenter = new LoginPresenter(this);
        List<ConfigurationOutput.IdentitiesBean> identities = getIntent().getParcelableArrayListExtra(IDENTITIES);
        loginSwitch = new LoginSwitch(findViewById(R.id.layout_root), identities, false);
        loginSwitch.setCallback((type, account, secret) -> {
            showLoading(getString(R.string.login_tips));
            // As on the login screen: password logins go through LDAP when LDAP is the default identity.
            String identityType = TextUtils.equals("password", type) && TextUtils.equals(defaultIdentityType, "ldap")
                    ? "ldap" : type;
            // Other types pass through unchanged. With default "ldap", "password" becomes "ldap",
            // but "mobile" stays "mobile".
            presenter.openLogin(identityType, account, secret);
        });
    }

    @Override
    public void needBindAccount(String code, String platform) {
        // This runs when a login made on this screen uses an OAuth code that names no account.
        // Only the loading is closed, the form stays open for another try, and nothing is bound.
        dismissLoading();
    }

    @Override
    public void loginSuccess() {
        // The code and platform bound are the ones this screen was started with, not the
        // credentials just used to log in.
        BindOAuthAccountInput input = new BindOAuthAccountInput(getIntent().getStringExtra(PLATFORM),
                getIntent().getStringExtra(CODE));
        // The request runs on a new thread, and its result is delivered on the main thread, where
        // the dialogs and finish() are called.
        OpenLoginService.getInstance().bind(input)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response<Object, Object>>() {
                    @Override
                    public void onNext(Response<Object, Object> response) {
                        dismissLoading();
                        if (!response.isSuccess()) {
                            ToastUtil.showError(BindAccountActivity.this, response.getMessage());
                        }
                        // LoginPresenter starts the session before calling loginSuccess, so a
                        // failed bind also posts LoginSuccessEvent and closes the screen; the
                        // failure only adds a toast.
                        EventBus.getDefault().post(new LoginSuccessEvent());
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        ToastUtil.showError(BindAccountActivity.this, e.getMessage());
                        EventBus.getDefault().post(new LoginSuccessEvent());
                        finish();
                    }
                });
    }

    @Override
    public void loginFail(String message, int code) {
        dismissLoading();
        // The loading dialog shown in the form callback is closed only by one of the three view
        // callbacks. Here the screen stays open so the user can try again.
        ToastUtil.showError(this, message);
    }

    @Override
    protected void onDestroy() {
        // loginSwitch is set only in init, so it can still be null here.
        if (loginSwitch != null) {
            loginSwitch.onDestroy();
        }
        super.onDestroy();
    }
}
