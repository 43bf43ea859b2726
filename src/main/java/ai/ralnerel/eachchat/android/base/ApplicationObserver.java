package ai.ralnerel.eachchat.android.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Observes the process lifecycle (ProcessLifecycleOwner): isPaused is true while no activity of
 * the app is in the foreground, so an incoming call can tell whether to notify instead.
 */
public class ApplicationObserver implements DefaultLifecycleObserver {

    public static volatile boolean isPaused;

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        isPaused = false;
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        isPaused = true;
    }
}
