/*
 * Title bar search icon action for the group fragment. It does nothing when the fragment is
 * finishing or has no activity. Otherwise it opens the search screen through SearchLauncher, or
 * the general search activity when general search is enabled in the feature config.
 */
package app.group.ui;

import app.contacts.search.SearchLauncher;
import app.feature.FeatureConfig;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.group.home.GroupFragment;
import ai.ralnerel.eachchat.android.search.v2.GeneralSearchActivity;

import android.view.View;

public class GroupFragmentTitleClickListener extends TitleBar.IconAction {
    public final GroupFragment fragment;

    public GroupFragmentTitleClickListener(GroupFragment fragment, int drawable) {
        super(drawable);
        this.fragment = fragment;
    }

    @Override
    public void onAction(View view) {
        if(fragment.isFinishing() || fragment.getActivity() == null) return;
        if(!FeatureConfig.generalSearchEnabled) {
            SearchLauncher.launch(fragment.getActivity());
        } else {
            GeneralSearchActivity.start(fragment.getContext());
        }
    }
}
