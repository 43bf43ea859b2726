/*
 * When Realm's initialization callback fires, builds a Realm from the shared realm and runs the
 * stored transaction callback against it.
 */
package app.cache;

import io.realm.BaseRealm;
import io.realm.Realm;
import io.realm.internal.OsSharedRealm;

public class InitCallback implements OsSharedRealm.InitializationCallback {

    public final BaseRealm realm;
    public final Realm.Transaction callback;

    public InitCallback(BaseRealm realm, Realm.Transaction callback) {
        this.realm = realm;
        this.callback = callback;
    }

    @Override
    public void onInit(OsSharedRealm sharedRealm) {
        // The instance comes from the sharedRealm argument; onInit never reads the stored realm
        // field.
        Realm instance = Realm.createInstance(sharedRealm);
        callback.execute(instance);
    }
}
