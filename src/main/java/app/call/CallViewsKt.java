package app.call;

import ai.ralnerel.eachchat.R;

import android.view.SurfaceView;
import android.view.ViewGroup;

/**
 * Every method here has an empty body, so calling any of them changes nothing.
 */
public final class CallViewsKt {

	public static void setupViews(CallPresenter presenter) {
	}


	public static void setupViews(CallPresenter presenter, SurfaceView local) {
	}

	public static void releaseViews(CallPresenter presenter) {
	}

	public static void releaseViews(CallPresenter presenter, SurfaceView remote) {
	}

	/** Puts the SDK's surface view into the screen's local video container; a screen without one shows no video. */
	public static void attachLocalView(CallPresenter presenter, SurfaceView view) {
		attach(presenter.getContext().findViewById(R.id.layout_local_video_container), view);
	}

	public static void attachRemoteView(CallPresenter presenter, SurfaceView view) {
		attach(presenter.getContext().findViewById(R.id.layout_remote_video_container), view);
	}

	/** A surface view has one parent: it leaves its old container first. */
	private static void attach(ViewGroup container, SurfaceView view) {
		if (container == null || view == null) {
			return;
		}
		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		container.removeAllViews();
		container.addView(view);
	}
}
