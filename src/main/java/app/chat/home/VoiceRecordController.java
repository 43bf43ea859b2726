/*
 * Controls voice recording and voice-message playback for one activity. The constructor finds the
 * hint, cancel and countdown views under rootView and gets an AudioPlayer. play downloads a clip
 * if needed and reports its end through VoicePlayCallback. onTouchEvent tracks a held record
 * gesture: sliding up marks a cancel, and lifting the finger calls finish. release stops the
 * player, disposes the subscription and pauses any download when the screen goes away.
 */
package app.chat.home;

import ai.ralnerel.eachchat.android.base.db.UserCache;
import app.player.AudioPlayer;
import ai.ralnerel.eachchat.android.base.net.NetConstant;
import ai.ralnerel.eachchat.android.base.server.task.DownloadTask;
import ai.ralnerel.eachchat.android.base.server.task.Downloader;
import app.server.callback.ProgressCallback;
import ai.ralnerel.eachchat.android.base.server.db.Progress;
import app.backup.prefs.BaseCompatActivity;
import app.util.DensityUtils;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.base.bean.VoiceMsgContent;
import ai.ralnerel.eachchat.android.base.ui.WaveView;
import ai.ralnerel.eachchat.android.im.model.Message;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.File;

import io.reactivex.disposables.Disposable;

/**
 * 录音控制器
 */
public class VoiceRecordController {

    /**
     * Built when the class loads, so the application object must already exist by then.
     */
    public static final String AUDIO_PATH = YQLApplication.getApplication().getFilesDir().getPath() + File.separator + "audio";

    public AudioPlayer recorder;

    public View rootView;

    public BaseCompatActivity activity;

    public boolean isCanceled;

    public TextView recordTimeText;

    public View cancelView, hintView;

    public View voiceButton;

    public VoicePlayCallback playCallBack;

    public Disposable disposable;

    /**
     * Set when the controller is constructed.
     */
    public long startTime = System.currentTimeMillis();

    /**
     * Selects the countdown view in updateViews when no cancel is pending.
     */
    public boolean countingDown;

    public View countDownLayout;

    public TextView countDownText;

    /**
     * The download that play started most recently. A new play pauses it, so only the latest clip
     * arrives.
     */
    public DownloadTask downloadTask;

    public WaveView waveView;

    /**
     * The message last passed to play. reset and the next play report its end first.
     */
    public Message currentMessage;

    public VoiceRecordController(BaseCompatActivity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
        hintView = rootView.findViewById(R.id.hint_view);
        recordTimeText = hintView.findViewById(R.id.voice_record_time);
        waveView = hintView.findViewById(R.id.wave_view);
        cancelView = rootView.findViewById(R.id.cancel_view);
        countDownLayout = rootView.findViewById(R.id.count_down_layout);
        countDownText = countDownLayout.findViewById(R.id.count_down_time);
        // The player comes from AudioPlayer's companion getOrCreate with this activity.
        recorder = AudioPlayer.Companion.getOrCreate(activity);
    }

    public void setPlayCallBack(VoicePlayCallback playCallBack) {
        this.playCallBack = playCallBack;
    }

    public void reset() {
        // The playing message is reported as ended before stopping, so its row goes back to the
        // idle state. currentMessage is not cleared here.
        if (currentMessage != null && playCallBack != null) {
            playCallBack.onPlayEnd(currentMessage);
        }
        recorder.stop();
    }

