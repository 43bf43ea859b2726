/*
 * Shows a dialog that asks for an enterprise domain or, in a second mode, an enterprise email, and
 * closes only once the entry passes a check. One boolean flag picks the mode. The toggle button
 * and the public doNotKnowDomain setter both swap the title, button text and hint for that mode
 * and clear the field. The Continue button and the keyboard Go action both go through
 * btnContinueClicked. If checkInput fails, an error toast appears and the dialog stays open.
 */
package ai.ralnerel.eachchat.android.login.view;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.utils.ScreenUtils;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class SSOLoginDialog extends Dialog {

    /**
     * False means domain mode and true means email mode; it starts false, so a new dialog asks for
     * a domain.
     */
    private boolean doNotKnowDomain;
    private TextView tvTitleEnterprise;
    private EditText etEnterprise;
    private TextView btnEnterpriseDomainEmailChange;

    public SSOLoginDialog(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_sso_login);
        setCanceledOnTouchOutside(false);

        final Window window = getWindow();
        // With no window, init stops here, so no listeners are set and the view fields stay null;
        // a later doNotKnowDomain call would then fail on them.
        if (window == null) return;
        final int screenWidth = ScreenUtils.getScreenWidth(getContext());
        // Sets the width to 90% of the screen width, cut to an int; a 1080 px screen gives 972 px,
        // and the height wraps the content.
        window.setLayout((int) (screenWidth * 0.9), LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        findViewById(R.id.iv_close).setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            dismiss();
        });

        tvTitleEnterprise = findViewById(R.id.tv_title_enterprise);

        etEnterprise = findViewById(R.id.et_enterprise);
        etEnterprise.setImeActionLabel(getContext().getString(R.string.continue_down),
                EditorInfo.IME_ACTION_GO);
        // Returning true consumes the Go action so the keyboard does nothing more; other actions
        // return false and keep their default handling.
        etEnterprise.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                btnContinueClicked();
                return true;
            }
            return false;
        });

        btnEnterpriseDomainEmailChange = findViewById(R.id.btn_enterprise_domain_email_change);
        btnEnterpriseDomainEmailChange.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            // Each tap flips the mode, and the field is cleared so text typed for one mode is not
            // checked against the other mode's rule.
            doNotKnowDomain = !doNotKnowDomain;
            if (doNotKnowDomain) {
                tvTitleEnterprise.setText(R.string.title_enterprise_email);
                btnEnterpriseDomainEmailChange.setText(R.string.btn_do_know_domain);
                etEnterprise.setText(null);
                etEnterprise.setHint(R.string.enterprise_email_hint);
            } else {
                tvTitleEnterprise.setText(R.string.title_enterprise_domain);
                btnEnterpriseDomainEmailChange.setText(R.string.btn_do_not_know_domain);
                etEnterprise.setText(null);
                etEnterprise.setHint(R.string.enterprise_domain_hint);
            }
        });

        findViewById(R.id.btn_continue).setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            btnContinueClicked();
        });
    }

    private void btnContinueClicked() {
        if (checkInput()) {
            dismiss();
        }
    }

    private boolean checkInput() {
        final String content = etEnterprise.getText().toString();
        final Context context = getContext();
        if (doNotKnowDomain) {
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showError(context, R.string.toast_enterprise_email_empty);
                return false;
            }

            if (!content.matches("[\\w!#$%&'*+/=?^_`{|}~-]+(?:\\.[\\w!#$%&'*+/=?^_`{|}~-]+)*@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?")) {
                ToastUtil.showError(context, R.string.incorrect_email);
                return false;
            }
        } else {
            // In domain mode only emptiness is checked, so any non-empty text, even spaces, is
            // accepted.
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showError(context, R.string.toast_enterprise_domain_empty);
                return false;
            }
        }
        return true;
    }

    /**
     * Sets the mode flag, shows the labels for that mode and clears the field. It returns this so
     * calls can be chained after
     * construction.
     */
    public SSOLoginDialog doNotKnowDomain(boolean doNotKnowDomain) {
        // The flag is set to the given value rather than flipped, so calling this twice with the
        // same value leaves the same mode.
        this.doNotKnowDomain = doNotKnowDomain;
        tvTitleEnterprise.setText(doNotKnowDomain
                ? R.string.title_enterprise_email : R.string.title_enterprise_domain);
        btnEnterpriseDomainEmailChange.setText(doNotKnowDomain
                ? R.string.btn_do_know_domain : R.string.btn_do_not_know_domain);
        etEnterprise.setText(null);
        etEnterprise.setHint(doNotKnowDomain
                ? R.string.enterprise_email_hint : R.string.enterprise_domain_hint);
        return this;
    }

}
