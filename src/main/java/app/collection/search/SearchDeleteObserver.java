/*
 * Reports the result of deleting one collection from search. On true, an ActionBean named
 * collection_delete_success, carrying the id given at construction, is posted on the default
 * EventBus. In both cases a message is shown, its text read through the application context.
 */
package app.collection.search;

import app.resources.AppGlobals;
import app.event.ActionBean;
import app.rx.SimpleObserver;
import app.collection.StringRes;

import ai.ralnerel.eachchat.android.collection.fragment.search.SearchCollectionActivity;

import org.greenrobot.eventbus.EventBus;

public class SearchDeleteObserver extends SimpleObserver<Boolean> {

    public final SearchCollectionActivity activity;
    public final String collectionId;

    public SearchDeleteObserver(SearchCollectionActivity activity, String collectionId) {
        this.activity = activity;
        this.collectionId = collectionId;
    }

    @Override
    public void onNext(Boolean aBoolean) {
        if (aBoolean) {
            ActionBean event = new ActionBean("collection_delete_success");
            event.setCollectionId(this.collectionId);
            EventBus.getDefault().post(event);
        }
        // The second argument is the negation of the result; for example, false gives the
        // delete_fail text with true.
        this.activity.showMessage(aBoolean ? AppGlobals.getAppContext().getString(StringRes.delete_success) : AppGlobals.getAppContext().getString(StringRes.delete_fail), !aBoolean);
    }
}
