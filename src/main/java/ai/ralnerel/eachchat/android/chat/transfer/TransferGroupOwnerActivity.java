/*
 * Lets the group owner hand ownership to another member. init reads the group id from the intent
 * and loads the members on an IO thread, dropping the owner and sorting the rest, then passes the
 * list to UsersObserver on the main thread. A row click or a contact picked from another screen
 * leads to a confirmation dialog, and confirming sends the transfer request and updates the local
 * group store on success. ownerId is written by the background load and read in initTitleBar, so
 * the title bar check needs the load to have run first.
 */
package ai.ralnerel.eachchat.android.chat.transfer;

import ai.ralnerel.eachchat.android.base.db.UserCache;
import app.contacts.store.UserStoreHelper;
import ai.ralnerel.eachchat.android.chat.room.member.StickyHeaderDecoration;
import app.backup.prefs.BaseCompatActivity;
import app.backup.prefs.ContentLayout;
import app.util.ToastUtils2;
import app.transfer.owner.UsersObserver;
import app.transfer.owner.SelectContactsClickListener;
import app.transfer.owner.IndexSelectListener;
import app.transfer.owner.SelectedUserObserver;
import app.transfer.owner.TransferResultObserver;
import app.transfer.owner.ContactsAdapter;
import app.backup.prefs.AlertDialogBuilder;
import app.chat.store.GroupStore;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.api.ApiService;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.ui.view.IndexView;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@ContentLayout(R.layout.activity_transfer_group_owner)
public class TransferGroupOwnerActivity extends BaseCompatActivity {
    public TitleBar titleBar;
    public RecyclerView recyclerView;
    public IndexView mIndexView;
    public TextView mIndexTV;
    /**
     * Taken from the "group_id" extra that start puts into the intent; an empty value ends the
     * activity in init.
     */
    public String groupId;
    /**
     * Passed to the adapter in initRecyclerView; the background load in init emits its own local
     * list to the observer rather than writing this field.
     */
    public List<User> users;
    public ContactsAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Set on the IO thread while loading and later compared with the signed-in user's id to decide
     * whether this screen may be used.
     */
    public String ownerId;

    @Override
    public void init() {
        groupId = getIntent().getStringExtra("group_id");
        if(TextUtils.isEmpty(groupId)) {
            finish();
            return;
        }

        // Shows a loading indicator with a text before the asynchronous member lookup starts.
        show2(getString(R.string.loading));
        // Load the group's members in the background, leaving out the current owner
        Observable
                .<List<User>>create(e -> {
                    Group group  = GroupStore.findGroup(groupId);
                    List<User> users = null;
                    if(group != null) {
                        // If the group is not found, ownerId stays unset and the list below falls
                        // back to an empty one.
                        ownerId = group.getOwner();
                        users = UserStoreHelper.getUsersByIdsWithOwnerFirst(group.getUserIds(), ownerId);
                    }
                    // An empty list is emitted in place of null, since an RxJava 2 emitter refuses
                    // null values.
                    if(users == null) users = new ArrayList<>();
                    User owner = new User();
                    owner.setId(ownerId);
                    // The probe user carries only the owner's id, so this removal works only if
                    // User equality compares ids.
                    users.remove(owner);
                    // Sorting uses User's natural order, which section headers and the letter
                    // index can then follow.
                    Collections.sort(users);
                    e.onNext(users);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UsersObserver(this));
    }

    public void initTitleBar() {
        titleBar.setCenterTitleRes(R.string.transfer_group_owner)
                .setLeftClickListener(v -> finish())
                .addAction(new SelectContactsClickListener(this, R.mipmap.ic_search));

        String userId = UserCache.getUserId();
        // A null ownerId never equals a real user id, so until the load has set it every caller is
        // treated as a non-owner and the screen closes.
        boolean isOwner = TextUtils.equals(userId, this.ownerId);
        if(!isOwner) {
            ToastUtils2.show(this, R.string.transfer_group_owner_no_permission);
            finish();
            return;
        }
    }

    public void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Each row's tag is expected to hold its User; clicks on rows with any other tag are
        // ignored.
        adapter = new ContactsAdapter(this, (v) -> {
            Object tag = v.getTag();
            if(tag instanceof User) {
                showConfirmDialog((User) tag);
            }
        });
        recyclerView.setAdapter(adapter);

        adapter.setUsers(users);
        recyclerView.addItemDecoration(new StickyHeaderDecoration(adapter));
        // The side letter index reports its changes to IndexSelectListener, which takes this
        // activity.
        mIndexView.setOnCharIndexChangedListener(new IndexSelectListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK && data != null){
            // Request code 100 identifies the result of the contact picker; other codes and
            // cancelled results are ignored.
            if(requestCode == 100){
                final String userId = data.getStringExtra("KEY_USER_ID");
                if(TextUtils.isEmpty(userId)) return;
                Observable.<User>create(emitter -> {
                    User selUser = UserStoreHelper.getUserById(userId, false, false);
                    // An unknown id still yields a blank User, so SelectedUserObserver always
                    // receives a value instead of an error.
                    if(selUser == null){
                        selUser = new User();
                    }
                    emitter.onNext(selUser);
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SelectedUserObserver(this));
            }
        }
    }

    public final void showConfirmDialog(User user) {
        // A null user opens no dialog.
        if(user == null) return;
        AlertDialogBuilder builder = new AlertDialogBuilder(this).build()
                .setTitle(R.string.transfer_group_owner)
                .setMessage(String.format(getString(R.string.confirm_transfer_group_owner), user.getName()));
        builder.setPositiveButtonColor(R.color.send_btn_color);

        // Only the confirm button starts the transfer; cancel just closes the dialog.
        builder.setPositiveButton(R.string.confirm, dialog -> {
            transferOwner(user);
        });
        builder.setNegativeButton(R.string.cancel, null)
                .show();
    }

    public final void transferOwner(User user) {
        // For example, groupId "g1" and target "u2" send the body {"groupId": "g1", "toUserId":
        // "u2"}.
        Map<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("toUserId", user.getId());
        show2("");
        ApiService.getGroupService().transferGroup(params)
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    // Keep the local group record in step with the server
                    if(response.isSuccess()) {
                        // This map step sits before observeOn, so the local store write runs on
                        // the IO thread and only after a successful response.
                        GroupStore.updateOwner(groupId, user.getId());
                    }
                    return response;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TransferResultObserver(this));
    }


    /**
     * Callers supply the group id here; without it init finishes the activity at once.
     */
    public static void start(Context context, String groupId) {
        Intent intent = new Intent(context, TransferGroupOwnerActivity.class);
        intent.putExtra("group_id", groupId);
        context.startActivity(intent);
    }
}
