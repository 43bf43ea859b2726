/*
 * Presenter contract for a call screen: call-control actions, UI refresh, duration and status
 * updates, and attaching local and remote video surfaces, paired with a CallView through
 * MessageView.
 */
package app.call;

import app.backup.prefs.MessageView;

import android.app.Activity;
import android.view.SurfaceView;

public interface CallPresenter extends MessageView<CallView> {
	void close();
	void onReject();
	void onAnswer();
	void hangUp();

	void refreshUi();
	void updateDuration(long sec);

	void setStatus(int status);

	void setLocalView(SurfaceView surfaceView);
	void setRemoteView(SurfaceView surfaceView);
	Activity getContext();
}
