/*
 * Shows a paged list of notifications in a RecyclerView with pull-to-refresh and load-more. A
 * refresh fetches page 1 from the team service and replaces the adapter data; load-more fetches
 * the next page and appends it. While one kind of load runs the other is switched off, and the
 * response's hasNext flag decides whether more pages can be requested. Results are handled on the
 * main thread and dropped once the fragment is finishing.
 */
package ai.ralnerel.eachchat.android.team.android.team.home.notification;

import ai.ralnerel.eachchat.android.base.bean.team.notify.NotifyBean;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.ui.BaseFragment;
import app.ui.widget.LoadMoreFooterView;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.team.android.api.Service;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.ralnerel.ai.team.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NotifyFragment extends BaseFragment {

    private NotifyAdapter adapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Last page requested, counting from 1; getNotify overwrites it and the load-more listener
     * pre-increments it.
     */
    private int page = 1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notify, container, false);
        // Fills the annotated view fields, which are null until this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new NotifyAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // A pull, or the autoRefresh call below, always reloads from page 1.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getNotify(1);
        });
        ClassicsHeader header = view.findViewById(R.id.classicHeader);
        header.setEnableLastTime(false);
        refreshLayout.autoRefresh();

        adapter.setLoadMoreView(new LoadMoreFooterView());
        // Load-more stays off until the first page answers with hasNext true.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(() -> {
            // Skips load-more while the list is empty or a refresh is running, so a later page is
            // never fetched before or alongside page 1.
            if (adapter.getData().size() <= 0) {
                return;
            }
            if (refreshLayout.isRefreshing()) {
                return;
            }
            getNotify(++page);
        }, recyclerView);
    }

    public void refresh() {
        // The layout is bound only once the view exists, so calls before that do nothing.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * 获取通知
     */
    private void getNotify(int page) {
        this.page = page;
        // E.g. page 1 is a refresh and page 3 a load-more. Each mode disables the other trigger
        // until its response arrives.
        boolean isLoadMore = page > 1;
        if (isLoadMore) {
            refreshLayout.setEnableRefresh(false);
        } else {
            adapter.setEnableLoadMore(false);
        }
        Service
                .getTeamService()
                .getNotify(page)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response<Object, List<NotifyBean>>>() {
                    @Override
                    public void onNext(Response<Object, List<NotifyBean>> response) {
                        // The reply may arrive after the fragment is leaving; touching views is
                        // then skipped.
                        if (isFinishing()) {
                            return;
                        }
                        if (response.isSuccess()) {
                            if (isLoadMore) {
                                adapter.addData(response.getResults());
                            } else {
                                adapter.setNewData(response.getResults());
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // Falls back to the generic network error text when the server sends
                            // no message.
                            ToastUtil.showError(getContext(), TextUtils.isEmpty(response.getMessage()) ? getString(R.string.network_error) : response.getMessage());
                        }

                        // Refresh is finished and re-enabled on every reply, since a load-more had
                        // switched it off.
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableRefresh(true);
                        // A load-more marks the footer as failed, more available, or end of list;
                        // a refresh only turns load-more on or off by hasNext.
                        if (isLoadMore) {
                            if (!response.isSuccess()) {
                                adapter.loadMoreFail();
                            } else if (response.isHasNext()) {
                                adapter.loadMoreComplete();
                            } else {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            refreshLayout.finishRefresh();
                            adapter.setEnableLoadMore(response.isHasNext());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isFinishing()) {
                            return;
                        }
                        ToastUtil.showError(getContext(), getString(R.string.network_error));
                        // Network errors undo the same switches: a failed load-more re-enables
                        // refresh and marks the footer failed, while a failed refresh just stops
                        // the spinner.
                        if (isLoadMore) {
                            refreshLayout.setEnableRefresh(true);
                            adapter.loadMoreFail();
                        } else {
                            refreshLayout.finishRefresh();
                        }
                    }
                });
    }
}
