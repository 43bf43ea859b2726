/*
 * Links the topic mention screen's letter index bar to its list. Picking a letter scrolls the list
 * so that letter's first entry sits at the top, and touching the bar moves a floating letter label
 * beside the touched entry, which is hidden when a null letter is reported.
 */
package app.mention;

import ai.ralnerel.eachchat.android.chat.mention.MentionTopicActivity;
import ai.ralnerel.eachchat.android.base.ui.view.IndexView;

import android.view.View;
import android.widget.RelativeLayout;

public class MentionTopicIndexListener implements IndexView.OnCharIndexChangedListener {
    public final MentionTopicActivity activity;

    public MentionTopicIndexListener(MentionTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexChanged(char c) {
        // A negative position means no entry is under that letter, so the list does not scroll.
        int p = activity.adapter.positionOf(c);
        if (p >= 0) {
            activity.layoutManager.scrollToPositionWithOffset(p, 0);
        }
    }

    @Override
    public void onIndexTouched(String char_, int position) {
        if (char_ != null) {
            // Moves the floating letter next to the touched index entry.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) activity.mIndexTV.getLayoutParams();
            // With top 100, item height 40 and position 3 the top margin is 100 + 120 + 20 = 240
            // pixels, the middle of the touched row.
            lp.setMargins(0, (int) (activity.mIndexView.getTop() + position * activity.mIndexView.getItemHeight() + activity.mIndexView.getItemHeight() / 2F), lp.getMarginEnd(), 0);
            activity.mIndexTV.setLayoutParams(lp);
            activity.mIndexTV.setText(char_);
            activity.mIndexTV.setVisibility(View.VISIBLE);
        } else {
            activity.mIndexTV.setVisibility(View.GONE);
        }
    }
}
