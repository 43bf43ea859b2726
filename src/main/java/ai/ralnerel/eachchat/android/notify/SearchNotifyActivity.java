/*
 * Runs a notification search screen: each edit of the search field starts a paged server search,
 * and the results fill a list adapter that can load more pages. `afterTextChanged` resets `page`
 * to 1 and calls `search()`. On page 1, `search()` bumps `searchSeq`, clears the list and shows
 * the spinner. Each request captures the current `searchSeq`, so newer searches or a cleared field
 * invalidate older responses. `page` advances only after a successful response, and load-more is
 * switched on only when a page returns at least `PAGE_COUNT` items. Views are bound in `onCreate`
 * and unbound in `onDestroy`.
 */
package ai.ralnerel.eachchat.android.notify;

import ai.ralnerel.eachchat.android.base.bean.team.notify.NotifyBean;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.ui.BaseActivity;
import app.ui.widget.LoadMoreFooterView;
import ai.ralnerel.eachchat.android.base.utils.ScreenUtils;
import app.util.StatusBarUtils;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralnerel.ai.notify.R;
import com.ralnerel.ai.notify.R2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SearchNotifyActivity extends BaseActivity {

    @BindView(R2.id.search_title_bar)
    View searchView;
    @BindView(R2.id.tv_cancel)
    View mBackView;
    @BindView(R2.id.et_search)
    EditText mSearchEdit;
    @BindView(R2.id.empty_tv)
    View emptyView;

    @BindView(R2.id.searching_layout)
    View searchHintView;
    @BindView(R2.id.loading_iv)
    View searchingIV;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;

    private Unbinder unbinder;
    private NotifyAdapter adapter;
    /**
     * One-based number of the next page to request; reset to 1 for each new keyword and advanced
     * only on success.
     */
    private int page = 1;
    /**
     * Page-size threshold: a page with fewer results than this is taken as the last one.
     */
    private int PAGE_COUNT = 10;

    /**
     * Last non-empty search text; `search()` does nothing while it is empty.
     */
    private String keyword;

    /**
     * Generation counter for searches; responses carrying an older value are ignored.
     */
    private int searchSeq;

    public static void start(Context context) {
        Intent intent = new Intent(context,SearchNotifyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_notify);
        // Binding must happen before `initTitleBar` and `initView`, because both use the bound
        // fields.
        unbinder = ButterKnife.bind(this);
        initTitleBar();
        initView();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against destruction before binding finished; unbinding twice would throw.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void initTitleBar() {
        mBackView.setOnClickListener(view -> finish());
        int padding = ScreenUtils.dip2px(this, 10);
        // Top padding is the status bar height plus 10dp and bottom padding is 10dp, so the search
        // bar's content sits below the status bar.
        searchView.setPadding(0, StatusBarUtils.getStatusBarHeight(this)+padding, 0, padding);
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every non-empty edit restarts at page 1 without delay, so typing sends one
                // request per keystroke; only the latest one's results are kept.
                if (editable != null && editable.length() != 0) {
                    page = 1;
                    keyword = editable.toString();
                    search();
                } else {
                    // Bumping the counter here stops an in-flight response from refilling the list
                    // after the field was cleared.
                    searchSeq++;
                    showEmptyView(false);
                    showSearingView(false);
                    adapter.setNewData(null);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NotifyAdapter(this);
        adapter.setLoadMoreView(new LoadMoreFooterView());
        // Load-more stays off until a first page comes back with a full `PAGE_COUNT` results.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(() -> {
            // No load-more is attempted on an empty list.
            if (adapter.getData().size() <= 0) {
                return;
            }
            // Requests the current `page`, which the previous successful response already
            // advanced.
            search();
        }, recyclerView);
        recyclerView.setAdapter(adapter);

        // Posted so focus is requested once the field is attached and laid out; the soft keyboard
        // is then forced visible.
        mSearchEdit.post(() -> {
            mSearchEdit.requestFocus();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        });
    }

    private void search() {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        showEmptyView(false);
        // Only a first-page search starts a new generation, so a new keyword also invalidates any
        // pending load-more of the old one.
        if (page == 1) {
            searchSeq++;
            showSearingView(true);
            adapter.setNewData(null);
            adapter.notifyDataSetChanged();
        }

        adapter.setKeyword(keyword);
        // Captured per request and compared again when the result arrives.
        final int requestSeq = searchSeq;

        // The request runs on a new thread, and the result is delivered on the main thread where
        // the views are touched.
        Service.getNotifyService().searchNotify(page,keyword).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response<Object,List<NotifyBean>>>() {
                    @Override
                    public void onNext(Response<Object,List<NotifyBean>> response) {
                        // The screen may be closing, or a newer search may have started, by the time
                        // the response arrives. In that case the views are left untouched.
                        if (isFinishing() || requestSeq != searchSeq) {
                            return;
                        }

                        showSearingView(false);
                        if (response.isSuccess()) {
                            if (response.getResults() != null) {
                                // Appended, because a page-1 search has already emptied the list.
                                adapter.addData(response.getResults());
                                adapter.notifyDataSetChanged();
                            }

                            // The empty view appears only when the whole list is empty, not when a
                            // later page returns nothing.
                            if (adapter.getData().size() == 0) {
                                showEmptyView(true);
                            }

                            adapter.loadMoreComplete();
                            // For example, 10 results enable load-more for page+1, while 7 results
                            // disable it and end paging.
                            if (response.getResults() != null && response.getResults().size() >= PAGE_COUNT) {
                                adapter.setEnableLoadMore(true);
                            } else {
                                adapter.setEnableLoadMore(false);
                            }
                            // Not advanced on failure, so the next load-more retries the same
                            // page.
                            page++;
                        } else {

                            if (adapter.getData().size() == 0) {
                                showEmptyView(true);
                            }

                            // Marks the footer as failed so the user can retry loading.
                            adapter.loadMoreFail();
                            // The server's message is preferred; the generic network error string
                            // is used when it is empty.
                            if (!TextUtils.isEmpty(response.getMessage())) {
                                ToastUtil.showError(SearchNotifyActivity.this, response.getMessage());
                            } else {
                                ToastUtil.showError(SearchNotifyActivity.this, R.string.network_error);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isFinishing() || requestSeq != searchSeq) {
                            return;
                        }

                        // Unlike a failed response, a thrown error does not show the empty view.
                        showSearingView(false);
                        adapter.loadMoreFail();
                        ToastUtil.showError(SearchNotifyActivity.this, R.string.network_error);
                    }
                });
    }

    public void showEmptyView(boolean visible) {
        // `GONE` rather than `INVISIBLE`, so the hidden view takes no layout space.
        emptyView.setVisibility(visible? View.VISIBLE:View.GONE);
    }

    public void showSearingView(boolean visible) {
        if (visible) {
            // Rotates the icon about its own centre, one full turn every 3000 ms, repeating at
            // constant speed until hidden.
            RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            searchingIV.setAnimation(rotateAnimation);
            rotateAnimation.startNow();
            searchHintView.setVisibility(View.VISIBLE);
        } else {
            // Stops the rotation before the hint is hidden.
            searchingIV.clearAnimation();
            searchHintView.setVisibility(View.GONE);
        }
    }
}
