/*
 * Presents a full server settings form, prefilled with the account and password passed to start.
 * Its save action requires every field to be non-blank. It then builds an EmailConfig from the
 * form, posts it as a BindEmailEvent for a registered subscriber such as BindEmailFragment to
 * carry out the bind, and closes the screen. It does not wait for the bind result.
 */
package ai.ralnerel.eachchat.android.email.login;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.ui.BaseActivity;
import ai.ralnerel.eachchat.android.base.ui.Layout;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.ui.view.SwitchView;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.email.EmailConfig;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;

import org.greenrobot.eventbus.EventBus;

@Layout(R.layout.activity_manual_setting)
public class ManualSettingActivity extends BaseActivity {
    /**
     * Intent extra keys shared by start, which writes them, and init, which reads them.
     */
    private static final String KEY_ACCOUNT = "key_account";
    private static final String KEY_PASSWORD = "key_password";
    @BindView(ai.ralnerel.eachchat.android.R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.email_account_et)
    EditText accountET;
    @BindView(R.id.email_password_et)
    EditText passwordET;
    @BindView(R.id.email_rec_server_et)
    EditText recHostET;
    @BindView(R.id.email_rec_server_port_et)
    EditText recPortET;
    @BindView(R.id.email_send_server_et)
    EditText sendHostET;
    @BindView(R.id.email_send_server_port_et)
    EditText sendPortET;
    @BindView(R.id.send_ssl_sv)
    SwitchView sendSSLSv;
    @BindView(R.id.rec_ssl_sv)
    SwitchView recSSLSv;

    /**
     * Takes the values as given, without validation, and only prefills the form.
     */
    public static void start(Context context, String account, String password) {
        Intent intent = new Intent(context, ManualSettingActivity.class);
        intent.putExtra(KEY_ACCOUNT, account);
        intent.putExtra(KEY_PASSWORD, password);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        titleBar.setCenterTitleRes(R.string.manual_setting);
        titleBar.setLeftClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            onBackPressed();
        });
        titleBar.addAction(new TitleBar.TextAction(getString(R.string.save_to_local)) {
            @Override
            public void onAction(View view) {
                // checkValidity has already shown a toast for the first blank field, so returning
                // here leaves the form open for correction.
                if (checkValidity() == false) {
                    return;
                }
                EmailConfig config = new EmailConfig();
                config.setAccount(accountET.getText().toString().trim());
                config.setPassword(passwordET.getText().toString().trim());
                config.setRecHost(recHostET.getText().toString().trim());
                // checkValidity only rejects blank text, so a port that Integer.valueOf cannot
                // parse throws NumberFormatException here. "993" becomes 993.
                config.setRecPort(Integer.valueOf(recPortET.getText().toString().trim()));
                config.setSendHost(sendHostET.getText().toString().trim());
                config.setSendPort(Integer.valueOf(sendPortET.getText().toString().trim()));
                // Unlike the quick route, both SSL flags come straight from the switches and have
                // no default.
                config.setRecSSL(recSSLSv.isChecked());
                config.setSendSSL(sendSSLSv.isChecked());
                BindEmailEvent event = new BindEmailEvent(config);
                // finish runs right after posting, so the bind result is shown by the subscriber,
                // not by this screen.
                EventBus.getDefault().post(event);
                finish();
            }
        });

        String account = null;
        String password = null;
        Intent intent = getIntent();
        if (intent != null) {
            account = getIntent().getStringExtra(KEY_ACCOUNT);
            password = getIntent().getStringExtra(KEY_PASSWORD);
        }

        // Missing or empty extras leave the fields blank. setSelection places the cursor at the
        // end of the prefilled text.
        if (!TextUtils.isEmpty(account)) {
            accountET.setText(account);
            accountET.setSelection(account.length());
        }
        if (!TextUtils.isEmpty(password)) {
            passwordET.setText(password);
            passwordET.setSelection(password.length());
        }
    }

    /**
     * Fields are checked in form order and only the first blank one is reported. For example, with
     * both host fields empty, only the receive server message appears.
     */
    private boolean checkValidity() {
        if (isEditTextEmpty(accountET)) {
            ToastUtil.showError(this, R.string.email_account_cannot_empty);
            return false;
        }
        if (isEditTextEmpty(passwordET)) {
            ToastUtil.showError(this, R.string.email_password_cannot_empty);
            return false;
        }
        if (isEditTextEmpty(recHostET)) {
            ToastUtil.showError(this, R.string.rec_server_cannot_empty);
            return false;
        }
        if (isEditTextEmpty(recPortET)) {
            ToastUtil.showError(this, R.string.rec_port_cannot_empty);
            return false;
        }
        if (isEditTextEmpty(sendHostET)) {
            ToastUtil.showError(this, R.string.send_server_cannot_empty);
            return false;
        }
        if (isEditTextEmpty(sendPortET)) {
            ToastUtil.showError(this, R.string.send_port_cannot_empty);
            return false;
        }
        return true;
    }

    /**
     * Trimming makes a field that holds only spaces count as empty.
     */
    private boolean isEditTextEmpty(EditText editText) {
        return editText.getText() == null || editText.getText().toString().trim().length() == 0;
    }
}
