/*
 * Second login step: takes the organization configuration from the intent, points the network
 * layer at the servers it names, and shows only the login options it lists. Account logins from
 * LoginSwitch and third-party codes arriving as ThreePidLoginEvent both go through
 * LoginPresenter.openLogin, and the result returns through the LoginContract.View methods. A
 * successful login is announced with a LoginSuccessEvent, on which this screen finishes; an
 * account that still needs linking goes to BindAccountActivity. The loading indicator shown before
 * each openLogin call is dismissed by whichever result method runs.
 */
package ai.ralnerel.eachchat.android.login;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.db.UserCache;
import ai.ralnerel.eachchat.android.base.event.LoginSuccessEvent;
import ai.ralnerel.eachchat.android.base.event.ThreePidLoginEvent;
import ai.ralnerel.eachchat.android.base.net.NetConstant;
import ai.ralnerel.eachchat.android.base.net.NetWorkManager;
import ai.ralnerel.eachchat.android.base.ui.BaseActivity;
import ai.ralnerel.eachchat.android.base.ui.Layout;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.login.bean.ConfigurationOutput;
import ai.ralnerel.eachchat.android.login.view.LoginSwitch;
import ai.ralnerel.eachchat.android.login.view.SSOLoginDialog;
import ai.ralnerel.eachchat.android.threepid.ThreePidLogin;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Layout(R.layout.login_activity)
public class OldLoginActivity extends BaseActivity implements LoginContract.View {

    @BindView(R.id.layout_root)
    View root;
    @BindView(ai.ralnerel.eachchat.android.R.id.et_account)
    EditText etAccount;
    @BindView(R.id.iv_sso_login)
    View ivSSOLogin;
    @BindView(R.id.iv_wechat_login)
    View ivWeChatLogin;
    @BindView(R.id.iv_alipay_login)
    View ivAlipayLogin;
    @BindView(ai.ralnerel.eachchat.android.R.id.tv_login_with_other_ways)
    View tvOtherWaysLoginHint;
    private LoginPresenter mPresenter;
    /**
     * Configuration handed over by LoginStartActivity; without it init closes the screen.
     */
    private ConfigurationOutput output;
    /**
     * Type of the configuration's default identity, or null; it decides the LDAP rerouting and is
     * passed on to BindAccountActivity.
     */
    private String defaultIdentityType;
    /**
     * Identity list from the configuration, possibly null; it sets button visibility and is passed
     * to LoginSwitch and BindAccountActivity.
     */
    private List<ConfigurationOutput.IdentitiesBean> identities;
    private LoginSwitch loginSwitch;
    /**
     * Created on the first SSO click and reused afterwards.
     */
    private SSOLoginDialog ssoLoginDialog;

