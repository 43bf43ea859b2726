/*
 * Reports a group delete's result on the main thread. On success it posts
 * collection_delete_success with the collection id, separate from the collection_group_delete
 * event the repository may already have posted. It then shows a success or failure message.
 */
package app.collection.list;

import app.resources.AppGlobals;
import app.event.ActionBean;
import app.rx.SimpleObserver;
import app.collection.StringRes;
import org.greenrobot.eventbus.EventBus;

class CollectionGroupDeleteObserver extends SimpleObserver<Boolean> {

    private final CollectionPresenterImpl presenter;
    private final String collectionId;

    CollectionGroupDeleteObserver(CollectionPresenterImpl presenter, String collectionId) {
        this.presenter = presenter;
        this.collectionId = collectionId;
    }

    @Override
    public void onNext(Boolean aBoolean) {
        if (aBoolean) {
            ActionBean actionBean = new ActionBean("collection_delete_success");
            actionBean.setPayload(collectionId);
            EventBus.getDefault().post(actionBean);
        }
        // The second argument is true only when the delete failed.
        presenter.getView().showMessage(aBoolean ? AppGlobals.getAppContext().getString(StringRes.delete_success) : AppGlobals.getAppContext().getString(StringRes.delete_fail), !aBoolean);
    }
}
