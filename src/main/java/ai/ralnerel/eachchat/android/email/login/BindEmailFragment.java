/*
 * Binds a mail account from just an address and password by filling in default server settings, or
 * accepts full settings entered on ManualSettingActivity. Both routes end in onBindEmail. The
 * quick route calls it directly, and the manual route reaches it as a BindEmailEvent delivered by
 * EventBus while the fragment is registered. onBindEmail runs a login check and then the bind call
 * on a new thread. It hands one Boolean back to the main thread, which either posts an
 * EmailSwitchEvent or shows an error.
 */
package ai.ralnerel.eachchat.android.email.login;

import ai.ralnerel.eachchat.R;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.ui.BaseFragment;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.email.EmailConfig;
import ai.ralnerel.eachchat.android.email.EmailUtils;
import ai.ralnerel.eachchat.android.email.list.EmailSwitchEvent;
import ai.ralnerel.eachchat.android.email.EmailService;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindEmailFragment extends BaseFragment {
    @BindView(R.id.email_account_et)
    EditText accountET;
    @BindView(R.id.email_password_et)
    EditText passwordET;
    @BindView(ai.ralnerel.eachchat.android.R.id.title_bar)
    TitleBar titleBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_email_bind, container, false);
        // Fills accountET, passwordET and titleBar and wires the click listeners, so it must run
        // before init touches titleBar in onViewCreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The registration here and the unregister in onDestroyView set the window in which a
        // BindEmailEvent posted by ManualSettingActivity reaches onBindEmail. An event posted
        // while the view is destroyed does not reach this fragment.
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void init() {
        titleBar.setCenterTitleRes(R.string.add_mail);
        titleBar.setLeftVisible(false);
    }

    @OnClick({R.id.manual_setting, R.id.faq_tv, R.id.bind_button})
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.bind_button:
                bind();
                break;
            case R.id.faq_tv:
                ToastUtil.showError(getContext(), ai.ralnerel.eachchat.android.R.string.not_support_func);
                break;
            case R.id.manual_setting:
                // Passes the raw, untrimmed field text so the manual form opens prefilled, and the
                // result comes back later as a BindEmailEvent on EventBus.
                ManualSettingActivity.start(getContext(), accountET.getText().toString(), passwordET.getText().toString());
                break;
        }
    }

    private void bind() {
        // Both checks trim first, so a field holding only spaces counts as empty.
        if (accountET.getText() == null || accountET.getText().toString().trim().length() == 0) {
            ToastUtil.showError(getContext(), R.string.email_account_cannot_empty);
            return;
        }
        if (passwordET.getText() == null || passwordET.getText().toString().trim().length() == 0) {
            ToastUtil.showError(getContext(), R.string.email_password_cannot_empty);
            return;
        }
        String regex = "[\\w!#$%&'*+/=?^_`{|}~-]+(?:\\.[\\w!#$%&'*+/=?^_`{|}~-]+)*@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(accountET.getText().toString());
        if (!matcher.find()) {
            ToastUtil.showError(getContext(), R.string.please_input_correct_email_account);
            return;
        }
        // The quick route always uses IMAP on port 993 and SMTP on port 465 with SSL on both, and
        // only the host names are derived from the account by EmailUtils.
        String imapHost = EmailUtils.getImapHostByAccount(accountET.getText().toString().trim());

        EmailConfig config = new EmailConfig();
        config.setAccount(accountET.getText().toString().trim());
        config.setPassword(passwordET.getText().toString().trim());
        config.setRecHost(imapHost);
        config.setRecPort(993);
        config.setSendHost(EmailUtils.getSmtpHostByAccount(config.getAccount()));
        config.setSendPort(465);
        config.setRecSSL(true);
        config.setSendSSL(true);
        // The handler is called directly rather than posted, so it runs at once on the UI thread,
        // on the same path as events from the manual form.
        onBindEmail(new BindEmailEvent(config));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindEmail(BindEmailEvent event) {
        String[] accountInformation = event.getAccount().split("@");
        showLoading("");
        // Emits exactly one value: false when the login check fails, otherwise whether bindEmail
        // returned 200. Both blocking calls run on a new thread, and the result is observed on the
        // main thread so the UI can be touched.
        Observable.create((ObservableEmitter<Boolean> emitter) -> {
            boolean validInformation = EmailService.getInstance().isCanLogin(event.getAccount(), event.getPassword(), event.getRecHost(), event.getRecPort(), event.isRecUseSSL());
            if (!validInformation) {
                emitter.onNext(false);
                return;
            }
            int big = EmailService.getInstance().bindEmail(accountInformation[0], event.getPassword(), event.getAccount(), "imap", event.getRecHost(), event.getRecPort(), event.isRecUseSSL(), event.getSendHost(), event.getSendPort(), event.isSendSSL());
            emitter.onNext(big == 200);
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<Boolean>() {
            @Override
            public void onNext(Boolean success) {
                dismissLoading();
                // On success the EmailSwitchEvent with jumpToList set is left to other
                // subscribers. On failure a toast is shown and this screen stays open.
                if (success) {
                    EmailSwitchEvent switchEvent = new EmailSwitchEvent();
                    switchEvent.setJumpToList(true);
                    EventBus.getDefault().post(switchEvent);
                } else {
                    ToastUtil.showError(getContext(), R.string.bind_email_error);
                }
            }
        });
    }


}
