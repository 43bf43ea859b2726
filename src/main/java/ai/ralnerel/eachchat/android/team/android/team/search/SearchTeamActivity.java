/*
 * An activity whose init hook is empty, so it sets nothing up.
 */
package ai.ralnerel.eachchat.android.team.android.team.search;

import ai.ralnerel.eachchat.android.base.ui.BaseActivity;

public class SearchTeamActivity extends BaseActivity {
    @Override
    protected void init() {
    }
}
