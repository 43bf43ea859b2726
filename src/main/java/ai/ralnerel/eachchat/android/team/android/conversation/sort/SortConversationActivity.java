/*
 * Shows the pinned conversations in a list the user can reorder by long-press drag, and stores the
 * new order. Data is loaded off the main thread into the adapter, and the adapter, touch callback
 * and helper are wired so that the end of every drag calls save. Saving writes each item's list
 * index as its sort position on a single background thread. It then announces the change over
 * EventBus and marks the screen so that finishing announces it once more. Views are bound in
 * onCreate and released in onDestroy.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.sort;

import ai.ralnerel.eachchat.android.base.bean.team.ConversationBean;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.team.ConversationStoreHelper;
import ai.ralnerel.eachchat.android.base.ui.BaseActivity;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.team.android.event.UpdateDataEvent;
import ai.ralnerel.eachchat.android.team.android.team.home.bean.TopConversationBean;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralnerel.ai.team.R;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SortConversationActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private Unbinder unbinder;
    private SortConversationAdapter adapter;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Set only after a successful save; finish posts a second refresh event when it is true.
     */
    private boolean needRefresh = false;

    /**
     * Opened for a result from a fragment; requestCode comes back to that fragment when this
     * screen finishes.
     */
    public static void start(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), SortConversationActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sort_conversation);
        // Views must be bound before initTitleBar and initView use titleBar and recyclerView.
        unbinder = ButterKnife.bind(this);
        initTitleBar();
        initView();
        initData();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void initTitleBar() {
        titleBar.setCenterTitleRes(R.string.top_discussion)
                .setLeftClickListener(view -> {
                    VdsAgent.lambdaOnClick(view);
                    onBackPressed();
                });
    }

    private void initView() {
        // 拖拽结束后保存排序
        adapter = new SortConversationAdapter(() -> {
            save();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    private void initData() {
        // The store read runs on a new thread; a null result becomes an empty list, so the adapter
        // always receives a list.
        Observable.create((ObservableOnSubscribe<List<TopConversationBean>>) emitter -> {
            List<ConversationBean> topConversationBeans = ConversationStoreHelper.getTopConversations();
            List<TopConversationBean> topConversations = new ArrayList<>();
            if (topConversationBeans != null) {
                for (ConversationBean conversationBean : topConversationBeans) {
                    topConversations.add(new TopConversationBean(conversationBean));
                }
            }
            emitter.onNext(topConversations);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<List<TopConversationBean>>() {
                    @Override
                    public void onNext(List<TopConversationBean> channelList) {
                        // Results that arrive after the screen started closing are dropped instead
                        // of touching the adapter.
                        if (isFinishing()) {
                            return;
                        }
                        adapter.setNewData(channelList);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void finish() {
        super.finish();
        if (needRefresh) {
            EventBus.getDefault().post(new UpdateDataEvent("updateTeam"));
        }
    }

    private void save() {
        // Copies the current order on the main thread so later drags cannot change the list while
        // it is being written.
        final List<TopConversationBean> items = new ArrayList<>(adapter.getData());
        // The single scheduler runs saves one after another, so a quick second drag is written
        // after the first. For items [A, B, C] the calls are A at 0, B at 1, C at 2; an empty list
        // writes nothing and reports false, so no event is posted.
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            boolean isSuccess = items.size() != 0;
            for (int i = 0; i < items.size(); i++) {
                ConversationStoreHelper.saveSortConversation(items.get(i), i);
            }
            emitter.onNext(isSuccess);
        }).subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        if (isFinishing()) {
                            return;
                        }
                        if (result) {
                            EventBus.getDefault().post(new UpdateDataEvent("updateTeam"));
                            needRefresh = true;
                        }
                    }
                });
    }
}
