/*
 * Runs one voice or video call through the RtcEngine SDK, reports call outcomes to the backend
 * through feedback requests, and drives the VoiceVideoContract.View through its stages. A caller
 * uses call(), which stores the channel name, token and account from the server and creates the
 * engine. A callee gets them through setChannelData, and accept() joins once its feedback request
 * succeeds. Engine callbacks arrive off the UI thread and are posted to the UI thread before
 * touching the view. mCallEnd records whether a channel join is active, and the running rxTimer
 * marks a call whose talk time is being counted. Together they guard against double joins and
 * choose hang-up messages.
 */
package ai.ralnerel.eachchat.android.voicevideocall.presenter;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.api.ApiService;
import ai.ralnerel.eachchat.android.base.event.voicevideocall.AudioVideoChatNoticeValue;
import ai.ralnerel.eachchat.android.base.event.voicevideocall.VoiceVideoContract;
import ai.ralnerel.eachchat.android.base.log.LogUtil;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import app.share.FileUtils;
import ai.ralnerel.eachchat.android.voicevideocall.model.SendVoiceVideoCallInput;
import ai.ralnerel.eachchat.android.voicevideocall.model.VoiceVideoCallFeedback;
import app.device.RxTimer;

import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.widget.TextView;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

/**
 * @description 语音视频呼叫的 P 层
 */
public class VoiceVideoPresenter implements VoiceVideoContract.Presenter {

    private final static String APP_ID = "YOUR_AGORA_APP_ID"; //声网 APPID
    private VoiceVideoContract.View mView;
    private RtcEngine mRtcEngine; //声网 SDK 核心类
    /**
     * Fixed at construction. When false, camera operations return early and initAgora skips video
     * setup.
     */
    private boolean isVideoCall;
    private RxTimer rxTimer;
    private String channelName;
    private String userAccount;
    /**
     * Replaced whenever the server issues a fresh token, through renewToken in the engine's expiry
     * callbacks.
     */
    private String token;
    /**
     * Local uid that the engine assigns in onJoinChannelSuccess. getLocalView uses it when no
     * local view is cached yet.
     */
    private int uid;

    public VoiceVideoPresenter(VoiceVideoContract.View view, boolean isVideoCall) {
        mView = view;
        this.isVideoCall = isVideoCall;
        rxTimer = new RxTimer();
    }

    /**
     * Starts true before any join. joinChannel and accept set it to false. Remote offline and
     * failed token renewal set it back to true before hanging up, so close() does not hang up a
     * second time.
     */
    private boolean mCallEnd = true; //通话是否结束
    private boolean isConnected; //对方是否接听/接入
    private boolean isSpeaker; //是否为扬声器播放
    private SurfaceView mRemoteView;

    /**
     * @param uid 对方的 id
     * @return 用于展示对方的画布
     */
    public SurfaceView getRemoteView(int uid) {
        // Returns the first view ever created, so any uid passed later is ignored while it exists.
        if (mRemoteView != null) {
            return mRemoteView;
        }
        //创建一个渲染 View
        mRemoteView = RtcEngine.CreateRendererView(mView.getContext());
        //绑定对方的视频
        mRtcEngine.setupRemoteVideo(new VideoCanvas(mRemoteView
                , VideoCanvas.RENDER_MODE_HIDDEN, uid));
        //设置 tag 为 uid
        mRemoteView.setTag(uid);
        return mRemoteView;
    }

    /**
     * 静音
     *
     * @param muted
     */
    @Override
    public void mute(boolean muted) {
        if (mRtcEngine == null) {
            return;
        }
        mRtcEngine.muteLocalAudioStream(muted);
    }

    /**
     * 扬声器播放
     *
     * @param isSpeaker
     */
    @Override
    public void speaker(boolean isSpeaker) {
        // The preference is always stored, but it is applied to the engine only after the other
        // side has connected. Before that, initAgora's speakerphone-on setting stays in effect,
        // and onUserJoined reapplies the stored choice.
        this.isSpeaker = isSpeaker;
        if (mRtcEngine == null) {
            return;
        }
        if (isConnected) {
            mRtcEngine.setEnableSpeakerphone(this.isSpeaker);
        }
    }

