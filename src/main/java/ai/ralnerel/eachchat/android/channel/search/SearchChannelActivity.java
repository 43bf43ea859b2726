/*
 * Searches channels by keyword as the user types and shows the results in a paged list with a
 * subscribe button on each row. Each text change starts a fresh search, and scrolling to the end
 * asks for the next page, using the current item count as the sequence id. Responses are checked
 * against the keyword stored on the adapter, so answers to an older query are thrown away. Tapping
 * a row opens the channel's messages if subscribed, or its preview if not; the button subscribes
 * through a dialog and then flips the row's flag.
 */
package ai.ralnerel.eachchat.android.channel.search;

import ai.ralnerel.eachchat.android.base.bean.channel.ChannelBean;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.ui.ModuleActivity;
import app.ui.widget.LoadMoreFooterView;
import ai.ralnerel.eachchat.android.base.utils.ScreenUtils;
import app.util.StatusBarUtils;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.channel.ViewChannelActivity;
import ai.ralnerel.eachchat.android.channel.dialog.ChannelMoreDialog;
import ai.ralnerel.eachchat.android.channel.publish.PublishMessageActivity;
import ai.ralnerel.eachchat.android.channel.service.Service;
import ai.ralnerel.eachchat.android.channel.service.bean.SearchInput;

