/*
 * Lets the user tick recent group chats and returns the ticked ids. start copies the caller's ids
 * into the intent, and init reads them into groupIds. init then loads up to 100 recent groups on
 * an IO thread and shows them on the main thread, each with a checked icon when its id is in
 * groupIds. A tap toggles that id and redraws only that row. Confirming sends the whole list back
 * under the same key. Leaving through the title bar's back action finishes without setting a
 * result.
 */
package ai.ralnerel.eachchat.android.select.group;

import app.backup.prefs.BaseCompatActivity;
import app.backup.prefs.ContentLayout;
import app.chat.store.GroupStore;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Picks group chats for the message search's group filter: the recent groups with a check each;
 * confirming returns the checked ids under "key_group_ids".
 */
@ContentLayout(R.layout.select_group_activity)
public class SelectGroupActivity extends BaseCompatActivity {

    public TitleBar titleBar;
    public RecyclerView groupList;
    public View confirmView;

    /**
     * The shared selection. The adapter reads it to draw checks, the click listener changes it,
     * and onClickConfirm returns it. Toggling keeps each id at most once.
     */
    public ArrayList<String> groupIds;

    public BaseQuickAdapter<Group, BaseViewHolder> adapter;

    public static void start(Activity activity, List<String> groupIds, int requestCode) {
        Intent intent = new Intent(activity, SelectGroupActivity.class);
        // A null list is sent as an empty one. Other lists are copied into an ArrayList, the type
        // the extra requires.
        intent.putStringArrayListExtra("key_group_ids", groupIds == null ? new ArrayList<>() : new ArrayList<>(groupIds));
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void init() {
        groupIds = getIntent().getStringArrayListExtra("key_group_ids");
        // Covers a launch without the extra, so later contains, remove and add calls have a list.
        if (groupIds == null) groupIds = new ArrayList<>();
        titleBar.setCenterTitleRes(R.string.search_group_chat).setLeftClickListener(v -> finish());
        adapter = new BaseQuickAdapter<Group, BaseViewHolder>(R.layout.select_group_item) {
            @Override
            protected void convert(BaseViewHolder helper, Group item) {
                helper.setText(R.id.tv_name, item.getGroupName())
                        .setImageResource(R.id.check_view, groupIds.contains(item.getGroupId())
                                ? R.mipmap.select_contacts_checked : R.mipmap.select_contacts_nocheck);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            String id = adapter.getItem(position).getGroupId();
            // remove returns true when the id was ticked, which unticks it; otherwise the id is
            // added. For example, [a] becomes [] after tapping a, then [b] after tapping b.
            if (!groupIds.remove(id)) groupIds.add(id);
            adapter.notifyItemChanged(position);
        });
        groupList.setLayoutManager(new LinearLayoutManager(this));
        groupList.setAdapter(adapter);
        // The query runs off the main thread. The emitter emits once and never completes, and an
        // error is only printed.
        Observable.<List<Group>>create(emitter -> emitter.onNext(GroupStore.listRecentGroups(100, false)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(groups -> {
                    // Skips updating the list once the activity is finishing.
                    if (!isFinishing()) adapter.setNewData(groups);
                }, Throwable::printStackTrace);
    }

    /**
     * Returns the current list even when nothing was changed.
     */
    public void onClickConfirm(View view) {
        Intent data = new Intent();
        data.putStringArrayListExtra("key_group_ids", groupIds);
        setResult(RESULT_OK, data);
        finish();
    }
}
