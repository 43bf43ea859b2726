/*
 * Retrofit declaration of the favorites HTTP endpoints. Each method returns a Call that runs only
 * when executed or enqueued. The request object is sent as the body through the configured
 * converter, or the id is put into the path. Paths start with a slash, so they resolve from the
 * root of the base URL's host.
 */
package ai.ralnerel.eachchat.android.collection.api;

import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.collection.bean.BatchDeleteInput;
import ai.ralnerel.eachchat.android.collection.bean.CollectionBean;
import ai.ralnerel.eachchat.android.collection.bean.CollectionMessagesInput;
import ai.ralnerel.eachchat.android.collection.bean.CollectionTopicsInput;
import ai.ralnerel.eachchat.android.collection.bean.GetCollectionByTypesInput;
import ai.ralnerel.eachchat.android.collection.bean.SearchBean;
import ai.ralnerel.eachchat.android.collection.bean.SearchCollectionBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CollectionApiService {

    @POST("/api/apps/fav/v1/collection")
    Call<Response<Object, Object>> collect(@Body CollectionBean collectionBean);

    @POST("/api/apps/fav/v1/collection/topic")
    Call<Response<Object, Object>> collectTopicByTopicId(@Body CollectionTopicsInput collectionTopicsInput);

    @POST("/api/apps/fav/v1/collection/message")
    Call<Response<Object, Object>> collectByMsgIds(@Body CollectionMessagesInput collectionMessagesInput);

    /**
     * The favorite id is substituted into the path and URL-encoded by Retrofit.
     */
    @DELETE("/api/apps/fav/v1/collection/{favoriteId}")
    Call<Response<Object, Object>> delete(@Path("favoriteId") String favoriteId);

    /**
     * The search and list endpoints type their payload as List<CollectionBean> in Response's
     * second type argument; the others leave it as Object.
     */
    @POST("/api/apps/fav/v1/collection/search")
    Call<Response<Object, List<CollectionBean>>> search(@Body SearchCollectionBean searchRequest);

    @POST("/api/apps/fav/v1/collections/search")
    Call<Response<Object, List<CollectionBean>>> searchs(@Body SearchBean searchRequest);

    @POST("/api/apps/fav/v1/collections")
    Call<Response<Object, List<CollectionBean>>> getCollectionsByTypes(@Body GetCollectionByTypesInput getCollectionByTypesInput);

    /**
     * Removes by collection id rather than by favorite id.
     */
    @DELETE("/api/apps/fav/v1/collection/group/{collectionId}")
    Call<Response<Object, Object>> deleteGroup(@Path("collectionId") String collectionId);

    /**
     * Deletes many entries at once through a POST with a body rather than a DELETE.
     */
    @POST("/api/apps/fav/v1/collection/del")
    Call<Response<Object, Object>> batchDelete(@Body BatchDeleteInput batchDeleteInput);
}
