/*
 * Holds the collection and room feature objects behind one shared instance. initialize stores the
 * context, creates the collection feature and hands it the application id, then creates the room
 * feature. attachSession and clearSession forward to the room feature, so they need initialize to
 * have run first; before that, roomFeature is still null.
 */
package app.feature;

import app.feature.collection.CollectionFeature;
import app.feature.collection.CollectionFeatureImpl;
import app.feature.room.RoomFeature;
import app.feature.room.RoomFeatureImpl;

import android.content.Context;

import org.matrix.android.sdk.api.session.Session;

public class FeatureFacade {


    public Context context;
    public CollectionFeature collectionFeature;
    public RoomFeature roomFeature;


    /**
     * The stub argument is never read; this only runs the no-argument constructor.
     */
    public FeatureFacade(FeatureStub stub) {
        this();
    }

    public FeatureFacade() {

    }

    public static FeatureFacade getInstance() {
        return InstanceHolder.getInstance();
    }

    public void initialize(Context c, String applicationId) {
        context = c;

        collectionFeature = new CollectionFeatureImpl();
        collectionFeature.cancelApplication(applicationId);

        roomFeature = new RoomFeatureImpl();
    }

    public void attachSession(Session session) {
        roomFeature.bindCallManager(session);
    }

    public void clearSession() {
        roomFeature.unbindCallManager();
    }


    public CollectionFeature getCollectionFeature() {
        return collectionFeature;
    }

    public RoomFeature getRoomFeature() {
        return roomFeature;
    }


    /**
     * The shared instance is created when this holder class is first loaded, which is on the first
     * getInstance call.
     */
    private static class InstanceHolder {

        public static FeatureFacade instance = new FeatureFacade();

        public static FeatureFacade getInstance() {
            return instance;
        }

    }

}
