/*
 * Immutable event carrying one int app id, set once by the constructor and read through getAppId.
 */
package ai.ralnerel.eachchat.android.base.event;

public class AppSelectEvent {
    private int appId;

    public AppSelectEvent(int appId) {
        this.appId = appId;
    }

    public int getAppId() {
        return appId;
    }
}
