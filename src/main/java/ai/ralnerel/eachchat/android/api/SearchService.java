/*
 * Retrofit interface for the search service under /api/services/search/v1. Every method returns a
 * Call, so the caller chooses between a blocking execute and an asynchronous enqueue. Users,
 * messages, files and groups are searched by POSTing a SearchInput body. searchAll instead places
 * the keyword in the path, where Retrofit URL-encodes it; for example, "a b" is sent as a%20b.
 */
package ai.ralnerel.eachchat.android.api;

import app.search.v2.model.MessageRecordBean;

import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.search.v2.bean.SearchInput;
import ai.ralnerel.eachchat.android.search.v2.bean.SearchResultBean;
import ai.ralnerel.eachchat.android.search.v2.bean.ServiceFileBean;
import ai.ralnerel.eachchat.android.search.v2.bean.ServiceMessageBean;
import ai.ralnerel.eachchat.android.search.v2.bean.ServiceUserBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SearchService {
    @POST("/api/services/search/v1/users")
    Call<Response<Object, List<ServiceUserBean>>> searchUsers(@Body SearchInput searchInput);

    @GET("/api/services/search/v1/all/{keyword}")
    Call<Response<Object, List<SearchResultBean>>> searchAll(@Path("keyword") String keyword);

    @POST("/api/services/search/v1/messages")
    Call<Response<Object, List<ServiceMessageBean>>> searchMessages(@Body SearchInput searchInput);

    @POST("/api/services/search/v1/files")
    Call<Response<Object, List<ServiceFileBean>>> searchFiles(@Body SearchInput searchInput);

    @POST("/api/services/search/v1/groups")
    Call<Response<Object, List<MessageRecordBean>>> searchGroups(@Body SearchInput searchInput);
}
