/*
 * Plays voice messages and runs press-to-talk recording for a chat screen, on top of a shared
 * VoiceManager. play uses a local file if it still exists, otherwise asks the manager to download
 * and play, and relays start and stop events to a PlayCallBack, first telling it the previously
 * played message stopped. record checks the microphone permission, registers a record listener and
 * starts recording into an internal "audio" directory. The activity must pass its touches to
 * dispatchTouchEvent, so that dragging upward toggles cancel mode and lifting the finger calls
 * stopRecord. The listener switches the hint, countdown and cancel panels through resetView, feeds
 * a WaveView from volume grades plus a 300 ms decay timer, and hands finished, uncancelled
 * recordings to CallBack; finish releases the player, the listener and the timer.
 */
package ai.ralnerel.eachchat.android.chat.home;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.base.bean.VoiceMsgContent;
import ai.ralnerel.eachchat.android.base.db.UserCache;
import ai.ralnerel.eachchat.android.base.log.LogUtil;
import ai.ralnerel.eachchat.android.base.permission.Func;
import ai.ralnerel.eachchat.android.base.permission.PermissionUtil;
import ai.ralnerel.eachchat.android.base.server.task.DownloadTask;
import ai.ralnerel.eachchat.android.base.ui.BaseActivity;
import ai.ralnerel.eachchat.android.base.ui.TipHelper;
import ai.ralnerel.eachchat.android.base.ui.WaveView;
import ai.ralnerel.eachchat.android.base.utils.ScreenUtils;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.base.voice.VoiceManager;
import ai.ralnerel.eachchat.android.im.model.Message;

