/*
 * Hosts ManagerTeamFragment in R.id.frame_layout, below a title bar whose left button acts as
 * back.
 */
package ai.ralnerel.eachchat.android.team.android.team.list;

import ai.ralnerel.eachchat.android.base.ui.BaseActivity;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralnerel.ai.team.R;
import com.ralnerel.ai.team.R2;

/**
 * 描述：团队显示管理界面
 */

public class TeamListActivity extends BaseActivity {
    @BindView(R2.id.title_bar)
    TitleBar titleBar;

    /**
     * Holds the bindings from onCreate so that onDestroy can release them.
     */
    private Unbinder unbinder;

    /**
     * Left empty; all setup is done in onCreate.
     */
    @Override
    protected void init() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_list);
        unbinder = ButterKnife.bind(this);
        initTitleBar();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ManagerTeamFragment teamFragment = new ManagerTeamFragment();
        // ft.add is evaluated as an argument, so the fragment is already added to the transaction
        // when VdsAgent receives it.
        VdsAgent.onFragmentTransactionAdd(ft, R.id.frame_layout, teamFragment, null,
                ft.add(R.id.frame_layout, teamFragment, null));
        // Committing with allowing state loss avoids an exception if the activity's state has
        // already been saved.
        ft.commitAllowingStateLoss();
    }

    private void initTitleBar() {
        titleBar.setCenterTitleRes(R.string.manager_team);
        titleBar.setLeftClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            onBackPressed();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because unbinder is set only once onCreate has reached ButterKnife.bind.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
