/*
 * Receives the user looked up for a VoiceCallActivity and shows that user's details on it. On
 * failure it runs the base error handling, logs the stack trace and closes the activity.
 */
package app.voicecall;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.voicevideocall.VoiceCallActivity;

import app.log.Logger;

import android.util.Log;

public class AudioCallStartObserver extends SimpleObserver<User> {

    public final VoiceCallActivity activity;

    public AudioCallStartObserver(VoiceCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(User user) {
        activity.showUserInfo(user);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Logger.error("AudioCallStartActivity", Log.getStackTraceString(e));
        activity.close();
    }
}
