/*
 * Lets the user look up an organization ID by email address. Typing into the field enables the
 * continue button and hides any old error. The keyboard GO action or the continue button validates
 * the text with checkEmail, then calls doRetrieveOrgID. That method Base64-encodes the email and
 * calls OpenLoginService.retrieveDomain off the main thread, then handles the reply on the main
 * thread: a non-empty result opens a reused success dialog, and anything else writes a message
 * into tvErrorHint. A LoginSuccessEvent closes the screen.
 */
package ai.ralnerel.eachchat.android.login;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.api.OpenLoginService;
import ai.ralnerel.eachchat.android.base.event.LoginSuccessEvent;
import ai.ralnerel.eachchat.android.base.log.LogUtil;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.ui.BaseActivity;
import ai.ralnerel.eachchat.android.base.ui.Layout;
import ai.ralnerel.eachchat.android.login.view.RetrieveOrgIDSuccessDialog;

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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Layout(R.layout.activity_retrieve_org_id)
public class RetrieveOrgIDActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    View ivBack;
    @BindView(R.id.et_org_id_email)
    EditText etOrgIdEmail;
    @BindView(ai.ralnerel.eachchat.android.R.id.tv_error_hint)
    TextView tvErrorHint;
    @BindView(R.id.btn_retrieve_org_id_continue)
    View btnRetrieveOrgIdContinue;
    /**
     * Intent extra key under which start stores the email it is given.
     */
    public static final String EMAIL = "email";

    public static void start(Context context, String email) {
        Intent intent = new Intent(context, RetrieveOrgIDActivity.class);
        intent.putExtra(EMAIL, email);
        context.startActivity(intent);
    }

    /**
     * Created on the first lookup and reused by later ones, so repeated lookups never stack a
     * second dialog.
     */
    private RetrieveOrgIDSuccessDialog dialog;

    @Override
    protected void init() {
        setStatusColor(getResources().getColor(ai.ralnerel.eachchat.android.R.color.white));
        // GO returns true even when validation fails, so the keyboard action is consumed and the
        // error hint shows instead. Other actions return false and keep their default handling.
        etOrgIdEmail.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                String email = etOrgIdEmail.getText().toString();
                if (checkEmail(email)) {
                    doRetrieveOrgID(email);
                }
                return true;
            }
            return false;
        });
        etOrgIdEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled only while the field holds text. Hiding the hint on every
                // edit clears a stale error as soon as the user types.
                boolean enable = !TextUtils.isEmpty(s);
                btnRetrieveOrgIdContinue.setEnabled(enable);
                tvErrorHint.setVisibility(View.INVISIBLE);
            }
        });
        // Both calls give the field focus at start so typing can begin at once.
        etOrgIdEmail.requestFocus();
        etOrgIdEmail.requestFocusFromTouch();
    }

    @OnClick({R.id.btn_retrieve_org_id_continue, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_retrieve_org_id_continue:
                String email = etOrgIdEmail.getText().toString();
                if (checkEmail(email)) {
                    doRetrieveOrgID(email);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * The dialog's resend button calls this method again, which issues a fresh request for the
     * same email.
     */
    private void doRetrieveOrgID(String email) {
        if (dialog == null) {
            dialog = new RetrieveOrgIDSuccessDialog(this);
        }
        // Rebound on every call so that resend always uses the email from the latest lookup, not
        // the first one.
        dialog.setResendClick((v) -> doRetrieveOrgID(email));

        showLoading(null);
        OpenLoginService.getInstance().retrieveDomain("gms.workspace.example", Base64.encodeToString(email.getBytes(), Base64.NO_WRAP))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response<Object, List<Object>>>() {
                    @Override
                    public void onNext(Response<Object, List<Object>> response) {
                        // Stops if the screen has closed while the request was running, before any
                        // view is touched.
                        if (isFinishing() || isDestroyed()) return;
                        dismissLoading();
                        if (response.isSuccess()) {
                            // A successful reply with null or empty results means no organization
                            // was found. One or more results count as found.
                            if (response.getResults() != null && response.getResults().size() > 0) {
                                dialog.setEmail(email).show();
                            } else {
                                tvErrorHint.setVisibility(View.VISIBLE);
                                tvErrorHint.setText(R.string.org_id_not_found);
                            }
                        } else {
                            String msg = response.getMessage();
                            // Falls back to the generic network text when the server sends no
                            // message.
                            if (TextUtils.isEmpty(msg)) {
                                msg = getString(ai.ralnerel.eachchat.android.R.string.network_exception);
                            }
                            tvErrorHint.setVisibility(View.VISIBLE);
                            tvErrorHint.setText(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any stream error, network or otherwise, shows the same generic network
                        // message.
                        super.onError(e);
                        LogUtil.e(RetrieveOrgIDActivity.class.getSimpleName(), e.getMessage());
                        dismissLoading();
                        tvErrorHint.setVisibility(View.VISIBLE);
                        tvErrorHint.setText(ai.ralnerel.eachchat.android.R.string.network_exception);
                    }
                });
    }

    private boolean checkEmail(String email) {

        if (TextUtils.isEmpty(email)) {
            tvErrorHint.setVisibility(View.VISIBLE);
            tvErrorHint.setText(R.string.retrieve_password_email_hint);
        } else {
            String regex = "[\\w!#$%&'*+/=?^_`{|}~-]+(?:\\.[\\w!#$%&'*+/=?^_`{|}~-]+)*@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?";
            if (email.matches(regex)) {
                return true;
            } else {
                tvErrorHint.setVisibility(View.VISIBLE);
                tvErrorHint.setText(R.string.incorrect_email);
            }
        }

        return false;
    }

    @Override
    public boolean isSetStatus() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Hides the soft keyboard, which init opened by focusing the field, so it does not stay on
        // screen after the activity leaves the foreground.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etOrgIdEmail.getWindowToken(), 0);

    }

    /**
     * Runs on the main thread, and the state check avoids calling finish on a screen that is
     * already closing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessEvent event) {
        if (!isFinishing() && !isDestroyed()) {
            finish();
        }
    }
}
