/*
 * On each emission, unless the fragment is finishing, refreshes the fragment's selection state and
 * then has the home activity collect the selection, so the overall count matches the list.
 */
package app.select.department;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.select.fragment.department.SelectDepartmentUserFragment;

public class DepartmentUserCountObserver extends SimpleObserver<Object> {
    public final SelectDepartmentUserFragment fragment;

    public DepartmentUserCountObserver(SelectDepartmentUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        if (fragment.isFinishing()) {
            return;
        }
        fragment.updateSelectState();
        fragment.getSelectHomeActivity().collectSelection();
    }
}
