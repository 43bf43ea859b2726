/*
 * Holds typed references to the views of a call overlay built on a ConstraintLayout, set once by a
 * subclass constructor. Besides the video renderers and the call info views, it keeps two
 * ConstraintLayout Group views, callInfoGroup and callVideoGroup. Each Group switches the
 * visibility of the views it references together. The constructor's parameter order is the
 * positional contract a subclass must follow when it passes cast views in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import org.webrtc.SurfaceViewRenderer;

public abstract class CallOverlayBase extends ViewDataBinding {

    /**
     * Filled from the constructor parameter callConnectingProgress; the field name differs from
     * both that parameter and the matching field in CallLayoutBase.
     */
    @NonNull
    public final ProgressBar connectingProgress;
    @NonNull
    public final ai.ralnerel.eachchat.android.chat.call.view.CallButtomControlsView callControls;
    @NonNull
    public final Group callInfoGroup;
    @NonNull
    public final TextView callStatusText;
    @NonNull
    public final TextView callTypeText;
    @NonNull
    public final Group callVideoGroup;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final SurfaceViewRenderer fullscreenVideoView;
    @NonNull
    public final ImageView ivFullScreenCancel;
    @NonNull
    public final ImageView otherMemberAvatar;
    @NonNull
    public final TextView participantNameText;
    @NonNull
    public final SurfaceViewRenderer pipVideoView;

    public CallOverlayBase(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar callConnectingProgress
        , ai.ralnerel.eachchat.android.chat.call.view.CallButtomControlsView callControls
        , Group callInfoGroup
        , TextView callStatusText
        , TextView callTypeText
        , Group callVideoGroup
        , ConstraintLayout constraintLayout
        , SurfaceViewRenderer fullscreenVideoView
        , ImageView ivFullScreenCancel
        , ImageView otherMemberAvatar
        , TextView participantNameText
        , SurfaceViewRenderer pipVideoView
    ) {
        // Runs before any field is assigned; each parameter is then stored once into its final
        // field.
        super(_bindingComponent, _root, _localFieldCount);
        this.connectingProgress = callConnectingProgress;
        this.callControls = callControls;
        this.callInfoGroup = callInfoGroup;
        this.callStatusText = callStatusText;
        this.callTypeText = callTypeText;
        this.callVideoGroup = callVideoGroup;
        this.constraintLayout = constraintLayout;
        this.fullscreenVideoView = fullscreenVideoView;
        this.ivFullScreenCancel = ivFullScreenCancel;
        this.otherMemberAvatar = otherMemberAvatar;
        this.participantNameText = participantNameText;
        this.pipVideoView = pipVideoView;
    }

}
