/*
 * Runs blocking Retrofit calls for the collection list and turns each outcome into a plain value:
 * a fetched page becomes a list, or null on failure, and deletes become booleans. Each method uses
 * Call.execute, so callers must invoke them off the main thread; the presenter supplies that
 * thread. Fetched pages can be written to CollectionStoreHelper, and a group delete can also
 * announce itself over EventBus.
 */
package app.collection.list;

import app.collection.request.CollectionIdsInput;
import app.collection.store.CollectionStoreHelper;
import app.event.ActionBean;
import org.greenrobot.eventbus.EventBus;

import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.collection.bean.CollectionBean;
import ai.ralnerel.eachchat.android.collection.bean.GetCollectionByTypesInput;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class CollectionRepository {

    private CollectionPresenter presenter;

    public CollectionRepository(CollectionPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Returns null on an HTTP error, a missing body, a false success flag or an IOException, so
     * callers can tell a failure from an empty page, which comes back as an empty list.
     */
    public List<CollectionBean> fetchCollections(int[] collectionType, long id, int direction, int perPage, boolean needCache) {
        GetCollectionByTypesInput input = new GetCollectionByTypesInput();
        input.setCollectionTypes(collectionType);
        input.setSequenceId(id);
        input.setPerPage(perPage);
        // api2.CollectionRepository is a different class with the same simple name, which is why
        // the reference is fully qualified.
        Call<Response<Object, List<CollectionBean>>> call = app.collection.api2.CollectionRepository.getService().getCollectionsByTypes(input);
        try {
            retrofit2.Response<Response<Object, List<CollectionBean>>> response = call.execute();
            if (response.isSuccessful()) {
                Response<Object, List<CollectionBean>> beans = response.body();
                if (beans != null && beans.isSuccess()) {
                    if (needCache) {
                        // The store receives the requested type array and the server's results as
                        // sent, before the null check below.
                        CollectionStoreHelper.saveCollections(collectionType, beans.getResults());
                    }
                    // A successful reply with no results becomes an empty list rather than null,
                    // which the presenter would treat as a failure.
                    if (beans.getResults() == null) {
                        return new ArrayList<>();
                    }
                    return beans.getResults();
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Deletes a single collection. Succeeds on HTTP success unless the body's success flag is
     * false.
     */
    public boolean removeCollection(String collectionId) {
        // The delete endpoint takes a list of ids, so the single id is wrapped in a one-element
        // list.
        CollectionIdsInput input = new CollectionIdsInput();
        List<String> list = new ArrayList<>();
        list.add(collectionId);
        input.setCollectionIds(list);
        Call<Response<Object, Object>> call = app.collection.api2.CollectionRepository.getService().deleteCollections(input);
        try {
            retrofit2.Response<Response<Object, Object>> response = call.execute();
            if (response.isSuccessful() && (response.body() == null || response.body().isSuccess())) {
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            // A network failure reports false rather than throwing, so the observer shows the
            // failure message.
            e.printStackTrace();
            return false;
        }
    }
    /**
     * Returns true on HTTP success unless the body's success flag is false. The group delete event
     * is published only when the body carries an object, which becomes the event payload.
     */
    public boolean removeCollectionGroup(String collectionId) {

        // The group delete sends the id directly as the call argument, not inside a list.
        Call<Response<Object, Object>> call = app.collection.api2.CollectionRepository.getService().deleteCollectionGroup(collectionId);
        try {
            retrofit2.Response<Response<Object, Object>> response = call.execute();
            if (response.isSuccessful() && (response.body() == null || response.body().isSuccess())) {
                if(response.body()!=null&&response.body().getObj()!=null){
                    ActionBean actionBean = new ActionBean("collection_group_delete");
                    actionBean.setPayload(response.body().getObj());
                    // Posted from this background thread, before CollectionGroupDeleteObserver
                    // posts its own event on the main thread.
                    EventBus.getDefault().post(actionBean);
                }
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
