/*
 * Creates a new team from the shared team screen. initTitleBar hides the avatar row, shows the
 * divider, focuses the name field and adds a confirm action that passes the current name,
 * description and selected type to createTeam. createTeam checks the input locally, sends the
 * request on a new thread, stores the returned team on that same thread, then switches to the main
 * thread to report the result and close with RESULT_OK.
 */
package ai.ralnerel.eachchat.android.team.android.team;

import app.resources.AppGlobals;
import app.event.NoticeBean;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.team.TeamStoreHelper;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.team.android.api.Service;
import ai.ralnerel.eachchat.android.team.android.api.bean.CreateTeamInput;

import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralnerel.ai.team.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class CreateTeamActivity extends AbsTeamHomeActivity {
    @Override
    public void initTitleBar() {
        titleBar.setCenterTitleRes(R.string.create_team);
        titleBar.setLeftClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            onBackPressed();
        });
        titleBar.addAction(new TitleBar.TextAction(getString(R.string.sure)) {
            @Override
            public void onAction(View view) {
                // type is read when the action is tapped, so a choice made after the screen opened
                // is the one sent.
                createTeam(nameET.getText().toString(), descET.getText().toString(), type);
            }
        });
        nameET.requestFocus();
        avatarLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(avatarLayout, View.GONE);
        divView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(divView, View.VISIBLE);
        // Keeps the soft keyboard shown so the focused name field can be typed into at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Checks run in order and stop at the first failure: empty name, no type chosen (-1), name too
     * long, then description too long. For example, a valid name with type still -1 shows only the
     * select-type error.
     */
    private void createTeam(String name, String desc, int type) {
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showError(this, getString(R.string.please_input_team_name));
            return;
        }

        if (type == -1) {
            ToastUtil.showError(this, getString(R.string.please_select_team_type));
            return;
        }

        if (name.length() > MAX_NAME_LIMIT) {
            ToastUtil.showError(this, R.string.team_name_too_long);
            return;
        }

        // The description is held to the same MAX_NAME_LIMIT as the name; an empty description
        // passes.
        if (desc != null && desc.length() > MAX_NAME_LIMIT) {
            ToastUtil.showError(this, R.string.team_desc_too_long);
            return;
        }

        showLoading("");

        CreateTeamInput input = new CreateTeamInput();
        input.setTeamName(name);
        input.setDescription(desc);
        input.setTeamType(type);
        // canBeFound is sent as 1 or 0 rather than as a boolean.
        input.setBeFound(canBeFound ? 1 : 0);
        Service.getTeamService().createTeam(input)
                .subscribeOn(Schedulers.newThread())
                .map(response -> {
                    if (response.isSuccess() && response.getObj() != null) {
                        TeamStoreHelper.insert(response.getObj());
                    }
                    return response;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response>() {
                    @Override
                    public void onNext(Response response) {
                        dismissLoading();
                        if (response.isSuccess()) {
                            // When AppGlobals.mqttConnected is false, the team and conversation
                            // refresh events are posted locally so those lists still update.
                            if (!AppGlobals.mqttConnected) {
                                EventBus.getDefault().post(new NoticeBean("updateTeam", null, 0L));
                                EventBus.getDefault().post(new NoticeBean("updateConversation", null, 0L));
                            }
                            ToastUtil.showSuccess(CreateTeamActivity.this, getString(R.string.create_team_success));
                            // A caller that started this screen for a result learns that a team
                            // was created.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtil.showError(CreateTeamActivity.this, response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An exception thrown by the store insert inside map also lands here,
                        // because it is part of the same chain.
                        super.onError(e);
                        dismissLoading();
                        ToastUtil.showError(CreateTeamActivity.this, getString(R.string.create_team_fail));
                    }
                });
    }
}
