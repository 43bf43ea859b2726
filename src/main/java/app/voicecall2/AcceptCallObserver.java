package app.voicecall2;

import app.log.Logger;
import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.base.net.response.Response;

import android.util.Log;

public class AcceptCallObserver extends SimpleObserver<Response<Object, Object>> {

    private final CallManager manager;

    public AcceptCallObserver(CallManager manager) {
        this.manager = manager;
    }

    @Override
    public void onNext(Response<Object, Object> response) {
        // Joins at most once: waitingToJoin is cleared after the join, so a repeated reply does
        // not join again. It uses the token stored earlier.
        if (manager.isWaitingToJoin()) {
            manager.getEngine().registerLocalUserAccount("YOUR_AGORA_APP_ID",
                    manager.getUserAccount());
            manager.getEngine().joinChannelWithUserAccount(manager.getToken(),
                    manager.getChannelName(), manager.getUserAccount());
            manager.setWaitingToJoin(false);
        }
    }

    @Override
    public void onError(Throwable e) {
        // On failure the view gets onAnswer and the call is ended through setRecording(true).
        super.onError(e);
        Logger.error("VoiceVideoConnectError", Log.getStackTraceString(e));
        manager.getView().onAnswer();
        manager.setRecording(true);
    }
}
