/*
 * Wraps the collection web API in a lazily created singleton. Each method builds a request bean,
 * runs the Retrofit call synchronously with execute(), and turns the reply into a code, a body, a
 * boolean or a list. execute() blocks the calling thread until the reply arrives. IOExceptions are
 * caught and printed, never rethrown, and show up as code -1, a null body or list, or false.
 * Successful deletions in deleteCollections and fetchCollection also remove the matching entries
 * from the local store through CollectionStoreHelper.
 */
package app.collection.api2;

import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.collection.bean.CollectionBean;
import ai.ralnerel.eachchat.android.collection.bean.CollectionContentBean;
import ai.ralnerel.eachchat.android.collection.bean.CollectionMessagesInput;
import ai.ralnerel.eachchat.android.collection.bean.CollectionTopicsInput;
import ai.ralnerel.eachchat.android.collection.bean.SearchBean;
import ai.ralnerel.eachchat.android.collection.bean.SearchCollectionBean;

import app.collection.api.CollectionApi;
import app.collection.request.CollectionIdsInput;
import app.collection.store.CollectionStoreHelper;

import ai.ralnerel.eachchat.android.base.net.NetWorkManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;

public class CollectionRepository {

  private CollectionRepository() {
  }

  /**
   * Holder idiom: INSTANCE is created when the JVM first initializes this nested class, which
   * happens on the first getInstance() call. Class initialization makes that creation thread-safe.
   */
  private static class SingletonHolder {
    private static CollectionRepository INSTANCE = new CollectionRepository();

    static CollectionRepository getInstance() {
      return INSTANCE;
    }
  }

  public static CollectionRepository getInstance() {
    return SingletonHolder.getInstance();
  }

  /**
   * The field is static, so the instance setter below writes one value shared across the whole
   * process.
   */
  public static String applicationId;

  public void setApplicationId(String id) {
    applicationId = id;
  }

  /**
   * Builds a new CollectionApi proxy from the shared Retrofit instance on every call. No proxy is
   * cached here.
   */
  public static CollectionApi getService() {
    return NetWorkManager.getInstance().getRetrofit().create(CollectionApi.class);
  }

  /**
   * Returns -1 at once for a null or empty list, without sending a request. Otherwise it returns
   * the server's code, or -1 when the status is not 2xx, the body is null or the call throws
   * IOException. It does not touch the local store.
   */
  public int deleteTopics(List<String> topicIds) {
    if (topicIds == null || topicIds.size() == 0) return -1;
    CollectionIdsInput bean = new CollectionIdsInput();
    bean.setCollectionIds(topicIds);
    Call<Response<Object, Object>> call = getService().deleteCollections(bean);
    Response<Object, Object> body = null;
    try {
      retrofit2.Response<Response<Object, Object>> res = call.execute();
      if (res.isSuccessful()) body = res.body();
    } catch (IOException e) {
      e.printStackTrace();
    }
    // Builds a -1 reply so callers always get an int. For example, an HTTP 500 leaves body null,
    // and the method returns -1.
    if (body == null) {
      body = new Response<>();
      body.setCode(-1);
    }
    return body.getCode();
  }

  /**
   * Uses the same request and -1 fallback as deleteTopics but has no empty check. A null array
   * sends a null id list, and an empty array still sends a request.
   */
  public int deleteMessages(String[] timelineIds) {
    CollectionIdsInput bean = new CollectionIdsInput();
    bean.setCollectionIds(timelineIds == null ? null : Arrays.asList(timelineIds));
    Call<Response<Object, Object>> call = getService().deleteCollections(bean);
    Response<Object, Object> body = null;
    try {
      retrofit2.Response<Response<Object, Object>> res = call.execute();
      if (res.isSuccessful()) body = res.body();
    } catch (IOException e) {
      e.printStackTrace();
    }
    if (body == null) {
      body = new Response<>();
      body.setCode(-1);
    }
    return body.getCode();
  }

  /**
   * Builds a collection bean of type 104 with the group's name and avatar as content and the group
   * id as its collection id, then posts it through submit.
   */
  public Response<Object, Object> createGroupCollection(String groupName, String avatar,
      String groupId) {
    CollectionBean bean = new CollectionBean(104);
    CollectionContentBean content = new CollectionContentBean();
    content.setGroupName(groupName);
    content.setGroupAvatar(avatar);
    bean.content = content;
    bean.setCollectionId(groupId);
    return submit(bean);
  }

