package app.call;

import android.view.SurfaceView;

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
}
