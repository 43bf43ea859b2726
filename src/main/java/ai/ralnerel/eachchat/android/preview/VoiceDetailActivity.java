/*
 * Shows one voice message from the favorites collection: it names the sender, plays the audio when
 * the voice layout is tapped, and offers removal from favorites. init sets up the title bar and
 * looks up the sender's name on a new thread, then hands the result to VoiceDetailSenderListener
 * on the main thread. A tap either stops the player or downloads the file through the session's
 * file service and plays it. The download handle is kept in voicePlayer so that a later tap or
 * finish can cancel it. Deletion runs on a new thread and reports a Boolean to
 * VoiceDeleteObserver.
 */
package ai.ralnerel.eachchat.android.preview;

import app.player.AudioPlayer;
import app.backup.prefs.AppConfig;
import app.backup.prefs.AlertDialogBuilder;
import app.backup.prefs.BaseCompatActivity;
import app.backup.prefs.ContentLayout;
import app.feature.FeatureFacade;
import app.preview2.VoiceDeleteObserver;
import app.preview2.VoiceDetailActionListener;
import app.preview2.VoiceDetailBackListener;
import app.preview2.VoiceDetailPlayListener;
import app.preview2.VoiceDetailSenderListener;
import app.crypto.keyshare.SessionManager;
import app.base.ChatUtilsKt;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.analysys.allgro.plugin.ASMProbeHelp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.matrix.android.sdk.api.MatrixCallback;
import org.matrix.android.sdk.api.session.file.FileService;
import org.matrix.android.sdk.api.session.user.model.User;
import org.matrix.android.sdk.api.util.Cancelable;

import java.io.File;

@ContentLayout(R.layout.activity_voice_detail)
@Route(path = "/app/voice/preview")
public class VoiceDetailActivity extends BaseCompatActivity {
    /**
     * Filled from the launch extras named in each annotation. A missing key leaves the field
     * unchanged: null for the strings, 0 for the two longs.
     */
    @Autowired(name = "collection_id")
    public String collectionId;

    @Autowired(name = "key_matrix_id")
    public String matrixId;
    @Autowired(name = "key_send_time")
    public long sendTime;
    @Autowired(name = "key_url")
    public String url;
    @Autowired(name = "key_file_name")
    public String fileName;
    @Autowired(name = "key_file_size")
    public long fileSize;
    @Autowired(name = "key_mime_type")
    public String mimeType;

    /**
     * The four views are assigned by VoiceDetailActivity_ViewBinding.
     */
    public TitleBar titleBar;
    public TextView senderTV;
    public TextView voiceLengthTV;
    public ImageView voiceImageView;
    /**
     * Handle of the most recent download. It is null until the first tap and is reset to null in
     * finish.
     */
    public Cancelable voicePlayer;
    
