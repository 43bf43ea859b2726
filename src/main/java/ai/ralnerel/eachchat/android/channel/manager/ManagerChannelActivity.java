/*
 * Lists every channel in the local store so the user can flip each one's hide flag or open a
 * per-channel menu. The list is read from ChannelStoreHelper on a new thread and handed to
 * ManagerChannelAdapter on the main thread. A tap on the more icon opens ChannelMoreDialog, whose
 * setTop, subscribe and deleteChannel callbacks update rows here. Any other child tap sends a hide
 * request. Each change sets needRefresh, and finish() then posts a channel-less
 * UpdateChannelEvent. UpdateChannelEvents that carry a channel replace the matching row in place.
 */
package ai.ralnerel.eachchat.android.channel.manager;

import ai.ralnerel.eachchat.android.base.bean.channel.ChannelBean;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.channel.ChannelStoreHelper;
import ai.ralnerel.eachchat.android.base.ui.ModuleActivity;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.channel.dialog.ChannelMoreDialog;
import ai.ralnerel.eachchat.android.channel.event.UpdateChannelEvent;
import ai.ralnerel.eachchat.android.channel.service.Service;
import ai.ralnerel.eachchat.android.channel.service.bean.HideInput;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ralnerel.ai.channel.R;
import com.ralnerel.ai.channel.R2;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen holding the channel rows. The needRefresh flag accumulates across all edits made while
 * the screen is open.
 */
public class ManagerChannelActivity extends ModuleActivity {
    private ManagerChannelAdapter adapter;

    @BindView(R2.id.recycler_view) RecyclerView recyclerView;
    @BindView(R2.id.title_bar) TitleBar titleBar;

    /**
     * Set after any successful change on this screen. It is read only in finish(), to decide
     * whether to broadcast a general UpdateChannelEvent.
     */
    private boolean needRefresh;

    /**
     * Launches through the fragment so the result goes back to that fragment with the given
     * request code. No extras are passed, because the screen reads every channel from the local
     * store itself.
     */
    public static void start(Fragment fragment, int request) {
        Intent intent = new Intent(fragment.getContext(), ManagerChannelActivity.class);
        fragment.startActivityForResult(intent, request);
    }

    @Override
    public void onCreate() {
        // initView must run before initData, because the data observer writes into the adapter
        // that initView creates.
        initTitleBar();
        initView();
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manager_channel;
    }

    private void initTitleBar() {
        titleBar.setCenterTitleRes(R.string.manager_channel);
        titleBar.setLeftClickListener(v -> onBackPressed());
    }