import android.content.Context;
import android.content.Intent;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnerel.ai.channel.R;
import com.ralnerel.ai.channel.R2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SearchChannelActivity extends ModuleActivity {
    @BindView(R2.id.recycler_view) RecyclerView recyclerView;
    @BindView(R2.id.search_title_bar) View searchView;
    @BindView(R2.id.tv_cancel) View mBackView;
    @BindView(R2.id.et_search) EditText mSearchEdit;
    @BindView(R2.id.empty_tv) View emptyView;
    @BindView(R2.id.searching_layout) View searchHintView;
    @BindView(R2.id.loading_iv) View searchingIV;

    private SearchChannelAdapter adapter;

    /**
     * Page size sent to the server, and also the limit that decides whether more pages are
     * offered.
     */
    private int pageCount = 20;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchChannelActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_channel;
    }

    @Override
    public void onCreate() {
        adapter = new SearchChannelAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setLoadMoreView(new LoadMoreFooterView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses the number of rows already shown as the sequence id, e.g. after 20 rows the
                // next request starts from 20.
                search(adapter.getKeyword(), adapter.getData().size());
            }
        }, recyclerView);
        // Load-more starts off and is switched on only after a full first page arrives.
        adapter.setEnableLoadMore(false);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            ChannelBean channelBean = (ChannelBean) adapter.getItem(position);
            if (id == R.id.sub_iv) {
                // Rows that are already subscribed ignore the button.
                if (channelBean.isSubFlag()) {
                    return;
                }
                ChannelMoreDialog.subscribe(SearchChannelActivity.this, channelBean, true, new ChannelMoreDialog.CallBack() {
                    @Override
                    public void deleteChannel(ChannelBean channel) {

                    }

                    @Override
                    public void setTop(ChannelBean channel) {

                    }

                    @Override
                    public void subscribe(ChannelBean channel, boolean subFlag) {
                        // Guards against the dialog callback arriving after the screen has closed.
                        if (isFinishing()) {
                            return;
                        }
                        ((ChannelBean) adapter.getItem(position)).setSubFlag(true);
                        // Redraws the list so the row shows its subscribed icon.
                        adapter.notifyDataSetChanged();
                    }
                });
            } else {
                // Subscribed channels open straight to their published messages; others open a
                // preview that is given the whole bean.
                if (channelBean.isSubFlag()) {
                    PublishMessageActivity.start(this, channelBean.getChannelId());
                } else {
                    ViewChannelActivity.start(this, channelBean);
                }
            }
        });
        mBackView.setOnClickListener(view -> finish());
        int padding = ScreenUtils.dip2px(this, 10);
        // The top padding adds the status bar height to the 10dp margin, so the search bar's
        // content sits below the status bar.
        searchView.setPadding(0, padding + StatusBarUtils.getStatusBarHeight(this), 0, padding);
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text hides both overlays and empties the list without sending any
                // request.
                if (s == null || s.length() == 0) {
                    showEmptyView(false);
                    showSearingView(false);
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    return;
                }
                search(s.toString(), 0);
            }
        });
    }

    /**
     * A sequenceId of 0 means a new query: it clears the list, stores the keyword on the adapter
     * and shows the spinner. Any other value asks for a further page of the same keyword.
     */
    private void search(String keyword, long sequenceId) {
        if (sequenceId == 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            adapter.setKeyword(keyword);
            adapter.setEnableLoadMore(false);
            showEmptyView(false);
            showSearingView(true);
        }
        SearchInput input = new SearchInput();
        input.setKeyword(keyword);
        input.setPerPage(pageCount);
        input.setSequenceId(sequenceId);
        Service.getChannelService().searchChannel(input)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response<Object, List<ChannelBean>>>() {
                    @Override
                    public void onNext(Response<Object, List<ChannelBean>> r) {
                        // Drops the response if the screen is closing or the user has since typed
                        // another keyword, so pages from different queries never mix.
                        if (isFinishing() || !TextUtils.equals(keyword, adapter.getKeyword())) {
                            return;
                        }
                        showSearingView(false);
                        if (r.isSuccess()) {
                            if (r.getResults() != null && r.getResults().size() > 0) {
                                adapter.getData().addAll(r.getResults());
                                adapter.notifyDataSetChanged();
                            }
                            // The empty hint is shown only when the list is still empty after a
                            // successful response.
                            if (adapter.getData().size() == 0) {
                                showEmptyView(true);
                            }
                            // Paging is turned on when the first page fills pageCount and turned
                            // off when a later page comes back short. Example: 20 results enable
                            // it, and a follow-up that returns 7 disables it.
                            if (sequenceId == 0 && adapter.getData().size() >= pageCount) {
                                adapter.setEnableLoadMore(true);
                            }
                            if (sequenceId > 0 && (r.getResults() == null || r.getResults().size() < pageCount)) {
                                adapter.setEnableLoadMore(false);
                            }
                            // Called on every success so the footer leaves its loading state.
                            adapter.loadMoreComplete();
                        } else {
                            // Only paging requests mark the footer as failed; a failed first
                            // search just hides the spinner and shows a toast.
                            if (sequenceId > 0) {
                                adapter.loadMoreFail();
                            }
                            // Prefers the server's message and falls back to a generic network
                            // error string.
                            if (!TextUtils.isEmpty(r.getMessage())) {
                                ToastUtil.showError(SearchChannelActivity.this, r.getMessage());
                            } else {
                                ToastUtil.showError(SearchChannelActivity.this, R.string.network_error);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The same keyword and lifecycle guard as in onNext runs before any view
                        // is touched.
                        super.onError(e);
                        if (isFinishing() || !TextUtils.equals(keyword, adapter.getKeyword())) {
                            return;
                        }
                        showSearingView(false);
                        if (sequenceId > 0) {
                            adapter.loadMoreFail();
                        }
                        ToastUtil.showError(SearchChannelActivity.this, R.string.network_error);
                    }
                });
    }

    public void showEmptyView(boolean show) {
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the searching hint with an icon spinning about its centre, one turn every 3 seconds at
     * constant speed with no end. Hiding it clears the animation so the spin stops.
     */
    public void showSearingView(boolean show) {
        if (show) {
            RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(3000);
            animation.setRepeatCount(RotateAnimation.INFINITE);
            animation.setInterpolator(new LinearInterpolator());
            searchingIV.setAnimation(animation);
            animation.startNow();
            searchHintView.setVisibility(View.VISIBLE);
        } else {
            searchingIV.clearAnimation();
            searchHintView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips focus and keyboard handling when the field is not bound.
        if (mSearchEdit == null) {
            return;
        }
        mSearchEdit.requestFocus();
        // Keeps the soft keyboard shown on return so the user can type at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
