/*
 * Shows the teams returned by TeamStoreHelper.getAllTeams in a list and lets the user either flip
 * a team's display flag or open a management dialog for it. The list is read on a new thread and
 * handed to the adapter on the main thread. It is reloaded when an UpdateDataEvent arrives with an
 * empty key, and when a result for request code 1 comes back as RESULT_OK. A toggle sends a
 * setMember request with path /displayTeam and, on success, writes the change to the team and
 * member stores on the worker thread. After that it flips the bean's notShow flag on the main
 * thread and redraws the list.
 */
package ai.ralnerel.eachchat.android.team.android.team.list;

import app.resources.AppGlobals;
import ai.ralnerel.eachchat.android.base.bean.team.TeamBean;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.team.TeamMemberStoreHelper;
import ai.ralnerel.eachchat.android.base.store.helper.team.TeamStoreHelper;
import ai.ralnerel.eachchat.android.base.ui.BaseFragment;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.team.android.api.Service;
import ai.ralnerel.eachchat.android.team.android.api.bean.SetMemberInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.SetTeamMemberInput;
import ai.ralnerel.eachchat.android.team.android.event.UpdateDataEvent;
import ai.ralnerel.eachchat.android.team.android.team.home.TeamDialogUtils;
import ai.ralnerel.eachchat.android.team.android.team.home.bean.TeamLevel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ralnerel.ai.team.R;
import com.ralnerel.ai.team.R2;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述： 管理显示的团队列表Fragment
 */

public class ManagerTeamFragment extends BaseFragment {
    /**
     * Filled in by ButterKnife.bind in onCreateView, so it is only usable once the view exists.
     */
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Created in initView with an empty list; its data is replaced wholesale by setNewData each
     * time a load finishes.
     */
    private TeamListAdapter adapter;
    /**
     * Created on the first tap of a more icon and reused for every later tap.
     */
    private TeamDialogUtils teamDialogUtils;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manager_team, container, false);
        // Binding has to happen here, before onViewCreated calls initView, which uses
        // recyclerView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before initData, because the load's onNext calls adapter.setNewData.
        initView();
        initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, which covers the fragment's whole
        // lifetime rather than just the lifetime of its view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TeamListAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // The only child clicks are select_iv and more_iv, both registered in
        // TeamListAdapter.convert. A more_iv tap opens the dialog, and any other child click
        // (select_iv) goes to save.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TeamBean item = (TeamBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                if (view.getId() == R.id.more_iv) {
                    if (teamDialogUtils == null) {
                        teamDialogUtils = new TeamDialogUtils();
                    }
                    // Wraps the bean in a TeamLevel and passes this fragment as the dialog's host.
                    teamDialogUtils.showManagerTeamDialog(new TeamLevel(item), ManagerTeamFragment.this);
                } else {
                    save(item);
                }
            }
        });
    }

    private void initData() {
        Observable.create((ObservableOnSubscribe<List<TeamBean>>) emitter -> {
            emitter.onNext(TeamStoreHelper.getAllTeams());
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<List<TeamBean>>() {
                    @Override
                    public void onNext(List<TeamBean> teamBeans) {
                        // The result can arrive after the host has started finishing; in that case
                        // the adapter is left untouched.
                        if (isFinishing()) {
                            return;
                        }
                        adapter.setNewData(teamBeans);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-reads the store rather than patching single rows.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            initData();
        }
    }

    /**
     * Shows a loading indicator and sends one SetTeamMemberInput for this team and the current
     * user. The local flag is changed only after the server reports success.
     */
    private void save(TeamBean team) {
        showLoading("");
        SetMemberInput setMemberInput = new SetMemberInput();
        List<SetTeamMemberInput> setTeamMemberInputList = new ArrayList<>();
        SetTeamMemberInput teamMemberInput = new SetTeamMemberInput();
        teamMemberInput.setTeamId(team.getId());
        // Sends the current flag, not the toggled one. For example, a team with isNotShow() true
        // sends "1", and one with isNotShow() false sends "0".
        teamMemberInput.setValue(String.valueOf(team.isNotShow() ? 1 : 0));
        teamMemberInput.setChooseMemberId(AppGlobals.getUserId());
        setTeamMemberInputList.add(teamMemberInput);
        setMemberInput.setTeams(setTeamMemberInputList);
        setMemberInput.setPath("/displayTeam");
        Service.getTeamService().setMember(setMemberInput)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .map(response -> {
                    if (response.isSuccess()) {
                        List<String> add = new ArrayList<>();
                        add.add(String.valueOf(team.getId()));
                        // Example: team 42 with isNotShow() true puts "42" in the first argument
                        // of both store calls. Otherwise "42" goes in the second argument.
                        if (team.isNotShow()) {
                            TeamStoreHelper.updateShow(add, null);
                            TeamMemberStoreHelper.bulkUpdateMemberDisplay(add, null, AppGlobals.getUserId());
                        } else {
                            TeamStoreHelper.updateShow(null, add);
                            TeamMemberStoreHelper.bulkUpdateMemberDisplay(null, add, AppGlobals.getUserId());
                        }
                    }
                    return response;
                }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response>() {
                    @Override
                    public void onNext(ai.ralnerel.eachchat.android.base.net.response.Response response) {
                        if (isFinishing()) {
                            return;
                        }
                        dismissLoading();
                        if (response.isSuccess()) {
                            // Flipping happens here, after the store write, so the bean, the store
                            // and the icon drawn by convert all agree. A team that was not shown
                            // becomes shown, and the reverse.
                            team.setNotShow(!team.isNotShow());
                            adapter.notifyDataSetChanged();
                        } else {
                            // A response that is not successful leaves the bean unchanged, and
                            // only the error toast is shown.
                            ToastUtil.showError(getContext(), R.string.save_fail);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isFinishing()) {
                            return;
                        }
                        // The loading indicator is dismissed on both the error path and the
                        // success path.
                        dismissLoading();
                        ToastUtil.showError(getContext(), R.string.save_fail);
                    }
                });
    }

    /**
     * Delivered on the main thread. Only events whose key is null or empty (TextUtils.isEmpty
     * treats both as empty) trigger a reload; any other key is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdate(UpdateDataEvent event) {
        if (isFinishing()) {
            return;
        }
        if (TextUtils.isEmpty(event.getKey())) {
            initData();
        }
    }
}
