/*
 * Shows one published channel message with its sender's avatar and name, its send time and its
 * text with clickable web links, looked up in the local store by channel id and sequence id.
 * onCreate reads the intent extras and loads the message, sender and channel ownership on a new
 * thread, then binds them on the main thread. The more menu offers forward and copy to everyone,
 * and edit and delete only when the current user owns the channel. An edit comes back through
 * onActivityResult and is rebound; a delete goes to the server, removes the local copy, posts an
 * event and closes the screen.
 */
package ai.ralnerel.eachchat.android.channel.publish;

import app.util.AppUtil;
import app.resources.AppGlobals;
import ai.ralnerel.eachchat.android.base.bean.TextMsgContent;
import ai.ralnerel.eachchat.android.base.bean.channel.ChannelBean;
import ai.ralnerel.eachchat.android.base.bean.channel.PublishMessage;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.channel.ChannelMessageStoreHelper;
import ai.ralnerel.eachchat.android.base.store.helper.channel.ChannelStoreHelper;
import app.contacts.store.UserStoreHelper;
import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog;
import ai.ralnerel.eachchat.android.base.ui.ModuleActivity;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import app.ui.widget.ClickableLinkSpan;
import ai.ralnerel.eachchat.android.base.utils.DateUtils;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.channel.service.Service;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralnerel.ai.channel.R;
import com.ralnerel.ai.channel.R2;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import org.greenrobot.eventbus.EventBus;

public class PublishDetailActivity extends ModuleActivity {
    /**
     * Intent extra keys written by start and read back in onCreate.
     */
    private static final String KEY_CHANNEL_ID = "key_channel_id";
    private static final String KEY_SEQ_ID = "key_seq_id";
    private static final String KEY_CHANNEL_NAME = "key_channel_name";

    /**
     * Request code that lets onActivityResult recognise the result coming back from
     * EditMessageActivity.
     */
    private static final int EDIT_MESSAGE_REQ_ID = 667;

    @BindView(R2.id.title_bar)
    TitleBar titleBar;
    @BindView(R2.id.user_iv)
    ImageView imageView;
    @BindView(R2.id.user_name_tv)
    TextView userNameTV;
    @BindView(R2.id.content_tv)
    TextView contentTV;
    @BindView(R2.id.send_time_tv)
    TextView sendTimeTV;
    /**
     * Assigned on the background thread in onCreate and read on the main thread; stays null when
     * the sender is not in the local store, which disables the avatar click.
     */
    private User user;
    private String channelId;
    /**
     * Defaults to false and stays false when the channel is not in the store, so edit and delete
     * are hidden in that case.
     */
    private boolean isOwner;

    /**
     * Last message passed to bindMessage; the menu actions and delete read it and return early
     * while it is still null.
     */
    private PublishMessage publishMessage;

    /**
     * Callers must pass the sequence id and channel id of a message that is already stored
     * locally, because onCreate only reads from the store.
     */
    public static void start(Context context, String seqId, String channelId, String channelName) {
        Intent intent = new Intent(context, PublishDetailActivity.class);
        intent.putExtra(KEY_SEQ_ID, seqId);
        intent.putExtra(KEY_CHANNEL_ID, channelId);
        intent.putExtra(KEY_CHANNEL_NAME, channelName);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_detail;
    }

