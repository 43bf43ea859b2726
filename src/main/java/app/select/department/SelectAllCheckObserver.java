/*
 * Sets the "select all" checkbox image from an emitted count. -1 gives the partly checked image, a
 * count equal to displayList.size() gives fully checked, 0 gives unchecked, and any other value
 * gives partly checked. For example, with 10 rows, 10 gives checked and 4 gives partly checked.
 */
package app.select.department;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.select.fragment.department.SelectDepartmentUserFragment;

public class SelectAllCheckObserver extends SimpleObserver<Integer> {
    public final SelectDepartmentUserFragment fragment;

    public SelectAllCheckObserver(SelectDepartmentUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Integer integer) {
        // checkImage lives in the header view, so nothing is updated before the header exists.
        if (fragment.isFinishing() || fragment.headerView == null) {
            return;
        }
        if (integer == -1) {
            fragment.checkImage.setImageResource(R.mipmap.select_part_checked);
        } else if (integer == fragment.displayList.size()) {
            fragment.checkImage.setImageResource(R.mipmap.select_contacts_checked);
        } else if (integer == 0) {
            fragment.checkImage.setImageResource(R.mipmap.select_contacts_nocheck);
        } else {
            fragment.checkImage.setImageResource(R.mipmap.select_part_checked);
        }
    }
}
