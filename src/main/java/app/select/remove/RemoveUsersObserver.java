/*
 * Adds each emitted list of department users to the remove-user fragment's display list and
 * refreshes its adapter.
 */
package app.select.remove;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.base.bean.contacts.DepartmentUserBean;
import ai.ralnerel.eachchat.android.select.fragment.remove.RemoveUserFragment;

import java.util.List;

public class RemoveUsersObserver extends SimpleObserver<List<DepartmentUserBean>> {

    public final RemoveUserFragment fragment;

    public RemoveUsersObserver(RemoveUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<DepartmentUserBean> users) {
        // The list is appended, not replaced, so users from repeated emissions add up. A null list
        // adds nothing, but the adapter is still refreshed.
        if (users != null) {
            fragment.displayList.addAll(users);
        }
        fragment.adapter.notifyDataSetChanged();
    }
}
