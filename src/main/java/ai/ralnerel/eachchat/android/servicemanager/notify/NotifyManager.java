/*
 * Declares the notification feature's entry points: setting the application id, getting the screen
 * that shows notifications, and fetching a batch of notification changes for a given update time
 * and sequence id.
 */
package ai.ralnerel.eachchat.android.servicemanager.notify;

import ai.ralnerel.eachchat.android.base.bean.team.notify.NotifyBean;
import ai.ralnerel.eachchat.android.base.bean.team.notify.UpdateNotifyTime;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.base.ui.BaseFragment;

import java.util.List;

public interface NotifyManager {
    void init(String appId);

    BaseFragment getFragment();

    Response<UpdateNotifyTime, List<NotifyBean>> getNotify(long updateTime, long sequenceId);
}
