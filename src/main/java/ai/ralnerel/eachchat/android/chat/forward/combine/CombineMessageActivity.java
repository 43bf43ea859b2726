/*
 * Shows the messages contained in a combined forward message. start launches only for content type
 * 106, passing the title and the serialized message. init checks those extras, sets up the title
 * bar and list, then calls loadMessages. loadMessages fetches the forwarded messages for the
 * message's timeline and sender, wraps each one with its sender's user, and hands a success flag
 * to CombineLoadObserver. The static accessors at the end give that observer, CombineItemListener
 * and the title bar action access to the list, the adapter, reloading and the forward sheet.
 */
package ai.ralnerel.eachchat.android.chat.forward.combine;

import app.backup.prefs.BaseCompatActivity;
import app.backup.prefs.ContentLayout;
import app.chat.combine.CombineBackListener;
import app.chat.combine.CombineItemListener;
import app.chat.combine.CombineLoadObserver;
import app.contacts.store.UserStoreHelper;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.api.ApiService;
import ai.ralnerel.eachchat.android.base.bean.CombineMsgContent;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.chat.forward.ForwardMessageActivity;
import ai.ralnerel.eachchat.android.im.model.Message;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

@ContentLayout(R.layout.activity_combine_message)
public class CombineMessageActivity extends BaseCompatActivity {

    public TitleBar titleBar;
    public RecyclerView recyclerView;

    public List<CombineMessageBean> data;
    public CombineAdapter adapter;

    public String title;
    public String timelineId;
    public Message message;

    /**
     * Keyed by sender id. Only users that were found are cached, so a missed lookup is tried again
     * for later messages and on reload.
     */
    public Map<String, User> userCache = new HashMap<>();

    public static void start(Context context, Message message) {
        // Any other content type is ignored without feedback.
        if (message.getMsgContentType() != 106) return;
        CombineMsgContent combineMsgContent = (CombineMsgContent) message.getMsgContent();
        Intent intent = new Intent(context, CombineMessageActivity.class);
        intent.putExtra("key_title", combineMsgContent.getTitle());
        // The message goes in as a Serializable extra and is read back with getSerializableExtra
        // in init.
        intent.putExtra("key_message", message);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        if (getIntent() == null) {
            finish();
            return;
        }
        message = (Message) getIntent().getSerializableExtra("key_message");
        if (message == null) {
            finish();
            return;
        }
        timelineId = message.getTimelineId();
        title = getIntent().getStringExtra("key_title");
        titleBar.setCenterTitle(title);
        titleBar.setLeftClickListener(view -> finish());
        titleBar.addAction(new CombineBackListener(this, R.mipmap.ic_more));
        // The title bar is already set up when an empty timeline id closes the activity, but the
        // adapter is never created and nothing is loaded.
        if (TextUtils.isEmpty(timelineId)) {
            finish();
            return;
        }
        data = new ArrayList<>();
        adapter = new CombineAdapter(this, data);
        recyclerView.addOnItemTouchListener(new CombineItemListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        loadMessages();
    }

    public final void loadMessages() {
        // Shows the loading text before the request starts.
        show2(getString(R.string.loading));
        ApiService.getMessageService().getForwardMessages(timelineId,
                message.getFromId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    // A failed response returns false before the list is cleared, so old rows
                    // stay. A successful response with null results returns false after clearing,
                    // so the list ends up empty.
                    if (!response.isSuccess()) return false;
                    data.clear();
                    List<Message> messages = response.getResults();
                    if (messages == null) return false;
                    for (Message message:messages) {
                        CombineMessageBean bean = new CombineMessageBean(message);
                        if (!userCache.containsKey(message.getFromId())) {
                            User user = UserStoreHelper.getSimpleUserById(message.getFromId());
                            // A sender who is not found leaves the bean without a user, and the
                            // adapter then shows a blank avatar and name.
                            if (user != null) {
                                userCache.put(message.getFromId(), user);
                                bean.setUser(user);
                            }
                        } else {
                            bean.setUser(userCache.get(message.getFromId()));
                        }
                        data.add(bean);
                    }
                    // The observer gets only this flag. Refreshing the adapter from the data list
                    // is left to it.
                    return true;
                }).subscribe(new CombineLoadObserver(this));
    }

    public final void showForwardDialog() {
        // The sheet has a single item, which forwards the whole combined message rather than a
        // single entry in it.
        ActionSheetDialog builder = new ActionSheetDialog(this).build();
        builder.addSheetItem(getString(R.string.forward), ActionSheetDialog
                .SheetItemColor.Black, which -> ForwardMessageActivity.startWithMessage(this, message));
        builder.show();
    }

    // Accessors for the title bar action, item touch listener and load observer.
    public static void openForwardDialog(CombineMessageActivity activity) {
        activity.showForwardDialog();
    }

    /**
     * Returns the activity's live list as a raw List, not a copy.
     */
    public static List getData(CombineMessageActivity activity) {
        return activity.data;
    }

    public static CombineAdapter getAdapter(CombineMessageActivity activity) {
        return activity.adapter;
    }

    /**
     * Reloading clears and refills the same list the adapter holds.
     */
    public static void refreshMessages(CombineMessageActivity activity) {
        activity.loadMessages();
    }
}
