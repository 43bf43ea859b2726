/*
 * Plays the call ringing and shutdown sounds through one MediaPlayer held by a lazily created
 * singleton. playSound releases any player still held, builds a new one from a raw resource and
 * starts it on the ring stream, so a new sound ends the previous one. stopSound must be called to
 * free the player, for example when a looping ring ends.
 */
package ai.ralnerel.eachchat.android.voicevideocall.utils;

import ai.ralnerel.eachchat.R;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

public class VoiceVideoCallRingManager {

    public static final int CALL_ON = 0;
    public static final int SHUT_DOWN = 1;

    @IntDef({CALL_ON, SHUT_DOWN})
    @Retention(RetentionPolicy.SOURCE)
    @interface RingType {
    }


    private VoiceVideoCallRingManager() {
        initSoundPool();
    }


    public static VoiceVideoCallRingManager getInstance() {
        return VoiceVideoCallRingManagerHolder.instance;
    }

    /**
     * The holder class loads only on the first getInstance call, so the instance is created lazily
     * and just once, with class loading making that thread-safe.
     */
    private static class VoiceVideoCallRingManagerHolder {
        private static VoiceVideoCallRingManager instance = new VoiceVideoCallRingManager();
    }

    private HashMap<Integer, Integer> soundPoolMap;

    /**
     * The keys equal CALL_ON and SHUT_DOWN, so a RingType value maps straight to its raw resource
     * id.
     */
    private void initSoundPool() {
        soundPoolMap = new HashMap<>();
        soundPoolMap.put(0, R.raw.avchat_ringing);
        soundPoolMap.put(1, R.raw.shutdown);
    }

    private MediaPlayer mMediaPlayer;

    public void playSound(Context context, @RingType int type, boolean isLoop) {
        try {
            if (mMediaPlayer != null) {
                stopSound();
            }
            mMediaPlayer = new MediaPlayer();
            Uri uri = Uri.parse("android.resource://"
                    + context.getPackageName() + "/" + soundPoolMap.get(type));
            mMediaPlayer.setDataSource(context, uri);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                final AudioAttributes attributes = new AudioAttributes.Builder()
                        .setLegacyStreamType(AudioManager.STREAM_RING)
                        .build();
                mMediaPlayer.setAudioAttributes(attributes);
            } else {
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
            }

            mMediaPlayer.setVolume(0.8f, 0.8f);
            mMediaPlayer.setLooping(isLoop);
            // prepare is synchronous, so start can follow at once; any failure in this block is
            // only logged and no sound plays.
            mMediaPlayer.prepare();
            mMediaPlayer.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopSound() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            // reset and release free the native player. Setting the field to null makes repeated
            // stopSound calls harmless and lets playSound create a fresh player.
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
