package app.feature.room;

import ai.ralnerel.eachchat.android.base.ui.BaseFragment;

import sdk.api.session.MatrixSession;

/**
 * Room features exposed by the facade, including binding the call listener per session.
 */
public interface RoomFeature {

    BaseFragment createHomeFragment();

    void setGmsUrl(String url);

    void bindCallManager(MatrixSession session);

    void unbindCallManager();

}
