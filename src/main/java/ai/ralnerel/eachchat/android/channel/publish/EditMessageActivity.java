/*
 * Lets the user write a new text message for a channel or edit an existing one, then returns the
 * server's message to the caller. start passes the channel id and an optional message in the
 * intent; onCreate reads them, finishes when the channel id is empty, and pre-fills the text when
 * editing. The Publish action rejects blank text and calls publishMessage, which sends either an
 * edit or a publish request on a new thread and stores a successful reply locally. Back on the
 * main thread a success posts an edit event in edit mode, sets RESULT_OK and finishes; any failure
 * shows an error toast.
 */
package ai.ralnerel.eachchat.android.channel.publish;

import ai.ralnerel.eachchat.android.base.bean.TextMsgContent;
import ai.ralnerel.eachchat.android.base.bean.channel.PublishMessage;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.channel.ChannelMessageStoreHelper;
import ai.ralnerel.eachchat.android.base.ui.AlertDialog;
import ai.ralnerel.eachchat.android.base.ui.ModuleActivity;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.channel.service.Service;
import ai.ralnerel.eachchat.android.channel.service.bean.EditMessageInput;
import ai.ralnerel.eachchat.android.channel.service.bean.PublishMessageInput;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralnerel.ai.channel.R;
import com.ralnerel.ai.channel.R2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class EditMessageActivity extends ModuleActivity {
    /**
     * Private, so only start sets it; KEY_MESSAGE is public because it names both the input
     * message and the message in the result intent.
     */
    private static final String KEY_CHANNEL_ID = "key_channel_id";
    public static final String KEY_MESSAGE = "key_message";
    @BindView(R2.id.title_bar)
    TitleBar titleBar;
    @BindView(R2.id.edit_text)
    EditText editText;

    private PublishMessage editMessage;
    private String channelId;
    private boolean needMatch = true;

    /**
     * A null editMessage starts the screen in publish mode; the result comes back to the caller
     * under requestCode.
     */
    public static void start(Activity activity, PublishMessage editMessage, String channelId, int requestCode) {
        Intent intent = new Intent(activity, EditMessageActivity.class);
        intent.putExtra(KEY_MESSAGE, editMessage);
        intent.putExtra(KEY_CHANNEL_ID, channelId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_message;
    }

    @Override
    public void onCreate() {
        titleBar.setCenterTitleRes(R.string.publish_message)
                .setLeftIcon(0)
                .setLeftIcon(R.mipmap.title_bar_close)
                .setLeftTextColor(getResources().getColor(R.color.black))
                .setLeftClickListener(v -> {
                    // The close icon goes through onBackPressed so it behaves like the back key.
                    VdsAgent.lambdaOnClick(v);
                    onBackPressed();
                });


        titleBar.addAction(new TitleBar.TextAction(getString(R.string.publish)) {
            @Override
            public void onAction(View view) {
                String text = editText.getText().toString();
                // isEmpty covers an empty string and trim covers whitespace only; for example "
                // " trims to length 0, so the dialog shows and nothing is sent.
                if (TextUtils.isEmpty(text) || text.trim().length() == 0) {
                    new AlertDialog(EditMessageActivity.this).builder()
                            .setTitle(R.string.can_not_send_empty_message)
                            .setPositiveButton(R.string.confirm, null)
                            .show();
                    return;
                }
                publishMessage(text);
            }
        });
        if (getIntent() == null) {
            finish();
            return;
        }
        channelId = getIntent().getStringExtra(KEY_CHANNEL_ID);
        // editMessage stays null without this extra, which selects publish mode everywhere below.
        if (getIntent().hasExtra(KEY_MESSAGE))
            editMessage = (PublishMessage) getIntent().getSerializableExtra(KEY_MESSAGE);

        // An empty channel id finishes the screen before any pre-fill.
        if (TextUtils.isEmpty(channelId)) {
            finish();
            return;
        }


        if (editMessage != null) {
            // The content must be a TextMsgContent for this cast; setSelection at the text length
            // puts the cursor at the end.
            TextMsgContent textMsgContent = (TextMsgContent) editMessage.getMsgContent();
            editText.setText(textMsgContent.getText());
            editText.setSelection(textMsgContent.getText().length());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focusing the box and asking for an always visible soft input brings the keyboard up each
        // time the screen resumes.
        editText.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void publishMessage(String text) {
        // The loading state is dismissed in onNext or onError, unless the activity is already
        // finishing.
        showLoading("");
        SimpleObserver<Response<PublishMessage, Object>> simpleObserver = new SimpleObserver<Response<PublishMessage, Object>>() {

            @Override
            public void onNext(Response<PublishMessage, Object> response) {
                // A finishing activity skips all UI work for a late reply.
                if (EditMessageActivity.this.isFinishing()) {
                    return;
                }
                dismissLoading();
                // Success needs both the success flag and a returned message; otherwise the
                // server's message is shown, falling back to network_error when it is empty.
                if (response.isSuccess() && response.getObj() != null) {
                    if (editMessage != null) {
                        //spread event
                        EventBus.getDefault().post(new EditChannelMessageEvent(response.getObj()));
                    }

                    // The result is set in both modes, holding the server's message rather than
                    // the typed text.
                    Intent intent = new Intent();
                    intent.putExtra(KEY_MESSAGE,response.getObj());
                    setResult(Activity.RESULT_OK,intent);
                    finish();

                } else {
                    if (!TextUtils.isEmpty(response.getMessage()))
                        ToastUtil.showError(EditMessageActivity.this, response.getMessage());
                    else
                        ToastUtil.showError(EditMessageActivity.this, R.string.network_error);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base handling runs first, then the same finishing check as in onNext.
                super.onError(e);
                if (EditMessageActivity.this.isFinishing()) {
                    return;
                }
                dismissLoading();
                ToastUtil.showError(EditMessageActivity.this, R.string.network_error);

            }
        };
        Observable<Response<PublishMessage,Object>> observable;
        if (editMessage != null) {
            EditMessageInput input = new EditMessageInput();
            input.setChannelId(channelId);
            // The new text is set on the content taken from editMessage, and the edit is addressed
            // by the message's timeline id.
            TextMsgContent textMsgContent = (TextMsgContent) editMessage.getMsgContent();
            textMsgContent.setText(text);
            input.setContent(textMsgContent);
            input.setTimelineId(editMessage.getTimelineId());
            observable = Service.getChannelService().editMessage(input);
        } else {
            PublishMessageInput input = new PublishMessageInput();
            input.setChannelId(channelId);
            TextMsgContent textMsgContent = new TextMsgContent();
            textMsgContent.setText(text);
            input.setContent(textMsgContent);
            input.setMsgContentType(101);
            input.setMsgId(input.generateId());
            observable = Service.getChannelService().publishMessage(input);
        }

        // The request and the map step run on a new thread, so the local store insert happens off
        // the main thread and before the observer sees the reply.
        observable
                .subscribeOn(Schedulers.newThread())
                .map(publishResponse -> {
                    if (publishResponse.isSuccess() && publishResponse.getObj() != null) {
                        ChannelMessageStoreHelper.insert(publishResponse.getObj());
                    }
                    return publishResponse;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(simpleObserver);
    }
}
