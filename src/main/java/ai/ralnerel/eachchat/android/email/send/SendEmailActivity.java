/*
 * Screen for writing and sending one email: a title bar with back, send and attachment actions,
 * recipient, subject and body fields, and an attachment row. Choosing an attachment asks for
 * storage permission and opens a file picker. onActivityResult then adds the returned path to
 * attachPaths and the file name to the attachment label. Sending reads the fields and attachPaths
 * at that moment and passes them to EmailService off the main thread, closing the screen once the
 * send returns. attachPaths is shared by the picker result and the send, and only grows while the
 * screen is open.
 */
package ai.ralnerel.eachchat.android.email.send;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.permission.Func;
import ai.ralnerel.eachchat.android.base.permission.PermissionUtil;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.ui.BaseActivity;
import ai.ralnerel.eachchat.android.base.ui.Layout;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.kt.constant.Base;
import ai.ralnerel.eachchat.android.email.EmailService;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_send_email)
public class SendEmailActivity extends BaseActivity {
    @BindView(ai.ralnerel.eachchat.android.R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.recipients_et)
    EditText recET;
    @BindView(R.id.subject_et)
    EditText subjectET;
    @BindView(R.id.content_tv)
    EditText contentET;
    @BindView(R.id.attach_layout)
    View attachLayout;
    @BindView(R.id.attachment_tv)
    TextView attachmentTV;

    /**
     * Absolute paths of the chosen attachments, in the order they were picked. Each pick adds one
     * entry and nothing here removes entries, so a file picked twice appears twice.
     */
    private List<String> attachPaths = new ArrayList<>();

    /**
     * Serves as the request code for both the permission request and the file picker, which is how
     * onActivityResult recognises the picker's reply.
     */
    public static final int REQUEST_CHOOSE_FILE = 1;

    @Override
    protected void init() {
        titleBar.setCenterTitleRes(R.string.send_email);
        titleBar.setLeftClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            onBackPressed();
        });
        titleBar.addAction(new TitleBar.TextAction(getString(ai.ralnerel.eachchat.android.R.string.send)) {
            @Override
            public void onAction(View view) {
                sendEmail();
            }
        });
        titleBar.addAction(new TitleBar.TextAction(getString(R.string.email_attachment)) {
            @Override
            public void onAction(View view) {
                chooseAttachment();
            }
        });
    }

    private void sendEmail() {
        // The whole recipient field becomes one list entry and is not split, so several addresses
        // typed into it reach EmailService as a single string.
        List<String> toList = new ArrayList<>();
        toList.add(recET.getText().toString());
        showLoading("");
        // The send runs on a new thread. The screen is finished only in onNext, which is emitted
        // after sendEmail has returned without throwing. On failure loading is dismissed and the error shown.
        Observable.create(emitter -> {
                    // The subject, body and attachPaths are read on the worker thread when the
                    // send starts, and CC and BCC are passed as null.
                    EmailService.getInstance().sendEmail(toList, null, null, subjectET.getText().toString(),
                            contentET.getText().toString(), attachPaths);
                    emitter.onNext(new Object());
                }
        ).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<Object>() {
            @Override
            public void onNext(Object o) {
                dismissLoading();
                finish();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                // Falls back to the exception's toString when it has no message, so the toast
                // never gets null text.
                ToastUtil.showError(SendEmailActivity.this, e.getMessage() != null ? e.getMessage() : e.toString());
            }
        });
    }

    private void chooseAttachment() {
        // The request is kept through setPermissionRequestObject. The picker opens only when both
        // storage permissions are granted, and any denial shows an error instead.
        setPermissionRequestObject(
                PermissionUtil.with(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .onAllGranted(new Func() {
                            @Override
                            protected void call() {
                                Base.INSTANCE.pickFile(SendEmailActivity.this, null, REQUEST_CHOOSE_FILE);
                            }
                        }).onAnyDenied(new Func() {
                            @Override
                            protected void call() {
                                ToastUtil.showError(SendEmailActivity.this, ai.ralnerel.eachchat.android.R.string.permission_defined);
                            }
                        }).ask(REQUEST_CHOOSE_FILE));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent is ignored before the request code is looked at.
        if (null == data) return;
        if (requestCode == REQUEST_CHOOSE_FILE) {
            // The picker returns its choice in the file_path extra. A path that no longer exists
            // shows an error and adds nothing to the list or the label.
            String path = data.getStringExtra("file_path");
            File file = new File(path);
            if (!file.exists()) {
                ToastUtil.showError(this, getString(ai.ralnerel.eachchat.android.R.string.file_not_exist));
                return;
            }
            attachLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(attachLayout, View.VISIBLE);
            attachPaths.add(file.getAbsolutePath());
            StringBuilder builder = new StringBuilder();
            // The first file starts the label with the attachment title and " : ", and each later
            // name is joined with a comma. For example, picking a.pdf then b.png gives the title,
            // " : a.pdf,b.png".
            if (attachmentTV.getText().length() > 0) {
                builder.append(attachmentTV.getText().toString()).append(",");
            } else {
                builder.append(getString(R.string.email_attachment)).append(" : ");
            }
            builder.append(file.getName());
            attachmentTV.setText(builder);
        }
    }

}
