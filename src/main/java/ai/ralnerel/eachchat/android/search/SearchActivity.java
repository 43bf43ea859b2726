/*
 * Screen that runs a search described by a SearchParam parcelable and lists the results. init pads
 * the header and reads the parameter. Only when the parameter is present does it build the
 * SearchPresenter, the SearchResultAdapter and the listeners. The presenter reports back through
 * showResults, which swaps the adapter items and rebinds ContactLiveManager observers. A
 * FlagHolder event reruns the search with the adapter's stored keyword.
 */
package ai.ralnerel.eachchat.android.search;

import app.backup.prefs.BaseCompatActivity;
import app.backup.prefs.ContentLayout;
import app.util.ContactLiveManager;
import app.util.DensityUtils;
import app.util.StatusBarUtils;
import app.model.flag.FlagHolder;
import app.contacts.search.SearchPresenter;
import app.contacts.search.SearchActivityTextWatcher;
import app.contacts.search.SearchResultView;
import app.search.adapter.SearchResultAdapter;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

@ContentLayout(R.layout.search_activity)
public class SearchActivity extends BaseCompatActivity implements SearchResultView {
    /**
     * These view fields are assigned and cleared by SearchActivity_ViewBinding.
     */
    public RecyclerView mRecyclerView;
    public EditText mSearchEdit;
    public View mBackView;
    public View mSearchView;
    public TitleBar mTitleBar;
    public View searchHintView;
    public ImageView searchingIV;

    public SearchPresenter presenter;
    public SearchParam searchParam;
    public SearchResultAdapter adapter;
    /**
     * One helper per activity, reused for every result list; its observers are removed before each
     * new binding and on destroy.
     */
    public final ContactLiveManager pageHelper = new ContactLiveManager();

    // 供其他包中的监听类访问
    public static SearchResultAdapter getAdapter(SearchActivity activity) {
        return activity.adapter;
    }

    /**
     * Static entry point to the private-purpose indicator toggle, so the spinner can be driven
     * from outside this class.
     */
    public static void showSearching(SearchActivity activity, boolean isShow) {
        activity.showSearchingIndicator(isShow);
    }

    public static SearchPresenter getPresenter(SearchActivity activity) {
        return activity.presenter;
    }

    @Override
    public void init() {
        // The header gets 10dp top and bottom, plus the status bar height on top. For example, at
        // density 3.0 with a 72px status bar this gives 102px top and 30px bottom.
        int padding = DensityUtils.dpToPx(this, 10.0F);
        mSearchView.setPadding(0, StatusBarUtils.getStatusBarHeight(this) + padding, 0, padding);
        loadSearchParam();
        // finish() has already been called; returning here leaves the presenter, adapter and
        // listeners unbuilt, since each of them reads searchParam.
        if (searchParam == null) {
            return;
        }
        presenter = new SearchPresenter(this, searchParam);
        initView();
        bindListeners();
    }

    /**
     * Closes the screen when the intent or its "key_search_param" extra is missing. finish() does
     * not stop init by itself, so init returns early when searchParam is null.
     */
    public final void loadSearchParam() {
        if (getIntent() == null) {
            finish();
            return;
        }

        searchParam = getIntent().getParcelableExtra("key_search_param");
        if (searchParam == null) {
            finish();
        }
    }

    public final void initView() {
        setStatusBarColor(getResources().getColor(R.color.titleBarBackground));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new SearchResultAdapter(this, searchParam);
        mRecyclerView.setAdapter(adapter);
    }

    public final void bindListeners() {
        mBackView.setOnClickListener(view -> finish());
        mSearchEdit.addTextChangedListener(new SearchActivityTextWatcher(this));
        // 搜索类型为 2 且带关键词时，隐藏搜索框，直接执行搜索
        if (searchParam.getSearchType() == 2 && !TextUtils.isEmpty(searchParam.getKeyword())) {
            // The adapter gets the keyword before the search starts, so onDelResultEvent can later
            // rerun it through adapter.getKeyWord(). The title bar's back action uses
            // onBackPressed.
            mSearchView.setVisibility(View.GONE);
            mTitleBar.setVisibility(View.VISIBLE);
            mTitleBar.setCenterTitle(searchParam.getTitle()).setLeftClickListener(view -> onBackPressed());
            adapter.setKeyWord(searchParam.getKeyword());
            presenter.search(searchParam.getKeyword());
            showSearchingIndicator(true);
        }
    }

    public final void showSearchingIndicator(boolean isShow) {
        if (isShow) {
            // The icon spins about its own centre, one full turn every 3000 ms, at constant speed.
            // A repeat count of -1 repeats forever until clearAnimation is called.
            RotateAnimation ra = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            ra.setDuration(3000);
            ra.setRepeatCount(-1);
            ra.setInterpolator(new LinearInterpolator());
            searchingIV.setAnimation(ra);
            ra.startNow();
            searchHintView.setVisibility(View.VISIBLE);
        } else {
            searchingIV.clearAnimation();
            searchHintView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showResults(List<IDisplayBean> beans) {
        // Results can arrive after the screen has started closing; in that case the views and
        // observers are left untouched.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        showSearchingIndicator(false);
        // Observers bound for the previous result list are removed before new ones are bound for
        // these beans.
        pageHelper.removeObservers(this);
        adapter.setItems(beans);
        pageHelper.bindDisplayBeans(this, adapter, beans, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        mSearchEdit.requestFocus();
        // The keyboard is requested each time the screen resumes, which pairs with onPause hiding
        // it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        //隐藏键盘
        final InputMethodManager inputManger = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
        // Hides the keyboard attached to the search field's window, with no flags.
        inputManger.hideSoftInputFromWindow(mSearchEdit.getWindowToken(), 0);
    }

    /**
     * EventBus delivers this on the main thread; it repeats the current search so the list
     * reflects the change.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelResultEvent(FlagHolder event) {
        if (isFinishing()) {
            return;
        }
        presenter.search(adapter.getKeyWord());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the observers still bound to this activity once it is destroyed.
        pageHelper.removeObservers(this);
    }
}
