/*
 * Connects the index bar to the transfer screen. Choosing a letter scrolls the member list to that
 * letter's first row, and touching the bar moves and shows a floating letter bubble beside the
 * touched entry. It reads and changes the activity's adapter, layout manager, index view and
 * bubble directly.
 */
package app.transfer.owner;

import ai.ralnerel.eachchat.android.chat.transfer.TransferGroupOwnerActivity;
import ai.ralnerel.eachchat.android.base.ui.view.IndexView;

import android.view.View;
import android.widget.RelativeLayout;

public class IndexSelectListener implements IndexView.OnCharIndexChangedListener {
    public final TransferGroupOwnerActivity activity;

    public IndexSelectListener(TransferGroupOwnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexChanged(char currentIndex) {
        int pos = activity.adapter.findPositionForIndex(currentIndex);
        // Offset 0 puts the matched row at the top of the list; a letter with no row (pos -1)
        // leaves the list where it is.
        if (pos >= 0) {
            activity.layoutManager.scrollToPositionWithOffset(pos, 0);
        }
    }

    @Override
    public void onIndexTouched(String currentIndex, int curPos) {
        if (currentIndex != null) {

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.mIndexTV.getLayoutParams();
            // The top margin centres the bubble on the touched entry: with the index at top 100,
            // item height 40 and entry 2, it is 100 + 80 + 20 = 200.
            params.setMargins(0, (int) (activity.mIndexView.getTop() + curPos * activity.mIndexView.getItemHeight() + activity.mIndexView.getItemHeight() / 2f), params.getMarginEnd(), 0);
            activity.mIndexTV.setLayoutParams(params);

            activity.mIndexTV.setText(currentIndex);
            activity.mIndexTV.setVisibility(View.VISIBLE);
        } else {
            // A null letter hides the bubble.
            activity.mIndexTV.setVisibility(View.GONE);
        }
    }
}
