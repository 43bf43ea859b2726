/*
 * Links the alphabet index bar to the department user list. Picking a letter scrolls the list to
 * that letter's first entry. Touching the bar moves a floating letter bubble beside the touched
 * letter, and the bubble is hidden when the touch ends.
 */
package app.select.department;

import ai.ralnerel.eachchat.android.base.ui.view.IndexView;
import ai.ralnerel.eachchat.android.select.fragment.department.SelectDepartmentUserFragment;

import android.view.View;
import android.widget.RelativeLayout;

public class DepartmentIndexListener implements IndexView.OnCharIndexChangedListener {
    public final SelectDepartmentUserFragment fragment;

    public DepartmentIndexListener(SelectDepartmentUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIndexChanged(char title) {
        // positionOfLetter returns a negative value when no entry starts with the letter, and then
        // the list stays where it is. Offset 0 puts the matched row at the top.
        int index = fragment.adapter.positionOfLetter(title);
        if (index >= 0) {
            fragment.layoutManager.scrollToPositionWithOffset(index, 0);
        }
    }

    @Override
    public void onIndexTouched(String title, int curPos) {
        if (title != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fragment.mIndexTV.getLayoutParams();
            // The bubble's top margin is the centre of the touched letter. For example, bar top
            // 100, curPos 3 and item height 20 give 100 + 60 + 10 = 170. The cast requires
            // mIndexTV to sit inside a RelativeLayout.
            params.setMargins(0,
                    (int) (fragment.mIndexView.getTop()
                            + curPos * (fragment.mIndexView.getItemHeight())
                            + fragment.mIndexView.getItemHeight() / 2.0f),
                    params.getMarginEnd(),
                    0);
            // Changed margins take effect only once the params are set back on the view.
            fragment.mIndexTV.setLayoutParams(params);
            fragment.mIndexTV.setText(title);
            fragment.mIndexTV.setVisibility(View.VISIBLE);
        } else {
            // A null title means the touch has ended.
            fragment.mIndexTV.setVisibility(View.GONE);
        }
    }
}
