/*
 * Main-thread observer for deleting a favorite. On true it posts an EventBus action carrying the
 * favorite id, shows a success message and finishes the activity. On false it shows a failure
 * message and leaves the activity open.
 */
package app.preview.action;

import ai.ralnerel.eachchat.R;

import android.app.Activity;

import app.event.ActionBean;
import app.rx.SimpleObserver;

public class DeleteFavoriteObserver extends SimpleObserver<Boolean> {
    public final FileActionsView view;
    public final String favoriteId;
    public final Activity activity;
    public DeleteFavoriteObserver(FileActionsView view, String favoriteId, Activity activity) {
        this.view = view;
        this.favoriteId = favoriteId;
        this.activity = activity;
    }

    @Override
    public void onNext(Boolean aBoolean) {
        // Dismissed first, on both outcomes, so the view shown by show2(null) before the delete is
        // cleared.
        view.dismiss();
        if (aBoolean) {
            ActionBean actionBean = new ActionBean("collection_delete_success");
            actionBean.setCollectionId(favoriteId);
            org.greenrobot.eventbus.EventBus.getDefault().post(actionBean);
            view.showMessage(activity.getString(R.string.delete_success), false);
            activity.finish();
        } else {
            view.showMessage(activity.getString(R.string.delete_fail), true);
        }
    }
}
