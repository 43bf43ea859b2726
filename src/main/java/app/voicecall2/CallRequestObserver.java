package app.voicecall2;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.base.event.voicevideocall.AudioVideoChatNoticeValue;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.voicevideocall.model.VoiceVideoCallFeedback;

public class CallRequestObserver extends SimpleObserver<Response<AudioVideoChatNoticeValue, Object>> {

    private final CallManager manager;

    public CallRequestObserver(CallManager manager) {
        this.manager = manager;
    }

    @Override
    public void onNext(Response<AudioVideoChatNoticeValue, Object> response) {
        if (response.isSuccess() && response.getObj() != null) {
            AudioVideoChatNoticeValue value = response.getObj();
            int statusType = value.getStatusType();
            switch (statusType) {
                // statuses that end the call
                case VoiceVideoCallFeedback.BUSY:
                case VoiceVideoCallFeedback.DECLINE:
                case VoiceVideoCallFeedback.HANG_UP:
                case VoiceVideoCallFeedback.TIME_OUT:
                case VoiceVideoCallFeedback.ERROR_HANG_UP:
                    manager.setRecording(false);
                    break;
                // Any other status carries the channel, token and account needed to join. The
                // engine is created only on the first such reply, while it is still null.
                default:
                    manager.setChannelName(value.getChannelName());
                    manager.setToken(value.getToken());
                    manager.setUserAccount(value.getUserAccount());
                    if (manager.getEngine() == null) {
                        manager.showLoading();
                    }
            }
        } else {
            // Code 521 ends the call through setRecording(false) instead of taking the error path.
            if (response.getCode() == 521) {
                manager.setRecording(false);
            } else {
                //请求失败
                onError(new Throwable("Call request not success"));
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Reached both for transport errors and for unsuccessful replies passed here from onNext.
        super.onError(e);
        manager.getView().onAnswer();
        manager.setRecording(true);
    }
}
