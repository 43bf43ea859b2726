/*
 * Shows the published messages of one channel, whose id comes in the launching intent. The channel
 * is read from the store on a new thread. init then builds the title bar, the list and its paging
 * listeners, and asks the model for the first page. Model results return through initData and
 * addNewData: pull-down results are inserted at the top and load-more results are appended at the
 * end. EventBus events and activity results keep the header, the publish button and the list in
 * step with changes made elsewhere. The publish button is visible only when the current user is
 * the channel owner or is in its manager list.
 */
package ai.ralnerel.eachchat.android.channel.publish;

import app.resources.AppGlobals;
import ai.ralnerel.eachchat.android.base.bean.channel.ChannelBean;
import ai.ralnerel.eachchat.android.base.bean.channel.PublishMessage;
import ai.ralnerel.eachchat.android.base.event.ChannelDataChangeEvent;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.channel.ChannelStoreHelper;
import ai.ralnerel.eachchat.android.base.ui.ModuleActivity;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import com.getbase.floatingactionbutton.FloatingActionButton;
import app.ui.widget.LoadMoreFooterView;
import app.popup2.FloatMenuItem;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.channel.event.UpdateChannelMsgEvent;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.ralnerel.ai.channel.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublishMessageActivity extends ModuleActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.channel_keyboard)
    ChannelKeyboard channelKeyboard;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.publish_message_fb)
    FloatingActionButton floatingActionButton;

    /**
     * Created in init only after the channel passes its checks, so it stays null if the activity
     * closes early.
     */
    private PublishMessageModel model;
    private PublishMessageAdapter adapter;

    private List<FloatMenuItem> items;

    /**
     * Request codes that onActivityResult uses to tell a newly published message from an edited
     * one.
     */
    private static final int PUBLISH_MESSAGE_REQ_ID = 666;
    private static final int EDIT_MESSAGE_REQ_ID = 667;

    /**
     * Set by init and replaced by onChannelUpdate; it is null until the background load delivers,
     * and the event handlers bail out while it is null.
     */
    private ChannelBean channel;

    private boolean isOwner;
    /**
     * In init this is computed only when the user is not the owner, so for an owner it keeps its
     * default false until onChannelUpdate recomputes it.
     */
    private boolean isManager;

    /**
     * The id is stored under "key_channel_id", which onCreate reads back; a missing or empty id
     * makes the activity close at once.
     */
    public static void start(Context context, String channelId) {
        Intent intent = new Intent(context, PublishMessageActivity.class);
        intent.putExtra("key_channel_id", channelId);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_message;
    }

    @Override
    public void onCreate() {
        // Without an intent or a channel id there is nothing to load, so the activity finishes
        // before any store lookup.
        if (getIntent() == null) {
            finish();
            return;
        }
        String channelId = getIntent().getStringExtra("key_channel_id");
        if (TextUtils.isEmpty(channelId)) {
            finish();
            return;
        }
        // The store lookup runs off the main thread. A missing channel is replaced by an empty
        // ChannelBean because RxJava 2 does not allow null in onNext.
        Observable<ChannelBean> observable = Observable.create(emitter -> {
            ChannelBean channel = ChannelStoreHelper.getChannel(channelId);
            if (channel == null) {
                channel = new ChannelBean();
            }
            emitter.onNext(channel);
        });
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<ChannelBean>(){
                    @Override
                    public void onNext(ChannelBean value) {
                        init(value);
                        // The empty bean substituted above has no channel id, so a channel not
                        // found in the store ends here with the error toast and finish.
                        if (value == null || TextUtils.isEmpty(value.getChannelId())) {
                            ToastUtil.showError(PublishMessageActivity.this,R.string.unsub_error);
                            finish();
                        }
                    }
                });
    }

    public void init(ChannelBean channel) {
        if (channel == null) {
            return;
        }
        this.channel = channel;
        // A deleted or unsubscribed channel closes the screen before the model or any listener is
        // created.
        if (channel.isDelFlag() || !channel.isSubFlag()) {
            ToastUtil.showError(PublishMessageActivity.this,R.string.unsub_error);
            finish();
            return;
        }
        this.model = new PublishMessageModel(this, channel.getChannelId());
        updateTitle();
        titleBar.setSubTitleSize(13)
                .setSubTitleColor(R.color.hint_text_color)
                .addAction(new TitleBar.IconAction(R.mipmap.ic_more) {
                    @Override
                    public void onAction(View view) {
                        ManagerChannelActivity.start(PublishMessageActivity.this,channel.getChannelId());
                    }
                });
        isOwner = TextUtils.equals(channel.getOwner(), AppGlobals.getUserId());
        if (isOwner) {
            floatingActionButton.setVisibility(View.VISIBLE);
        } else {
            // A null manager list counts as having no managers.
            isManager = channel.getManagerUserIds() != null && channel.getManagerUserIds().contains(AppGlobals.getUserId());
            if (isManager) {
                floatingActionButton.setVisibility(View.VISIBLE);
            } else {
                floatingActionButton.setVisibility(View.GONE);
            }
        }
        titleBar.setLeftClickListener(v -> onBackPressed());
        adapter = new PublishMessageAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        ClassicsHeader classicsHeader = findViewById(R.id.classicHeader);
        classicsHeader.setEnableLastTime(false);
        // Pull-down refresh is refused while a load-more is running, and is finished at once so
        // the header does not keep spinning. Otherwise it passes isFooter false and the first
        // item's timestamp (0 for an empty list), and the reply comes back through addNewData.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (adapter.isLoading()) {
                refreshLayout.finishRefresh();
                return;
            }
            long timeStamp = adapter.getData().size() > 0 ? adapter.getData().get(0).getTimestamp() : 0L;
            model.getMessage(false,timeStamp);
        });
        adapter.setLoadMoreView(new LoadMoreFooterView());
        // Load-more is ignored while a refresh runs. It passes isFooter true and the last item's
        // timestamp, and the reply comes back through addNewData.
        adapter.setOnLoadMoreListener(() -> {
            if (refreshLayout.isRefreshing()) {
                return;
            }
            long timeStamp = adapter.getData().size() > 0 ? adapter.getData().get(adapter.getData().size() - 1).getTimestamp() : 0L;
            model.getMessage(true,timeStamp);
        }, recyclerView);
        // Paging stays off until initData has seen at least a full page, so a short first page
        // never triggers load-more.
        adapter.setEnableLoadMore(false);
        // The child view is the row root that the adapter registers for clicks; the tap opens the
        // detail screen for that message.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            PublishMessage message = (PublishMessage) adapter.getData().get(position);
            PublishDetailActivity.start(this, message.getSequenceId(), message.getChannelId(),channel.getChannelName());
        });
        // The first load is requested last because its result goes through initData, which needs
        // the adapter built above.
        model.initMessage();
    }

    /**
     * Enables load-more once the list holds PAGE_COUNT or more items. With exactly PAGE_COUNT
     * items it turns on; with one fewer it stays off. A null list adds nothing but still runs the
     * check.
     */
    public void initData(List<PublishMessage> data) {
        if (data != null) {
            adapter.addData(data);
        }
        if (adapter.getData().size() >= PublishMessageModel.PAGE_COUNT) {
            adapter.setEnableLoadMore(true);
        }
    }

    /**
     * For footer pages, only a full page keeps load-more open; a short or null page calls
     * loadMoreEnd, which stops further paging. Header pages stop the refresh animation and insert
     * at position 0.
     */
    public void addNewData(boolean isFooter, List<PublishMessage> data) {
        // Model replies can arrive after the activity has started finishing, so they are dropped
        // then.
        if (isFinishing()) return;
        if (isFooter) {
            if (data != null) {
                adapter.addData(data);
            }
            if (data != null && data.size() >= PublishMessageModel.PAGE_COUNT) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        } else {
            refreshLayout.finishRefresh();
            if (data != null) {
                adapter.addData(0, data);
            }
        }
    }

    // Remembers the raw position of the last touch-down.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            point.x = (int) ev.getRawX();
            point.y = (int) ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Reacts only to changes of the channel shown here. It replaces the bean, rebuilds the title,
     * and recomputes both roles. Unlike init, isManager is recomputed here even when the user is
     * the owner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChannelUpdate(ChannelDataChangeEvent event) {
        if (isFinishing()) return;
        if (event.getChannel() == null) return;
        if (channel == null || !TextUtils.equals(event.getChannel().getChannelId(), channel.getChannelId())) return;
        channel = event.getChannel();
        updateTitle();
        isOwner = TextUtils.equals(channel.getOwner(), AppGlobals.getUserId());
        isManager = channel.getManagerUserIds() != null && channel.getManagerUserIds().contains(AppGlobals.getUserId());
        if (isOwner || isManager) {
            floatingActionButton.setVisibility(View.VISIBLE);
        } else {
            floatingActionButton.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChannelMsgUpdate(UpdateChannelMsgEvent event) {
        if (isFinishing()) return;
        if (channel == null) return;
        if (!TextUtils.equals(event.getChannelId(), channel.getChannelId()))  return;
        // While a pull-down refresh runs, the event is dropped rather than queued.
        if (refreshLayout.isRefreshing()) {
            return;
        }
        // Reads from the database, off the main thread, the messages relative to the first item's
        // timestamp (0 when the list is empty). Any results are inserted at the top and the list
        // scrolls there; an empty result changes nothing.
        long timestamp = adapter.getData().size() > 0 ? adapter.getData().get(0).getTimestamp() : 0;
        Observable<List<PublishMessage>> observable = Observable.create(emitter -> {
            List<PublishMessage> datas = model.getPublishMessageFromDB(false,timestamp);
            if (datas == null) {
                datas = new ArrayList<>();
            }
            emitter.onNext(datas);
        });
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<List<PublishMessage>>() {

                    @Override
                    public void onNext(List<PublishMessage> list) {
                        if (isFinishing()) return;
                        if (list.size() > 0) {
                            adapter.addData(0, list);
                            recyclerView.scrollToPosition(0);
                        }
                    }
                });
    }


    /**
     * The subtitle count is 1 plus the sizes of the user and manager lists; for example, 3 users
     * and 2 managers give 6. A null list adds nothing.
     */
    private void updateTitle() {
        int count = 1;
        if (channel.getUserIds() != null) {
            count += channel.getUserIds().size();
        }
        if (channel.getManagerUserIds() != null) {
            count += channel.getManagerUserIds().size();
        }
        titleBar.setCenterTitle(channel.getChannelName())
                .setSubTitle(String.format(getString(R.string.person_sub), count));
    }

    /**
     * Called by the adapter before it opens a tapped link.
     */
    public void reset() {
        channelKeyboard.reset();
    }

    /**
     * Only a RESULT_OK with data is handled. A published message is inserted at the top and the
     * list scrolls to it. An edited message replaces the item that indexOf finds, which depends on
     * PublishMessage.equals. If no equal item exists, nothing is replaced, but the list is still
     * redrawn.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (isFinishing()) return;
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            PublishMessage message = (PublishMessage) data.getSerializableExtra("key_message");
            if (requestCode == PUBLISH_MESSAGE_REQ_ID) {
                adapter.addData(0, message);
                adapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(0);
            } else if (requestCode == EDIT_MESSAGE_REQ_ID) {
                int index = adapter.getData().indexOf(message);
                if (index >= 0) {
                    adapter.getData().set(index, message);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Opens the editor with no message; the outcome returns to onActivityResult under
     * PUBLISH_MESSAGE_REQ_ID.
     */
    @OnClick(R.id.publish_message_fb)
    public void postMessage(View view) {
        EditMessageActivity.start(this, null, channel.getChannelId(), PUBLISH_MESSAGE_REQ_ID);
    }

    /**
     * Removes the first list item equal to the deleted message; an unknown message leaves the list
     * untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteMessageEvent(DeleteMessageEvent event) {
        if (isFinishing()) return;
        if (event.getMessage() == null) {
            return;
        }
        PublishMessage message = event.getMessage();
        int index = adapter.getData().indexOf(message);
        if (index >= 0) {
            adapter.remove(index);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces an equal item in place and redraws only that row, so the rest of the list keeps its
     * state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditMessage(EditChannelMessageEvent event) {
        if (isFinishing()) return;
        if (event.getMessage() == null) {
            return;
        }
        PublishMessage message = event.getMessage();
        int index = adapter.getData().indexOf(message);
        if (index >= 0) {
            adapter.getData().set(index, message);
            adapter.notifyItemChanged(index);
        }
    }
}
