/*
 * Lists the channels returned by ChannelStoreHelper.getAllChannelByTop(true) vertically, and the
 * user reorders them by long-press drag. The adapter receives save as its DragListener, so each
 * finished drag writes the whole current order to the store on a background thread. A save that
 * stored anything sets needRefresh, and finish then posts an UpdateChannelEvent on the default
 * EventBus.
 */
package ai.ralnerel.eachchat.android.channel.sort;

import ai.ralnerel.eachchat.android.base.bean.channel.ChannelBean;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.channel.ChannelStoreHelper;
import ai.ralnerel.eachchat.android.base.ui.ModuleActivity;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.channel.event.UpdateChannelEvent;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralnerel.ai.channel.R;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SortChannelActivity extends ModuleActivity {
    /**
     * Set only on the main thread after a non-empty save completes, and read in finish.
     */
    private boolean needRefresh;

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private SortChannelAdapter adapter;
    private ItemTouchHelper itemTouchHelper;

    /**
     * Launches this screen with no extras.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, SortChannelActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sort_channel;
    }

    @Override
    public void onCreate() {
        titleBar.setCenterTitleRes(R.string.top_channel)
                .setLeftClickListener(v -> {
                    VdsAgent.lambdaOnClick(v);
                    onBackPressed();
                });
        SortChannelActivity activity = this;
        // save matches DragListener's single method, so this reference runs each time a drag ends.
        adapter = new SortChannelAdapter(activity::save);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        // Attaching the callback is what enables long-press dragging on the list.
        itemTouchHelper.attachToRecyclerView(recyclerView);
        // The list loads on a new thread and is delivered on the main thread; a null result
        // becomes an empty list, so setNewData always receives a list.
        Observable.create((ObservableOnSubscribe<List<ChannelBean>>) emitter -> {
            List<ChannelBean> list = ChannelStoreHelper.getAllChannelByTop(true);
            emitter.onNext(list == null ? new ArrayList<>() : list);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<List<ChannelBean>>() {
                    @Override
                    public void onNext(List<ChannelBean> obj) {
                        // Skips touching views if the screen is already closing when the load
                        // finishes.
                        if (isFinishing()){
                            return;
                        }
                        adapter.setNewData(obj);
                    }
                });
    }

    private void save(){
        // The list is copied on the main thread, so the background loop walks a fixed order even
        // if another drag changes the adapter's list meanwhile.
        List<ChannelBean> snapshot = new ArrayList<>(adapter.getData());
        // Schedulers.single runs saves one after another, so a later drag's save cannot interleave
        // with an earlier one. Each channel is stored with its index: for [A, B, C] the calls are
        // (A,0), (B,1), (C,2). An empty list emits false and stores nothing.
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            boolean change = false;
            if (snapshot.size() == 0){
                emitter.onNext(change);
            }else{
                for (int i = 0; i < snapshot.size(); i++){
                    ChannelBean channelBean = snapshot.get(i);
                    ChannelStoreHelper.saveSortChannel(channelBean, i);
                }
                change = true;
                emitter.onNext(change);
            }
        }).subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean obj) {
                        // A result that arrives while the screen is finishing is dropped, leaving
                        // needRefresh unchanged.
                        if (isFinishing()){
                            return;
                        }
                        if (obj){
                            needRefresh = true;
                        }
                    }
                });
    }

    @Override
    public void finish() {
        // The event is posted after super.finish(), and only if some save completed before the
        // screen began finishing.
        super.finish();
        if (needRefresh){
            EventBus.getDefault().post(new UpdateChannelEvent());
        }
    }
}
