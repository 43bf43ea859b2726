/*
 * Opens a user search screen on top of the group member selection screen when its title-bar icon
 * is tapped. The search fragment gets the group, team and channel scope from the selection
 * fragment's select parameters. The selection fragment is hidden, the search fragment is added to
 * the same container, and the change goes on the back stack, so pressing back removes the search
 * and shows the selection list again.
 */
package app.select.group;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.select.fragment.group.SearchUserFragment;
import ai.ralnerel.eachchat.android.select.fragment.group.SelectGroupUserFragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;

public class GroupSearchClickListener extends TitleBar.IconAction {

    public final SelectGroupUserFragment fragment;

    public GroupSearchClickListener(SelectGroupUserFragment fragment, int viewId) {
        super(viewId);
        this.fragment = fragment;
    }

    @Override
    public void onAction(View view) {
        // Nothing happens if the fragment is finishing or has no activity, because the fragment
        // manager comes from the host activity.
        if (fragment.isFinishing() ||
                fragment.getActivity() == null) {
            return;
        }

        FragmentManager manager = fragment.getActivity().getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        SearchUserFragment searchFragment = new SearchUserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_group_id", fragment.getSelectParam().getGroupId());
        // The delete flag is always passed as true from this screen.
        bundle.putBoolean("key_is_del", true);
        bundle.putInt("key_team_id", fragment.getSelectParam().getTeamId());
        bundle.putString("key_channel_id", fragment.getSelectParam().getChannelId());
        searchFragment.setArguments(bundle);

        // Hiding keeps the selection fragment and its state alive under the search, and only an
        // added fragment can be hidden.
        if(fragment.isAdded()){
            ft.hide(fragment);
        }
        ft.add(R.id.contacts_fragment_container, searchFragment);
        ft.addToBackStack((String) null);
        ft.commit();
    }

}
