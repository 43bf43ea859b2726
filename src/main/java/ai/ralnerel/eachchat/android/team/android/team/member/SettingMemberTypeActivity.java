/*
 * Lets the user set one member's role to owner (1) or member (2) and save it. start passes the
 * current role and the member, team and conversation ids as extras. onCreate reads them and checks
 * the current role, tapping a row changes the pending choice, and Save sends it to the team
 * service: conversation-level when conversationId is positive, team-level otherwise. On success
 * the local store is updated on a background thread, and the screen returns RESULT_OK with the new
 * type and member id. A failure shows a toast and keeps the screen open so the user can try again.
 */
package ai.ralnerel.eachchat.android.team.android.team.member;

import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.team.ConversationMemberStoreHelper;
import ai.ralnerel.eachchat.android.base.store.helper.team.TeamMemberStoreHelper;
import ai.ralnerel.eachchat.android.base.ui.BaseActivity;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.team.android.api.Service;
import ai.ralnerel.eachchat.android.team.android.api.bean.ConversationMemberInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.SetConversationMemberInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.SetMemberInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.SetTeamMemberInput;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralnerel.ai.team.R;
import com.ralnerel.ai.team.R2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SettingMemberTypeActivity extends BaseActivity {
    /**
     * These keys are used both for the launch extras and for the result intent, where KEY_TYPE and
     * KEY_MEMBER_ID carry the saved values back.
     */
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_MEMBER_ID = "key_member_id";
    public static final String KEY_TEAM_ID = "key_team_id";
    public static final String KEY_CONVERSATION_ID = "key_conversation_id";
    @BindView(R2.id.title_bar)
    TitleBar titleBar;
    @BindView(R2.id.owner_iv)
    View ownerIV;
    @BindView(R2.id.owner_layout)
    View ownerLayout;
    @BindView(R2.id.member_iv)
    View memberIV;
    @BindView(R2.id.member_layout)
    View memberLayout;

    private String memberId;
    private int teamId;
    /**
     * oriType is the role the screen opened with, where -1 means the extra was missing; type is
     * the pending choice and stays -1 until a row is tapped, which makes Save do nothing.
     */
    private int oriType = -1;
    private int type = -1;
    /**
     * A value of 0, the default when the extra is absent, selects the team-level request.
     */
    private int conversationId;
    private Unbinder unbinder;

    /**
     * Starts the screen for a result, so the caller receives the new role in onActivityResult
     * under requestCode; pass a conversationId of 0 or less for a team member.
     */
    public static void start(Activity activity, int type, String memberId, int teamId, int conversationId, int requestCode) {
        Intent intent = new Intent(activity, SettingMemberTypeActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_MEMBER_ID, memberId);
        intent.putExtra(KEY_TEAM_ID, teamId);
        intent.putExtra(KEY_CONVERSATION_ID, conversationId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_member_type);
        // Binding must happen before initTitleBar and initView because both use the bound views;
        // the unbinder is kept so onDestroy can release them.
        unbinder = ButterKnife.bind(this);
        initTitleBar();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void init() {

    }

    private void initTitleBar() {
        titleBar.setCenterTitleRes(R.string.member_type);
        titleBar.setLeftClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            onBackPressed();
        });
        TitleBar.Action textAction = new TitleBar.TextAction(getString(R.string.save)) {
            @Override
            public void onAction(View view) {
                // Skips the request when nothing was picked or the pick equals the starting role;
                // opening as owner (1) and tapping Owner again sends nothing.
                if (type == -1 || type == oriType) {
                    return;
                }
                if (conversationId > 0) {
                    setConversationMemberType();
                } else {
                    setTeamMemberType();
                }
            }
        };
        titleBar.addAction(textAction);
    }

    @OnClick({R2.id.owner_layout, R2.id.member_layout})
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int vId = v.getId();
        if (vId == R.id.owner_layout) {
            ownerIV.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ownerIV, View.VISIBLE);
            memberIV.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(memberIV, View.GONE);
            type = 1;
        } else if (vId == R.id.member_layout) {
            ownerIV.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ownerIV, View.GONE);
            memberIV.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(memberIV, View.VISIBLE);
            type = 2;
        }
    }

    /**
     * Closes the screen when the intent, the member id or the team id is missing, with a teamId of
     * -1 counted as missing. conversationId and oriType fall back to defaults instead, so a
     * missing role simply shows Member checked.
     */
    private void initView() {
        if (getIntent() == null) {
            finish();
            return;
        }
        memberId = getIntent().getStringExtra(KEY_MEMBER_ID);
        if (TextUtils.isEmpty(memberId)) {
            finish();
            return;
        }
        teamId = getIntent().getIntExtra(KEY_TEAM_ID, -1);
        if (teamId == -1) {
            finish();
            return;
        }
        conversationId = getIntent().getIntExtra(KEY_CONVERSATION_ID, 0);
        // oriType only sets the initial check marks; type is not seeded from it, so Save stays
        // inactive until a tap.
        oriType = getIntent().getIntExtra(KEY_TYPE, -1);
        // 1: owner, anything else: member
        if (oriType == 1) {
            ownerIV.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ownerIV, View.VISIBLE);
            memberIV.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(memberIV, View.GONE);
        } else {
            ownerIV.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ownerIV, View.GONE);
            memberIV.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(memberIV, View.VISIBLE);
        }
    }

    /**
     * Shows a loading indicator and sends the change. After applying the change to the local store
     * off the main thread, it reduces the response to a success flag.
     */
    private void setConversationMemberType() {
        SetConversationMemberInput input = new SetConversationMemberInput();
        input.setTeamId(teamId);
        List<ConversationMemberInput> list = new ArrayList<>();
        ConversationMemberInput memberInput = new ConversationMemberInput();
        memberInput.setConversationId(conversationId);
        memberInput.setChooseMemberId(memberId);
        memberInput.setValue(String.valueOf(type));
        list.add(memberInput);
        input.setConversations(list);
        input.setPath("/conversationMemberType");
        showLoading("");
        Service.getTeamService().setConversationMember(input)
                .subscribeOn(Schedulers.newThread())
                .map(resp -> {
                    if (resp.isSuccess()) {
                        // a new owner (1) turns every other member into a plain member (2)
                        if (type == 1) {
                            ConversationMemberStoreHelper.updateAllMemberType(teamId, conversationId, 2);
                        }
                        ConversationMemberStoreHelper.updateMemberType(teamId, conversationId, memberId, type);
                    }
                    // Only the success flag reaches the UI; the server's message is not shown.
                    return resp.isSuccess();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        // If the user left while the request was running, no dismiss, toast or
                        // result is attempted.
                        if (isFinishing()) {
                            return;
                        }
                        dismissLoading();
                        if (isSuccess) {
                            ToastUtil.showSuccess(SettingMemberTypeActivity.this, R.string.save_success);
                            Intent intent = new Intent();
                            intent.putExtra(KEY_TYPE, type);
                            intent.putExtra(KEY_MEMBER_ID, memberId);
                            // setResult comes before finish so the caller receives RESULT_OK with
                            // these extras.
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            ToastUtil.showError(SettingMemberTypeActivity.this, R.string.save_fail);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Covers network and store exceptions; the loading indicator goes away and
                        // the screen stays open so Save can be pressed again.
                        super.onError(e);
                        if (isFinishing()) {
                            return;
                        }
                        dismissLoading();
                        ToastUtil.showError(SettingMemberTypeActivity.this, R.string.save_fail);
                    }
                });
    }

    /**
     * Team-level counterpart: the team id goes into the entry, and the local update is keyed by
     * team and member only.
     */
    private void setTeamMemberType() {
        SetMemberInput input = new SetMemberInput();
        List<SetTeamMemberInput> list = new ArrayList<>();
        SetTeamMemberInput memberInput = new SetTeamMemberInput();
        memberInput.setChooseMemberId(memberId);
        memberInput.setTeamId(teamId);
        memberInput.setValue(String.valueOf(type));
        list.add(memberInput);
        input.setTeams(list);
        input.setPath("/teamMemberType");
        showLoading("");

        Service.getTeamService().setMember(input)
                .subscribeOn(Schedulers.newThread())
                .map(resp -> {
                    if (resp.isSuccess()) {
                        // a new owner (1) turns every other member into a plain member (2)
                        if (type == 1) {
                            TeamMemberStoreHelper.updateAllMemberType(teamId, 2);
                        }
                        // Written after the bulk demotion so a newly chosen owner ends at 1 rather
                        // than being reset to 2.
                        TeamMemberStoreHelper.updateMemberType(teamId, memberId, type);
                    }
                    return resp.isSuccess();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        if (isFinishing()) {
                            return;
                        }
                        dismissLoading();
                        if (isSuccess) {
                            ToastUtil.showSuccess(SettingMemberTypeActivity.this, R.string.save_success);
                            Intent intent = new Intent();
                            intent.putExtra(KEY_TYPE, type);
                            intent.putExtra(KEY_MEMBER_ID, memberId);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            ToastUtil.showError(SettingMemberTypeActivity.this, R.string.save_fail);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isFinishing()) {
                            return;
                        }
                        dismissLoading();
                        ToastUtil.showError(SettingMemberTypeActivity.this, R.string.save_fail);
                    }
                });
    }
}
