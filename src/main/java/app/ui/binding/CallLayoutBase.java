/*
 * Holds the twelve view references of a call screen as final public fields, filled once through
 * the constructor by a concrete binding such as CallActivityBinding. The constructor's parameter
 * order is the contract. Subclasses pass views by position, so reordering a parameter swaps which
 * cast view lands in which field, or fails the cast at run time. The superclass receives the
 * component, the root and the count of observable local fields before any field is assigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import org.webrtc.SurfaceViewRenderer;

public abstract class CallLayoutBase extends ViewDataBinding {

    @NonNull
    public final ProgressBar callConnectingProgress;
    @NonNull
    public final ai.ralnerel.eachchat.android.chat.call.view.CallButtomControlsView callControls;
    @NonNull
    public final TextView callStatusText;
    /**
     * Holds the root view as a RelativeLayout; CallActivityBinding passes slot 0 into it.
     */
    @NonNull
    public final RelativeLayout constraintLayout;
    /**
     * One of two WebRTC SurfaceViewRenderer fields, the other being pipVideoView;
     * CallActivityBinding fills them from separate slots, 3 and 4.
     */
    @NonNull
    public final SurfaceViewRenderer fullscreenVideoView;
    @NonNull
    public final ImageView ivFullScreenCancel;
    @NonNull
    public final FrameLayout layoutRemoteVideoContainer;
    @NonNull
    public final ImageView otherMemberAvatar;
    @NonNull
    public final TextView participantNameText;
    @NonNull
    public final SurfaceViewRenderer pipVideoView;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final View viewStatusBarFit;

    public CallLayoutBase(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar callConnectingProgress
        , ai.ralnerel.eachchat.android.chat.call.view.CallButtomControlsView callControls
        , TextView callStatusText
        , RelativeLayout constraintLayout
        , SurfaceViewRenderer fullscreenVideoView
        , ImageView ivFullScreenCancel
        , FrameLayout layoutRemoteVideoContainer
        , ImageView otherMemberAvatar
        , TextView participantNameText
        , SurfaceViewRenderer pipVideoView
        , TextView timeTv
        , View viewStatusBarFit
    ) {
        // Java requires this call first; _localFieldCount tells ViewDataBinding how many
        // observable fields to track, and CallActivityBinding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.callConnectingProgress = callConnectingProgress;
        this.callControls = callControls;
        this.callStatusText = callStatusText;
        this.constraintLayout = constraintLayout;
        this.fullscreenVideoView = fullscreenVideoView;
        this.ivFullScreenCancel = ivFullScreenCancel;
        this.layoutRemoteVideoContainer = layoutRemoteVideoContainer;
        this.otherMemberAvatar = otherMemberAvatar;
        this.participantNameText = participantNameText;
        this.pipVideoView = pipVideoView;
        this.timeTv = timeTv;
        this.viewStatusBarFit = viewStatusBarFit;
    }

}
