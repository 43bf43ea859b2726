/*
 * Receives the delete result for the single image shown in the detail activity. The loading dialog
 * is dismissed first. On success, an ActionBean named collection_delete_success, carrying this
 * image's collection id, is posted on the default EventBus, a success message is shown and the
 * activity finishes. On failure only an error message appears and the screen stays open.
 */
package app.collection.image;

import app.event.ActionBean;
import app.rx.SimpleObserver;
import app.collection.StringRes;

import ai.ralnerel.eachchat.android.collection.fragment.image.ImageDetailActivity;

import org.greenrobot.eventbus.EventBus;

public class ImageDetailDeleteObserver extends SimpleObserver<Boolean> {

    public final ImageDetailActivity activity;

    public ImageDetailDeleteObserver(ImageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Boolean aBoolean) {
        this.activity.dismiss();
        if (aBoolean) {
            ActionBean event = new ActionBean("collection_delete_success");
            // The id comes from the activity's collectionBean, so that bean must still be set when
            // the result arrives.
            event.setCollectionId(this.activity.collectionBean.getCollectionId());
            EventBus.getDefault().post(event);
            ImageDetailActivity imageDetailActivity = this.activity;
            imageDetailActivity.showMessage(imageDetailActivity.getString(StringRes.delete_success), false);
            this.activity.finish();
            return;
        }
        ImageDetailActivity imageDetailActivity2 = this.activity;
        imageDetailActivity2.showMessage(imageDetailActivity2.getString(StringRes.delete_fail), true);
    }
}
