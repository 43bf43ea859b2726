/*
 * Declares Retrofit endpoints for configuration lookup, domain retrieval, account binding and
 * sending mobile or email codes, each returning an RxJava Observable of Response, so no request is
 * sent until it is subscribed. The two GET paths are full https URLs with the host as a path
 * parameter, so they ignore the Retrofit base URL; the POST paths start with a slash and resolve
 * against the base URL's host.
 */
package ai.ralnerel.eachchat.android.api;

import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.base.net.NetWorkManager;
import ai.ralnerel.eachchat.android.login.bean.ConfigurationOutput;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface OpenLoginService {
    /** The service on NetWorkManager's current Retrofit, as the waiting ApiService's factories make theirs. */
    static OpenLoginService getInstance() {
        return NetWorkManager.getInstance().getRetrofit().create(OpenLoginService.class);
    }

    @GET("https://{domain}/api/sys/gms/v1/configuration/{domainBase64}")
    Observable<Response<ConfigurationOutput, Object>> configuration(@Path("domain") String domain, @Path("domainBase64") String domainBase64);

    @GET("https://{domain}/api/sys/gms/v1/domain/user/{keyBase64}")
    Observable<Response<Object, List<Object>>> retrieveDomain(@Path("domain") String domain, @Path("keyBase64") String key);

    @POST("/api/services/auth/v1/bind")
    Observable<Response<Object, Object>> bind(@Body BindOAuthAccountInput input);

    @POST("/api/services/auth/v1/user/mobile")
    Observable<Response<Object, Object>> sendMobileCode(@Body Map<String, String> input);

    @POST("/api/services/auth/v1/user/email")
    Observable<Response<Object, Object>> sendEmailCode(@Body Map<String, String> input);
}
