/*
 * Declares one Retrofit call: getAes posts the given string map as the request body and returns an
 * unexecuted Call whose Response wraps a list of EncryptionBean.
 */
package ai.ralnerel.eachchat.android.base.encryption.network;

import ai.ralnerel.eachchat.android.base.encryption.EncryptionBean;
import ai.ralnerel.eachchat.android.base.net.response.Response;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AesService {

    @POST("/api/services/security/v1/aes")
    Call<Response<Object, List<EncryptionBean>>> getAes(@Body Map<String, String> params);
}
