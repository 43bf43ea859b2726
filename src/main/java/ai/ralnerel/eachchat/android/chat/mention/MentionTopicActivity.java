/*
 * Runs the same member-pick flow as MentionActivity, but takes the candidates from a team or from
 * a conversation within it. loadUsers() reads the public flag, team id and conversation id from
 * the intent. It then collects the matching members on a new thread, resolves each one to a stored
 * user and sorts them. On the main thread it appends them to the list the adapter displays, and
 * only then does MentionTopicDepartmentObserver receive that list. A picked row or a returned user
 * id is handled as in MentionActivity.
 */
package ai.ralnerel.eachchat.android.chat.mention;

import app.contacts.store.UserStoreHelper;
import ai.ralnerel.eachchat.android.base.store.helper.team.ConversationMemberStoreHelper;
import ai.ralnerel.eachchat.android.base.store.helper.team.TeamMemberStoreHelper;
import app.backup.prefs.BasePlainActivity;
import app.backup.prefs.ContentLayout;
import app.mention.MentionTopicClickListener;
import app.mention.MentionTopicIndexListener;
import app.mention.MentionTopicDepartmentObserver;
import app.mention.MentionTopicUserObserver;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.contacts.DepartmentUserBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.bean.team.ConversationMemberBean;
import ai.ralnerel.eachchat.android.base.bean.team.TeamMemberBean;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.ui.view.IndexView;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@ContentLayout(R.layout.activity_mention)
public class MentionTopicActivity extends BasePlainActivity {

    public RecyclerView recyclerView;
    public TitleBar titleBar;
    public IndexView mIndexView;
    public TextView mIndexTV;

    public LinearLayoutManager layoutManager;
    public MentionAdapter adapter;
    public List<DepartmentUserBean> users;
    /**
     * Picks the source in loadUsers(): the team's members when true, otherwise the members of
     * conversationId within teamId.
     */
    public boolean isPublic;
    public int teamId, conversationId;
    public View headerView;
    /**
     * Request code that onActivityResult matches.
     */
    public int requestCode = 1;

    @Override
    public void init() {
        initView();
        loadUsers();
    }

    public final void initView() {
        titleBar.setCenterTitleRes(R.string.choose_mention_person);
        titleBar.setLeftClickListener(view -> onBackPressed())
                .addAction(new MentionTopicClickListener(this, R.mipmap.ic_search));

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        users = new ArrayList<>();
        adapter = new MentionAdapter(users);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            IDisplayBean item = (IDisplayBean) view.getTag();
            Intent intent = new Intent();
            intent.putExtra("key_user_name", item.getMainContent());
            intent.putExtra("key_user_id", item.getId());
            setResult(RESULT_OK, intent);
            finish();
        });
        headerView = getLayoutInflater().inflate(R.layout.contacts_list_item, recyclerView, false);
        headerView.setVisibility(View.GONE);
        adapter.addHeaderView(headerView);
        recyclerView.setAdapter(adapter);

        mIndexView.setOnCharIndexChangedListener(new MentionTopicIndexListener(this));
    }

    public final void loadUsers() {
        if (getIntent() == null) {
            finish();
            return;
        }
        isPublic = getIntent().getBooleanExtra("key_is_public", false);
        // Missing ids default to 0, which still goes on to load. Only a team id of -1 ends the
        // screen early.
        teamId = getIntent().getIntExtra("key_team_id", 0);
        conversationId = getIntent().getIntExtra("key_conversation_id", 0);

        // A team id of -1 closes the screen with RESULT_OK and no data intent, before any loading
        // starts.
        if (teamId == -1) {
            setResult(RESULT_OK);
            finish();
            return;
        }

        Observable.create((ObservableOnSubscribe<List<DepartmentUserBean>>) emitter -> {
            List<DepartmentUserBean> loaded = new ArrayList<>();

            if (isPublic) {
                List<TeamMemberBean> members = TeamMemberStoreHelper.getMembers(teamId);
                if (members != null) {
                    for (TeamMemberBean member : members) {
                        // Members with no stored user are dropped, so the list can be shorter than
                        // the member count.
                        User user = UserStoreHelper.getSimpleUserById(member.getMemberId());
                        if (user != null) {
                            loaded.add(new DepartmentUserBean(user));
                        }
                    }
                }
            } else {
                List<ConversationMemberBean> members = ConversationMemberStoreHelper.getMembers(teamId, conversationId);
                for (ConversationMemberBean member : members) {
                    User user = UserStoreHelper.getSimpleUserById(member.getMemberId());
                    if (user != null) {
                        loaded.add(new DepartmentUserBean(user));
                    }
                }
            }

            // Entries are sorted by DepartmentUserBean's own ordering while still on the loading
            // thread.
            Collections.sort(loaded);
            emitter.onNext(loaded);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(loaded -> {
                    users.addAll(loaded);
                    return users;
                })
                .subscribe(new MentionTopicDepartmentObserver(this));
    }

    public final void bindAllMentionHeader(int count) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == this.requestCode) {
                // An empty or absent id stops here, before any thread is started.
                String id = data.getStringExtra("KEY_USER_ID");
                if (TextUtils.isEmpty(id)) {
                    return;
                }
                // The lookup runs off the main thread. An empty User replaces a missing one
                // because RxJava 2 does not accept null items.
                Observable.create((ObservableOnSubscribe<User>) e -> {
                    User user = UserStoreHelper.getUserById(id, false, false);
                    if (user == null) {
                        user = new User();
                    }
                    e.onNext(user);
                }).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MentionTopicUserObserver(this));
            }
        }
    }
}
