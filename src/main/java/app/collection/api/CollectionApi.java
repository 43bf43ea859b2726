/*
 * Declares the Retrofit service for the collection endpoints: fetching by type, adding messages
 * and topics, searching, adding and deleting. Each method only builds a Call, and nothing is sent
 * until the caller executes or enqueues it. Results come back wrapped in the shared Response type,
 * which carries a list of CollectionBean for fetches and searches.
 */
package app.collection.api;

import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.collection.bean.CollectionBean;
import ai.ralnerel.eachchat.android.collection.bean.CollectionMessagesInput;
import ai.ralnerel.eachchat.android.collection.bean.CollectionTopicsInput;
import ai.ralnerel.eachchat.android.collection.bean.GetCollectionByTypesInput;
import ai.ralnerel.eachchat.android.collection.bean.SearchBean;
import ai.ralnerel.eachchat.android.collection.bean.SearchCollectionBean;

import app.collection.request.CollectionIdsInput;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CollectionApi {

    @POST("/api/apps/fav/v1/collections")
    Call<Response<Object, List<CollectionBean>>> getCollectionsByTypes(@Body GetCollectionByTypesInput collectorPress);

    @POST("/api/apps/fav/v1/collection/message")
    Call<Response<Object, Object>> addCollectionMessage(@Body CollectionMessagesInput editorColleter);

    @POST("/api/apps/fav/v1/collection/topic")
    Call<Response<Object, Object>> addCollectionTopic(@Body CollectionTopicsInput editorColleter);

    @POST("/api/apps/fav/v1/collection/search")
    Call<Response<Object, List<CollectionBean>>> searchCollections(@Body SearchBean collectionSearch);

    /**
     * Posts to the same path as searchCollections, but with a SearchCollectionBean body instead of
     * a SearchBean.
     */
    @POST("/api/apps/fav/v1/collection/search")
    Call<Response<Object, List<CollectionBean>>> searchCollectionsByFilter(@Body SearchCollectionBean collectionSearch);

    @POST("/api/apps/fav/v1/collection")
    Call<Response<Object, Object>> addCollection(@Body CollectionBean collectionPush);

    /**
     * Deletes by posting a CollectionIdsInput body rather than by HTTP DELETE, unlike
     * deleteCollectionGroup, which puts its id in the path.
     */
    @POST("/api/apps/fav/v1/collection/del")
    Call<Response<Object, Object>> deleteCollections(@Body CollectionIdsInput collectionPush);

    @DELETE("/api/apps/fav/v1/collection/group/{collectionId}")
    Call<Response<Object, Object>> deleteCollectionGroup(@Path("collectionId") String collectionId);

}