import android.Manifest;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class ChatVoiceUtils {
    /**
     * Computed once when the class loads, so the application context must already exist the first
     * time this class is used.
     */
    private static final String PATH = YQLApplication.getContext().getFilesDir().getPath() + File.separator + "audio";
    private VoiceManager voiceManager;
    /**
     * Last message passed to play; stopPlay and the next play report it to the callback as
     * stopped, even if it already finished.
     */
    private Message preMessage;
    private View voiceRecordView;
    private View voiceHintView;
    private View cancelView;
    private View countDownView;
    private WaveView waveView;
    private boolean isCanceled;
    private boolean showCountDownView;
    private TextView voiceHintTV;
    private TextView countDownTV;
    private BaseActivity activity;
    /**
     * Read once per instance; recDoing subtracts the reported duration from it, so both are
     * treated as the same unit.
     */
    private long MAX_RECORD_TIME = UserCache.getVoiceLengthLimit();
    /**
     * Current wave amplitude, shared by the volume listener, which raises it, and the timer in
     * showWaveView, which lets it decay.
     */
    private int grade;
    private View view;
    /**
     * Wave decay timer; disposed when a recording finishes or in finish.
     */
    private Disposable disposable;
    private PlayCallBack playCallBack;
    /**
     * Download begun by the last play of a remote file; its registration is dropped before the
     * next play starts.
     */
    private DownloadTask downloadTask;

    public ChatVoiceUtils(BaseActivity activity, View voiceRecordView) {
        this.activity = activity;
        this.voiceRecordView = voiceRecordView;
        voiceHintView = this.voiceRecordView.findViewById(R.id.hint_view);
        voiceHintTV = voiceHintView.findViewById(R.id.voice_record_time);
        waveView = voiceHintView.findViewById(R.id.wave_view);

        cancelView = this.voiceRecordView.findViewById(R.id.cancel_view);
        countDownView = this.voiceRecordView.findViewById(R.id.count_down_layout);
        countDownTV = countDownView.findViewById(R.id.count_down_time);

        voiceManager = VoiceManager.getInstance(activity);
    }

    public void setPlayCallBack(PlayCallBack playCallBack) {
        this.playCallBack = playCallBack;
    }

    /**
     * 停止播放语音
     */
    public void stopPlay() {
        if (preMessage != null && playCallBack != null)
            playCallBack.onStop(preMessage);

        voiceManager.stopPlay();
    }


    /**
     * 播放语音
     */
    public void play(Message msg) {
        if (preMessage != null && playCallBack != null)
            playCallBack.onStop(preMessage);
        preMessage = msg;
        final VoiceMsgContent msgContent = (VoiceMsgContent) msg.getMsgContent();
        // The cache key is the content URL, or the timeline id when the URL is null or empty.
        String key = null;
        if (!TextUtils.isEmpty(msgContent.getUrl())) {
            key = msgContent.getUrl();
        }
        if (TextUtils.isEmpty(key)) {
            key = msg.getTimelineId();
        }
        if (downloadTask != null) {
            downloadTask.unRegister(downloadTask.progress.tag);
        }
        // The listener is replaced on every play, so only the latest message gets events; finish
        // and pause are both reported as stop.
        voiceManager.setVoicePlayListener(new VoiceManager.VoicePlayCallBack() {

            @Override
            public void voiceTotalLength(long total, String timeText) {

            }

            @Override
            public void playDoing(long duration, String timeText) {

            }

            @Override
            public void playFinish() {
                if (playCallBack != null)
                    playCallBack.onStop(msg);
            }

            @Override
            public void playStart() {
                if (playCallBack != null)
                    playCallBack.onPlay(msg);
            }

            @Override
            public void playPause() {
                if (playCallBack != null)
                    playCallBack.onStop(msg);
            }
        });
        // A path that no longer exists on disk falls through to the download branch; a surviving
        // file is played directly and no task is kept.
        if (!TextUtils.isEmpty(msg.getFileLocalPath())) {
            File file = new File(msg.getFileLocalPath());
            if (file.exists()) {
                voiceManager.startPlay(file.getAbsolutePath(), UserCache.getSpeakerMode());
                return;
            }
        }
        // The secret flag, file size and key are all passed through to VoiceManager with the
        // download request.
        boolean isSecret = msg.getSecretId() != null;
        downloadTask = voiceManager.startPlay(msg.getTimelineId(), msgContent.getFileName(), msgContent.getUrl(), key, UserCache.getSpeakerMode(), isSecret, msgContent.getFileSize());
    }


    /**
     * Acts only while the record overlay is visible. For example, if the screen height is 1920 and
     * dip2px gives 450 for 150, a move at rawY 1400 is 520 above the bottom and marks cancel,
     * while one at 1500 is 420 and clears it; ACTION_UP then stops with whatever state the last
     * move left.
     */
    public void dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (voiceRecordView.getVisibility() == View.VISIBLE && voiceManager != null) {
                int h = ScreenUtils.getScreenHeight(activity);
                if (h - ev.getRawY() > ScreenUtils.dip2px(activity, 150f)) {
                    isCanceled = true;
                } else {
                    isCanceled = false;
                }
                resetView();
            }
        }
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (voiceRecordView.getVisibility() == View.VISIBLE && voiceManager != null) {
                stopRecord(isCanceled);
            }
        }
    }

    /**
     * The cancel flag is set before stopping, so recFinish deletes a cancelled file and skips the
     * callback. The overlay is hidden before stopVoiceRecord, so recFinish sees it gone and does
     * not restart recording.
     */
    public void stopRecord(boolean isCanceled) {
        this.isCanceled = isCanceled;
        if (view != null) {
            view.setBackgroundResource(ai.ralnerel.eachchat.android.R.drawable.btn_voice_normal);
        }
        voiceRecordView.setVisibility(View.GONE);
        voiceManager.stopVoiceRecord();
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    /**
     * The record listener is cleared before stopping, so a final recFinish cannot report a
     * recording or start a new one on a closing screen.
     */
    public void finish() {
        if (voiceManager != null) {
            voiceManager.stopPlay();
            voiceManager.setVoiceRecordListener(null);
            voiceManager.stopVoiceRecord();
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * Shows exactly one of three panels: cancel wins over the countdown, and the countdown wins
     * over the normal hint with the wave.
     */
    private void resetView() {
        if (isCanceled) {
            cancelView.setVisibility(View.VISIBLE);
            voiceHintView.setVisibility(View.GONE);
            countDownView.setVisibility(View.GONE);
        } else {
            if (showCountDownView) {
                cancelView.setVisibility(View.GONE);
                voiceHintView.setVisibility(View.GONE);
                countDownView.setVisibility(View.VISIBLE);
            } else {
                cancelView.setVisibility(View.GONE);
                voiceHintView.setVisibility(View.VISIBLE);
                countDownView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Without RECORD_AUDIO this only requests the permission, with a toast on denial; granting
     * does not start recording, so the user has to press again.
     */
    public void record(CallBack callBack, View view) {
        this.view = view;
        if (PermissionUtil.with(activity).has(Manifest.permission.RECORD_AUDIO)) {
            view.setBackgroundResource(ai.ralnerel.eachchat.android.R.drawable.btn_voice_press);
            voiceManager.setVoiceRecordListener(new VoiceManager.VoiceRecordCallBack() {
                @Override
                public void recStart(boolean isCrossDay) {
                    // Each recording, including an automatic restart, begins in the normal hint
                    // state with a cleared wave and a new timer.
                    showCountDownView = false;
                    isCanceled = false;
                    resetView();
                    voiceRecordView.setVisibility(View.VISIBLE);
                    showWaveView(waveView);
                }

                @Override
                public void recVoiceGrade(int grade) {
                    LogUtil.e("--->", "grade:" + grade);
                    if (grade == 0) {
                        return;
                    }
                    // A nonzero grade becomes an amplitude of 30 plus three per step, so grade 5
                    // gives 45; zero grades are ignored and the decay timer handles silence.
                    ChatVoiceUtils.this.grade = 30 + grade * 3;
                    waveView.addData((short) ChatVoiceUtils.this.grade);
                }

                @Override
                public void recPause(String path) {

                }

                @Override
                public void recDoing(long duration, String timeText) {
                    LogUtil.e("recording", duration + " " + timeText);
                    // Remaining time. At exactly zero the recorder is stopped, which leads to
                    // recFinish. For example, with a limit of 60 and a duration of 52, l is 8, so
                    // the countdown shows "8"; the device vibrates only on the first tick inside
                    // the last 10.
                    int l = (int) (MAX_RECORD_TIME - duration);
                    if (l == 0) {
                        voiceManager.stopVoiceRecord();
                        return;
                    }
                    if (l <= 10) {
                        if (!showCountDownView) {
                            TipHelper.Vibrate(activity, new long[]{300, 500, 300, 500}, false);
                        }
                        showCountDownView = true;
                        countDownTV.setText(String.valueOf(l));

                    } else {
                        // Shows the time text without its first three characters.
                        voiceHintTV.setText(timeText.substring(3));
                    }
                    resetView();
                }

                @Override
                public void recFinish(long duration, String timeText, String savePath) {
                    LogUtil.e("recording", duration + " " + timeText + " " + savePath);
                    // A cancelled file is deleted before the duration check, so it is removed even
                    // when the recording was empty.
                    if (isCanceled) {
                        File file = new File(savePath);
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                    // A zero-length recording releases the timer, shows a toast and returns before
                    // the callback and any restart.
                    if (duration == 0) {
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                            disposable = null;
                        }
                        ToastUtil.showError(view.getContext(), ai.ralnerel.eachchat.android.R.string.record_length_too_short);
                        return;
                    }
                    // Only uncancelled recordings reach the callback.
                    if (callBack != null && !isCanceled)
                        callBack.recordFinish(duration, timeText, savePath);
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                        disposable = null;
                    }
                    // The overlay is still visible only if stopRecord, which hides it first, did
                    // not cause this finish, for example when the time limit ran out. In that case
                    // a new recording starts at once with its flags reset.
                    if (voiceRecordView.getVisibility() == View.VISIBLE) {
                        isCanceled = false;
                        showCountDownView = false;
                        voiceManager.startVoiceRecord(PATH);
                    }
                }
            });
            isCanceled = false;
            // Keeps the screen on while recording; stopRecord clears the flag.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            voiceManager.startVoiceRecord(PATH);
        } else {
            view.setBackgroundResource(ai.ralnerel.eachchat.android.R.drawable.btn_voice_nomal);
            PermissionUtil.PermissionRequestObject permissionRequestObject = PermissionUtil.with(activity)
                    .request(Manifest.permission.RECORD_AUDIO)
                    .onAllGranted(new Func() {
                        @Override
                        protected void call() {
                        }
                    })
                    .onAnyDenied(new Func() {
                        @Override
                        protected void call() {
                            ToastUtil.showError(activity, ai.ralnerel.eachchat.android.R.string.permission_defined);
                        }
                    })
                    .ask(1);
            activity.setPermissionRequestObject(permissionRequestObject);
        }
    }

    /**
     * Every 300 ms on the main thread, an amplitude above 1 drops by 30, never below 0, and is
     * pushed to the wave. A peak of 60 falls to 30 and then 0 within two ticks unless new grades
     * arrive.
     */
    private void showWaveView(final WaveView waveView) {
        waveView.clear();
        disposable = Observable.interval(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (grade > 1) {
                            grade = Math.max(0, grade - 30);
                        }
                        waveView.addData((short) grade);

                    }
                });
    }


    /**
     * Receives only uncancelled recordings with a nonzero duration, along with their saved path.
     */
    public interface CallBack {
        void recordFinish(long duration, String timeText, String savePath);
    }

    /**
     * onPlay fires when playback starts; onStop fires on finish or pause, and when stopPlay or
     * another play replaces the message.
     */
    public interface PlayCallBack {
        void onStop(Message msg);

        void onPlay(Message msg);
    }
}
