/*
 * Runs a login-or-bind screen with three modes: account and password, phone and SMS code, or email
 * and email code. onClick sets the shared currentLoginWay, shows that mode's layout and rewrites
 * the title, subtitle and the two alternate-way buttons. inputCheck reads the current mode's
 * fields into account and password, which the login button and keyboard GO action then hand to the
 * LoginCallback. The send-code buttons call OpenLoginService, and a 200 reply starts a 60-second
 * per-channel countdown through codeSendSuccess. setCallback must be called before any login can
 * fire, and onDestroy cancels pending requests and timers.
 */
package ai.ralnerel.eachchat.android.login.view;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.api.OpenLoginService;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.login.bean.ConfigurationOutput;
import ai.ralnerel.eachchat.android.login.callback.LoginCallback;
import ai.ralnerel.eachchat.android.login.callback.SendCodeCallback;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 登录切换时控制 UI 变化
 */
public class LoginSwitch implements View.OnClickListener, SendCodeCallback {

    private static final String EMAIL_PATTERN = "[a-zA-Z0-9._-]{1,64}@[\\S]+\\.[\\S]+";
    /**
     * Whole-string match of exactly 11 digits, where the first is 1 and the second is 3, 5, 6, 7,
     * 8 or 9. "13812345678" passes, while "12812345678" and any 12-digit number fail.
     */
    private static final String PHONE_PATTERN = "^1[356789]\\d{9}";
    public static final int LOGIN_VIA_EACH_CHAT = 0;
    public static final int LOGIN_VIA_SMS = 1;
    public static final int LOGIN_VIA_EMAIL = 2;
    /**
     * Mode read by the text watcher, the send-code listener, inputCheck and getLoginType. Only
     * onClick changes it.
     */
    int currentLoginWay = LOGIN_VIA_EACH_CHAT;

    private View root;
    /**
     * Only checked for "mobile" and "email" membership through contains() with a newly built bean,
     * so a match depends on that bean class's equals.
     */
    private List<ConfigurationOutput.IdentitiesBean> identities;
    /**
     * Picks login wording when true and bind wording when false, for the button, titles and
     * subtitles.
     */
    private boolean isLogin;
    private View layoutLoginViaEachChat;
    private View layoutLoginViaSMS;
    private View layoutLoginViaEmail;
    private EditText etAccount;
    private EditText etPassword;
    private TextView btnOtherWaysLoginLeft;
    private TextView btnOtherWaysLoginRight;
    private TextView tvTitle;
    private TextView tvLoginSubtitle;
    private TextView tvSendSMSCode;
    private TextView tvSendEmailCode;
    private EditText etPhone;
    private EditText etSMSCode;
    private EditText etEmail;
    private EditText etEmailCode;
    private LoginCallback callback;
    /**
     * Filled by inputCheck from the current mode's fields, and overwritten even when the check
     * then fails. In SMS and email modes, password holds the verification code.
     */
    private String account;
    private String password;
    /**
     * Non-null while that channel's countdown runs. The text watcher uses this to keep the send
     * button disabled, and onFinish resets it to null.
     */
    private CountDownTimer smsTimer;
    private CountDownTimer emailTimer;
    /**
     * Holds each send-code subscription so onDestroy can cancel any request still in flight.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * A null list becomes empty, which hides both alternate-way buttons. initView runs right away,
     * so root must already hold every view it looks up.
     */
    public LoginSwitch(View root, List<ConfigurationOutput.IdentitiesBean> identities, boolean isLogin) {
        this.root = root;
        if (identities == null) {
            identities = new ArrayList<>();
        }
        this.identities = identities;
        this.isLogin = isLogin;
        initView();
    }

