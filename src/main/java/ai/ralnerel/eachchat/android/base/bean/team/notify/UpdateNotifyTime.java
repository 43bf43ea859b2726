/*
 * Serializable pair of long timestamps, one for notification updates and one general update time,
 * each with plain accessors and 0 until set.
 */
package ai.ralnerel.eachchat.android.base.bean.team.notify;

import java.io.Serializable;

public class UpdateNotifyTime implements Serializable {

    public long updateNotificationTime;
    public long updateTime;

    public long getUpdateNotificationTime() {
        return updateNotificationTime;
    }

    public void setUpdateNotificationTime(long updateNotificationTime) {
        this.updateNotificationTime = updateNotificationTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