    @Override
    public void init() {
        titleBar = findViewById(R.id.title_bar);
        titleBar.setCenterTitleRes(R.string.voice_detail);
        titleBar.setLeftClickListener(view -> onBackPressed());
        titleBar.addAction(new VoiceDetailBackListener(this, R.mipmap.ic_more));

        // Resolve the sender's display name off the main thread
        Observable.<String>create(emitter -> {
            User user = SessionManager.getOrCreate(getBaseContext()).getCurrentSession().getUser(matrixId);
            // A user the session does not know becomes a placeholder with an empty id and no
            // display name, so getContactName still receives arguments instead of failing on null.
            if (user == null) {
                user = new User("", null, null);
            }
            emitter.onNext(ChatUtilsKt.getContactName(user.getDisplayName(), user.getUserId()));
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VoiceDetailSenderListener(this));
        // Playback events from the player returned by getOrCreate are sent to
        // VoiceDetailPlayListener.
        AudioPlayer.Companion.getOrCreate(this).setPlaybackListener(new VoiceDetailPlayListener(this));
    }

    public void onClick(View view) {
        if (view.getId() == R.id.voice_info_layout) {
            // Toggle playback of the voice message
            if (AudioPlayer.Companion.getOrCreate(this).isPlaying()) {
                AudioPlayer.Companion.getOrCreate(this).stop();
                // The animation is reset together with the player, so the icon does not keep
                // moving after playback stops.
                stopVoiceAnimation();
            } else {
                // The url is both the download key and the fallback file name. For example,
                // ".../media/abc.amr" gives the name "abc.amr" when fileName is null.
                String key = url;
                // An earlier download is cancelled first, so repeated taps do not leave several
                // downloads that could each start playback.
                if (voicePlayer != null) {
                    voicePlayer.cancel();
                }
                // Downloaded through the session's file service, as a voice row of the room is.
                voicePlayer = SessionManager.getOrCreate(this).getCurrentSession().fileService().downloadFile(
                        FileService.DownloadMode.TO_EXPORT, collectionId, fileName != null ? fileName : Uri.parse(key).getLastPathSegment(),
                        mimeType, key, null, new MatrixCallback<File>() {
                            @Override
                            public void onSuccess(File data) {
                                // Only success is handled here. The downloaded file's absolute
                                // path is played, capped by the configured audio limit.
                                AudioPlayer.Companion.getOrCreate(VoiceDetailActivity.this).play(data.getAbsolutePath(), AppConfig.INSTANCE.getAudioLimit());
                            }
                        });
            }
        }
        // Click tracking for analytics
        try {
            // Any Throwable from the click tracker is swallowed, so analytics cannot break the
            // click.
            ASMProbeHelp.getInstance().trackViewOnClick(view, false);
        } catch (Throwable e) {}
    }

    /**
     * clearAnimation and a fresh background are applied on each call. The cast relies on
     * voice_play_anim being an AnimationDrawable, and the isRunning check avoids restarting a
     * running animation.
     */
    public final void startVoiceAnimation() {
        voiceImageView.clearAnimation();
        voiceImageView.setBackgroundResource(R.drawable.voice_play_anim);
        AnimationDrawable animationDrawable = (AnimationDrawable) voiceImageView.getBackground();
        if (!animationDrawable.isRunning()) {
            ((AnimationDrawable) voiceImageView.getBackground()).start();
        }
    }

    /**
     * The background may already be the static image, so it is stopped only when it really is an
     * AnimationDrawable. It is then reset to the voice_play_3 frame.
     */
    public final void stopVoiceAnimation() {
        if (voiceImageView.getBackground() instanceof AnimationDrawable) {
            ((AnimationDrawable) voiceImageView.getBackground()).stop();
        }
        voiceImageView.setBackgroundResource(R.mipmap.voice_play_3);
    }

    @Override
    public void finish() {
        // Stopping the player and cancelling the pending download before finishing keeps a late
        // download from playing audio after the screen closes.
        AudioPlayer.Companion.getOrCreate(this).stop();
        if (voicePlayer != null) {
            voicePlayer.cancel();
            voicePlayer = null;
        }
        super.finish();
    }

    public final void showFavoriteMenu() {
        // The sheet holds a single red item that removes the item from favorites, with the choice
        // handled by VoiceDetailActionListener.
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this).build();
        actionSheetDialog.addSheetItem(getString(R.string.delete_from_favorites), ActionSheetDialog.SheetItemColor.Red, new VoiceDetailActionListener(this));
        actionSheetDialog.show();
    }

    public final void showDeleteDialog() {
        AlertDialogBuilder dialog = new AlertDialogBuilder(this)
                .build()
                .setTitle(R.string.delete_collection_tip);
        // Only the positive button acts. It calls show2 with an empty string, then deletes
        // collectionId on a new thread, and the Boolean result reaches VoiceDeleteObserver on the
        // main thread.
        dialog.setPositiveButton(R.string.sure, view -> {
            show2("");
            Observable.<Boolean>create(emitter -> emitter.onNext(FeatureFacade.getInstance().getCollectionFeature().delete(collectionId)))
                    .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new VoiceDeleteObserver(this));
        });
        dialog.setNegativeButton(R.string.cancel, null).show();
    }
}
