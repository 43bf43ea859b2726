/*
 * Runs conversation-name searches for a host search activity and lists each hit in a
 * TeamHomeAdapter as a TopConversationBean row. Tapping a row opens ConversationHomeActivity for
 * that conversation. onViewCreated builds the list and adapter, and search and clear both rely on
 * them existing. Each search captures a new value of searchCount. A reply updates views only while
 * that value is still current, so only the latest keyword's reply is shown. The activity field
 * from BaseSearchFragment drives the searching indicator and the empty view.
 */
package ai.ralnerel.eachchat.android.team.android.search.conversation;

import ai.ralnerel.eachchat.android.base.bean.team.ConversationBean;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.team.android.api.Service;
import ai.ralnerel.eachchat.android.team.android.api.bean.SearchFilterInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.SearchInput;
import ai.ralnerel.eachchat.android.team.android.conversation.home.ConversationHomeActivity;
import ai.ralnerel.eachchat.android.team.android.search.BaseSearchFragment;
import ai.ralnerel.eachchat.android.team.android.team.home.TeamHomeAdapter;
import ai.ralnerel.eachchat.android.team.android.team.home.bean.TopConversationBean;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ralnerel.ai.team.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchConversationFragment extends BaseSearchFragment {

    private TeamHomeAdapter adapter;
    /** Incremented per search so replies to earlier keywords can be ignored. */
    private int searchCount;
    private RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_team, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TeamHomeAdapter(new ArrayList<>());
        adapter.setNotShowConversationMore(true);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item is cast to ConversationBean and passed straight to
                // ConversationHomeActivity.start with this fragment's context.
                ConversationBean bean = (ConversationBean) adapter.getItem(position);
                ConversationHomeActivity.start(getContext(), bean);
            }

        });
    }

    @Override
    public void search(String name) {
        // A null or empty keyword returns at once, leaving the list, indicator and empty view as
        // they were.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        activity.showSearingView(true);
        // For example, typing "a" and then "ab" gives ids 1 and 2. If the reply for "a" arrives
        // later, 1 no longer equals searchCount (2), so it is ignored.
        final int searchId = ++searchCount;
        // Rows from the previous keyword are removed before the new request goes out.
        adapter.setNewData(null);
        adapter.notifyDataSetChanged();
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

        Service.getTeamService().searchConversation(input).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response<Object, List<ConversationBean>>>(){

                    @Override
                    public void onNext(Response<Object, List<ConversationBean>> response) {
                        // Besides stale replies, this also drops replies when the host activity is
                        // gone or finishing, before any of its methods are called.
                        if(searchId != searchCount || activity == null || activity.isFinishing()){
                            return;
                        }
                        activity.showSearingView(false);
                        if(response.isSuccess()){
                            // The keyword is set from this call's name only on success, so it
                            // always matches the rows placed in the list below.
                            adapter.setKeyword(name);
                            // Each ConversationBean is wrapped in a TopConversationBean for the
                            // adapter. Null results produce an empty list, not an error.
                            List datas = new ArrayList<>();
                            if (response.getResults() != null) {
                                for (ConversationBean cb : response.getResults()) {
                                    datas.add(new TopConversationBean(cb));
                                }
                            }
                            adapter.setNewData(datas);
                            adapter.notifyDataSetChanged();
                            // The empty view is shown when the results are null or have size 0, so
                            // a successful reply with no matches still shows it.
                            activity.showEmptyView(response.getResults() == null || response.getResults().size() == 0);
                        } else {
                            activity.showEmptyView(true);
                            // On a failed reply the list is emptied as well. The message then
                            // falls back to network_exception when it is empty.
                            clear();
                            if(TextUtils.isEmpty(response.getMessage())){
                                ToastUtil.showError(getContext(), R.string.network_exception);
                            } else {
                                ToastUtil.showError(getContext(), response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors from superseded searches are dropped the same way as their
                        // replies.
                        if(searchId != searchCount || isFinishing()){
                            return;
                        }
                        activity.showSearingView(false);
                        ToastUtil.showError(getContext(), R.string.network_exception);
                    }
                });
    }

    @Override
    public void clear() {
        adapter.setNewData(null);
        adapter.notifyDataSetChanged();
    }
}
