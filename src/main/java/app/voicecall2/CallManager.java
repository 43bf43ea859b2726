package app.voicecall2;

import app.call.CallPresenter;
import app.call.CallView;
import app.chat.media.CountdownTimer;
import app.log.Logger;
import app.share.FileUtils;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.api.ApiService;
import ai.ralnerel.eachchat.android.base.event.voicevideocall.AudioVideoChatNoticeValue;
import ai.ralnerel.eachchat.android.voicevideocall.model.SendVoiceVideoCallInput;
import ai.ralnerel.eachchat.android.voicevideocall.model.VoiceVideoCallFeedback;

import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.widget.TextView;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.io.File;
import java.io.IOException;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Holds the call's channel, token, account and RtcEngine, and sends call feedback to the server.
 * engine stays null until showLoading runs.
 */
public class CallManager implements CallView {

    private String token;

    private String userAccount;

    private String channelName;

    private boolean speakerOn;

    /**
     * Stays true until AcceptCallObserver joins. close() sends end feedback only once this is
     * false.
     */
    private boolean waitingToJoin = true;

    private int remoteUid;

    private CountdownTimer timer;

    private boolean joined;

    private RtcEngine engine;

    private boolean videoCall;

    private SurfaceView localView;

    private SurfaceView remoteView;

    private CallPresenter view;

    private final IRtcEngineEventHandler mRtcEventHandler = new AgoraEventHandler(this);

    public CallPresenter getView() {
        return view;
    }

    public int getRemoteUid() {
        return remoteUid;
    }

    public void setRemoteUid(int remoteUid) {
        this.remoteUid = remoteUid;
    }

