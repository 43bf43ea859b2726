/*
 * Shows the notification list. The fragment builds the title bar and adapter, asks NotifyDataModel
 * for the first page, and receives results through the INotifyView callbacks. Scrolling to the end
 * requests the page after the last shown item. A server reply with fewer than PAGE_COUNT items
 * ends further loading. Notifications posted as NotifyUpdateEvent are put at the top, skipping
 * ones already listed. When a load fails with an empty list, a tip view offers a retry.
 */
package ai.ralnerel.eachchat.android.notify;

import ai.ralnerel.eachchat.android.base.bean.team.notify.NotifyBean;
import ai.ralnerel.eachchat.android.base.event.NotifyUpdateEvent;
import ai.ralnerel.eachchat.android.base.event.SlideMenuEvent;
import ai.ralnerel.eachchat.android.base.ui.BaseFragment;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import app.ui.widget.LoadMoreFooterView;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnerel.ai.notify.R;
import com.ralnerel.ai.notify.R2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotifyFragment extends BaseFragment implements INotifyView {
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.fail_tip_tv)
    View failTV;
    private NotifyAdapter adapter;
    private NotifyDataModel notifyDataModel;
    private TitleBar titleBar;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_notify, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    private int page = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Id of the last item whose following page was requested. It is cleared on error so the same
     * request can be sent again.
     */
    private String cacheUpdateId;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleBar = view.findViewById(R.id.notify_title_bar);

        titleBar.setLeftTitle(null).setLeftVisible(true)
                .setLeftIcon(R.mipmap.ic_home_top_me).setLeftClickListener(view1 -> {
            EventBus.getDefault().post(new SlideMenuEvent());
        }).addAction(new TitleBar.IconAction(R.mipmap.ic_search) {
            @Override
            public void onAction(View view) {
                SearchNotifyActivity.start(getContext());
            }
        });
        titleBar.setCenterTitleRes(R.string.notify);
        adapter = new NotifyAdapter(getContext());

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        adapter.setLoadMoreView(new LoadMoreFooterView());
        adapter.setOnLoadMoreListener(() -> {

            if (adapter.getData().size() <= 0) {
                return;
            }

            if (!adapter.isLoadMoreEnable()) {
                return;
            }

            // Skip a repeated request for the same last item
            NotifyBean info = adapter.getData().get(adapter.getData().size() - 1);
            if (TextUtils.equals(cacheUpdateId, info.getNotifyId())) {
                return;
            }
            cacheUpdateId = info.getNotifyId();
            // Asks for the page after the last item, passing its timestamp for the store query and
            // its id for the server.
            notifyDataModel.getData(info.getUpdateTimestamp(), info.getNotifyId());
        }, recyclerView);
        adapter.disableLoadMoreIfNotFullPage();
        // The model must exist before getData is called. Passing 0 and null starts the store query
        // at 0, and if the store is empty the server request goes out with no notificationId,
        // since Retrofit leaves out null query values.
        notifyDataModel = new NotifyDataModel(this);
        notifyDataModel.getData(0, null);
    }


    @OnClick(R2.id.fail_tip_tv)
    public void retryClick(View view) {
        // The tip is only made visible while the list is empty, so reloading from the start does
        // not duplicate rows.
        showLoading("");
        notifyDataModel.getData(0, null);
    }

    @Override
    public void addData(List<NotifyBean> data, boolean fromServer) {
        // Results can arrive after the screen has closed; they are dropped then.
        if (isFinishing()) {
            return;
        }
        dismissLoading();
        if (data != null && data.size() > 0) {
            failTV.setVisibility(View.GONE);
            adapter.addData(data);
        }
        // A server batch of 20 or more keeps loading more open, while a smaller one ends it. A
        // store batch only completes the current load, because a server batch may still follow.
        if (fromServer) {
            if (data != null && data.size() >= NotifyDataModel.PAGE_COUNT) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void getDataError() {
        if (isFinishing()) {
            return;
        }
        dismissLoading();
        // With nothing listed, the retry tip appears. Otherwise the footer shows a failure, and
        // cacheUpdateId is cleared so the duplicate check lets the same request through again.
        if (adapter.getData().size() == 0) {
            failTV.setVisibility(View.VISIBLE);
        } else {
            adapter.loadMoreFail();
            cacheUpdateId = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdate(NotifyUpdateEvent event) {
        if (isFinishing()) {
            return;
        }
        if (event.getNotifyBeans() == null || event.getNotifyBeans().size() == 0) {
            return;
        }
        List<NotifyBean> currentNotifyBeans = new ArrayList<>();
        for (NotifyBean notifyBean : event.getNotifyBeans()) {
            // Null entries and items the adapter already holds, as judged by contains, are
            // dropped.
            if (notifyBean != null && !adapter.getData().contains(notifyBean)) {
                currentNotifyBeans.add(notifyBean);
            }
        }
        if (currentNotifyBeans.size() == 0) {
            return;
        }
        // New items go to the top in the event's order.
        adapter.addData(0, currentNotifyBeans);
        adapter.notifyDataSetChanged();
    }
}
