/*
 * After a refresh, unless the fragment is finishing, it clears the fragment's dismissable state,
 * recomputes which rows are selected, and has the home activity collect the selection again.
 */
package app.select.department;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.select.fragment.department.SelectDepartmentUserFragment;

public class DepartmentUserRefreshObserver extends SimpleObserver<Object> {
    public final SelectDepartmentUserFragment fragment;

    public DepartmentUserRefreshObserver(SelectDepartmentUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        if (fragment.isFinishing()) {
            return;
        }
        fragment.dismiss();
        fragment.updateSelectState();
        fragment.getSelectHomeActivity().collectSelection();
    }
}
