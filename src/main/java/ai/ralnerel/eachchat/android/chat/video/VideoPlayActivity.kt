/*
 * Plays a local video file whose path arrives through the route extras, and drives a seek bar,
 * time labels and a play/pause button from VideoPlayModel. initView needs the injected fields to
 * be in place first: it gives targetPath to both the VideoView and the model, and it reads the
 * seek bar maximum from durationMs only after the model's setVideoPath. The model publishes
 * elapsed text, remaining text and progress as LiveData, and observers copy these onto the views.
 * In the other direction, the click handler and the completion callback push play state back into
 * the model. Close, save, play/pause and an action sheet all go through one click handler.
 */
package ai.ralnerel.eachchat.android.chat.video

import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog
import app.base.BaseVmActivity
import app.attachment.MipmapIds
import app.attachment.LayoutRes
import app.attachment.StringRes
import app.ui.binding.VideoPlayerBase
import app.chat.video.NoopPreparedListener
import app.chat.video.PermissionDeniedCallback
import app.chat.video.PlayTimeObserver
import app.chat.video.RemainingTimeObserver
import app.chat.video.SaveVideoPermissionCallback
import app.chat.video.SeekBarProgressObserver
import app.chat.video.SheetActionOneListener
import app.chat.video.SheetActionTwoListener
import app.chat.video.VideoPlayModel
import app.chat.video.VideoSeekBarListener
import app.common.permission.PermissionRequest
import android.Manifest
import android.media.MediaPlayer
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.analysys.allgro.plugin.ASMProbeHelp

/**
 * describe：视频播放页面
 **/
@Route(path = "/chat/play/video")
class VideoPlayActivity : BaseVmActivity<VideoPlayModel,VideoPlayerBase>(),
    MediaPlayer.OnErrorListener,
    MediaPlayer.OnPreparedListener,
    MediaPlayer.OnCompletionListener, View.OnClickListener {

    /**
     * Filled from the intent extra key_event_id by the injector class; it stays empty when the
     * intent carries no extras.
     */
    @JvmField
    @Autowired(name = "key_event_id")
    var eventId: String = ""
    /**
     * Path of the video to play. initView passes it to both the VideoView and the model, so it
     * must be injected before initView runs.
     */
    @JvmField
    @Autowired(name = "key_target_path")
    var targetPath: String = ""
    @JvmField
    @Autowired(name = "key_file_name")
    var fileName: String = ""
    override fun getLayoutId(): Int = LayoutRes.activity_video_play


    override fun createViewModel(): VideoPlayModel = VideoPlayModel()

    override fun initView() {
        // This listener is replaced at the later setOnPreparedListener call, because a VideoView
        // holds one prepared listener at a time.
        binding.videoView.setOnPreparedListener(NoopPreparedListener)
        binding.videoView.setVideoPath(targetPath)
        binding.videoView.start()
        binding.videoView.setOnCompletionListener(this)
        binding.videoView.setOnPreparedListener(this)

        viewModel.progressText.observe(this,PlayTimeObserver(this))
        viewModel.durationText.observe(this,RemainingTimeObserver(this))
        viewModel.progress.observe(this,SeekBarProgressObserver(this))
        binding.seekBar.setOnSeekBarChangeListener(VideoSeekBarListener(this))

        viewModel.setVideoPath(targetPath)
        // The maximum is read only after the model has been given the path, so durationMs refers
        // to targetPath.
        binding.seekBar.max = viewModel.durationMs.toInt()

        binding.closeButton.setOnClickListener(this)
        binding.downloadButton.setOnClickListener(this)
        binding.pauseButton.setOnClickListener(this)
        binding.moreButton.setOnClickListener(this)
    }

    /**
     * Returning false reports the error as not handled here, which leaves the player's default
     * error handling in place.
     */
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {

        return false
    }

    override fun onPrepared(mp: MediaPlayer?) {
    }


    /**
     * When playback ends, the view is paused, the button shows the play icon and the model is
     * reset, so the next press on the button takes the start branch of onClick.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        binding.videoView.pause()
        binding.pauseButton.setImageResource(MipmapIds.video_play_icon)
        viewModel.reset()
    }

    override fun onClick(view: View) {
        // The base activity sees the click first; the when below then dispatches on which view was
        // pressed.
        super.onClick(view)
        when (view) {
            binding.closeButton -> finish()
            binding.downloadButton -> {
                // Requests write and read storage permissions. SaveVideoPermissionCallback runs on
                // grant and PermissionDeniedCallback on denial, and the object returned by ask is
                // handed to setPermissionHelper.
                val requestObject =
                    PermissionRequest.with(this).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,(Manifest.permission.READ_EXTERNAL_STORAGE))
                requestObject.onGranted(SaveVideoPermissionCallback(this))
                requestObject.onDenied(PermissionDeniedCallback(this))
                requestObject.requestCode(1)
                setPermissionHelper(requestObject.ask(1))
            }
            binding.pauseButton -> {
                // The start branch restarts the progress timer and seeks to the model's
                // startPosition after start, so playback resumes from the position the model
                // holds.
                if (binding.videoView.isPlaying){
                    binding.videoView.pause()
                    binding.pauseButton.setImageResource(MipmapIds.video_play_icon)
                }else{
                    binding.videoView.start()
                    viewModel.startProgressTimer()
                    binding.videoView.seekTo(viewModel.startPosition.toInt())
                    binding.pauseButton.setImageResource(MipmapIds.video_pause_icon)

                }
            }
            binding.moreButton -> {
                val dialog = ActionSheetDialog(this)
                dialog.build()
                dialog.addSheetItem(getString(StringRes.message_menu_forward),
                    ActionSheetDialog.SheetItemColor.Black,SheetActionOneListener(this))
                dialog.addSheetItem(getString(StringRes.collect),
                    ActionSheetDialog.SheetItemColor.Black,SheetActionTwoListener(this))
                dialog.show()

            }

        }
        // Click tracking runs after the branch handling, and any Throwable it raises is swallowed,
        // so a failure there cannot escape onClick.
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (e: Throwable) {
        }
    }

    companion object

}
