/*
 * Voice call screen, also the base of VideoCallActivity. init reads the user id and call type from
 * the intent, loads the user on a new thread, arms a 40 s timeout and a 15 s busy notice, creates
 * callManager and asks for permissions. It then either rings (outgoing, type 101) or shows the
 * invite screen, binds the float-window service when overlay permission exists, and sets up the
 * proximity sensor. The overridden callbacks (hangUp, updateDuration, setStatus, onAnswer and the
 * view hooks) rebuild the bottom bar and status texts. close finishes the task and reopens
 * HomeActivity with ChatActivity on top. Home, back and app-switch keys minimize into the float
 * window instead of leaving.
 */
package ai.ralnerel.eachchat.android.voicevideocall;

import app.backup.prefs.AlertDialogBuilder;
import app.backup.prefs.BaseCompatActivity;
import app.backup.prefs.ContentLayout;
import app.call.CallPresenter;
import app.call.CallView;
import app.call.CallViewsKt;
import app.chat.media.AvatarLoader;
import app.chat.media.CountdownTimer;
import app.chat.media.MediaEventMarker;
import app.device.OverlayPermission;
import app.chat.media.RingtonePlayer;
import app.chat.media.VibrateHelper;
import app.contacts.store.UserStoreHelper;
import app.common.permission.PermissionRequest;
import app.util.StatusBarUtils;
import app.voicecall.AudioCallStartObserver;
import app.core.lib.android.call.CloseSystemDialogsReceiver;
import app.voicecall.FloatWindowServiceConnection;
import app.voicecall.PermissionDeniedCallback;
import app.voicecall.PermissionGrantedCallback;
import app.voicecall2.CallManager;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.event.voicevideocall.AudioVideoChatNoticeValue;
import ai.ralnerel.eachchat.android.chat.home.ChatActivity;
import ai.ralnerel.eachchat.android.home.HomeActivity;
import ai.ralnerel.eachchat.android.voicevideocall.service.FloatVideoWindowService;
import ai.ralnerel.eachchat.android.chat.call.view.VoiceVideoCallBottomButton;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * des: 语音通话界面
 */

@ContentLayout(R.layout.activity_vocie_call)
public class VoiceCallActivity extends BaseCompatActivity implements CallPresenter, SensorEventListener, MediaEventMarker {

    public User user;
    public String userId;
    public LinearLayout layoutBottom;
    public TextView tvDuration;
    public ImageView ivToUserAvatar;
    public TextView tvToUserName;
    public TextView tvHangUpInfo;
    public TextView tvInviteInfo;
    public ImageView ivFullScreenCancel;
    public PowerManager powerManager;
    public PowerManager.WakeLock wakeLock;
    public SensorManager sensorManager;
    /**
     * Makes setStatus run once; it is never reset.
     */
    public boolean hangingUp;
    public String[] permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
    /**
     * 101 means outgoing; any other value, including the default 102 when the extra is missing, is
     * treated as incoming.
     */
    public int callType;
    public Sensor proximitySensor;

    public FloatVideoWindowService floatVideoService;
    /**
     * True only after bindService returned true and before an unbind; code checks it together with
     * floatVideoService before touching the service.
     */
    public boolean serviceBound;

    public CountdownTimer callTimeoutTimer;
    public CountdownTimer busyTimer;

    /**
     * Set only by hangUp, so it is null until the connected bar exists; onSensorChanged checks for
     * that.
     */
    public VoiceVideoCallBottomButton speakerButton;
    public RingtonePlayer soundPlayer;
    public CallView callManager;

    public BroadcastReceiver closeSystemDialogsReceiver = new CloseSystemDialogsReceiver(this);
    public ServiceConnection serviceConnection = new FloatWindowServiceConnection(this);

