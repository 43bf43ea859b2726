/*
 * Searches message records inside a single group, opened through start with the group id, group
 * name and an optional keyword. init runs three steps in a fixed order: intent extras are read
 * first because the search bar and the views read groupId, groupName and keyWord. performSearch
 * reads the edit text and writes paging offset, senders, group list and start time into the shared
 * SearchParam. It then runs the strategy's searchSync on a new thread and hands the results to a
 * main-thread observer. The filter popup's choices come back through onActivityResult; they update
 * a short summary label and start a fresh search.
 */
package ai.ralnerel.eachchat.android.search.v2;

import app.ui.widget.LoadMoreFooterView;
import app.backup.prefs.BaseCompatActivity;
import app.backup.prefs.ContentLayout;
import app.util.DensityUtils;
import app.util.StatusBarUtils;
import app.util.TimeFormatter;
import app.contacts.search2.SearchStrategy;
import app.contacts.search2.SearchStrategyFactory;
import app.search.v2.filter.SearchFilterPopup;
import app.core.android.lib.search.ui.SearchTextWatcher;
import app.search.ui.MessageSearchCallbacks;
import app.search.ui.MessageResultsObserver;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.search.SearchParam;
import ai.ralnerel.eachchat.android.search.v2.adapter.SearchAdapterV2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

@ContentLayout(R.layout.activity_search_message)
public class SearchMessageActivity extends BaseCompatActivity {
    /**
     * Extra keys written by start and read by loadIntentExtras; both sides must use these same
     * constants.
     */
    private static final String KEY_GROUP_ID = "key_group_id";
    private static final String KEY_GROUP_NAME = "key_group_name";
    private static final String KEY_WORD = "key_word";
    public View searchView;
    public View mBackView;
    public EditText mSearchEdit;
    public View emptyView;
    public TextView groupNameTV;
    public View searchHintView;
    public ImageView searchingIV;
    public RecyclerView recyclerView;
    public View filterLayout;
    public ImageView filterArrow;
    public TextView filterResultTV;
    public ImageView filterIV;
    public SearchFilterPopup filterHelper;
    public SearchAdapterV2 adapter;
    public SearchStrategy resultLoader;
    public SearchParam searchParam;

    public String groupId;
    public String groupName;
    public String keyWord;
    /**
     * Holds only the group this screen was opened for; performSearch always sends this list as the
     * group filter.
     */
    public List<String> groupIds;
    /**
     * True while the filter arrow shows the open (90 degree) position; it starts false and every
     * toggleFilterArrow call flips it.
     */
    public boolean filterExpanded = false;

    public static void start(Context context, String groupId, String groupName, String keyWord) {
        Intent intent = new Intent(context, SearchMessageActivity.class);
        intent.putExtra(KEY_WORD, keyWord);
        intent.putExtra(KEY_GROUP_ID, groupId);
        intent.putExtra(KEY_GROUP_NAME, groupName);
        context.startActivity(intent);
    }
    @Override
    public void init() {
        // Extras must be read before the other two steps, which use groupId, groupName and
        // keyWord.
        loadIntentExtras();
        setupSearchBar();
        initView();
    }

    public final void loadIntentExtras() {
        // Without an intent or a non-empty group id the screen cannot be scoped, so it is closed.
        if (getIntent() == null) {
            finish();
            return;
        }
        groupId = getIntent().getStringExtra(KEY_GROUP_ID);
        if (TextUtils.isEmpty(groupId)) {
            finish();
            return;
        }
        // A one-element list, so group filtering always targets this group.
        groupIds = new ArrayList<>();
        groupIds.add(groupId);
        groupName = getIntent().getStringExtra(KEY_GROUP_NAME);
        keyWord = getIntent().getStringExtra(KEY_WORD);
    }

    public final void setupSearchBar() {
        mBackView.setOnClickListener(v -> finish());
        int pad = DensityUtils.dpToPx(this, 10.0F);
        // The status bar height is added to the top padding so the bar sits below it; for example
        // a 72 px status bar and 10 dp = 30 px at density 3 give top 102 px and bottom 30 px.
        searchView.setPadding(0, StatusBarUtils.getStatusBarHeight(this) + pad, 0, pad);
        mSearchEdit.setHint(R.string.search_message);
        // The watcher is added before the prefilled text is set below, so the posted setText
        // reaches it like typed input.
        mSearchEdit.addTextChangedListener(new SearchTextWatcher(this));
        if (!TextUtils.isEmpty(groupId) && !TextUtils.isEmpty(keyWord)) {
            // Posting defers filling the text to a later message-loop turn; the cursor is moved to
            // the end of the keyword.
            mSearchEdit.post(() -> {
                mSearchEdit.setText(keyWord);
                mSearchEdit.setSelection(keyWord.length());
            });
        }
    }

    public final void initView() {
        SpannableStringBuilder string = new SpannableStringBuilder(String.format(getString(R.string.group_message_record), groupName));
        groupNameTV.setText(string);
        // The search type is the "message" string and no keyword is set here; the keyword is read
        // from the edit text on each search.
        searchParam = SearchParam.getInstance().create(this, getString(R.string.message), groupId, null);
        adapter = new SearchAdapterV2(new ArrayList<>(), this, searchParam, false);
        adapter.setLoadMoreView(new LoadMoreFooterView());
        // Each load-more request runs a paged search; paging starts disabled and only the results
        // observer can enable it, since performSearch never does.
        adapter.setOnLoadMoreListener(() -> performSearch(true), recyclerView);
        adapter.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The popup is scoped to this group id, unlike the general search tabs, which pass null.
        filterHelper = new SearchFilterPopup(this, new MessageSearchCallbacks(this), groupId);
        resultLoader = new SearchStrategyFactory().createStrategy(searchParam);
        // Dismissing the popup rotates the arrow back, pairing with the toggle in onFilterClick.
        filterHelper.setDismissListener(this::toggleFilterArrow);
    }

