package app.dialog;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Knows the activity that dialogs are shown on: the one resumed most recently (ActivityLifecycleListener
 * sets it). Held weakly, so a finished activity is not kept alive.
 */
public final class DialogHelper {

    private static final DialogHelper INSTANCE = new DialogHelper();

    private WeakReference<Activity> currentActivity;

    private DialogHelper() {
    }

    public static DialogHelper getInstance() {
        return INSTANCE;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }
}
