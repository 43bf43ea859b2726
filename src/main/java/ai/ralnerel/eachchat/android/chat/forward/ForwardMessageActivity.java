/*
 * Lets the user pick a destination chat for one or more messages and forwards them there. The
 * launch helpers put the payload into intent extras. init builds the list with a header row for
 * starting a new chat, then initMessages reads the extras, can build a combined message off the
 * main thread, and loads recent groups through an observer. A group tap, a selector result with
 * request code 2, or a SearchTarget event each shows a confirmation dialog, and only its positive
 * action sends or navigates. When needCombine is set, the dialogs preview the content held by the
 * first entry of messages.
 */
package ai.ralnerel.eachchat.android.chat.forward;

import app.chat.store.GroupStore;
import ai.ralnerel.eachchat.android.base.db.UserCache;
import app.backup.prefs.AlertDialogBuilder;
import app.backup.prefs.BaseCompatActivity;
import app.backup.prefs.ContentLayout;
import app.forward.ForwardDialogObserver;
import app.forward.ForwardGroupObserver;
import app.forward.ForwardMessageObserver;
import app.forward.ForwardSelectListener;
import app.forward.ForwardSendCallback;
import app.chat.home.ChatNavigator;
import app.select.SelectLauncher;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.base.bean.CombineMsgContent;
import ai.ralnerel.eachchat.android.base.bean.FileMsgContent;
import ai.ralnerel.eachchat.android.base.bean.TextMsgContent;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.im.model.Message;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.contacts.search.SearchTarget;
import app.contacts.store.UserStoreHelper;
import app.chat.message.MessageServiceHolder;
import app.chat.message.state.MessageList;
import app.event.SuccessBean;
import app.glide.GlideUtils;
import app.util.ToastUtils2;

@ContentLayout(R.layout.activity_forward_message)
public class ForwardMessageActivity extends BaseCompatActivity {
    /**
     * Backing list handed to the adapter; item clicks look up the tapped group in it by position.
     */
    public List<Group> groups = new ArrayList<>();
    /**
     * Payload to forward, rebuilt from the intent extras in initMessages; the forward, combine and
     * dialog code all read it after that has run.
     */
    public List<Message> messages;
    /**
     * Cleared at the start of each non-share forwardToGroup run, and posted as a MessageList by
     * onForward only when it is not empty.
     */
    public List<Message> forwardMessages = new ArrayList<>();
    public ForwardMessageAdapter adapter;
    public RecyclerView recyclerView;
    public TitleBar titleBar;
    public View view;
    /**
     * Read from the key_need_combine extra; in every confirm path it chooses the combined preview
     * over the plain confirm.
     */
    public boolean needCombine;
    /**
     * The custom combine dialog last built; its buttons dismiss it through this field, so each
     * showCombineDialog call replaces it.
     */
    public AlertDialogBuilder dialog;


    /**
     * When set, a group tap opens that chat with the messages instead of sending copies, and the
     * plain confirm uses the share title.
     */
    public boolean share = false;// 是否是分享

    /**
     * Forwards a single message; initMessages wraps it in a one-element list.
     */
    public static void startWithMessage(Context context, Message message) {
        Intent intent = new Intent(context, ForwardMessageActivity.class);
        intent.putExtra("key_message", message);
        context.startActivity(intent);
    }

    /**
     * Like startWithMessage, but also stores key_share, which turns group taps into navigation
     * instead of sending.
     */
    public static void startWithShareMessage(Context context, boolean isShare, Message message) {
        Intent intent = new Intent(context, ForwardMessageActivity.class);
        intent.putExtra("key_message", message);
        intent.putExtra("key_share", isShare);
        context.startActivity(intent);
    }

