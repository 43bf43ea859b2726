/*
 * Asks the voice/video call service for a pending call notice. It opens the incoming call when the
 * notice carries status type 106 and no call is already active. The request runs on a new thread
 * and the result is handled on the main thread, so VoiceVideoStart.accept is invoked from the UI
 * thread with the context passed to check.
 */
package ai.ralnerel.eachchat.android.voicevideocall.utils;

import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.api.ApiService;
import ai.ralnerel.eachchat.android.base.event.voicevideocall.AudioVideoChatNoticeValue;
import ai.ralnerel.eachchat.android.base.event.voicevideocall.VoiceVideoStart;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VoiceVideoCallCheck {
    public static void check(Context context) {
        ApiService.getVoiceVideoCallService().getRequest()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response<AudioVideoChatNoticeValue, Object>>() {
                    @Override
                    public void onNext(Response<AudioVideoChatNoticeValue, Object> response) {
                        // A failed response, or one with no payload, is ignored.
                        if (response.isSuccess() && response.getObj() != null) {
                            AudioVideoChatNoticeValue value = response.getObj();
                            if (value.getStatusType() == 106 && !YQLApplication.isVoiceVideoOnCall()) {
                                VoiceVideoStart.accept(context, value);
                            }
                        }
                    }
                });
    }
}
