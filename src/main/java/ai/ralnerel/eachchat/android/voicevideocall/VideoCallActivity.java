/*
 * Video version of the call screen. It inherits the whole call lifecycle from VoiceCallActivity:
 * init, timers, float-window service binding and close. It replaces the bottom buttons with video
 * ones and keeps the local and remote SurfaceViews in two FrameLayout containers. refreshUi
 * empties the local container and onReject the remote one, which frees the surfaces so
 * updateDuration, onPause and onFloatWindowShown can hand the remote surface to the float window;
 * onResume puts both back when the remote container is empty. setStatus runs at most once per
 * instance, plays the end tone, unbinds the service and closes one second later on the UI thread.
 */
package ai.ralnerel.eachchat.android.voicevideocall;

import app.backup.prefs.ContentLayout;
import app.chat.media.VibrateHelper;
import app.util.StatusBarUtils;
import app.voicecall2.CallManager;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.chat.call.view.VoiceVideoCallBottomButton;

import android.Manifest;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * des: 视频呼叫界面
 */

@ContentLayout(R.layout.activity_video_call)
public class VideoCallActivity extends VoiceCallActivity {

    /**
     * Spacer at the top of the layout whose top margin init sets to the status bar height; it is
     * assigned by the view binding.
     */
    public View viewStatus;
    public LinearLayout layoutCallerRight;
    public FrameLayout mRemoteContainer;
    public FrameLayout mLocalContainer;
    public String[] videoCallPermissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
    /**
     * Guard used only by this class's setStatus; the override never calls super, so the base
     * hangingUp flag is not touched on this screen.
     */
    public boolean videoHangingUp;

    /**
     * Last surfaces handed in through setLocalView/setRemoteView; they are kept after the
     * containers are emptied so they can be re-added in onResume or passed to the float window.
     */
    public SurfaceView remoteVideoView;
    public SurfaceView localVideoView;
    /**
     * Kept apart from the base speakerButton, which stays null here because hangUp is overridden;
     * the base onSensorChanged only toggles speakerButton, so it never changes this checkbox.
     */
    public VoiceVideoCallBottomButton speakerButton2;

