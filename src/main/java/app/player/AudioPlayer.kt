/*
 * Records voice messages and plays audio files through one app-wide instance from getOrCreate.
 * startRecord opens a MediaRecorder writing AMR into a new timestamp-named file, then a
 * main-thread Runnable reports the elapsed time and input level every 100 ms until finish stops it
 * and reports the file. play replaces any current MediaPlayer, and stop or completion releases it.
 * The recorder and player fields are the only state the methods share, and a null field means
 * idle.
 */
package app.player

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.io.File

/**
 * The voice messages' microphone and speaker: records through MediaRecorder (AMR) into a new file of a folder,
 * telling the record listener its time and level every 100 ms, and plays a file through MediaPlayer.
 */
class AudioPlayer private constructor(private val context: Context) {

    interface RecordListener {
        fun onRecordStarted()
        fun onRecordTick(time: Long, level: Int)
        fun onRecordFinished(time: Long, path: String, name: String)
        fun onCancelled()
    }

    interface PlaybackListener {
        fun onTimeUpdate(time: Long, strTime: String)
        fun onProgress(progress: Long, strTime: String)
        fun onPlayFinished()
        fun onPlayStarted()
    }

    /**
     * Bound to the main looper, so every tick and its listener call run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var recordListener: RecordListener? = null
    private var playbackListener: PlaybackListener? = null
    private var recorder: MediaRecorder? = null
    private var player: MediaPlayer? = null
    private var output: File? = null
    /**
     * elapsedRealtime keeps counting through wall-clock changes, so the durations it yields stay
     * correct.
     */
    private var startedAt = 0L

    private val tick = object : Runnable {
        override fun run() {
            val current = recorder ?: return
            // maxAmplitude is the peak since the previous call, from 0 to 32767, so this scales it
            // to 0–100; a peak of 16384 gives 16384*100/32767 = 50.
            recordListener?.onRecordTick(SystemClock.elapsedRealtime() - startedAt, current.maxAmplitude * 100 / 32767)
            handler.postDelayed(this, 100)
        }
    }

    fun setRecordListener(listener: RecordListener?) {
        recordListener = listener
    }

    fun setPlaybackListener(listener: PlaybackListener?) {
        playbackListener = listener
    }

    /** Starts recording into a new file of dir; a microphone that cannot start cancels. */
    fun startRecord(dir: String) {
        // A second start while recording is ignored without any listener call.
        if (recorder != null) return
        val file = File(dir, "${System.currentTimeMillis()}.amr").apply { parentFile?.mkdirs() }
        // This MediaRecorder constructor exists only from API 31.
        val next = MediaRecorder(context)
        try {
            next.setAudioSource(MediaRecorder.AudioSource.MIC)
            next.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
            next.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            next.setOutputFile(file.path)
            next.prepare()
            next.start()
        } catch (e: Exception) {
            next.release()
            recordListener?.onCancelled()
            return
        }
        file.createNewFile()
        recorder = next
        output = file
        startedAt = SystemClock.elapsedRealtime()
        recordListener?.onRecordStarted()
        // The first tick runs on the next main-loop pass, then reschedules itself every 100 ms.
        handler.post(tick)
    }

    /** Ends the recording and hands its file and length to the record listener. */
    fun finish() {
        val current = recorder ?: return
        // The callbacks are removed and recorder is cleared before stopping, so a tick that is
        // already queued sees null and ends.
        handler.removeCallbacks(tick)
        recorder = null
        val time = SystemClock.elapsedRealtime() - startedAt
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid audio was captured;
            // onRecordFinished still follows.
            current.stop()
        } catch (e: RuntimeException) {
            // stopped before any audio came in
        } finally {
            current.release()
        }
        val file = output ?: return
        recordListener?.onRecordFinished(time, file.path, file.name)
    }

    /** Plays the file, on the loudspeaker or the earpiece. */
    fun play(path: String, speaker: Boolean) {
        stop()
        (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).isSpeakerphoneOn = speaker
        val next = MediaPlayer()
        try {
            next.setDataSource(path)
            next.setOnCompletionListener {
                stop()
                playbackListener?.onPlayFinished()
            }
            next.prepare()
            next.start()
        } catch (e: Exception) {
            next.release()
            // A file that cannot be opened is reported as finished, and onPlayStarted is never
            // called.
            playbackListener?.onPlayFinished()
            return
        }
        player = next
        playbackListener?.onPlayStarted()
    }

    fun isPlaying() = player != null

    /** Stops what is playing. */
    fun stop() {
        val current = player ?: return
        player = null
        if (current.isPlaying) current.stop()
        current.release()
    }

    companion object {
        @Volatile
        private var instance: AudioPlayer? = null

        /**
         * The instance is created once under a lock and keeps the application context, so no
         * activity is held.
         */
        fun getOrCreate(context: Context): AudioPlayer =
                instance ?: synchronized(this) { instance ?: AudioPlayer(context.applicationContext).also { instance = it } }
    }
}