    /**
     * 接听成功，当前运行在子线程，所有对 UI 的操作需要切换到主线程
     *
     * @param uid 对方的 id
     */
    private void onUserJoined(final int uid) {
        mView.getContext().runOnUiThread(() -> {
            // Once the duration timer is running, repeated join or audio-start events do nothing.
            // Without this check the connected stage would be shown again.
            if (!rxTimer.isStart()) {
                mView.stageConnected(0);
                isConnected = true;
                speaker(isSpeaker);
            }
        });
    }

    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            // Stores the uid the engine assigned to this side, which later calls to getLocalView
            // use.
            VoiceVideoPresenter.this.uid = uid;
        }

        @Override
        public void onUserJoined(final int uid, int elapsed) {
            // Both this event and remote audio state 1 lead to the same connected handling, which
            // runs only once the timer has started.
            VoiceVideoPresenter.this.onUserJoined(uid);
        }

        @Override
        public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
            // 对方音频开始
            if (state == 1) {
                VoiceVideoPresenter.this.onUserJoined(uid);
            }
        }

        @Override
        public void onUserOffline(final int uid, int reason) {
            mView.getContext().runOnUiThread(() -> {
                // Marked ended before hanging up so that close() will not send a second active
                // hang-up. The false argument selects the passive hang-up message.
                mCallEnd = true;
                handUp(false);
                mView.removeRemoteVideo();
            });
        }

        @Override
        public void onRemoteVideoStateChanged(final int uid, final int state, final int reason, final int elapsed) {
            mView.getContext().runOnUiThread(() -> {
                // 对方视频开始
                if (state == 1) {
                    // Video start sets isConnected only before the timer runs. It still rebuilds
                    // both video views and shows the connected stage.
                    if (!rxTimer.isStart()) {
                        isConnected = true;
                    }
                    mView.removeRemoteVideo();
                    mView.setupRemoteVideo(getRemoteView(uid));
                    mView.setupLocalVideo(getLocalView(VoiceVideoPresenter.this.uid));
                    mView.stageConnected(0);
                    speaker(isSpeaker);
                    return;
                }
                switch (reason) {
                    case 5: // 对方关闭视频
                    case 8: // 网络差，回退为音频
                        mView.removeRemoteVideo();
                        break;
                    case 6: // 对方打开视频
                    case 9: // 网络恢复，重新接收视频
                        mView.removeRemoteVideo();
                        mView.setupRemoteVideo(getRemoteView(uid));
                        mView.setupLocalVideo(getLocalView(VoiceVideoPresenter.this.uid));
                        break;
                    default:
                        break;
                }
            });
        }

        /**
         * token 过期，重新申请
         */
        @Override
        public void onTokenPrivilegeWillExpire(String token) {
            // renewToken blocks on a network call. It runs here on the engine callback thread, not
            // the UI thread.
            String newToken = renewToken();
            if (newToken != null) {
                VoiceVideoPresenter.this.token = newToken;
                // A successful renewal keeps the current session and only hands the engine the new
                // token.
                mRtcEngine.renewToken(newToken);
            } else {
                mCallEnd = true;
                mView.getContext().runOnUiThread(() -> handUp(false));
            }
        }

        /**
         * token 失效，重新申请
         */
        @Override
        public void onRequestToken() {
            String newToken = renewToken();
            if (newToken != null) {
                VoiceVideoPresenter.this.token = newToken;
                mRtcEngine.registerLocalUserAccount(APP_ID, userAccount);
                // The old token is no longer valid, so this callback joins the channel again with
                // the new one instead of renewing in place.
                mRtcEngine.joinChannelWithUserAccount(newToken, channelName, userAccount);
            } else {
                mCallEnd = true;
                mView.getContext().runOnUiThread(() -> handUp(false));
            }
        }
    };

    /**
     * 结束通话
     *
     * @param isActiveHangUp 【用在本地语音】是否是主动挂断
     */
    @Override
    public void handUp(boolean isActiveHangUp) {
        // Feedback is sent only when a channel is known. handUp does not change mCallEnd itself.
        if (!TextUtils.isEmpty(channelName)) {
            VoiceVideoCallFeedback feedback = new VoiceVideoCallFeedback();
            // Example: an active hang-up with the timer not yet started sends status 107. A
            // passive hang-up, or any hang-up after the timer has started, sends 103.
            boolean hangUpBeforeConnected = isActiveHangUp && !rxTimer.isStart();
            feedback.setStatusType(hangUpBeforeConnected ? 107 : 103);
            feedback.setChannelName(channelName);
            // The timer reports milliseconds and the backend receives whole seconds. For example,
            // 65400 ms is sent as 65.
            feedback.setTalkTime((int) (rxTimer.getDuration() / 1000));
            ApiService.getVoiceVideoCallService()
                    .feedback(feedback)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleObserver<Response<Object, Object>>() {
                        @Override
                        public void onNext(Response<Object, Object> response) {

                        }
                    });
        }
        if (mRtcEngine != null) {
            mRtcEngine.stopPreview();
            mRtcEngine.leaveChannel();
        }
        // Active hang-up gives the active message. A passive hang-up before the timer starts gives
        // the busy message, and one after it starts gives the passive message.
        int stringResId = isActiveHangUp ? R.string.hang_up_info_active_true :
                (!rxTimer.isStart() ?
                        R.string.hang_up_info_busy : R.string.hang_up_info_active_false);
        mView.stageHangUp(stringResId);
    }

    /**
     * 接受
     */
    @Override
    public void accept() {
        mView.stageConnecting();
        // Without a channel name there is nothing to join, so the error stage is shown and the
        // call is closed as an active hang-up.
        if (TextUtils.isEmpty(channelName)) {
            mView.stageConnectError();
            handUp(true);
        } else {
            VoiceVideoCallFeedback feedback = new VoiceVideoCallFeedback();
            feedback.setChannelName(channelName);
            feedback.setStatusType(200);
            ApiService.getVoiceVideoCallService()
                    .feedback(feedback)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleObserver<Response<Object, Object>>() {
                        @Override
                        public void onNext(Response<Object, Object> response) {
                            // Joins only if no join is already active, so a repeated accept cannot
                            // join twice. This step uses mRtcEngine without a null check, so
                            // initAgora must have created the engine before accept.
                            if (mCallEnd) {
                                mRtcEngine.registerLocalUserAccount(APP_ID, userAccount);
                                mRtcEngine.joinChannelWithUserAccount(token, channelName, userAccount);
                                mCallEnd = false;
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            LogUtil.e("VoiceVideoConnectError", Log.getStackTraceString(e));
                            mView.stageConnectError();
                            handUp(true);
                        }
                    });
        }
    }

    /**
     * 拒绝
     */
    @Override
    public void decline() {
        // Sends status 102 for the rejection. handUp(true) then sends its own hang-up feedback as
        // well whenever channelName is non-empty.
        VoiceVideoCallFeedback feedback = new VoiceVideoCallFeedback();
        feedback.setChannelName(channelName);
        feedback.setStatusType(102);
        ApiService.getVoiceVideoCallService()
                .feedback(feedback)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response<Object, Object>>() {
                    @Override
                    public void onNext(Response<Object, Object> response) {

                    }
                });
        handUp(true);
    }

    /**
     * 切换镜头
     */
    @Override
    public void switchCamera(boolean enabled) {
        // Voice calls and an uncreated engine make this a no-op.
        if (!isVideoCall) {
            return;
        }
        if (mRtcEngine == null) {
            return;
        }
        mRtcEngine.switchCamera();
    }

    /**
     * 是否关闭摄像头
     *
     * @param isClosed
     */
    @Override
    public void closeCamera(boolean isClosed) {
        if (!isVideoCall) {
            return;
        }
        if (mRtcEngine == null) {
            return;
        }
        // Stops or resumes sending local video. The view then removes the local view, or adds it
        // back using the cached mLocalView when one exists.
        mRtcEngine.muteLocalVideoStream(isClosed);
        if (isClosed) {
            mView.removeLocalVideo();
        } else {
            mView.setupLocalVideo(getLocalView(uid));
        }
    }

    /**
     * 计时并展示在 tvShow 中
     *
     * @param tvShow
     * @param startDuration 开始时的持续时间，单位 ms
     */
    @Override
    public void countDurationAndShow(TextView tvShow, long startDuration) {
        // Shows the starting value at once so the field is not blank until the first tick.
        // Example: startDuration 30000 and 5000 ms elapsed displays the formatted value of 35000
        // ms.
        tvShow.setText(rxTimer.getFormatHMS(startDuration));
        rxTimer.interval(1000, elapsed -> {
            // close() sets rxTimer to null, so a tick that arrives after closing is dropped.
            if (rxTimer == null) {
                return;
            }
            String duration = rxTimer.getFormatHMS(elapsed + startDuration);
            tvShow.setText(duration);
        });
    }

    @Override
    public String getCurrentChannelName() {
        return channelName;
    }

    @Override
    public void setChannelData(String channelName, String token, String userAccount) {
        this.channelName = channelName;
        this.token = token;
        this.userAccount = userAccount;
    }

    @Override
    public long getCurrentDuration() {
        // Returns -1 before the timer starts and after close() has cleared it.
        if (rxTimer != null && rxTimer.isStart()) {
            return rxTimer.getDuration();
        } else {
            return -1;
        }
    }

    @Override
    public void close() {
        // Hangs up only while a channel join is active, then always destroys the engine and stops
        // the timer.
        if (!mCallEnd && mRtcEngine != null) {
            handUp(true);
        }
        RtcEngine.destroy();
        if (rxTimer != null) {
            rxTimer.cancel();
            rxTimer = null;
        }
    }

    @Override
    public void joinChannel() {
        // Requires the engine to exist and no join to be in progress. Otherwise this call is
        // ignored.
        if (mCallEnd && mRtcEngine != null) {
            mCallEnd = false;
            mRtcEngine.registerLocalUserAccount(APP_ID, userAccount);
            mRtcEngine.joinChannelWithUserAccount(token, channelName, userAccount);
        }
    }

    private SurfaceView mLocalView;

    @Override
    public void initAgora() {
        try {
            // Callbacks go to mRtcEventHandler, which the rest of the call flow depends on.
            mRtcEngine = RtcEngine.create(mView.getContext(), APP_ID, mRtcEventHandler);
            //设置报错日志
            mRtcEngine.setLogFile(FileUtils.getCachePath(mView.getContext()) + File.separator + "agorasdk.log");
            //设置免提播放
            mRtcEngine.setEnableSpeakerphone(true);
            if (isVideoCall) {
                mRtcEngine.enableVideo();
                // Encodes video at 640x360 and 15 fps with fixed portrait orientation. The bitrate
                // argument is 0.
                mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_640x360,
                        VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                        0,
                        VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
                // Caches the preview surface with uid 0. It goes into the view's remote slot as a
                // full preview until the other side's video replaces it.
                mLocalView = getLocalView(0);
                mView.setupRemoteVideo(mLocalView);
                mRtcEngine.startPreview();
            }
        } catch (Exception e) {
            // Any failure while setting up the engine shows an error toast and closes the view.
            LogUtil.e("InitAgora", Log.getStackTraceString(e));
            mView.showToast(mView.getContext().getString(R.string.voice_video_call_init_error), true);
            mView.close();
        }
    }

    /**
     * @param uid 用户的 id，自己方为 0，对方为对方的 id
     * @return 用于展示视频的画布
     */
    public SurfaceView getLocalView(int uid) {
        // Once initAgora has cached a local view, the uid argument has no effect. Without a cached
        // view, a new surface is created on every call.
        if (mLocalView != null) {
            return mLocalView;
        }
        SurfaceView surface = RtcEngine.CreateRendererView(mView.getContext());
        //是否在视频之上
        surface.setZOrderMediaOverlay(true);
        mRtcEngine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        return surface;
    }

    /**
     * 语音、视频呼叫
     */
    @Override
    public void call(String toUserId, String requestType) {
        mView.stageConnecting();
        SendVoiceVideoCallInput input = new SendVoiceVideoCallInput();
        input.setToUserId(toUserId);
        input.setRequestType(requestType);
        ApiService.getVoiceVideoCallService()
                .sendRequest(input)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response<AudioVideoChatNoticeValue, Object>>() {
                    @Override
                    public void onNext(Response<AudioVideoChatNoticeValue, Object> response) {
                        if (response.isSuccess() && response.getObj() != null) {
                            AudioVideoChatNoticeValue notice = response.getObj();
                            switch (notice.getStatusType()) {
                                // These status types end the attempt as a passive hang-up, without
                                // storing channel data.
                                case 101:
                                case 102:
                                case 103:
                                case 104:
                                case 105:
                                    handUp(false);
                                    return;
                                default:
                                    channelName = notice.getChannelName();
                                    token = notice.getToken();
                                    userAccount = notice.getUserAccount();
                                    // Creates the engine only once. Joining the channel is left to
                                    // a separate joinChannel call.
                                    if (mRtcEngine == null) {
                                        initAgora();
                                    }
                                    break;
                            }

                        } else {
                            // Code 521 is handled as a passive hang-up. Any other failure goes to
                            // onError, which shows the error stage and hangs up actively.
                            if (response.getCode() == 521) {
                                handUp(false);
                            } else {
                                onError(new Throwable("Call request not success"));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.stageConnectError();
                        handUp(true);
                    }
                });
    }

    /**
     * Synchronous token request that must run off the main thread. It returns null on an HTTP
     * failure, an empty body, an unsuccessful response, a missing token object, or an IOException.
     */
    private String renewToken() {
        try {
            retrofit2.Response<Response<AudioVideoChatNoticeValue, Object>> response =
                    ApiService.getVoiceVideoCallService()
                            .renewToken().execute();
            if (response.isSuccessful() && response.body() != null) {
                Response<AudioVideoChatNoticeValue, Object> noticeResponse = response.body();
                if (noticeResponse.isSuccess() && noticeResponse.getObj() != null) {
                    return noticeResponse.getObj().getToken();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
