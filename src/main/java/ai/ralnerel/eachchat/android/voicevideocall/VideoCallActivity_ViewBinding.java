/*
 * Binds the four video-only views on top of the voice screen's bindings. The constructor chains to
 * the parent binding first, then looks up each view by id and fails if it is missing or of the
 * wrong type. unbind clears these fields before the parent clears its own, and calling it twice
 * throws.
 */
package ai.ralnerel.eachchat.android.voicevideocall;

import ai.ralnerel.eachchat.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

public class VideoCallActivity_ViewBinding extends VoiceCallActivity_ViewBinding {
	/**
	 * Set in the constructor and nulled by unbind, which lets unbind detect a second call.
	 */
	public VideoCallActivity target3;

	public VideoCallActivity_ViewBinding(VideoCallActivity target3, View source) {
		super(target3, source);

		this.target3 = target3;

		target3.layoutCallerRight = Utils.findRequiredViewAsType(source, R.id.layout_caller_right, "field 'layoutCallerRight'", LinearLayout.class);
		target3.mRemoteContainer = Utils.findRequiredViewAsType(source, R.id.layout_remote_video_container, "field 'mRemoteContainer'", FrameLayout.class);
		target3.mLocalContainer = Utils.findRequiredViewAsType(source, R.id.layout_local_video_container, "field 'mLocalContainer'", FrameLayout.class);
		// viewStatus is looked up as a plain View, so its type is not checked.
		target3.viewStatus = Utils.findRequiredView(source, R.id.view_status_bar_fit, "field 'viewStatus'");
	}

	@Override
	public void unbind() {
		VideoCallActivity target3 = this.target3;
		// A second unbind fails here before any field is touched.
		if (target3 == null) throw new IllegalStateException("Bindings already cleared.");

		this.target3 = null;

		target3.layoutCallerRight = null;
		target3.mRemoteContainer = null;
		target3.mLocalContainer = null;
		target3.viewStatus = null;

		super.unbind();
	}
}
