/*
 * Forwards a topic, read from the fragment's key_topic_content argument, to a recent group, a
 * newly selected chat, or a search result. Every path first shows a confirmation, then builds a
 * type-109 message from topicContent with buildForwardMessage. A recent-group tap sends the
 * message here through the message service. The selector and search paths instead open the target
 * chat with the message and close the host activity. The fragment registers with EventBus in
 * onCreate and unregisters in onDestroy, which is how it receives search, search-result and
 * success events.
 */
package ai.ralnerel.eachchat.android.chat.forward;

import app.base.event.SearchEvent;
import app.event.SuccessBean;
import app.util.ToastUtils2;
import app.forward.ForwardFragmentGroupObserver;
import app.forward.ForwardFragmentSendCallback;
import app.chat.home.ChatNavigator;
import app.contacts.search.SearchTarget;
import app.contacts.search.SearchLauncher;
import app.select.SelectLauncher;
import app.backup.prefs.AlertDialogBuilder;
import app.chat.store.GroupStore;
import ai.ralnerel.eachchat.android.base.db.UserCache;
import app.chat.message.MessageServiceHolder;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.base.bean.TopicMsgContent;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;
import ai.ralnerel.eachchat.android.base.ui.BaseFragment;
import ai.ralnerel.eachchat.android.im.model.Message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForwardMessageFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public List<Group> groups = new ArrayList<>();
    /**
     * Set by loadGroups from the arguments and used as the content of every message built here; it
     * stays null when there are no arguments.
     */
    public TopicMsgContent topicContent;
    public ForwardMessageAdapter adapter;
    public View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forward_topic, container, false);
        // Binds views into this fragment's fields before onViewCreated uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * Same list setup as the activity: a group tap asks for confirmation and then forwards the
     * topic, and the header opens the contact selector with request code 2, seeded with the
     * current user's id.
     */
    public final void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ForwardMessageAdapter(groups);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            Group group = groups.get(position);
            showSimpleConfirm(getContext(), v -> forwardTopicToGroup(group));
        });

        View header = getLayoutInflater().inflate(R.layout.forward_header_layout, (ViewGroup) view, false);
        header.findViewById(R.id.create_new_view).setOnClickListener(v -> {
            ArrayList<String> userIds = new ArrayList<>();
            userIds.add(UserCache.getUserId());
            // request code 2 is handled in onActivityResult
            SelectLauncher.launchForwardFromFragment(this, userIds, true, 2);
        });
        adapter.addHeaderView(header);
        recyclerView.setAdapter(adapter);
        loadGroups();
    }

    /**
     * Without arguments it returns before reading the topic or loading groups, so the list stays
     * empty. Otherwise at most 100 recent groups load on a new thread, a null result becomes an
     * empty list, and the observer gets the list on the main thread.
     */
    public final void loadGroups() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        topicContent = (TopicMsgContent) bundle.getSerializable("key_topic_content");
        Observable.create((ObservableOnSubscribe<List<Group>>) emitter -> {
            List<Group> recentGroups = GroupStore.listRecentGroups(100, false);
            if (recentGroups == null) {
                recentGroups = new ArrayList<>();
            }
            emitter.onNext(recentGroups);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ForwardFragmentGroupObserver(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearch(SearchEvent event) {
        SearchLauncher.launchMultiType(getActivity(),
                new int[]{1, 7}, true, 1);
    }

    /**
     * Sends the topic to the group through the message service; what happens afterwards is up to
     * ForwardFragmentSendCallback.
     */
    public final void forwardTopicToGroup(Group group) {
        Message message = buildForwardMessage(group.getGroupId(), null);
        if (message == null) {
            return;
        }
        MessageServiceHolder.getInstance().sendMessage(message,
        false, new ForwardFragmentSendCallback(this, group));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onForward(SuccessBean event) {
        ToastUtils2.showSuccess(getContext(), R.string.forward_done);
        getActivity().finish();
    }

    /**
     * Wraps topicContent in a new outgoing message with a fresh id, the current time, status 1 and
     * the current user as sender. A non-empty groupId addresses the group and userId is used only
     * otherwise, so passing both sends to the group.
     */
    public final Message buildForwardMessage(String groupId, String userId){
        Message forwardMessage = new Message();
        forwardMessage.setStatus(1);
        forwardMessage.setContent(topicContent);
        forwardMessage.setTimestamp(System.currentTimeMillis());
        forwardMessage.setMsgId(forwardMessage.generateId());
        // topic message
        forwardMessage.setMsgContentType(109);
        if (TextUtils.isEmpty(groupId)) {
            forwardMessage.setUserId(userId);
        } else {
            forwardMessage.setGroupId(groupId);
        }
        forwardMessage.setFromId(UserCache.getUserId());
        return forwardMessage;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 2) {
            String groupId = data.getStringExtra("key_group_id");
            String userId = data.getStringExtra("key_user_id");
            String userName = data.getStringExtra("key_user_name");
            View.OnClickListener listener = v -> {
                List<Message> messages = new ArrayList<>();
                if (TextUtils.isEmpty(groupId)) {
                    if (!TextUtils.isEmpty(userId)) {
                        Message message = buildForwardMessage(null, userId);
                        if (message != null) {
                            messages.add(message);
                        }
                        ChatNavigator.forwardToUser(getContext(), userId, userName, messages);
                    }
                } else {
                    Message message = buildForwardMessage(groupId, null);
                    if (message != null) {
                        messages.add(message);
                    }
                    ChatNavigator.forwardToGroup(getContext(), groupId, YQLApplication.getApplication().getString(R.string.title_group_chat), messages);
                }
                getActivity().finish();
            };
            AlertDialogBuilder builder = new AlertDialogBuilder(getContext()).build()
                    .setTitle(R.string.forward_tips);
            builder.setPositiveButton(R.string.sure, listener);
            builder.setNegativeButton(R.string.cancel, null).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchForward(SearchTarget event) {
        // type 7 is a group, type 1 is a user
        if (event.getType() != 7 && event.getType() != 1) {
            return;
        }
        View.OnClickListener listener = v -> {
            List<Message> messages = new ArrayList<>();
            if (event.getType() == 7) {
                Message message = buildForwardMessage(event.getId(), null);
                if (message != null) {
                    messages.add(message);
                }
                ChatNavigator.forwardToGroup(getContext(), event.getId(), event.getName(), messages);
            } else {
                // Checked when the confirm is pressed; returning here shows the warning and leaves
                // the activity open.
                if (TextUtils.equals(event.getId(), UserCache.getUserId())) {
                    ToastUtils2.showWarning(getContext(), R.string.can_not_forward);
                    return;
                }
                Message message = buildForwardMessage(null, event.getId());
                if (message != null) {
                    messages.add(message);
                }
                ChatNavigator.forwardToUser(getContext(), event.getId(), event.getName(), messages);
            }
        };
        showSimpleConfirm(event.getContext(), listener);

    }

    /**
     * Stock confirm titled forward_tips; the cancel button has no action of its own.
     */
    public final void showSimpleConfirm(Context context, View.OnClickListener listener) {
        AlertDialogBuilder builder = new AlertDialogBuilder(context).build()
                .setTitle(R.string.forward_tips);
        builder.setPositiveButton(R.string.sure, listener);
        builder.setNegativeButton(R.string.cancel, null).show();
    }
}
