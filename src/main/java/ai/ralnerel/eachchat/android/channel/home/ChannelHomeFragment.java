/*
 * Shows the channel home screen: a title bar with search and a more menu, and a list of pinned
 * channels followed by the other visible channels, or an empty view when there are none.
 * onViewCreated sets up the title bar, then the adapter, then loads data; initData reads the store
 * on a new thread and hands the built list to the adapter on the main thread. The same reload runs
 * after pinning from a row menu and on each UpdateChannelEvent not flagged to skip it, received
 * through EventBus between onCreate and onDestroy.
 */
package ai.ralnerel.eachchat.android.channel.home;

import ai.ralnerel.eachchat.android.base.bean.channel.ChannelBean;
import ai.ralnerel.eachchat.android.base.event.SlideMenuEvent;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.channel.ChannelStoreHelper;
import ai.ralnerel.eachchat.android.base.ui.BaseFragment;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import app.ui.widget.MorePopupWindow;
import app.popup2.FloatMenuItem;
import ai.ralnerel.eachchat.android.channel.create.CreateChannelActivity;
import ai.ralnerel.eachchat.android.channel.dialog.ChannelMoreDialog;
import ai.ralnerel.eachchat.android.channel.event.UpdateChannelEvent;
import ai.ralnerel.eachchat.android.channel.manager.ManagerChannelActivity;
import ai.ralnerel.eachchat.android.channel.publish.PublishMessageActivity;
import ai.ralnerel.eachchat.android.channel.search.SearchChannelActivity;
import ai.ralnerel.eachchat.android.channel.sort.SortChannelActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralnerel.ai.channel.R;
import com.ralnerel.ai.channel.R2;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChannelHomeFragment extends BaseFragment {

    @BindView(R2.id.title_bar)
    TitleBar titleBar;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.empty_tv)
    View emptyView;

    /**
     * Request codes for the management and creation screens, both started from this fragment.
     */
    private static final int MANAGER_CHANNEL_CODE = 1;
    private static final int CREATE_CHANNEL_CODE = 2;

    private ChannelHomeAdapter adapter;
    private MorePopupWindow morePopWindow;

    public ChannelHomeFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here and unregistration in onDestroy bound the span in which
        // onUpdateChannelEvent can be called.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_channel, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTitleBar();
        initView();
        // initData must come after initView, because its result callback writes to the adapter
        // created there.
        initData();
    }

    private void initTitleBar() {
        titleBar.setCenterTitleRes(R.string.channel)
                .setLeftTitle(null)
                .setLeftVisible(true).setLeftIcon(R.mipmap.ic_home_top_me).setLeftClickListener(view -> EventBus.getDefault().post(new SlideMenuEvent()));
        titleBar.addAction(new TitleBar.IconAction(R.mipmap.ic_search) {
            @Override
            public void onAction(View view) {
                SearchChannelActivity.start(getContext());
            }
        });
        titleBar.addAction(new TitleBar.IconAction(R.mipmap.ic_more) {
            @Override
            public void onAction(View view) {
                moreBtnClick(view);
            }
        });
    }

    private void moreBtnClick(View view) {
        if (isFinishing()) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        // The popup is built once, on the first tap, with a single menu entry; later taps reuse it
        // and just toggle it.
        if (morePopWindow == null) {
            // The listener ignores which entry was chosen, since the menu holds only the
            // management item.
            morePopWindow = new MorePopupWindow(getActivity(), v -> {
                if (isFinishing()) {
                    return;
                }

                if (getActivity() == null) {
                    return;
                }

                ManagerChannelActivity.start(ChannelHomeFragment.this,MANAGER_CHANNEL_CODE);

                morePopWindow.dismiss();
            });
            List<FloatMenuItem> menuItemList = new ArrayList<>();
            menuItemList.add(new FloatMenuItem(getString(R.string.manager_channel)));
            morePopWindow.setMenuItems(menuItemList);
        }
        morePopWindow.showOrDismiss(view);
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ChannelHomeAdapter();
        recyclerView.setAdapter(adapter);
        // Dispatches on the tapped child: the more button opens the row menu, the title icon opens
        // sorting, and any other registered child, the row root, opens publishing.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.more_iv) {
                // The cast holds because the more button is registered only in channel rows, never
                // in title rows.
                ChannelBean channelBean = ((ChannelWrap)adapter.getItem(position)).getChannelBean();
                ChannelMoreDialog.showHomeDialog(ChannelHomeFragment.this,channelBean, new ChannelMoreDialog.CallBack() {
                    @Override
                    public void setTop(ChannelBean channelBean) {
                        if (isFinishing()) {
                            return;
                        }

                        // Pinning moves a channel between sections, so the whole list is rebuilt
                        // rather than patched.
                        dismissLoading();
                        initData();
                    }

                    @Override
                    public void subscribe(ChannelBean channelBean, boolean sub) {
                        if (sub) {

                        } else {
                            // The row is dropped in place without a reload. The wrapper whose bean
                            // has the same channel id as the bean passed back is removed.
                            for (int i = 0; i < adapter.getData().size(); i++) {
                                Object item = adapter.getData().get(i);
                                if (item instanceof ChannelWrap && ((ChannelWrap) item).getChannelBean() != null
                                        && Objects.equals(((ChannelWrap) item).getChannelBean().getChannelId(), channelBean.getChannelId())) {
                                    adapter.getData().remove(i);
                                    break;
                                }
                            }
                            // A section title stays even when its last channel is removed here; it
                            // disappears only on the next initData.
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void deleteChannel(ChannelBean channelBean) {

                    }
                });
            } else if (id == R.id.title_iv){
                // Only the pinned-section title carries an icon, so this branch is reached from
                // that title alone.
                SortChannelActivity.start(getContext());
            } else {
                // Guards keep a title tap or a wrapper without a bean from opening the publish
                // screen.
                if (!(adapter.getItem(position) instanceof ChannelWrap)) {
                    return;
                }

                ChannelWrap channelWrap = (ChannelWrap)adapter.getItem(position);
                if (channelWrap.getChannelBean() == null) {
                    return;
                }

                PublishMessageActivity.start(getContext(),channelWrap.getChannelBean().getChannelId());

            }
        });
    }

    /**
     * Builds the list as a pinned title with the sort icon, then pinned rows, then a plain title
     * and the rest. For example, 2 pinned and 3 other channels give 7 items: title, 2 rows, title,
     * 3 rows; with no pinned channels the first title is left out as well. The list is emitted
     * once on a new thread and delivered on the main thread.
     */
    final void initData() {
        Observable.create((ObservableOnSubscribe<List<MultiItemEntity>>) emitter -> {
            List<MultiItemEntity> dataList = new ArrayList<>();
            List<ChannelBean> topChannelBeanList = ChannelStoreHelper.getAllChannelByTop(true);
            if (topChannelBeanList != null && topChannelBeanList.size() > 0) {
                dataList.add(new TitleWrap(getString(R.string.top_channel),R.mipmap.conversation_sort_icon));
                for (ChannelBean channelBean : topChannelBeanList) {
                    dataList.add(new ChannelWrap(channelBean,true));
                }
            }

            // This query excludes hidden and pinned channels, so no channel appears in both
            // sections.
            List<ChannelBean> channelBeanList = ChannelStoreHelper.getAllNotHideNotTopChannel();
            if (channelBeanList != null && channelBeanList.size() > 0) {
                dataList.add(new TitleWrap(getString(R.string.channel_list)));
                for (ChannelBean channelBean : channelBeanList) {
                    dataList.add(new ChannelWrap(channelBean,false));
                }
            }
            emitter.onNext(dataList);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<List<MultiItemEntity>>() {
                    @Override
                    public void onNext(List<MultiItemEntity> multiItemEntities) {
                        if (isFinishing()) {
                            return;
                        }

                        // When both queries are empty only visibility changes; the adapter keeps
                        // its old rows, hidden behind the empty view.
                        if (multiItemEntities.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                            adapter.setNewData(multiItemEntities);
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateChannelEvent(UpdateChannelEvent event) {
        if (isFinishing()) {
            return;
        }

        // Senders set this flag to update a channel without rebuilding the home list.
        if (event.isNotNeedRefreshHome()) {
            return;
        }

        initData();
    }

    @OnClick(R2.id.create_channel_fb)
    public void createChannel(View view){
        // Started through the fragment with CREATE_CHANNEL_CODE as its request code.
        CreateChannelActivity.start(this,CREATE_CHANNEL_CODE);
    }
}
