/*
 * Receives the server response to a notice publish for one group and calls the activity's dismiss.
 * It then either confirms success and closes the screen, or shows an error toast and leaves the
 * editor open.
 */
package app.group.notice.ui;

import app.event.ContentBean;
import app.rx.SimpleObserver;
import app.util.ToastUtils2;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.group.notice.GroupAnnouncementActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Publish notice callback
 */
public class PublishObserver extends SimpleObserver<Response<Object, Object>> {

    public final GroupAnnouncementActivity activity;
    public final String groupId;

    public PublishObserver(GroupAnnouncementActivity activity, String groupId) {
        this.activity = activity;
        this.groupId = groupId;
    }

    @Override
    public void onNext(Response<Object, Object> resp) {
        activity.dismiss();
        if (resp.isSuccess()) {
            // On success, a ContentBean carrying the group id is posted on the default EventBus
            // before the toast and finish.
            EventBus.getDefault().post(new ContentBean(groupId));
            ToastUtils2.showSuccess(activity, activity.getString(R.string.set_announcement_success));
            activity.finish();
        } else {
            // Code 511 gets its own message. Every other failure code shows the generic network
            // error.
            if (resp.getCode() == 511) {
                ToastUtils2.showError(activity, activity.getString(R.string.group_cannot_publish_announcement));
            } else {
                ToastUtils2.showError(activity, activity.getString(R.string.network_error));
            }
        }
    }
}
