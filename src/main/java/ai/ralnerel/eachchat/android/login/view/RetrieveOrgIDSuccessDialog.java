/*
 * Dialog that shows a message built from an email address, a close icon and a resend button that
 * stays locked for 60 seconds after each show. Callers set the text with setEmail and the resend
 * action with setResendClick. show starts a fresh countdown and dismiss stops it, and the close
 * icon and outside-tap blocking both route through dismiss.
 */
package ai.ralnerel.eachchat.android.login.view;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.utils.ScreenUtils;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class RetrieveOrgIDSuccessDialog extends Dialog {
    private TextView tvContent;
    private TextView btnResend;
    private String email;
    private CountDownTimer timer;

    public RetrieveOrgIDSuccessDialog(Context context) {
        super(context);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_retrieve_org_id_success);
        tvContent = findViewById(ai.ralnerel.eachchat.android.R.id.tv_content);
        btnResend = findViewById(R.id.btn_resend);
        // The close icon calls the overridden dismiss, so the countdown stops as well.
        findViewById(R.id.iv_close).setOnClickListener(view -> dismiss());
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        // With no window, the method returns early and the dialog keeps its default size and
        // background.
        if (window == null) {
            return;
        }
        // Sets the width to 90% of the screen, for example 1080 px becomes 972 px, and lets the
        // height fit the content.
        window.setLayout((int) (ScreenUtils.getScreenWidth(getContext()) * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    public RetrieveOrgIDSuccessDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    public RetrieveOrgIDSuccessDialog setEmail(String email) {
        // An unchanged email skips reformatting. Passing null to a fresh dialog also returns here
        // and leaves the content text unset.
        if (TextUtils.equals(this.email, email)) {
            return this;
        }
        this.email = email;
        tvContent.setText(String.format(getContext().getString(R.string.dialog_content_retrieve_org_id_success), email));
        return this;
    }

    public RetrieveOrgIDSuccessDialog setEmail(int resId) {
        return setEmail(getContext().getString(resId));
    }

    @Override
    public void show() {
        // Cancels any earlier countdown so showing again restarts from 60 instead of running two
        // timers on one button.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(60 * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnResend.setEnabled(false);
                btnResend.setText(String.format(getContext().getString(R.string.resend_code_with_seconds), millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                btnResend.setEnabled(true);
                btnResend.setText(R.string.resend);
            }
        };
        timer.start();
        super.show();
    }

    @Override
    public void dismiss() {
        // Stops the countdown so it no longer updates a hidden dialog.
        if (timer != null) {
            timer.cancel();
        }
        super.dismiss();
    }

    public void setResendClick(View.OnClickListener listener) {
        btnResend.setOnClickListener(listener);
    }
}
