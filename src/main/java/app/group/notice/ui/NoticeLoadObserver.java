/*
 * Fills the announcement screen from a loaded Group. The stored notice is copied into the activity
 * and the text field, and editing is unlocked only for the group's owner.
 */
package app.group.notice.ui;

import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.db.UserCache;

import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;
import ai.ralnerel.eachchat.android.group.notice.GroupAnnouncementActivity;

import android.text.TextUtils;

public class NoticeLoadObserver extends SimpleObserver<Group> {

    public final GroupAnnouncementActivity activity;

    public NoticeLoadObserver(GroupAnnouncementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Group data) {
        // noticeContent is set even when it is null or empty, but the field is only written when
        // there is text.
        activity.noticeContent = data.getGroupNotice();
        if (!TextUtils.isEmpty(activity.noticeContent)){
            activity.noticeET.setText(activity.noticeContent);
            // Places the cursor after the last character.
            activity.noticeET.setSelection(activity.noticeContent.length());
        }

        // This only enables the button, so a non-owner keeps whatever state the button already
        // had.
        if (TextUtils.equals(data.getOwner(), UserCache.getUserId())){
            activity.editButton.setEnabled(true);
        }

    }
}
