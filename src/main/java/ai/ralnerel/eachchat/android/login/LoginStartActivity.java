/*
 * Asks for an organization ID, checks it with the configuration service and, when it exists, opens
 * OldLoginActivity with the returned configuration. If a user is already logged in, init hands off
 * at once through a LoginSuccessEvent; otherwise it sets up the input field, filled with the last
 * ID saved in SPUtils. The login button and the keyboard's Go action both call startToLogin, which
 * appends the fixed domain suffix, Base64-encodes the result and queries the service on a new
 * thread, handling the reply on the main thread. A successful lookup saves the typed ID, and any
 * LoginSuccessEvent received leads to HomeActivity.
 */
package ai.ralnerel.eachchat.android.login;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.api.OpenLoginService;
import ai.ralnerel.eachchat.android.base.db.UserCache;
import ai.ralnerel.eachchat.android.base.event.LoginSuccessEvent;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.SPUtils;
import ai.ralnerel.eachchat.android.base.ui.BaseActivity;
import ai.ralnerel.eachchat.android.base.ui.Layout;
import ai.ralnerel.eachchat.android.home.HomeActivity;
import ai.ralnerel.eachchat.android.login.bean.ConfigurationOutput;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Layout(R.layout.activity_login_start)
public class LoginStartActivity extends BaseActivity {
    /**
     * Preferences key for the last organization ID that passed the lookup; init reads it and
     * onNext writes it.
     */
    public static final String ORG_ID = "org_id";
    /**
     * Intent extra key for the ConfigurationOutput passed to OldLoginActivity, which reads it back
     * with getParcelableExtra.
     */
    public static final String ORG_OUTPUT = "org_output";

    @BindView(R.id.et_organization)
    EditText etOrganization;
    @BindView(R.id.tv_domain)
    TextView tvDomain;
    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;

    @Override
    protected void init() {
        // Posting the event lets onLoginSuccess subscribers move on, and returning skips all field
        // setup for a logged-in user.
        if (UserCache.isLogin()) {
            EventBus.getDefault().post(new LoginSuccessEvent());
            return;
        }
        setStatusColor(getResources().getColor(ai.ralnerel.eachchat.android.R.color.white));
        // Defaults to "" so a first launch leaves the field empty; otherwise the cursor goes after
        // the restored text, e.g. index 4 for "acme".
        String lastOrgId = SPUtils.get(ORG_ID, "");
        if (!TextUtils.isEmpty(lastOrgId)) {
            etOrganization.setText(lastOrgId);
            etOrganization.setSelection(lastOrgId.length());
        }
        // Returning true consumes the Go action; any other action returns false and gets the
        // default handling.
        etOrganization.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                startToLogin(etOrganization.getText());
                return true;
            }
            return false;
        });
        etOrganization.requestFocus();
        etOrganization.requestFocusFromTouch();
        // Only afterTextChanged acts: any edit clears a shown error, and the isEmpty check skips
        // setText when nothing is shown.
        etOrganization.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(tvErrorMsg.getText())) {
                    tvErrorMsg.setText("");
                }
            }
        });
        // Shows the same suffix that startToLogin appends, so the field holds only the leading
        // part of the domain.
        tvDomain.setText(".service.example");
    }

    @OnClick({R.id.btn_login, R.id.btn_retrieve_org_id})
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_login:
                startToLogin(etOrganization.getText());
                break;
            case R.id.btn_retrieve_org_id:
                startActivity(new Intent(this, RetrieveOrgIDActivity.class));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessEvent event) {
        // Skips navigation when the screen is already closing; finish removes this screen so Back
        // from HomeActivity does not return to it.
        if (!isFinishing() && !isDestroyed()) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }
    }

    private void startToLogin(CharSequence text) {
        // Empty or null input shows an error and sends no request; the text watcher clears that
        // error on the next edit.
        if (TextUtils.isEmpty(text)) {
            tvErrorMsg.setText(R.string.toast_err_empty_org_id);
            return;
        }
        showLoading(null);
        String url = "gms.service.example";
        // Example: "acme" becomes "acme.service.example", whose bytes are Base64-encoded with
        // NO_WRAP so the result has no line breaks.
        String oId = text + ".service.example";
        String orgId = Base64.encodeToString(oId.getBytes(), Base64.NO_WRAP);

        // subscribeOn runs the request on a new thread and observeOn brings results back to the
        // main thread, where the views are changed.
        OpenLoginService.getInstance().configuration(url, orgId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response<ConfigurationOutput, Object>>() {
                    @Override
                    public void onNext(Response<ConfigurationOutput, Object> response) {
                        // A reply that arrives after the screen has closed is dropped before any
                        // view is touched.
                        if (isFinishing() || isDestroyed()) return;
                        dismissLoading();
                        // Success needs the success flag, a body and an entry, and the entry is
                        // what OldLoginActivity uses to set the server host; every other reply is
                        // shown as an unknown organization ID.
                        if (response.isSuccess() && response.getObj() != null
                                && response.getObj().getEntry() != null) {
                            // Saved only after a successful lookup, so init only ever restores an
                            // ID that existed.
                            SPUtils.put(ORG_ID, text.toString());
                            Intent intent = new Intent(LoginStartActivity.this, OldLoginActivity.class);
                            intent.putExtra(ORG_OUTPUT, response.getObj());
                            // The configuration travels as a Parcelable extra; the request code is
                            // 10009.
                            startActivityForResult(intent,10009);
                        } else {
                            tvErrorMsg.setText(R.string.org_id_not_exist);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows the general network error instead of the
                        // unknown-ID message; super.onError then runs SimpleObserver's own
                        // handling.
                        dismissLoading();
                        tvErrorMsg.setText(ai.ralnerel.eachchat.android.R.string.network_error);
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground, using the
        // organization field's window token.
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(etOrganization.getWindowToken(), 0);
    }

    @Override
    public boolean isSetStatus() {
        return false;
    }
}
