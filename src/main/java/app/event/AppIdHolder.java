/*
 * Wraps a single integer app id passed to the constructor.
 */
package app.event;

public class AppIdHolder {
    public int appId;

    public AppIdHolder(int appId) {
        this.appId = appId;
    }

    public int getAppId() {
        return appId;
    }
}
