/*
 * Switches the announcement screen into edit mode when its title-bar text action is tapped. The
 * edit button is hidden, and the notice field is unlocked, focused and given the soft keyboard. A
 * Save action backed by PublishClickListener is then added to the title bar.
 */
package app.group.notice.ui;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.group.notice.GroupAnnouncementActivity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class EditClickListener extends TitleBar.TextAction {

    public final GroupAnnouncementActivity activity;

    public EditClickListener(GroupAnnouncementActivity activity, String text) {
        super(text);
        this.activity = activity;
    }

    @Override
    public void onAction(View view) {
        activity.editButton.setVisibility(View.GONE);

        activity.noticeET.setEnabled(true);
        // Clearing the hint leaves the unlocked field empty of placeholder text.
        activity.noticeET.setHint(null);

        activity.titleBar.setActionTextColor(activity.getResources().getColorStateList(R.color.selector_title_right_text_green));

        // showSoftInput targets the focused view, so focus has to be on the field first.
        activity.noticeET.requestFocus();
        activity.noticeET.requestFocusFromTouch();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(activity.noticeET, InputMethodManager.SHOW_IMPLICIT);

        // Save gets this listener as owner so it can reach the activity. It is added disabled, so
        // it cannot publish as soon as edit mode opens.
        activity.saveButton = activity.titleBar.addAction(new PublishClickListener(this, activity.getString(R.string.save)));
        activity.saveButton.setEnabled(false);

    }
}
