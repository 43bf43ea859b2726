/*
 * After a reload, unless the fragment is finishing, it dismisses the fragment's current state,
 * updates the select state, and asks the home activity to collect the selection again.
 */
package app.select.department;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.select.fragment.department.SelectDepartmentUserFragment;

public class DepartmentUserReloadObserver extends SimpleObserver<Object> {
    public final SelectDepartmentUserFragment fragment;

    public DepartmentUserReloadObserver(SelectDepartmentUserFragment fragment) {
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
