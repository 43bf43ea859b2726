/*
 * Title bar icon action that opens a user search over the current department. It gives
 * SearchUserFragment the department id, the title and the "key_not_include_del" flag set to true.
 * It hides the department fragment and adds the search on top in contacts_fragment_container. The
 * transaction goes on the back stack, so pressing back removes the search and shows the department
 * list again.
 */
package app.select.department;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.select.fragment.department.SelectDepartmentUserFragment;
import ai.ralnerel.eachchat.android.select.fragment.group.SearchUserFragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;

public class SearchClickListener extends TitleBar.IconAction {
    public final SelectDepartmentUserFragment fragment;

    public SearchClickListener(SelectDepartmentUserFragment fragment, int icon) {
        super(icon);
        this.fragment = fragment;
    }

    @Override
    public void onAction(View view) {
        // Without a host activity there is no fragment manager to use, so the tap is ignored.
        if (fragment.isFinishing() || fragment.getActivity() == null) {
            return;
        }
        FragmentManager fm = fragment.getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        // This local variable hides the field, so the department fragment is reached through
        // this.fragment below.
        SearchUserFragment fragment = new SearchUserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_department_id", this.fragment.departmentId);
        bundle.putBoolean("key_not_include_del", true);
        bundle.putString("key_title_name", this.fragment.title);
        fragment.setArguments(bundle);
        // hide is applied only to an attached fragment.
        if (this.fragment.isAdded()) {
            transaction.hide(this.fragment);
        }
        transaction.add(R.id.contacts_fragment_container, fragment);
        transaction.addToBackStack((String) null);
        transaction.commit();
    }
}
