/*
 * Hosts one tab of the general search screen: it builds the tab's search parameters, search
 * strategy and result list from the host activity's current keyword, and wires an optional filter
 * popup to it. The arrow animation in toggleFilterArrow runs both when the filter bar is tapped
 * and when the popup is dismissed, so both calls share the filterExpanded flag. The popup's
 * selected groups, senders and start time are returned through the getter overrides. While the
 * fragment exists it listens on the default EventBus for message-detail clicks and, only in the
 * message record tab, opens the group-scoped message search.
 */
package ai.ralnerel.eachchat.android.search.v2;

import app.ui.widget.LoadMoreFooterView;
import app.contacts.search2.SearchStrategyFactory;
import app.search.v2.filter.SearchFilterPopup;
import app.search.ui.CommonSearchFilterListener;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.search.SearchParam;
import ai.ralnerel.eachchat.android.search.v2.adapter.SearchAdapterV2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ai.ralnerel.eachchat.android.search.v2.adapter.ClickMessageDetailEvent;

public class SearchCommonFragment extends AbsSearchFragment {
    public RecyclerView recyclerView;
    /**
     * True while the arrow is drawn in the open (90 degree) position; it starts false and every
     * toggleFilterArrow call flips it.
     */
    public boolean filterExpanded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_common, container, false);
    }

    @Override
    public void initViews(View root) {
        recyclerView = root.findViewById(R.id.recycler_view);
        //获取初始关键词
        String keyWord = null;
        // The host must be a GeneralSearchActivity or this cast throws ClassCastException; when
        // the fragment is detached the keyword stays null.
        GeneralSearchActivity activity = (GeneralSearchActivity) getActivity();
        if (activity != null) {
            keyWord = activity.getKeyWord();
        }

        // Only the tab whose searchType equals the "all" string is the combined view; it gets no
        // load-more footer below, so paging exists only in single-type tabs.
        boolean isSearchAll = TextUtils.equals(searchType, getString(R.string.all));
        searchParam = SearchParam.getInstance().create(getActivity(), searchType, groupId, keyWord);
        searchDataSource = new SearchStrategyFactory().createStrategy(searchParam);
        adapter = new SearchAdapterV2(new ArrayList<>(), getActivity(), searchParam, isSearchAll);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        if (!isSearchAll) {
            adapter.setLoadMoreView(new LoadMoreFooterView());
            // Paging is delegated to the activity, which knows the current tab; the activity
            // captured here may be null, so the call is guarded.
            adapter.setOnLoadMoreListener(() -> {
                if (activity != null) {
                    activity.loadMoreInCurrentTab();
                }
            }, recyclerView);
        }
        loadingHintView = root.findViewById(R.id.searching_layout);
        loadingIcon = root.findViewById(R.id.loading_iv);
        filterButton = root.findViewById(R.id.arrow_iv);

        searchDataSource = new SearchStrategyFactory().createStrategy(searchParam);
        View filterView = root.findViewById(R.id.filter_layout);
        // The filter bar is visible only in the message record and file tabs; other tabs keep it
        // GONE even though the popup is still created.
        filterView.setVisibility(TextUtils.equals(searchType, getString(R.string.message_record))
                || TextUtils.equals(searchType, getString(R.string.file)) ? View.VISIBLE : View.GONE);
        filterState = new SearchFilterPopup(getActivity(), new CommonSearchFilterListener(this), null);
        filterView.setOnClickListener(view -> {
            // The soft keyboard is hidden first so it does not cover the popup anchored to the
            // filter bar.
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(root.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            // The arrow is rotated before the popup opens; the dismiss listener set below rotates
            // it back, so one open and close pair returns it to 0 degrees with filterExpanded
            // false.
            toggleFilterArrow();
            filterState.show(filterView);
        });
        filterText = root.findViewById(R.id.filter_result_tv);
        filterIcon = root.findViewById(R.id.filter_icon);
        filterState.setDismissListener(this::toggleFilterArrow);
    }

    /**
     * 切换过滤器展开和关闭图标
     */
    public final void toggleFilterArrow() {
        filterButton.clearAnimation();
        // Both angles are read from the state before the flip: false animates 0 to 90, true
        // animates 90 to 0, each over 300 ms with no repeat.
        RotateAnimation rotateAnimation = new RotateAnimation(!filterExpanded ? 0 : 90,
                filterExpanded ? 0 : 90, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(300);
        rotateAnimation.setRepeatCount(0);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // Keeping the end angle after the animation finishes stops the arrow from snapping back to
        // 0 degrees.
        rotateAnimation.setFillAfter(true);
        filterButton.setAnimation(rotateAnimation);
        rotateAnimation.startNow();
        // The flip comes last so the angles above are chosen from the old state.
        filterExpanded = !filterExpanded;
    }

    @Override
    public List<String> getGroupIds() {
        return filterState.getGroupIds();
    }

    @Override
    public List<String> getUserIds() {
        List<String> userIds = new ArrayList<>();
        // One id per sender selected in the popup, in the popup's order; with no senders selected
        // the list is empty.
        for (User user : filterState.getSenders()) {
            userIds.add(user.getId());
        }
        return userIds;
    }

    @Override
    public long getStartTime() {
        return filterState.getTimestamp();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy bounds event delivery to the fragment's
        // lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickMessageDetail(ClickMessageDetailEvent event) {
        // Events that arrive while the host is detached or finishing are dropped so no screen is
        // started from a closing one.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Every registered fragment receives the event on the main thread; only the message record
        // tab acts on it, passing on the event's group id, group name and keyword.
        if (getContext() != null && TextUtils.equals(searchType, getContext().getString(R.string.message_record))) {
            SearchMessageActivity.start(getContext(), event.getGroupId(), event.getGroupName(), event.getKeyWord());
        }
    }
}
