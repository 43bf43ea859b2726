/*
 * Handles the boolean result of deleting a collection on the text detail screen. It first calls
 * dismiss() on the activity. On true, it posts a collection_delete_success event with the
 * collection id on the default EventBus, shows a success message and finishes the screen. On
 * false, it shows a failure message and leaves the screen open.
 */
package app.collection.text;

import app.event.ActionBean;
import app.rx.SimpleObserver;
import app.collection.StringRes;

import ai.ralnerel.eachchat.android.collection.fragment.text.TextDetailActivity;

public class DeleteObserver extends SimpleObserver<Boolean> {
  private final TextDetailActivity activity;

  public DeleteObserver(TextDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onNext(Boolean result) {
    activity.dismiss();
    if (result) {
      ActionBean event = new ActionBean("collection_delete_success");
      event.setCollectionId(activity.collectionBean.getCollectionId());
      org.greenrobot.eventbus.EventBus.getDefault().post(event);
      activity.showMessage(activity.getString(StringRes.delete_success), false);
      activity.finish();
    } else {
      activity.showMessage(activity.getString(StringRes.delete_fail), true);
    }
  }
}
