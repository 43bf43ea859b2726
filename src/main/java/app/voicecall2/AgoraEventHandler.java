package app.voicecall2;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * Forwards engine callbacks to the CallManager. Work that touches the view is posted through
 * runOnUiThread so it runs on the main thread.
 */
public class AgoraEventHandler extends IRtcEngineEventHandler {

    private final CallManager manager;

    public AgoraEventHandler(CallManager manager) {
        this.manager = manager;
    }

    @Override
    public void onJoinChannelSuccess(String channel, final int uid, int elapsed) {
        // The uid reported for this join is stored as remoteUid. Later it is passed to
        // createLocalView.
        manager.setRemoteUid(uid);
    }

    @Override
    public void onUserJoined(final int uid, int elapsed) {
        manager.getView().getContext().runOnUiThread(() -> {
            // The connect steps run only while the timer is not running, so a call that is already
            // counting is not reset to zero. The same block runs from onRemoteAudioStateChanged.
            if (!manager.getTimer().isRunning()) {
                manager.getView().updateDuration(0L);
                manager.setJoined(true);
                // setJoined must come first, because setMicEnabled applies the speaker state to
                // the engine only once joined is true.
                manager.setMicEnabled(manager.isSpeakerOn());
            }
        });
    }

    @Override
    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
        // Remote audio started: treat the call as connected if the timer is not running yet
        if (state == 1) {
            manager.getView().getContext().runOnUiThread(() -> {
                if (!manager.getTimer().isRunning()) {
                    manager.getView().updateDuration(0L);
                    manager.setJoined(true);
                    manager.setMicEnabled(manager.isSpeakerOn());
                }
            });
        }
    }

    @Override
    public void onUserOffline(final int uid, int reason) {
        manager.getView().getContext().runOnUiThread(() -> {
            // Ends the call first: this sends end feedback when a channel is known and leaves the
            // channel, then the view reacts.
            manager.setWaitingToJoin(true);
            manager.setRecording(false);
            manager.getView().onReject();
        });
    }

    @Override
    public void onRemoteVideoStateChanged(final int uid, int state, int reason, int elapsed) {
        manager.getView().getContext().runOnUiThread(() -> {
            // On state 1 the remote view becomes the main view and the local view the small one.
            if (state == 1) {
                if (!manager.getTimer().isRunning()) {
                    manager.setJoined(true);
                }
                manager.getView().onReject();
                manager.getView().setRemoteView(manager.createRemoteView(uid));
                // createLocalView returns the cached localView when it exists, so this uid only
                // matters when none is cached.
                manager.getView().setLocalView(manager.createLocalView(manager.getRemoteUid()));
                manager.getView().updateDuration(0L);
                manager.setMicEnabled(manager.isSpeakerOn());
            } else {
                // Reasons not listed here are ignored.
                switch (reason) {
                    case 6:
                    case 9:
                        manager.getView().onReject();
                        manager.getView().setRemoteView(manager.createRemoteView(uid));
                        manager.getView().setLocalView(manager.createLocalView(manager.getRemoteUid()));
                        break;
                    case 5:
                        manager.getView().onReject();
                        break;
                    case 8:
                        manager.getView().onReject();
                        break;
                }
            }
        });
    }

    @Override
    public void onTokenPrivilegeWillExpire(String token) {
        // fetchToken blocks on a network request. A null result ends the call and marks the
        // manager as waiting to join.
        String s = manager.fetchToken();
        if (s != null) {
            manager.setToken(s);
            manager.getEngine().renewToken(s);
        } else {
            manager.setWaitingToJoin(true);
            manager.getView().getContext().runOnUiThread(() -> manager.setRecording(false));
        }
    }

    @Override
    public void onRequestToken() {
        String s = manager.fetchToken();
        if (s != null) {
            manager.setToken(s);
            // The account is registered before joining with that same account and the fresh token.
            manager.getEngine().registerLocalUserAccount("YOUR_AGORA_APP_ID",
                    manager.getUserAccount());
            manager.getEngine().joinChannelWithUserAccount(s, manager.getChannelName(),
                    manager.getUserAccount());
        } else {
            manager.setWaitingToJoin(true);
            manager.getView().getContext().runOnUiThread(() -> manager.setRecording(false));
        }
    }
}
