package app.group.notice.ui;

import app.rx.SimpleObserver;
import app.chat.store.UserSession;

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
        // The notice is stored even when empty. The field is filled only when there is text, with
        // the cursor at its end.
        GroupAnnouncementActivity.setNoticeContent(activity, data.getGroupNotice());
        if (!TextUtils.isEmpty(GroupAnnouncementActivity.getNoticeContent(activity))){
            activity.noticeET.setText(GroupAnnouncementActivity.getNoticeContent(activity));
            activity.noticeET.setSelection(GroupAnnouncementActivity.getNoticeContent(activity).length());
        }

        // Only the group owner gets the edit button enabled, and it is never disabled here.
        if (TextUtils.equals(data.getOwner(), UserSession.getUserId())){
            GroupAnnouncementActivity.getEditButton(activity).setEnabled(true);
        }

    }
}
