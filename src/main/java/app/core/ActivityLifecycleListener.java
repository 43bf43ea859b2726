/*
 * Receives the lifecycle callbacks of every activity in the application, logs each one with the
 * activity's class name, and keeps state on the application object in step with them. Resume and
 * pause raise and lower app.activeCount and call app.delayStart. Creating and destroying a
 * VoiceCallActivity raise and lower the static YQLApplication.voiceCallActive flag. The resumed
 * activity is also handed to DialogHelper.
 */
package app.core;

import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.voicevideocall.VoiceCallActivity;

import app.dialog.DialogHelper;
import app.log.Logger;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    public final YQLApplication app;

    public ActivityLifecycleListener(YQLApplication app) {
        this.app=app;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Logger.info("onActivityCreated", activity.getComponentName().getClassName());
        if (activity instanceof VoiceCallActivity) {
            YQLApplication.voiceCallActive = true;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Logger.info("onActivityStarted", activity.getComponentName().getClassName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Logger.info("onActivityResumed", activity.getComponentName().getClassName());

        // Paired with the decrement in onActivityPaused, so the count tracks the activities that
        // are resumed but not yet paused; AppForegroundObserver reads it and treats zero as no
        // activity shown.
        app.activeCount++;
        app.delayStart(false);
        DialogHelper.getInstance().setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Logger.info("onActivityPaused", activity.getComponentName().getClassName());
        app.activeCount--;
        // Resume passes false and pause passes true, so the call tells delayStart which transition
        // happened.
        app.delayStart(true);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Logger.info("onActivityStopped", activity.getComponentName().getClassName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Logger.info("onActivityDestroyed", activity.getComponentName().getClassName());
        if (activity instanceof VoiceCallActivity) {
            YQLApplication.voiceCallActive = false;
        }
    }
}
