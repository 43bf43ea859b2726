/*
 * Handles the Save tap in edit mode. An empty notice is ignored; otherwise the user is asked to
 * confirm in a dialog, and pressing Publish hands the field's text to the activity to send.
 */
package app.group.notice.ui;

import app.backup.prefs.AlertDialogBuilder;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.group.notice.GroupAnnouncementActivity;

import android.text.TextUtils;
import android.view.View;

public class PublishClickListener extends TitleBar.TextAction{

    public final EditClickListener owner;

    public PublishClickListener(EditClickListener owner, String text) {
        super(text);
        this.owner = owner;
    }

    @Override
    public void onAction(View view) {
        // Null or empty text returns without any dialog or message.
        if (owner.activity.noticeET.getText() == null || TextUtils.isEmpty(owner.activity.noticeET.getText().toString())) {
            return;
        }

        AlertDialogBuilder builder = new AlertDialogBuilder(owner.activity).build().setTitle(R.string.publish_announcement_title);
        builder.setPositiveButton(R.string.publish, dialog -> {
                    // The text is read when Publish is pressed, so edits made while the dialog is
                    // open would be included.
                    String content = owner.activity.noticeET.getText().toString();
                    owner.activity.publishNotice(content);
                });
        // Cancel gets no listener, so nothing is published.
        builder.setNegativeButton(R.string.cancel, null)
                .show();
    }
}