    public void onFilterClick(View view) {
        // The keyboard is hidden first so it does not cover the popup.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        toggleFilterArrow();
        filterHelper.show(filterLayout);
    }

    /**
     * 切换过滤器展开和关闭图标
     */
    public final void toggleFilterArrow() {
        filterArrow.clearAnimation();
        // Angles are read from the state before the flip: false animates 0 to 90, true animates 90
        // to 0, over 300 ms; fill-after keeps the end angle.
        RotateAnimation rotateAnimation = new RotateAnimation(!filterExpanded ? 0 : 90,
                filterExpanded ? 0 : 90, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(300);
        rotateAnimation.setRepeatCount(0);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setFillAfter(true);
        filterArrow.setAnimation(rotateAnimation);
        rotateAnimation.startNow();
        filterExpanded = !filterExpanded;
    }

    /**
     * Shows the searching hint with a spinner that turns 360 degrees every 3000 ms without end;
     * hiding clears the animation so it stops.
     */
    public void setSearching(boolean isShow) {
        if (isShow) {
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            searchingIV.setAnimation(rotateAnimation);
            rotateAnimation.startNow();
            searchHintView.setVisibility(View.VISIBLE);
        } else {
            searchingIV.clearAnimation();
            searchHintView.setVisibility(View.GONE);
        }
    }

    public final void performSearch(boolean isMore) {
        // This local shadows the keyWord field; the lambda below captures the current text, not
        // the keyword passed in the intent.
        String keyWord = mSearchEdit.getText().toString();
        // Empty text runs no search; a new search (not a page) clears the shown results.
        if (TextUtils.isEmpty(keyWord)) {
            if (!isMore) {
                adapter.refreshData(null);
            }
            return;
        }
        // A new search clears the list, turns paging off and starts at offset 0; a paged search
        // starts after the rows already shown, so with 20 rows shown the next request uses offset
        // 20.
        if (!isMore) {
            adapter.refreshData(null);
            adapter.setEnableLoadMore(false);
            searchParam.setOffset(0);
        } else {
            searchParam.setOffset(adapter.getItemCount());
        }
        // Offset, senders, group and start time are written into searchParam, the object handed to
        // createStrategy in initView, before searchSync runs.
        searchParam.setUserIds(getSelectedUserIds());
        searchParam.setGroupIds(groupIds);
        searchParam.setStartTime(getStartTime());
        adapter.setKeyWord(keyWord);
        emptyView.setVisibility(View.GONE);
        // The spinner is shown only for a new search; paging relies on the list's load-more
        // footer.
        setSearching(!isMore);
        Observable.create((ObservableOnSubscribe<List<IDisplayBean>>) emitter -> {
            // searchSync runs off the main thread, and a null result becomes an empty list so the
            // observer always gets a list.
            List<IDisplayBean> results = resultLoader.searchSync(keyWord);
            if (results == null) {
                results = new ArrayList<>();
            }
            emitter.onNext(results);
        }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MessageResultsObserver(this, isMore));
    }

    /**
     * One id per sender selected in the popup, in the popup's order; with no senders selected the
     * list is empty.
     */
    public List<String> getSelectedUserIds() {
        List<String> userIds = new ArrayList<>();
        for (User user : filterHelper.getSenders()) {
            userIds.add(user.getId());
        }
        return userIds;
    }

    public long getStartTime() {
        // A value of 0 means no start time is set; updateFilterSummary shows no time part in that
        // case.
        return filterHelper.getTimestamp();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results without data change nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        boolean needReSearch = false;
        // Request code 1 returns the chosen senders and 2 returns the chosen group ids; either one
        // starts a fresh search from offset 0.
        if (requestCode == 1) {
            //选择的联系人
            List<User> usersResults = data.getParcelableArrayListExtra("key_users_param");
            filterHelper.setSenders(usersResults);
            needReSearch = true;
        } else if (requestCode == 2) {
            //选择的组
            ArrayList<String> groupIds = data.getStringArrayListExtra("key_group_ids");
            filterHelper.setGroupIds(groupIds);
            needReSearch = true;
        }
        // The summary is refreshed for any OK result with data, even with an unknown request code
        // that triggers no search.
        updateFilterSummary();
        if (needReSearch) {
            performSearch(false);
        }
    }

    /**
     * Joins the sender count, the group count and the start time with "/", leaving out empty
     * parts; for example 3 senders, no groups and a start time give "3", the person text, "/",
     * then the formatted from-time text.
     */
    public final void updateFilterSummary() {
        StringBuilder summary = new StringBuilder();
        if (filterHelper.getSenderCount() > 0) {
            summary.append(filterHelper.getSenderCount());
            summary.append(getString(R.string.person));
        }
        if (filterHelper.getGroupCount() > 0) {
            if (summary.length() > 0) {
                summary.append("/");
            }
            summary.append(filterHelper.getGroupCount());
            summary.append(getString(R.string.group));
        }
        if (filterHelper.getTimestamp() != 0) {
            if (summary.length() > 0) {
                summary.append("/");
            }
            summary.append(String.format(getString(R.string.from_start_time), TimeFormatter.INSTANCE.formatTime(filterHelper.getTimestamp())));
        }
        filterResultTV.setText(summary);
        // A non-empty summary means at least one filter is active, which switches to the
        // highlighted filter icon.
        filterIV.setImageResource(summary.length() > 0 ? R.mipmap.filter_on_icon : R.mipmap.filter_icon);
    }
}
