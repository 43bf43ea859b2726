/*
 * Retrofit interface for call signalling under /api/apps/im/v1/message. sendVoiceVideoCall posts a
 * call request and gets an AudioVideoChatNoticeValue back, and sendCallStatus reports a
 * VoiceVideoCallFeedback. Both return Observables, while refreshCallToken returns a Call that
 * fetches a new notice value.
 */
package ai.ralnerel.eachchat.android.api;

import ai.ralnerel.eachchat.android.base.event.voicevideocall.AudioVideoChatNoticeValue;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.voicevideocall.model.SendVoiceVideoCallInput;
import ai.ralnerel.eachchat.android.voicevideocall.model.VoiceVideoCallFeedback;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface VoiceVideoCallService {
    @POST("/api/apps/im/v1/message/agora")
    Observable<Response<AudioVideoChatNoticeValue, Object>> sendVoiceVideoCall(@Body SendVoiceVideoCallInput input);

    @POST("/api/apps/im/v1/message/agora/status")
    Observable<Response<Object, Object>> sendCallStatus(@Body VoiceVideoCallFeedback input);

    @GET("/api/apps/im/v1/message/agora/refresh/token")
    Call<Response<AudioVideoChatNoticeValue, Object>> refreshCallToken();
}
