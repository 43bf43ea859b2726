/*
 * Encrypted variant of the chat screen. On start it secures the window, puts the keyboard in
 * encrypted mode and loads the group's read status. A background observable first emits the
 * locally stored read sequence id. It asks the server only when the user's latest own message is
 * not yet covered, then saves and emits a positive id from the reply. An observer on the main
 * thread receives the ids, and updateReadSeqId only moves readSeqId forward. A RESULT_OK for
 * request 10008, the code SecretChatMoreActivity.launch uses, closes this chat.
 */
package ai.ralnerel.eachchat.android.encrypt;

import app.chat.store.GroupStore;
import app.chat.store.MessageStoreHelper;
import ai.ralnerel.eachchat.android.base.db.UserCache;
import app.backup.prefs.ContentLayout;
import app.encrypt.ui.SecretChatReadStatusObserver;
import app.encrypt.ui.SecretChatTitleMoreListener;
import app.chat.message.state.PendingValue;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.api.ApiService;
import ai.ralnerel.eachchat.android.api.GroupMessageReadStatusOutput;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.chat.home.ChatActivity;
import ai.ralnerel.eachchat.android.chat.home.bottom.YQLKeyBoard;

import android.app.Activity;
import android.content.Intent;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

@ContentLayout(R.layout.new_chat_activity)
public class SecretChatActivity extends ChatActivity {
    /**
     * Highest read sequence id applied so far; starts at 0 and only grows.
     */
    public long readSeqId;
    public YQLKeyBoard keyboardLayout;
    public RecyclerView messageList;
    public SwipeRefreshLayout swipeLayout;
    public TitleBar titleBar;

    @Override
    public void init() {
        super.init();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        keyboardLayout.setChatEncrypted(true);
        // The lambda makes blocking store and network calls, so it runs on a new thread; an
        // exception it throws goes to the observer's onError.
        Observable.create((ObservableEmitter<Long> e) -> {
            // Without a stored group nothing is emitted at all.
            Group instance = GroupStore.findGroup(groupId);
            if (instance != null) {
                // The local value is emitted first, so it is delivered without waiting for the
                // network.
                e.onNext(instance.getReadStatusMaxSeqId());
                // Example: a local max of 40 with an own latest id of 38 stops below; an own
                // latest of 45, or 0 when there is none, goes on to the server query.
                long msgSeqId = MessageStoreHelper.getLatestSequenceIdFromUser(
                        instance.getGroupId(), UserCache.getUserId());
                // The local read state already covers the latest own message, no need to ask the server.
                if (msgSeqId > 0 && msgSeqId <= instance.getReadStatusMaxSeqId()) {
                    return;
                }
                Call<Response<GroupMessageReadStatusOutput, Object>> call = ApiService.getGroupService().getGroupMessageReaders(instance.getGroupId());
                // execute is Retrofit's synchronous call, which is why this work must stay off the
                // main thread.
                retrofit2.Response<Response<GroupMessageReadStatusOutput, Object>> response = call.execute();
                if (response.isSuccessful() && response.body() != null) {
                    Response<GroupMessageReadStatusOutput, Object> body = response.body();
                    if (body.isSuccess()) {
                        GroupMessageReadStatusOutput readStatusOutput = body.getObj();
                        if (readStatusOutput != null) {
                            long seqId = readStatusOutput.getSequenceId();
                            // Only a positive server id is saved and emitted; it is not compared
                            // with the local value here.
                            if (seqId > 0) {
                                GroupStore.updateReadSeqId(instance.getGroupId(), seqId);
                                e.onNext(seqId);
                            }
                        }
                    }
                }
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SecretChatReadStatusObserver(this));
    }

    @Override
    public void setChatType(int chatType) {
        // Input is disabled only for chat type 102.
        setInputEnabled(chatType != 102);
        TitleBar titleBar = this.titleBar;
        // Without a title bar the icon and more action are skipped, though the input state is
        // already set.
        if (titleBar == null) {
            return;
        }
        titleBar.setCenterLeftIcon(R.mipmap.ic_secret_chat_title);
        titleBar.addAction(new SecretChatTitleMoreListener(this, R.mipmap.ic_more));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEncryptionMessageReaderEvent(PendingValue event) {
        event.getValue();
        throw null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result data is not checked; any RESULT_OK for 10008 finishes this chat.
        if (requestCode == 10008
                && resultCode == Activity.RESULT_OK) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void updateReadSeqId(long seqId) {
        // Only a larger id is applied, so late or repeated emissions never move the read status
        // back. Example: with readSeqId 40, 35 is ignored and 50 is stored and passed to the
        // adapter.
        if (readSeqId < seqId) {
            readSeqId = seqId;
            getChatAdapter().updateReadStatusMaxSeqId(seqId);
        }
    }
}
