/*
 * Links the letter index bar to the members list on the group members screen. Picking a letter
 * scrolls the list so that letter's first member sits at the top, and touching the bar moves a
 * floating letter label beside the touched entry, which is hidden when a null letter is reported.
 */
package app.group.members;

import ai.ralnerel.eachchat.android.chat.member.GroupMembersManageActivity;
import ai.ralnerel.eachchat.android.base.ui.view.IndexView;

import android.view.View;
import android.widget.RelativeLayout;

public class MembersIndexListener implements IndexView.OnCharIndexChangedListener {

    public final GroupMembersManageActivity activity;

    public MembersIndexListener(GroupMembersManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexChanged(char c) {
        // A negative position means no member is under that letter, so the list does not move.
        int position = activity.membersAdapter.findPositionByChar(c);
        if (position >= 0) {
            activity.layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public void onIndexTouched(String char_, int position) {
        if (char_ != null) {
            // Moves the floating letter next to the touched index entry.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) activity.mIndexTV.getLayoutParams();
            // The top margin centres the label on the touched row, for example top 100, item
            // height 40 and position 3 give 100 + 120 + 20 = 240 pixels.
            lp.setMargins(0, (int) (activity.mIndexView.getTop() + position * activity.mIndexView.getItemHeight() + activity.mIndexView.getItemHeight() / 2F), lp.getMarginEnd(), 0);
            activity.mIndexTV.setLayoutParams(lp);
            activity.mIndexTV.setText(char_);
            activity.mIndexTV.setVisibility(View.VISIBLE);

        } else {
            activity.mIndexTV.setVisibility(View.GONE);
        }
    }
}
