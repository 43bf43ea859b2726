/*
 * Declares three Retrofit calls. The GET uses a path relative to the Retrofit base URL and is
 * parsed into a Response wrapper. The two POSTs send form fields to a full URL given by the caller
 * and return the raw body for the caller to read.
 */
package ai.ralnerel.eachchat.android.anybox.network;

import ai.ralnerel.eachchat.android.base.net.response.Response;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Calls made through ApiService.getApi share that client's persisted cookies, so a cookie set by a
 * login response is sent on later calls.
 */
public interface AnyboxService {
    /**
     * 通过eachchat服务获取anybox账号
     */
    @GET("/api/services/auth/v1/anybox")
    Call<Response<GetAnyboxAccountOutput,Object>> getAnyboxAccount();

    /**
     * 确认anybox企业身份
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @FormUrlEncoded
    @POST
    Call<ResponseBody> confirmSlug(@Url String url, @Field("slug") String slug);

    /**
     * 登录anybox
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @FormUrlEncoded
    @POST
    Call<ResponseBody> anyboxLogin(@Url String url, @Field("identifier") String identifier, @Field("password") String password);
}
