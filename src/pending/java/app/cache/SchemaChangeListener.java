/*
 * Refreshes the held realm's schema each time the shared realm reports a schema change.
 */
package app.cache;

import io.realm.BaseRealm;
import app.cache.RealmSchema;
import io.realm.internal.OsSharedRealm;

public class SchemaChangeListener implements OsSharedRealm.SchemaChangedCallback {

    public final BaseRealm realm;

    public SchemaChangeListener(BaseRealm realm) {
        this.realm = realm;
    }

    @Override
    public void onSchemaChanged() {
        RealmSchema schema = this.realm.getSchema();
        // A null schema is skipped, so the callback does nothing instead of throwing.
        if(schema != null){
            schema.refresh();
        }
    }
}