    public SurfaceView createRemoteView(int uid) {
        // The remote view is created once and cached, so later calls return it whatever uid is
        // passed.
        if (remoteView != null) {
            return remoteView;
        }
        remoteView = RtcEngine.CreateRendererView(view.getContext());
        engine.setupRemoteVideo(new VideoCanvas(remoteView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        remoteView.setTag(uid);
        return remoteView;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public RtcEngine getEngine() {
        return engine;
    }

    public boolean isWaitingToJoin() {
        return waitingToJoin;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public boolean isSpeakerOn() {
        return speakerOn;
    }

    public CountdownTimer getTimer() {
        return timer;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    public void setWaitingToJoin(boolean waitingToJoin) {
        this.waitingToJoin = waitingToJoin;
    }

    public String getToken() {
        return token;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public CallManager(CallPresenter mView, boolean isVideoCall) {
        this.view = mView;
        this.videoCall = isVideoCall;
        timer = new CountdownTimer();
    }

    @Override
    public void setMuted(boolean isMute) {
        if (engine == null) {
            return;
        }
        engine.muteLocalAudioStream(isMute);
    }

    @Override
    public void setMicEnabled(boolean isSpeaker) {
        this.speakerOn = isSpeaker;
        if (engine == null) {
            return;
        }
        // Before the join the value is only stored. AgoraEventHandler applies it after
        // setJoined(true).
        if (joined) {
            engine.setEnableSpeakerphone(speakerOn);
        }
    }

    @Override
    public void setRecording(boolean isActive) {
        // Without a channel name no feedback is sent, but the channel is still left and the status
        // is still set.
        if (!TextUtils.isEmpty(channelName)) {
            VoiceVideoCallFeedback input = new VoiceVideoCallFeedback();
            if (isActive && !timer.isRunning()) {
                input.setStatusType(VoiceVideoCallFeedback.HANG_UP_NOT_ACCEPTED);
            } else {
                input.setStatusType(VoiceVideoCallFeedback.HANG_UP);
            }
            input.setChannelName(channelName);
            // The talk time is truncated, e.g. 65500 gives 65.
            long currentTime = timer.getCurrentTime() / 1000;
            input.setTalkTime((int) currentTime);
            ApiService.getVoiceVideoCallService().sendCallStatus(input)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HangUpObserver(CallManager.this));
        }
        if(engine != null) {
            engine.stopPreview();
            engine.leaveChannel();
        }
        int info;
        if (isActive) {
            info = R.string.hang_up_info_active_true;
        } else if (!timer.isRunning()) {
            info = R.string.hang_up_info_busy;
        } else {
            info = R.string.hang_up_info_active_false;
        }
        view.setStatus(info);
    }

    @Override
    public void switchCamera() {
        // Sends status 200 and lets AcceptCallObserver join on the reply. With no channel name the
        // call ends instead.
        view.hangUp();
        if (TextUtils.isEmpty(channelName)) {
            view.onAnswer();
            setRecording(true);
            return;
        }
        VoiceVideoCallFeedback input = new VoiceVideoCallFeedback();
        input.setChannelName(channelName);
        input.setStatusType(VoiceVideoCallFeedback.ACCEPT);
        ApiService.getVoiceVideoCallService().sendCallStatus(input)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AcceptCallObserver(CallManager.this));
    }

    @Override
    public void onRinging() {
        VoiceVideoCallFeedback input = new VoiceVideoCallFeedback();
        input.setChannelName(channelName);
        input.setStatusType(VoiceVideoCallFeedback.DECLINE);
        ApiService.getVoiceVideoCallService().sendCallStatus(input)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeclineCallObserver(CallManager.this));
        // Ends locally at once, without waiting for the reply to the 102 feedback.
        setRecording(true);
    }

    @Override
    public void setSpeaker(boolean isRearCamera) {
        // The camera is switched only in a video call that has an engine.
        if (videoCall) {
            if (engine != null) {
                engine.switchCamera();
            }
        }
    }

    @Override
    public void setCameraEnabled(boolean isClose) {
        if (videoCall) {
            if (engine != null) {
                engine.muteLocalVideoStream(isClose);
                // Closing the camera refreshes the UI, and reopening it puts the local view back
                // as the small view.
                if (isClose) {
                    view.refreshUi();
                } else {
                    view.setLocalView(createLocalView(remoteUid));
                }
            }
        }
    }

    @Override
    public void showDuration(final TextView textDuration, final long currentDuration) {
        textDuration.setText(timer.formatTime(currentDuration));
        // Each tick shows aLong plus currentDuration, so the display continues from the given
        // value. The null check covers ticks arriving after close() cleared timer.
        timer.startTicking(1000L, aLong -> {
            if (timer == null) {
                return;
            }
            String time = timer.formatTime(aLong + currentDuration);
            textDuration.setText(time);
        });
    }

    @Override
    public void showCallInfoDetail(String channelName, String token, String userAccount) {
        this.channelName = channelName;
        this.token = token;
        this.userAccount = userAccount;
    }

    @Override
    public long getDuration() {
        // Returns -1 when no timer is running.
        if (timer != null && timer.isRunning()) {
            return timer.getCurrentTime();
        }
        return -1;
    }

    @Override
    public void close() {
        // End feedback is sent only after a join and only when an engine exists.
        if (!waitingToJoin) {
            if (engine != null) {
                setRecording(true);
            }
        }
        RtcEngine.destroy();
        // timer is null from here on. showDuration and getDuration check for that.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void showLoading() {
        try {
            // Creates the engine with the speakerphone on. A video call also gets 640x360 at 15
            // fps in fixed portrait, with the local preview as the main view.
            engine = RtcEngine.create(view.getContext(), "YOUR_AGORA_APP_ID", mRtcEventHandler);
            engine.setLogFile(FileUtils.getLogDir(view.getContext()) + File.separator + "agorasdk.log");
            engine.setEnableSpeakerphone(true);
            if (videoCall) {
                engine.enableVideo();
                engine.setVideoEncoderConfiguration(
                        new VideoEncoderConfiguration(
                                VideoEncoderConfiguration.VD_640x360,
                                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                                0,
                                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
                // Caching localView here makes later createLocalView calls return this preview
                // view.
                localView = createLocalView(0);
                view.setRemoteView(localView);
                engine.startPreview();
            }
        } catch (Exception e) {
            Logger.error("InitAgora", Log.getStackTraceString(e));
            view.showMessage(view.getContext().getString(R.string.voice_video_call_init_error), true);
            view.close();
        }
    }

    public SurfaceView createLocalView(int uid) {
        // Only the view made in showLoading is cached. While localView is null, each call creates
        // and binds a new view.
        if (localView != null) {
            return localView;
        }
        SurfaceView mLocalView = RtcEngine.CreateRendererView(view.getContext());
        mLocalView.setZOrderMediaOverlay(true);
        engine.setupLocalVideo(new VideoCanvas(mLocalView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        return mLocalView;
    }

    @Override
    public void showCallerInfo(String toUserId, String requestType) {
        // Sends the outgoing call request. CallRequestObserver stores the reply's details and
        // creates the engine.
        view.hangUp();
        SendVoiceVideoCallInput input = new SendVoiceVideoCallInput();
        input.setToUserId(toUserId);
        input.setRequestType(requestType);
        ApiService.getVoiceVideoCallService().sendVoiceVideoCall(input)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallRequestObserver(CallManager.this));
    }

    String fetchToken() {
        return requestToken();
    }

    /**
     * Blocks on execute(), so it must not run on the main thread. Returns null on HTTP failure, an
     * empty body, an unsuccessful reply or an IOException.
     */
    public final String requestToken() {
        try {
            retrofit2.Response<ai.ralnerel.eachchat.android.base.net.response.Response<
                    AudioVideoChatNoticeValue, Object>> execute =
                    ApiService.getVoiceVideoCallService().refreshCallToken().execute();
            if (execute.isSuccessful() && execute.body() != null) {
                ai.ralnerel.eachchat.android.base.net.response.Response<
                        AudioVideoChatNoticeValue, Object> response = execute.body();
                if (response.isSuccess() && response.getObj() != null) {
                    AudioVideoChatNoticeValue value = response.getObj();
                    return value.getToken();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
