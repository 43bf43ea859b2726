/*
 * Passes the shared realm's migration callback on to a RowColumnSetter: each onMigrationNeeded
 * call wraps the shared realm in a RealmTableHolder and hands it to bindColumns with both
 * versions.
 */
package app.cache;

import io.realm.internal.OsSharedRealm;

public class RealmMigrationAdapter implements OsSharedRealm.MigrationCallback {

    public final RowColumnSetter migration;

    public RealmMigrationAdapter(RowColumnSetter migration) {
        this.migration = migration;
    }

    @Override
    public void onMigrationNeeded(OsSharedRealm sharedRealm, long oldVersion, long newVersion) {
        migration.bindColumns(RealmTableHolder.fromSharedRealm(sharedRealm), oldVersion, newVersion);
    }
}
