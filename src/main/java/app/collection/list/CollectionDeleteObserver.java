/*
 * Reports the result of a single-collection delete on the main thread. On success it posts a
 * collection_delete_success event over EventBus, carrying the id. In both cases it then shows a
 * success or failure message.
 */
package app.collection.list;

import app.resources.AppGlobals;
import app.event.ActionBean;
import app.rx.SimpleObserver;
import app.collection.StringRes;
import org.greenrobot.eventbus.EventBus;

class CollectionDeleteObserver extends SimpleObserver<Boolean> {

    private final CollectionPresenterImpl presenter;
    private final String collectionId;

    CollectionDeleteObserver(CollectionPresenterImpl presenter, String collectionId) {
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
        // Passes !aBoolean as the second argument, so that flag is set only on failure.
        presenter.getView().showMessage(aBoolean ? AppGlobals.getAppContext().getString(StringRes.delete_success) : AppGlobals.getAppContext().getString(StringRes.delete_fail), !aBoolean);
    }
}
