/*
 * Retrofit service with one POST call that sends a string map as the request body and returns a
 * response holding a list of EncryptionBean.
 */
package app.network.api;

import ai.ralnerel.eachchat.android.base.encryption.EncryptionBean;
import ai.ralnerel.eachchat.android.base.net.response.Response;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AesApi {
    /**
     * The leading slash makes the path absolute, so Retrofit drops any path part of the base URL;
     * the returned Call does nothing until it is executed or enqueued.
     */
    @POST("/api/services/security/v1/aes")
    Call<Response<Object, List<EncryptionBean>>>
        fetchEncryptionBeans(@Body Map<String, String> body);
}
