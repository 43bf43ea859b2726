/*
 * Home presenter contract: a full sync, and a data sync flagged by initiative.
 */
package app.home;

import app.backup.prefs.Marker;

public interface HomePresenter extends Marker {
    void syncAll();

    void syncData(boolean initiative);
}
