// Stand-in for RemoteMessage of the Huawei HMS push SDK (com.huawei.hms), which no registry here serves: a
// pushed message as HmsMessageService.onMessageReceived gets it, with its optional notification part.
package com.huawei.hms.push;

import android.os.Bundle;

public class RemoteMessage {

    private final Bundle data;

    public RemoteMessage(Bundle data) {
        this.data = data == null ? new Bundle() : data;
    }

    /** The notification part, or null when the message carries none. */
    public Notification getNotification() {
        return data.containsKey("notifyId") ? new Notification(data.getInt("notifyId")) : null;
    }

    public static class Notification {

        private final int notifyId;

        public Notification(int notifyId) {
            this.notifyId = notifyId;
        }

        public int getNotifyId() {
            return notifyId;
        }
    }
}
