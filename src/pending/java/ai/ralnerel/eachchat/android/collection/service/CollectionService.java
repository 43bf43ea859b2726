/*
 * Blocking client for collection operations on the server. Each public method builds a request
 * bean, runs the call from getApi() synchronously with execute(), and turns the outcome into a
 * plain result. Deletes mirror a server success into the local CollectionStoreHelper store, while
 * searches and collect calls only return what the server sent. Failures come back as values
 * (false, null or code -1), and IOExceptions are only printed. Because execute() blocks, callers
 * must run these methods off Android's main thread.
 */
package ai.ralnerel.eachchat.android.collection.service;

import ai.ralnerel.eachchat.android.base.net.NetWorkManager;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.collection.Constant;
import ai.ralnerel.eachchat.android.collection.api.CollectionApiService;
import ai.ralnerel.eachchat.android.collection.bean.BatchDeleteInput;
import ai.ralnerel.eachchat.android.collection.bean.CollectionBean;
import ai.ralnerel.eachchat.android.collection.bean.CollectionContentBean;
import ai.ralnerel.eachchat.android.collection.bean.CollectionMessagesInput;
import ai.ralnerel.eachchat.android.collection.bean.CollectionTopicsInput;
import ai.ralnerel.eachchat.android.collection.bean.SearchBean;
import ai.ralnerel.eachchat.android.collection.bean.SearchCollectionBean;
import ai.ralnerel.eachchat.android.collection.db.CollectionStoreHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class CollectionService{

    /**
     * Held in a static field, so a value set through either accessor is shared by every user of
     * the class, not only by the singleton.
     */
    public static String applicationId;

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        CollectionService.applicationId = applicationId;
    }

    /**
     * The private constructor and the holder class make getInstance() return one shared instance.
     * It is created on first use, when the JVM initialises the holder, which the JVM does once
     * even with concurrent callers.
     */
    private CollectionService(){}

    private static class CollectionServiceHolder{
        private static CollectionService service = new CollectionService();
    }

    public static CollectionService getInstance(){
        return CollectionServiceHolder.service;
    }

    /**
     * Asks Retrofit for a new CollectionApiService proxy on every call, using whatever Retrofit
     * instance NetWorkManager holds at that moment.
     */
    public static CollectionApiService getApi(){
        return NetWorkManager.getInstance().getRetrofit().create(CollectionApiService.class);
    }

    /**
     * Sends a one-element list through batchDelete, so its result and its local cleanup rules
     * apply to a single id.
     */
    public boolean delete(String id){
        List<String> ids = new ArrayList<>();
        ids.add(id);
        return this.batchDelete(ids);
    }

    /**
     * Returns the server's body. It returns null when the call throws, the HTTP status is not
     * successful or the body is empty. The local entry is removed only when that body reports
     * success.
     */
    public Response<Object, Object> deleteGroup(String id){
        Call<Response<Object, Object>> call = getApi().deleteGroup(id);
        Response<Object, Object> response = null;
        try {
            retrofit2.Response<Response<Object, Object>> res = call.execute();
            if (res.isSuccessful()) {
                response = res.body();
                if(response != null && response.isSuccess()){
                    CollectionStoreHelper.delete(id);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }

    public boolean batchDelete(List<String> ids){
        // An empty or null list returns false without any request. Otherwise the result is true
        // only when the HTTP call succeeds and the body reports success; only then is each id
        // removed locally, so a failed call leaves local data untouched.
        if(ids==null || ids.size()==0) {
            return false;
        }
        boolean isDeleteSuccess = false;
        BatchDeleteInput deleteInput = new BatchDeleteInput();
        deleteInput.setCollectionIds(ids);
        Call<Response<Object, Object>> call = getApi().batchDelete(deleteInput);
        try {
            retrofit2.Response<Response<Object, Object>> res = call.execute();
            if (res.isSuccessful()) {
                Response<Object, Object> booleanResponse = res.body();
                if(booleanResponse != null && booleanResponse.isSuccess()){
                    for(String id :ids){
                        CollectionStoreHelper.delete(id);
                    }
                    isDeleteSuccess = true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return isDeleteSuccess;
    }

    /**
     * Searches one collection type. It returns the server's result list on success and null on any
     * failure, so callers must tell null (failed) from an empty list.
     */
    public List<CollectionBean> search(long sequenceId, String keyWorld, int collectionType, int perPage, boolean isAsc){
        SearchCollectionBean searchCollectionBean = new SearchCollectionBean();
        searchCollectionBean.setKeyword(keyWorld);
        searchCollectionBean.setCollectionType(collectionType);
        searchCollectionBean.setPerPage(perPage);
        searchCollectionBean.setSequenceId(sequenceId);
        // Ascending order is sent as 0 and descending as 1.
        searchCollectionBean.setSortOrder(isAsc ? 0 : 1);
        Call<Response<Object, List<CollectionBean>>> call = getApi().search(searchCollectionBean);
        List<CollectionBean> results = null;
        try {
            retrofit2.Response<Response<Object, List<CollectionBean>>> res = call.execute();
            if (res.isSuccessful()) {
                Response<Object, List<CollectionBean>> response = res.body();
                if(response != null && response.isSuccess()){
                    results = response.getResults();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return results;
    }

    /**
     * Follows the same paging, sort and null-on-failure rules as the single-type search, but sends
     * several types at once through the searchs endpoint in a SearchBean.
     */
    public List<CollectionBean> search(long sequenceId, String keyWorld, int[] collectionTypes, int perPage, boolean isAsc){
        SearchBean searchCollectionBean = new SearchBean();
        searchCollectionBean.setKeyword(keyWorld);
        searchCollectionBean.setCollectionTypes(collectionTypes);
        searchCollectionBean.setPerPage(perPage);
        searchCollectionBean.setSequenceId(sequenceId);
        searchCollectionBean.setSortOrder(isAsc ? 0 : 1);
        Call<Response<Object, List<CollectionBean>>> call = getApi().searchs(searchCollectionBean);
        List<CollectionBean> results = null;
        try {
            retrofit2.Response<Response<Object, List<CollectionBean>>> res = call.execute();
            if (res.isSuccessful()) {
                Response<Object, List<CollectionBean>> response = res.body();
                if(response != null && response.isSuccess()){
                    results = response.getResults();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return results;
    }

    //收藏话题
    public int collectionTopics(List<String> ids){
        // Returns -1 for a null or empty id list without sending a request, and also when the call
        // throws or yields no body; otherwise it returns the server's own code, even when that
        // code reports failure.
        if(ids==null || ids.size()==0) {
            return -1;
        }
        CollectionTopicsInput collectionTopicsInput = new CollectionTopicsInput();
        collectionTopicsInput.setTopicIds(ids);
        Call<Response<Object, Object>> call = getApi().collectTopicByTopicId(collectionTopicsInput);
        Response<Object, Object> collectionResult = null;
        try {
            retrofit2.Response<Response<Object, Object>> res = call.execute();
            if (res.isSuccessful()) {
                collectionResult = res.body();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        if(collectionResult==null){
            collectionResult = new Response<>();
            collectionResult.setCode(-1);
        }
        return collectionResult.getCode();
    }

    //收藏消息
    public int collectByMsgIds(String[] ids){
        // Unlike collectionTopics, the id array is not checked, so a request is always sent; the
        // result code follows the same -1 fallback.
        CollectionMessagesInput collectionMessagesInput = new CollectionMessagesInput();
        collectionMessagesInput.setMsgIds(ids);
        Call<Response<Object, Object>> call = getApi().collectByMsgIds(collectionMessagesInput);
        Response<Object, Object> collectionResult = null;
        try {
            retrofit2.Response<Response<Object, Object>> res = call.execute();
            if (res.isSuccessful()) {
                collectionResult = res.body();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        if(collectionResult==null){
            collectionResult = new Response<>();
            collectionResult.setCode(-1);
        }
        return collectionResult.getCode();
    }

    /**
     * Collects a group as a COLLECTION_GROUP item whose content carries the name and avatar and
     * whose collection id is the group id.
     */
    public Response<Object, Object> collectionGroup(String groupName, String groupAvatar, String groupId){
        CollectionBean collectionBean = new CollectionBean(Constant.COLLECTION_GROUP);
        CollectionContentBean collectionContentBean = new CollectionContentBean();
        collectionContentBean.setGroupName(groupName);
        collectionContentBean.setGroupAvatar(groupAvatar);
        collectionBean.content = collectionContentBean;
        collectionBean.setCollectionId(groupId);
        return collect(collectionBean);
    }

    /**
     * 收藏
     * @param collectionBean
     */
    private Response<Object, Object> collect(CollectionBean collectionBean){
        // Never returns null: when no body arrives, a fresh Response with code -1 is returned
        // instead, so callers can read getCode() directly.
        Call<Response<Object, Object>> call = getApi().collect(collectionBean);
        Response<Object, Object> collectionResult = null;
        try {
            retrofit2.Response<Response<Object, Object>> res = call.execute();
            if (res.isSuccessful()) {
                collectionResult = res.body();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        if(collectionResult==null){
            collectionResult = new Response<>();
            collectionResult.setCode(-1);
        }
        return collectionResult;
    }

}
