/*
 * Looks up teams by name through the team service's searchNotJoinTeams call and lets the user open
 * or join one. search clears the list, sends one teamName filter off the main thread, and on the
 * main thread turns each TeamBean into a TeamLevel with its conversations as sub-items for the
 * adapter. Each request is stamped with the current searchCount, so only the newest reply updates
 * the view. joinTeamIds holds teams joined through joinTeam and decides whether a tap opens
 * CheckTeamActivity or JoinTeamActivity.
 */
package ai.ralnerel.eachchat.android.team.android.search.team;

import app.resources.AppGlobals;
import ai.ralnerel.eachchat.android.base.bean.team.ConversationBean;
import ai.ralnerel.eachchat.android.base.bean.team.TeamBean;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.team.android.Constant;
import ai.ralnerel.eachchat.android.team.android.api.Service;
import ai.ralnerel.eachchat.android.team.android.api.bean.AddMemberInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.SearchFilterInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.SearchInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.TeamMembers;
import ai.ralnerel.eachchat.android.team.android.search.BaseSearchFragment;
import ai.ralnerel.eachchat.android.team.android.team.CheckTeamActivity;
import ai.ralnerel.eachchat.android.team.android.team.JoinTeamActivity;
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

public class Search2JoinTeamFragment extends BaseSearchFragment {

    private TeamHomeAdapter adapter;

    private RecyclerView recyclerView;

    /** Incremented per search so replies to earlier keywords can be ignored. */
    private int searchCount;

    /**
     * Ids of teams joined successfully through joinTeam, stored as String.valueOf(getTeamId());
     * every lookup uses the same conversion, or contains would not match. It is rebuilt empty in
     * initView, so it starts over whenever the view is recreated.
     */
    private List<String> joinTeamIds;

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

