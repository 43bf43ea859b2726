/*
 * Runs for a RealmOpenTask and reports success once its realm has reached targetVersion,
 * registering a VersionWaiterCallback to wait when the realm is still behind.
 */
package app.cache;

import io.realm.internal.OsSharedRealm;

public class VersionWaiter implements Runnable
{
    public final RealmOpenTask owner;
    public final OsSharedRealm.VersionID targetVersion;

    public VersionWaiter(RealmOpenTask owner, OsSharedRealm.VersionID targetVersion)
    {
        this.owner = owner;
        this.targetVersion = targetVersion;
    }

    @Override
    public void run()
    {
        // A closed realm is reported as success without comparing versions.
        if(owner.realm.isClosed())
        {
            owner.callback.onSuccess();
        }
        else
        {
            // Negative means the realm's current version is older than the target.
            if(owner.realm.sharedRealm.getVersionID().compareTo(targetVersion) < 0)
            {
                // Wait until the local realm has caught up with the target version.
                owner.realm.sharedRealm.realmNotifier.addTransactionCallback(new VersionWaiterCallback(this));
            }
            else
            {
                owner.callback.onSuccess();
            }
        }
    }
}
