/*
 * Shows and publishes a group's announcement. init sets up the title bar with a disabled edit
 * action, disables the text field and attaches a text watcher, then loads the group named by the
 * intent's group id. The group is read from GroupStore on a new thread and handed to
 * NoticeLoadObserver on the main thread. publishNotice sends the text to the server and, on
 * success, writes it to GroupStore off the main thread before PublishObserver receives the
 * response.
 */
package ai.ralnerel.eachchat.android.group.notice;

import app.backup.prefs.BaseCompatActivity;
import app.backup.prefs.ContentLayout;
import app.chat.store.GroupStore;
import app.group.notice.ui.EditClickListener;
import app.group.notice.ui.NoticeLoadObserver;
import app.client.shared.core.group.notice.NoticeTextWatcher;
import app.group.notice.ui.PublishObserver;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.api.ApiService;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@ContentLayout(R.layout.activity_set_group_announcement)
public class GroupAnnouncementActivity extends BaseCompatActivity {

    public EditText noticeET;
    public TitleBar titleBar;

    public String groupId;
    public View editButton;
    public View saveButton;
    public String noticeContent;

    public static void start(Context context, String groupId) {
        Intent intent = new Intent(context, GroupAnnouncementActivity.class);
        // loadGroup reads the id back under this same key; a missing or empty id makes the
        // activity finish.
        intent.putExtra("key_group_id", groupId);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        initTitleBar();
        initView();
        loadGroup();
    }

    public final void initTitleBar() {
        titleBar.setCenterTitleRes(R.string.group_announcement)
                .setLeftClickListener(v -> finish());
        titleBar.setActionTextColor(getResources().getColorStateList(R.color.selector_title_right_text_black));
        editButton = titleBar.addAction(new EditClickListener(this, getString(R.string.edit)));
        editButton.setEnabled(false);
    }

    public final void initView() {
        noticeET.setEnabled(false);
        noticeET.addTextChangedListener(new NoticeTextWatcher(this));
    }


    public final void loadGroup() {
        if (getIntent() == null) {
            finish();
            return;
        }

        groupId = getIntent().getStringExtra("key_group_id");
        // Without a group id nothing can be loaded, so the screen closes before any load starts.
        if (TextUtils.isEmpty(groupId)) {
            finish();
            return;
        }

        Observable.<Group>create(emitter -> {
            Group temp = GroupStore.findGroup(groupId);
            // An unknown id still yields a Group, an empty new one, so the observer always
            // receives a value.
            if (temp == null) {
                temp = new Group();
            }
            emitter.onNext(temp);
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NoticeLoadObserver(this));
    }

    public final void publishNotice(final String text) {
        Map<String, Object> param = new HashMap<>();
        param.put("groupId", groupId);
        param.put("notice", text);

        show2("");
        ApiService.getGroupService().updateGroupNotice(param)
                .subscribeOn(Schedulers.newThread())
                .map(response -> {
                    if (response.isSuccess()) {
                        GroupStore.updateNotice(text, groupId);
                    }
                    return response;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PublishObserver(this, text));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard opened for noticeET when the screen leaves the foreground.
        InputMethodManager manger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manger.hideSoftInputFromWindow(noticeET.getWindowToken(), 0);
    }
}
