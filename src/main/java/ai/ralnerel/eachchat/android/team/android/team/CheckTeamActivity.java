/*
 * Shows an existing team read-only. start packs the team's fields into intent extras with
 * key_only_view set to true, and initTitleBar adjusts the shared team screen by hiding the type
 * arrow and the name's red marker.
 */
package ai.ralnerel.eachchat.android.team.android.team;

import ai.ralnerel.eachchat.android.base.bean.team.TeamBean;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralnerel.ai.team.R;

public class CheckTeamActivity extends AbsTeamHomeActivity {
    /**
     * teamBean must be non-null, since each getter is called without a check.
     */
    public static void start(Context context, TeamBean teamBean) {
        Intent intent = new Intent(context, CheckTeamActivity.class);
        intent.putExtra("key_name", teamBean.getTeamName());
        intent.putExtra("key_desc", teamBean.getDescription());
        intent.putExtra("key_type", teamBean.getTeamType());
        intent.putExtra("key_only_view", true);
        intent.putExtra("key_team_avatar", teamBean.getAvatarTUrl());
        intent.putExtra("key_team_be_found", teamBean.getBeFound());
        context.startActivity(intent);
    }

    @Override
    public void initTitleBar() {
        titleBar.setCenterTitleRes(R.string.check_team);
        titleBar.setLeftClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            onBackPressed();
        });
        typeArrow.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(typeArrow, View.GONE);
        // A single space is written instead of leaving the description field empty.
        descET.setText(" ");
        teamNameRedTip.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(teamNameRedTip, View.GONE);
    }
}
