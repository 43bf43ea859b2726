/*
 * Opens the user search screen when the title-bar search icon on the home selection screen is
 * tapped. It passes the not-include-del flag and the fragment's title as arguments, and puts the
 * search fragment in the container on the back stack.
 */
package app.select.home;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.select.fragment.group.SearchUserFragment;
import ai.ralnerel.eachchat.android.select.fragment.home.SelectHomeFragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;

public class HomeSearchClickListener extends TitleBar.IconAction {

    public final SelectHomeFragment fragment;

    public HomeSearchClickListener(SelectHomeFragment fragment, int viewId) {
        super(viewId);
        this.fragment = fragment;
    }

    @Override
    public void onAction(View view) {
        // Stops if the fragment is finishing or detached, because the fragment manager comes from
        // the activity.
        if (fragment.isFinishing() ||
                fragment.getActivity() == null) {
            return;
        }

        FragmentManager manager = fragment.getActivity().getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        SearchUserFragment searchFragment = new SearchUserFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_not_include_del", true);
        bundle.putString("key_title_name", fragment.title);
        searchFragment.setArguments(bundle);
        // This uses replace, not hide as the group listener does. The home fragment's view is
        // destroyed, and because the change is on the back stack, that view is rebuilt when back
        // is pressed.
        ft.replace(R.id.contacts_fragment_container, searchFragment);
        ft.addToBackStack((String) null);
        ft.commit();
    }

}
