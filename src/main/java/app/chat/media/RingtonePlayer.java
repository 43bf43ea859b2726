/*
 * Plays one of two bundled raw sounds on the ring audio stream, chosen by a small integer key.
 * play releases any current MediaPlayer before creating a new one, and stop tears it down, so each
 * instance holds at most one player. getInstance hands out one shared instance, which the holder
 * class creates on first use.
 */
package app.chat.media;

import ai.ralnerel.eachchat.R;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;

import java.util.HashMap;

/**
 * 铃声播放类
 */

public class RingtonePlayer {

    public HashMap<Integer, Integer> ringIds;
    public MediaPlayer player;

    public RingtonePlayer() {
        initRingIds();
    }

    public static RingtonePlayer getInstance() {
        return RingtonePlayer.SingletonHolder.getInstance();
    }

    public final void initRingIds() {
        ringIds = new HashMap<>();
        // These keys are the ringId that play takes. Key 0 maps to R.raw.avchat_ringing and key 1
        // to R.raw.shutdown; any other key puts "null" into the resource URI.
        ringIds.put(0, R.raw.avchat_ringing);
        ringIds.put(1, R.raw.shutdown);
    }

    public void play(final Context context, int ringId, boolean loop) {
        try {
            if (player != null) {
                stop();
            }
            player = new MediaPlayer();
            Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + ringIds.get(ringId));
            player.setDataSource(context, uri);
            if (Build.VERSION.SDK_INT >= 21) {
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setLegacyStreamType(AudioManager.STREAM_RING)
                        .build();
                player.setAudioAttributes(audioAttributes);
            } else {
                player.setAudioStreamType(AudioManager.STREAM_RING);
            }

            player.setVolume(0.8f, 0.8f);

            player.setLooping(loop);
            // prepare blocks until the source is ready, so start can follow at once. Any exception
            // during setup is only printed, and player stays set so a later stop can release it.
            player.prepare();
            player.start();

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void stop() {
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.reset();
            player.release();
            player = null;
        }
    }

    private static class SingletonHolder {
        public static RingtonePlayer instance = new RingtonePlayer();

        public static RingtonePlayer getInstance() {
            return SingletonHolder.instance;
        }
    }
}
