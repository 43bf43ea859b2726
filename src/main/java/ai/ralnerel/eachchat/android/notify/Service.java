/*
 * Gives static access to the notification API, creating a fresh `NotifyService` from the shared
 * Retrofit instance on each call, and holds an application id set and read elsewhere.
 */
package ai.ralnerel.eachchat.android.notify;

import ai.ralnerel.eachchat.android.base.net.NetWorkManager;

public class Service {
    private static String applicationId;

    public static NotifyService getNotifyService() {
        return NetWorkManager.getInstance().getRetrofit().create(NotifyService.class);
    }

    public static String getApplicationId() {
        return applicationId;
    }

    public static void setApplicationId(String id) {
        applicationId = id;
    }
}