    @Override
    public void onCreate() {
        titleBar.setLeftClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            onBackPressed();
        });
        titleBar.setCenterTitle(getString(R.string.channel_message_detail));
        String channelName = getIntent().getStringExtra(KEY_CHANNEL_NAME);
        // The subtitle is set only for a non-empty channel name, so the title bar keeps its
        // default subtitle otherwise.
        if (!TextUtils.isEmpty(channelName)) {
            titleBar.setSubTitle(channelName);
        }
        channelId = getIntent().getStringExtra(KEY_CHANNEL_ID);
        String seqId = getIntent().getStringExtra(KEY_SEQ_ID);
        // Store lookups run on a new thread; only the emitted message and the user and isOwner
        // fields are handed to the main thread.
        Observable.create((ObservableOnSubscribe<PublishMessage>) emitter -> {
            PublishMessage messageWithCache = ChannelMessageStoreHelper.getPublishMessage(channelId, seqId);
            // An uncached message is replaced by an empty PublishMessage so getFromId and the emit
            // below never work on null.
            if (messageWithCache == null) {
                messageWithCache = new PublishMessage();
            }
            user = UserStoreHelper.getSimpleUserById(messageWithCache.getFromId());

            ChannelBean channel = ChannelStoreHelper.getChannel(channelId);

            if (channel != null) {
                String owner = channel.getOwner();
                String currentUserId = AppGlobals.getUserId();
                isOwner = TextUtils.equals(owner, currentUserId);
            }

            emitter.onNext(messageWithCache);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<PublishMessage>() {
                    @Override
                    public void onNext(PublishMessage value) {
                        // The load can finish after the user has left the screen, so binding is
                        // skipped once the activity is finishing.
                        if (isFinishing()) {
                            return;
                        }
                        if (user != null) {
                            Context context = PublishDetailActivity.this;
                                    User.loadAvatar(context, user.getAvatarTUrl(), imageView);
                            userNameTV.setText(user.getName());
                        }

                        bindMessage(PublishDetailActivity.this, value);
                    }
                });
    }

    @OnClick(R2.id.user_iv)
    public void gotoUserDetail(View view) {
        if (user == null) {
            return;
        }

        // The user info screen lives in the host application and is reached by class name, so
        // renaming that class breaks this link without any build error.
        ComponentName componentName = new ComponentName(Service.getApplicationId(), "ai.ralnerel.yql.android.user.UserInfoActivity");
        Intent intent = new Intent();
        intent.setComponent(componentName);
        intent.putExtra("key_user_id", user.getId());
        startActivity(intent);
    }

    @OnClick(R2.id.more_iv)
    public void showMoreDialog(View view) {
        ActionSheetDialog dialog = new ActionSheetDialog(this).build();

        // Labels are added in the same order as the sheet items, so the clicked index maps to its
        // label; for an owner the order is edit, forward, copy, delete (0 to 3), for anyone else
        // forward, copy (0 to 1).
        final List<String> tagList = new ArrayList<>();

        ActionSheetDialog.OnItemClickListener onSheetItemClickListener = which -> {
            String tag = tagList.get(which);

            // Every action, delete included, needs a bound message with text content; otherwise
            // the click does nothing.
            if (publishMessage == null || !(publishMessage.getMsgContent() instanceof TextMsgContent)) {
                return;
            }
            TextMsgContent textMsgContent = (TextMsgContent) publishMessage.getMsgContent();
            // Actions are chosen by comparing localised labels, so each label string must stay
            // distinct.
            if (TextUtils.equals(tag, getString(R.string.edit))) {
                edit(publishMessage);
            } else if (TextUtils.equals(tag, getString(R.string.forward))) {
                forward(textMsgContent);
            } else if (TextUtils.equals(tag, getString(R.string.copy))) {
                copy(textMsgContent.getText());
            }else if (TextUtils.equals(tag, getString(R.string.delete))) {
                delete();
            }
        };

        if (isOwner) {
            dialog.addSheetItem(getString(R.string.edit), ActionSheetDialog.SheetItemColor.Black,
                    onSheetItemClickListener);
            tagList.add(getString(R.string.edit));
        }

        dialog.addSheetItem(getString(R.string.forward), ActionSheetDialog.SheetItemColor.Black,
                onSheetItemClickListener);
        tagList.add(getString(R.string.forward));

        dialog.addSheetItem(getString(R.string.copy), ActionSheetDialog.SheetItemColor.Black,
                onSheetItemClickListener);
        tagList.add(getString(R.string.copy));

        if (isOwner) {
            dialog.addSheetItem(getString(R.string.delete), ActionSheetDialog.SheetItemColor.Red,
                    onSheetItemClickListener);
            tagList.add(getString(R.string.delete));
        }

        dialog.show();
    }

    /**
     * Puts the text on the system clipboard as plain text and confirms with a success toast.
     */
    private void copy(String content) {
        ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", content);
        cmb.setPrimaryClip(clip);
        ToastUtil.showSuccess(this, R.string.copy_text_msg_success);
    }

    private void forward(TextMsgContent content) {
        // Hands the content as JSON to the host application's forward screen; type 101 is the same
        // value bindMessage treats as a text message.
        ComponentName componentName = new ComponentName(Service.getApplicationId(), "ai.ralnerel.yql.android.chat.forward.ForwardMessageActivity");
        Intent intent = new Intent();
        intent.setComponent(componentName);
        intent.putExtra("key_message_content", new Gson().toJson(content));
        intent.putExtra("key_message_type", 101);
        startActivity(intent);
    }

    private void edit(PublishMessage message) {
        // Only text messages can be edited; any other content type is silently ignored.
        if (!(message.getMsgContent() instanceof TextMsgContent)) {
            return;
        }

        EditMessageActivity.start(PublishDetailActivity.this, message, channelId, EDIT_MESSAGE_REQ_ID);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (isFinishing()) {
            return;
        }
        // Only an OK result with data for the edit request is handled; rebinding also replaces
        // publishMessage, so later menu actions use the edited message.
        if (data != null && resultCode == Activity.RESULT_OK && EDIT_MESSAGE_REQ_ID == requestCode) {
            PublishMessage message = (PublishMessage) data.getSerializableExtra("key_message");
            bindMessage(this, message);
        }
    }

    /**
     * Records the message as current, shows its time, and turns each http or https match in the
     * text into a clickable span; any message without an id or not of item type 101 closes the
     * screen instead.
     */
    private void bindMessage(Context context, PublishMessage message) {
        publishMessage = message;
        String time = DateUtils.getTimeV7(message.getTimestamp());
        sendTimeTV.setText(time);
        if (!TextUtils.isEmpty(message.getMsgId()) && message.getItemType() == 101) {
            //text message
            TextMsgContent textMsgContent = (TextMsgContent) message.getMsgContent();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(textMsgContent.getText());
            // The matcher runs over the builder itself, so its start and end offsets can be used
            // directly as span positions.
            Matcher matcher = Patterns.WEB_URL.matcher(spannableStringBuilder);
            boolean findLink = false;
            while (matcher.find()) {
                findLink = true;
                String url = matcher.group();
                if (url.startsWith("Http://")) {
                    url = url.replace("Http://", "http://");
                }
                if (url.toUpperCase().startsWith("HTTP://") || url.toUpperCase().startsWith("HTTPS://")) {

                    // The span opens the normalised URL; a failure to open it is printed and
                    // otherwise ignored, so a bad link cannot crash the screen.
                    ClickableLinkSpan urlSpan = new ClickableLinkSpan(url, context.getResources().getColor(R.color.linkedText), key -> {
                        try {
                            AppUtil.openUrl(context, key, null);
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    });

                    // Exclusive flags keep the span from growing if text is later inserted at its
                    // edges.
                    spannableStringBuilder.setSpan(urlSpan, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            // Link clicks need LinkMovementMethod; it is set when any WEB_URL match is found, even
            // one that received no span.
            if (findLink) {
                contentTV.setMovementMethod(LinkMovementMethod.getInstance());
            }
            contentTV.setText(spannableStringBuilder);
        } else {
            finish();
        }
    }

    /**
     * The server call is keyed by the timeline id, the local removal by the sequence id; the
     * loading indicator stays up until onNext or onError dismisses it.
     */
    private void delete() {
        if (publishMessage == null) {
            return;
        }

        showLoading("");
        Service.getChannelService().deleteMessage(channelId, publishMessage.getTimelineId())
                .subscribeOn(Schedulers.newThread())
                .map(new Function<Response<Object, Object>, Response<Object, Object>>() {
                    @Override
                    public Response<Object, Object> apply(Response<Object, Object> objectObjectResponse) throws Exception {
                        // Local removal happens on the background thread and only after the server
                        // reports success, so a failed delete leaves the cache untouched.
                        if (objectObjectResponse.isSuccess()) {
                            ChannelMessageStoreHelper.deleteMessage(channelId, publishMessage.getSequenceId());
                        }
                        return objectObjectResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response<Object, Object>>() {
                    @Override
                    public void onNext(Response<Object, Object> value) {
                        if (isFinishing()) {
                            return;
                        }
                        dismissLoading();
                        if (value.isSuccess()) {
                            // The event carries the deleted message so other screens can drop it
                            // before this one closes.
                            EventBus.getDefault().post(new DeleteMessageEvent(publishMessage));
                            finish();
                        } else {
                            // An empty server message falls back to the generic network error
                            // text.
                            if (TextUtils.isEmpty(value.getMessage())) {
                                ToastUtil.showError(PublishDetailActivity.this, R.string.network_error);
                            } else {
                                ToastUtil.showError(PublishDetailActivity.this, value.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Transport failures always show the network error text, after the loading
                        // indicator is dismissed.
                        if (isFinishing()) {
                            return;
                        }
                        dismissLoading();
                        ToastUtil.showError(PublishDetailActivity.this, R.string.network_error);
                    }
                });
    }
}
