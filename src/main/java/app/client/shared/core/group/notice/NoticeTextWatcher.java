package app.client.shared.core.group.notice;

import ai.ralnerel.eachchat.android.group.notice.GroupAnnouncementActivity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Watches the notice field of the group announcement screen: once editing has added the save
 * button, it is enabled only while the text differs from the loaded notice.
 */
public class NoticeTextWatcher implements TextWatcher {

    public final GroupAnnouncementActivity activity;

    public NoticeTextWatcher(GroupAnnouncementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (activity.saveButton != null) {
            activity.saveButton.setEnabled(!TextUtils.equals(s, activity.noticeContent));
        }
    }
}
