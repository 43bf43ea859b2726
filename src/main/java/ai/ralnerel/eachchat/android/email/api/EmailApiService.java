/*
 * Retrofit interface; bindEmail posts a BindEmailInput body to the mail account endpoint and
 * returns the wrapped server reply.
 */
package ai.ralnerel.eachchat.android.email.api;

import ai.ralnerel.eachchat.android.base.net.response.Response;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface EmailApiService {
    @POST("/api/apps/mail/v1/account")
    Call<Response<Object, Object>> bindEmail(@Body BindEmailInput body);
}