  /**
   * Posts the bean and returns the parsed body. On a non-2xx status, a null body or an
   * IOException, it returns a new Response with code -1, so the result is never null.
   */
  public final Response<Object, Object> submit(CollectionBean bean) {
    Call<Response<Object, Object>> call = getService().addCollection(bean);
    Response<Object, Object> body = null;
    try {
      retrofit2.Response<Response<Object, Object>> res = call.execute();
      if (res.isSuccessful()) body = res.body();
    } catch (IOException e) {
      e.printStackTrace();
    }
    if (body == null) {
      body = new Response<>();
      body.setCode(-1);
    }
    return body;
  }

  /**
   * Wraps the single id in a list so that deleteCollections does the request and the local purge.
   * A null id gives a one-element list holding null, which passes the empty check.
   */
  public boolean delete(String collectionId) {
    List<String> ids = new ArrayList<>();
    ids.add(collectionId);
    return deleteCollections(ids);
  }

  /**
   * Sends the deleteCollectionGroup request for favoriteId and removes that id from the local
   * store only when the body reports success. It returns the body as received, which is null on a
   * non-2xx status, an empty body or an IOException; unlike submit, there is no -1 fallback.
   */
  public Response<Object, Object> fetchCollection(String favoriteId) {
    Call<Response<Object, Object>> c = getService().deleteCollectionGroup(favoriteId);
    Response<Object, Object> body = null;
    try {
      retrofit2.Response<Response<Object, Object>> res = c.execute();
      if (res.isSuccessful()) {
        body = res.body();
        if (body != null && body.isSuccess()) CollectionStoreHelper.deleteByFavoriteId(favoriteId);
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    return body;
  }

  /**
   * Returns the results only when the status is 2xx and the body reports success; otherwise it
   * returns null, so callers must null-check. The sort order is 0 for load-more and 1 otherwise.
   * For example, isLoadMore=true sends sortOrder 0 together with the given seqId.
   */
  public List<CollectionBean> search(long seqId, String keyword, int type, int perPage,
      boolean isLoadMore) {
    SearchCollectionBean bean = new SearchCollectionBean();
    bean.setKeyword(keyword);
    bean.setCollectionType(type);
    bean.setPerPage(perPage);
    bean.setSequenceId(seqId);
    bean.setSortOrder(isLoadMore ? 0 : 1);
    Call<Response<Object, List<CollectionBean>>> c =
        getService().searchCollectionsByFilter(bean);
    try {
      retrofit2.Response<Response<Object, List<CollectionBean>>> res = c.execute();
      if (res.isSuccessful()) {
        Response<Object, List<CollectionBean>> body = res.body();
        if (body != null && body.isSuccess()) return body.getResults();
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Works like search but filters on several collection types and posts to searchCollections
   * instead of searchCollectionsByFilter.
   */
  public List<CollectionBean> searchByTypes(long seqId, String keyword, int[] type, int perPage,
      boolean isLoadMore) {
    SearchBean bean = new SearchBean();
    bean.setKeyword(keyword);
    bean.setCollectionTypes(type);
    bean.setPerPage(perPage);
    bean.setSequenceId(seqId);
    bean.setSortOrder(isLoadMore ? 0 : 1);
    Call<Response<Object, List<CollectionBean>>> call = getService().searchCollections(bean);
    try {
      retrofit2.Response<Response<Object, List<CollectionBean>>> res = call.execute();
      if (res.isSuccessful()) {
        Response<Object, List<CollectionBean>> body = res.body();
        if (body != null && body.isSuccess()) return body.getResults();
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Returns false for null or empty ids without sending a request. It returns true only when the
   * status is 2xx and the body reports success.
   */
  public boolean deleteCollections(List<String> collectionIds) {
    if (collectionIds == null || collectionIds.size() == 0) return false;
    CollectionIdsInput bean = new CollectionIdsInput();
    bean.setCollectionIds(collectionIds);
    Call<Response<Object, Object>> c = getService().deleteCollections(bean);
    boolean requestSuccess = false;
    try {
      retrofit2.Response<Response<Object, Object>> res = c.execute();
      if (res.isSuccessful()) {
        Response<Object, Object> body = res.body();
        if (body != null && body.isSuccess()) {
          requestSuccess = true;
          // Each id is purged locally only after the server confirms the deletion, so a failed
          // request leaves local data as it was.
          for (String collectionId : collectionIds) {
            CollectionStoreHelper.deleteByFavoriteId(collectionId);
          }
        }
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    return requestSuccess;
  }
}
