/*
 * Implements the room feature by creating RoomHomeFragment, storing the URL in SessionHolder, and
 * connecting WebRtcPeerConnectionManager to a session.
 */
package app.feature.room;

import app.attachment.SessionHolder;

import ai.ralnerel.eachchat.android.base.ui.BaseFragment;
import ai.ralnerel.eachchat.android.chat.call.WebRtcPeerConnectionManager;
import ai.ralnerel.eachchat.android.chat.home.RoomHomeFragment;

import org.matrix.android.sdk.api.session.Session;

public class RoomFeatureImpl implements RoomFeature {



    @Override
    public BaseFragment createHomeFragment() {
        return new RoomHomeFragment();
    }

    @Override
    public void setGmsUrl(String gmsUrl) {
        SessionHolder.Companion.setGmsUrl(gmsUrl);
    }

    @Override
    public void bindCallManager(Session session) {

        // Bind order is to register the manager's call listener first, then have the manager
        // listen to the same session.
        session.addListener(WebRtcPeerConnectionManager.getCallListener());
        WebRtcPeerConnectionManager.listenTo(session);

    }

    @Override
    public void unbindCallManager() {

        // Unbinding uses the session held in SessionHolder, not the one given to bindCallManager,
        // and does nothing when that is null.
        Session session = SessionHolder.session;

        if (session != null) {
            session.removeListener(WebRtcPeerConnectionManager.Companion.getInstance());
        }
    }
}
