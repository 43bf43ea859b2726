/*
 * Keeps video playback in step with the seek bar. Every progress change seeks the video view. If
 * the video was not playing, it first starts playback, the progress timer and the pause icon. It
 * then rebuilds the elapsed and remaining positions from the new progress and posts both times.
 * Ending a touch only reports an analytics click.
 */
package app.chat.video

import ai.ralnerel.eachchat.android.chat.video.VideoPlayActivity
import android.widget.SeekBar
import app.chat.R
import com.analysys.allgro.plugin.ASMProbeHelp

class VideoSeekBarListener(private val activity: VideoPlayActivity) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(
        seekBar: SeekBar?,
        progress: Int,
        fromUser: Boolean
    ) {
        // fromUser is not checked, so progress set from code also reaches this point and seeks the
        // video.
        if (activity.binding.videoView.isPlaying) {
            activity.binding.videoView.seekTo(progress)
        } else {
            activity.binding.videoView.start()
            activity.binding.videoView.seekTo(progress)
            activity.viewModel.startProgressTimer()
            activity.binding.pauseButton.setImageResource(
                R.drawable.video_pause_icon
            )
        }

        activity.viewModel.startPosition = progress.toLong()
        // Remaining time is durationMs minus the progress. For example, durationMs 60000 at
        // progress 15000 gives a position of 45000.
        activity.viewModel.position = activity.viewModel.durationMs - activity.viewModel.startPosition
        activity.viewModel.durationText.postValue(
            activity.viewModel.formatTime(activity.viewModel.position))
        activity.viewModel.progressText.postValue(
            activity.viewModel.formatTime(activity.viewModel.startPosition))
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(seekBar, false)
        } catch (e: Throwable) {
            // Analytics tracking failures are ignored.
        }
    }
}
