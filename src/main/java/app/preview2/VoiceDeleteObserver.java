/*
 * Handles the Boolean result of deleting a voice collection item. On true it broadcasts a
 * collection_delete_success ActionBean carrying the collection id, shows a success message and
 * finishes the activity; on false it shows a failure message.
 */
package app.preview2;

import app.event.ActionBean;
import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.preview.VoiceDetailActivity;

import org.greenrobot.eventbus.EventBus;

public class VoiceDeleteObserver extends SimpleObserver<Boolean> {
    private final VoiceDetailActivity activity;

    public VoiceDeleteObserver(VoiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Boolean bool) {
        // This call comes before the branch, so dismiss() runs for both outcomes.
        activity.dismiss();
        if (bool) {
            // On success, the collection id is posted through EventBus.getDefault().b before the screen closes.
            // On failure the screen stays open.
            ActionBean bean = new ActionBean("collection_delete_success");
            bean.setCollectionId(activity.collectionId);
            EventBus.getDefault().post(bean);

            activity.showMessage(activity.getString(R.string.delete_success), false);
            activity.finish();
        } else {
            activity.showMessage(activity.getString(R.string.delete_fail), true);
        }
    }
}