    private void initView() {
        etAccount = root.findViewById(ai.ralnerel.eachchat.android.R.id.et_account);
        etPassword = root.findViewById(ai.ralnerel.eachchat.android.R.id.et_password);
        tvTitle = root.findViewById(R.id.tv_title);
        tvLoginSubtitle = root.findViewById(ai.ralnerel.eachchat.android.R.id.tv_login_subtitle);
        btnOtherWaysLoginLeft = root.findViewById(R.id.btn_other_ways_login_left);
        // The SMS switch button is shown only when "mobile" is among the identities.
        if (identities.contains(new ConfigurationOutput.IdentitiesBean("mobile"))) {
            btnOtherWaysLoginLeft.setVisibility(View.VISIBLE);
        } else {
            btnOtherWaysLoginLeft.setVisibility(View.GONE);
        }
        btnOtherWaysLoginRight = root.findViewById(R.id.btn_other_ways_login_right);
        if (identities.contains(new ConfigurationOutput.IdentitiesBean("email"))) {
            btnOtherWaysLoginRight.setVisibility(View.VISIBLE);
            // When only email is offered, the right button is aligned to the start because the
            // left slot is gone.
            if (btnOtherWaysLoginLeft.getVisibility() == View.GONE) {
                btnOtherWaysLoginRight.setGravity(Gravity.START);
            }
        } else {
            btnOtherWaysLoginRight.setVisibility(View.GONE);
        }
        TextView tvLoginButton = root.findViewById(R.id.login_button);
        // Does nothing, not even showing validation toasts, until setCallback has supplied a
        // callback. inputCheck(false) checks and stores both the account and the password or code
        // before login is called.
        tvLoginButton.setOnClickListener(view -> {
            if (callback != null) {
                if (inputCheck(false)) {
                    callback.login(getLoginType(), account, password);
                }
            }
        });
        tvLoginButton.setText(isLogin ? R.string.login_in : R.string.btn_bind);
        btnOtherWaysLoginLeft.setText(isLogin ? R.string.title_login_with_sms : R.string.title_bind_with_sms);
        btnOtherWaysLoginRight.setText(isLogin ? R.string.title_login_with_email : R.string.title_bind_with_email);

        layoutLoginViaEachChat = root.findViewById(ai.ralnerel.eachchat.android.R.id.layout_login_via_each_chat);
        layoutLoginViaEachChat.setOnClickListener(this);
        etAccount = root.findViewById(ai.ralnerel.eachchat.android.R.id.et_account);
        etAccount = root.findViewById(ai.ralnerel.eachchat.android.R.id.et_account);
        layoutLoginViaSMS = root.findViewById(ai.ralnerel.eachchat.android.R.id.layout_login_via_sms);
        layoutLoginViaSMS.setOnClickListener(this);
        etPhone = root.findViewById(ai.ralnerel.eachchat.android.R.id.et_phone);
        etSMSCode = root.findViewById(ai.ralnerel.eachchat.android.R.id.et_sms_code);
        tvSendSMSCode = root.findViewById(R.id.tv_send_sms_code);
        layoutLoginViaEmail = root.findViewById(ai.ralnerel.eachchat.android.R.id.layout_login_via_email);
        layoutLoginViaEmail.setOnClickListener(this);
        etEmail = root.findViewById(ai.ralnerel.eachchat.android.R.id.et_email);
        etEmailCode = root.findViewById(ai.ralnerel.eachchat.android.R.id.et_email_code);
        tvSendEmailCode = root.findViewById(R.id.tv_send_email_code);
        // The GO action takes the same path as the login button. It returns true for every GO,
        // even when validation fails or there is no callback, so the event counts as handled.
        etPassword.setOnEditorActionListener((v, actionId, event) -> {
            boolean result = false;
            if (actionId == EditorInfo.IME_ACTION_GO) {
                if (callback != null) {
                    if (inputCheck(false)) {
                        callback.login(getLoginType(), account, password);
                    }
                }
                result = true;
            }
            return result;
        });
        etSMSCode.setOnEditorActionListener((v, actionId, event) -> {
            boolean result = false;
            if (actionId == EditorInfo.IME_ACTION_GO) {
                if (callback != null) {
                    if (inputCheck(false)) {
                        callback.login(getLoginType(), account, password);
                    }
                }
                result = true;
            }
            return result;
        });
        etEmailCode.setOnEditorActionListener((v, actionId, event) -> {
            boolean result = false;
            if (actionId == EditorInfo.IME_ACTION_GO) {
                if (callback != null) {
                    if (inputCheck(false)) {
                        callback.login(getLoginType(), account, password);
                    }
                }
                result = true;
            }
            return result;
        });

        // One watcher is shared by the phone and email fields. It updates only the send button of
        // the current mode, enabling it when the edited text is non-empty and no countdown is
        // running for that channel.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                switch (currentLoginWay) {
                    case LOGIN_VIA_SMS:
                        tvSendSMSCode.setEnabled(!TextUtils.isEmpty(s) && smsTimer == null);
                        break;
                    case LOGIN_VIA_EMAIL:
                        tvSendEmailCode.setEnabled(!TextUtils.isEmpty(s) && emailTimer == null);
                        break;
                    default:
                        break;
                }
            }
        };
        etPhone.addTextChangedListener(textWatcher);
        etEmail.addTextChangedListener(textWatcher);

        // One listener serves both send buttons. inputCheck(true) validates only the phone or
        // email, including its format, and stores it in account. In account mode neither branch
        // runs, observable stays null, and the click does nothing.
        View.OnClickListener onClickListener = view -> {
            if (inputCheck(true)) {
                TextView tvSend = null;
                Observable<Response<Object, Object>> observable = null;

                if (currentLoginWay == LOGIN_VIA_EMAIL) {
                    Map<String, String> body = new HashMap<>();
                    body.put("email", account);
                    observable = OpenLoginService.getInstance().sendEmailCode(body);
                    tvSend = tvSendEmailCode;
                } else if (currentLoginWay == LOGIN_VIA_SMS) {
                    Map<String, String> body = new HashMap<>();
                    body.put("mobile", account);
                    observable = OpenLoginService.getInstance().sendMobileCode(body);
                    tvSend = tvSendSMSCode;
                }

                if (observable != null) {
                    // The button shows "sending" until a reply or error replaces the label.
                    // finalTvSend is an effectively final copy that the anonymous observer can
                    // capture.
                    tvSend.setText(R.string.code_sending);
                    TextView finalTvSend = tvSend;
                    int sentLoginWay = currentLoginWay;
                    // The request runs on a new thread and results come back on the main thread,
                    // so the observer can touch views. doOnSubscribe registers the subscription
                    // with disposables for onDestroy.
                    observable.subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(disposables::add)
                            .subscribe(new SimpleObserver<Response<Object, Object>>() {
                                @Override
                                public void onNext(Response<Object, Object> response) {
                                    // A null response, or a non-200 reply without a message, falls
                                    // through to onError and shows the generic network error.
                                    if (response == null) {
                                        onError(null);
                                    } else {
                                        if (response.getCode() == 200) {
                                            // Only code 200 starts the resend countdown.
                                            // The mode is taken at click time, not at
                                            // response time.
                                            codeSendSuccess(sentLoginWay);
                                        } else if (!TextUtils.isEmpty(response.getMessage())) {
                                            // A non-200 reply with a message shows the server's
                                            // text and offers a resend without starting a
                                            // countdown.
                                            ToastUtil.showError(finalTvSend.getContext(), response.getMessage());
                                            finalTvSend.setText(R.string.resend);
                                        } else {
                                            onError(null);
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Only the label is reset here; the button's enabled state is
                                    // left as it was.
                                    ToastUtil.showError(finalTvSend.getContext(), ai.ralnerel.eachchat.android.R.string.network_error);
                                    finalTvSend.setText(R.string.resend);
                                }
                            });
                }
            }
        };

        tvSendSMSCode.setOnClickListener(onClickListener);
        tvSendEmailCode.setOnClickListener(onClickListener);

        // These lookups find the same two buttons stored above and make this object handle their
        // clicks.
        root.findViewById(R.id.btn_other_ways_login_left).setOnClickListener(this);
        root.findViewById(R.id.btn_other_ways_login_right).setOnClickListener(this);
    }

    /**
     * 登录类型
     * @return  "password"	账号密码登录
     * 			"mobile"	手机号验证码登录
     * 			"email"		邮箱验证码登录
     */
    private String getLoginType() {
        // Maps the mode to the string passed to LoginCallback.login. Account mode falls through to
        // "password".
        String result = "password";
        switch (currentLoginWay) {
            case LOGIN_VIA_SMS:
                result = "mobile";
                break;
            case LOGIN_VIA_EMAIL:
                result = "email";
                break;
            default:
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        // Works in two steps: first pick the next mode from the current mode and the button
        // clicked, then redraw. Clicks on the three layouts also arrive here. Their ids match
        // neither button, so the mode stays the same and only the current mode's texts and
        // visibility are re-applied.
        int id = v.getId();
        switch (currentLoginWay) {
            case LOGIN_VIA_EACH_CHAT:
                if (id == R.id.btn_other_ways_login_left) {
                    currentLoginWay = LOGIN_VIA_SMS;
                } else if (id == R.id.btn_other_ways_login_right) {
                    currentLoginWay = LOGIN_VIA_EMAIL;
                }
                break;
            case LOGIN_VIA_SMS:
                if (id == R.id.btn_other_ways_login_left) {
                    currentLoginWay = LOGIN_VIA_EACH_CHAT;
                } else if (id == R.id.btn_other_ways_login_right) {
                    currentLoginWay = LOGIN_VIA_EMAIL;
                }
                break;
            case LOGIN_VIA_EMAIL:
                // Email mode flips to account or SMS depending on whether SMS is offered, which
                // matches the right-button label set below. For example, with only email offered:
                // account, then right, gives email, and a second right click returns to account.
                if (id == R.id.btn_other_ways_login_left) {
                    currentLoginWay = LOGIN_VIA_EACH_CHAT;
                } else if (id == R.id.btn_other_ways_login_right) {
                    if (btnOtherWaysLoginLeft.getVisibility() == View.GONE) {
                        currentLoginWay = LOGIN_VIA_EACH_CHAT;
                    } else {
                        currentLoginWay = LOGIN_VIA_SMS;
                    }
                }
                break;
            default:
        }
        // In bind mode, the SMS and email titles reuse the account-bind title, and the subtitle
        // carries the channel-specific text instead.
        switch (currentLoginWay) {
            case LOGIN_VIA_EACH_CHAT:
                tvTitle.setText(isLogin ? R.string.title_login_to_each_chat : R.string.title_bind_each_chat);
                tvLoginSubtitle.setText(isLogin ? R.string.subtitle_login_via_each_chat : R.string.subtitle_bind_each_chat_account);
                btnOtherWaysLoginLeft.setText(isLogin ? R.string.title_login_with_sms : R.string.title_bind_with_sms);
                btnOtherWaysLoginRight.setText(isLogin ? R.string.title_login_with_email : R.string.title_bind_with_email);
                layoutLoginViaEachChat.setVisibility(View.VISIBLE);
                layoutLoginViaSMS.setVisibility(View.GONE);
                layoutLoginViaEmail.setVisibility(View.GONE);
                break;
            case LOGIN_VIA_SMS:
                tvTitle.setText(isLogin ? R.string.title_login_with_sms : R.string.title_bind_each_chat);
                tvLoginSubtitle.setText(isLogin ? R.string.subtitle_login_via_mobile_phone : R.string.title_bind_with_sms);
                btnOtherWaysLoginLeft.setText(isLogin ? R.string.title_login_with_account : R.string.title_bind_with_account);
                btnOtherWaysLoginRight.setText(isLogin ? R.string.title_login_with_email : R.string.title_bind_with_email);
                layoutLoginViaEachChat.setVisibility(View.GONE);
                layoutLoginViaSMS.setVisibility(View.VISIBLE);
                layoutLoginViaEmail.setVisibility(View.GONE);
                break;
            case LOGIN_VIA_EMAIL:
                tvTitle.setText(isLogin ? R.string.title_login_with_email : R.string.title_bind_each_chat);
                tvLoginSubtitle.setText(isLogin ? R.string.subtitle_login_via_email : R.string.title_bind_with_email);
                // Without the SMS button, the right button, which is the only one visible, becomes
                // the way back to account login.
                if (btnOtherWaysLoginLeft.getVisibility() == View.VISIBLE) {
                    btnOtherWaysLoginLeft.setText(isLogin ? R.string.title_login_with_account : R.string.title_bind_with_account);
                    btnOtherWaysLoginRight.setText(isLogin ? R.string.title_login_with_sms : R.string.title_bind_with_sms);
                } else {
                    btnOtherWaysLoginLeft.setText(isLogin ? R.string.title_login_with_sms : R.string.title_bind_with_sms);
                    btnOtherWaysLoginRight.setText(isLogin ? R.string.title_login_with_account : R.string.title_bind_with_account);
                }
                layoutLoginViaEachChat.setVisibility(View.GONE);
                layoutLoginViaSMS.setVisibility(View.GONE);
                layoutLoginViaEmail.setVisibility(View.VISIBLE);
                break;
            default:
        }
    }

    /**
     * Checks the current mode's fields in order and stops at the first failure, showing a toast
     * and returning false. The empty check comes before the pattern check so blank input gets the
     * hint text, not the format error. justAccount skips the second field, for send-code clicks.
     */
    private boolean inputCheck(boolean justAccount) {
        Context context = root.getContext();
        switch (currentLoginWay) {
            case LOGIN_VIA_EACH_CHAT:
                account = etAccount.getText().toString();
                if (TextUtils.isEmpty(account)) {
                    ToastUtil.showError(context, R.string.user_account_hint);
                    return false;
                }
                if (!justAccount) {
                    password = etPassword.getText().toString();
                    if (TextUtils.isEmpty(password)) {
                        ToastUtil.showError(context, R.string.login_pass_hint);
                        return false;
                    }
                }
                break;
            case LOGIN_VIA_SMS:
                account = etPhone.getText().toString();
                if (TextUtils.isEmpty(account)) {
                    ToastUtil.showError(context, R.string.mobile_hint);
                    return false;
                }
                if (!account.matches(PHONE_PATTERN)) {
                    ToastUtil.showError(context, R.string.incorrect_phone);
                    return false;
                }
                if (!justAccount) {
                    password = etSMSCode.getText().toString();
                    if (TextUtils.isEmpty(password)) {
                        ToastUtil.showError(context, R.string.verification_code_hint);
                        return false;
                    }
                }
                break;
            case LOGIN_VIA_EMAIL:
                account = etEmail.getText().toString();
                if (TextUtils.isEmpty(account)) {
                    ToastUtil.showError(context, R.string.user_email_hint);
                    return false;
                }
                if (!account.matches(EMAIL_PATTERN)) {
                    ToastUtil.showError(context, R.string.incorrect_email);
                    return false;
                }
                if (!justAccount) {
                    password = etEmailCode.getText().toString();
                    if (TextUtils.isEmpty(password)) {
                        ToastUtil.showError(context, R.string.verification_code_hint);
                        return false;
                    }
                }
                break;
            default:
        }
        return true;
    }

    /**
     * Meant for when the host screen is destroyed. A disposed CompositeDisposable also disposes
     * anything added to it later, so requests subscribed after this call are cancelled at once.
     */
    public void onDestroy() {
        disposables.dispose();
        if (smsTimer != null) {
            smsTimer.cancel();
        }
        if (emailTimer != null) {
            emailTimer.cancel();
        }
    }

    @Override
    public void codeSendSuccess(int loginWay) {
        Context context = root.getContext();
        switch (loginWay) {
            case LOGIN_VIA_SMS:
                smsTimer = newTimer(context, smsTimer, tvSendSMSCode);
                break;
            case LOGIN_VIA_EMAIL:
                emailTimer = newTimer(context, emailTimer, tvSendEmailCode);
                break;
            default:
        }
    }

    /**
     * Cancels the given old timer first so two countdowns never write to one button. The returned
     * timer must be stored back into the matching field.
     */
    private CountDownTimer newTimer(Context context, CountDownTimer timer, TextView tvSend) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(60 * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvSend.setEnabled(false);
                // Integer division of the remaining time, for example 59,400 ms shown as 59.
                // Android gives the first tick right after start, so the label counts down from
                // about 60.
                tvSend.setText(String.format(context.getString(R.string.resend_code_with_seconds), millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Identifies the channel by comparing the button reference, then clears that timer
                // field so the text watcher can enable the button again.
                if (tvSend == tvSendSMSCode) {
                    smsTimer = null;
                } else {
                    emailTimer = null;
                }
                // Re-enables the button even when the phone or email field is now empty.
                tvSend.setEnabled(true);
                tvSend.setText(R.string.resend);
            }
        };
        timer.start();
        return timer;
    }

    /**
     * Until this is called, the login button and GO actions do nothing. Passing null turns them
     * off again.
     */
    public void setCallback(LoginCallback callback) {
        this.callback = callback;
    }
}
