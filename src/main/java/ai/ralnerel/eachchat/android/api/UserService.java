package ai.ralnerel.eachchat.android.api;

import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.kt.models.EnterpriseSettingEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * The user's organisation parameters, fetched at most once a day by the home model and kept as
 * the service parameters (the same settings the contacts API reads).
 */
public interface UserService {
    @GET("/api/apps/org/v1/setting/enterprise")
    Observable<Response<EnterpriseSettingEntity, Object>> getUserEnterprise();
}
