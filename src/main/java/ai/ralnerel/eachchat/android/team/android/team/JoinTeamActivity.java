/*
 * Shows a team read-only and, when its type is 1, adds a join action that asks the server to add
 * the current user as a member. start sends the same view-only extras as CheckTeamActivity plus
 * the team id, which initTitleBar reads into teamId. joinTeam builds a request for one member
 * tagged "initiative", sends it on a new thread and reports the outcome on the main thread. It
 * ignores results that arrive after the screen starts finishing.
 */
package ai.ralnerel.eachchat.android.team.android.team;

import app.resources.AppGlobals;
import ai.ralnerel.eachchat.android.base.bean.team.TeamBean;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.team.android.Constant;
import ai.ralnerel.eachchat.android.team.android.api.Service;
import ai.ralnerel.eachchat.android.team.android.api.bean.AddMemberInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.TeamMembers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralnerel.ai.team.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class JoinTeamActivity extends CheckTeamActivity {

    /**
     * Extra key that start and initTitleBar share for the team id.
     */
    public static String KEY_TEAM_ID = "key_team_id";

    /**
     * Hides the inherited teamId; joinTeam reads this copy, which initTitleBar sets from the
     * intent.
     */
    private int teamId;

    public static void start(Context context, TeamBean teamBean) {
        Intent intent = new Intent(context, JoinTeamActivity.class);
        intent.putExtra("key_name", teamBean.getTeamName());
        intent.putExtra("key_desc", teamBean.getDescription());
        intent.putExtra("key_type", teamBean.getTeamType());
        intent.putExtra("key_only_view", true);
        intent.putExtra("key_team_avatar", teamBean.getAvatarTUrl());
        intent.putExtra("key_team_be_found", teamBean.getBeFound());
        intent.putExtra(KEY_TEAM_ID, teamBean.getId());
        context.startActivity(intent);
    }



    /**
     * Replaces CheckTeamActivity's setup without calling it, so the description placeholder and
     * the red-marker hiding from that class do not run here.
     */
    @Override
    public void initTitleBar() {
        titleBar.setCenterTitleRes(R.string.check_team);
        // Only public teams can be joined directly
        if (type == 1) {
            titleBar.setActionTextColor(getResources().getColorStateList(R.color.black));
            titleBar.addAction(new TitleBar.TextAction(getString(R.string.join_team)) {
                @Override
                public void onAction(View view) {
                    joinTeam();
                }
            });
        }
        titleBar.setLeftClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            onBackPressed();
        });
        typeArrow.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(typeArrow, View.GONE);
        // Defaults to 0 when the extra is missing, and that 0 would then be sent as the team id.
        teamId = getIntent().getIntExtra(KEY_TEAM_ID, 0);
    }

    /**
     * The request carries exactly one member, the signed-in user, with the ordinary member type.
     * For example, joining team 42 sends teamId 42 and a single entry for the current user id.
     */
    private void joinTeam() {
        showLoading("");
        AddMemberInput input = new AddMemberInput();
        input.setTeamId(teamId);
        List<TeamMembers> teamMembersList = new ArrayList<>();
        TeamMembers teamMembers = new TeamMembers();
        teamMembers.setChooseMemberId(AppGlobals.getUserId());
        teamMembers.setMemberType(Constant.TEAM_MEMBER);
        teamMembersList.add(teamMembers);
        input.setTeamMembers(teamMembersList);
        input.setType("initiative");
        Service.getTeamService().addMember(input)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response>() {
                    @Override
                    public void onNext(Response response) {
                        // Results that arrive after finishing has begun are dropped, so no toast
                        // touches a closing activity; the loading view is not dismissed in that
                        // case.
                        if (isFinishing())
                            return;
                        dismissLoading();
                        if (response.isSuccess()) {
                            // On success the screen stays open, and only a toast confirms the
                            // join.
                            ToastUtil.showSuccess(JoinTeamActivity.this, R.string.success_tips);
                        } else if (TextUtils.isEmpty(response.getMessage())) {
                            ToastUtil.showError(JoinTeamActivity.this, R.string.network_exception);
                        } else {
                            ToastUtil.showError(JoinTeamActivity.this, response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isFinishing()) {
                            return;
                        }
                        dismissLoading();
                        ToastUtil.showError(JoinTeamActivity.this, R.string.network_exception);
                    }
                });
    }
}
