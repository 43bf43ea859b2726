/*
 * Makes blocking network calls through CollectionService's Retrofit API: fetching a page of
 * collections by type, deleting one collection, and deleting a merged-chat collection. Each method
 * calls execute() on the calling thread, so CollectionPresenter runs them on a worker thread.
 * Failures come back as null or false rather than as exceptions, because IOException is caught and
 * printed.
 */
package ai.ralnerel.eachchat.android.collection.fragment;

import ai.ralnerel.eachchat.android.base.event.CollectionEvent;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.collection.bean.BatchDeleteInput;
import ai.ralnerel.eachchat.android.collection.bean.CollectionBean;
import ai.ralnerel.eachchat.android.collection.bean.GetCollectionByTypesInput;
import ai.ralnerel.eachchat.android.collection.db.CollectionStoreHelper;
import ai.ralnerel.eachchat.android.collection.service.CollectionService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class CollectionModel {
    private CollectionContract.Presenter presenter;

    public CollectionModel(CollectionContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 根据收藏类型获取收藏列表
     *
     * @param types          收藏类型
     * @param sequenceId     偏移量
     * @param direction      加载方向
     * @param perPageCount   一页多少数据
     * @param refreshStorage 是否刷新到本地数据库
     */
    public List<CollectionBean> getCollectionsByTypes(int[] types, long sequenceId, int direction, int perPageCount, boolean refreshStorage) {
        // The request carries the types, the sequenceId to page from and the page size.
        GetCollectionByTypesInput getCollectionByTypesInput = new GetCollectionByTypesInput();
        getCollectionByTypesInput.setCollectionTypes(types);
        getCollectionByTypesInput.setSequenceId(sequenceId);
        getCollectionByTypesInput.setPerPage(perPageCount);
        Call<Response<Object, List<CollectionBean>>> getCollectionCall = CollectionService.getApi().getCollectionsByTypes(getCollectionByTypesInput);

        try {
            retrofit2.Response<Response<Object, List<CollectionBean>>> response = getCollectionCall.execute();
            // A non-2xx status, a null body or a body whose success flag is false each return
            // null, which the presenter treats as a failed load; an IOException does the same.
            if (response.isSuccessful()) {
                Response<Object, List<CollectionBean>> collectionBeanResponse = response.body();
                if (collectionBeanResponse == null || !collectionBeanResponse.isSuccess()) {
                    return null;
                }
                // 刷新本地数据库
                if (refreshStorage) {
                    // The local store for these types is rewritten from this response only when
                    // refreshStorage is set, and the presenter sets it for direction 1 loads.
                    CollectionStoreHelper.reBulkInsert(types, collectionBeanResponse.getResults());
                }
                // A successful response with no results becomes an empty list, which keeps null
                // reserved for failure.
                if (collectionBeanResponse.getResults() == null) {
                    return new ArrayList<>();
                }
                return collectionBeanResponse.getResults();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 删除收藏
     *
     * @param collectionId 收藏id
     */
    public boolean removeCollection(String collectionId) {
        BatchDeleteInput deleteInput = new BatchDeleteInput();
        // The batch-delete endpoint takes a list, so the single id is wrapped in a one-element
        // list.
        List<String> removeIds = new ArrayList<>();
        removeIds.add(collectionId);
        deleteInput.setCollectionIds(removeIds);
        Call<Response<Object, Object>> call = CollectionService.getApi().batchDelete(deleteInput);
        try {
            retrofit2.Response<Response<Object, Object>> response = call.execute();
            // Success needs both the HTTP status and the success flag in the body.
            return response.isSuccessful() && response.body() != null && response.body().isSuccess();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 删除合并聊天记录收藏
     *
     * @param collectionId 收藏id
     */
    public boolean removeGroupCollection(String collectionId) {
        // Deletes by id alone. On success, and only when the body carries a non-null obj, a
        // collection_group_delete event with that obj is posted.
        Call<Response<Object, Object>> call = CollectionService.getApi().deleteGroup(collectionId);
        try {
            retrofit2.Response<Response<Object, Object>> response = call.execute();
            boolean isSuccessful = response.isSuccessful() && response.body() != null && response.body().isSuccess();
            // 通知合并收藏已删除
            if (isSuccessful && response.body() != null && response.body().getObj() != null) {
                CollectionEvent event = new CollectionEvent("collection_group_delete");
                event.setObject(response.body().getObj());
                // EventBus posts from the current worker thread; each subscriber's thread mode
                // decides where the event is delivered.
                EventBus.getDefault().post(event);
            }
            return isSuccessful;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
