/*
 * Tabbed search screen that hosts one search fragment per tab and sends the search box text to the
 * current tab. With a group id it shows only a message-record tab and hides the tab strip; without
 * one it shows four tabs. searchInCurrentTab and loadMoreInCurrentTab call the current fragment's
 * search with the shared EmptyStateUpdater callback, and activity results are forwarded to that
 * fragment. EventBus events either switch tabs and set the keyword, or open a new instance scoped
 * to a group.
 */
package ai.ralnerel.eachchat.android.search.v2;

import app.backup.prefs.BaseCompatActivity;
import app.backup.prefs.ContentLayout;
import app.util.DensityUtils;
import app.util.StatusBarUtils;
import app.search.adapter.GroupKeywordHolder;
import app.search.adapter.SearchQuery;
import app.search.ui.SearchTextWatcher;
import app.search.ui.ShowSearchWordRunnable;
import app.search.ui.SearchTabListener;
import app.search.ui.ResultsCallback;
import app.search.ui.SearchPagerAdapter;
import app.search.ui.EmptyStateUpdater;

import ai.ralnerel.eachchat.R;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

@ContentLayout(R.layout.activity_general_search)
public class GeneralSearchActivity extends BaseCompatActivity {

    public View searchView;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public View mBackView;
    public EditText mSearchEdit;
    public View emptyView;

    public String groupId;
    public String keyWord;
    public SearchPagerAdapter pagerAdapter;
    /**
     * A single callback, built with this activity, is shared by every tab's search.
     */
    public ResultsCallback searchCallback = new EmptyStateUpdater(this);

    // 供其他包中的监听类访问
    public static SearchPagerAdapter getPagerAdapter(GeneralSearchActivity activity) {
        return activity.pagerAdapter;
    }

    public static String getKeyWord(GeneralSearchActivity activity) {
        return activity.keyWord;
    }

    public static void start(Context context) {
        start(context, null, null);
    }

    /**
     * groupId and keyword may be null; start(context) passes both as null, which gives the
     * four-tab search.
     */
    public static void start(Context context, String groupId, String keyword) {
        Intent starter = new Intent(context, GeneralSearchActivity.class);
        starter.putExtra("key_search_group_id", groupId);
        starter.putExtra("key_search_word", keyword);
        context.startActivity(starter);
    }

    /**
     * The intent is read first because initView picks the tabs from groupId, and bindListeners
     * checks both groupId and keyWord.
     */
    @Override
    public void init() {
        readIntent();
        initView();
        bindListeners();
    }


    public final void bindListeners() {
        mBackView.setOnClickListener(view -> finish());

        int padding = DensityUtils.dpToPx(this, 10.0F);
        searchView.setPadding(0, StatusBarUtils.getStatusBarHeight(this) + padding, 0, padding);

        //添加文字改变监听
        mSearchEdit.addTextChangedListener(new SearchTextWatcher(GeneralSearchActivity.this));
        // The keyword is shown only when both a group and a keyword were passed. It is posted to
        // the edit field's queue, so it runs after the current init pass.
        if (!TextUtils.isEmpty(groupId) && !TextUtils.isEmpty(keyWord)) {
            mSearchEdit.post(new ShowSearchWordRunnable(this));
        }
    }

    public final void initView() {
        List<String> titles = new ArrayList<>();
        // A group-scoped search has one tab, so the tab strip is hidden.
        if (!TextUtils.isEmpty(groupId)) {
            titles.add(getString(R.string.message_record));
            tabLayout.setVisibility(View.GONE);
        } else {
            titles.add(getString(R.string.all));
            titles.add(getString(R.string.message_record));
            titles.add(getString(R.string.file));
            titles.add(getString(R.string.contacts));
        }
        for (int i = 0; i < titles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
        }

        // The pager receives the same titles list, so its page count matches the tabs. With
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible fragment reaches the resumed
        // state.
        pagerAdapter = new SearchPagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, this, titles, groupId, keyWord);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new SearchTabListener(this));


        // Focus and an always-visible keyboard are requested after the view has been laid out.
        mSearchEdit.post(() -> {
            //获取焦点并弹出键盘
            mSearchEdit.requestFocus();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        });
    }

    /**
     * With no intent, both values stay null and the screen shows the full four-tab search.
     */
    public final void readIntent() {
        if (getIntent() == null) {
            return;
        }

        groupId = getIntent().getStringExtra("key_search_group_id");
        keyWord = getIntent().getStringExtra("key_search_word");
    }

    public void searchInCurrentTab() {

        // Shows the current tab's spinner, then runs a fresh search (loadMore false) with the text
        // in the box.
        pagerAdapter.getItem(viewPager.getCurrentItem()).setLoadingVisible(true);
        String query = mSearchEdit.getEditableText().toString();
        pagerAdapter.getItem(viewPager.getCurrentItem()).search(query, false, searchCallback);
    }

    /**
     * Appends the next page for the same text; unlike a fresh search, no spinner is shown here.
     */
    public void loadMoreInCurrentTab() {
        String query = mSearchEdit.getEditableText().toString();
        pagerAdapter.getItem(viewPager.getCurrentItem()).search(query, true, searchCallback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the fragment of the current tab, which holds the filter state.
        pagerAdapter.getItem(viewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onViewMoreEvent(final SearchQuery event) {
        if (isFinishing()) {
            return;
        }

        // Event type maps to a tab index: 202 to 2, 201 to 3 and 203 to 1. Any other type keeps
        // the current tab.
        switch (event.getType()) {
            case 202:
                viewPager.setCurrentItem(2);
                break;
            case 201:
                viewPager.setCurrentItem(3);
                break;
            case 203:
                viewPager.setCurrentItem(1);
                break;
        }
        // The keyword is set after the tab switch. When it is non-null, the cursor is moved to its
        // end.
        mSearchEdit.setText(event.getKeyword());
        if (event.getKeyword() != null) {
            mSearchEdit.setSelection(event.getKeyword().length());
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchGroupMessageEvent(GroupKeywordHolder event) {
        if (isFinishing()) {
            return;
        }

        // Opens another instance of this screen scoped to the event's group, rather than reusing
        // this one.
        GeneralSearchActivity.start(this, event.getGroupId(), event.getKeyWord());
    }

    public String getKeyWord() {
        return keyWord;
    }
}