    @Override
    public void init() {

        StatusBarUtils.setupStatusBar(this);

        /*
           保持屏幕亮起
         */
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Registered before the userId check, so even an early close leaves it registered;
        // onDestroy unregisters it without a check, which relies on this line running first.
        registerReceiver(closeSystemDialogsReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        Intent intent = getIntent();
        userId = intent.getStringExtra("key_user_id");

        // A missing or empty id ends the screen at once and skips the rest of init.
        if (TextUtils.isEmpty(userId)) {
            close();
            return;
        }

        /*
           find the user and show the user's info.
         */
        Observable.<User>create(emitter -> {
            // Runs on a new thread and writes the user field there. A lookup miss goes to
            // AudioCallStartObserver as an error. Because the lookup is asynchronous, later lines
            // in init may still see user as null, which is why they check it.
            user = UserStoreHelper.getSimpleUserById(userId);
            if (user == null) {
                emitter.onError(new Throwable(String.format("Cannot find the user with id: %s", userId)));
            } else {
                emitter.onNext(user);
            }
        }).subscribeOn(Schedulers.newThread())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new AudioCallStartObserver(this));

        soundPlayer = RingtonePlayer.getInstance();
        callTimeoutTimer = new CountdownTimer();
        busyTimer = new CountdownTimer();
        // The lambdas read callManager only when they fire, so creating it afterwards, below, is
        // fine. Once 40 000 ms pass without a cancel, callManager.setRecording(false) is called.
        callTimeoutTimer.scheduleOnce(40000L, integer -> callManager.setRecording(false));
        busyTimer.scheduleOnce(15000L, integer -> {
            // A duration of -1 or less means the call has not connected, so only then is the busy
            // notice shown after 15 s.
            if (callManager.getDuration() > -1L) { return; }  //通话建立后不再显示

            tvHangUpInfo.setVisibility(View.VISIBLE);
            tvHangUpInfo.setText(R.string.voice_video_call_busy);
        });

        callManager = createCallManager();
        callType = intent.getIntExtra("call_type", 102);

        requestPermissions();

        if (callType == 101) {
            //outgoing call
            soundPlayer.play(this, 0, true);
        } else {
            //incoming call
            AudioVideoChatNoticeValue value = (AudioVideoChatNoticeValue) intent.getSerializableExtra("value");
            // An incoming call needs the serialized "value" extra; without it the screen closes,
            // although init still runs to the end.
            if (value != null) {
                showInviteScreen(value.getChannelName(), value.getToken(), value.getUserAccount());
            } else {
                close();
            }
        }

        // The service is bound only when overlay permission already exists. The extras carry the
        // avatar, the name (empty if the user has not loaded yet) and "video" or "audio" chosen by
        // the runtime class.
        if (OverlayPermission.INSTANCE.hasOverlayPermission(this)) {
            intent = new Intent(this, FloatVideoWindowService.class);
            intent.putExtra("USER_AVATAR", user == null ? null : user.getAvatar());
            intent.putExtra("USER_NAME", user == null ? "" : user.getName());
            intent.putExtra("call_type", this instanceof VideoCallActivity ? "video" : "audio");
            serviceBound = bindService(intent, serviceConnection, BIND_AUTO_CREATE);
        }

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Below API 21 wakeLock stays null; every later use checks for that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
                    VoiceCallActivity.class.getName());
        }
    }

    /**
     * Hook overridden by VideoCallActivity; the boolean is the only difference.
     */
    public CallManager createCallManager() { return new CallManager(this, false); }

    /**
     * Requires a non-null user.
     */
    public final void showUserInfo(User user) {
        tvToUserName.setText(user.getName());
        AvatarLoader.loadAvatar(this, user.getAvatar(), ivToUserAvatar);
    }

    public void showInviteScreen(String channelName, String token, String userAccount) {
        soundPlayer.play(this, 0, true);
        VibrateHelper.vibratePattern(this, new long[]{300, 600, 300, 600}, 0);

        tvInviteInfo.setVisibility(View.VISIBLE);
        tvInviteInfo.setText(R.string.audio_call_invite_info);
        tvHangUpInfo.setVisibility(View.INVISIBLE);
        tvDuration.setVisibility(View.INVISIBLE);

        VoiceVideoCallBottomButton.Builder builder = new VoiceVideoCallBottomButton.Builder(this);
        builder.withButtonRes(VoiceVideoCallBottomButton.ButtonRes.VOICE_DECLINE);
        // Same invite flow as the video screen, using voice resources: declining calls onRinging
        // and accepting calls switchCamera, then stops the alerts.
        builder.withClickListener(buttonView -> callManager.onRinging());
        VoiceVideoCallBottomButton decline = builder.build();

        builder = new VoiceVideoCallBottomButton.Builder(this);
        builder.withButtonRes(VoiceVideoCallBottomButton.ButtonRes.VOICE_ACCEPT);
        builder.withClickListener(buttonView -> {
            callManager.switchCamera();
            soundPlayer.stop();
            VibrateHelper.cancelVibration(this);
        });
        VoiceVideoCallBottomButton accept = builder.build();

        setBottomButtons(decline, accept);
        callManager.showCallInfoDetail(channelName, token, userAccount);
    }

    @Override
    public void hangUp() {
        VibrateHelper.cancelVibration(VoiceCallActivity.this);

        tvInviteInfo.setVisibility(View.VISIBLE);
        tvInviteInfo.setText(R.string.audio_call_connecting);
        tvHangUpInfo.setVisibility(View.INVISIBLE);
        tvDuration.setVisibility(View.INVISIBLE);

        // Connected-state bar: mute, hang up and speaker. The speaker button is kept in a field so
        // the proximity sensor can toggle its checkbox.
        VoiceVideoCallBottomButton.Builder builder = new VoiceVideoCallBottomButton.Builder(this);
        builder.withButtonRes(VoiceVideoCallBottomButton.ButtonRes.VOICE_MUTE);
        builder.withClickListener(buttonView -> {
            CheckBox checkBox = (CheckBox) buttonView;
            callManager.setMuted(checkBox.isChecked());
        });
        VoiceVideoCallBottomButton mute = builder.build();

        builder = new VoiceVideoCallBottomButton.Builder(this);
        builder.withButtonRes(VoiceVideoCallBottomButton.ButtonRes.VOICE_HANG_UP);
        builder.withClickListener(buttonView -> callManager.setRecording(true));
        VoiceVideoCallBottomButton hangUp = builder.build();

        builder = new VoiceVideoCallBottomButton.Builder(this);
        builder.withButtonRes(VoiceVideoCallBottomButton.ButtonRes.VOICE_SPEAKER);
        builder.withClickListener(buttonView -> {
            CheckBox checkBox = (CheckBox) buttonView;
            callManager.setMicEnabled(checkBox.isChecked());
        });
        speakerButton = builder.build();

        setBottomButtons(mute, hangUp, speakerButton);
    }

    @Override
    public void updateDuration(long duration) {
        soundPlayer.stop();
        VibrateHelper.vibrate(this, 800L);

        // Cancelling both timers means neither the timeout nor the busy notice can fire once the
        // call is connected.
        if (callTimeoutTimer != null) { callTimeoutTimer.cancel(); }

        if (busyTimer != null) { busyTimer.cancel(); }

        tvInviteInfo.setVisibility(View.INVISIBLE);
        tvHangUpInfo.setVisibility(View.INVISIBLE);
        tvDuration.setVisibility(View.VISIBLE);

        if (floatVideoService != null && serviceBound) {
            floatVideoService.updateDuration(duration);
        }

        callManager.showDuration(tvDuration, duration);
    }

    @Override
    public void setStatus(int resid) {

        // Only the first status report runs. It plays tone 1 once, cancels the timers, shows the
        // text, unbinds the float window and closes after a one-second pause on a worker thread.
        if (hangingUp) { return; }

        hangingUp = true;
        VibrateHelper.vibrate(this, 800L);
        soundPlayer.stop();
        soundPlayer.play(this, 1, false);

        if (callTimeoutTimer != null) { callTimeoutTimer.cancel(); }
        if (busyTimer != null) { busyTimer.cancel(); }

        tvHangUpInfo.setVisibility(View.VISIBLE);
        tvHangUpInfo.setText(resid);

        if (floatVideoService != null && serviceBound) {
            unbindService(serviceConnection);
            serviceBound = false;
        }

        new Thread(() -> {
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            runOnUiThread(this::close);
        }).start();
    }

    @Override
    public void onAnswer() {

        // Ignored once the activity is going away. Otherwise the alerts stop and the connect error
        // is shown both in the label and as a message.
        if (isDestroyed() || isFinishing()) { return; }

        VibrateHelper.cancelVibration(this);
        soundPlayer.stop();
        tvInviteInfo.setText(R.string.voice_video_call_connect_error);
        showMessage(getString(R.string.voice_video_call_connect_error), true);
    }

    @Override
    public Activity getContext() { return this; }

    public void requestPermissions() {
        // The same request code, 1, is set on the builder and passed to ask. The builder is stored
        // in permissionHelper before asking. The permission list includes CAMERA even on the voice
        // screen.
        PermissionRequest.Builder builder = PermissionRequest.with(this)
                .permissions(permissions);
        builder.setGrantedCallback(new PermissionGrantedCallback(this));
        builder.setDeniedCallback(new PermissionDeniedCallback(this));
        builder.setRequestCode(1);
        permissionHelper = builder;
        builder.ask(1);
    }

    @Override
    public void close() {

        // On API 21 and above the task is removed as well as finished.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        } else {
            finish();
        }

        // Both intents start in one call, so ChatActivity opens on top of HomeActivity. CLEAR_TOP
        // on each reuses existing instances; the chat gets the user id and the name, which is
        // empty if the user never loaded.
        Intent main = new Intent(this, HomeActivity.class);
        main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Intent chat = new Intent(this, ChatActivity.class);
        chat.putExtra("key_user_id", userId);
        chat.putExtra("key_group_name", user == null ? "" : user.getName());
        chat.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivities(new Intent[]{main, chat});
    }

    public void setBottomButtons(View... children) {

        // A null or empty call leaves the current buttons in place.
        if (children == null || children.length < 1) { return; }

        layoutBottom.removeAllViews();
        // One weighted params object is shared by all children, so the spare width is split
        // equally among them.
        LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);

        for (View child : children) {
            layoutBottom.addView(child, bottomParams);
        }
    }

    @Override
    public boolean isStatusBarTinted() { return false; }

    @Override
    public void onDestroy() {
        // The teardown order is: service, sensor, wake lock, timers, receiver, sound, vibration,
        // callManager, and finally super.
        if (serviceBound) {
            unbindService(serviceConnection);
            serviceBound = false;
        }

        if (sensorManager != null) { sensorManager.unregisterListener(this); }

        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }

        wakeLock = null;
        powerManager = null;

        if (callTimeoutTimer != null) { callTimeoutTimer.cancel(); }
        if (busyTimer != null) { busyTimer.cancel(); }

        unregisterReceiver(closeSystemDialogsReceiver);

        if (soundPlayer != null) { soundPlayer.stop(); }

        VibrateHelper.cancelVibration(VoiceCallActivity.this);

        if (callManager != null) { callManager.close(); }

        super.onDestroy();
    }

    public void startFloatDialog() {
        boolean canDraw = OverlayPermission.INSTANCE.hasOverlayPermission(this);
        // Without overlay permission, a non-cancelable dialog appears instead. Confirm asks for
        // the permission and cancel does nothing; in both cases the screen stays in front.
        if (canDraw) {
            minimizeToFloatWindow();
        } else {
            {
                AlertDialogBuilder build = new AlertDialogBuilder(this)
                        .build();
                AlertDialogBuilder message = build
                        .setMessage(getString(R.string.float_diglog_permission_gen));
                message.setCancelable(false);
                AlertDialogBuilder negative = message.setNegativeButton(R.string.cancel, null);
                negative.setPositiveButton(R.string.confirm, v -> OverlayPermission.INSTANCE.requestOverlayPermission(VoiceCallActivity.this));
                negative.show();
            }

        }
    }

    public void minimizeToFloatWindow() {
        // Start the float window service if not already bound
        if (!serviceBound) {
            Intent intent = new Intent(this, FloatVideoWindowService.class);
            intent.putExtra("USER_AVATAR", user.getAvatar());
            intent.putExtra("USER_NAME", user.getName());
            intent.putExtra("call_type", this instanceof VideoCallActivity ? "video" : "audio");
            intent.putExtra("visibility", View.VISIBLE);

            serviceBound = bindService(intent, serviceConnection, BIND_AUTO_CREATE);
        }
        moveTaskToBack(true);
        onFloatWindowShown();
    }

    /**
     * Empty here; VideoCallActivity uses it to send the remote surface to the float window.
     */
    public void onFloatWindowShown() { }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // These three keys are consumed and offer the float window instead of their usual action;
        // all other keys go to super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_APP_SWITCH:
                startFloatDialog();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The float window is hidden while the full screen is in front; onPause shows it again.
        if (floatVideoService != null && serviceBound) {
            floatVideoService.setVisibility(View.INVISIBLE);
        }

        if (proximitySensor != null) {
            sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (floatVideoService != null && serviceBound) {
            floatVideoService.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Skips only the first sensor reading after creation; it is never reset, so later onResume
     * registrations do not skip again.
     */
    public boolean ignoreFirstSensorEvent = true;

    @Override public void onSensorChanged(SensorEvent event) {
        if (ignoreFirstSensorEvent) {
            ignoreFirstSensorEvent = false;
        } else {
            // Only an exact 0.0 reading counts as near the ear; any other value counts as far.
            float distance = event.values[0];
            if (distance == 0.0) { //贴近耳朵
                // Near: the speaker box is unchecked, setMicEnabled(false) is called and a
                // proximity wake lock is held for at most 60 000 ms. Far reverses all three.
                if (speakerButton != null) { speakerButton.setChecked(false); }
                callManager.setMicEnabled(false);

                if(wakeLock != null && !wakeLock.isHeld()) {
                    wakeLock.acquire(60000L);
                }
            } else {
                if (speakerButton != null) { speakerButton.setChecked(true); }
                callManager.setMicEnabled(true);

                if(wakeLock != null && wakeLock.isHeld()) {
                    wakeLock.release();
                }
            }
        }
    }

    @Override public void onAccuracyChanged(Sensor sensor, int accuracy) { }

    @Override public void setRemoteView(SurfaceView v) {
        // On the voice screen these four hooks delegate to CallViewsKt helpers; VideoCallActivity
        // overrides each one with its container logic.
        CallViewsKt.attachLocalView(this, v);
    }

    @Override public void setLocalView(SurfaceView v) {
        CallViewsKt.attachRemoteView(this, v);
    }

    @Override public void refreshUi() {
        CallViewsKt.setupViews(this);
    }

    @Override public void onReject() {
        CallViewsKt.releaseViews(this);
    }
}