    /**
     * 播放音频
     */
    public void play(Message message) {
        if (currentMessage != null && playCallBack != null) {
            playCallBack.onPlayEnd(currentMessage);
        }
        currentMessage = message;
        VoiceMsgContent content = (VoiceMsgContent) message.getMsgContent();
        // The content url is used when it is non-empty. Otherwise the timeline id stands in.
        String url = null;
        if (!TextUtils.isEmpty(content.getUrl())) {
            url = content.getUrl();
        }
        if (TextUtils.isEmpty(url)) {
            url = message.getTimelineId();
        }
        if (downloadTask != null) {
            downloadTask.pause();
        }
        // The playback listener is set before any play call, so both the direct path and the
        // download path use it.
        recorder.setPlaybackListener(new MessageActionCallback(this, message));
        // A local file that still exists plays at once with the user's speaker mode and no network
        // request.
        if (!TextUtils.isEmpty(message.getFileLocalPath())) {
            File file = new File(message.getFileLocalPath());
            if (file.exists()) {
                recorder.play(file.getAbsolutePath(), UserCache.getSpeakerMode());
                return;
            }
        }
        // The download is keyed by message id. Its address is built by NetConstant.getImageUrl
        // from the timeline id and the chosen url.
        downloadTask = Downloader.request(message.getMsgId(), NetConstant.getImageUrl(message.getTimelineId(), url))
                .fileName(content.getFileName()).register(new ProgressCallback(message.getMsgId()) {
                    @Override
                    public void onStart(Progress progress) {
                    }

                    @Override
                    public void onProgress(Progress progress) {
                    }

                    @Override
                    public void onError(Progress progress, Throwable e) {
                        // A failed download reports onPlayEnd, so the row resets rather than being
                        // marked as failed.
                        if (playCallBack != null) {
                            playCallBack.onPlayEnd(message);
                        }
                    }

                    @Override
                    public void onFinish(Progress progress, File file) {
                        // The downloaded path is stored on the message, so the next play of it
                        // takes the local-file path.
                        message.setFileLocalPath(file.getAbsolutePath());
                        recorder.play(file.getAbsolutePath(), UserCache.getSpeakerMode());
                    }

                    @Override
                    public void onRemove(Progress progress) {
                    }

                    @Override
                    public void onPause(Progress progress) {
                    }
                }).save().start();
    }

    public void onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE && rootView.getVisibility() == View.VISIBLE && recorder != null) {
            // height is the finger's distance above the bottom of the screen. For example, with a
            // 2000 px screen, 150 dp = 450 px at density 3, and rawY 1500 gives 500 > 450, so the
            // recording is cancelled.
            float height = DensityUtils.getScreenHeight(activity) - event.getRawY();
            if (height > DensityUtils.dpToPx(activity, 150.0F)) {
                isCanceled = true;
            } else {
                isCanceled = false;
            }
            // The views are refreshed on every move, so sliding back below the line shows the
            // normal hint again.
            updateViews();
        }
        if (event.getAction() == MotionEvent.ACTION_UP && rootView.getVisibility() == View.VISIBLE && recorder != null) {
            // Lifting the finger ends recording, cancelled or not according to the last move.
            finish(isCanceled);
        }
    }

    /**
     * 录制完成
     */
    public void finish(boolean canceled) {
        // The flag is stored before the recorder is told to finish.
        isCanceled = canceled;
        if (voiceButton != null) {
            voiceButton.setBackgroundResource(R.drawable.btn_voice_normal);
        }
        rootView.setVisibility(View.GONE);
        recorder.finish();

        // Clearing the keep-screen-on flag lets the display sleep again after recording.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void release() {
        // The listener is detached after stopping and before finishing the recorder.
        if (recorder != null) {
            recorder.stop();
            recorder.setRecordListener(null);
            recorder.finish();
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        if (downloadTask != null) {
            downloadTask.pause();
            downloadTask = null;
        }
    }

    /**
     * 上滑取消或倒计时时切换提示视图
     */
    public final void updateViews() {
        // Exactly one of the three views is visible. Cancel wins over countdown, and countdown
        // wins over the normal hint.
        if (isCanceled) {
            cancelView.setVisibility(View.VISIBLE);
            hintView.setVisibility(View.GONE);
            countDownLayout.setVisibility(View.GONE);
        } else if (countingDown) {
            cancelView.setVisibility(View.GONE);
            hintView.setVisibility(View.GONE);
            countDownLayout.setVisibility(View.VISIBLE);
        } else {
            cancelView.setVisibility(View.GONE);
            hintView.setVisibility(View.VISIBLE);
            countDownLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Implemented by ChatVoicePlayCallback. play reports to it the message whose playback is over
     * or was replaced.
     */
    public interface VoicePlayCallback {

        void onPlayEnd(Message message);

        void onPlayFailed(Message message);
    }
}
