/*
 * Forwards SessionManager's session events to the application holder: a newly set Matrix session
 * is attached to it, and clearing the session clears it there too.
 */
package app.core;

import ai.ralnerel.eachchat.android.YQLApplication;

import app.crypto.keyshare.SessionManager;
import org.matrix.android.sdk.api.session.Session;

public class ChatSessionListener implements SessionManager.SessionListener {

    public final YQLApplication app;

    public ChatSessionListener(YQLApplication app) {
        this.app = app;
    }

    @Override
    public void onSessionSet(Session session) {
        YQLApplication.getAppHolder().attachSession(session);
    }

    @Override
    public void onSessionCleared() {
        YQLApplication.getAppHolder().clearSession();
    }
}