    private void initData() {
        // A null store result becomes an empty list, so setNewData always gets a non-null list.
        // The emitter sends one onNext and never completes, which is all the observer needs.
        Observable.create((ObservableOnSubscribe<List<ChannelBean>>) emitter -> {
            List<ChannelBean> list = ChannelStoreHelper.getAllChannel();
            if (list == null) {
                list = new ArrayList<>();
            }
            emitter.onNext(list);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<List<ChannelBean>>() {
                    @Override
                    public void onNext(List<ChannelBean> channelBeans) {
                        adapter.setNewData(channelBeans);
                    }
                });
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ManagerChannelAdapter();
        recyclerView.setAdapter(adapter);

        // Only child views registered with addOnClickListener in the adapter's convert reach this
        // handler, namely the select and more icons.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // The position comes from the adapter, so an index with no item yields null and
                // the tap is dropped.
                ChannelBean channelBean = (ChannelBean) adapter.getItem(position);
                if (channelBean == null) {
                    return;
                }
                // The more icon opens the menu. Every other registered child, which in the adapter
                // is only the select icon, toggles hiding.
                if (id == R.id.more_iv) {
                    ChannelMoreDialog.showMoreDialog(ManagerChannelActivity.this, channelBean, new ChannelMoreDialog.CallBack() {
                        @Override
                        public void setTop(ChannelBean updateChannel) {
                            // The dialog may report back after the screen has started closing; the
                            // early return keeps the finished screen's UI untouched.
                            if (isFinishing()) {
                                return;
                            }
                            EventBus.getDefault().post(new UpdateChannelEvent(updateChannel));
                            dismissLoading();
                            needRefresh = true;
                        }

                        @Override
                        public void subscribe(ChannelBean channelBean, boolean isSubscribe) {
                            // Only an unsubscribe removes the row, since a subscribed channel is
                            // already listed. List.remove matches the row through ChannelBean's
                            // equals.
                            if (!isSubscribe) {
                                // recyclerView.getAdapter() returns the same ManagerChannelAdapter
                                // that initView installed.
                                ManagerChannelAdapter adapter = (ManagerChannelAdapter) recyclerView.getAdapter();
                                adapter.getData().remove(channelBean);
                                adapter.notifyDataSetChanged();
                                needRefresh = true;
                            }
                        }

                        @Override
                        public void deleteChannel(ChannelBean channelBean) {
                            adapter.getData().remove(channelBean);
                            adapter.notifyDataSetChanged();
                            needRefresh = true;
                        }
                    });
                } else {
                    setHide(channelBean, position);
                }
            }
        });
    }

    /**
     * Sends the inverse of the row's current hide flag. On success, the channel the server returns
     * is written to the local store inside map on the worker thread, before the main thread sees
     * the response. The in-memory row is then flipped rather than replaced, and only its position
     * is redrawn. Example: a row with hideFlag false sends true, and after success its icon
     * changes to circle_not_choose_icon. A failure shows the server message, or the network error
     * when the message is empty.
     */
    private void setHide(ChannelBean channelBean, int position) {
        HideInput input = new HideInput();
        input.setChannelId(channelBean.getChannelId());
        input.setHideFlag(!channelBean.isHideFlag());
        Service.getChannelService()
                .setHide(input)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<Response<ChannelBean, Object>, Response<ChannelBean, Object>>() {
                    @Override
                    public Response<ChannelBean, Object> apply(Response<ChannelBean, Object> response) throws Exception {
                        if (response.isSuccess() && response.getObj() != null) {
                            ChannelStoreHelper.insert(response.getObj());
                        }
                        return response;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response<ChannelBean, Object>>() {
                    @Override
                    public void onNext(Response<ChannelBean, Object> response) {
                        if (isFinishing()) {
                            return;
                        }
                        dismissLoading();
                        if (response.isSuccess()) {
                            // Flipping the same object again makes it match the value that was
                            // sent. The position is the index captured when the row was tapped.
                            channelBean.setHideFlag(!channelBean.isHideFlag());
                            adapter.notifyItemChanged(position);
                            needRefresh = true;
                        } else {
                            if (!TextUtils.isEmpty(response.getMessage())) {
                                ToastUtil.showError(ManagerChannelActivity.this, response.getMessage());
                            } else {
                                ToastUtil.showError(ManagerChannelActivity.this, R.string.network_error);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isFinishing()) {
                            return;
                        }
                        dismissLoading();
                        ToastUtil.showError(ManagerChannelActivity.this, R.string.network_error);
                    }
                });
    }

    /**
     * super.finish() runs first, so the broadcast below carries no channel. This class's own
     * onUpdate ignores a channel-less event.
     */
    @Override
    public void finish() {
        super.finish();
        if (needRefresh) {
            EventBus.getDefault().post(new UpdateChannelEvent());
        }
    }

    /**
     * Replaces the first row whose channel id matches the event's channel. The scan runs on the main
     * thread, and the redraw happens on the main thread only when a row was replaced.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdate(UpdateChannelEvent event) {
        if (isFinishing()) {
            return;
        }
        // Events without a channel, such as the one finish() posts, have nothing to merge into the
        // list.
        if (event.getChannel() == null) {
            return;
        }
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            boolean updateUI = false;
            // Example: rows [a, b, c] and an event for b's id replace index 1 with the event's
            // object and stop. If no id matches, updateUI stays false and nothing is redrawn.
            for (int i = 0; i < adapter.getData().size(); i++) {
                ChannelBean channelBean = adapter.getItem(i);
                if (channelBean != null) {
                    if (TextUtils.equals(channelBean.getChannelId(), event.getChannel().getChannelId())) {
                        updateUI = true;
                        adapter.getData().set(i, event.getChannel());
                        break;
                    }
                }
            }
            emitter.onNext(updateUI);
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean updateUI) {
                        if (isFinishing()) {
                            return;
                        }
                        if (updateUI) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
