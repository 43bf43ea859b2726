/*
 * Base fragment for one tab of the general search. Subclasses supply the views and filter values,
 * and this class runs the query and shows progress. search copies the paging offset and filters
 * into searchParam, runs searchDataSource.searchSync on a new thread, and hands the list to
 * GeneralSearchObserver on the main thread. Sender and group selections arrive in
 * onActivityResult, update filterState and the filter label, then ask GeneralSearchActivity to
 * search again in its current tab.
 */
package ai.ralnerel.eachchat.android.search.v2;

import app.util.TimeFormatter;
import app.search.v2.filter.SearchFilterPopup;
import app.search.ui.GeneralSearchObserver;
import app.search.ui.ResultsCallback;
import app.contacts.search2.SearchStrategy;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.ui.BaseFragment;
import ai.ralnerel.eachchat.android.search.SearchParam;
import ai.ralnerel.eachchat.android.search.v2.adapter.SearchAdapterV2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public abstract class AbsSearchFragment extends BaseFragment {
    /**
     * groupId and searchType come from the fragment arguments. searchParam and searchDataSource
     * are read by search, but only searchDataSource is null-checked there.
     */
    public String groupId;
    public String searchType;
    public SearchStrategy searchDataSource;
    public SearchAdapterV2 adapter;
    public ImageView loadingIcon;
    public View loadingHintView;
    public SearchFilterPopup filterState;
    public ImageView filterButton;
    public TextView filterText;
    public ImageView filterIcon;
    public SearchParam searchParam;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read before initViews, so subclasses can use groupId and searchType while
        // building their views.
        readArguments();
        initViews(view);
    }

    public void readArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        searchType = bundle.getString("search_type");
        groupId = bundle.getString("key_group_id");
    }

    /**
     * With loadMore false this starts a fresh result list; with loadMore true it fetches the next
     * page after the rows already shown.
     */
    public void search(String keyWord, boolean loadMore, ResultsCallback searchCallBack) {
        // An empty keyword or no data source goes straight to the empty view, leaving the adapter
        // and searchParam unchanged.
        if (TextUtils.isEmpty(keyWord) || searchDataSource == null) {
            searchCallBack.updateEmptyView(null, loadMore);
            return;
        }

        // A fresh search clears the list, turns off load-more and restarts paging at offset 0.
        if (!loadMore) {
            adapter.refreshData(null);
            adapter.setEnableLoadMore(false);
            searchParam.setOffset( 0);
        } else {
            // The offset is the current row count. For example, with 20 rows shown the next
            // request starts at 20.
            searchParam.setOffset(adapter.getItemCount());
        }

        // Filter values are read again on every call, so a changed filter applies to the next
        // search or page.
        searchParam.setGroupIds(getGroupIds());
        searchParam.setUserIds(getUserIds());
        searchParam.setStartTime(getStartTime());

        adapter.setKeyWord(keyWord);
        Observable.<List<IDisplayBean>>create(emitter -> {
            List<IDisplayBean> result = searchDataSource.searchSync(keyWord);
            // RxJava 2 rejects null in onNext, so a null result becomes an empty list and the
            // observer always receives a list.
            if (result == null) {
                result = new ArrayList<>();
            }
            emitter.onNext(result);
        }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new GeneralSearchObserver(this, loadMore, searchCallBack));
    }

    public abstract List<String> getUserIds();

    public abstract long getStartTime();

    public abstract List<String> getGroupIds();

    /**
     * Replaces the adapter's rows with the given list.
     */
    public void showResults(List<IDisplayBean> beans) {
        adapter.refreshData(beans);
    }

    public abstract void initViews(View view);


    /**
     * Shows a spinner that turns once every 3 s and repeats until it is hidden, or hides it and
     * stops the animation.
     */
    public void setLoadingVisible(boolean isShow) {
        if (isShow) {
            RotateAnimation ra = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            ra.setDuration(3000);
            ra.setRepeatCount(-1);
            ra.setInterpolator(new LinearInterpolator());
            loadingIcon.setAnimation(ra);
            ra.startNow();
            loadingHintView.setVisibility(View.VISIBLE);
        } else {
            loadingIcon.clearAnimation();
            loadingHintView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result, or one with no data, leaves the filters and label as they are.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }

        boolean reSearch = false;
        // Request 1 carries the chosen senders as User parcelables, and request 2 carries group id
        // strings. Any other code still refreshes the label but does not search again.
        if (requestCode == 1) {
            List<User> users = data.getParcelableArrayListExtra("key_users_param");
            filterState.setSenders(users);
            reSearch = true;
        } else if (requestCode == 2) {
            ArrayList<String> groupIds = data.getStringArrayListExtra("key_group_ids");
            filterState.setGroupIds(groupIds);
            reSearch = true;
        }
        updateFilterText();
        // The search reruns only when this fragment sits inside GeneralSearchActivity.
        if (reSearch && getActivity() instanceof GeneralSearchActivity) {
            GeneralSearchActivity activity = (GeneralSearchActivity) getActivity();
            activity.searchInCurrentTab();
        }
    }

    /**
     * Builds the label from whichever filters are set, with "/" only between the parts that are
     * present. For example, 2 senders, 1 group and a start time give 2 + person + "/" + 1 + group
     * + "/" + the formatted time text. With no filters set the label is empty.
     */
    public void updateFilterText() {
        StringBuilder filterText = new StringBuilder();
        if (filterState.getSenderCount() > 0) {
            filterText.append(filterState.getSenderCount());
            filterText.append(getString(R.string.person));
        }

        if (filterState.getGroupCount() > 0) {
            if (filterText.length() > 0) {
                filterText.append("/");
            }
            filterText.append(filterState.getGroupCount());
            filterText.append(getString(R.string.group));
        }

        if (filterState.getTimestamp() != 0) {
            if (filterText.length() > 0) {
                filterText.append("/");
            }
            filterText.append(String.format(getString(R.string.from_start_time), TimeFormatter.INSTANCE.formatTime(filterState.getTimestamp())));
        }

        this.filterText.setText(filterText);
        // The icon shows the active variant whenever the label has any text.
        filterIcon.setImageResource(filterText.length() > 0 ? R.mipmap.filter_on_icon : R.mipmap.filter_icon);
    }

}
