package app.core;

import ai.ralnerel.eachchat.android.YQLApplication;

import app.crypto.keyshare.SessionManager;
import q.g.a.a.a.k.b_2;

/**
 * Forwards session changes to the application holder so it mirrors SessionManager.
 */
public class ChatSessionListener implements SessionManager.SessionListener {

    public final YQLApplication app;

    public ChatSessionListener(YQLApplication app) {
        this.app = app;
    }

    @Override
    public void onSessionSet(b_2 session) {
        YQLApplication.getAppHolder().setSession(session);
    }

    @Override
    public void onSessionCleared() {
        YQLApplication.getAppHolder().clearSession();
    }
}
