/*
 * Looks up teams by name through the team service's searchTeams call and shows each team with its
 * conversations nested under it. search clears the list, sends one teamName filter off the main
 * thread, and on the main thread rebuilds TeamLevel rows with ConversationLevel sub-items.
 * searchCount lets only the newest reply update the view. Taps on a team's more icon open a
 * management dialog, and taps on a channel row open that conversation.
 */
package ai.ralnerel.eachchat.android.team.android.search.team;

import ai.ralnerel.eachchat.android.base.bean.team.ConversationBean;
import ai.ralnerel.eachchat.android.base.bean.team.TeamBean;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.team.android.api.Service;
import ai.ralnerel.eachchat.android.team.android.api.bean.SearchFilterInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.SearchInput;
import ai.ralnerel.eachchat.android.team.android.conversation.home.ConversationHomeActivity;
import ai.ralnerel.eachchat.android.team.android.search.BaseSearchFragment;
import ai.ralnerel.eachchat.android.team.android.team.home.TeamDialogUtils;
import ai.ralnerel.eachchat.android.team.android.team.home.TeamHomeAdapter;
import ai.ralnerel.eachchat.android.team.android.team.home.bean.ConversationLevel;
import ai.ralnerel.eachchat.android.team.android.team.home.bean.TeamLevel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ralnerel.ai.team.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchTeamFragment extends BaseSearchFragment {

    private TeamHomeAdapter adapter;
    /** Incremented per search so replies to earlier keywords can be ignored. */
    private int searchCount;

    private RecyclerView recyclerView;

    TeamDialogUtils dialogUtils;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_team, container, false);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
        dialogUtils = new TeamDialogUtils();
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TeamHomeAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only two child views react. more_iv on a TeamLevel row opens the team management
                // dialog with this fragment as host, and channel_layout on a ConversationLevel row
                // opens ConversationHomeActivity for that item. The instanceof checks stop a click
                // on the other row kind from being cast.
                int viewId = view.getId();
                if (viewId == R.id.more_iv) {
                    if (adapter.getItem(position) instanceof TeamLevel) {
                        dialogUtils.showManagerTeamDialog((TeamLevel) adapter.getItem(position), SearchTeamFragment.this );
                    }
                } else if (viewId == R.id.channel_layout) {
                    if (adapter.getItem(position) instanceof ConversationLevel) {
                        ConversationHomeActivity.start(getContext(), (ConversationBean) adapter.getItem(position));
                    }
                }
            }
        });
    }
    /**
     * An empty or null keyword returns immediately and leaves the shown results untouched.
     * Otherwise the list is emptied before the request, so old rows are gone while the spinner
     * shows.
     */
    @Override
    public void search(String keyword) {

        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        activity.showSearingView(true);
        // Each call takes the next id, and a reply is applied only while its id still equals
        // searchCount. After searches with ids 3 and 4, a late reply for 3 is discarded.
        final int searchId = ++searchCount;

        adapter.setNewData(null);
        adapter.notifyDataSetChanged();

        SearchInput searchInput = new SearchInput();
        List<SearchFilterInput> searchFilterInputs = new ArrayList<>();
        // The request matches the join search except for the endpoint: one teamName filter with
        // operator "co", logic, sequence id and sort order 0, and 50 per page.
        SearchFilterInput input = new SearchFilterInput();
        input.setField("teamName");
        input.setLogic(0);
        input.setOperator("co");
        input.setValue(keyword);
        searchFilterInputs.add(input);

        searchInput.setFilters(searchFilterInputs);
        searchInput.setPerPage(50);
        searchInput.setSequenceId(0);
        searchInput.setSortOrder(0);
        Service.getTeamService().searchTeams(searchInput)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response<Object, List<TeamBean>>>() {
                    @Override
                    public void onNext(Response<Object, List<TeamBean>> response) {
                        // The reply can land after the host activity is gone or a newer keyword
                        // was sent. Every line below touches activity, so both cases stop here.
                        if (searchId != searchCount || activity == null || activity.isFinishing()) {
                            return;
                        }
                        activity.showSearingView(false);

                        if (response.isSuccess()) {

                            List<TeamBean> teamBeans = response.getResults();
                            List teamLevels = new ArrayList<>();
                            // A null result list gives zero rows and so shows the empty view. Null
                            // conversation members just leave a team row without sub-items.
                            if (teamBeans != null) {
                                for (int i = 0; i < teamBeans.size(); i++) {
                                    TeamBean teamBean = teamBeans.get(i);
                                    TeamLevel teamLevel = new TeamLevel(teamBean);
                                    if (teamBeans.get(i).getConversationMembers() != null) {
                                        for (ConversationBean bean : teamBeans.get(i).getConversationMembers()) {
                                            ConversationLevel conversationLevel = new ConversationLevel(bean);

                                            teamLevel.addSubItem(conversationLevel);
                                        }

                                    }

                                    teamLevels.add(teamLevel);
                                }
                            }

                            adapter.setKeyword(keyword);
                            activity.showEmptyView(teamLevels.size() == 0);
                            adapter.setNewData(teamLevels);
                            adapter.notifyDataSetChanged();
                        } else {
                            // A failed response clears the rows, shows the empty view and toasts
                            // the server message.
                            activity.showEmptyView(true);
                            adapter.setNewData(null);
                            adapter.notifyDataSetChanged();
                            ToastUtil.showError(getContext(), response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A network error only hides the spinner and shows a toast. The list stays
                        // empty because search cleared it before sending.
                        if (searchId != searchCount || activity == null || activity.isFinishing()) {
                            return;
                        }
                        activity.showSearingView(false);


                        ToastUtil.showError(getContext(), R.string.network_error);
                    }
                });
    }

    /**
     * Does not change searchCount, so a reply for the latest search that is still in flight can
     * repopulate the list after clearing.
     */
    @Override
    public void clear() {
        adapter.setNewData(null);
        adapter.notifyDataSetChanged();
    }

}