    /**
     * Must run before search or clear, because both dereference adapter, which is assigned only
     * here. The touch listener reads joinTeamIds at tap time, so a team joined after the list is
     * shown goes to CheckTeamActivity on its next tap.
     */
    private void initView(View view) {
        joinTeamIds = new ArrayList<>();
        dialogUtils = new TeamDialogUtils();
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TeamHomeAdapter(new ArrayList<>());
        adapter.setOnlyShowTeam(true);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The tapped item is read as a TeamLevel. The membership check picks the check
                // screen for teams already joined here and the join screen for all others.
                TeamLevel teamLevel = (TeamLevel) ((BaseQuickAdapter<?, ?>) adapter).getItem(position);
                if (joinTeamIds.contains(String.valueOf(teamLevel.getTeamId()))) {
                    CheckTeamActivity.start(getContext(), teamLevel.getTeamBean());
                } else {
                    JoinTeamActivity.start(getContext(), teamLevel.getTeamBean());
                }

            }
        });
    }

    /**
     * Builds an action sheet whose first item opens the team, using the check screen if already
     * joined and the join screen otherwise. A second join item is added only for non-private teams
     * not yet in joinTeamIds. The listener relies on that order: index 0 is the check item and any
     * other index calls joinTeam.
     */
    private void showDialog(TeamLevel teamLevel) {
        ActionSheetDialog dialog = new ActionSheetDialog(getContext()).build();
        ActionSheetDialog.OnItemClickListener listener = index -> {
            if (index == 0) {
                if (joinTeamIds.contains(String.valueOf(teamLevel.getTeamId()))) {
                    CheckTeamActivity.start(getContext(), teamLevel.getTeamBean());
                } else {
                    JoinTeamActivity.start(getContext(), teamLevel.getTeamBean());
                }
            } else {
                joinTeam(teamLevel);
            }
        };
        // Subtitle: a private team gives private_type, a semicolon, then common_visible or
        // common_invisible depending on getBeFound. A common team gives only public_type, and any
        // other type leaves the subtitle empty.
        StringBuilder sb = new StringBuilder();
        if (teamLevel.getTeamBean().getTeamType() == Constant.TEAM_TYPE_PRIVATE) {
            sb.append(getString(R.string.private_type)).append(";");
            if (teamLevel.getTeamBean().getBeFound() == Constant.TEAM_CAN_FOUND) {
                sb.append(getString(R.string.common_visible));
            } else {
                sb.append(getString(R.string.common_invisible));

            }
        } else if (teamLevel.getTeamBean().getTeamType() == Constant.TEAM_TYPE_COMMON){
            sb.append(getString(R.string.public_type));
        }
        dialog.setSubTitle(sb.toString());
        dialog.setTitle(teamLevel.getTeamName())
                .addSheetItem(getString(R.string.check_team), ActionSheetDialog.SheetItemColor.Black, listener);
        if (teamLevel.getTeamBean() != null && teamLevel.getTeamBean().getTeamType() != Constant.TEAM_TYPE_PRIVATE && !joinTeamIds.contains(String.valueOf(teamLevel.getTeamId()))) {
            dialog.addSheetItem(getString(R.string.join_team), ActionSheetDialog.SheetItemColor.Black, listener);
        }
        dialog.show();
    }

    /**
     * Adds the current user (AppGlobals.getUserId) to the team as a TEAM_MEMBER with request type
     * "initiative", showing a loading indicator until the reply. On success the id goes into
     * joinTeamIds so later taps treat the team as joined. On failure the server message is shown,
     * or network_exception when that message is empty.
     */
    private void joinTeam(TeamLevel teamLevel) {
        showLoading("");
        AddMemberInput addMemberInput = new AddMemberInput();
        addMemberInput.setTeamId(teamLevel.getTeamId());
        List<TeamMembers> teamMembers = new ArrayList<>();
        TeamMembers teamMember = new TeamMembers();
        teamMember.setChooseMemberId(AppGlobals.getUserId());
        teamMember.setMemberType(Constant.TEAM_MEMBER);
        teamMembers.add(teamMember);
        addMemberInput.setTeamMembers(teamMembers);
        addMemberInput.setType("initiative");
        Service.getTeamService().addMember(addMemberInput)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response>() {
                    @Override
                    public void onNext(Response response) {
                        // Skips all UI work, dismissLoading included, once isFinishing() reports
                        // true, since the reply can arrive while the screen is closing.
                        if (isFinishing()) {
                            return;
                        }
                        dismissLoading();

                        if (response.isSuccess()) {
                            joinTeamIds.add(String.valueOf(teamLevel.getTeamId()));
                            ToastUtil.showSuccess(getContext(), R.string.success_tips);
                        } else {
                            if (TextUtils.isEmpty(response.getMessage())) {
                                ToastUtil.showError(getContext(), R.string.network_exception);
                            } else {
                                ToastUtil.showError(getContext(), response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        if (isFinishing()) {
                            return;
                        }
                        dismissLoading();
                        ToastUtil.showError(getContext(), R.string.network_exception);
                    }
                });

    }

    /**
     * An empty or null keyword returns at once, leaving the previous rows and the searching
     * indicator as they are. Otherwise the old rows are cleared before the request, so no stale
     * results show while it runs.
     */
    @Override
    public void search(String keyword) {

        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        activity.showSearingView(true);
        // Pre-increment gives each request the next id. For example, searching "a" then "ab"
        // yields ids 1 and 2; if the reply for "a" arrives last, its id 1 no longer equals
        // searchCount 2, so it is dropped.
        final int searchId = ++searchCount;

        adapter.setNewData(null);
        adapter.notifyDataSetChanged();

        SearchInput searchInput = new SearchInput();
        List<SearchFilterInput> searchFilterInputs = new ArrayList<>();
        // A single filter on teamName with operator "co" and the keyword as value. Logic, sequence
        // id and sort order are sent as 0, and 50 results per page are requested.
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

        Service.getTeamService().searchNotJoinTeams(searchInput)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response<Object, List<TeamBean>>>() {
                    @Override
                    public void onNext(Response<Object, List<TeamBean>> response) {
                        // The callback can arrive after the host activity is gone. All later lines
                        // use it. Replies to an earlier search are ignored.
                        if (searchId != searchCount || activity == null || activity.isFinishing()) {
                            return;
                        }
                        activity.showSearingView(false);

                        if (response.isSuccess()) {

                            List<TeamBean> teamBeans = response.getResults();
                            // A null result list or a null conversation list yields fewer rows
                            // rather than an exception. A team with no conversations still gets
                            // its own row.
                            List teamLevels = new ArrayList<>();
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
                            // The empty view tracks whether any team came back. A failed response
                            // below also shows it, clears the rows and toasts the server message.
                            activity.showEmptyView(teamLevels.size() == 0);
                            adapter.setNewData(teamLevels);
                            adapter.notifyDataSetChanged();
                        } else {
                            activity.showEmptyView(true);
                            adapter.setNewData(null);
                            adapter.notifyDataSetChanged();
                            ToastUtil.showError(getContext(), response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On a network failure only the spinner is hidden and an error toast is
                        // shown. The list stays empty because search cleared it before sending.
                        if (searchId != searchCount || activity == null || activity.isFinishing()) {
                            return;
                        }
                        activity.showSearingView(false);


                        ToastUtil.showError(getContext(), R.string.network_error);
                    }
                });
    }

    /**
     * Leaves searchCount unchanged, so a reply still in flight for the latest search can refill
     * the list after it is cleared.
     */
    @Override
    public void clear() {
        adapter.setNewData(null);
        adapter.notifyDataSetChanged();
    }

}
