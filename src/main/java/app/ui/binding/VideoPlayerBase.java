/*
 * Holds the video player screen's view references: the close, download, more and pause buttons,
 * the played and remaining time labels, a seek bar and a VideoView. A subclass assigns them once
 * through the constructor, whose parameter order is the positional contract. The four ImageView
 * parameters share a type, so swapping two of them compiles but binds the wrong button.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

public abstract class VideoPlayerBase extends ViewDataBinding {

    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView downloadButton;
    @NonNull
    public final ImageView moreButton;
    @NonNull
    public final ImageView pauseButton;
    @NonNull
    public final TextView playTimeText;
    @NonNull
    public final TextView remainingTimeText;
    @NonNull
    public final AppCompatSeekBar seekBar;
    @NonNull
    public final VideoView videoView;

    public VideoPlayerBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeIv
        , ImageView downloadIv
        , ImageView moreIv
        , ImageView pauseIv
        , TextView playTimeTv
        , TextView remainingTimeTv
        , AppCompatSeekBar seekBar
        , VideoView videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Parameters ending in Iv and Tv are stored under field names ending in Button and Text.
        this.closeButton = closeIv;
        this.downloadButton = downloadIv;
        this.moreButton = moreIv;
        this.pauseButton = pauseIv;
        this.playTimeText = playTimeTv;
        this.remainingTimeText = remainingTimeTv;
        this.seekBar = seekBar;
        this.videoView = videoView;
    }

}