    @Override
    public void init(){
        super.init();
        // The cast requires viewStatus's parent in activity_video_call to be a RelativeLayout.
        // Pushing the spacer down by the status bar height keeps the content below the status bar,
        // which the base leaves untinted.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewStatus.getLayoutParams();
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    public void showInviteScreen(String channelName, String token, String userAccount) {
        soundPlayer.play(this, 0, true);
        VibrateHelper.vibratePattern(this, new long[]{300, 600, 300, 600}, 0);

        tvInviteInfo.setVisibility(View.VISIBLE);
        tvInviteInfo.setText(R.string.audio_call_invite_info);
        tvHangUpInfo.setVisibility(View.INVISIBLE);
        tvDuration.setVisibility(View.INVISIBLE);

        VoiceVideoCallBottomButton.Builder builder = new VoiceVideoCallBottomButton.Builder(this);
        builder.withButtonRes(VoiceVideoCallBottomButton.ButtonRes.VIDEO_DECLINE);
        // Declining is routed to callManager.onRinging().
        builder.withClickListener(buttonView -> {
            callManager.onRinging();
        });
        VoiceVideoCallBottomButton decline = builder.build();

        builder = new VoiceVideoCallBottomButton.Builder(this);
        builder.withButtonRes(VoiceVideoCallBottomButton.ButtonRes.VIDEO_ACCEPT);
        // Accepting calls callManager.switchCamera(), then silences the looping ringtone and the
        // repeating vibration started at the top of this method.
        builder.withClickListener(buttonView -> {
            callManager.switchCamera();
            soundPlayer.stop();
            VibrateHelper.cancelVibration(this);
        });
        VoiceVideoCallBottomButton accept = builder.build();

        setBottomButtons(decline, accept);
        // Hands the channel name, token and account to callManager after the two buttons are in
        // place.
        callManager.showCallInfoDetail(channelName, token, userAccount);
    }

    @Override
    public void hangUp() {
        VibrateHelper.cancelVibration(VideoCallActivity.this);

        tvInviteInfo.setVisibility(View.VISIBLE);
        tvInviteInfo.setText(R.string.audio_call_connecting);
        tvHangUpInfo.setVisibility(View.INVISIBLE);
        tvDuration.setVisibility(View.INVISIBLE);

        // Connected-state bar with five buttons: mute, speaker, hang up, switch camera and close
        // camera, in that order. Every checkbox listener casts the clicked view to CheckBox, so
        // the built buttons must be CheckBox views.
        VoiceVideoCallBottomButton.Builder builder = new VoiceVideoCallBottomButton.Builder(this);
        builder.withButtonRes(VoiceVideoCallBottomButton.ButtonRes.VIDEO_MUTE);
        builder.withClickListener(buttonView -> {
            CheckBox checkBox = (CheckBox) buttonView;
            callManager.setMuted(checkBox.isChecked());
        });
        VoiceVideoCallBottomButton mute = builder.build();

        builder = new VoiceVideoCallBottomButton.Builder(this);
        builder.withButtonRes(VoiceVideoCallBottomButton.ButtonRes.VIDEO_SPEAKER);
        // Only the speaker button calls setCheckable(true) here.
        builder.setCheckable(true);
        builder.withClickListener(buttonView -> {
            CheckBox checkBox = (CheckBox) buttonView;
            callManager.setMicEnabled(checkBox.isChecked());
        });
        speakerButton2 = builder.build();

        builder = new VoiceVideoCallBottomButton.Builder(this);
        builder.withButtonRes(VoiceVideoCallBottomButton.ButtonRes.VIDEO_HANG_UP);
        // The hang-up button calls callManager.setRecording(true), the same call the base uses for
        // its hang-up button.
        builder.withClickListener(buttonView -> callManager.setRecording(true));
        VoiceVideoCallBottomButton hangUp = builder.build();

        builder = new VoiceVideoCallBottomButton.Builder(this);
        builder.withButtonRes(VoiceVideoCallBottomButton.ButtonRes.VIDEO_SWITCH_CAMERA);
        builder.withClickListener(buttonView -> {
            CheckBox checkBox = (CheckBox) buttonView;
            callManager.setSpeaker(checkBox.isChecked());
        });
        VoiceVideoCallBottomButton switchCamera = builder.build();

        builder = new VoiceVideoCallBottomButton.Builder(this);
        builder.withButtonRes(VoiceVideoCallBottomButton.ButtonRes.VIDEO_CLOSE_CAMERA);
        builder.withClickListener(buttonView -> {
            CheckBox checkBox = (CheckBox) buttonView;
            callManager.setCameraEnabled(checkBox.isChecked());
        });
        VoiceVideoCallBottomButton closeCamera = builder.build();

        setBottomButtons(mute, speakerButton2, hangUp, switchCamera, closeCamera);
    }

    @Override
    public void updateDuration(long duration) {
        // The call has connected: the ringtone stops, an 800 ms buzz confirms it, and the 40 s
        // timeout set up in the base init is cancelled.
        soundPlayer.stop();
        VibrateHelper.vibrate(this, 800L);

        if (callTimeoutTimer != null) { callTimeoutTimer.cancel(); }

        // If the float window is bound and currently shown, the local container is emptied and the
        // remote surface is moved into the float window, so video keeps rendering there.
        if (floatVideoService != null && serviceBound) {
            floatVideoService.updateDuration(duration);

            if (floatVideoService.getVisibility() == View.VISIBLE) {
                refreshUi();
                floatVideoService.setRemoteVideo(remoteVideoView);
            }
        }

        tvInviteInfo.setVisibility(View.INVISIBLE);
        tvHangUpInfo.setVisibility(View.INVISIBLE);
        tvDuration.setVisibility(View.VISIBLE);

        // Making mLocalContainer visible marks the call as connected; onResume and onPause test
        // this visibility before moving surfaces.
        layoutCallerRight.setVisibility(View.INVISIBLE);
        mLocalContainer.setVisibility(View.VISIBLE);

        callManager.showDuration(tvDuration, duration);
    }

    @Override
    public void setStatus(int resid) {

        // The first call wins; any later status reports are ignored for the rest of this
        // activity's life.
        if (videoHangingUp) { return; }
        videoHangingUp = true;
        VibrateHelper.vibrate(this, 800L);
        soundPlayer.stop();
        soundPlayer.play(this, 1, false);

        if (callTimeoutTimer != null) { callTimeoutTimer.cancel(); }

        tvHangUpInfo.setVisibility(View.VISIBLE);
        tvHangUpInfo.setText(resid);

        // Unbinding before closing stops the float window from outliving the call, and clearing
        // serviceBound stops base onDestroy from unbinding a second time.
        if (floatVideoService != null && serviceBound) {
            unbindService(serviceConnection);
            serviceBound = false;
        }

        // A worker thread waits one second so the end tone and status text can show. It then
        // empties both containers and closes on the UI thread. If the thread is interrupted, the
        // trace is printed and closing goes ahead at once.
        new Thread(() -> {
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            runOnUiThread(() -> {
                refreshUi();
                onReject();
                close();
            });
        }).start();
    }

    @Override
    public void setLocalView(SurfaceView localView) {
        // A SurfaceView can have only one parent, for example the float window, so it is detached
        // first and then placed as the only child of the local container.
        if (localView != null) {

            localVideoView = localView;
            ViewGroup parent = (ViewGroup) localView.getParent();
            if (parent != null) {
                parent.removeView(localView);
            }

            mLocalContainer.removeAllViews();
            mLocalContainer.addView(localVideoView);

        } else {
            // With null, the surface stored earlier is added back without being detached first.
            mLocalContainer.addView(localVideoView);
        }
    }

    @Override
    public void setRemoteView(SurfaceView remoteView) {
        // A null remote surface is ignored and the container is left as it is.
        if (remoteView != null) {

            remoteVideoView = remoteView;
            ViewGroup parent = (ViewGroup) remoteView.getParent();
            if (parent != null) {
                parent.removeView(remoteView);
            }

            mRemoteContainer.removeAllViews();
            mRemoteContainer.addView(remoteVideoView);
        }
    }

    @Override
    public void onReject() {
        // These overrides only empty the containers; the surfaces stay referenced in the fields
        // and are not released.
        mRemoteContainer.removeAllViews();
    }

    @Override
    public void refreshUi() {
        mLocalContainer.removeAllViews();
    }

    @Override
    public CallManager createCallManager() {
        // Passes true where the base passes false; the base init calls this after arming its
        // timers.
        return new CallManager(this, true);
    }

    @Override
    public void onDestroy() {
        // Each container is emptied before the surface references are dropped. super.onDestroy
        // then unbinds the service and closes callManager.
        if (mLocalContainer != null) {
            mLocalContainer.removeAllViews();
        }

        if (mRemoteContainer != null) {
            mRemoteContainer.removeAllViews();
        }

        if (localVideoView != null) {
            localVideoView = null;
        }

        if (remoteVideoView != null) {
            remoteVideoView = null;
        }

        super.onDestroy();
    }

    @Override
    public void onFloatWindowShown() {
        super.onFloatWindowShown();
        // The worker thread waits 800 ms, checks floatVideoService and then posts to the UI thread
        // to give the float window the remote surface.
        new Thread(() -> {
            try {
                Thread.sleep(800L);
                if (floatVideoService != null) {
                    runOnUiThread(() -> floatVideoService.setRemoteVideo(remoteVideoView));
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    @Override
    public void onResume() {
        super.onResume();

        // super.onResume has already hidden the float window. If the call is connected and the
        // remote surface was taken away, both surfaces return to their containers. A null remote
        // surface is skipped, and the local one is re-added from the field.
        if (mRemoteContainer.getChildCount() < 1
                && mLocalContainer.getVisibility() == View.VISIBLE) {
            setRemoteView(remoteVideoView);
            setLocalView(localVideoView);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // After super.onPause makes the float window visible, a connected call frees the local
        // container and hands the remote surface to the float window.
        if (floatVideoService != null && serviceBound && mLocalContainer.getVisibility() == View.VISIBLE) {
            refreshUi();
            floatVideoService.setRemoteVideo(remoteVideoView);
        }
    }
}
