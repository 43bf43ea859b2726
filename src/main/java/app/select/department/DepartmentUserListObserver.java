/*
 * Receives the loaded department users. It gives them to the index bar to build its letters and
 * shows the bar. It attaches sticky letter headers tied to the adapter and appends the users to
 * displayList, skipping a null list. Finally it recomputes the selection state against the filled
 * list.
 */
package app.select.department;

import ai.ralnerel.eachchat.android.chat.room.member.StickyHeaderDecoration;
import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.base.bean.contacts.DepartmentUserBean;
import ai.ralnerel.eachchat.android.select.fragment.department.SelectDepartmentUserFragment;

import android.view.View;

import java.util.List;

public class DepartmentUserListObserver extends SimpleObserver<List<DepartmentUserBean>> {
    public final SelectDepartmentUserFragment fragment;

    public DepartmentUserListObserver(SelectDepartmentUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<DepartmentUserBean> users) {
        if (fragment.isFinishing()) {
            return;
        }
        fragment.mIndexView.setCHARSAsyncEx(users);
        fragment.mIndexView.setVisibility(View.VISIBLE);
        fragment.recyclerView.addItemDecoration(new StickyHeaderDecoration(fragment.adapter));
        if (users != null) {
            fragment.displayList.addAll(users);
        }
        // Runs after displayList is filled, so the selection state covers the new rows.
        fragment.updateSelectState();
    }
}
