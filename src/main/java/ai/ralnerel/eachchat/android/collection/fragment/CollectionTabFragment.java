/*
 * Shows one tab of collected items of a single type and keeps it in step with a presenter.
 * setupList must run first: it binds the RecyclerView, pull-to-refresh and a type-specific adapter
 * over the beans list. initPresenter then builds the presenter and calls loadCache. The presenter
 * answers through showCollections, whose appendData merges each page into beans, toggles load-more
 * and, on the first full replace, starts one more reload. A delete event removes an item by id,
 * and a popup menu anchored at the activity's last touch point offers forward and delete.
 */
package ai.ralnerel.eachchat.android.collection.fragment;

import ai.ralnerel.eachchat.android.collection.Constant;
import app.collection.CollectionNavigator;
import app.collection.StringRes;
import app.collection.ViewIds;
import app.collection.list.CollectionPresenter;
import app.collection.list.CollectionPresenterImpl;
import app.collection.list.CollectionView;
import app.backup.prefs.AlertDialogBuilder;
import app.backup.prefs.BaseCompatActivity;
import app.event.ActionBean;
import app.popup2.FloatMenuItem;
import app.popup2.PopupMenu;
import app.ui.widget.LoadMoreFooterView;

import ai.ralnerel.eachchat.android.base.ui.BaseFragment;
import ai.ralnerel.eachchat.android.collection.bean.CollectionBean;
import ai.ralnerel.eachchat.android.collection.fragment.file.CollectionFileAdapter;
import ai.ralnerel.eachchat.android.collection.fragment.group.CollectionGroupAdapter;
import ai.ralnerel.eachchat.android.collection.fragment.image.CollectionImageAdapter;
import ai.ralnerel.eachchat.android.collection.fragment.text.CollectionTextAdapter;
import ai.ralnerel.eachchat.android.collection.fragment.topic.CollectionTopicAdapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CollectionTabFragment extends BaseFragment implements CollectionView {
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    /**
     * The same list object is handed to the adapter; items are changed in place and then
     * notifyDataSetChanged is called, so it must not be replaced after setupList.
     */
    public List<CollectionBean> beans;
    public BaseQuickAdapter adapter;
    /**
     * Set when a page shorter than Constant.PAGE_COUNT arrives, and cleared before each load-more
     * request.
     */
    public boolean noMoreData = false;
    public CollectionPresenter presenter;
    public RefreshLayout refreshLayout;
    public int collectionType;
    public CollectionTabFragment owner;
    /**
     * initialLoad stays true until the first replacing result has triggered its one follow-up
     * reload; viewInitialized keeps onHiddenChanged from reloading before setupList.
     */
    public boolean initialLoad = true, viewInitialized = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered along with the view and unregistered in onDestroyView, so doAction only
        // touches views that exist.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public void setupList(int type, View view) {
        owner = this;
        collectionType = type;
        recyclerView = view.findViewById(ViewIds.recyclerview);
        ClassicsHeader classicsHeader = view.findViewById(ViewIds.classicHeader);
        classicsHeader.setEnableLastTime(false);
        refreshLayout = (RefreshLayout) view.findViewById(ViewIds.refreshLayout);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            reloadData();
        });
        beans = new ArrayList<>();
        // type must be one of these five codes, since every step after the chain uses adapter; all
        // five use a vertical linear layout.
        if (type == Constant.COLLECTION_IMAGE) {
            adapter = new CollectionImageAdapter(beans);
            recyclerView.setAdapter(adapter);
            layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
        } else if (type == Constant.COLLECTION_TEXT) {
            adapter = new CollectionTextAdapter(beans);
            recyclerView.setAdapter(adapter);
            layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
        } else if (type == Constant.COLLECTION_FILE) {
            adapter = new CollectionFileAdapter(beans);
            recyclerView.setAdapter(adapter);
            layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
        } else if (type == Constant.COLLECTION_GROUP) {
            adapter = new CollectionGroupAdapter(beans);
            recyclerView.setAdapter(adapter);
            layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
        } else if (type == Constant.COLLECTION_TOPIC) {
            adapter = new CollectionTopicAdapter(getActivity(), beans);
            recyclerView.setAdapter(adapter);
            layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
        }
        adapter.setLoadMoreView(new LoadMoreFooterView());
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(() -> {
            // No load-more runs on an empty list or while a pull-to-refresh is running, so the two
            // loads never overlap.
            if (adapter.getData().size() <= 0) {
                return;
            }
            if (refreshLayout.isRefreshing()) {
                return;
            }
            adapter.getData().get(adapter.getData().size() - 1);
            // Cleared before asking for the next page; appendData sets it again if that page is
            // short. The current item count is passed, for example 40 when 40 rows are shown.
            noMoreData = false;
            presenter.loadPage(adapter.getData().size(), 0);
        }, recyclerView);
        viewInitialized = true;
    }

    public void reloadData() {
        // Does nothing while the fragment is detached or before setupList has made the adapter.
        if (isAdded() && adapter != null) {
            // Ending and disabling load-more first stops a scroll from starting a page load while
            // the refresh is in flight; appendData or hideLoading turns it back on.
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(false);
            presenter.loadPage(0, 1);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the tab becomes visible again its list is reloaded, but only once the views
        // exist.
        if (viewInitialized && !hidden) {
            reloadData();
        }
    }

    public void initPresenter(int type) {
        initialLoad = true;
        // initialLoad is reset just above, so the first replacing result after loadCache triggers
        // a reload again.
        presenter = new CollectionPresenterImpl(this, type);
        presenter.loadCache();
    }

    @Override
    public void showCollections(List<CollectionBean> collects, int action, boolean stubbornSortBySequence) {
        // Results that arrive while the screen is finishing, or a null list, are dropped; a null
        // list also leaves the refresh spinner running.
        if (isFinishing()) return;
        if (collects == null) return;
        // A true flag means the result replaces the whole list, so old rows are cleared and the
        // view scrolls back to the top.
        if (stubbornSortBySequence) {
            beans.clear();
        }
        appendData(collects, action, stubbornSortBySequence);
        if (stubbornSortBySequence) {
            layoutManager.scrollToPosition(0);
        }
    }

    public final void appendData(List<CollectionBean> collects, int action, boolean stubbornSortBySequence) {
        refreshLayout.finishRefresh();
        //合并List时，须根据action判断子项排位：0追加到末尾，否则插入到开头。
        if (action == 0) {
            beans.addAll(collects);
        } else {
            beans.addAll(0, collects);
        }
        adapter.notifyDataSetChanged();
        adapter.setEnableLoadMore(true);
        // A page with fewer items than Constant.PAGE_COUNT, including an empty one, is taken as
        // the last: the footer shows its end state and noMoreData skips the completion call below.
        if (collects.size() < Constant.PAGE_COUNT) {
            adapter.loadMoreEnd();
            noMoreData = true;
        }
        // Only the first replacing result starts a follow-up reload. initialLoad is cleared before
        // reloadData, so the result of that reload cannot start another one.
        // disableLoadMoreIfNotFullPage hides the footer when the rows do not fill the screen.
        if (stubbornSortBySequence && initialLoad) {
            initialLoad = false;
            adapter.disableLoadMoreIfNotFullPage();
            reloadData();
        } else if (noMoreData == false) {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void show2(String msg) {
        showLoading(msg);
    }

    @Override
    public void hideLoading() {
        if (isFinishing()) return;
        // Turns load-more back on after reloadData switched it off, and stops the spinner.
        adapter.setEnableLoadMore(true);
        refreshLayout.finishRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doAction(ActionBean action) {
        if (isFinishing()) return;
        if (TextUtils.equals("collection_delete_success", action.getAction())) {
            String collectionId = action.getCollectionId();
            // A probe bean holding only the id is enough, because CollectionBean.equals compares
            // collectionId alone. indexOf finds the first match, and an id that is not in the list
            // leaves it unchanged.
            if (TextUtils.isEmpty(collectionId)) return;
            CollectionBean localBean = new CollectionBean();
            localBean.setCollectionId(collectionId);
            int index = beans.indexOf(localBean);
            if (index >= 0) {
                beans.remove(index);
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void showItemMenu(View v, CollectionBean item) {
        if (isFinishing()) return;
        // The menu needs a BaseCompatActivity for displayPoint, the touch-down position that
        // CollectionActivity records in dispatchTouchEvent; with any other host no menu is shown.
        BaseCompatActivity baseActivity = getActivity() instanceof BaseCompatActivity ? (BaseCompatActivity) getActivity() : null;
        if (baseActivity == null) return;
        PopupMenu floatMenu = new PopupMenu(getActivity());
        List<FloatMenuItem> items = new ArrayList<>();
        // Group and voice items get no forward entry; delete is always offered.
        if (item.getCollectionType() != Constant.COLLECTION_GROUP && item.getCollectionType() != Constant.COLLECTION_VOICE) {
            items.add(new FloatMenuItem(getActivity().getString(StringRes.forward)));
        }
        items.add(new FloatMenuItem(getActivity().getString(StringRes.delete), true));
        floatMenu.setItems(items);
        floatMenu.setOnItemClickListener((itemView, position) -> {
            // The clicked entry is told apart by its text, so any entry other than forward is
            // handled as delete.
            if (TextUtils.equals(floatMenu.getItems().get(position).getText(), getString(StringRes.forward))) {
                CollectionNavigator.forwardCollection(getContext(), item);
            } else {
                confirmDelete(item);
            }
        });
        floatMenu.showAtPoint(baseActivity.displayPoint);
    }

    public final void confirmDelete(CollectionBean item) {
        AlertDialogBuilder builder = new AlertDialogBuilder(requireContext()).build().setTitle(StringRes.delete_collection_tip);
        builder.setPositiveButton(StringRes.sure, view1 -> {
            // Group items are deleted with both collectionId and favoriteId, all others with
            // collectionId alone.
            if (item.getCollectionType() == Constant.COLLECTION_GROUP) {
                presenter.deleteCollectionGroup(item.getCollectionId(), item.getFavoriteId());
            } else {
                presenter.deleteCollection(item.getCollectionId());
            }
        });
        builder.setNegativeButton(StringRes.cancel, null).show();
    }

}
