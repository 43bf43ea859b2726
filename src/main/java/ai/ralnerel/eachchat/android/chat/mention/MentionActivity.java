/*
 * Lets the user pick a group member to mention and returns the choice to the calling screen as a
 * result intent. launch() starts it for a result with the group id. init() then builds the list
 * and header in initView() before loadUsers() reads that id, so the views exist before any data
 * arrives. Loading runs on a new thread and hands the list to MentionDepartmentObserver on the
 * main thread, and bindAllMentionHeader() turns the hidden header into a mention-all row. A result
 * that comes back with requestCode is looked up by user id and passed to MentionUserObserver.
 */
package ai.ralnerel.eachchat.android.chat.mention;

import app.contacts.store.UserStoreHelper;
import app.backup.prefs.BaseCompatActivity;
import app.backup.prefs.ContentLayout;
import app.mention.MentionClickListener;
import app.mention.MentionIndexListener;
import app.mention.MentionDepartmentObserver;
import app.mention.MentionUserObserver;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.contacts.DepartmentUserBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.ui.view.IndexView;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@ContentLayout(R.layout.activity_mention)
public class MentionActivity extends BaseCompatActivity {

    public RecyclerView recyclerView;
    public TitleBar titleBar;
    public IndexView mIndexView;
    public TextView mIndexTV;

    public LinearLayoutManager layoutManager;
    public MentionAdapter adapter;
    public List<DepartmentUserBean> users;
    public String groupId;
    public View headerView;
    /**
     * Request code that onActivityResult matches; results arriving under any other code are
     * ignored.
     */
    public int requestCode = 1;

    /**
     * The caller receives the pick in its own onActivityResult under reqId. A null or empty group
     * id makes loadUsers() close this screen straight away.
     */
    public static void launch(Activity activity, String groupId, int reqId) {
        Intent intent = new Intent(activity, MentionActivity.class);
        intent.putExtra("key_group_id", groupId);
        activity.startActivityForResult(intent, reqId);
    }

    @Override
    public void init() {
        initView();
        loadUsers();
    }

    public final void initView() {

        titleBar.setCenterTitleRes(R.string.choose_mention_person);
        titleBar.setLeftClickListener(view -> onBackPressed())
                .addAction(new MentionClickListener(this, R.mipmap.ic_search));

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // The same list object is handed to the adapter, so entries placed in users are the rows
        // the adapter binds.
        users = new ArrayList<>();
        adapter = new MentionAdapter(users);
        // Row clicks arrive through the item-child listener because MentionAdapter registers the
        // root view. The bean is read from the view tag set in convert() rather than looked up by
        // position, so the header's offset of one does not matter here.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            IDisplayBean item = (IDisplayBean) view.getTag();
            Intent intent = new Intent();
            intent.putExtra("key_user_name", item.getMainContent());
            intent.putExtra("key_user_id", item.getId());
            setResult(RESULT_OK, intent);
            finish();
        });
        // Header row reserved for the "mention all" entry
        headerView = getLayoutInflater().inflate(R.layout.contacts_list_item, recyclerView, false);
        // Kept hidden until bindAllMentionHeader() runs, so the header slot takes no space while
        // the list loads.
        headerView.setVisibility(View.GONE);
        adapter.addHeaderView(headerView);
        recyclerView.setAdapter(adapter);

        mIndexView.setOnCharIndexChangedListener(new MentionIndexListener(this));
    }

    public final void loadUsers() {
        if (getIntent() == null) {
            finish();
            return;
        }
        groupId = getIntent().getStringExtra("key_group_id");

        if (TextUtils.isEmpty(groupId)) {
            finish();
            return;
        }

        // subscribeOn puts the emitter on a fresh thread, and observeOn moves delivery to the main
        // thread, so MentionDepartmentObserver is always called there.
        Observable.create((ObservableOnSubscribe<List<DepartmentUserBean>>) emitter -> {
            List<DepartmentUserBean> users = new ArrayList<>();
            emitter.onNext(users);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MentionDepartmentObserver(this));
    }

    /**
     * count only feeds the label. With a count of 5, the name reads the mention_all string
     * followed by "(5)". Choosing the row returns user id "all" with key_at_all_flag set to true,
     * instead of a real user.
     */
    public final void bindAllMentionHeader(int count) {
        headerView.setVisibility(View.VISIBLE);
        ((ImageView) headerView.findViewById(R.id.iv_header)).setImageResource(R.mipmap.default_person_icon);
        // The header reuses the contact row layout, so the title line is hidden and only the
        // avatar and name remain.
        headerView.findViewById(R.id.tv_title).setVisibility(View.GONE);
        TextView nameTV = headerView.findViewById(R.id.tv_name);
        String name = getString(R.string.mention_all) + "(" + count + ")";
        nameTV.setText(name);

        headerView.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("key_user_name", getString(R.string.mention_all));
            intent.putExtra("key_user_id", "all");
            intent.putExtra("key_at_all_flag", true);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or one without an intent, is ignored.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == this.requestCode) {
                String id = data.getStringExtra("KEY_USER_ID");
                // An empty or absent id stops here, before any thread is started.
                if (TextUtils.isEmpty(id)) {
                    return;
                }
                // The stored-user lookup runs off the main thread. When no user is stored for the
                // id, an empty User is sent instead, because RxJava 2 rejects null items.
                Observable.create((ObservableOnSubscribe<User>) e -> {
                    User user = UserStoreHelper.getUserById(id, false, false);
                    if (user == null) {
                        user = new User();
                    }
                    e.onNext(user);
                }).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MentionUserObserver(this));
            }
        }
    }
}