    @Override
    protected void init() {
        // A logged-in user gets the success event at once, which makes onLoginSuccess finish this
        // screen.
        if (UserCache.isLogin()) {
            loginSuccess();
            return;
        }
        setStatusColor(getResources().getColor(ai.ralnerel.eachchat.android.R.color.white));
        output = getIntent().getParcelableExtra(LoginStartActivity.ORG_OUTPUT);
        // A missing extra closes the screen before any server or view setup.
        if (output == null) {
            finish();
            return;
        }
        ConfigurationOutput.EntryBean entryBean = output.getEntry();
        if (entryBean != null) {
            String host = entryBean.getHost();
            String port = entryBean.getPort();
            String newHost = entryBean.isTls() ? "https://" + host + ":" + port : "http://" + host + ":" + port;
            NetConstant.setServerHost(newHost);
        }

        ConfigurationOutput.MqttBean mqttBean = output.getMqtt();
        if (mqttBean != null) {
            String newHost = "tcp://" + mqttBean.getHost() + ":" + mqttBean.getPort();
            NetConstant.setMqttServiceHost(newHost);
        }
        // Runs after both hosts are set, so the update sees the new values.
        NetWorkManager.getInstance().update();

        // Each flag starts false and becomes true only if the list has that type; a null list
        // leaves all three false, and types other than "weixin", "zhifubao" and "sso" are ignored
        // here.
        boolean hasWeChat = false;
        boolean hasAliPay = false;
        boolean hasSSO = false;

        identities = output.getIdentities();
        if (identities != null) {
            for (ConfigurationOutput.IdentitiesBean identity : identities) {
                switch (identity.getIdentityType()) {
                    case "weixin":
                        hasWeChat = true;
                        break;
                    case "zhifubao":
                        hasAliPay = true;
                        break;
                    case "sso":
                        hasSSO = true;
                        break;
                }
            }
        }
        // Each option missing from the list hides its button, and each setVisibility is paired
        // with VdsAgent.onSetViewVisibility.
        if (!hasSSO) {
            ivSSOLogin.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ivSSOLogin, View.GONE);
        }
        if (!hasWeChat) {
            ivWeChatLogin.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ivWeChatLogin, View.GONE);
        }
        if (!hasAliPay) {
            ivAlipayLogin.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ivAlipayLogin, View.GONE);
        }
        // The hint is hidden only when none of the three alternative buttons remains.
        if (!hasAliPay && !hasWeChat && !hasSSO) {
            tvOtherWaysLoginHint.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvOtherWaysLoginHint, View.GONE);
        }
        // Created before the LoginSwitch callback that calls it is set.
        mPresenter = new LoginPresenter(this);

        ConfigurationOutput.IdentitiesBean defaultIdentity = output.getDefaultIdentity();
        defaultIdentityType = defaultIdentity != null ? defaultIdentity.getIdentityType() : null;
        loginSwitch = new LoginSwitch(root, identities, true);
        // The callback gets type, account and secret from LoginSwitch. Example: type "password"
        // with default "ldap" is sent as "ldap"; with default "password" or null it stays
        // "password".
        loginSwitch.setCallback((type, account, secret) -> {
            showLoading(getString(R.string.login_tips));
            String identityType = type;
            // Password logins go through LDAP when LDAP is the default identity
            if (TextUtils.equals("password", type)
                    && TextUtils.equals(defaultIdentityType, "ldap")) {
                identityType = "ldap";
            }
            mPresenter.openLogin(identityType, account, secret);
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_sso_login, R.id.iv_wechat_login, R.id.iv_alipay_login})
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_sso_login:
                if (ssoLoginDialog == null) {
                    ssoLoginDialog = new SSOLoginDialog(this);
                }
                // doNotKnowDomain(false) returns the dialog that is then shown.
                SSOLoginDialog dialog = ssoLoginDialog.doNotKnowDomain(false);
                dialog.show();
                VdsAgent.showDialog((Dialog) dialog);
                break;
            case R.id.iv_wechat_login:
                // Nothing more happens here; a ThreePidLoginEvent handled in
                // onOpenLoginCodeSuccess is what starts openLogin for third-party logins.
                ThreePidLogin.INSTANCE.wechatLogin(this);
                break;
            case R.id.iv_alipay_login:
                ThreePidLogin.INSTANCE.alipayLogin(this);
                break;
        }
    }


    @Override
    public void needBindAccount(String code, String platform) {
        dismissLoading();
        // Passes the code and platform on, together with the identity list and default type read
        // in init.
        BindAccountActivity.start(this, code, platform, identities, defaultIdentityType);
    }

    @Override
    public void loginSuccess() {
        dismissLoading();
        // Posting instead of navigating lets subscribers react: onLoginSuccess here finishes this
        // screen, and LoginStartActivity's opens HomeActivity.
        EventBus.getDefault().post(new LoginSuccessEvent());
    }

    @Override
    public void loginFail(String message, int code) {
        dismissLoading();
        ToastUtil.showError(this, message);
    }

    @Override
    protected void onDestroy() {
        // Null when init returned early, e.g. when the configuration extra was missing.
        if (loginSwitch != null) {
            loginSwitch.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard when leaving the foreground, using the account field's window
        // token.
        manager.hideSoftInputFromWindow(etAccount.getWindowToken(), 0);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenLoginCodeSuccess(ThreePidLoginEvent loginEvent) {
        if (!isFinishing() && !isDestroyed()) {
            showLoading(getString(R.string.login_tips));
            // The event's type, value and code take the places of identity type, account and
            // secret in openLogin.
            mPresenter.openLogin(loginEvent.getType(), loginEvent.getValue(), loginEvent.getCode());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessEvent event) {
        if (!isFinishing() && !isDestroyed()) {
            // Only finishes; opening HomeActivity is left to LoginStartActivity's subscriber.
            finish();
        }
    }

    @Override
    public boolean isSetStatus() {
        return false;
    }
}