    /**
     * The list is cast to Serializable, so the caller must pass a serializable List implementation
     * such as ArrayList, or the cast throws ClassCastException; needCombine asks for one combined
     * message built from them.
     */
    public static void startWithMessages(Context context, List<Message> messages, boolean needCombine) {
        Intent intent = new Intent(context, ForwardMessageActivity.class);
        intent.putExtra("key_messages", (Serializable) messages);
        intent.putExtra("key_need_combine", needCombine);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        titleBar.setCenterTitleRes(R.string.forward_to);
        titleBar.setLeftClickListener(v -> onBackPressed());
        titleBar.addAction(new ForwardSelectListener(this, R.mipmap.ic_search));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ForwardMessageAdapter(groups);
        // A tap only opens a confirmation; the forward runs from the dialog's positive button.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            Group group = groups.get(position);
            View.OnClickListener listener = v -> forwardToGroup(group);
            if (needCombine) {
                showCombineDialog(this, group.getGroupName(), group.getGroupAvatar(), listener);
            } else {
                showSimpleConfirm(this, listener);
            }
        });

        // Header row opens the contact selector seeded with the current user's id; the result
        // comes back through onActivityResult.
        View header = getLayoutInflater().inflate(R.layout.forward_header_layout, (ViewGroup) view, false);
        header.findViewById(R.id.create_new_view).setOnClickListener(v -> {
            ArrayList<String> userIds = new ArrayList<>();
            userIds.add(UserCache.getUserId());
            // request code 2 is handled in onActivityResult
            SelectLauncher.launchForward(this, userIds, true, 2);
        });
        adapter.addHeaderView(header);
        recyclerView.setAdapter(adapter);
        initMessages();
    }

    /**
     * Extras are checked in order: a single key_message first, then key_messages, then raw content
     * strings through loadMessagesFromExtras. A missing intent finishes the activity before
     * anything else is read.
     */
    public final void initMessages() {
        if (getIntent() == null) {
            finish();
            return;
        }
        messages = new ArrayList<>();
        if (getIntent().getSerializableExtra("key_message") != null) {
            Message message = (Message) getIntent().getSerializableExtra("key_message");
            messages.add(message);
        } else if (getIntent().hasExtra("key_messages")) {
            messages = (List<Message>) getIntent().getSerializableExtra("key_messages");
        } else {
            loadMessagesFromExtras();
        }

        share = getIntent().getBooleanExtra("key_share", false);
        needCombine = getIntent().getBooleanExtra("key_need_combine", false);
        // Combining starts only after messages is filled, because it reads and sorts that list.
        if (needCombine) {
            prepareCombineMessage();
        }
        // At most 100 recent groups are read on a new thread. A null result becomes an empty list
        // so the observer always receives a list, delivered on the main thread.
        Observable.create((ObservableOnSubscribe<List<Group>>) emitter -> {
            List<Group> groups = GroupStore.listRecentGroups(100, false);
            if (groups == null) {
                groups = new ArrayList<>();
            }
            emitter.onNext(groups);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ForwardGroupObserver(this));
    }

    /**
     * Builds messages from raw content strings. key_message_content_list takes precedence over the
     * single key_message_content, and key_message_type must be non-zero. Each string becomes one
     * message of that type, with content parsed by getMsgContent. Calling finish() does not stop
     * initMessages, which carries on afterwards with whatever messages holds.
     */
    public final void loadMessagesFromExtras() {
        List<String> contents = getIntent().getStringArrayListExtra("key_message_content_list");
        String content = getIntent().getStringExtra("key_message_content");
        if (contents == null && TextUtils.isEmpty(content)) {
            finish();
            return;
        }
        int msgType = getIntent().getIntExtra("key_message_type", 0);
        if (msgType == 0) {
            finish();
            return;
        }
        if (contents == null) {
            contents = new ArrayList<>();
            contents.add(content);
        }
        for (String messageContent : contents) {
            Message message = new Message();

            message.setMsgContentType(msgType);
            message.setContent(message.getMsgContent(messageContent));
            messages.add(message);
        }
    }

    /**
     * In share mode it opens the group chat with the original messages and closes. Otherwise it
     * sends a fresh copy of each message to the group with a new id, the current time, status 1,
     * the original content, local file path and type, and the current user as sender. Each send
     * gets a callback with its 1-based position, so three messages give callbacks numbered 1, 2
     * and 3.
     */
    public final void forwardToGroup(Group group) {
        String groupId = group.getGroupId();
        if (share) {
            ChatNavigator.forwardToGroup(this, groupId, group.getGroupName(), messages);
            finish();
            return;
        }
        int count = 0;
        forwardMessages.clear();
        for (Message message : messages) {
            count++;
            Message forwardMessage = new Message();
            forwardMessage.setStatus(1);
            forwardMessage.setContent(message.getContent());
            forwardMessage.setFileLocalPath(message.getFileLocalPath());
            forwardMessage.setTimestamp(System.currentTimeMillis());
            forwardMessage.setMsgId(forwardMessage.generateId());
            forwardMessage.setMsgContentType(message.getMsgContentType());
            forwardMessage.setGroupId(groupId);
            forwardMessage.setFromId(UserCache.getUserId());
            final int finalCount = count;
            MessageServiceHolder.getInstance().sendMessage(forwardMessage,
                    false, new ForwardSendCallback(this, groupId, finalCount));
        }
    }

    /**
     * Runs on the main thread for a SuccessBean event: it shows the done toast, posts
     * forwardMessages only when it holds something, and closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onForward(SuccessBean event) {
        ToastUtils2.showSuccess(this, R.string.forward_done);
        if (forwardMessages.size() > 0) {
            EventBus.getDefault().post(new MessageList(forwardMessages));
        }
        finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 2) {
            String groupId = data.getStringExtra("key_group_id");
            String userId = data.getStringExtra("key_user_id");
            String userName = data.getStringExtra("key_user_name");
            View.OnClickListener listener = v -> {
                if (TextUtils.isEmpty(groupId)) {
                    if (!TextUtils.isEmpty(userId)) {
                        ChatNavigator.forwardToUser(this, userId, userName, messages);
                    }
                } else {
                    ChatNavigator.forwardToGroup(this, groupId, YQLApplication.getApplication().getString(R.string.title_group_chat), messages);
                }
                finish();
            };
            // With combining, showTargetConfirm looks up the target's name and avatar before any
            // dialog appears.
            if (needCombine) {
                showTargetConfirm(this, groupId, userId, listener);
            } else {
                showSimpleConfirm(this, listener);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchForward(SearchTarget event) {
        // type 7 is a group, type 1 is a user
        if (event.getType() != 7 && event.getType() != 1) {
            return;
        }
        View.OnClickListener listener = v -> {
            if (event.getType() == 7) {
                ChatNavigator.forwardToGroup(this, event.getId(), event.getName(), messages);
            } else {
                if (TextUtils.equals(event.getId(), UserCache.getUserId())) {
                    ToastUtils2.showWarning(this, R.string.can_not_forward);
                    return;
                }
                ChatNavigator.forwardToUser(this, event.getId(), event.getName(), messages);
            }
        };
        if (needCombine) {
            // Exactly one of groupId and userId is set, matching the group-first check in
            // showTargetConfirm.
            String groupId = null;
            String userId = null;
            if (event.getType() == 7) {
                groupId = event.getId();
            } else {
                userId = event.getId();
            }
            showTargetConfirm(event.getContext(), groupId, userId, listener);
        } else {
            showSimpleConfirm(event.getContext(), listener);
        }

    }


    /**
     * Builds one combined message from messages on a new thread and returns early for an empty
     * list. The first message's group supplies the title: type 102 formats combine_user_title with
     * the current user's name and the group name, and any other type gets the generic title. An
     * unknown group becomes an empty Group. Every timeline id is collected, but the preview text
     * covers only the first four messages.
     */
    public final void prepareCombineMessage() {
        if (messages == null || messages.size() == 0) {
            return;
        }
        String groupId = messages.get(0).getGroupId();
        Observable.create((ObservableOnSubscribe<Group>) emitter -> {
            Group group = GroupStore.findGroup(groupId);
            if (group == null) {
                group = new Group();
            }
            emitter.onNext(group);
        }).subscribeOn(Schedulers.newThread())
                .map(group -> {
                    Message message = new Message();
                    String title;
                    if (group.getGroupType() == 102) {
                        title = String.format(getString(R.string.combine_user_title),
                                UserCache.getUser().getName(), group.getGroupName());
                    } else {
                        title = getString(R.string.combine_group_title);
                    }
                    // Sorts the shared list in place, so messages stays in timestamp order for
                    // every later reader; Collections.sort is stable, so equal timestamps keep
                    // their relative order.
                    Collections.sort(messages, (o1, o2) -> {
                        if (o1.getTimestamp() == o2.getTimestamp()) {
                            return 0;
                        }
                        return o1.getTimestamp() > o2.getTimestamp() ? 1 : -1;
                    });
                    StringBuilder text = new StringBuilder();
                    // One slot per message, even though the preview stops after four.
                    String[] msgIds = new String[messages.size()];
                    for (int index = 0; index < messages.size(); index++) {

                        Message temp = messages.get(index);
                        msgIds[index] = messages.get(index).getTimelineId();
                        // only the first four messages go into the preview text
                        if (index < 4) {
                            User user = UserStoreHelper.getSimpleUserById(temp.getFromId());
                            if (user != null && !TextUtils.isEmpty(user.getName())) {
                                text.append(user.getName() + ":");
                            }
                            // Each preview line is the sender's name and a colon, when known,
                            // followed by a summary chosen by content type; the file and text
                            // branches cast, so those messages must carry FileMsgContent or
                            // TextMsgContent.
                            if (temp.getMsgContentType() == 102) {
                                text.append(getString(R.string.picture_message_content));
                            } else if (temp.getMsgContentType() == 103) {
                                FileMsgContent fileMsgContent = (FileMsgContent) temp.getMsgContent();
                                text.append(getString(R.string.file_message_content) + ":" + fileMsgContent.getFileName());
                            } else if (temp.getMsgContentType() == 101) {
                                TextMsgContent textMsgContent = (TextMsgContent) temp.getMsgContent();
                                text.append(textMsgContent.getText());
                            } else if (temp.getMsgContentType() == 106) {
                                text.append(getString(R.string.combine_message_content));
                            } else {
                                text.append(getString(R.string.unknown_message));
                            }
                            if (index != 3 && index != messages.size() - 1) {
                                text.append("\n");
                            }
                        }
                    }

                    message.buildCombineMessage(title, text.toString(), groupId, msgIds, UserCache.getUserId());
                    return message;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ForwardMessageObserver(this));
    }

    /**
     * Passes no title or avatar; whether the plain or the combine dialog appears still depends on
     * needCombine.
     */
    public final void showSimpleConfirm(Context context, View.OnClickListener listener) {
        showCombineDialog(context, null, null, listener);
    }

    /**
     * Without combining it shows a stock confirm, titled for share or forward, with listener on
     * the positive button. Otherwise it inflates a custom view with the target's avatar, the name
     * and the combined message's title, taken from the first entry of messages, which must hold
     * CombineMsgContent. The positive button dismisses the dialog and then runs listener; the
     * negative one only dismisses.
     */
    public final void showCombineDialog(Context context, String title, String avatarUrl, View.OnClickListener listener) {
        if (!needCombine) {
            AlertDialogBuilder builder = new AlertDialogBuilder(context).build()
                    .setTitle(share ? R.string.share_tips : R.string.forward_tips);
            builder.setPositiveButtonColor(R.color.send_btn_color);
            builder.setPositiveButton(R.string.sure, listener);
            builder.setNegativeButton(R.string.cancel, null).show();
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.forward_combine_dialog_layout, null, false);
        ImageView imageView = view.findViewById(R.id.avatar_iv);
        TextView textView = view.findViewById(R.id.group_name_tv);
        textView.setText(title);
        TextView contentTextView = view.findViewById(R.id.forward_msg_tv);

        view.findViewById(R.id.btn_neg).setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.btn_pos).setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            if (listener != null) {
                listener.onClick(v);
            }
        });
        GlideUtils.loadUrl(context, imageView, avatarUrl, R.mipmap.default_person_icon);
        CombineMsgContent combineMsgContent = (CombineMsgContent) messages.get(0).getMsgContent();
        contentTextView.setText(getString(R.string.combine_message_content) + " " + combineMsgContent.getTitle());
        // Stored before show() so the button handlers, which run later, can dismiss this instance.
        dialog = new AlertDialogBuilder(context).build();
        dialog.reset();
        dialog.setCustomView(view);
        dialog.show();
    }


    /**
     * Looks up the target's display name and avatar on a new thread: the group when groupId is
     * non-empty, otherwise the user, leaving both null if nothing is found. The one-element arrays
     * let the lambda hand values out while keeping its captured variables effectively final;
     * ForwardDialogObserver receives the same arrays and the listener on the main thread.
     */
    public final void showTargetConfirm(Context context, String groupId, String userId, View.OnClickListener listener) {
        final String[] title = new String[1];
        final String[] avatarUrl = new String[1];
        Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            if (!TextUtils.isEmpty(groupId)) {
                Group group = GroupStore.findGroup(groupId);
                if (group != null) {
                    title[0] = group.getGroupName();
                    avatarUrl[0] = group.getGroupAvatar();
                }
            } else if (!TextUtils.isEmpty(userId)) {
                User user = UserStoreHelper.getSimpleUserById(userId);
                if (user != null) {
                    title[0] = user.getName();
                    avatarUrl[0] = user.getAvatarUrl();
                }
            }
            emitter.onNext(new Object());
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ForwardDialogObserver(this, context, title, avatarUrl, listener));

    }
}
