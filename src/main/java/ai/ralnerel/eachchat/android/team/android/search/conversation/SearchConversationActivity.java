/*
 * Lets the user search conversations by name and hands the chosen conversation back to the
 * activity that opened this screen. onCreate binds the views and then runs initTitle and initView
 * in that order. The text watcher from initTitle uses the adapter created in initView, so it must
 * not fire before initView has run. Each non-empty edit clears the list, shows the searching
 * indicator and calls search. Search replies arrive on the main thread and either fill the list or
 * show the empty view with an error toast. Tapping a result finishes the screen with RESULT_OK and
 * the conversation and team ids as extras.
 */
package ai.ralnerel.eachchat.android.team.android.search.conversation;

import com.ralnerel.ai.team.R;
import ai.ralnerel.eachchat.android.base.bean.team.ConversationBean;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.utils.ScreenUtils;
import app.util.StatusBarUtils;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.team.android.api.Service;
import ai.ralnerel.eachchat.android.team.android.api.bean.SearchFilterInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.SearchInput;
import ai.ralnerel.eachchat.android.team.android.search.SearchBaseActivity;
import ai.ralnerel.eachchat.android.team.android.select.conversation.SelectConversationAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralnerel.ai.team.R2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchConversationActivity extends SearchBaseActivity {

    @BindView(R2.id.et_search)
    EditText mSearchEdit;

    @BindView(R2.id.tv_cancel)
    View mBackView;

    @BindView(R2.id.search_title_bar)
    View mSearchView;

    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;

    private SelectConversationAdapter adapter;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ralnerel.ai.team.R.layout.activity_search_conversation);
        unbinder = ButterKnife.bind(this);
        initTitle();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The unbinder is still null if onCreate did not reach the bind call, so the check avoids
        // unbinding nothing.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Setup is done in onCreate instead, so this base hook is left empty.
     */
    @Override
    protected void init() {
    }

    /**
     * Pushes the search bar below the status bar and adds 10dp above and below it. For example,
     * with a 72px status bar and 10dp at 30px, the top padding is 102px and the bottom padding is
     * 30px.
     */
    private void initTitle(){
        int padding = ScreenUtils.dip2px(this, 10);
        mSearchView.setPadding(0, StatusBarUtils.getStatusBarHeight(this) + padding, 0, padding);
        setStatusColor(getResources().getColor(com.ralnerel.ai.team.R.color.titleBarBackground));
        mBackView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            finish();
        });

        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box hides the indicator and empties the list without sending any query.
                if(s == null || s.length() == 0){
                    showSearingView(false);
                    showSearchResults(null);
                } else {
                    String name = s.toString();
                    // The typed text is given to the adapter before the query, so the rows that
                    // arrive later are shown against this keyword.
                    adapter.setKeyword(name);
                    // This call must come before the indicator is switched on. showSearchResults
                    // itself hides the searching view, so the opposite order would turn the
                    // indicator straight off.
                    showSearchResults(null);
                    showSearingView(true);
                    search(name);
                }

            }
        });


    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        adapter = new SelectConversationAdapter();
        mRecyclerView.setAdapter(adapter);
        // Reacts to clicks on a row's child views as reported through BaseQuickAdapter, not to
        // whole-row clicks.
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener(){

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 处理数据
                ConversationBean bean = (ConversationBean)adapter.getItem(position);
                // A null item ends the handler without setting a result or finishing.
                if(bean == null){
                    return;
                }
                Intent intent = new Intent();
                // These extras are what the caller receives in its activity result. Both ids come
                // from the tapped bean.
                intent.putExtra("key_conversation_id", bean.getId());
                intent.putExtra("key_team_id", bean.getTeamId());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Passing null empties the list. Every call also hides the searching indicator.
     */
    public void showSearchResults(List<ConversationBean> datas){
        showSearingView(false);
        adapter.setNewData(datas);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds one filter on conversationName with the typed text as its value. It asks for a single
     * page of up to 50 rows, starting at sequence id 0 with sort order 0.
     */
    private void search(String name){
        SearchInput input = new SearchInput();
        List<SearchFilterInput> inputs = new ArrayList<>();
        SearchFilterInput sfi = new SearchFilterInput();
        sfi.setField("conversationName");
        sfi.setLogic(0);
        sfi.setOperator("co");
        sfi.setValue(name);
        inputs.add(sfi);
        input.setFilters(inputs);
        input.setPerPage(50);
        input.setSequenceId(0);
        input.setSortOrder(0);

        // The request runs on a new thread and its result is observed on the main thread, so both
        // handlers can update views directly.
        Service.getTeamService().searchConversation(input).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response<Object, List<ConversationBean>>>(){

                    @Override
                    public void onNext(Response<Object, List<ConversationBean>> response) {
                        // Replies that arrive while the activity is closing are dropped before
                        // they touch any views.
                        if(isFinishing()){
                            return;
                        }
                        showSearingView(false);
                        if(response.isSuccess()){
                            showSearchResults(response.getResults());
                            // The empty view is shown when the results are null or have size 0.
                            // For example, a successful reply with an empty list shows the empty
                            // view over an empty list.
                            showEmptyView(response.getResults() == null || response.getResults().size() == 0);
                        } else {
                            showEmptyView(true);
                            showSearchResults(null);
                            // An empty server message falls back to the generic network_exception
                            // text.
                            if(TextUtils.isEmpty(response.getMessage())){
                                ToastUtil.showError(SearchConversationActivity.this, com.ralnerel.ai.team.R.string.network_exception);
                            } else {
                                ToastUtil.showError(SearchConversationActivity.this, response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first. The finishing check still
                        // guards the UI calls that follow.
                        super.onError(e);
                        if(isFinishing()){
                            return;
                        }
                        showSearingView(false);
                        ToastUtil.showError(SearchConversationActivity.this, com.ralnerel.ai.team.R.string.network_exception);
                    }
                });
    }
}
