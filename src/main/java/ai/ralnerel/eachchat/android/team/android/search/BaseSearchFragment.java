package ai.ralnerel.eachchat.android.team.android.search;

import ai.ralnerel.eachchat.android.base.ui.BaseFragment;

import android.content.Context;

/**
 * Base of the team search result fragments: activity is the search screen that hosts them, whose
 * searching and empty views they drive.
 */
public abstract class BaseSearchFragment extends BaseFragment {
    protected SearchBaseActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (SearchBaseActivity) context;
    }

    public abstract void search(String keyword);

    public abstract void clear();
}
