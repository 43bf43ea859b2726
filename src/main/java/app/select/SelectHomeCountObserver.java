/*
 * On each emission, refreshes the activity's count display from the size and contents of its
 * selectedItems list. The emitted value is ignored, and nothing happens once the activity is
 * finishing.
 */
package app.select;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.select.SelectHomeActivity;

public class SelectHomeCountObserver extends SimpleObserver<Object> {

    public final SelectHomeActivity activity;

    public SelectHomeCountObserver(SelectHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object aLong) {
        if (activity.isFinishing()) {
            return;
        }
        activity.updateCount(activity.selectedItems.size(), activity.selectedItems);
    }
}
