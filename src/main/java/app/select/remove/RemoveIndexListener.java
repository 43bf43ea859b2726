/*
 * Connects the alphabet index bar on the remove-user screen to its list. Choosing a letter scrolls
 * to the first row for that letter, and touching the bar shows the touched letter in a tip next to
 * that item. A null letter hides the tip.
 */
package app.select.remove;

import ai.ralnerel.eachchat.android.base.ui.view.IndexView;
import ai.ralnerel.eachchat.android.select.fragment.remove.RemoveUserFragment;

import android.view.View;
import android.widget.RelativeLayout;

public class RemoveIndexListener implements IndexView.OnCharIndexChangedListener {

    public final RemoveUserFragment fragment;

    public RemoveIndexListener(RemoveUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIndexChanged(char currentIndex) {
        int position = fragment.adapter.positionOfLetter(currentIndex);
        // When no row matches the letter, positionOfLetter returns a negative number and the list
        // stays where it is.
        if (position >= 0) {
            fragment.layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public void onIndexTouched(String currentIndex, int curPos) {
        if (currentIndex != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fragment.mIndexTV.getLayoutParams();
            // Place the tip level with the middle of the touched index item
            params.setMargins(0, (int) (fragment.mIndexView.getTop() + curPos * fragment.mIndexView.getItemHeight() + fragment.mIndexView.getItemHeight() / 2.0f), params.getMarginEnd(), 0);
            // Example: with the bar's top at 10, items 30 high and curPos 2, the top margin is 10
            // + 60 + 15 = 85. The cast drops any fraction.
            fragment.mIndexTV.setLayoutParams(params);
            fragment.mIndexTV.setText(currentIndex);
            fragment.mIndexTV.setVisibility(View.VISIBLE);
        } else {
            fragment.mIndexTV.setVisibility(View.GONE);
        }
    }
}
