/*
 * Declares room operations: the home fragment, a URL setting, and binding call handling to a
 * session.
 */
package app.feature.room;

import ai.ralnerel.eachchat.android.base.ui.BaseFragment;

import org.matrix.android.sdk.api.session.Session;

public interface RoomFeature {

    BaseFragment createHomeFragment();

    void setGmsUrl(String url);

    void bindCallManager(Session session);

    void unbindCallManager();

}
